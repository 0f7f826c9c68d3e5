/*
 * Shows a screen with two buttons, receipt and pre-receipt, under a custom back toolbar. Either
 * button clears the PO_PREFERENCE data, stores the matching label in BaseApplication and opens
 * GetPOReceiptNoFragment. That fragment goes either into the container above the breadcrumb
 * fragment or, when there is no breadcrumb fragment, through MainActivity. A BaseApplication flag
 * set before navigating stops later clicks from opening that screen again. While its view exists,
 * the instance is also reachable through the static poReceiptPreReceiptFragmnet field.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

/**
 * Description : This class gives two option current po receipt and prereceipt.
 */
public class POReceiptPreReceiptFragmnet extends BaseFragment {
    /**
     * Uses the runtime class's simple name; for this class that equals the string getTAG()
     * returns, so the log tag and the fragment tag stay the same.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while this fragment
     * has a view.
     */
    public static POReceiptPreReceiptFragmnet poReceiptPreReceiptFragmnet;
    @BindView(R.id.btn_receipt)
    RelativeLayout mReceipt;
    @BindView(R.id.btn_pre_receipt)
    RelativeLayout mPreReceipt;
    private SharedPreferences preferences;

    /**
     * Returns a fragment with no arguments bundle; the screen reads nothing from arguments.
     */
    public static POReceiptPreReceiptFragmnet newInstance() {
        return new POReceiptPreReceiptFragmnet();
    }

    @Override
    protected void initializePresenter() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any failure while inflating or binding is logged and rethrown, so a returned view always
        // has its fields bound.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_receipt_pre_receipt, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Published only after inflation and binding succeed, so the static field never points
            // to an instance whose fields are unbound.
            poReceiptPreReceiptFragmnet = this;

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
            throw new RuntimeException(e);
        }

        return view;
    }


    @Override
    protected void setUpUI() {

    }


    /**
     * init custom toolbar with back button
     */
    @Override
    protected void setUpToolBar() {
        // Inflated with a null parent so that addView below can attach it to mToolBar.
        View customBackToolBar = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView txtTitle = customBackToolBar.findViewById(R.id.title_text_back);
        mToolBar.addView(customBackToolBar);
        customBackToolBar.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the fragment manager's back stack instead of finishing the activity.
                getFragmentManager().popBackStack();
            }
        });

        ImageView imgReceiptPreReceipt = customBackToolBar.findViewById(R.id.img_receipt_pre_receipt);

        imgReceiptPreReceipt.setVisibility(View.GONE);

        txtTitle.setText(R.string.lbl_po_receipt);

        // After addView the custom view's parent is mToolBar; its padding and content insets are
        // zeroed so the custom bar fills the full width.
        Toolbar parentToolBar = (Toolbar) customBackToolBar.getParent();
        parentToolBar.setPadding(0, 0, 0, 0);
        parentToolBar.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Returned as a literal, so it must be updated together with the class name to keep matching
     * TAG.
     */
    public static String getTAG() {
        return "POReceiptPreReceiptFragmnet";
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView() so the static field stops referring to this
        // instance as soon as its view is being torn down.
        poReceiptPreReceiptFragmnet = null;
        super.onDestroyView();
        BaseApplication.getBaseApplication().setLoadPOReceiptScreen(false);
    }

    @OnClick(R.id.btn_receipt)
    public void onClickBtnReceipt(View v) {
        // The preferences are cleared on every click, even when the flag check below blocks
        // navigation.
        CommonUtils.getInstance().clearPrefData(getLifecycleActivity(), "PO_PREFERENCE");
        // Once the flag is true, further clicks on either button do nothing more than clear
        // preferences until other code resets the flag.
        if (!BaseApplication.getBaseApplication().isLoadPOReceiptGetPONumberScreen()) {
            BaseApplication.getBaseApplication().setLoadPOReceiptGetPONumberScreen(true);
            BaseApplication.getBaseApplication().setReceiptPreReceiptLabel(getResources().getString(R.string.lbl_receipt));

            goToGetPOReceiptNoFragment();
        }
    }

    @OnClick(R.id.btn_pre_receipt)
    public void onClickBtenPreReceipt(View v) {
        CommonUtils.getInstance().clearPrefData(getLifecycleActivity(), "PO_PREFERENCE");
        if (!BaseApplication.getBaseApplication().isLoadPOReceiptGetPONumberScreen()) {
            BaseApplication.getBaseApplication().setLoadPOReceiptGetPONumberScreen(true);
            BaseApplication.getBaseApplication().setReceiptPreReceiptLabel(getResources().getString(R.string.lbl_pre_receipt));

            goToGetPOReceiptNoFragment();
        }
    }

    /**
     * Picks where to add the next screen: with a breadcrumb fragment, its parent must be a
     * BaseContainerFragment, or the cast throws ClassCastException.
     */
    public void goToGetPOReceiptNoFragment(){
        // With a breadcrumb fragment, the new screen is added as a child of the container with the
        // back-stack flag set to true.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()!=null){
            GetPOReceiptNoFragment getPOReceiptNoFragment = new GetPOReceiptNoFragment();
            BaseContainerFragment containerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            containerFragment.addChildFragment(getPOReceiptNoFragment.newInstance(),true,getPOReceiptNoFragment.getTAG());
        }else{
            // Without a breadcrumb fragment the hosting activity must be a MainActivity; the
            // fragment comes from newInstance() and its tag from getTAG().
            GetPOReceiptNoFragment getPOReceiptNoFragment = new GetPOReceiptNoFragment();
            ((MainActivity)getLifecycleActivity()).addFragment(getPOReceiptNoFragment.newInstance(),getPOReceiptNoFragment.getTAG());
        }

    }

    /**
     * Requires a non-null breadcrumb fragment whose parent is a BaseContainerFragment, since
     * unlike goToGetPOReceiptNoFragment it does not check for null.
     */
    private void gotoMoreTabsView() {
        MoreTabsFragment moreTabsFragment = new MoreTabsFragment();
        BaseContainerFragment containerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
        containerFragment.addMainChildFragment(moreTabsFragment, true, moreTabsFragment.getTAG());
    }
}
