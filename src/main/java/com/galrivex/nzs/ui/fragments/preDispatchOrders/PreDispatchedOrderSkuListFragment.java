/*
 * Shows the not-received items of an OrderSkuListResponse in a vertical list, and lets other code
 * ask for product details by product code, which opens a product detail screen. The response
 * arrives wrapped in the fragment arguments and is unwrapped in onCreate. The customer number,
 * delivery sequence and email are read from MainActivity's user in onCreateView and are sent later
 * with each product request. A product request goes through the presenter, which answers in
 * showGetProductDetailsByWebIdResponse. A static field holds the live instance from onCreate until
 * onDestroy.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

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
import com.galrivex.nzs.ui.adapters.PreDispatchedOrderSkuListRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Fragment used to show pre dispatched order sku list
 */
public class PreDispatchedOrderSkuListFragment extends BaseFragment implements PreDispatchOrderView {

    /**
     * Key that newInstance uses to store the wrapped response and that onCreate uses to read it
     * back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;

    PreDispatchedOrderSkuListRecycleAdapter mOrderSkuListRecycleAdapter;
    String TAG = getClass().getSimpleName();
    protected Presenter presenter;
    /**
     * Points at the current instance from onCreate until onDestroy, so other code can reach it,
     * for example to call callGetProductDetailRequest; it is null when no instance is alive.
     */
    public static PreDispatchedOrderSkuListFragment preDispatchedOrderSkuListFragment;
    /**
     * Copied from the activity's user in onCreateView; if there is no user they stay null and are
     * sent as null in product requests.
     */
    private String sequence, customerNo;
    OrderSkuListResponse orderSkuListResponse;
    private String mEmail = null;

    public static PreDispatchedOrderSkuListFragment newInstance() {
        return new PreDispatchedOrderSkuListFragment();
    }

    /**
     * Parcels.wrap makes the response storable in a Bundle, so it survives recreation of the
     * fragment through its arguments.
     */
    public static PreDispatchedOrderSkuListFragment newInstance(OrderSkuListResponse listResponse) {
        PreDispatchedOrderSkuListFragment preDispatchedOrderSkuListFragment = new PreDispatchedOrderSkuListFragment();

        Bundle mBundleExtras = new Bundle();
        mBundleExtras.putParcelable(BUNDLE_EXTRA, Parcels.wrap(listResponse));
        preDispatchedOrderSkuListFragment.setArguments(mBundleExtras);
        return preDispatchedOrderSkuListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure here is only logged, which can leave orderSkuListResponse null for setData.
        try {
            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.setTracker(getTAG());
            if (getArguments() != null) {
                orderSkuListResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            }
            preDispatchedOrderSkuListFragment = this;
        } catch (Exception ex) {
            Log.e(TAG, "onCreate: " + ex.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_order_sku_list, container, false);
            ButterKnife.bind(this, view);

            // get sequence
            UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
            // The three values are taken only when the activity has a user; otherwise they keep
            // their previous values.
            if (userForWebServiceCall != null) {
                sequence = userForWebServiceCall.getDeliverySequence();
                customerNo = userForWebServiceCall.getCustomerNumber();
                mEmail = userForWebServiceCall.getEmail();
            }
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }

        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // Is null if inflation or binding threw, because the exception is only logged.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while detached or hidden pops the top entry off its parent's
        // back stack instead of staying.
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static reference first, so it never points at a destroyed instance.
        preDispatchedOrderSkuListFragment = null;
        super.onDestroy();
    }

    @Override
    protected void setUpUI() {

        try {
            // initRecyclerView must run before setData, because setData uses the adapter that it
            // creates.
            initRecyclerView();
            setData();
        } catch (Exception ex) {
            Log.e(TAG, "setUpUI: " + ex.toString());
        }
    }

    /**
     * Needs the response from the arguments; if it is null, the exception goes to the catch in
     * setUpUI and the list stays empty.
     */
    private void setData() {
        mOrderSkuListRecycleAdapter.updateData(null, 1);
        mOrderSkuListRecycleAdapter.updateData(orderSkuListResponse.getNotReceivedItems(), 0);
    }

    @Override
    protected void setUpToolBar() {

        // Inflates a custom bar and hides its search view, and its back arrow pops the parent back
        // stack just as goBack does.
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView mTitleText = view.findViewById(R.id.title_text_back);

        mToolBar.addView(view);

        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        mTitleText.setText(R.string.outstanding_items);

        // After addView, the inflated view's parent is the toolbar. Its padding and content insets
        // are set to zero so the custom bar fills the whole width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    /**
     * This screen ignores these presenter callbacks; it only handles
     * showGetProductDetailsByWebIdResponse.
     */
    @Override
    public void showDGDetailsResponse(DGDetailsResponse response) {

    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse response) {

    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse response) {

    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse response) {

    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse response) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse response) {

    }

    @Override
    public void initializePresenter() {
        // Creates the presenter with its service and scheduler, attaches this view so the
        // presenter can call back into it, and then starts it; performGetProductDetailsByWebId
        // casts it to PreDispatchOrderPresenter.
        PreDispatchOrderServiceImpl service = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(PreDispatchedOrderSkuListFragment.this);
        presenter.onCreate();
    }

    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The adapter starts with an empty list; setData fills it afterwards.
        mOrderSkuListRecycleAdapter = new PreDispatchedOrderSkuListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mOrderSkuListRecycleAdapter);
    }

    /**
     * A null or empty code is ignored. The order number comes from application-wide state, and the
     * other values come from onCreateView.
     */
    public void callGetProductDetailRequest(String productCode) {
        if (productCode != null && !productCode.isEmpty()) {
            performGetProductDetailsByWebId(productCode, BaseApplication.getBaseApplication().getPreOrderLineOrderNumber(), customerNo, sequence, mEmail);
        }
    }

    private void performGetProductDetailsByWebId(String webId, String orderNumber, String customerNo, String sequence, String mEmail) {

        // Without a network connection, a warning dialog is shown and no request or loading
        // indicator starts. With a connection, the loading indicator is cleared when the response
        // callback runs.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getProductDetailsByWebId(webId, orderNumber, customerNo, sequence, mEmail);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {
        // The loading indicator is cleared before the attached and visible check, so it goes away
        // even when the fragment is no longer shown.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // There are four outcomes. A success with a null item code shows a "no items" dialog,
            // and a success with a code maps the response to an Item and navigates. An expired
            // token clears session data. An API error with a model state shows its first info
            // message; any other failure shows the response message.
            if (response.isSuccess()) {
                if (response.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else
                    goToProductDetailVariantPreOrderListFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(response));
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                // Only element 0 of the info list is shown.
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    /**
     * If the application has a breadcrumb parent fragment, the detail screen replaces a child
     * inside that fragment's parent container with the true flag. Otherwise MainActivity adds it
     * directly.
     */
    private void goToProductDetailVariantPreOrderListFragment(Item item) {

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailVariantPreOrderListFragment productDetailVariantFragment = new ProductDetailVariantPreOrderListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailVariantPreOrderListFragment
                    .newInstance(item, false, false, false, false), true, ProductDetailVariantPreOrderListFragment.getTAG());

        } else {
            ProductDetailVariantPreOrderListFragment productDetailVariantFragment = new ProductDetailVariantPreOrderListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantPreOrderListFragment
                    .newInstance(item, false, false, false, false), ProductDetailVariantPreOrderListFragment.getTAG());
        }

    }

    /**
     * Pops the top entry of the parent fragment manager's back stack. It is called from onResume
     * when the fragment is hidden or detached.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * A constant tag, used in onCreate for the activity tracker and for identifying this screen.
     */
    public static String getTAG() {
        return "PreDispatchedOrderSkuListFragment";
    }
}
