/*
 * Shows a paged product list for one catalog group, which arrives as a CatalogItem argument. Pages
 * are fetched through a ProductPresenter and shown in a RecyclerView that supports
 * swipe-to-refresh and endless scrolling. setUpUI builds the list, resets the scroll listener and
 * adapter, and sends the first request. Scrolling and refreshing send later requests, and each
 * successful response moves the shared offset field to the server's next index. While no items
 * have arrived (emptyFeed), network failures and empty results swap the list for an error or empty
 * image. A static reference to this instance exists only while the fragment has a view.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.res.Resources;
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
import com.galrivex.nzs.dto.CatalogItem;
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
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenterImpl;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.SearchProductListRecycleAdapter;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ProductListFragment extends BaseFragment implements ProductView {

    /**
     * Log tag built from the runtime class name. It is separate from getTAG(), which returns a
     * fixed string for the tracker and fragment lookups.
     */
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_feed)
    ImageView mEmptySearchResult;
    /**
     * Start index of the next page to request. It is set to 1 before the first load and on
     * refresh, then replaced by each successful response's next index. onLoadMore only requests
     * while this is positive, so a next index of 0 or -1 stops paging. For example, offset 1
     * requests (1, 11); if the response reports 11, the next scroll requests (11, 21).
     */
    int offset = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while this
     * fragment's view exists.
     */
    public static ProductListFragment productListFragment;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private CatalogItem mCatalogItemDetail;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private SearchProductListRecycleAdapter mSearchProductListRecycleAdapter;
    /**
     * Stays true until a page with items arrives, and is reset to true on refresh. Every
     * placeholder swap is guarded by this flag, so a failure on a later page leaves the loaded
     * items visible.
     */
    private boolean emptyFeed = true;
    /**
     * Cached from the activity's user in loadProductListData and reused by both refresh and
     * load-more requests.
     */
    private String customerNumber, deliverySequence;
    protected Presenter presenter;

    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }

    /**
     * The item is Parceler-wrapped into the arguments under BUNDLE_EXTRA; onCreate unwraps it into
     * mCatalogItemDetail.
     */
    public static ProductListFragment newInstance(CatalogItem catalogItemDetail) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(catalogItemDetail));
        fragment.setArguments(args);
        return fragment;
    }

    public static String getTAG() {
        return "ProductListFragment";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any exception while registering the tracker or unwrapping the argument is only logged,
        // which leaves mCatalogItemDetail unset.
        try {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG());
            }
            if (getArguments() != null) {
                mCatalogItemDetail = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.activity_search_result, container, false);
            // Publishes this instance statically before binding the views.
            productListFragment = this;
            ButterKnife.bind(this, rootView);

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        return rootView;
    }

    @Override
    protected void initializePresenter() {
        // Builds the service and presenter chain. attachView lets the presenter deliver results to
        // the show* callbacks of this ProductView.
        NZSService nzsService = new NZSService();
        ProductServiceImpl productService = new ProductServiceImpl(nzsService);
        presenter = new ProductPresenterImpl(getLifecycleActivity(), productService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        try {
            // initRecyclerView must run first, because it creates the scroll listener and adapter
            // that the next two lines reset.
            initRecyclerView();
            endlessRecyclerOnScrollListener.reset(0, true);
            mSearchProductListRecycleAdapter.updateData(null, 1);
            loadProductListData();
            // Only Resources.NotFoundException is caught here; any other exception from setup
            // propagates.
            int[] colors = getResources().getIntArray(R.array.google_colors);
            mSwipeRefreshLayout.setColorSchemeColors(colors);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts paging from index 1. Setting emptyFeed back to true lets
                    // the placeholder image appear again if this request fails or is empty.
                    offset = 1;
                    emptyFeed = true;
                    endlessRecyclerOnScrollListener.reset(0, true);
                    mSearchProductListRecycleAdapter.updateData(null, 1);

                    performRequestCatalogItemSearch(mCatalogItemDetail.getGroupID(), offset, (offset + 10), deliverySequence, customerNumber);

                }
            });
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "setUpUI: " + e.toString());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // If the fragment is no longer added or visible when it resumes, it pops itself off the
        // back stack.
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    /**
     * Reads the current user from MainActivity, caches the customer and delivery values, and
     * requests the first page with arguments (1, 11).
     */
    private void loadProductListData() {
        offset = 1;

        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        customerNumber = userForWebServiceCall.getCustomerNumber();
        deliverySequence = userForWebServiceCall.getDeliverySequence();

        performRequestCatalogItemSearch(mCatalogItemDetail.getGroupID(), offset, (offset + 10), deliverySequence, customerNumber);

    }

    /**
     * When visible is true, the image replaces the list, showing the network error image if
     * internet_error is true and the empty-data image otherwise. When visible is false, the list
     * is shown again. Nothing happens once unbind has nulled the views.
     */
    private void toggleView(boolean visible, boolean internet_error) {
        if (mEmptySearchResult != null && mRecyclerView != null) {
            if (visible) {
                mEmptySearchResult.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (internet_error) {
                    mEmptySearchResult.setImageResource(R.drawable.network_error_image);
                } else {
                    mEmptySearchResult.setImageResource(R.drawable.empty_data_image);
                }
            } else {
                mEmptySearchResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }


    protected void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Scrolling toward the end of the list triggers onLoadMore. The page number it receives is
        // ignored; paging is driven by offset instead.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {

                // Since offset > 0 already excludes -1, paging stops whenever the last response's
                // next index was 0 or negative.
                if (offset != -1 && offset > 0) {
                    performRequestCatalogItemSearch(mCatalogItemDetail.getGroupID(), offset, (offset + 10), deliverySequence, customerNumber);
                }

            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The adapter starts with an empty list; pages are added through updateData.
        mSearchProductListRecycleAdapter = new SearchProductListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mSearchProductListRecycleAdapter);
    }

    @Override
    protected void setUpToolBar() {

        // Inflates a custom bar containing a back arrow, a title and a search view, and adds it to
        // mToolBar.
        LayoutInflater factory = getLifecycleActivity().getLayoutInflater();
        final View view = factory.inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView mSearchView = view.findViewById(R.id.searchView);

        final TextView mTextView = view.findViewById(R.id.title_text_back);

        mToolBar.addView(view);
        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goBack();
            }
        });

        // The title is the catalog item's name.
        mTextView.setText(mCatalogItemDetail.getName());

        // After addView, the parent is mToolBar. Clearing its padding and content insets lets the
        // custom view span the full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(mSearchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());


    }

    /**
     * PERFORM LOAD PRODUCT REQUEST.
     */
    public void performRequestCatalogItemSearch(String group, int offset, int max_items, String deliverySequence, String customerNumber) {
        // When connected, shows the loading view and asks the presenter for the page; the result
        // arrives in showProductListForCatalogResponse. When offline, it shows the network image
        // only if nothing is loaded, stops the refresh spinner, clears the open-product-list flag
        // and shows an alert.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_products));
            ((ProductPresenter) presenter).getProductListForCatalog(group, offset, max_items, deliverySequence, customerNumber);
        } else {
            if (emptyFeed) toggleView(true, true);
            setSwipeLayoutLoading();
            BaseApplication.getBaseApplication().setOpenProductList(false);
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
    }

    public void onDestroyView() {
        // Drops the static reference so it cannot point at a fragment without a view.
        productListFragment = null;
        super.onDestroyView();
    }

    private void setSwipeLayoutLoading() {
        // Returns early if the swipe layout has already been cleared by unbind.
        if (mSwipeRefreshLayout == null) return;//check that view which are already destroyed
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void showProductByBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showProductListForCatalogResponse(ProductListForCatalogResponse productListForCatalogResponse) {
        // The loading view, swipe spinner and open-product-list flag are reset before the
        // visibility check, so they reset even when the fragment is no longer on screen. The views
        // are only updated while it is added and visible.
        setLoading(false, null);
        setSwipeLayoutLoading();
        BaseApplication.getBaseApplication().setOpenProductList(false);
        if (isAdded() && isVisible()) {
            if (productListForCatalogResponse.isSuccess()) {

                // This next index becomes the offset that the next onLoadMore or request uses.
                offset = productListForCatalogResponse.getNextIndex();
                if (productListForCatalogResponse.isItemsEmpty()) {
                    // An empty page shows the empty image only if no earlier page had items.
                    // Otherwise the list stays as it is.
                    if (emptyFeed) toggleView(true, false);

                } else {
                    emptyFeed = false;
                    toggleView(false, false);
                    // The items are passed to the adapter with mode 0, and the list is made
                    // visible.
                    mSearchProductListRecycleAdapter.updateData(productListForCatalogResponse.getItems(), 0);

                }

            } else {
                // Failures are handled in this order: an expired token clears the session data; an
                // API error with a model state shows the first entry of its info list; anything
                // else shows the response's message.
                if (emptyFeed) toggleView(true, true);
                if (productListForCatalogResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (productListForCatalogResponse.isAPIError() && productListForCatalogResponse.getModelState() != null) {
                    showTopSnackBar(productListForCatalogResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(productListForCatalogResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }


    @Override
    public void showCatalogResponse(CatalogResponse catalogResponse) {

    }

    @Override
    public void showFeaturedItemResponse(FeaturedItemResponse featuredItemResponse) {

    }


    @Override
    public void showProductByCodeFeaturedItemsResponse(ProductByCodeFeaturedItemsResponse response) {
        // On success, MainActivity converts the response into an Item and the detail screen opens.
        // Failures follow the same token, model-state and message order as the catalog response.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                goToProductListFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(response));
            } else {

                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showLogoutUserResponse(LogoutUserResponse logoutUserResponse) {

    }

    @Override
    public void showProductDetailByProductCodeResponse(ProductDetailByProductCodeResponse response) {

    }


    @Override
    public void showProductListForSearchResponse(ProductListForSearchResponse productListForSearchResponse) {

    }

    /**
     * Perform request for ProductByCodeFeaturedItems.
     */
    public void performProductByCodeFeaturedItemsRequest(String productCode, String sequence, String customerNo, String isFeatured, String email) {
        // Sends the product-by-code request through the presenter when connected, and shows a
        // no-connection alert otherwise. The result arrives in
        // showProductByCodeFeaturedItemsResponse.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((ProductPresenter) presenter).getProductByCodeFeaturedItems(productCode, sequence, customerNo, isFeatured, email);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Moving to item detail view.
     */
    private void goToProductListFragment(Item item) {
        // Opens a ProductDetailVariantFragment for the item, built with newInstance(item, false,
        // false), and adds it through the activity under that fragment's tag.
        MainActivity parentActivity = ((MainActivity) getLifecycleActivity());
        ProductDetailVariantFragment productDetailFragment = new ProductDetailVariantFragment();
        productDetailFragment = productDetailFragment.newInstance(item, false, false);
        parentActivity.addFragment(productDetailFragment, ProductDetailVariantFragment.getTAG());
    }

    public void goBack() {
        // Pops the parent fragment manager's back stack. It is used by the toolbar back arrow and
        // by onResume.
        getParentFragmentManager().popBackStack();

    }
}
