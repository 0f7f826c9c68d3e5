/*
 * Shows product search results that arrive with a query and an initial search response in the
 * fragment arguments, listing them in a vertical RecyclerView. It fetches further pages while the
 * user scrolls and fetches again on pull-to-refresh, through a ProductPresenter built in
 * initializePresenter. Results come back through the ProductView callbacks, where
 * showProductListForSearchResponse feeds the adapter and handles empty results, expired tokens and
 * API errors. A static field points at the live instance between onCreateView and onDestroy, and
 * the navigation drawer stays locked for that span. setUpUI needs the bound views and the initial
 * response, and it must run initRecyclerView before it touches the scroll listener or the adapter.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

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
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenterImpl;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.QRSearchProductListRecycleAdapter;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

public class QRSearchResultFragment extends BaseFragment implements ProductView {

    /**
     * Argument keys under which newInstance stores the wrapped initial response and the query
     * string; onCreate reads both back with the same keys.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String SEARCH_QUARY = "SEARCH_QUARY";
    String TAG = getClass().getSimpleName();
    /**
     * Assigned when the view is created and set to null in onDestroy, so other screens can reach
     * the live fragment statically; it is null whenever no view-bearing instance exists.
     */
    public static QRSearchResultFragment qrSearchResultFragment;
    private ImageView mBack;

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;

    private SearchView searchView;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ProductListForSearchResponse mSearchResult;
    private QRSearchProductListRecycleAdapter mSearchProductListRecycleAdapter;
    private UserForWebServiceCall user;

    protected Presenter presenter;
    /**
     * Paging offset sent with each search request: onLoadMore adds limit to it and refresh sets it
     * to 1, so the first scroll page asks from 10 (0 + 10), but after a refresh it asks from 11.
     */
    int offset = 0;
    private final int limit = 10;
    /**
     * While this stays null, neither refresh nor scroll paging sends a request.
     */
    private String searchQuery= null;
    /**
     * Becomes true after the first non-empty response and is never set back to false here, so the
     * "no items found" dialog can appear only while no results have been shown.
     */
    private boolean isDataAvailable = false;

    public QRSearchResultFragment() {
    }
    public static QRSearchResultFragment newInstance() {
        return new QRSearchResultFragment();
    }

    /**
     * Parceler wraps the response so that it can be put in the Bundle as a Parcelable; the query
     * is stored next to it.
     */
    public static QRSearchResultFragment newInstance(String searchQuery,ProductListForSearchResponse mSearchResult) {
        QRSearchResultFragment fragment = new QRSearchResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(mSearchResult));
        args.putString(SEARCH_QUARY, searchQuery);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Reports this screen's tag to the activity's tracker, but only when the activity's
            // static instance exists.
            if (MainActivity.mainActivity != null) MainActivity.mainActivity.setTracker(getTAG());


            // Both values stay null when the fragment came from the no-argument newInstance;
            // setUpUI then throws at mSearchResult.getItems() and lands in its catch, leaving user
            // unset and no refresh listener attached.
            if (getArguments() != null) {
               mSearchResult = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
                searchQuery = getArguments().getString(SEARCH_QUARY);
            }
        } catch (Exception ex) {
            Log.e(TAG, "onCreate: " + ex.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = null;
        try {
            // Binding right after inflation fills the @BindView fields before setUpUI uses them;
            // if inflation fails, the error is only logged and a null view is returned, while the
            // drawer is still locked.
            mView = inflater.inflate(R.layout.activity_search_result, container, false);
            ButterKnife.bind(this, mView);
            qrSearchResultFragment = this;

        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resume while the fragment is detached or hidden pops it off the back stack instead of
        // showing it.
        if (isAdded() && isVisible()) {


        } else {
            goBack();
        }
    }

    @Override
    public void onPause() {
        // Releases the camera held by the QR reader screen each time this screen pauses, provided
        // that screen's static instance exists.
        if (QRReaderFragment.qrReaderFragment != null)
            QRReaderFragment.qrReaderFragment.releaseCamera();
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

        if (presenter != null)
            presenter.onStop();
    }

    /**
     * The fragment is becoming visible to the user
     */
    @Override
    public void onStart() {
        super.onStart();

        // start the presenter
        if (presenter != null) {
            presenter.onStart();
        }
    }

    /**
     * The fragment is being destroyed
     */
    @Override
    public void onDestroy() {
        // Drops the static reference and unlocks the drawer that onCreateView locked, before the
        // presenter is torn down.
        qrSearchResultFragment = null;

        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();

        if (presenter != null) presenter.onDestroy();
    }

    @Override
    protected void setUpToolBar() {
        // Builds a custom bar with a title and a back button and replaces everything in mToolBar
        // with it; the button pops the parent back stack, as goBack does.
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView mTitleTextView = view.findViewById(R.id.title_text_back);
        mTitleTextView.setText(R.string.product_detail_screen_title);
        ImageView backButton = view.findViewById(R.id.imgVbackAr);
        backButton.bringToFront();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });


        mToolBar.removeAllViews();
        mToolBar.addView(view);
    }

    @Override
    protected void setUpUI() {
        try {
            // Order matters: initRecyclerView creates the scroll listener and the adapter that the
            // next two lines use, and the first items come from the response passed in the
            // arguments, not from a request.
            initRecyclerView();
            endlessRecyclerOnScrollListener.reset(0, true);
            mSearchProductListRecycleAdapter.updateData(mSearchResult.getItems(),0);
            // The user is read once here; refresh and scroll paging both use this cached value,
            // and it stays null if the cast or the lookup throws.
            user = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();


            int[] colors = getResources().getIntArray(R.array.google_colors);

            mSwipeRefreshLayout.setColorSchemeColors(colors);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts paging at offset 1 and clears the list before requesting
                    // again. With no search query, it only clears and stops the spinner.
                    offset = 1;
                    endlessRecyclerOnScrollListener.reset(0, true);
                    mSearchProductListRecycleAdapter.updateData(null, offset);
                    if (user != null) {
                        if(searchQuery!=null){
                            performProductListForSearchRequest(searchQuery, offset, limit,  user.getDeliverySequence(),user.getCustomerNumber(), false);
                        } else {
                            setSwipeLayoutLoading();
                        }
                    } else {
                        // Without a user, no request is sent and the spinner is stopped.
                        setSwipeLayoutLoading();
                        showTopSnackBar("Please check your account in order to fetching the data.", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setUpUI: " + e.toString());
        }
    }

    @Override
    public void initializePresenter() {
        ProductServiceImpl productService = new ProductServiceImpl(new NZSService());
        presenter = new ProductPresenterImpl(getLifecycleActivity(), productService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }


    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Fires when scrolling nears the end of the list. offset always grows by limit, but a
        // request is sent only when the adapter already holds at least limit (10) items and both
        // query and user exist; with 7 items, offset still becomes 10 and nothing is requested.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {

                offset += limit;
                if (mSearchProductListRecycleAdapter.getItemCount() >= limit) {
                    if(searchQuery!=null && user != null){
                        performProductListForSearchRequest(searchQuery, offset, limit,  user.getDeliverySequence(),user.getCustomerNumber(), false);


                    }
                }

            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The adapter starts with an empty list; setUpUI fills it from the initial response.
        mSearchProductListRecycleAdapter = new QRSearchProductListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mSearchProductListRecycleAdapter);
    }

    /**
     * Without a network connection, no request is sent: the refresh spinner is stopped and a
     * warning dialog is shown. Otherwise the result arrives later in
     * showProductListForSearchResponse.
     */
    public void performProductListForSearchRequest(String searchQuery, int offset,
                                                    int limit, String deliverySequence, String customerNumber, boolean isRefresh) {
        // The cast relies on presenter being the ProductPresenterImpl from initializePresenter, so
        // initializePresenter must have run before any request.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((ProductPresenter) presenter).getProductListForSearch(searchQuery, offset, limit, deliverySequence,customerNumber, isRefresh);

        } else {
            setSwipeLayoutLoading();
            showAlertDialog(false, "Warning","No internet connection was found",null);
        }
    }

    @Override
    public void showProductListForSearchResponse(ProductListForSearchResponse productListForSearchResponse) {
        //hiding swipe refresh progress view
        setSwipeLayoutLoading();

        // The spinner is stopped first, so a response that arrives after the fragment was detached
        // or hidden still clears it before being dropped.
        if (isAdded() && isVisible()) {
            if (productListForSearchResponse.isSuccess()) {
                // An empty page that comes after results have been shown is ignored without a
                // message, so running off the end of the list stays quiet.
                if (productListForSearchResponse.isItemsEmpty()){
                    if(!isDataAvailable){

                        showAlertDialog(true, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }else{
                    isDataAvailable = true;
                    // Hands this page's items to the adapter with the same second argument, 0,
                    // that setUpUI uses for the initial items.
                    mSearchProductListRecycleAdapter.updateData(productListForSearchResponse.getItems(), 0);
                }
            } else if (productListForSearchResponse.isTokenExpired()) {
                // An expired token is passed to the application, which clears the stored session
                // data.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (productListForSearchResponse.isAPIError() && productListForSearchResponse.getModelState() != null) {
                // Only the first info message of the model state is shown; without a model state,
                // the response's general message is shown instead.
                showTopSnackBar(productListForSearchResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(productListForSearchResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showMessage(String string) {
        //nothing
    }

    @Override
    public void showCatalogResponse(CatalogResponse catalogResponse) {
//nothing
    }

    @Override
    public void showFeaturedItemResponse(FeaturedItemResponse featuredItemResponse) {
        //nothing
    }

    @Override
    public void showProductListForCatalogResponse(ProductListForCatalogResponse productListForCatalogResponse) {
        //nothing
    }


    @Override
    public void showLogoutUserResponse(LogoutUserResponse logoutUserResponse) {


    }

    /**
     * Shows a progress view and asks the presenter for one product by code; the answer arrives in
     * showProductByCodeFeaturedItemsResponse, which hides the progress view again.
     */
    public void performProductByCodeFeaturedItemsRequest(String productCode, String sequence, String customerNo, String isFeatured, String email) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((ProductPresenter) presenter).getProductByCodeFeaturedItems(productCode, sequence, customerNo,isFeatured,email);

        } else {
            showAlertDialog(false, "Warning","No internet connection was found",null);
        }
    }

    @Override
    public void showProductByCodeFeaturedItemsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        // The progress view is hidden before the visibility check, so it does not stay on screen
        // if the fragment has gone.
        setLoading(false, null);

        if (isAdded() && isVisible()) {

            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                // MainActivity maps the successful response to an Item, which then opens the
                // product detail screen.
                goToProductListFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse));

            } else if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null) {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }

    }

    @Override
    public void showProductByBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        //nothing
    }

    @Override
    public void showProductDetailByProductCodeResponse(ProductDetailByProductCodeResponse productDetailByProductCodeResponse) {
        //nothing
    }

    private void goToProductListFragment(Item item) {

        // When the application holds a breadcrumb fragment, the detail screen replaces a child
        // inside that fragment's parent container; otherwise the activity adds it directly. Both
        // paths pass the same newInstance flags and tag.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            new ProductDetailVariantFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailVariantFragment.newInstance(item, true, false), true, ProductDetailVariantFragment.getTAG());

        } else {
            new ProductDetailVariantFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantFragment.newInstance(item, true, false), ProductDetailVariantFragment.getTAG());
        }
    }

    private void setSwipeLayoutLoading() {
        // Returns without effect when the layout is not bound; otherwise it only turns off a
        // refresh indicator that is running.
        if (mSwipeRefreshLayout == null) return;

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {

        }
    }

    public void goBack() {

        getParentFragmentManager().popBackStack();
    }

    /**
     * Clears input focus from the search view, and does nothing while that field is null.
     */
    public void clearSearchFocus(){
        if (searchView != null) {
            searchView.clearFocus();
        }
    }
    /**
     * Fixed tag, used in onCreate for tracking and kept independent of the runtime class name in
     * TAG.
     */
    public static String getTAG() {
        return "QRSearchResultFragment";
    }

}
