/*
 * Shows a bottom sheet for one stock-take item, with a choice to update the item or to quote its
 * variance. newInstance puts the main-or-consignment flag, stock room, count number, item position
 * and quantity into the arguments, and onCreate reads them back. onCreateView binds the buttons
 * and builds a fresh STKQuotePresenter, which reports results back to this fragment as its
 * STKQuoteView. Update calls updateItem on the matching stock room fragment through that
 * fragment's static instance. Quote first fetches the config; showConfigResponse then checks the
 * quantity against STKquotecount, may ask before clearing the cart, and has the stock room
 * fragment reload its missing products. Loading state, alerts and errors are shown through
 * UpdateCountListFragment's static instance.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.STKQuoteServiceImpl;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.STKQuotePresenter;
import com.galrivex.nzs.mvp.presenters.STKQuotePresenterImpl;
import com.galrivex.nzs.mvp.views.STKQuoteView;
import com.galrivex.nzs.ui.activities.BaseActivity;
import com.galrivex.nzs.utils.AppScheduler;

public class STKUpdateBottomSheetFragment extends BottomSheetDialogFragment implements STKQuoteView {
  /**
   * Returns the host activity, which initializePresenter passes to the presenter; it is null when
   * the fragment is not attached.
   */
  public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
    return getActivity();
  }


  private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
  private static final String BUNDLE_EXTRA_1 = "BUNDLE_EXTRA_1";
  private static final String BUNDLE_EXTRA_2 = "BUNDLE_EXTRA_2";
  private static final String BUNDLE_EXTRA_3 = "BUNDLE_EXTRA_3";
  private static final String BUNDLE_EXTRA_4 = "BUNDLE_EXTRA_4";
  /**
   * Points at the instance whose view currently exists: onCreateView sets it and onDestroyView
   * sets it back to null, so callers must check it for null.
   */
  public static STKUpdateBottomSheetFragment stkUpdateBottomSheetFragment;

  protected Presenter presenter;
  private boolean mMainStock;
  private String mStockRoom;
  private String mCountNumber;
  private int mPosition;

  private int mQty;
  private int MaxQTY;


  /**
   * The values go into the arguments bundle so that Android can restore them if it recreates the
   * fragment.
   */
  public static STKUpdateBottomSheetFragment newInstance(boolean isMainStock,
      String stockRoom, String countNumber, int pos, int qty) {
    STKUpdateBottomSheetFragment fragment = new STKUpdateBottomSheetFragment();
    Bundle args = new Bundle();
    args.putBoolean(BUNDLE_EXTRA, isMainStock);
    args.putString(BUNDLE_EXTRA_1, stockRoom);
    args.putString(BUNDLE_EXTRA_2, countNumber);
    args.putInt(BUNDLE_EXTRA_3, pos);
    args.putInt(BUNDLE_EXTRA_4, qty);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    // With no arguments, every field keeps its default value (false, null, 0), so onClickUpdate
    // takes the consignment branch.
    if (getArguments() != null) {
      mMainStock = getArguments().getBoolean(BUNDLE_EXTRA);
      mStockRoom = getArguments().getString(BUNDLE_EXTRA_1);
      mCountNumber = getArguments().getString(BUNDLE_EXTRA_2);
      mPosition = getArguments().getInt(BUNDLE_EXTRA_3);
      mQty = getArguments().getInt(BUNDLE_EXTRA_4);
    }

    // The presenter is assigned only in initializePresenter, which runs later from onCreateView
    // and calls presenter.onCreate itself. This branch therefore runs only when a presenter
    // already exists.
    if (presenter != null) {
      presenter.onCreate();
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_stk_update_bottom_sheet, container, false);
    // ButterKnife attaches the onClickQuote and onClickUpdate handlers to the layout's buttons.
    ButterKnife.bind(this, view);
    stkUpdateBottomSheetFragment = this;
    // A new presenter is built and attached each time the view is created.
    initializePresenter();
    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
    if (this.presenter != null) {
      this.presenter.onStop();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (this.presenter != null) {
      this.presenter.onStart();
    }
  }

  /**
   * The static reference is cleared before super, so other fragments stop reaching this instance
   * once its view is gone.
   */
  @Override
  public void onDestroyView() {
    stkUpdateBottomSheetFragment = null;
    super.onDestroyView();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // The sheet's container view can be found only after the dialog is shown, so the behavior is
    // set in the show listener.
    dialog.setOnShowListener(dialog1 -> {
      BottomSheetDialog d = (BottomSheetDialog) dialog1;
      FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

      // The sheet opens fully expanded; with skipCollapsed, dragging it down hides it instead of
      // stopping at the peek height.
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
      BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
      BottomSheetBehavior.from(bottomSheet).setHideable(true);
    });
    return dialog;
  }


  public void initializePresenter() {
    STKQuoteServiceImpl stkQuoteService = new STKQuoteServiceImpl(new NZSService());
    this.presenter = new STKQuotePresenterImpl(getLifecycleActivity(), stkQuoteService,
        new AppScheduler());
    presenter.attachView(this);
    presenter.onCreate();
  }


  /**
   * A quote does not act right away; it waits for the config result in showConfigResponse.
   */
  @OnClick(R.id.button_quote_the_variance)
  public void onClickQuote(View view) {
    performConfigRequest();
  }

  /**
   * If the matching stock room fragment has no live instance, no reload is requested, but the
   * sheet is still dismissed.
   */
  private void updateQuote() {
    if (mMainStock) {
      if (UpdateMainStockRoomFragment.updateMainStockRoomFragment != null) {
        UpdateMainStockRoomFragment.updateMainStockRoomFragment
            .performGetMissingProductListRequest(mStockRoom, mCountNumber);
      }
    } else {
      if (UpdateConsignmentStockRoomFragment.updateConsignmentStockRoomFragment != null) {
        UpdateConsignmentStockRoomFragment.updateConsignmentStockRoomFragment
            .performGetMissingProductListRequest(mStockRoom, mCountNumber);
      }
    }
    dismiss();
  }

  @OnClick(R.id.button_update)
  public void onClickUpdate(View view) {
    if (mMainStock) {
      if (UpdateMainStockRoomFragment.updateMainStockRoomFragment != null) {
        UpdateMainStockRoomFragment.updateMainStockRoomFragment
            .updateItem(mStockRoom, mCountNumber, mPosition, false);
      }
    } else {
      if (UpdateConsignmentStockRoomFragment.updateConsignmentStockRoomFragment != null) {
        UpdateConsignmentStockRoomFragment.updateConsignmentStockRoomFragment
            .updateItem(mStockRoom, mCountNumber, mPosition, false);
      }
    }
    dismiss();
  }

  /**
   * When offline, an alert is shown, no request is made and the sheet stays open.
   */
  private void performConfigRequest() {
    if (CommonUtils.getInstance().isNetworkConnected()) {
      if (UpdateCountListFragment.countListFragment != null) {
        // The loading state turned on here is turned off at the start of showConfigResponse.
        UpdateCountListFragment.countListFragment.setLoading(true, null);
      }
      ((STKQuotePresenter) this.presenter).getConfig();
    } else {
      if (UpdateCountListFragment.countListFragment != null) {
        UpdateCountListFragment.countListFragment
            .showAlertDialog("No internet connection was found");
      }
    }
  }

  /**
   * These STKQuoteView callbacks need no action in this sheet.
   */
  @Override
  public void showUpdateOrDeleteMainSTKRResponse(
      UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

  }

  @Override
  public void showUpdateOrDeleteConsignmentSTKRResponse(
      UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

  }


  @Override
  public void showGetCashSalesUserInfoResultResponse(
      SingleSearchResponse mSingleSearchResponse) {

  }

  @Override
  public void showConfigResponse(ConfigResponse configResponse) {
    if (UpdateCountListFragment.countListFragment != null) {
      UpdateCountListFragment.countListFragment.setLoading(false, null);
    }
    if (configResponse.isSuccess()) {

      // The quote goes ahead when no limit is set or the quantity is strictly below it. With a
      // limit of "50", a quantity of 49 goes ahead and 50 shows the alert. Non-numeric text here
      // makes parseInt throw a NumberFormatException.
      if (configResponse.getSTKquotecount() == null || configResponse.getSTKquotecount().isEmpty() ||
          mQty < Integer.parseInt(configResponse.getSTKquotecount())) {
        // If the cart has items and BaseActivity.baseActivity is null, no dialog appears and the
        // sheet stays open.
        if (BaseApplication.getBaseApplication().getAllCartProductItems().size() > 0) {
          if (BaseActivity.baseActivity != null) {
            BaseActivity.baseActivity
                .showAlertDialog("Warning", "Found products added in the cart. Are you sure you want to delete them before continue quote the variance.",
                    getString(R.string.clear_continue),
                    getString(R.string.cancel), new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        // "Clear and continue" empties the cart, then updateQuote reloads the list
                        // and dismisses the sheet.
                        BaseApplication.getBaseApplication().clearAllCartItems();
                        updateQuote();
                      }
                    }, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the sheet and leaves the cart as it is.
                        dismiss();
                      }
                    });
          }
        } else {
          // With an empty cart, no confirmation is needed.
          BaseApplication.getBaseApplication().clearAllCartItems();
          updateQuote();
        }
      } else {
        // For example, a limit of "50" gives the alert "Items count exceeds 50.".
        String countLimit = "";
        if (configResponse.getSTKquotecount() != null && !configResponse.getSTKquotecount().isEmpty()) {
          countLimit = configResponse.getSTKquotecount();
        }

        if (UpdateCountListFragment.countListFragment != null) {
          UpdateCountListFragment.countListFragment
              .showAlertDialog("Items count exceeds " + countLimit + ".");
        }
        dismiss();
      }

    } else {
      // An API error that includes model state shows the first info entry; any other failure shows
      // the response's message.
      if (configResponse.isAPIError() && configResponse.getModelState() != null) {
        if (UpdateCountListFragment.countListFragment != null) {
          UpdateCountListFragment.countListFragment
              .showErrorMsg(configResponse.getModelState().getInfo().get(0));
        }
      } else {
        if (UpdateCountListFragment.countListFragment != null) {
          UpdateCountListFragment.countListFragment.showErrorMsg(configResponse.getMessage());
        }
      }
      dismiss();
    }
  }


  /**
   * Messages from the presenter are not shown by this sheet.
   */
  @Override
  public void showMessage(final String message) {

  }
}
