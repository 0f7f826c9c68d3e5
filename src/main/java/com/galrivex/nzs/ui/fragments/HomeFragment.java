/*
 * Shows the home feed of featured products in a vertical list with pull-to-refresh and paging, and
 * opens product detail or web pages from it. setUpUI builds the list, reads the user from
 * MainActivity and asks the ProductPresenter for the first page. Scrolling and pulling send
 * further requests through performFeaturedItemRequest, and showFeaturedItemResponse puts each page
 * into the adapter or shows an empty-data or network-error image. These paths share the offset,
 * the refresh flag, isLoadDataSuccess and emptyFeed. A static homeFragment points at the live
 * instance while its view exists and is passed to MainActivity's search bar.
 */
package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ProductServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.ProductListForCatalogResponse;
import com.galrivex.nzs.model.entities.response.ProductListForSearchResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ProductPresenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenterImpl;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.FeaturedProductItemRecycleAdapter;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements ProductView {
    //region VARIABLES
    public static HomeFragment homeFragment;
    /**
     * Log tag taken from the runtime class name; getTAG below returns a fixed string instead, and
     * that is the name given to the tracker.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the binding's unbind,
     * which is why the swipe helpers check it before use.
     */
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Image shown in place of the list when there is nothing to show; toggleView picks the
     * empty-data or network-error picture.
     */
    @BindView(R.id.empty_feed)
    ImageView mEmptyFeedMessage;

    /**
     * Created with empty lists in initRecyclerView; showFeaturedItemResponse pushes each page into
     * it.
     */
    private FeaturedProductItemRecycleAdapter mFeaturedProductItemRecycleAdapter;


    /**
     * Looked up directly in onCreateView rather than through the binding, and must exist before
     * setUpUI runs initRecyclerView.
     */
    private RecyclerView mRecyclerView;
    /**
     * Read from MainActivity in setUpUI; while it is null no featured-item request is sent.
     */
    private UserForWebServiceCall user;
    /**
     * Paging listener; loadData and the refresh handler reset it so paging starts over with the
     * new first page.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Paging position sent to the server: 1 for the first page, then advanced by limit for each
     * further page, giving 1, 11, 21 and so on.
     */
    int offset = 0;
    /**
     * Page size sent with every featured-item request.
     */
    private final int limit = 10;
    /**
     * Set true by the first onLoadMore callback and never cleared here, so that first callback
     * sends nothing and every later one requests a page.
     */
    private boolean isLoadDataSuccess = false;
    /**
     * Marks that the next featured-item response answers a pull-to-refresh; cleared by that
     * response or when the device is offline.
     */
    private boolean isPulltoRefreshCall = false;
    /**
     * Stays true until some page brings items; after that, empty or failed responses leave the
     * current list on screen instead of the empty image.
     */
    private boolean emptyFeed = true;
    //endregion


    //region FUNCTIONS
    public static HomeFragment newInstance() {
        // Nothing to configure; same as calling the public no-argument constructor that Android
        // uses when it recreates fragments.
        return new HomeFragment();
    }

    //region CONSTRUCTOR

    //required default constructor
    public HomeFragment() {
    }
    //endregion
    //endregion

    //region LIFE CYCLE METHODS

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is told only when the static MainActivity reference is set, and it receives
        // the fixed getTAG name.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(HomeFragment.getTAG());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Any exception while inflating or binding is logged and swallowed, so the view returned
        // may be null.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            mRecyclerView = view.findViewById(R.id.recycler_view);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Published only after the views are bound; the drawer unlocked here is locked again
            // in onDestroy.
            homeFragment = this;

            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);


        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    public void initializePresenter() {
        // Builds a new service and presenter and attaches this fragment as the ProductView before
        // calling the presenter's onCreate; the ProductPresenter casts below rely on this
        // presenter type.
        ProductServiceImpl productService = new ProductServiceImpl(new NZSService());
        presenter = new ProductPresenterImpl(getLifecycleActivity(), productService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }



    @Override
    protected void setUpUI() {
        // The list and its scroll listener must exist before loadData, because loadData resets
        // that listener; the user is read in between so the first request can be sent.
        initRecyclerView();
        user = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        loadData();


        // Spinner colours come from the google_colors array.
        int[] refreshColors = this.getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(refreshColors);
        mSwipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Same reset as loadData, plus the spinner and the refresh flag, so the
                        // response handler clears the adapter before adding the new first page.
                        offset = 1;
                        endlessRecyclerOnScrollListener.reset(0, true);
                        setSwipeLayoutLoading(true);
                        isPulltoRefreshCall = true;
                        if (user != null) {
                            performFeaturedItemRequest(user.getCustomerNumber(), user.getDeliverySequence(), offset);
                        }
                    }
                });

    }


    /**
     * Restarts paging at offset 1 and asks for the first page; with no user nothing is requested
     * and the list stays empty.
     */
    private void loadData() {

        offset = 1;
        endlessRecyclerOnScrollListener.reset(0, true);
        if (user != null) {
            performFeaturedItemRequest(user.getCustomerNumber(), user.getDeliverySequence(), offset);
        }
    }

    @Override
    protected void setUpToolBar() {
        // Inflated with no parent and then added to the toolbar; its back icon toggles the
        // navigation drawer.
        View customActionBar = getLifecycleActivity().getLayoutInflater().inflate(
                R.layout.custom_actionbar_home, null);
        SearchView searchView = (SearchView) customActionBar.findViewById(R.id.searchView);
        TextView txtTitle = (TextView) customActionBar
                .findViewById(R.id.title);

        mToolBar.addView(customActionBar);
        customActionBar.findViewById(R.id.imgVback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getLifecycleActivity()).toggleNavigationDrawer();
            }
        });
        // The search bar is wired through MainActivity with the static homeFragment, which
        // onCreateView has set to this instance.
        txtTitle.setText(R.string.fragment_home);
        ((MainActivity) getLifecycleActivity())
                .setUpSearchBar(searchView, this.homeFragment);
        // The parent is the toolbar the custom bar was just added to; clearing its padding and
        // content insets lets the custom bar use the toolbar's full width.
        Toolbar parent = (Toolbar) customActionBar.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }


    @Override
    public void onPause() {
        super.onPause();

        // The alert dialog is a static shared through BaseFragment; any dialog still showing is
        // closed when this screen pauses.
        if (BaseFragment.myAlertDialog != null) {
            if (BaseFragment.myAlertDialog.isShowing()) {
                BaseFragment.myAlertDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the static only if it still points at this instance, so a newer HomeFragment that
        // has already set it keeps its reference.
        if (homeFragment == this) {
            homeFragment = null;
        }
        super.onDestroyView();
    }

    /**
     * Locks the drawer again, undoing the unlock from onCreateView; the cast needs the fragment to
     * still be attached to MainActivity.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Registers this fragment as the breadcrumb parent on every resume; goToWebView and
        // goToProductListFragment read it to decide how to navigate.
        BaseApplication.getBaseApplication()
                .setParenTFragmentForBreadCrumb(this);
        super.onResume();

    }


    /**
     * Spinner changes are posted to the layout's queue rather than applied at once; each posted
     * task checks the field again, since the binding may be cleared before it runs, and changes
     * the state only when it differs.
     */
    private void setSwipeLayoutLoading(final boolean isLoading) {
        if (mSwipeRefreshLayout == null)
            return;
        if (isLoading)
            mSwipeRefreshLayout.post(new Runnable() {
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
        else
            mSwipeRefreshLayout.post(new Runnable() {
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





    /**
     * With show true the list is hidden and the image shown, isNetworkError choosing which
     * picture; show false does the reverse. Nothing changes if either view is missing.
     */
    private void toggleView(boolean show, boolean isNetworkError) {
        if (mEmptyFeedMessage != null && mRecyclerView != null) {
            if (show) {
                mEmptyFeedMessage.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (isNetworkError) {
                    mEmptyFeedMessage.setImageResource(R.drawable.network_error_image);
                } else {
                    mEmptyFeedMessage.setImageResource(R.drawable.empty_data_image);
                }
            } else {
                mEmptyFeedMessage.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Vertical layout with auto-measure, variable item size and nested scrolling off; onLoadMore
     * below is the endless listener's paging callback.
     */
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Example: after loadData offset is 1; the first callback only sets
                // isLoadDataSuccess, the second requests offset 11, the third offset 21.
                if (isLoadDataSuccess) {
                    offset = offset + limit;
                    if (user != null) {
                        performFeaturedItemRequest(user.getCustomerNumber(), user.getDeliverySequence(), offset);
                    }
                } else {
                    isLoadDataSuccess = true;
                }

            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // Starts with two empty lists; the data arrives later through updateData.
        mFeaturedProductItemRecycleAdapter = new FeaturedProductItemRecycleAdapter(getLifecycleActivity(),new ArrayList<>(),new ArrayList<>());
        mRecyclerView.setAdapter(mFeaturedProductItemRecycleAdapter);

    }

    /**
     * Opens one product: shows a progress message and asks the presenter, whose answer arrives in
     * showProductByCodeFeaturedItemsResponse. When offline, the app-wide open-product-detail flag
     * is cleared and a warning dialog is shown instead.
     */
    public void performProductByCodeFeaturedItemsRequest(String productCode, String sequence, String customerNo, String isFeatured, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity()
                    .getString(R.string.progress_view_message_product));
            ((ProductPresenter) presenter).getProductByCodeFeaturedItems(productCode, sequence, customerNo, isFeatured, email);
        } else {
            BaseApplication.getBaseApplication().setOpenProductDetailView(false);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    /*server response for product by code featured items*/

    @Override
    public void showProductByCodeFeaturedItemsResponse(ProductByCodeFeaturedItemsResponse productByCodeServiceCallResult) {
        // Loading and the open-product-detail flag are cleared before the visibility check, so
        // they reset even when the fragment is no longer on screen.
        setLoading(false, null);
        BaseApplication.getBaseApplication().setOpenProductDetailView(false);
        if (isAdded() && isVisible()) {

            // Success with an item code maps the response to an Item and opens the detail screen;
            // success without a code only shows a snackbar.
            if (productByCodeServiceCallResult.isSuccess()) {

                if (productByCodeServiceCallResult.getItmCode() != null) {

                    goToProductListFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeServiceCallResult));
                } else {
                    showTopSnackBar("Please check your account in order to fetching the data.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

                }
            } else {

                // Token expiry is handed to BaseApplication.exTokenClearData; an API error with
                // model state shows its first info message, and any other failure shows the
                // response message.
                if (productByCodeServiceCallResult.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {

                    if (productByCodeServiceCallResult.isAPIError() && productByCodeServiceCallResult.getModelState() != null) {
                        showTopSnackBar(productByCodeServiceCallResult.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(productByCodeServiceCallResult.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }


    /**
     * The second and third arguments to getFeaturedItem are empty strings. When offline it resets
     * the same state a response would (network-error image, spinner off, refresh flag off) and
     * then shows a dialog.
     */
    private void performFeaturedItemRequest(String customerNumber, String deliverySequence, int offset) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((ProductPresenter) presenter).getFeaturedItem(customerNumber, "", "", deliverySequence, offset, limit);
        } else {
            toggleView(true, true);
            setSwipeLayoutLoading(false);
            isPulltoRefreshCall = false;
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showFeaturedItemResponse(FeaturedItemResponse response) {
        //loading false
        setLoading(false, null);
        // Loading and the spinner stop on every response, whether or not the fragment is visible.
        setSwipeLayoutLoading(false);
        // Only the first response after a refresh may send the mode-1 call, whatever it holds.
        final boolean wasPullToRefresh = isPulltoRefreshCall;
        isPulltoRefreshCall = false;


        // Views are touched only while the fragment is added and visible; a response that arrives
        // later is dropped.
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // Example: a refresh returns 10 items with wasPullToRefresh true, so the adapter
                // gets a mode-1 call with nulls and then the 10 items and slides with mode 0; a
                // later scroll page gets only the mode-0 call.
                if (response.getFeaturedProducts() != null && response.getFeaturedProducts().size() > 0) {
                    emptyFeed = false;
                    toggleView(false, false);

                        if (wasPullToRefresh){
                            // Called only when the first response after a pull-to-refresh is non-empty,
                            // with no data and mode 1, before the new page goes in with mode 0.
                            mFeaturedProductItemRecycleAdapter.updateData(null, null, 1);
                        }
                       mFeaturedProductItemRecycleAdapter.updateData(response.getFeaturedProducts(), response.getSlides(),0);




                } else {
                    // For an empty success, the empty-data image replaces the list only while no
                    // page has ever brought items.
                    if (emptyFeed) {
                        toggleView(true, false);
                    }
                }

            } else {
                // A failed call shows the empty-data image (not the network one) under the same
                // emptyFeed rule, then reports the error the same way as the product-by-code
                // response.
                if (emptyFeed) {
                    toggleView(true, false);
                }

                if (response.isTokenExpired()) {

                    BaseApplication.getBaseApplication().exTokenClearData(
                            getLifecycleActivity());
                } else {

                    if (response.isAPIError()
                            && response.getModelState() != null) {
                        showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }

            }
        }
    }



    /**
     * Opens a web page fragment inside the breadcrumb parent's container, replacing its child
     * fragment, when onResume has registered a parent; otherwise the fragment is added through
     * MainActivity.
     */
    public void goToWebView(String title, String link) {
        if (BaseApplication.getBaseApplication()
                .getParenTFragmentForBreadCrumb() != null) {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(StaticWebPagesFragment.newInstance(title, link), true, StaticWebPagesFragment.getTAG());
        } else {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((MainActivity) getLifecycleActivity())
                    .addFragment(StaticWebPagesFragment.newInstance(title, link), StaticWebPagesFragment.getTAG());
        }
    }


    /**
     * Makes the same navigation choice as goToWebView, opening the product detail variant screen
     * for the item with both flags false.
     */
    private void goToProductListFragment(Item item) {   //coming from featured items

        if (BaseApplication.getBaseApplication()
                .getParenTFragmentForBreadCrumb() != null) {
            ProductDetailVariantFragment productListFragment = new
                    ProductDetailVariantFragment();


            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(ProductDetailVariantFragment.newInstance(item, false, false), true, ProductDetailVariantFragment.getTAG());
        } else {
            ProductDetailVariantFragment productListFragment = new
                    ProductDetailVariantFragment();


            ((MainActivity) getLifecycleActivity())
                    .addFragment(ProductDetailVariantFragment.newInstance(item, false, false), ProductDetailVariantFragment.getTAG());
        }


    }


    /**
     * Fixed name given to the tracker in onCreate, independent of the runtime class name held in
     * TAG.
     */
    public static String getTAG() {
        return "HomeFragment";
    }
    //endregion

    @Override
    public void showLogoutUserResponse(LogoutUserResponse response) {

    }

    /**
     * ProductView callbacks this screen does not use are left empty, so those responses have no
     * effect here.
     */
    @Override
    public void showCatalogResponse(CatalogResponse response) {

    }

    @Override
    public void showProductListForCatalogResponse(ProductListForCatalogResponse response) {

    }

    @Override
    public void showProductListForSearchResponse(ProductListForSearchResponse response) {

    }

    @Override
    public void showProductByBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showProductDetailByProductCodeResponse(ProductDetailByProductCodeResponse productDetailByProductCodeResponse) {

    }

}// end class
