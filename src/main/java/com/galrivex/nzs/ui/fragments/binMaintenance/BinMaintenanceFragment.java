/*
 * Shows the bin maintenance menu and sends its three buttons to a scan screen. Butter Knife binds
 * the views and clicks in onCreateView. Each click handler checks and sets a BaseApplication
 * "screen loading" flag before it navigates, so repeated taps open the scan screen only once until
 * that flag is reset. Navigation replaces the child of the container above the breadcrumb parent
 * fragment, or goes through MainActivity.addFragment when no breadcrumb parent is set.
 * onCreateView publishes this instance in a static field, and onDestroyView clears it along with
 * the bin maintenance load flag.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

public class BinMaintenanceFragment extends BaseFragment {

  /**
   * Set only after a successful bind in onCreateView and nulled in onDestroyView.
   */
  public static BinMaintenanceFragment binMaintenanceFragment;
  /**
   * Uses the runtime class name, so a subclass logs under its own name, while getTAG always
   * returns the fixed string.
   */
  final String TAG = this.getClass().getSimpleName();
  @BindView(R.id.btn_item_by_bin_1)
  RelativeLayout mItemByBin1;
  @BindView(R.id.btn_item_by_bin_2)
  RelativeLayout mItemByBin2;

  public BinMaintenanceFragment() {
    // Required empty public constructor
  }

  public static BinMaintenanceFragment newInstance() {
    return new BinMaintenanceFragment();
  }

  public static String getTAG() {
    return "BinMaintenanceFragment";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // If inflation or binding throws, the error is logged and null is returned, which leaves the
    // fragment without a view.
    View view = null;
    try {
      view = inflater.inflate(R.layout.fragment_bin_maintenance, container, false);
      Log.d(TAG, "onCreateView");
      ButterKnife.bind(this, view);

      binMaintenanceFragment = this;
    } catch (Exception e) {
      Log.e(TAG, "onCreateView: " + e.toString());
    }
    return view;
  }

   @Override
  protected void setUpUI() {

   }

  @Override
  protected void initializePresenter() {

  }

  @OnClick(R.id.btn_bin_by_item)
  public void onClickBtnBinByItem() {
    // Setting the flag before navigating blocks a second tap from stacking another
    // ScanItemFragment.
    if (!BaseApplication.getBaseApplication().isLoadScanByItemScreen()) {
      BaseApplication.getBaseApplication().setLoadScanByItemScreen(true);
      goToScanBinByItem();
    }
  }

  public void goToScanBinByItem() {
    // With a breadcrumb parent, navigation stays inside that parent's container fragment instead
    // of the activity.
    if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
      final ScanItemFragment scanItemFragment = new ScanItemFragment();
      // The cast requires the breadcrumb parent's own parent to be a BaseContainerFragment,
      // otherwise it throws ClassCastException.
      final BaseContainerFragment parentFragment = (BaseContainerFragment)BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
      parentFragment.replaceChildFragment(ScanItemFragment.newInstance(), true, ScanItemFragment.getTAG());
    } else {
      final ScanItemFragment scanItemFragment = new ScanItemFragment();
      ((MainActivity) getLifecycleActivity()).addFragment(ScanItemFragment.newInstance(),
          ScanItemFragment.getTAG());
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binMaintenanceFragment = null;
    // Clears this screen's load flag when its view is torn down.
    BaseApplication.getBaseApplication().setLoadBinMaintenanceScreen(false);
  }

  @Override
  protected void setUpToolBar() {
    // Inflated with no parent and then added to mToolBar, so the layout's root params do not come
    // from the toolbar.
    View customToolBar = getLifecycleActivity().getLayoutInflater().inflate(
        R.layout.custom_actionbar_back_for_po_receipt, null);
    TextView textViewTitle = customToolBar.findViewById(R.id.title_text_back);
    mToolBar.addView(customToolBar);
    customToolBar.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The back arrow pops the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
      }
    });
    textViewTitle.setText(R.string.title_bin_maintenance);
    // After addView the custom bar's parent is mToolBar, and zeroing its padding and content
    // insets lets the custom bar span the full width.
    Toolbar parent = (Toolbar) customToolBar.getParent();
    parent.setPadding(0, 0, 0, 0);
    parent.setContentInsetsAbsolute(0, 0);
  }

  /**
   * Both bin buttons share the isLoadScanBinScreen guard and differ only in the label stored
   * before navigation; for example, bin 1 stores lbl_scan_bin1.
   */
  @OnClick(R.id.btn_item_by_bin_1)
  public void onClickBtnReceipt(View view) {
    if (!BaseApplication.getBaseApplication().isLoadScanBinScreen()) {
      BaseApplication.getBaseApplication().setLoadScanBinScreen(true);
      BaseApplication.getBaseApplication().setScanBin1Bin2Label(getResources().getString(R.string.lbl_scan_bin1));
      goToScanBinFragment();
    }
  }

  @OnClick(R.id.btn_item_by_bin_2)
  public void onClickBtenPreReceipt(View view) {
    if (!BaseApplication.getBaseApplication().isLoadScanBinScreen()) {
      BaseApplication.getBaseApplication().setLoadScanBinScreen(true);
      BaseApplication.getBaseApplication().setScanBin1Bin2Label(getResources().getString(R.string.lbl_scan_bin2));
      goToScanBinFragment();
    }
  }

  /**
   * Uses the same two routes as goToScanBinByItem, but opens ScanBinFragment.
   */
  public void goToScanBinFragment() {
    if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
      final ScanBinFragment scanBinFragment = new ScanBinFragment();
      final BaseContainerFragment parentFragment =
          (BaseContainerFragment) BaseApplication.getBaseApplication()
              .getParenTFragmentForBreadCrumb()
              .getParentFragment();
      parentFragment.replaceChildFragment(ScanBinFragment.newInstance(), true, ScanBinFragment.getTAG());
    } else {
      final ScanBinFragment scanBinFragment = new ScanBinFragment();
      ((MainActivity) getLifecycleActivity()).addFragment(ScanBinFragment.newInstance(), ScanBinFragment.getTAG());
    }
  }
}
