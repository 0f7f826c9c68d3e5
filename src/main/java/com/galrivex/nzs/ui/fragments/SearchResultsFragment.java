/*
 * Shows paged product search results for one query in a swipe-to-refresh list that loads more rows
 * as the user scrolls. The query comes either from the fragment arguments or from a SearchView
 * placed in the toolbar. Each new query or refresh resets offset, flags, scroll listener and
 * adapter, then asks the presenter for the first page. The presenter answers through the
 * ProductView callbacks, and showProductListForSearchResponse switches between the list and an
 * empty or error image using emptyFeed and isDataAvailable. A second path looks up a product by
 * code, shows a blocking loader, and on success opens a product detail fragment.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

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
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenterImpl;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.SearchProductListRecycleAdapter;
import com.galrivex.nzs.ui.utils.EndlessRecyclerOnScrollListener;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;

public class SearchResultsFragment extends BaseFragment implements ProductView {

  /**
   * Set in onCreateView and cleared in onDestroyView, so other code can reach this fragment only
   * while its view exists; null otherwise.
   */
  public static SearchResultsFragment searchResultsFragment;
  /**
   * Key under which newInstance(String) stores the query; onCreate reads it back with the same
   * literal.
   */
  private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
  String TAG = getClass().getSimpleName();
  /**
   * Start position sent with each page request: 1 for a new query, then raised by limit per extra
   * page, so requests go 1, 11, 21 and so on.
   */
  int offset = 0;
  private final int limit = 10;
  protected Presenter presenter;
  private String searchQuery = null;
  /**
   * Becomes true once any page for the current query returned items; after that an empty page is
   * treated as the end of the results and shows no dialog.
   */
  private boolean isDataAvailable = false;
  /**
   * Stays true until the list shows items for the current query; only while it is true do empty or
   * failed results replace the list with an image.
   */
  private boolean emptyFeed = true;
  private SearchProductListRecycleAdapter mSearchProductListRecycleAdapter;
  private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
  /**
   * Assigned only in setUpUI from the activity; its delivery sequence and customer number go with
   * every search request, and while it is null, refresh and submit send nothing.
   */
  private UserForWebServiceCall user;

  private SearchView searchView;


  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.search_result_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.empty_feed)
  ImageView mEmptySearchResult;

  /**
   * Leaves searchQuery null, so the toolbar does not expand the search view or prefill a query.
   */
  public static SearchResultsFragment newInstance() {
    return new SearchResultsFragment();
  }

  public static SearchResultsFragment newInstance(String queryStr) {
    SearchResultsFragment fragment = new SearchResultsFragment();
    Bundle args = new Bundle();
    args.putString(BUNDLE_EXTRA, queryStr);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {

      // The activity's static reference can be null, in which case tracking is skipped.
      if (MainActivity.mainActivity != null) {
        MainActivity.mainActivity.setTracker(getTAG());

      }

      if (getArguments() != null) {
        searchQuery = getArguments().getString("BUNDLE_EXTRA");
      }
    } catch (Exception e) {
      Log.e(TAG, "onCreate: " + e.toString());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = null;
    try {
      // If inflation or binding throws, the error is logged and a null view is returned.
      view = inflater.inflate(R.layout.activity_search_result, container, false);
      ButterKnife.bind(this, view);
      searchResultsFragment = this;
    } catch (Exception e) {
      Log.e(TAG, "onCreateView: " + e.toString());
    }
    ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // A fragment that resumes while not added or not visible removes itself by popping the back
    // stack.
    if (!this.isAdded() || !this.isVisible()) {
      goBack();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The presenter exists only after initializePresenter, so each lifecycle hook forwards to it
    // only when it is set.
    if (presenter != null) {
      presenter.onStop();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (presenter != null) {
      presenter.onStart();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onDestroy();
    }
  }

  @Override
  public void onDestroyView() {

    searchResultsFragment = null;
    super.onDestroyView();
  }

  @Override
  protected void setUpUI() {
    try {
      initRecyclerView();
      // Starts from an empty list; clearing calls pass null with mode 1, while adding results
      // passes items with mode 0.
      endlessRecyclerOnScrollListener.reset(0, true);
      mSearchProductListRecycleAdapter.updateData(null, 1);
      user = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();

      int[] mColorArray = getResources().getIntArray(R.array.google_colors);

      mSwipeRefreshLayout.setColorSchemeColors(mColorArray);
      mSwipeRefreshLayout.setOnRefreshListener(
          new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
              // A refresh restarts the current query from the first page with both flags reset,
              // just like a new submit.
              offset = 1;
              emptyFeed = true;
              isDataAvailable = false;
              endlessRecyclerOnScrollListener.reset(0, true);
              mSearchProductListRecycleAdapter.updateData(null, 1);
              if (user != null) {
                performProductListForSearchRequest(searchQuery, offset, limit,
                    user.getDeliverySequence(), user.getCustomerNumber(), false);
              } else {
                // Without a user no request is made; a snack bar is shown instead.
                showTopSnackBar(
                    "Please check your account in order to fetching the data.",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
              }
            }
          }
      );
    }catch (Exception e){
      Log.e(TAG, "setUpUI: "+e.toString());
    }
  }

  @Override
  protected void setUpToolBar() {
    // Styles the toolbar's SearchView by looking up the platform's internal child views by their
    // framework id names and recoloring them.
    View customActionbar = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_home, null);
    searchView = customActionbar.findViewById(R.id.searchView);

    //Set Search Bar background color
    int searchBarId = getResources().getIdentifier("android:id/search_plate", null, null);
    ViewGroup searchBar = searchView.findViewById(searchBarId);
    searchBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));

    //change close icon to white
    int closeBtnId = getResources().getIdentifier("android:id/search_close_btn", null, null);
    ImageView closeBtnImage = searchView.findViewById(closeBtnId);
    closeBtnImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));

    //change search icon to white
    int searchBtnId = getResources().getIdentifier("android:id/search_button", null, null);
    ImageView searchBtnImage = searchView.findViewById(searchBtnId);
    searchBtnImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));

    //set query text color and hint color
    int searchEditId = getResources().getIdentifier("android:id/search_src_text", null, null);
    EditText queryEditText = searchView.findViewById(searchEditId);
    queryEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    queryEditText.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.ash));
    queryEditText.setFocusable(true);
    queryEditText.setCursorVisible(true);
    queryEditText.setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha);

    ImageView backImage = customActionbar.findViewById(R.id.imgVback);
    backImage.setImageResource(R.drawable.ic_back_arrow);

    mToolBar.addView(customActionbar);

    // The query listener is attached further down, so the submit triggered here does not reach it;
    // the first load comes from loadSearchResultData instead.
    if (searchQuery != null) {
      searchView.onActionViewExpanded();
      searchView.setQuery(searchQuery, true);
    }

    // user is assigned only in setUpUI, so this initial load runs only if setUpUI has already run
    // and found a user.
    if (user != null) {
      loadSearchResultData(searchQuery);
    }

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // A submit replaces searchQuery and clears the list before fetching page one; returning
        // false leaves the SearchView's own submit handling in place.
        if (user != null) {
          searchQuery = query;
          isDataAvailable = false;
          emptyFeed = true;
          offset = 1;
          setSwipeLayoutLoading(true);
          endlessRecyclerOnScrollListener.reset(0, true);
          mSearchProductListRecycleAdapter.updateData(null, 1);
          performProductListForSearchRequest(searchQuery, offset, limit, user.getDeliverySequence(), user.getCustomerNumber(), false);
        }
        return false;
      }

      @Override
      public boolean onQueryTextChange(String query) {
        return false;
      }
    });
    backImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The back arrow leaves the screen by popping the fragment back stack.
        getParentFragmentManager().popBackStack();
      }
    });

    // Zeroing the toolbar's padding and content insets lets the custom bar fill the full width.
    Toolbar parent = (Toolbar) customActionbar.getParent();
    parent.setPadding(0, 0, 0, 0);//for tab otherwise give space in tab
    parent.setContentInsetsAbsolute(0, 0);
  }

  /**
   * Unlike a submit, this does not clear emptyFeed or the adapter; it relies on setUpUI having
   * reset them, and user must be non-null.
   */
  private void loadSearchResultData(String query) {
    isDataAvailable = false;
    offset = 1;
    setSwipeLayoutLoading(true);
    performProductListForSearchRequest(query, offset, limit, user.getDeliverySequence(), user.getCustomerNumber(), false);
  }

  @Override
  public void initializePresenter() {
    // Must run before any perform method, since those cast presenter to ProductPresenter and call
    // it.
    ProductServiceImpl productService = new ProductServiceImpl(new NZSService());
    presenter = new ProductPresenterImpl(getLifecycleActivity(), productService, new AppScheduler());
    presenter.attachView(this);
    presenter.onCreate();
  }

  /**
   * isEmpty hides the list and shows the image, and isError picks the network error image over the
   * empty data image; nothing happens while the views are unbound.
   */
  private void toggleView(boolean isEmpty, boolean isError) {
    if (isEmpty && mEmptySearchResult != null && mRecyclerView != null) {
      mEmptySearchResult.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
      if (isError) {
        mEmptySearchResult.setImageResource(R.drawable.network_error_image);
      } else {
        mEmptySearchResult.setImageResource(R.drawable.empty_data_image);
      }
    } else if (mEmptySearchResult != null && mRecyclerView != null) {
      mEmptySearchResult.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
    }
  }

  //init recyclerview
  protected void initRecyclerView() {
    LinearLayoutManager mainLayoutManager = new LinearLayoutManager(getLifecycleActivity());
    mainLayoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(mainLayoutManager);
    mRecyclerView.setHasFixedSize(true);
    // The page number passed in is ignored; each load-more adds limit to offset, so offset 1
    // becomes 11, and it assumes user is set.
    endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mainLayoutManager) {
      @Override
      public void onLoadMore(int currentPage) {
        offset += limit;
        performProductListForSearchRequest(searchQuery, offset, limit, user.getDeliverySequence(), user.getCustomerNumber(), false);

      }
    };
    mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    mSearchProductListRecycleAdapter = new SearchProductListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());

    mRecyclerView.setAdapter(mSearchProductListRecycleAdapter);

  }


  //setup data request product list for search
  public void performProductListForSearchRequest(String searchText, int offset, int limit, String
      deliverySequence, String customerNumber, boolean isRefresh) {
    // When offline with nothing shown yet, the error image replaces the list and an alert is
    // shown.
    if (CommonUtils.getInstance().isNetworkConnected()) {

      ((ProductPresenter) presenter).getProductListForSearch(searchText, offset, limit, deliverySequence, customerNumber, isRefresh);
    } else {
      if (emptyFeed) {
        toggleView(true, true);
      }
      // The stop is delayed 100 ms so it runs after a start that setSwipeLayoutLoading(true) may
      // have posted; an immediate stop would find isRefreshing false and leave the later start
      // spinning.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          setSwipeLayoutLoading(false);
        }
      }, 100);
      showAlertDialog(false, "Warning", "No internet connection was found", null);
    }
  }

  //set view for product list for search view
  @Override
  public void showProductListForSearchResponse(ProductListForSearchResponse productListForSearchResponse) {
    // The spinner is stopped before the attachment check, so it also stops for a response that is
    // then dropped.
    setSwipeLayoutLoading(false);
    // A response that arrives after the fragment was removed or hidden is ignored.
    if (!this.isAdded() || !this.isVisible()) {
      return;
    }
    if (productListForSearchResponse.isSuccess()) {
      if (productListForSearchResponse.isItemsEmpty()) {
        // A later page that comes back empty just means there are no more results, so the dialog
        // appears only when the query found nothing at all.
        if (!isDataAvailable) {
          // set view for data null
          if (emptyFeed) {
            toggleView(true, false);
          }
          showAlertDialog(true, "Warning", getString(R.string.error_msg_no_items_found),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              });

        }
      } else {
        //hide error view
        emptyFeed = false;
        toggleView(false, false);

        isDataAvailable = true;
        //set data to recycler view
        mSearchProductListRecycleAdapter.updateData(productListForSearchResponse.getItems(), 0);
      }
    } else {
      // Failures show the error image only if nothing is listed yet, then either clear the session
      // on an expired token, show the first model state message, or show the response message.
      if (emptyFeed) {
        toggleView(true, true);
      }
      if (productListForSearchResponse.isTokenExpired()) {
        BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
      } else if (productListForSearchResponse.isAPIError() && productListForSearchResponse.getModelState() != null) {
        showTopSnackBar(productListForSearchResponse.getModelState().getInfo().get(0),
            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
      } else {
        showTopSnackBar(productListForSearchResponse.getMessage(),
            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
      }
    }
  }

  /**
   * Left empty; the by-code lookup reports through showProductByCodeFeaturedItemsResponse instead.
   */
  @Override
  public void showProductByBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

  }

  //setup data request product by barcode
  public void performProductByCodeFeaturedItemsRequest(String productCode, String sequence, String customerNo,
      String isFeatured, String email) {
    if (CommonUtils.getInstance().isNetworkConnected()) {
      // Uses the blocking loader with a message rather than the swipe spinner.
      setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
      ((ProductPresenter) presenter).getProductByCodeFeaturedItems(productCode, sequence, customerNo, isFeatured, email);
    } else {
      showAlertDialog(false, "Warning", "No internet connection was found", null);
    }
  }

  // set view for product by code featured items view
  @Override
  public void showProductByCodeFeaturedItemsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
    setLoading(false, null);
    if (!this.isAdded() || !this.isVisible()) {
      return;
    }
    if (productByCodeFeaturedItemsResponse.isSuccess()) {

      // The activity turns the response into an Item, which opens a detail fragment on top of this
      // one.
      goToProductListFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse));
    } else {
      if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
        BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
      } else {
        if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null) {
          showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0),
              ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
          showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(),
              ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
      }

    }
  }

  private void goToProductListFragment(Item item) {
    ProductDetailVariantFragment productDetailFragment = null;
    productDetailFragment = ProductDetailVariantFragment.newInstance(item, false, false);
    ((MainActivity) getLifecycleActivity()).addFragment(productDetailFragment, ProductDetailVariantFragment.getTAG());
  }

  /**
   * Starting is posted to the view's queue, while stopping happens at once and only if a refresh
   * is showing; nothing happens while the layout is unbound.
   */
  private void setSwipeLayoutLoading(boolean isLoading) {
    if (mSwipeRefreshLayout == null) {
      return;
    }

    if (isLoading) {
      mSwipeRefreshLayout.post(new Runnable() {
        @Override
        public void run() {
          mSwipeRefreshLayout.setRefreshing(true);
        }
      });
    } else {
      if (mSwipeRefreshLayout.isRefreshing()) {
        mSwipeRefreshLayout.setRefreshing(false);
      }
    }
  }

  /**
   * The remaining ProductView callbacks are left empty because this screen makes no such requests.
   */
  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showProductDetailByProductCodeResponse(ProductDetailByProductCodeResponse
      productDetailByProductCodeResponse) {

  }

  @Override
  public void showFeaturedItemResponse(FeaturedItemResponse featuredItemResponse) {

  }

  @Override
  public void showProductListForCatalogResponse(ProductListForCatalogResponse
      productListForCatalogResponse) {

  }

  @Override
  public void showCatalogResponse(CatalogResponse catalogResponse) {

  }

  @Override
  public void showLogoutUserResponse(LogoutUserResponse logoutUserResponse) {

  }

  public void goBack() {
    getParentFragmentManager().popBackStack();
  }

  /**
   * Drops focus from the search view once the toolbar has created it; before that it does nothing.
   */
  public void clearSearchFocus() {
    if (searchView != null) {
      searchView.clearFocus();
    }
  }

  /**
   * Fixed name used for tracking in onCreate.
   */
  public static String getTAG() {
    return "SearchResultsFragment";
  }
}
