/*
 * Shows an items-to-pick list in a RecyclerView with pull-to-refresh, an empty or network-error
 * image, and a button that opens a bottom sheet. onCreateView inflates and binds the layout, reads
 * the signed-in email and builds the list adapter; setUpUI then fills the adapter with placeholder
 * rows. The perform…Request methods check connectivity, turn on loading and call a
 * StockTakePresenter taken from the inherited presenter field. The show…Response methods clear
 * loading, stop if the fragment is detached or hidden, store paging markers, and update the views
 * or show a snackbar. A static field exposes the live instance between onCreateView and onDestroy.
 */
package com.galrivex.nzs.ui.fragments.pickingModule;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemsToPick;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse;
import com.galrivex.nzs.model.entities.response.ItemsToPickResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.mvp.presenters.StockTakePresenter;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.ItemsToPickListAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ProductDetailCountListFragment;
import com.galrivex.nzs.ui.fragments.stocktake.QRReaderStockTakeFragment;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class ItemsToPickFragment extends BaseFragment {
    final String TAG = getClass().getSimpleName();
    private final boolean isOnLoadMore = false;
    /**
     * Number of placeholder rows setUpUI creates; with 10, the adapter starts with ten default
     * ItemsToPick objects.
     */
    private final int TAKE_CONSTANT = 10;
    private final String type = "p";
    private final ArrayList<String> params = new ArrayList<>();
    /**
     * Set in onCreateView and cleared in onDestroy, so other classes reach the live fragment
     * through it and find null when none exists.
     */
    public static ItemsToPickFragment itemsToPickFragment;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hori_progress)
    RelativeLayout horizontalProgress;
    @BindView(R.id.empty_feed_outstanding)
    ImageView mEmptyFeedMessage;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.start_item_picking)
    ImageView btnPicking;
    private ItemsToPickListAdapter mItemsToPickListAdapter;
    private boolean isPullToRefreshCall = false;
    private boolean emptyFeed = true;
    private SharedPreferences preferences;
    private final HashMap<String, OrderDetail> orderDetailHashMap = null;
    private Fragment mFragment;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private Item mItem;
    private final String keyword = "";
    /**
     * This and mCountNumber are passed as the room code and count number to every presenter call
     * and navigation below.
     */
    private final String mSTKRoomCode = null;
    private final String mCountNumber = null;
    /**
     * Paging marker from the last counted-items response; refreshView resets it to "0" when user
     * info is present.
     */
    private String mLastRow = "0";
    private boolean isFromSortBy = true;
    /**
     * Paging marker for the sort-by request; performRequestSort resets it to "0" and the sort
     * response overwrites it.
     */
    private String mLastRowFromSort = "0";
    /**
     * Web id kept between performProductDetailForSkuRequest and its response, where it is passed
     * on as the lastRow argument to the detail screen.
     */
    private String mSelectedWebID = null;
    /**
     * Email from the stored login response, sent with each presenter call; it stays null if no
     * login is stored.
     */
    private String mEmail=null;
    public ItemsToPickFragment() {
    }

    /**
     * Wraps the response with Parceler under BUNDLE_EXTRA so it lives in the fragment arguments
     * and survives recreation; onCreate unwraps it from there.
     */
    public static ItemsToPickFragment newInstance(ItemsToPickResponse outstandingKeysResponse) {
        ItemsToPickFragment fragment = new ItemsToPickFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(outstandingKeysResponse));


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's fixed tag to MainActivity's tracker, but only when that static
        // activity reference is set.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        if (getArguments() != null) {
            @SuppressWarnings("unused") ItemsToPickResponse orderResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));



        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Any exception in these steps is logged and not rethrown, so the method still reaches
        // initRecyclerView and returns whatever rootView holds, possibly null.
        try {
            rootView = inflater.inflate(R.layout.fragment_items_to_pick, container, false);
            Log.d(TAG, "onCreateView");
            // Binding must come before any use of the @BindView fields; initRecyclerView below
            // dereferences mRecyclerView.
            ButterKnife.bind(this, rootView);
            // Private preferences file named after the package; the request methods read
            // "USER_CODE" from it and fall back to an empty string.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

            // The host must be a MainActivity for this cast to work.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null)
            {
                mEmail = loginResponse.getEmail();
            }
            itemsToPickFragment = this;

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        UserForWebServiceCall user = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        if (user != null) {
            user.getDeliverySequence();
            user.getCustomerNumber();
        }

        // Builds the adapter; it must exist before setUpUI or refreshView call resetRecyclerView,
        // which dereferences mItemsToPickListAdapter.
        initRecyclerView();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
        }
    }

    /**
     * Clears the current adapter, sets the refresh colors from a resource int array and installs
     * the swipe handler, then shows TAKE_CONSTANT blank rows with the empty image hidden.
     */
    @Override
    protected void setUpUI() {
        UserForWebServiceCall user = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();

        resetRecyclerView();
        int[] colorSchemeResources = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(colorSchemeResources);
        // Sets isPullToRefreshCall so the next non-empty response clears the adapter once. Both
        // spinner changes are posted to the view queue, so they run in order after refreshView
        // returns.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefreshCall = true;
                setSwipeLayoutLoading(true);
                refreshView();
                setSwipeLayoutLoading(false);
            }
        });

        // Placeholder rows shown until real data is loaded
        List<ItemsToPick> itemsToPicks = new ArrayList<>();
        for (int i = 0; i < TAKE_CONSTANT; i++) {

            itemsToPicks.add(new ItemsToPick());
        }
        toggleView(false, false);
        mItemsToPickListAdapter.updateData(itemsToPicks, 0);

    }


    /**
     * Opens the bottom sheet only while the application-wide flag is false, and sets the flag
     * first, so a second tap finds it true and opens nothing.
     */
    public void loadItemToPickBottomSheet(){
        if (!BaseApplication.getBaseApplication().isLoadItemToPickScreen()) {
            BaseApplication.getBaseApplication().setLoadItemToPickScreen(true);
            ItemToPickBottomSheetFragment bottomSheetFragment = new ItemToPickBottomSheetFragment();
            // The sheet is shown on the parent fragment manager under the sheet's own tag.
            ItemToPickBottomSheetFragment.newInstance().show(getParentFragmentManager(), ItemToPickBottomSheetFragment.getTAG());

        }
    }
    /**
     * Sets emptyFeed so an empty reply shows the empty image, and clears the old adapter. mLastRow
     * goes back to "0" only when MainActivity has user info. initRecyclerView then installs a
     * fresh, empty adapter.
     */
    public void refreshView() {
        emptyFeed = true;
        resetRecyclerView();
        if (((MainActivity) getLifecycleActivity()).getUserForWebServiceCall() != null) {
            mLastRow = "0";
        }
        initRecyclerView();
    }

    @Override
    protected void setUpToolBar() {
        View customView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView tvActionBarTitle = customView.findViewById(R.id.title_text_back);
        tvActionBarTitle.setText(R.string.title_items_to_picking);
        ImageView backButton = customView.findViewById(R.id.imgVbackAr);
        // Raises the back image above its siblings in the custom bar so it takes the touch.
        backButton.bringToFront();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();

            }
        });

        // Clearing first keeps repeated setup calls from stacking several custom bars in the
        // toolbar.
        mToolBar.removeAllViews();

        mToolBar.addView(customView);

        // After addView the custom view's parent is the toolbar; zero padding and content insets
        // let the bar span its full width.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setPadding(0, 0, 0, 0);

        parent.setContentInsetsAbsolute(0, 0);

    }


    @Override
    public void initializePresenter() {

    }

    @Override
    public void onDestroy() {
        // Clears the static handle so outside code stops reaching this fragment once it is
        // destroyed.
        itemsToPickFragment = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();

    }

    /**
     * Wired by the generated binding through a debouncing listener; it opens the bottom sheet
     * through loadItemToPickBottomSheet.
     */
    @OnClick(R.id.start_item_picking)
    public void onclickBmb(){
        System.out.println("==============>clicked");
        loadItemToPickBottomSheet();
    }
    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        super.onDestroyView();

    }


    /**
     * Each call sets a new vertical layout manager and scroll listener and replaces the adapter
     * with a new empty one, so data held by the previous adapter is dropped.
     */
    protected void initRecyclerView() {

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
            }
        };


        // Removing earlier listeners first means repeated calls from refreshView or
        // performRequestSort leave exactly one scroll listener.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mItemsToPickListAdapter = new ItemsToPickListAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mItemsToPickListAdapter);
    }


    /**
     * When online, turns on loading and asks the presenter for counted items from lastRow on. When
     * offline, stops the spinner, shows the network-error image and a warning dialog.
     */
    private void performMainListCountedRequest(String roomCode, String countNumber, String lastRow) {
        String user = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getCountedItemsStockRoomCount(roomCode, countNumber, lastRow,mEmail, user);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Same flow as performMainListCountedRequest, with a sortBy value added to the presenter call.
     */
    private void performMainListCountedSortByRequest(String roomCode, String countNumber, String sortBy, String lastRow) {
        String user = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getCountedItemsSTKRSortByBin(roomCode, countNumber, sortBy, lastRow,mEmail, user);
        } else {
            setSwipeLayoutLoading(false);
            toggleView(true, true);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Resets the sort marker to "0" and clears the list, then sends the request before
     * initRecyclerView swaps in a new adapter, so the adapter is replaced while the request is
     * pending.
     */
    public void performRequestSort(String sortBy) {
        isFromSortBy = false;
        mLastRowFromSort = "0";
        resetRecyclerView();
        performMainListCountedSortByRequest(mSTKRoomCode, mCountNumber, sortBy, mLastRowFromSort);
        initRecyclerView();

    }

    /**
     * Empties the current adapter through updateData with a null list; it throws if
     * initRecyclerView has not run yet.
     */
    private void resetRecyclerView() {
        mItemsToPickListAdapter.updateData(null, 1);
    }

    /**
     * Posts the change to the view's queue and checks isRefreshing first, so an already matching
     * state is left alone. The runnable re-checks for null because unbinding can clear the field
     * between post and run.
     */
    private void setSwipeLayoutLoading(final boolean isSwipeLayoutLoading) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (isSwipeLayoutLoading) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }
                }
            });
        } else {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "setSwipeLayoutLoading: " + e.toString());
                    }

                }
            });
        }
    }

    /**
     * With isShow true, the image is shown as a network-error or empty-data picture; in both
     * branches the list stays visible. The null guard covers calls before binding or after
     * unbinding.
     */
    private void toggleView(boolean isShow, boolean isNetWorkError) {
        if (mEmptyFeedMessage == null || mRecyclerView == null)
            return;
        if (isShow) {
            mEmptyFeedMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (isNetWorkError)
                mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
            else
                mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);

        } else {
            mEmptyFeedMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Brings the progress bar to the front before showing it so it is drawn above the list.
     */
    public void setHorizontalLoading(boolean isLoading) {
        if (horizontalProgress != null) {
            horizontalProgress.bringToFront();
            horizontalProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When the application holds a breadcrumb fragment, its parent must be a
     * BaseContainerFragment, whose child is replaced with the detail screen. Otherwise
     * MainActivity adds the detail screen.
     */
    public void goToProductDetailCountListFragment(Item item, String lastRow) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailCountListFragment productDetailCountListFragment = new ProductDetailCountListFragment();
            BaseContainerFragment productDetailBaseFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();

            productDetailBaseFragment.replaceChildFragment(ProductDetailCountListFragment.newInstance(item, mSTKRoomCode, mCountNumber, lastRow, "0"), true, ProductDetailCountListFragment.getTAG());

        } else {
            ProductDetailCountListFragment productDetailCountListFragment = new ProductDetailCountListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailCountListFragment.newInstance(item, mSTKRoomCode, mCountNumber, lastRow, "0"), ProductDetailCountListFragment.getTAG());
        }
    }

    /**
     * Same routing as goToProductDetailCountListFragment, opening the QR reader with the current
     * room code and count number.
     */
    public void goToQRReaderFragment() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            QRReaderStockTakeFragment qrReaderStockTakeFragment = new QRReaderStockTakeFragment();
            BaseContainerFragment qrReaderStockTakeBaseFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();

            qrReaderStockTakeBaseFragment.replaceChildFragment(QRReaderStockTakeFragment.newInstance(mSTKRoomCode, mCountNumber), true, QRReaderStockTakeFragment.getTAG());

        } else {
            QRReaderStockTakeFragment qrReaderStockTakeFragment = new QRReaderStockTakeFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderStockTakeFragment.newInstance(mSTKRoomCode, mCountNumber), QRReaderStockTakeFragment.getTAG());
        }
    }

    /**
     * Stores webId only when the request is really sent, so the response handler can pass it to
     * the detail screen; offline it just warns.
     */
    public void performProductDetailForSkuRequest(String webId) {
        String user = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            mSelectedWebID = webId;
            ((StockTakePresenter) presenter).getProductDetailForSku(mSTKRoomCode, mCountNumber, webId, "0",mEmail, user);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Sends the variant code with the stored user code for a print request; offline it only shows
     * the warning dialog.
     */
    public void performPrintStockVariantReportRequest(String variantCode) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).doPrintStockVariantReport(mSTKRoomCode, mCountNumber, variantCode, preferences.getString("USER_CODE", ""));
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    // --------------------------API CALL ALL THE RESULT -------------------------------

    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse getCountedItemsSTKRByBinResponse) {
        // Loading is cleared before the isAdded/isVisible check, so the spinner stops even after
        // the user has left the screen.
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        // Later steps touch views and call requireContext, which need the fragment attached and
        // shown.
        if (!isAdded() || !isVisible())
            return;

        // The marker is stored before the success check, so a failed response also replaces it.
        mLastRow = getCountedItemsSTKRByBinResponse.getLastRow();
        // A non-empty page shows the count buttons and bmb and marks the feed as loaded. After a
        // swipe, isPullToRefreshCall is true, so this first page clears the adapter and resets the
        // flag.
        if (getCountedItemsSTKRByBinResponse.isSuccess()) {
            if (getCountedItemsSTKRByBinResponse.getItems() != null && getCountedItemsSTKRByBinResponse.getItems().size() > 0) {
                if(ItemMainListFragment.itemMainListFragment != null) {
                    ItemMainListFragment.itemMainListFragment.hideButtonsCount(false);
                }
                bmb.setVisibility(View.VISIBLE);
                emptyFeed = false;
                toggleView(false, false);
                if (isPullToRefreshCall) {
                    isPullToRefreshCall = false;
                    mItemsToPickListAdapter.updateData(null, 1);
                }
            } else {
                // The empty image appears only if nothing has loaded since the last refresh; an
                // empty later page leaves the earlier rows showing.
                if (emptyFeed){
                    if(ItemMainListFragment.itemMainListFragment != null) {
                        ItemMainListFragment.itemMainListFragment.hideButtonsCount(true);
                    }
                    bmb.setVisibility(View.GONE);
                    toggleView(true, false);
                }
            }
        } else {
            if (emptyFeed){
                bmb.setVisibility(View.GONE);
                toggleView(true, false);
            }
            // An expired token makes BaseApplication clear the session data. Otherwise an API
            // error with model state shows its first info entry, and any other failure shows the
            // response message.
            if (getCountedItemsSTKRByBinResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (getCountedItemsSTKRByBinResponse.isAPIError() && getCountedItemsSTKRByBinResponse.getModelState() != null) {
                    showTopSnackBar(getCountedItemsSTKRByBinResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(getCountedItemsSTKRByBinResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * Same handling as the counted-items response, but it updates mLastRowFromSort and leaves bmb
     * and the ItemMainListFragment buttons untouched.
     */
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse getCountedItemsSTKRSortByBinResponse) {
        setLoading(false, null);
        setSwipeLayoutLoading(false);
        if (!isAdded() || !isVisible())
            return;

        mLastRowFromSort = getCountedItemsSTKRSortByBinResponse.getLastRow();
        if (getCountedItemsSTKRSortByBinResponse.isSuccess()) {
            if (getCountedItemsSTKRSortByBinResponse.getItems() != null && getCountedItemsSTKRSortByBinResponse.getItems().size() > 0) {
                emptyFeed = false;
                toggleView(false, false);
                if (isPullToRefreshCall) {
                    isPullToRefreshCall = false;
                    mItemsToPickListAdapter.updateData(null, 1);
                }
            } else {
                if (emptyFeed)
                    toggleView(true, false);
            }
        } else {
            if (emptyFeed)
                toggleView(true, false);
            if (getCountedItemsSTKRSortByBinResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (getCountedItemsSTKRSortByBinResponse.isAPIError() && getCountedItemsSTKRSortByBinResponse.getModelState() != null) {
                    showTopSnackBar(getCountedItemsSTKRSortByBinResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(getCountedItemsSTKRSortByBinResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * A success with status "Pass" shows the status text in green; any other status shows it in
     * the error color. Nothing is shown when the status text is null.
     */
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;

        if (printStockVariantReportResponse.isSuccess()) {
            if (printStockVariantReportResponse.getResponse() != null && printStockVariantReportResponse.getResponse().getStatus() != null &&
                    printStockVariantReportResponse.getResponse().getStatus().equals("Pass")) {
                if (printStockVariantReportResponse.getResponse().getStatusTxt() != null)
                    showTopSnackBar(printStockVariantReportResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
            } else {
                if (printStockVariantReportResponse.getResponse() != null && printStockVariantReportResponse.getResponse().getStatusTxt() != null)
                    showTopSnackBar(printStockVariantReportResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else {
            if (printStockVariantReportResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (printStockVariantReportResponse.isAPIError() && printStockVariantReportResponse.getModelState() != null)
                    showTopSnackBar(printStockVariantReportResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(printStockVariantReportResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

            }
        }
    }

    /**
     * On success the response is mapped to an Item through MainActivity, and navigation happens
     * only when its item code is non-empty.
     */
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;

        if (productByCodeFeaturedItemsResponse.isSuccess()) {
            Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);
            if (item.getItmCode() != null && !item.getItmCode().isEmpty())
                goToProductDetailCountListFragment(item, mSelectedWebID);
            else
                showTopSnackBar("No product item found.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            // An expired token clears the session and returns at once, skipping the mSelectedWebID
            // reset at the end; every other path reaches it.
            if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                return;
            } else {
                if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null)
                    showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

            }
        }
        mSelectedWebID = null;
    }
    /**
     * Fixed tag string; onCreate passes it to the activity tracker.
     */
    public static String getTAG() {
        return "ItemsToPickFragment";
    }
}
