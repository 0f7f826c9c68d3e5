/*
 * Lists the items already received for one order and offers a floating boom menu for a whole-order
 * receipt or a product scan. newInstance puts the order number into the arguments, and onCreate
 * reads it back. refreshView clears the list and, when a login is stored, asks the presenter for
 * the whole order using that user's email. The presenter answers through showWholeOrderResponse,
 * which switches between the list, the empty image and error feedback. The static
 * receiptedItemFragment lets other fragments reach the live instance, and
 * OrderSummaryFragment.orderSummaryFragment is reached the same way for menu actions and failure
 * callbacks. The menu's position is saved through MainActivity when the view is destroyed and
 * restored when the menu is built.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenterImpl;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.ReceiptedItemsRecycleItemAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiptedItemFragment extends BaseFragment implements ReceiptedOrderView {

  private static final String CODES = "codes";
  final String TAG = getClass().getSimpleName();
  /**
   * Static handle to the live instance: set once the view is bound in onCreateView and nulled in
   * onDestroy, so callers must null-check it.
   */
  public static ReceiptedItemFragment receiptedItemFragment = null;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.empty_feed_outstanding)
  ImageView mEmptyFeedMessage;
  @BindView(R.id.hori_progress)
  RelativeLayout horizontalProgress;
  @BindView(R.id.bmb)
  BoomMenuButton bmb;

  private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

  /**
   * Chooses the small horizontal bar over the full loading overlay in performOrderRequest, and
   * showWholeOrderResponse resets it to false.
   */
  private boolean isOnLoadMore = false;
  private final int TAKE_CONSTANT = 10;
  /**
   * Set by the swipe-refresh listener so the next successful reply clears the adapter once more
   * before its items go in; that reply resets it.
   */
  private boolean isPullToRefreshCall = false;
  private final String type = "p";
  private final ArrayList<String> params = new ArrayList<>();
  /**
   * True until a reply brings items and reset by refreshView, so an empty or failed reply shows
   * the empty image only when no items have been shown since the last refresh.
   */
  private boolean emptyFeed = true;
  HashMap<String, OrderDetail> orderDetailHashMap = null;

  private ReceiptedItemsRecycleItemAdapter mReceiptItemAdapter;
  private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

  private static final int REP_DELAY = 50;
  private Item mItem;

  /**
   * Null when the fragment was created without arguments.
   */
  private String mOrderNo;
  private Fragment mFragment;
  @BindView(R.id.swipe_refresh_layout_home)
  SwipeRefreshLayout mSwipeRefreshLayout;

  public ReceiptedItemFragment() {
    // Required empty public constructor
  }

  /**
   * Arguments are kept by the framework across fragment recreation, so onCreate can read the order
   * number back under BUNDLE_EXTRA.
   */
  public static ReceiptedItemFragment newInstance(String orderNo) {
    ReceiptedItemFragment fragment = new ReceiptedItemFragment();
    Bundle args = new Bundle();
    args.putString(BUNDLE_EXTRA, orderNo);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (MainActivity.mainActivity != null) {
      // set the tracker to current fragment
      MainActivity.mainActivity.setTracker(getTAG());
    }
    if (getArguments() != null) {
      mOrderNo = getArguments().getString(BUNDLE_EXTRA);
    }
    getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = null;
    try {
      view = inflater.inflate(R.layout.fragment_receipted_items, container, false);
      Log.d(TAG, "onCreateView");
      ButterKnife.bind(this, view);
      // Published only after binding, so other fragments that reach the instance through this
      // field find its views set.
      receiptedItemFragment = this;

    } catch (Exception e) {
      Log.e(TAG, "onCreateView: " + e.toString());
    }

    LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
    if (loginResponse != null) {
      loginResponse.getDeliverySequence();
      loginResponse.getCustomerNumber();
      loginResponse.getEmail();
    }

    // Creates the adapter that resetRecyclerView, clearList and both response handlers use, so it
    // must run before any of them.
    initRecyclerView();
    setUpFloatingActionMenu();
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Activity) {}
  }

  @Override
  protected void setUpToolBar() {}

  @Override
  protected void setUpUI() {

    // Clears the list before the refresh wiring is set up.
    resetRecyclerView();
    int[] colors = getResources().getIntArray(R.array.google_colors);
    mSwipeRefreshLayout.setColorSchemeColors(colors);
    mSwipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // A pull during a load-more is refused and the indicator is hidden again, so two
            // requests are never started this way.
            if (!isOnLoadMore) {
              isPullToRefreshCall = true;
              setSwipeLayoutLoading(true);
              refreshView("");
            } else {
              setSwipeLayoutLoading(false);
            }
          }
        });
    // The refresh listener stays installed, but the gesture is disabled here, so a pull does
    // nothing until something enables the layout again.
    mSwipeRefreshLayout.setRefreshing(false);
    mSwipeRefreshLayout.setEnabled(false);
  }

  /**
   * Creates one HamButton builder per piece of the menu's place enum; only indexes 0 and 1 add a
   * builder, so a place with more pieces adds nothing for the rest.
   */
  private void setUpFloatingActionMenu() {

    bmb.setUse3DTransformAnimation(false);
    bmb.setDuration(300L);
    HamButton.Builder builderLogout;
    // Restores the saved or default position before the buttons are added.
    updateFloatingBtnXY();
    for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
      builderLogout =
          new HamButton.Builder()
              .normalColor(ContextCompat.getColor(requireContext(), R.color.nzs_text_color_theme))
              .pieceColor(Color.WHITE)
              .containsSubText(false)
              .imagePadding(
                  new Rect(
                      getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                      getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                      getResources().getInteger(R.integer.floating_menu_item_icon_padding),
                      getResources().getInteger(R.integer.floating_menu_item_icon_padding)))
              .highlightedColorRes(R.color.nzs_button_color_orange)
              .rippleEffect(false);

      switch (i) {
        case 0:
          builderLogout
              .normalImageRes(R.drawable.ic_bmb_printe)
              .normalText(getString(R.string.btn_lbl_whole_order_receipt))
              .listener(
                  new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {
                      // More than one adapter row is needed: with a count of 1 the warning dialog
                      // appears and the summary fragment is not asked to confirm.
                      if (mReceiptItemAdapter.getItemCount() > 1) {
                        if (OrderSummaryFragment.orderSummaryFragment != null) {
                          OrderSummaryFragment.orderSummaryFragment.confirmWholeOrderReceipt();
                        }
                      } else {
                        showAlertDialog(
                            true,
                            "Warning",
                            getResources().getString(R.string.msg_there_is_no_outstanding_items_for_confirm),
                            null);
                      }
                    }
                  });
          bmb.addBuilder(builderLogout);
          break;
        case 1:
          builderLogout
              .normalImageRes(R.drawable.ic_bmb_scan)
              .normalText(getString(R.string.scan_product))
              .listener(
                  new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {
                      if (OrderSummaryFragment.orderSummaryFragment != null) {
                        OrderSummaryFragment.orderSummaryFragment.goToQRReaderForScanReceiptItemFragment();
                      }
                    }
                  });
          bmb.addBuilder(builderLogout);
          break;
      }
    }
  }

  /**
   * Stores the menu's current x and y through MainActivity; NotReceiptedItemFragment shares this
   * store, which is what lets saveAndUpdate line the two menus up.
   */
  public void saveFloatingBtnXY() {
    if (bmb != null) {
      FloatingButtonCodinates floatingButtonCodinates = new FloatingButtonCodinates();
      floatingButtonCodinates.setX(bmb.getX());
      floatingButtonCodinates.setY(bmb.getY());

      ((MainActivity) getLifecycleActivity()).saveFloatingButtonLocations(floatingButtonCodinates);
    }
  }

  /**
   * Without a saved location, x is the screen width minus half the density in dpi, about half an
   * inch from the right edge, and y is half the height. For example, a 1080×1920 screen at 480 dpi
   * gives x = 1080 − 240 = 840 and y = 960.
   */
  private void updateFloatingBtnXY() {
    if (bmb != null) {
      FloatingButtonCodinates floatingButtonCodinates =
          ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
      if (floatingButtonCodinates != null) {
        bmb.setX(floatingButtonCodinates.getX());
        bmb.setY(floatingButtonCodinates.getY());
      } else {
        Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        int height = size.y;

        bmb.setX(width - metrics.densityDpi * 0.5f);
        bmb.setY(height / 2f);
      }
    }
  }

  /**
   * Moves the menu without saving the position; the next saveFloatingBtnXY or onDestroyView stores
   * it.
   */
  public void updateFloatingBtnXYFromOutSide(float x, float y) {
    if (bmb != null) {
      bmb.setX(x);
      bmb.setY(y);
    }
  }

  /**
   * The sibling saves first and this fragment then reads the store back, so its menu jumps to the
   * sibling's spot. If the sibling is gone, the last saved spot is used, and if nothing was ever
   * saved the menu stays where it is.
   */
  public void saveAndUpdate() {
    if (NotReceiptedItemFragment.notReceiptedItemFragment != null) {
      NotReceiptedItemFragment.notReceiptedItemFragment.saveFloatingBtnXY();
    }
    FloatingButtonCodinates floatingButtonCodinates =
        ((MainActivity) getLifecycleActivity()).retrieveFloatingButtonLocations();
    if (bmb != null && floatingButtonCodinates != null) {
      bmb.setX(floatingButtonCodinates.getX());
      bmb.setY(floatingButtonCodinates.getY());
    }
  }

  /**
   * The keyword is not used; with no stored login, the list stays cleared and no request is sent.
   */
  public void refreshView(String keyword) {
    emptyFeed = true;
    resetRecyclerView();
    LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
    if (loginResponse != null) {
      performOrderRequest(mOrderNo, loginResponse.getEmail());
    }
  }

  @Override
  public void initializePresenter() {
    OrderReceiptServiceImpl service = new OrderReceiptServiceImpl(new NZSService());
    // The presenter is attached to this fragment as its view, so its replies come back through the
    // show... methods below.
    presenter = new OrderReceiptPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
    presenter.attachView(this);
    presenter.onCreate();
  }

  @Override
  public void onDestroy() {
    // Drops the static handle so other fragments stop calling into a destroyed instance.
    receiptedItemFragment = null;
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Runs before super.onDestroyView so bmb is still bound when its position is read.
    saveFloatingBtnXY();
    if (bmb != null) {
      bmb.reboom();
    }
    super.onDestroyView();
  }

  /**
   * @param isLoading whether the swipe refresh indicator should be shown
   */
  private void setSwipeLayoutLoading(boolean isLoading) {
    if (mSwipeRefreshLayout == null) {
      return;
    }

    if (isLoading) {
      mSwipeRefreshLayout.post(
          new Runnable() {
            @Override
            public void run() {
              try {
                if (mSwipeRefreshLayout != null) {
                  if (!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                  }
                }
              } catch (Exception ex) {
                Log.e(TAG, "setSwipeLayoutLoading: " + ex.toString());
              }
            }
          });
    } else {
      mSwipeRefreshLayout.post(
          new Runnable() {
            @Override
            public void run() {
              try {
                if (mSwipeRefreshLayout != null) {
                  if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                  }
                }
              } catch (Exception ex) {
                Log.e(TAG, "setSwipeLayoutLoading: " + ex.toString());
              }
            }
          });
    }
  }

  /**
   * Toggle visibility of recycler view/empty view
   *
   * @param toggle true shows the empty view, false shows the recycler view
   * @param isErrorLayout true shows the network error image in the empty view
   */
  private void toggleView(boolean toggle, boolean isErrorLayout) {
    // Does nothing before binding or after the views are gone.
    if (mEmptyFeedMessage != null && mRecyclerView != null) {
      if (toggle) {
        // If empty view to be shown
        mEmptyFeedMessage.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        if (isErrorLayout) {
          mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
        } else {
          mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
        }
      } else {
        // If recycler view to be displayed
        mEmptyFeedMessage.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Online, it shows the bar or the overlay and then asks the presenter for the whole order with
   * an empty third argument. Offline, it stops the refresh indicator, shows the network-error
   * image and a warning dialog, and sends no request.
   */
  public void performOrderRequest(final String orderNo, final String emailAddress) {

    if (CommonUtils.getInstance().isNetworkConnected()) {
      if (isOnLoadMore) {
        setHorizontalLoading(true);
      } else {
        setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_orders));
      }

      ((OrderReceiptPresenter) presenter).getWholeOrder(orderNo, emailAddress, "");

    } else {
      setSwipeLayoutLoading(false);
      toggleView(true, true);
      showAlertDialog(false, "Warning", "No internet connection was found", null);
    }
  }

  protected void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    // Auto-measure and the disabled nested scrolling let the list size itself to its content
    // inside the enclosing layout.
    layoutManager.setAutoMeasureEnabled(true);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(false);
    mRecyclerView.setNestedScrollingEnabled(false);

    mReceiptItemAdapter = new ReceiptedItemsRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>(), true);
    mRecyclerView.setAdapter(mReceiptItemAdapter);
  }

  /**
   * Both reset and clear pass null with mode 1, the same call the response handlers make before
   * passing new items with mode 0.
   */
  public void resetRecyclerView() {
    mReceiptItemAdapter.updateData(null, 1);
  }

  public void clearList() {
    mReceiptItemAdapter.updateData(null, 1);
  }

  public void setHorizontalLoading(boolean toggle) {
    if (horizontalProgress != null) {
      // Raised above its siblings so the bar is not hidden behind the list.
      horizontalProgress.bringToFront();
      horizontalProgress.setVisibility((toggle ? View.VISIBLE : View.GONE));
    }
  }

  @Override
  public void showWholeOrderResponse(WholeOrderResponse wholeOrderResponse) {
    // Both loading indicators are cleared before the visibility check below, so they stop even
    // when the reply is then dropped.
    if (isOnLoadMore) {
      setHorizontalLoading(false);
      isOnLoadMore = false;
    } else {
      setLoading(false, null);
    }
    setSwipeLayoutLoading(false);

    // A reply that arrives while the fragment is detached or hidden changes nothing in the list.
    if (!isAdded() || !isVisible()) {
      return;
    }

    if (wholeOrderResponse.isSuccess()) {
      if (wholeOrderResponse.getReceivedItems() != null && wholeOrderResponse.getReceivedItems().size() > 0) {
        emptyFeed = false;
        toggleView(false, false);

        // A pull-to-refresh reply clears the adapter once more before the new items, so rows
        // loaded in between are not kept.
        if (isPullToRefreshCall) {
          isPullToRefreshCall = false;
          mReceiptItemAdapter.updateData(null, 1);
        }

        mReceiptItemAdapter.updateData(wholeOrderResponse.getReceivedItems(), 0);
      } else {
        if (emptyFeed) {
          toggleView(true, false);
        }
      }
    } else {
      if (emptyFeed) {
        toggleView(true, false);
      }

      // A "fail" status shows a dialog whose button runs cllBack() and returns. Other failed
      // replies reach the cllBack() at the end.
      if (wholeOrderResponse.getResponse() != null
          && wholeOrderResponse.getResponse().getStatus() != null
          && wholeOrderResponse.getResponse().getStatus().equals("fail")) {
        showAlertDialog(
            false,
            "Warning",
            wholeOrderResponse.getResponse().getStatusTxt(),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (OrderSummaryFragment.orderSummaryFragment != null) {
                  OrderSummaryFragment.orderSummaryFragment.cllBack();
                }
              }
            });
        return;
      } else {
        // An expired token clears the session data and returns without the cllBack below.
        if (wholeOrderResponse.isTokenExpired()) {
          BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
          return;
        }

        // An API error with model state shows its first info message, and any other failure shows
        // the reply's general message; both then fall through to cllBack.
        if (wholeOrderResponse.isAPIError() && wholeOrderResponse.getModelState() != null) {
          showTopSnackBar(
              wholeOrderResponse.getModelState().getInfo().get(0),
              ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
          showTopSnackBar(
              wholeOrderResponse.getMessage(),
              ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
      }
      if (OrderSummaryFragment.orderSummaryFragment != null) {
        OrderSummaryFragment.orderSummaryFragment.cllBack();
      }
    }
  }

  /**
   * Fills the list from a reply obtained elsewhere. Unlike showWholeOrderResponse, it always
   * clears the adapter before filling, and it skips the loading indicators and the attached or
   * visible check.
   */
  public void setReceiptedItems(WholeOrderResponse wholeOrderResponse) {

    if (wholeOrderResponse.isSuccess()) {
      if (wholeOrderResponse.getReceivedItems() != null && wholeOrderResponse.getReceivedItems().size() > 0) {
        emptyFeed = false;
        toggleView(false, false);
        mReceiptItemAdapter.updateData(null, 1);
        mReceiptItemAdapter.updateData(wholeOrderResponse.getReceivedItems(), 0);
      } else {
        if (emptyFeed) {
          toggleView(true, false);
        }
      }
    } else {
      if (emptyFeed) {
        toggleView(true, false);
      }
    }
  }

  @Override
  public void showLockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse) {}

  @Override
  public void showWholeOrderReceiptResponse(WholeOrderReceiptResponse wholeOrderReceiptResponse) {}

  @Override
  public void showGetProductDetailsBySkuResponse(
      ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {}

  @Override
  public void showOrderSkuListResponse(OrderSkuListResponse orderSkuListResponse) {}

  @Override
  public void showProductByOrderNo(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {}

  @Override
  public void showReceiptOneOrMoreProductResponse(
      ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse) {}

  @Override
  public void showUpdateReceiptProductResponse(UpdateReceiptProductResponse updateReceiptProductResponse) {}

  @Override
  public void showAddLabelResponse(AddLabelResponse addLabelResponse) {}

  @Override
  public void showReceivedOrder(ReceivedProductItemResponse receivedProductItemResponse) {}

  /**
   * Fixed name passed to MainActivity.setTracker in onCreate.
   */
  public static String getTAG() {
    return "ReceiptedItemFragment";
  }
}
