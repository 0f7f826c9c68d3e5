/*
 * Shows one order's not-received items in a vertical list and opens a product detail screen for a
 * chosen SKU. onCreate unwraps the order from the arguments and publishes the instance in a static
 * field. onCreateView binds views and reads delivery sequence, customer number and email from
 * MainActivity's user. setUpUI builds the adapter and then fills it. callProductDetails sends a
 * request through the presenter made in initializePresenter, and
 * showGetProductDetailsBySkuResponse handles the reply by clearing the loading view and then
 * navigating or reporting the outcome; most other view callbacks do nothing.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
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
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.OrderSkuListRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

public class OrderSkuListFragment extends BaseFragment implements ReceiptedOrderView {

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * Instance tag taken from the runtime class name and used only as the log prefix, separate
     * from the fixed name returned by getTAG.
     */
    String TAG = getClass().getSimpleName();

    @BindView(R.id.search_result_recycler_view) RecyclerView mRecyclerView;

    /**
     * Set in onCreate and nulled in onDestroy, so it holds only the most recently created instance
     * and becomes null when any instance is destroyed.
     */
    public static OrderSkuListFragment orderSkuListFragment;

    private OrderSkuListResponse orderSkuListResponse;
    private OrderSkuListRecycleAdapter mOrderSkuListRecycleAdapter;
    protected Presenter presenter;
    private String mEmail= null;
    /**
     * Filled from MainActivity's user in onCreateView; if that user is null they stay null and are
     * passed on as null in the product request.
     */
    private String sequence,customerNo;

    public OrderSkuListFragment() {
    }

    public static OrderSkuListFragment newInstance() {
        return new OrderSkuListFragment();
    }
    /**
     * The order is wrapped with Parceler so it can travel in the arguments bundle; the no-argument
     * newInstance sets no arguments, leaving orderSkuListResponse null, so callProductDetails then
     * sends nothing.
     */
    public static OrderSkuListFragment newInstance(OrderSkuListResponse orderSkuListResponse) {
        OrderSkuListFragment fragment = new OrderSkuListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(orderSkuListResponse));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception in these steps is logged and swallowed, so onCreate still completes.
        try {
            if(MainActivity.mainActivity != null){
                MainActivity.mainActivity.setTracker(getTAG());
            }
            if (getArguments() != null) {
                orderSkuListResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            }

            orderSkuListFragment = this;

        } catch (Exception e) {
            Log.e(TAG, "onCreate: "+ e.toString());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_order_sku_list, container, false);

            ButterKnife.bind(this, view);
            // The cast needs the host activity to be a MainActivity; inside this try block a
            // failure is only logged.
            UserForWebServiceCall userForWebServiceCall = ((MainActivity)getLifecycleActivity()).getUserForWebServiceCall();
            if(userForWebServiceCall != null) {
                sequence = userForWebServiceCall.getDeliverySequence();
                customerNo = userForWebServiceCall.getCustomerNumber();
                mEmail = userForWebServiceCall.getEmail();
            }

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: "+ e.toString());
        }
        ((MainActivity)getLifecycleActivity()).lockNavigationDrawer(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the fragment is resumed while not added or hidden, it pops the back stack instead of
        // staying on screen.
        if(!(isAdded() && isVisible())){
            goBack();
        }
    }

    @Override
    public void onDestroy() {
        orderSkuListFragment = null;
        super.onDestroy();
    }

    @Override protected void setUpUI() {
        try {
            initRecyclerView();
            setData();
        } catch (Exception e) {
            Log.e(TAG, "setUpUI: "+e.toString());

        }
    }

    private void setData(){
        // Needs the adapter from initRecyclerView, so setUpUI calls that first. The adapter gets
        // null with flag 1, then the order's not-received items with flag 0, in that order.
        mOrderSkuListRecycleAdapter.updateData(null, 1);
        mOrderSkuListRecycleAdapter.updateData(orderSkuListResponse.getNotReceivedItems(), 0);
    }

    @Override protected void setUpToolBar() {

        // Inflates the back-with-search bar into mToolBar and hides its search field, so only the
        // back arrow and the title show.
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView mToolbarTitle = view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);

        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                goBack();
            }
        });
        mToolbarTitle.setText(R.string.outstanding_items);

        // After addView the bar's parent is mToolBar. Zero padding and zero content insets let the
        // custom bar fill the toolbar's full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity)getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());

    }

    /**
     * Builds the chain NZSService, then OrderReceiptServiceImpl, then the presenter. attachView
     * routes presenter callbacks to this fragment's show methods. The product request later casts
     * presenter to OrderReceiptPresenter, which this implementation satisfies.
     */
    @Override public void initializePresenter() {
        NZSService serviceApi = new NZSService();
        OrderReceiptServiceImpl orderReceiptService = new OrderReceiptServiceImpl(serviceApi);
        presenter = new OrderReceiptPresenterImpl(getLifecycleActivity(), orderReceiptService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    protected void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full layout pass.
        mRecyclerView.setHasFixedSize(true);
        // Starts with an empty list; setData then supplies the real items.
        mOrderSkuListRecycleAdapter = new OrderSkuListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mOrderSkuListRecycleAdapter);

    }

    @Override
    public void showMessage(@Nullable String message) {

    }

    @Override
    public void showReceivedOrder(@Nullable ReceivedProductItemResponse receivedProductItemResponse) {

    }

    /**
     * Pops the top entry of the parent fragment manager's back stack.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void showOrderSkuListResponse(@Nullable OrderSkuListResponse orderSkuListResponse) {

    }

    @Override
    public void showAddLabelResponse(@Nullable AddLabelResponse addLabelResponse) {

    }

    @Override
    public void showLockOrderResponse(@Nullable OrderLockUnlockResponse orderLockUnlockResponse) {

    }

    @Override
    public void showUpdateReceiptProductResponse(@Nullable UpdateReceiptProductResponse updateReceiptProductResponse) {

    }

    @Override
    public void showReceiptOneOrMoreProductResponse(@Nullable ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse) {

    }

    @Override
    public void showWholeOrderReceiptResponse(@Nullable WholeOrderReceiptResponse wholeOrderReceiptResponse) {

    }

    @Override
    public void showWholeOrderResponse(@Nullable WholeOrderResponse wholeOrderResponse) {

    }

    @Override
    public void showProductByOrderNo(@Nullable ProductByCodeFeaturedItemsResponse productResponse) {

    }

    /**
     * With a breadcrumb parent fragment, the detail screen replaces the child inside that parent's
     * BaseContainerFragment; without one, MainActivity adds it. Both paths pass the same item and
     * three false flags.
     */
    private void goToProductDetailVariantReiptFragment(Item item) {
        if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new ProductDetailVariantReiptFragment();
            BaseContainerFragment baseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            baseContainerFragment.replaceChildFragment(ProductDetailVariantReiptFragment.newInstance(item, false, false, false),true, ProductDetailVariantReiptFragment.getTAG());
        }else {
            new ProductDetailVariantReiptFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantReiptFragment.newInstance(item, false, false, false), ProductDetailVariantReiptFragment.getTAG());
        }
    }

    /**
     * Sends a request only when the order is present and its order number is non-null and
     * non-empty; otherwise the call does nothing.
     */
    public void callProductDetails(String skuCode) {

        if ((orderSkuListResponse != null) && (orderSkuListResponse.getOrderNo() != null) && (!orderSkuListResponse.getOrderNo().isEmpty())) {
            performGetProductDetailsBySkuRequest(skuCode, sequence, customerNo, this.orderSkuListResponse.getOrderNo(), mEmail);
        }
    }

    private void performGetProductDetailsBySkuRequest(
            String skuCode,
            String deliverySeq,
            String customerCode,
            String orderNo,
            String email){
        // When offline, a snackbar is shown and the loading view is never turned on, so no
        // response callback is needed to clear it.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // This loading view is cleared at the start of showGetProductDetailsBySkuResponse.
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderReceiptPresenter) presenter).getProductDetailsBySku(
                    skuCode,
                    deliverySeq,
                    customerCode,
                    orderNo,
                    email,
                    "");
        } else {
            showTopSnackBar("No internet connection was found",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

    }

    @Override
    public void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse response) {
        // The loading view is cleared before the visibility check, so it is hidden even when the
        // fragment is no longer shown.
        setLoading(false, null);

        // When the fragment is detached or hidden, the response is dropped with no dialog,
        // navigation or snackbar.
        if(isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // A successful reply with a null item code means no product matched, so a
                // dismiss-only warning dialog is shown; otherwise MainActivity maps the response
                // to an Item and the detail screen opens.
                if (response.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                } else {
                    goToProductDetailVariantReiptFragment(((MainActivity)getLifecycleActivity()).mapToItemObject(response));

                }
            } else if (response.isTokenExpired()) {
                // An expired token makes BaseApplication clear its stored data for this activity.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

            } else if (response.isAPIError() && response.getModelState() != null) {
                // Shows the first entry of the model state's info list, which therefore must not
                // be empty.
                showTopSnackBar(response.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                // Any other failure shows the response's own message.
                showTopSnackBar(response.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }

    }

    /**
     * A fixed name that does not depend on the runtime class, passed to MainActivity's tracker in
     * onCreate.
     */
    public static String getTAG() {
        return "OrderSkuListFragment";
    }
}
