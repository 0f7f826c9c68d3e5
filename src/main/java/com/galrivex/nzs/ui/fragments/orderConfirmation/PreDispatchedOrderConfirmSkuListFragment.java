/*
 * Shows the not-received items of a pre-dispatched order in a list and opens a product detail
 * screen when an item code is requested. The order response arrives as a Parceler-wrapped
 * argument. Customer number, delivery sequence and email come from the activity's current user in
 * onCreateView. callGetProductDetailRequest sends the lookup through the presenter built in
 * initializePresenter. The result returns through showGetProductDetailsByWebIdResponse, which
 * either alerts, shows an error snack bar, passes an expired token to the application, or
 * navigates.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.orderconfirm.PreDispatchedOrderConfirmSkuListRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Fragment listing the outstanding items of a pre-dispatched order on the order confirmation page
 */
public class PreDispatchedOrderConfirmSkuListFragment extends BaseFragment implements PreDispatchOrderView {

    String TAG = this.getClass().getSimpleName();
    /**
     * Set to this instance in onCreate and reset to null in onDestroy.
     */
    public static PreDispatchedOrderConfirmSkuListFragment preDispatchedOrderConfirmSkuListFragment;

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;

    private PreDispatchedOrderConfirmSkuListRecycleAdapter mOrderSkuListRecycleAdapter;
    /**
     * Key under which newInstance(OrderSkuListResponse) stores the wrapped response and from which
     * onCreate reads it back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private OrderSkuListResponse orderSkuListResponse;
    /**
     * Filled from the current user in onCreateView and passed with every product lookup; they stay
     * null when the activity has no user.
     */
    private String sequence, customerNo;
    protected Presenter presenter;
    private String mEmail = null;

    /**
     * Create a new instance of this fragment.
     *
     * @return A new instance of fragment PreDispatchedOrderConfirmSkuListFragment.
     */
    public static PreDispatchedOrderConfirmSkuListFragment newInstance() {
        return new PreDispatchedOrderConfirmSkuListFragment();
    }

    /**
     * Create a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment PreDispatchedOrderConfirmSkuListFragment.
     */
    public static PreDispatchedOrderConfirmSkuListFragment newInstance(OrderSkuListResponse orderSkuListResponse) {
        PreDispatchedOrderConfirmSkuListFragment fragment = new PreDispatchedOrderConfirmSkuListFragment();
        Bundle args = new Bundle();
        // Parcels.wrap turns the response into a Parcelable so it can live in the argument bundle,
        // including when the system recreates the fragment.
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(orderSkuListResponse));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.setTracker(getTAG());
            if (getArguments() != null) {
                orderSkuListResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            }
            // Published only after the arguments are read; if anything above throws, the catch
            // logs it and this line is skipped.
            preDispatchedOrderConfirmSkuListFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_order_sku_list, container, false);
            ButterKnife.bind(this, rootView);
            // The cast to MainActivity throws under any other host; the catch logs that and the
            // three user fields stay null.
            UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
            if (userForWebServiceCall != null) {
                sequence = userForWebServiceCall.getDeliverySequence();
                customerNo = userForWebServiceCall.getCustomerNumber();
                mEmail = userForWebServiceCall.getEmail();
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while detached or hidden is popped off its parent's back stack
        // instead of staying there.
        if(!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the static field does not keep a destroyed fragment
        // reachable.
        preDispatchedOrderConfirmSkuListFragment = null;
        super.onDestroy();
    }

    @Override
    protected void setUpUI() {
        try {
            // Order matters: initRecyclerView creates the adapter that setData fills, so reversing
            // the two calls would throw and be logged.
            initRecyclerView();
            setData();
        } catch (Exception e) {
            Log.e(TAG, "setUpUI: " + e.toString());
        }
    }

    private void setData() {

        // The adapter first receives null with 1, then the not-received items with 0. If the
        // fragment was made with the no-argument newInstance, orderSkuListResponse is null, so the
        // second call throws and setUpUI logs the exception.
        mOrderSkuListRecycleAdapter.updateData(null, 1);
        mOrderSkuListRecycleAdapter.updateData(orderSkuListResponse.getNotReceivedItems(), 0);

    }

    @Override
    protected void setUpToolBar() {


        View view = getLifecycleActivity().getLayoutInflater().inflate(
                R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = (SearchView) view.findViewById(R.id.searchView);
        // The search field is hidden on this screen, but it is still handed to setUpSearchBar at
        // the end of this method.
        searchView.setVisibility(View.GONE);
        TextView txttitle = (TextView) view.findViewById(R.id.title_text_back);

        mToolBar.addView(view);

        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow pops the parent manager's back stack, the same action goBack
                // performs.
                getParentFragmentManager().popBackStack();
            }
        });

        txttitle.setText(R.string.outstanding_items);

        // After addView, the inflated bar's parent is mToolBar, which makes this cast valid;
        // clearing the padding and content insets lets the custom bar span the full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void initializePresenter() {
        // Builds the service, then the presenter with a scheduler, and attaches this fragment as
        // the presenter's view before onCreate, so results reach the show callbacks below.
        PreDispatchOrderServiceImpl mPreDispatchOrderService = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), mPreDispatchOrderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mOrderSkuListRecycleAdapter = new PreDispatchedOrderConfirmSkuListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mOrderSkuListRecycleAdapter);
    }


    //start call getProductDetailRequest
    public void callGetProductDetailRequest(String itmCode) {
        // Null or empty codes are ignored without any message. Otherwise the picking slip comes
        // from the application and the customer fields from onCreateView.
        if (itmCode != null && !itmCode.isEmpty())
            performGetProductDetailsByWebId(itmCode,BaseApplication.getBaseApplication().getPickingSlipNumber(),customerNo,sequence,mEmail);
    }

    //end call getProductDetailRequest

    //start display performGetProductDetailsByWebId
    private void performGetProductDetailsByWebId(String variantCode, String pickSlipNumber, String customerNo, String sequence, String mEmail) {
        // Without a network connection the request is not sent and a warning dialog appears. With
        // one, the loading view is shown first and is hidden again in
        // showGetProductDetailsByWebIdResponse.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getProductDetailsByWebId( variantCode, pickSlipNumber, customerNo, sequence, mEmail);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        // Loading is hidden before the visibility check, so it is cleared even when the fragment
        // has left the screen and the rest of the response is dropped.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                // A successful reply with a null item code means nothing matched, so an alert is
                // shown instead of opening the detail screen.
                if (productByCodeFeaturedItemsResponse.getItmCode()==null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    goToProductDetailVariantPreOrderListFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse));
                }
            } else if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                // An expired token is checked before API errors, and its handling is passed to
                // exTokenClearData on the application.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null) {
                // Only the first entry of the model state's info list is shown. A reply with an
                // API error but no model state falls through to the generic message branch.
                showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Left with an empty body, so barcode responses do nothing on this screen.
     */
    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }


    // end display performGetProductDetailsByWebId

    // start display ProductDetailFragment
    private void goToProductDetailVariantPreOrderListFragment(Item product) {
        // When the application holds a breadcrumb parent fragment, the detail screen replaces a
        // child of that fragment's parent container; otherwise MainActivity adds it directly. Both
        // paths open the same detail fragment, built from the mapped Item with all four flags
        // false.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailsOrderConfirmationFragment productDetailsFragment = new ProductDetailsOrderConfirmationFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailsOrderConfirmationFragment.newInstance(product, false, false, false, false), true, ProductDetailsOrderConfirmationFragment.getTAG());
        } else {
            ProductDetailsOrderConfirmationFragment productDetailsFragment = new ProductDetailsOrderConfirmationFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailsOrderConfirmationFragment.newInstance(product, false, false, false, false), ProductDetailsOrderConfirmationFragment.getTAG());
        }
    }


    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Fixed tag that onCreate passes to setTracker.
     */
    public static String getTAG() {
        return "PreDispatchedOrderSkuListFragment";
    }

    //end display productDetailFragment


    @Override
    public void showMessage(String message) {

    }

    /**
     * Like showMessage above, these view callbacks have empty bodies; the only request this
     * fragment sends is getProductDetailsByWebId, whose response is handled above.
     */
    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {

    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse) {

    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeAndPrintOrderResponse) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse) {

    }
    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse getOrderLineResponse) {

    }

}
