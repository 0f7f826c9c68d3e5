/*
 * Shows the application-wide cart with server prices, a subtotal, 15% GST and a total, and offers
 * branch pickup (branch spinner plus date) or courier delivery (freight fetched from the server).
 * setUpUI calls loadCartData, which sends the cart's product codes through the order presenter;
 * showMultipleProductDetailsByProductCodesResponse then merges prices into productCart via
 * convertToItem and calculateTotal, and calculateTotalPrice either requests courier charges or
 * writes the totals. Branch lists or nearest locations fill the spinner, and choosing a branch
 * requests stock details that addStockDetailsToItem merges into the items. Checkout builds an
 * OrderDetailCheckout from the shared fields (productCart, branchList, mSubTotalValue,
 * mCourierCharges). The order either goes to CheckoutUserDetailFragment or is saved as JSON before
 * sign-up, and a saved order can trigger checkout again 800 ms after the next details response.
 */
package com.galrivex.nzs.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.domain.ProductServiceImpl;
import com.galrivex.nzs.dto.BranchList;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.MultiProductDetails;
import com.galrivex.nzs.dto.NearestLocation;
import com.galrivex.nzs.dto.OrderDetailCheckout;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.NearestLocationsRequest;
import com.galrivex.nzs.model.entities.response.BranchListResponse;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.MultipleProductDetailsByProductCodesResponse;
import com.galrivex.nzs.model.entities.response.NearestLocationsResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.ProductListForCatalogResponse;
import com.galrivex.nzs.model.entities.response.ProductListForSearchResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.CartProductListRecycleAdapter;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/***
 * Cart fragment shows the cart items with their totals, the pickup or courier options
 * and starts the checkout.
 */
public class CartFragment extends BaseFragment implements OrderView, ProductView,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Static handle to the instance whose view is alive. It is assigned in onCreateView and set
     * back to null in onDestroyView, so outside callers see null whenever no view exists.
     * setUpToolBar passes it to the activity's search bar setup.
     */
    public static CartFragment cartFragment;
    /**
     * Request code checked in onActivityResult. A RESULT_OK reply with this code requests nearest
     * locations using the coordinates already stored in nearestLocationsRequest.
     */
    private static final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * Request code for the runtime location permission request made in startLocationUpdates.
     * onRequestPermissionsResult acts only on replies carrying this code.
     */
    private static final int LOCATION_REQUEST_CODE = 102;
    /**
     * Request code for the app-details settings screen opened from grantPermissionAlertDialog. On
     * return, onActivityResult checks the permissions again and calls initializeLocation if either
     * one is now granted.
     */
    private static final int LOCATION_PERMISSION_GRANTED = 103;

    /**
     * Holds the item list and the totals. loadCartData, calculateTotalPrice and clearCartItems
     * flip it against shopNowContainerLayout, so the cart and the empty-cart prompt are shown in
     * turn.
     */
    @BindView(R.id.main_container)
    LinearLayout mainContainerLayout;
    @BindView(R.id.container_btn_shop_now)
    LinearLayout shopNowContainerLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_check_out)
    Button checkOut;
    @BindView(R.id.txt_sub_total)
    TextView subTotal;
    @BindView(R.id.txt_sub_total_value)
    TextView subTotalValue;
    @BindView(R.id.txt_total_GST)
    TextView totalGST;
    @BindView(R.id.txt_total_GST_value)
    TextView totalGSTValue;
    @BindView(R.id.txt_total)
    TextView total;
    @BindView(R.id.txt_total_value)
    TextView totalValue;
    @BindView(R.id.txt_no_items)
    TextView noItemsFound;

    /**
     * Branch spinner row. It is hidden in courier mode and for internal flags "2" and "3", and
     * performSelectPickup shows it again only for other flags.
     */
    @BindView(R.id.container_select_branch)
    RelativeLayout selectBranchLayout;
    /**
     * Freight row. Besides showing the charge, its visibility tells performSelectPickup whether a
     * total that includes courier charges is on screen and must be recomputed.
     */
    @BindView(R.id.container_courier_charges)
    RelativeLayout mainContainerCrChargesLayout;
    @BindView(R.id.txt_cr_city)
    TextView mCrCity;
    @BindView(R.id.txt_cr_charges_value)
    TextView mCrCharges;
    @BindView(R.id.cr_charges_seperator)
    View mCrSeperator;
    @BindView(R.id.container_btn_checkout)
    LinearLayout containerBtnCheckout;
    @BindView(R.id.container_btn_guest_checkout)
    LinearLayout containerBtnGuestCheckout;
    @BindView(R.id.basic_detail_container)
    RelativeLayout basicDetailContainer;
    @BindView(R.id.btn_clear_cart)
    ImageButton clearCart;

    /**
     * Branch spinner. Position 0 always holds the title text, so position p maps to branchList
     * index p - 1 in both the selection handler and setCheckoutOrderDetail.
     */
    @BindView(R.id.spSelectNearestBranch)
    Spinner selectNearestBranch;
    /**
     * getSelectedDeliveryOption reads the text of the checked button in this group, and that text
     * becomes the order's delivery type.
     */
    @BindView(R.id.radioPickup)
    RadioGroup radioButtonGrp;
    @BindView(R.id.container_date_picker)
    LinearLayout containerDatePicker;
    /**
     * Pickup date shown as day/two-digit month/year by the date picker. clearCartItems empties it,
     * and showLocationsResponse refills it from the date saved on the application object.
     */
    @BindView(R.id.txt_date)
    EditText pickUpDate;

    @BindView(R.id.radio_pickup)
    RadioButton pickUp;
    @BindView(R.id.radio_courier)
    RadioButton courier;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Presenter for product requests, while the inherited presenter field serves order requests.
     * Both are created in initializePresenter, which is why the lifecycle methods test this one
     * for null.
     */
    protected Presenter mProductViewPresenter;

    private CartProductListRecycleAdapter mCartProductListRecycleAdapter;
    /**
     * Cart items rebuilt by convertToItem from the application-level cart entries that matched a
     * returned product. It stays null until the first successful details response, and the
     * spinner, quantity and stock methods iterate it.
     */
    private ArrayList<Item> productCart;
    /**
     * Holds either BranchList objects from getLocations or NearestLocation objects from
     * getNearestLocations. isCheckNearestBranch decides which cast the spinner handler applies,
     * while setCheckoutOrderDetail tests the element type with instanceof.
     */
    private List<?> branchList;
    /**
     * Taken from MainActivity in onCreateView. Its internal flag picks the visible controls, the
     * checkout path, and whether the branch list or the stock room is requested after pricing.
     */
    private UserForWebServiceCall user;
    private SharedPreferences preferences;

    /**
     * Copied from the user in setUpUI together with customerNo. Both are sent with the
     * product-details and courier-charge requests and placed on the checkout order.
     */
    private String sequence;
    private String customerNo;
    /**
     * Code of the branch chosen in the spinner. It is sent with the stock request and stored as
     * the order's location id.
     */
    private String branchCode;
    /**
     * Empty string when the user has no email, so the stock request never carries a null email
     * from this path.
     */
    private String email;
    /**
     * Set only when a freight cost other than "0" arrives. setCheckoutOrderDetail copies it only
     * when it is non-null.
     */
    private String mCourierCity;

    /**
     * Fused location client created in onCreate and used by checkLocationServicesStatus to read
     * the last known location.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Carries latitude and longitude as strings. Each location callback replaces it with a new
     * object, and onActivityResult and performRequestGetNearestLocationsList read it.
     */
    private NearestLocationsRequest nearestLocationsRequest;
    /**
     * Last spinner position already handled, so a repeated selection event for the same position
     * does nothing. setNearestBranchListSpinner resets it to 0 whenever a new adapter is set.
     */
    private int mSelectedNearestBranchSpinnerLastPosition = 0;

    /**
     * Sum of price times quantity before tax and freight, stored by calculateTotalPrice. It is the
     * base for the courier request, for the freight-inclusive total and for the order's payment
     * and order values.
     */
    private double mSubTotalValue = 0.0;
    /**
     * Freight for the current courier quote. Zero means none, which makes calculateTotalPrice with
     * a flag other than 1 choose the total without courier.
     */
    private double mCourierCharges = 0.0;
    /**
     * True in pickup mode and false in courier mode, exposed through isPickupSelect. onDestroyView
     * resets it to true.
     */
    private boolean isPickSelected = true;
    /**
     * True while a pull-to-refresh load is in flight. It is cleared when the details response
     * arrives, when the cart is empty and when the device is offline. A second pull while it is
     * set only stops the spinner.
     */
    private boolean flagFullToRefreshCall;
    /**
     * False means branchList holds BranchList items; showNearestLocationsResponse sets it to true
     * once NearestLocation items are stored. Refresh and onDestroyView set it back to false.
     */
    private boolean isCheckNearestBranch = false;
    /**
     * Set when the user taps either delivery radio button. It is cleared on refresh and in
     * onDestroyView, and other classes read and write it through the accessors at the end of the
     * class.
     */
    private boolean isSelectPickupOrCourier = false;
    /**
     * Set by calculateTotalPriceWithoutCourier and, together with isSetTotalWithCurier, by
     * calculateTotalPriceWithCourier. The delayed auto-checkout reads both flags to decide whether
     * totals are ready, then clears them on every path.
     */
    private boolean isSetTotalWithoutCurier = false;
    private boolean isSetTotalWithCurier = false;

    // Google client to interact with Google API
    private GoogleApiClient mGoogleApiClient;

    /* data members */
    private LocationRequest mLocationRequest;
    /**
     * SKU remembered between performProductByCodeFeaturedItemsRequest and its response, where it
     * is attached to the mapped item and then reset to empty.
     */
    private String mSku = "";
    /*Tag to debug class*/
    final String TAG = getClass().getSimpleName();
    /**
     * Fixed tag used for activity tracking and as the fragment tag. TAG below instead comes from
     * getSimpleName at runtime.
     */
    public static String getTAG() {
        return "CartFragment";
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * The location client only needs a context, so it is created here, before any view exists. The
     * tracker call runs only if the activity's static instance is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
        //Set Fragment name and current date for tracking
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
    }

    /**
     * The whole setup sits in a try block: any exception is logged and whatever view was inflated
     * so far, possibly null, is returned. ButterKnife.bind must run before any bound view is
     * touched. The preferences file named after the package is the same one that
     * saveOrderDetailsToSharedPreferences writes and the delayed auto-checkout clears.
     */
    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = null;
        try {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_cart, container, false);
            Log.d(TAG, "onCreateView");
            // Builds the API client only on first call. Once it connects, onConnected starts the
            // location lookup.
            buildGoogleApiClient();
            createLocationObj();
            ButterKnife.bind(this, rootView);
            cartFragment = this;
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity()
                    .getPackageName(), Context.MODE_PRIVATE);
            if (mProductViewPresenter != null) {
                mProductViewPresenter.onCreate();
            }
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            // The user read here is used by setUpUI and later by the checkout, pickup and response
            // handlers without further null checks.
            user = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return rootView;
    }
    // Create an instance of Google API Client. Required for location services
    public void buildGoogleApiClient() {
        // Registers this fragment for both connection callbacks, so onConnected,
        // onConnectionSuspended and onConnectionFailed below receive the client's events.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getLifecycleActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }
    // Create location object
    private void createLocationObj() {
        // Create the LocationRequest object
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000)        // 10 seconds, in milliseconds
                .setFastestInterval(5 * 1000); // 5 second, in milliseconds
    }

    /**
     * Forwards stop to the product presenter. The null check covers the case where
     * initializePresenter has not run yet.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mProductViewPresenter != null) {
            mProductViewPresenter.onStop();
        }
    }

    /**
     * Forwards start to the product presenter, guarded for the same reason as onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mProductViewPresenter != null) {
            mProductViewPresenter.onStart();
        }
    }

    /**
     * Creates two presenters, each with its own service and scheduler. The order presenter goes
     * into the inherited field and is cast to OrderPresenter at call sites; the product presenter
     * is cast to ProductPresenter.
     */
    @Override
    public void initializePresenter() {
        OrderServiceImpl orderService = new OrderServiceImpl(new NZSService());
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();

        ProductServiceImpl mProductService = new ProductServiceImpl(new NZSService());
        mProductViewPresenter = new ProductPresenterImpl(getLifecycleActivity(), mProductService, new AppScheduler());
        mProductViewPresenter.attachView(this);
        mProductViewPresenter.onCreate();

    }

    /**
     * Order matters here: the recycler adapter must exist before updateData and loadCartData use
     * it, and the user fields must be set before loadCartData sends sequence and customerNo.
     */
    @Override
    protected void setUpUI() {
        setUpFonts();
        initRecyclerView();
        // Picks the spinner background drawable by API level. Only levels above KitKat get
        // bg_spinner.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            selectNearestBranch.setBackgroundResource(R.drawable.bg_spinner);
        } else {
            selectNearestBranch.setBackgroundResource(R.drawable.bg_edit_text);
        }

        if (user != null) {
            sequence = user.getDeliverySequence();
            customerNo = user.getCustomerNumber();
            email = user.getEmail() == null ? "" : user.getEmail();
            setUpUserRelatedUIChanges(user.getInternalFlag());
        }

        // Resets the adapter before loading, so the list is refilled only from fresh server prices
        // in convertToItem.
        mCartProductListRecycleAdapter.updateData(null, 1);
        mCartProductListRecycleAdapter.updateSubTotal();
        loadCartData();

        int[] rainbow = getResources().getIntArray(R.array.google_colors);
        mSwipeRefreshLayout.setColorSchemeColors(rainbow);

        // When the courier radio is already checked at setup, the pickup-only rows are hidden and
        // the pickup flag is cleared. No charge request is sent from here.
        if (courier.isChecked()) {
            isPickSelected = false;
            if (selectBranchLayout.getVisibility() == View.VISIBLE) {
                selectBranchLayout.setVisibility(View.GONE);
            }
            if (containerDatePicker.getVisibility() == View.VISIBLE) {
                containerDatePicker.setVisibility(View.GONE);
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only one refresh load runs at a time. The flag is set before the load, and the
                // response or an early exit clears it.
                if (!flagFullToRefreshCall) {
                    flagFullToRefreshCall = true;
                    isSelectPickupOrCourier = false;
                    isCheckNearestBranch = false;
                    mCartProductListRecycleAdapter.updateSubTotal();
                    mCartProductListRecycleAdapter.updateData(null, 1);
                    loadCartData();
                } else {
                    setSwipeLayoutLoading();
                }
            }
        });
    }

    /**
     * Vertical list with auto-measure, variable size and nested scrolling off, so the list is
     * measured to its content.
     */
    protected void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Starts with an empty list. Real items arrive through updateData in convertToItem and
        // addStockDetailsToItem.
        mCartProductListRecycleAdapter = new CartProductListRecycleAdapter(getLifecycleActivity(),
                new ArrayList<Item>());
        mRecyclerView.setAdapter(mCartProductListRecycleAdapter);
    }

    /**
     * If the location permissions are granted, gets the last known location of the device
     * and requests the nearest branches for it.
     */
    private void checkLocationServicesStatus(){
        // A fresh request object is created even when no permission is granted, which
        // performRequestGetNearestLocationsList checks for null.
        nearestLocationsRequest = new NearestLocationsRequest();

        // This path needs fine or coarse permission; with neither granted nothing is
        // requested. The button handler checks that at least one is granted.
        if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // The success listener is tied to the activity's lifecycle. A null last location ends
            // the flow silently, with no request and no message.
            mFusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(getLifecycleActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                String longitude = String.valueOf(location.getLongitude());
                                String latitude = String.valueOf(location.getLatitude());
                                nearestLocationsRequest.setLongitude(longitude);
                                nearestLocationsRequest.setLatitude(latitude);
                                performRequestGetNearestLocationsList(nearestLocationsRequest.getLatitude(),
                                        nearestLocationsRequest.getLongitude());
                            }
                        }
                    });
        }
    }

    /**
     * Removes the item only from the local productCart, not from the application-level cart. When
     * the list becomes empty, the empty-cart view is shown through clearCartItems(false).
     */
    public void removeItemFromList(Item item) {
        if (productCart != null && productCart.size() > 0)
            productCart.remove(item);
        if (productCart.size() == 0) {
            clearCartItems(false);
        }
    }

    /**
     * Inflates a custom toolbar layout into the inherited mToolBar. The back icon toggles the
     * navigation drawer instead of navigating back.
     */
    @Override
    protected void setUpToolBar() {
        View toolBar = getLifecycleActivity().getLayoutInflater().inflate(
                R.layout.custom_actionbar_home, null);
        SearchView searchView = toolBar.findViewById(R.id.searchView);
        TextView txtTitle = toolBar.findViewById(R.id.title);
        mToolBar.addView(toolBar);
        //Click from nav bar
        toolBar.findViewById(R.id.imgVback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getLifecycleActivity()).toggleNavigationDrawer();
            }
        });

        txtTitle.setText(R.string.bottom_bar_cart);
        // The inflated view's parent is the Toolbar. Its padding and content insets are zeroed so
        // the custom bar fills the full width.
        Toolbar parent = (Toolbar) toolBar.getParent();
        parent.setPadding(0, 0, 0, 0);//for tab otherwise give space in tab
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, cartFragment);
    }

    /**
     * Registers this fragment as the breadcrumb parent, which performCheckout later uses to find
     * its container. Courier mode is reapplied to the rows before super.onResume.
     */
    @Override
    public void onResume() {
        // Save Parent Fragment
        BaseApplication.getBaseApplication().setParenTFragmentForBreadCrumb(this);
        if (courier.isChecked()) {
            isPickSelected = false;
            if (selectBranchLayout.getVisibility() == View.VISIBLE) {
                selectBranchLayout.setVisibility(View.GONE);
            }
            if (containerDatePicker.getVisibility() == View.VISIBLE) {
                containerDatePicker.setVisibility(View.GONE);
            }
        }

        super.onResume();
    }

    /**
     * Performs the same adapter reset and reload as pull-to-refresh, but leaves the refresh and
     * selection flags untouched.
     */
    public void refreshCartView() {
        mCartProductListRecycleAdapter.updateSubTotal();
        mCartProductListRecycleAdapter.updateData(null, 1);
        loadCartData();
    }

    /**
     * Decides between the empty-cart prompt and a server price lookup for every product code in
     * the application-level cart.
     */
    private void loadCartData() {
        // Stops any running refresh spinner at once instead of waiting for the response.
        setSwipeLayoutLoading();

        if (BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty()) {
            if (mainContainerLayout.getVisibility() == View.VISIBLE) {
                mainContainerLayout.setVisibility(View.GONE);
            }
            if (shopNowContainerLayout.getVisibility() == View.GONE) {
                shopNowContainerLayout.setVisibility(View.VISIBLE);
                noItemsFound.setText(R.string.no_items_in_cart);
            }
            flagFullToRefreshCall = false;
        } else if (!BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty()) {
            ArrayList<String> productCode = new ArrayList<>();

            if (mainContainerLayout.getVisibility() == View.GONE) {
                mainContainerLayout.setVisibility(View.VISIBLE);
            }
            if (shopNowContainerLayout.getVisibility() == View.VISIBLE) {
                shopNowContainerLayout.setVisibility(View.GONE);
            }

            mCartProductListRecycleAdapter.updateSubTotal();

            // Collects codes in cart order using getSelectedCodeOvr, the same key convertToItem
            // matches against the returned details.
            for (int i = 0; i < BaseApplication.getBaseApplication().getAllCartProductItems().size(); i++) {
                productCode.add(BaseApplication.getBaseApplication().getAllCartProductItems().get(i).getSelectedCodeOvr());
            }
            performMultipleProductDetailsByProductCodesRequest(productCode, sequence, customerNo);
        } else {
            if (mainContainerLayout.getVisibility() == View.VISIBLE) {
                mainContainerLayout.setVisibility(View.GONE);
            }
            if (shopNowContainerLayout.getVisibility() == View.GONE) {
                shopNowContainerLayout.setVisibility(View.VISIBLE);
                noItemsFound.setText(R.string.no_items_in_cart);
            }
            flagFullToRefreshCall = false;
        }
    }

    /**
     * With flag 1 the subtotal is fresh from calculateTotal: the views are switched to the cart,
     * and the method either requests courier charges or writes totals without freight. Any other
     * flag recomputes offline from the stored mCourierCharges, as performSelectPickup does with 0
     * after zeroing charges. The subtotal is stored and displayed in both cases.
     */
    public void calculateTotalPrice(double subTotal, int flag) {
        mSubTotalValue = subTotal;
        subTotalValue.setText(getLifecycleActivity().getResources().getString
                (R.string.dollar_sign) + String.format("%.2f", subTotal));

        if (flag == 1) {
            if (mainContainerLayout.getVisibility() == View.GONE) {
                mainContainerLayout.setVisibility(View.VISIBLE);
            }
            if (shopNowContainerLayout.getVisibility() == View.VISIBLE) {
                shopNowContainerLayout.setVisibility(View.GONE);
            }

            // A zero subtotal alone does not show the empty prompt. The application-level cart
            // must be empty as well.
            if (subTotal == 0.0 && BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty()) {
                if (mainContainerLayout.getVisibility() == View.VISIBLE) {
                    mainContainerLayout.setVisibility(View.GONE);
                }
                if (shopNowContainerLayout.getVisibility() == View.GONE) {
                    shopNowContainerLayout.setVisibility(View.VISIBLE);
                    noItemsFound.setText(R.string.no_items_in_cart);
                }
            } else {
                // In courier mode the totals are written later by setCourierCharges, once the
                // freight quote arrives.
                if (courier.isChecked()) {
                    performRequestGetCourierCharges();
                } else {
                    calculateTotalPriceWithoutCourier(subTotal);
                }
            }
        } else {
            if(mCourierCharges == 0){
                calculateTotalPriceWithoutCourier(subTotal);
            }else{
                calculateTotalPriceWithCourier(mCourierCharges);
            }
        }
    }

    /**
     * Example: subtotal 100 gives GST "15.0", which is parsed back to 15.0 and added, so the total
     * is 115.0 before formatting. Setting the flag lets the delayed auto-checkout see that totals
     * exist.
     */
    public void calculateTotalPriceWithoutCourier(double subTotal) {
        totalGSTValue.setText(getLifecycleActivity().getResources()
                .getString(R.string.dollar_sign).
                        concat(CommonUtils.getInstance().getPriceWithTwoDecimal(getTotalGST(subTotal))));

        totalValue.setText(getLifecycleActivity().getResources()
                .getString(R.string.dollar_sign).concat(CommonUtils.getInstance()
                        .getPriceWithTwoDecimal(getTotal(subTotal,Double.parseDouble(getTotalGST(subTotal))))));

        isSetTotalWithoutCurier = true;
    }

    /**
     * The freight is added to the stored subtotal before tax, so it is taxed too. Example:
     * subtotal 100 and freight 10 give 110 taxable, GST 16.5 and total 126.5. mSubTotalValue
     * itself stays 100.
     */
    public void calculateTotalPriceWithCourier(double mCourierCharges){
        double subTotal = mCourierCharges + mSubTotalValue;
        totalGSTValue.setText(getLifecycleActivity().getResources()
                .getString(R.string.dollar_sign).
                        concat(CommonUtils.getInstance().getPriceWithTwoDecimal(getTotalGST(subTotal))));

        totalValue.setText(getLifecycleActivity().getResources()
                .getString(R.string.dollar_sign).concat(CommonUtils.getInstance()
                        .getPriceWithTwoDecimal(getTotal(subTotal,Double.parseDouble(getTotalGST(subTotal))))));
        isSetTotalWithCurier = true;
    }

    /**
     * Clear-cart confirmation. The positive action resets the screen first and then empties the
     * application-level cart; cancel only dismisses.
     */
    @OnClick(R.id.btn_clear_cart)
    public void onBtnOrderClick(View view) {
        showAlertDialog(true, null,
                getString(R.string.remove_all_cart_items), getString(R.string.remove_all), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearCartItems(false);
                        BaseApplication.getBaseApplication().clearAllCartItems();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Internal flag "2" first asks for a user code, then confirms the name, and checks out with
     * that name. Flag "3" checks out at once. Other users in pickup mode must pick a branch. If
     * the spinner has no selected item, nothing happens.
     */
    @OnClick(R.id.btn_check_out)
    public void onBtnStockClick(View view) {

        if (user.getInternalFlag().equals("2")
                || user.getInternalFlag().equals("3")) {
            if (user.getInternalFlag().equals("2")) {
                enterUserCodeDialog(0);
            } else {
                performCheckout(null);
            }
        } else {
            if (selectNearestBranch.getSelectedItem() != null) {
                // The title entry at position 0 is recognised by comparing its text with the
                // select_branch string.
                if (pickUp.isChecked() && selectNearestBranch.getSelectedItem().equals(getString(R.string.select_branch))) {
                    showTopSnackBar(getString(R.string.select_pick_up_branch), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                } else {
                    performCheckout(null);
                }
            }
        }
    }

    /**
     * Returns to the first tab through MainFragment's static instance, if it exists.
     */
    @OnClick(R.id.btn_continue_shopping)
    public void onClickGoToHome(View view) {
        if (MainFragment.mainFragment != null) {
            MainFragment.mainFragment.changeSelectedTab(0);
        }
    }

    /**
     * With location permission, the last known location is looked up and nearest branches are
     * requested. Without it, a dialog offers the app settings screen.
     */
    @OnClick(R.id.btn_look_for_nearest_branch)
    public void onLookForNearestBranchClick(View view) {
        if (isPermissionGranted()){
            checkLocationServicesStatus();
        }else {
            grantPermissionAlertDialog();
        }
    }

    /**
     * Creates an alert dialog for permission not granted by user
     */
    private void grantPermissionAlertDialog ( ) {

        // The dialog cannot be cancelled by touching outside; only its two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.gps_disabled));
        builder.setMessage(getResources().getString(R.string.msg_enable_location_permission));
        builder.setPositiveButton(
                getResources().getString(R.string.go_to_settings),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                        intent.setData(uri);
                        // Started for a result so onActivityResult can check the permissions again
                        // on return.
                        startActivityForResult(intent, LOCATION_PERMISSION_GRANTED);
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @OnClick(R.id.radio_pickup)
    public void onClickPickup(View view) {
        // Switches to pickup: freight is dropped, totals are recomputed and the branch and date
        // rows return where allowed.
        performSelectPickup();
    }

    @OnClick(R.id.radio_courier)
    public void onClickCourier (View view) {
        // The application-level courier flag changes before the list is redrawn, so rows rebuilt
        // by notifyDataSetChanged can read the new mode. Charges are then requested.
        isSelectPickupOrCourier = true;
        BaseApplication.getBaseApplication().setSelectCourier(true);
        mCartProductListRecycleAdapter.notifyDataSetChanged();
        performSelectCourier();
    }

    /**
     * This view and the three below all open the same date picker.
     */
    @OnClick(R.id.txt_pick_up_date)
    public void onSelectPickUpDate(View view) {
        setDatePicker();
    }

    @OnClick(R.id.txt_date)
    public void onSelectTxtPickUpDate(View view) {
        setDatePicker();
    }

    @OnClick(R.id.btn_con_pick_up_date)
    public void onSelectBtnConPickUpDate(View view) {
        setDatePicker();
    }

    @OnClick(R.id.btn_change_date)
    public void onSelectBtnPickUpDate(View view) {
        setDatePicker();
    }

    /**
     * Applies the same branch check as the non-internal path of onBtnStockClick before checkout.
     */
    @OnClick(R.id.btn_guest_checkout)
    public void onClickGuestCheckout(View view) {
        if (selectNearestBranch.getSelectedItem() != null) {
            if (pickUp.isChecked() && selectNearestBranch.getSelectedItem().equals(getString(R.string.select_branch))) {
                showTopSnackBar(getString(R.string.select_pick_up_branch), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
            } else {
                performCheckout(null);
            }
        }
    }


    /**
     * Saves the order as JSON before showing the sign-up dialog, so it can be restored and checked
     * out again after the next load. The branch name, date and courier choice kept on the
     * application object are restored by showLocationsResponse and the details response. Internal
     * flags "2" and "3" skip the branch check.
     */
    @OnClick(R.id.btn_login_checkout)
    public void onClickLoginAndCheckout(View view) {
        if (user.getInternalFlag().equals("2")
                || user.getInternalFlag().equals("3")) {
            saveOrderDetailsToSharedPreferences(setCheckoutOrderDetail(null));
            new SignUpDialogFragment().show(getLifecycleActivity().getSupportFragmentManager(), getLifecycleActivity().getString(R.string.signup_dialog_fragment));
            if (selectNearestBranch.getSelectedItem() != null) {
                BaseApplication.getBaseApplication().setGuestUserSelectedBranch(selectNearestBranch.getSelectedItem().toString());
            }
        } else {
            if (selectNearestBranch.getSelectedItem() != null) {
                if (pickUp.isChecked() && selectNearestBranch.getSelectedItem().equals(getString(R.string.select_branch))) {
                    showTopSnackBar(getString(R.string.select_pick_up_branch), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                } else {
                    saveOrderDetailsToSharedPreferences(setCheckoutOrderDetail(null));
                    new SignUpDialogFragment().show(getLifecycleActivity().getSupportFragmentManager(), getLifecycleActivity().getString(R.string.signup_dialog_fragment));
                    BaseApplication.getBaseApplication().setGuestUserSelectedBranch(selectNearestBranch.getSelectedItem().toString());
                    BaseApplication.getBaseApplication().setGuestUserSelectedDate(pickUpDate.getText().toString());
                    if (courier.isChecked()) {
                        BaseApplication.getBaseApplication().setSelectCourier(true);
                    }
                }
            }
        }
    }

    /**
     * Repeated events for the same position and the title position 0 do nothing. Example: entries
     * [title, A, B] and position 2 read branchList.get(1), which is B. The cast follows
     * isCheckNearestBranch. Each cart item gets B's name, and stock is requested for B's code.
     */
    public void selectNearestBranchSpinnerItemSelected(Spinner spinner, int position) {
        if (mSelectedNearestBranchSpinnerLastPosition != position) {
            mSelectedNearestBranchSpinnerLastPosition = position;
            if (position != 0) {
                String selectedItem;
                if (branchList != null && !branchList.isEmpty()) {
                    if (!isCheckNearestBranch) {
                        selectedItem = ((BranchList) branchList.get(position - 1)).getName();
                        branchCode = ((BranchList) branchList.get(position - 1)).getCode();
                    } else {
                        selectedItem = ((NearestLocation) branchList.get(position - 1)).getName();
                        branchCode = ((NearestLocation) branchList.get(position - 1)).getCode();
                    }

                    for (int i = 0; i < productCart.size(); i++) {
                        productCart.get(i).setBranchName(selectedItem);
                    }
                    performRequestGetStockDetails(branchCode);
                }
            }
        }
    }

    /**
     * Hides the pickup-only rows and requests a freight quote. The totals are updated when
     * showCourierChargesResponse arrives.
     */
    private void performSelectCourier() {
        isPickSelected = false;
        if (selectBranchLayout.getVisibility() == View.VISIBLE) {
            selectBranchLayout.setVisibility(View.GONE);
        }
        if (containerDatePicker.getVisibility() == View.VISIBLE) {
            containerDatePicker.setVisibility(View.GONE);
        }

        performRequestGetCourierCharges();
    }

    /**
     * mCourierCharges is zeroed first, so calculateTotalPrice with flag 0 takes the path without
     * courier. The recompute runs only while the freight row is visible, meaning a courier total
     * was shown. The branch and date rows reappear only for flags other than "2" and "3".
     */
    private void performSelectPickup() {
        mCourierCharges = 0.0;
        isPickSelected = true;
        isSelectPickupOrCourier = true;
        BaseApplication.getBaseApplication().setSelectCourier(false);
        if (mainContainerCrChargesLayout.getVisibility() == View.VISIBLE) {
            calculateTotalPrice(mSubTotalValue,0);
        }
        if (mainContainerCrChargesLayout.getVisibility() == View.VISIBLE) {
            mainContainerCrChargesLayout.setVisibility(View.GONE);
        }
        if (mCrSeperator.getVisibility() == View.VISIBLE) {
            mCrSeperator.setVisibility(View.GONE);
        }

        if (!user.getInternalFlag().equals("3") && !user.getInternalFlag().equals("2")) {
            if (containerDatePicker.getVisibility() == View.GONE) {
                containerDatePicker.setVisibility(View.VISIBLE);
            }
            if (selectBranchLayout.getVisibility() == View.GONE) {
                selectBranchLayout.setVisibility(View.VISIBLE);
            }
        }

        mCartProductListRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * When a breadcrumb parent is registered (onResume registers this fragment), its parent
     * container replaces its child fragment with the checkout screen. Otherwise MainActivity adds
     * the checkout screen. Either way it receives a freshly built order and the displayed total
     * text.
     */
    private void performCheckout(String userName) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new CheckoutUserDetailFragment();
            ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())).
                    replaceChildFragment(CheckoutUserDetailFragment.newInstance(setCheckoutOrderDetail(userName), totalValue.getText().toString()),
                            true, CheckoutUserDetailFragment.getTAG());
        } else {
            new CheckoutUserDetailFragment();
            ((MainActivity)getLifecycleActivity()).addFragment(CheckoutUserDetailFragment
                            .newInstance(setCheckoutOrderDetail(userName), totalValue.getText().toString()),
                    CheckoutUserDetailFragment.getTAG());
        }
    }

    /**
     * Sends every application-level cart code with the branch code and email. showStockResponse
     * merges the reply into productCart.
     */
    private void performRequestGetStockDetails(String branchCode) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ArrayList<String> productCode = new ArrayList<>();

            for (int i = 0; i < BaseApplication.getBaseApplication().getAllCartProductItems().size(); i++) {
                productCode.add(BaseApplication.getBaseApplication().getAllCartProductItems().get(i).getSelectedCodeOvr());
            }

            GetStockDetailRequest request = new GetStockDetailRequest();
            request.setBranchCode(branchCode);
            request.setItemCode(productCode);
            request.setEmail(email);
            ((OrderPresenter) presenter).getStockDetails(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);

        }
    }

    /**
     * Opens on today's date, and dates before now cannot be chosen. The day is unpadded and the
     * month is padded: day 5 with month index 2 gives "5/03/" followed by the year.
     */
    private void setDatePicker() {
        Calendar date = Calendar.getInstance();
        final int year = date.get(Calendar.YEAR);
        final int month = date.get(Calendar.MONTH);
        final int day = date.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getLifecycleActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                pickUpDate.setText(day + "/" + new DecimalFormat("00").format(month + 1) + "/" + year);
            }
        }, year, month, day);
        datePickerDialog.getDatePicker().setMinDate(date.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Resets the static handle and the mode flags, so a new view starts in pickup mode and the
     * spinner handler reads branchList as BranchList items.
     */
    @Override
    public void onDestroyView() {
        cartFragment = null;
        isCheckNearestBranch = false;
        isPickSelected = true;
        isSelectPickupOrCourier = false;
        super.onDestroyView();
    }


    /**
     * Location updates are removed and the client disconnected only if it is connected at this
     * point.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // Stop location updates to save battery , Disconnecting the client invalidates it.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Dismisses the inherited dialog after pausing so it does not outlive the visible screen.
     */
    @Override
    public void onPause() {
        // dismiss the alert dialog
        super.onPause();
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
    }

    /**
     * The settings-check code reuses the stored coordinates. The app-settings code only rebuilds
     * location setup, and only if permission was granted there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                performRequestGetNearestLocationsList(nearestLocationsRequest.getLatitude(),
                        nearestLocationsRequest.getLongitude());
            }
        } else if(requestCode == LOCATION_PERMISSION_GRANTED){
            if (isPermissionGranted())
                initializeLocation();
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. Then either permission being granted is enough
        // to reinitialise location.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(getLifecycleActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
                initializeLocation();
        }
    }

    /**
     * Installing a new adapter resets the last handled position, so the first later selection of
     * any non-zero position is processed.
     */
    private void setNearestBranchListSpinner(String[] branchList) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getLifecycleActivity(), R.layout.spinner_item, branchList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectNearestBranch.setAdapter(arrayAdapter);
        mSelectedNearestBranchSpinnerLastPosition = 0;
    }

    /**
     * Flags "2" and "3" hide courier, the branch row and the date row; "2" shows the basic detail
     * block while "3" hides it. Flag "4" swaps the checkout button container for the guest one.
     * Any other value changes nothing.
     */
    private void setUpUserRelatedUIChanges(String internalFlag) {
        switch (internalFlag) {
            case "2":
                if (courier.getVisibility() == View.VISIBLE) {
                    courier.setVisibility(View.GONE);
                }
                if (selectBranchLayout.getVisibility() == View.VISIBLE) {
                    selectBranchLayout.setVisibility(View.GONE);
                }
                if (basicDetailContainer.getVisibility() == View.GONE) {
                    basicDetailContainer.setVisibility(View.VISIBLE);
                }
                if (containerDatePicker.getVisibility() == View.VISIBLE) {
                    containerDatePicker.setVisibility(View.GONE);
                }
                break;
            case "3":
                if (courier.getVisibility() == View.VISIBLE) {
                    courier.setVisibility(View.GONE);
                }
                if (selectBranchLayout.getVisibility() == View.VISIBLE) {
                    selectBranchLayout.setVisibility(View.GONE);
                }
                if (basicDetailContainer.getVisibility() == View.VISIBLE) {
                    basicDetailContainer.setVisibility(View.GONE);
                }
                if (containerDatePicker.getVisibility() == View.VISIBLE) {
                    containerDatePicker.setVisibility(View.GONE);
                }
                break;
            case "4":
                if (containerBtnCheckout.getVisibility() == View.VISIBLE) {
                    containerBtnCheckout.setVisibility(View.GONE);
                }
                if (containerBtnGuestCheckout.getVisibility() == View.GONE) {
                    containerBtnGuestCheckout.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * The empty-cart message is set only when the prompt was hidden, so an already visible prompt
     * keeps its text. The delivery controls and the branch, date and courier choices stored on the
     * application object are reset. Any exception is only logged.
     */
    public void clearCartItems(boolean isOrderPlaced) {
        try {
            if (mainContainerLayout.getVisibility() == View.VISIBLE) {
                mainContainerLayout.setVisibility(View.GONE);
            }
            if (shopNowContainerLayout.getVisibility() == View.GONE) {
                shopNowContainerLayout.setVisibility(View.VISIBLE);
                if (isOrderPlaced)
                    noItemsFound.setText(R.string.no_items_in_cart_your_order_has_been_placed);
                else
                    noItemsFound.setText(R.string.no_items_in_cart);
            }
            mCartProductListRecycleAdapter.updateSubTotal();
            mCartProductListRecycleAdapter.updateData(null, 1);
            pickUp.setChecked(true);
            courier.setChecked(false);
            pickUpDate.setText("");
            selectNearestBranch.setSelection(0);

            BaseApplication.getBaseApplication().setGuestUserSelectedBranch(null);
            BaseApplication.getBaseApplication().setGuestUserSelectedDate(null);
            BaseApplication.getBaseApplication().setSelectCourier(false);
        } catch (Exception e) {
            Log.e(TAG, "clearCartItems: " + e.toString());
        }
    }

    /**
     * Applies named typefaces from CommonUtils: semibold for labels and values, bold for the total
     * row.
     */
    private void setUpFonts() {
        subTotal.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        subTotalValue.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));

        totalGST.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        totalGSTValue.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));

        total.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Roboto-Bold"));
        totalValue.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Roboto-Bold"));

        noItemsFound.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));

        mCrCity.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        mCrCharges.setTypeface(CommonUtils.getInstance()
                .getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
    }

    /**
     * Returns the tax as a string, which callers parse back to double. Example: 100 gives "15.0".
     */
    private String getTotalGST(double totalValue) {
        return String.valueOf(totalValue * 0.15);
    }

    /**
     * Adds tax to the amount and returns the sum as a string for formatting. Example: 100 and 15.0
     * give "115.0".
     */
    private String getTotal(double totalValue, double gstValue) {
        return String.valueOf(totalValue + gstValue);
    }

    /**
     * When offline, the refresh flag is cleared so the user can pull again after reconnecting.
     */
    private void performMultipleProductDetailsByProductCodesRequest(ArrayList<String> mCodes, String sequence, String customerNo) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getMultipleProductDetailsByProductCodes(mCodes, sequence, customerNo);
        } else {
            flagFullToRefreshCall = false;
            showAlertDialog(false, "Warning", "No internet connection was found", null);

        }
    }

    /**
     * The loading indicator and refresh flag are cleared before the visibility check, so they
     * reset even when the response is ignored.
     */
    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object model) {
        setLoading(false, null);
        flagFullToRefreshCall = false;

        // Responses that arrive after the fragment is detached or hidden are ignored. The loading
        // indicator and the refresh flag are still cleared first.
        if (isAdded() && isVisible()) {
            if (model instanceof MultipleProductDetailsByProductCodesResponse) {
                MultipleProductDetailsByProductCodesResponse response = (MultipleProductDetailsByProductCodesResponse) model;
                // An expired token clears session data and returns at once, skipping the final
                // flag reset.
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                    return;
                } else {
                    // An API error with model state shows its first info message. Any other error
                    // response shows its plain message.
                    if (response.isAPIError() && response.getModelState() != null) {
                        showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                    }
                }
            } else if (model instanceof Map) {
                List<MultiProductDetails> detailsList = new ArrayList<>();
                // Only the map's values are used, in its iteration order. An empty map changes
                // nothing on screen.
                Map<String, MultiProductDetails> map = (Map<String, MultiProductDetails>) model;
                if (map.size() != 0) {

                    // Flags other than "3" and "2" load the branch list. If courier was saved on
                    // the application object, the screen first switches to courier, requests
                    // freight and clears that saved flag. Flags "2" and "3" request stock for the
                    // user's stock room instead.
                    if (!user.getInternalFlag().equals("3") && !user.getInternalFlag().equals("2")) {
                        if (!BaseApplication.getBaseApplication().isSelectCourier()) {
                            performRequestGetBranchList();
                        } else {
                            pickUp.setChecked(false);
                            courier.setChecked(true);
                            performSelectCourier();
                            performRequestGetBranchList();
                            BaseApplication.getBaseApplication().setSelectCourier(false);
                        }
                    } else {
                        performRequestGetStockDetails(user.getStockRoomCode());
                    }

                    for (String key : map.keySet()) {
                        detailsList.add(map.get(key));
                    }

                    if (detailsList.size() > 0) {
                        convertToItem(detailsList);
                    }

                    // A saved order in preferences means a checkout was interrupted, for example
                    // by the sign-up dialog opened in onClickLoginAndCheckout.
                    OrderDetailCheckout orderDetailCheckout = CommonUtils.getInstance().getOrderDetailObjFromSharedPref(getLifecycleActivity());

                    if (orderDetailCheckout != null) {
                        // Runs 800 ms later so totals from the requests above may be set by then.
                        // If the needed total flags are not set, the saved order is removed
                        // instead of checked out.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String totalPrice = totalValue.getText().toString();

                                // Checkout also requires a non-empty total other than "$00.00" and
                                // a flag other than "3" or "2". Every branch clears both total
                                // flags, and paths without checkout remove the saved order.
                                if (totalPrice != null && !totalPrice.isEmpty() && !totalPrice.equals("$00.00") &&
                                        !user.getInternalFlag().equals("3") && !user.getInternalFlag().equals("2")) {
                                    if (orderDetailCheckout.getDeliveryType().equals("Courier") && isSetTotalWithoutCurier && isSetTotalWithCurier) {
                                        performCheckout(null);
                                        isSetTotalWithoutCurier = false;
                                        isSetTotalWithCurier = false;
                                    } else if (orderDetailCheckout.getDeliveryType().equals("Courier") && isSetTotalWithoutCurier
                                            && user.getInternalFlag().equals("3")) {
                                        performCheckout(null);
                                        isSetTotalWithoutCurier = false;
                                        isSetTotalWithCurier = false;
                                    } else if (!orderDetailCheckout.getDeliveryType().equals("Courier") && isSetTotalWithoutCurier) {
                                        performCheckout(null);
                                        isSetTotalWithoutCurier = false;
                                        isSetTotalWithCurier = false;
                                    } else {
                                        preferences.edit().remove("ORDER_DETAIL_CHECKOUT").apply();
                                        isSetTotalWithoutCurier = false;
                                        isSetTotalWithCurier = false;
                                    }
                                } else {
                                    preferences.edit().remove("ORDER_DETAIL_CHECKOUT").apply();
                                    isSetTotalWithoutCurier = false;
                                    isSetTotalWithCurier = false;
                                }
                            }
                        }, 800);
                    }
                }
            }
            flagFullToRefreshCall = false;
        }
    }

    /**
     * Each application-level item whose selected code matches a returned product gets its price
     * and images, and gets the description only when blank. The shared Item objects are changed in
     * place. Items without a match are left out of productCart. The list and totals are refreshed
     * afterwards.
     */
    private void convertToItem(List<MultiProductDetails> projectDetail) {

        Item item;
        productCart = new ArrayList<>();

        for (int i = 0; i < projectDetail.size(); i++) {
            for (int j = 0; j < BaseApplication.getBaseApplication().getAllCartProductItems().size(); j++) {
                item = BaseApplication.getBaseApplication().getAllCartProductItems().get(j);
                if (projectDetail.get(i).getCode().equals(BaseApplication.getBaseApplication().getAllCartProductItems().get(j).getSelectedCodeOvr())) {
                    item.setItmPrice(projectDetail.get(i).getPrice());
                    item.setItmImageSmall(projectDetail.get(i).getImageSmall());
                    item.setItmImageLarge(projectDetail.get(i).getImageLarge());
                    if (item.getItmDescription() == null || item.getItmDescription().isEmpty()) {
                        item.setItmDescription(projectDetail.get(i).getDescription());
                    }
                    productCart.add(item);
                }
            }
        }
        mCartProductListRecycleAdapter.updateData(productCart, 0);
        calculateTotal();
    }

    /**
     * The reply arrives in showLocationsResponse, which fills the branch spinner.
     */
    private void performRequestGetBranchList() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getLocations();
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The local variable shadows the field; calculateTotalPrice stores the result. Example: 12.50
     * × 2 plus 3.00 × 1 gives 28.0, passed with flag 1. Non-numeric price or quantity strings
     * throw NumberFormatException.
     */
    private void calculateTotal() {
        double mSubTotalValue = 0.0;
        for (Item item : productCart) {
            mSubTotalValue =  mSubTotalValue + (Double.parseDouble(item.getItmPrice()) * Integer.parseInt(item.getItmQuantity()));
        }
        calculateTotalPrice(mSubTotalValue, 1);
    }

    /**
     * Matches on getItmCode rather than the selected code used elsewhere. Only the first match is
     * updated and totals recomputed; with no match nothing happens.
     */
    public void updateCartProductQty(String productCode, String mQuantity) {

        for (Item item : productCart) {
            if (item.getItmCode().equals(productCode)) {
                item.setItmQuantity(mQuantity);
                calculateTotal();
                break;
            }
        }
    }

    /**
     * Check get branch list api response from backend to check the response is with custom web service exception or branch list
     * @param model to perform works on provided data
     */
    @Override
    public void showLocationsResponse(Object model) {
        // On a list result, the branch names fill the spinner only if at least one branch exists.
        // A branch name saved on the application object is reselected by exact name match, with
        // the last match winning, then cleared. A saved date is restored and cleared the same way.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (model instanceof BranchListResponse) {
                BranchListResponse response = (BranchListResponse) model;
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (response.isAPIError() && response.getModelState() != null) {
                        showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                    }
                }
            } else if (model instanceof List) {
                branchList = (List<?>) model;
                if (!branchList.isEmpty()) {
                    String[] branchListArray = getBranchList(branchList, getResources().getString(R.string.select_branch));
                    if (branchListArray.length > 1) {
                        setNearestBranchListSpinner(branchListArray);

                        if (BaseApplication.getBaseApplication().getGuestUserSelectedBranch() != null) {
                            for (int i = 0; i < branchListArray.length; i++) {
                                if (branchListArray[i].equals(BaseApplication.getBaseApplication().getGuestUserSelectedBranch())) {
                                    selectNearestBranch.setSelection(i);
                                }
                            }
                            BaseApplication.getBaseApplication().setGuestUserSelectedBranch(null);
                        }
                        if (BaseApplication.getBaseApplication().getGuestUserSelectedDate() != null) {
                            pickUpDate.setText(BaseApplication.getBaseApplication().getGuestUserSelectedDate());
                            BaseApplication.getBaseApplication().setGuestUserSelectedDate(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * If no request object exists yet, the location lookup is run again instead of sending
     * coordinates.
     */
    private void performRequestGetNearestLocationsList(String mLat, String mLong) {

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            if (nearestLocationsRequest != null) {
                ((OrderPresenter) presenter).getNearestLocations(mLat, mLong);

            } else {
                checkLocationServicesStatus();
            }
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Stores NearestLocation items and preselects the first real entry when there are at least
     * two. Example: three locations give four entries, and position 1 is selected; one location
     * gives two entries and no preselection.
     */
    @Override
    public void showNearestLocationsResponse(Object model) {
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (model instanceof NearestLocationsResponse) {
                NearestLocationsResponse response = (NearestLocationsResponse) model;
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (response.isAPIError() && response.getModelState() != null) {
                        showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                    }
                }
            } else if (model instanceof List) {
                // Set with the list so later spinner selections read branchList as
                // NearestLocation items.
                isCheckNearestBranch = true;
                branchList = (List<?>) model;
                if (!branchList.isEmpty()) {
                    String[] allBranchList = getNearestBranchList(branchList, getResources().getString(R.string.select_branch));
                    if (allBranchList.length > 1) {
                        setNearestBranchListSpinner(allBranchList);
                    }
                    if (selectNearestBranch != null) {
                        if (allBranchList.length > 2) {
                            //preSelect nearestBranch
                            selectNearestBranch.setSelection(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: two branches A and B with title T give [T, A, B], matching the index offset used by
     * the spinner handler.
     */
    private String[] getBranchList(List<?> branchList, String title) {
        String[] mBranchList = new String[branchList.size() + 1];
        mBranchList[0] = title;
        for (int i = 0; i < branchList.size(); i++) {
            mBranchList[i + 1] = ((BranchList) branchList.get(i)).getName();
        }
        return mBranchList;
    }

    /**
     * Displays getModifiedName, while the spinner handler and order builder read getName from the
     * same object.
     */
    private String[] getNearestBranchList(List<?> nearestBranchList, String title) {
        String[] mBranchList = new String[nearestBranchList.size() + 1];
        mBranchList[0] = title;
        for (int i = 0; i < nearestBranchList.size(); i++) {
            mBranchList[i + 1] = ((NearestLocation) nearestBranchList.get(i)).getModifiedName();
        }
        return mBranchList;
    }

    /**
     * Sends the subtotal as a two-decimal string together with customer and sequence. The reply
     * arrives in showCourierChargesResponse.
     */
    private void performRequestGetCourierCharges() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getCourierCharges(customerNo,
                    CommonUtils.getInstance().getPriceWithTwoDecimal(String.valueOf(mSubTotalValue)), sequence);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The instanceof test fails only for a null response, which is then ignored.
     */
    @Override
    public void showCourierChargesResponse(CourierChargesResponse response) {
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (response instanceof CourierChargesResponse) {
                if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                } else {
                    setCourierCharges(response);
                }
            }
        }
    }

    /**
     * Shows the freight row labelled "Freight" with the formatted cost before deciding whether the
     * cost counts.
     */
    private void setCourierCharges(CourierChargesResponse response) {
        if (response != null) {
            if (mainContainerCrChargesLayout.getVisibility() == View.GONE) {
                mainContainerCrChargesLayout.setVisibility(View.VISIBLE);
            }
            if (mCrSeperator.getVisibility() == View.GONE) {
                mCrSeperator.setVisibility(View.VISIBLE);
            }

            mCrCity.setText("Freight");
            mCrCharges.setText(getLifecycleActivity().getResources().getString
                    (R.string.dollar_sign).concat(CommonUtils.getInstance().getPriceWithTwoDecimal(response.getCost())));

            // The exact string "0" stores no freight charge and the total is recomputed without
            // freight; the freight row is still shown. Any other value, such as "0.00", is parsed
            // and stored, and the total is recomputed with it. The courier city is kept only in
            // that case.
            if (!response.getCost().equals("0")) {
                mCourierCharges = Double.parseDouble(response.getCost());
                mCourierCity = response.getCity();
                calculateTotalPriceWithCourier(Double.parseDouble(response.getCost()));
            } else {
                mCourierCharges = 0.0;
                calculateTotalPriceWithCourier(0.0);
            }
        }
    }

    /**
     * Remembers the SKU so the response can attach it to the item before opening the product
     * detail screen.
     */
    public void performProductByCodeFeaturedItemsRequest(String productCode, String sequence, String customerNo,
                                                         String isFeatured, String email, String sku) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            mSku = sku;
            ((ProductPresenter) mProductViewPresenter).getProductByCodeFeaturedItems(productCode,
                    sequence, customerNo, isFeatured, email);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The SKU is cleared only when the response is handled while the fragment is visible.
     */
    @Override
    public void showProductByCodeFeaturedItemsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeatuResponse) {
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (productByCodeFeatuResponse.isSuccess()) {
                Item mItem = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeatuResponse);
                mItem.setItmRecentlyOrderedVariant(mSku);
                goToProductListFragment(mItem);
            } else {
                showAlertDialog(false, "Warning", "EMPTY_DATA", null);
            }
            mSku = "";
        }
    }

    /**
     * The adapter is reset before the visibility check. The list is refilled only through
     * addStockDetailsToItem when a non-empty list arrives.
     */
    @Override
    public void showStockResponse(Object model) {
        setLoading(false, null);

        mCartProductListRecycleAdapter.updateSubTotal();
        mCartProductListRecycleAdapter.updateData(null, 1);

        if (isAdded() && isVisible()) {
            if (model instanceof StockResponse) {
                StockResponse response = (StockResponse) model;
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (response.isAPIError() && response.getModelState() != null) {
                        showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(),R.color.sign_up_password_text_color));
                    }
                }
            } else if (model instanceof List) {
                List<StockCustomerDetail> stockDetail = (List<StockCustomerDetail>) model;
                if (stockDetail.size() > 0) {
                    addStockDetailsToItem(stockDetail);
                }
            }
        }
    }

    /**
     * Returns the label text of the checked button, or null when none is checked. The delayed
     * auto-checkout compares this text with "Courier".
     */
    private String getSelectedDeliveryOption() {

        String value = null;
        if (radioButtonGrp.getCheckedRadioButtonId() != -1) {
            int id = radioButtonGrp.getCheckedRadioButtonId();
            View radioButton = radioButtonGrp.findViewById(id);
            int radioId = radioButtonGrp.indexOfChild(radioButton);
            RadioButton btn = (RadioButton) radioButtonGrp.getChildAt(radioId);
            value = (String) btn.getText();
        }
        return value;
    }

    /**
     * Stock is attached by matching the selected code. Items without a stock entry keep their
     * earlier stock details.
     */
    private void addStockDetailsToItem(List<StockCustomerDetail> detailsList) {

        for (int i = 0; i < detailsList.size(); i++) {
            for (int j = 0; j < productCart.size(); j++) {
                if (detailsList.get(i).getProductCode().equals(productCart.get(j).getSelectedCodeOvr())) {
                    productCart.get(j).setStockDetails(detailsList.get(i).getStockDetails());
                }
            }
        }
        mCartProductListRecycleAdapter.updateData(productCart, 0);
    }

    /**
     * Opens the product detail screen through MainActivity, passing false for both boolean
     * options.
     */
    private void goToProductListFragment(Item item) {
        new ProductDetailVariantFragment();
        ((MainActivity)getLifecycleActivity()).addFragment(ProductDetailVariantFragment.newInstance(item, false, false),
                ProductDetailVariantFragment.getTAG());
    }

    /**
     * The payment value is the subtotal times 1.15, without freight, and the freight is stored
     * separately. Example: subtotal 100 and freight 10 give payment 115.0, order 100 and courier
     * 10. The location fields come from branchList at spinner position minus one, with missing
     * address parts stored as empty strings.
     */
    private OrderDetailCheckout setCheckoutOrderDetail(String userName) {
        OrderDetailCheckout orderDetail = new OrderDetailCheckout();
        orderDetail.setCompany("30");
        orderDetail.setCustomerId(customerNo);
        orderDetail.setSequence(sequence);
        orderDetail.setPaymentValue(mSubTotalValue * 1.15);
        orderDetail.setOrderValue(mSubTotalValue);
        orderDetail.setCourierCharge(mCourierCharges);
        orderDetail.setProductCart(productCart);
        orderDetail.setDeliveryType(getSelectedDeliveryOption());
        orderDetail.setLocationId(branchCode);
        if (mCourierCity != null) {
            orderDetail.setCourierCity(mCourierCity);
        }
        if (selectNearestBranch.getSelectedItem() != null) {
            orderDetail.setPaymentType(selectNearestBranch.getSelectedItem().toString());
        }
        // With the title selected the index is -1, so the exception is caught and logged and the
        // location name and address stay unset.
        try {
            if (branchList.get(selectNearestBranch.getSelectedItemPosition() - 1) instanceof BranchList) {
                orderDetail.setLocationName(((BranchList) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getName());

                if (((BranchList) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getCity() != null) {
                    orderDetail.setLocationCity(((BranchList) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getCity());
                } else {
                    orderDetail.setLocationCity("");
                }
                if (((BranchList) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getLine1() != null) {
                    orderDetail.setLocationAddress1(((BranchList) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getLine1());
                } else {
                    orderDetail.setLocationAddress1("");
                }
                if (((BranchList) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getLine2() != null) {
                    orderDetail.setLocationAddress2(((BranchList) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getLine2());
                } else {
                    orderDetail.setLocationAddress2("");
                }
            } else {
                orderDetail.setLocationName(((NearestLocation) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getName());

                if (((NearestLocation) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getCity() != null) {
                    orderDetail.setLocationCity(((NearestLocation) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getCity());
                } else {
                    orderDetail.setLocationCity("");
                }
                if (((NearestLocation) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getLine1() != null) {
                    orderDetail.setLocationAddress1(((NearestLocation) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getLine1());
                } else {
                    orderDetail.setLocationAddress1("");
                }
                if (((NearestLocation) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getLine2() != null) {
                    orderDetail.setLocationAddress2(((NearestLocation) branchList.get(selectNearestBranch.getSelectedItemPosition() - 1)).getAddress().getLine2());
                } else {
                    orderDetail.setLocationAddress2("");
                }
            }
        } catch (Exception e) {
            Log.i("8888", e.getMessage());
        }
        return orderDetail;
    }

    /**
     * Argument 0 shows a plain dialog, 1 shows a required-code error and 2 shows an invalid-code
     * error. An empty entry reopens the dialog with 1; otherwise the code is looked up on the
     * server.
     */
    public void enterUserCodeDialog(int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.user_code_alert_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        final TextInputLayout inputLayoutUserCode = view.findViewById(R.id.input_layout_user_code);
        final TextInputEditText userCode = view.findViewById(R.id.et_user_code);
        builder.setTitle(getResources().getString(R.string.enter_user_code));

        if (i == 1) {
            inputLayoutUserCode.setErrorEnabled(true);
            inputLayoutUserCode.setError(getResources().getString(R.string.user_code_required));
            userCode.getBackground().clearColorFilter();
        }

        if (i == 2) {
            inputLayoutUserCode.setErrorEnabled(true);
            inputLayoutUserCode.setError(getResources().getString(R.string.enter_valid_user_code));
            userCode.getBackground().clearColorFilter();
        }

        // Touching the field clears any error and returns false so the touch still reaches the
        // field.
        userCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (inputLayoutUserCode.getError() != null) {
                    userCode.getBackground().clearColorFilter();
                }
                inputLayoutUserCode.setErrorEnabled(false);
                inputLayoutUserCode.setError(null);
                return false;
            }
        });

        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This local variable shadows the user field inside the click handler.
                String user = userCode.getText().toString().trim();
                if (user.isEmpty()) {
                    enterUserCodeDialog(1);
                } else {
                    performRequestGetUserNameByCode(user);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void performRequestGetUserNameByCode(String code) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getUserNameByCode(code);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * A success with a name asks for confirmation; a success without a name asks again with the
     * invalid-code error; anything else shows a warning.
     */
    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getName() != null) {
                    confirmUserNameDialog(response.getName());
                } else {
                    enterUserCodeDialog(2);
                }

            } else {
                showAlertDialog(false, "Warning", "EMPTY_DATA", null);
            }
        }
    }

    /**
     * Confirm checks out with the confirmed name, and re-enter reopens the code dialog. The local
     * branchCode view shadows the field and shows the user's stock room code.
     */
    public void confirmUserNameDialog(String name) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);

        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.confirm_name_alert_dialog, null);
        builder.setView(view);
        builder.setCancelable(false);

        final TextView userName = view.findViewById(R.id.txt_user_name);
        final TextView branchCode = view.findViewById(R.id.txt_branch_code);

        userName.setText(getResources().getString(R.string.user_name) + " " + name);
        branchCode.setText(getResources().getString(R.string.branch_code) + " " + user.getStockRoomCode());

        builder.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                performCheckout(name);
            }
        });


        builder.setNegativeButton(getResources().getString(R.string.re_enter), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                enterUserCodeDialog(0);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Writes the order as JSON under ORDER_DETAIL_CHECKOUT in the package-named preferences. apply
     * saves in the background without returning a result.
     */
    public void saveOrderDetailsToSharedPreferences(OrderDetailCheckout orderDetailCheckout) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ORDER_DETAIL_CHECKOUT", new Gson().toJson(orderDetailCheckout));
        editor.apply();
    }

    /**
     * This callback and those below are required by the view interfaces and are left empty because
     * this screen does not use them.
     */
    @Override
    public void showFeaturedItemResponse(FeaturedItemResponse model) {

    }

    @Override
    public void showLogoutUserResponse(LogoutUserResponse model) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse model) {

    }

    @Override
    public void showProductListForCatalogResponse(ProductListForCatalogResponse model) {

    }

    @Override
    public void showProductListForSearchResponse(ProductListForSearchResponse model) {

    }

    @Override
    public void showProductDetailByProductCodeResponse(ProductDetailByProductCodeResponse model) {

    }

    @Override
    public void showCatalogResponse(CatalogResponse model) {

    }

    @Override
    public void showOrderResponse(Object model) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse model) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse model) {

    }

    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse model) {

    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse model) {

    }

    @Override
    public void showProductByBarcodeResponse(ProductByCodeFeaturedItemsResponse model) {

    }

    /**
     * Each update from the location client only refreshes the stored coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {
        handleNewLocation(location);
    }

    /**
     * Replaces the request object and stores coordinates only when a location is present. No
     * network request is sent from here.
     */
    private void handleNewLocation(Location location) {
        Log.d(TAG, location.toString());
        nearestLocationsRequest = new NearestLocationsRequest();
        if (location != null) {
            nearestLocationsRequest.setLatitude(String.valueOf(location.getLatitude()));
            nearestLocationsRequest.setLongitude(String.valueOf(location.getLongitude()));
        }
    }

    /**
     * Stops the pull-to-refresh spinner if it is running. A null layout, before binding, is
     * skipped.
     */
    private void setSwipeLayoutLoading() {
        if (mSwipeRefreshLayout == null)
            return;

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Once the client connects, location is read or permission is requested.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i(TAG, "Connected to GoogleApiClient");
        startLocationUpdates();
    }

    /**
     * Asks for both permissions together. The reply arrives in onRequestPermissionsResult with
     * LOCATION_REQUEST_CODE.
     */
    protected void startLocationUpdates() {
        if (isPermissionGranted()) {
            getLocation();
        } else {
            // If we do not have permission, ask for it
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_REQUEST_CODE);
        }
    }

    /**
     * Uses the last known location when there is one; otherwise it registers for updates with
     * mLocationRequest, which arrive in onLocationChanged. A SecurityException from missing
     * permission is only logged.
     */
    private void getLocation() {
        try {
            Location lastKnown = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (lastKnown == null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                        mLocationRequest, this);
            } else {
                handleNewLocation(lastKnown);
            }
        } catch (SecurityException se) {
            Log.e(TAG, "getLocation -> SecurityException : " + se.toString());
        }
    }

    /**
     * A connected client is stopped and disconnected first. buildGoogleApiClient builds a new
     * client only when the field is null.
     */
    private void initializeLocation() {
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        buildGoogleApiClient();

    }

    @Override
    public void onConnectionSuspended(int i) { /* do nothing */ }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Below Android M the permission is granted at install time, so this returns true. Otherwise
     * either fine or coarse location is enough.
     */
    private boolean isPermissionGranted() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getLifecycleActivity()
                .checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || getLifecycleActivity()
                .checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Reports pickup mode as kept by the selection handlers and onDestroyView.
     */
    public boolean isPickupSelect(){
        return isPickSelected;
    }

    /**
     * Reports whether a delivery option was tapped since the last refresh or view creation.
     */
    public boolean isSelectPickupOrCourier() {
        return isSelectPickupOrCourier;
    }

    /**
     * Lets other classes set or clear the delivery-option-tapped flag.
     */
    public void isSetPickupOrCourier(boolean isSetPickupOrCourier) {
        this.isSelectPickupOrCourier = isSetPickupOrCourier;
    }
}
