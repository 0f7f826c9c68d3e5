/*
 * Shows stock details for one Item, which arrives as a Parceler-wrapped argument. setUpUI writes
 * the item's description and code into the header and sends a stock request through an
 * OrderPresenter. The request carries that item's code and the current customer number.
 * showStockResponse receives either a StockResponse describing a failure or a list of
 * StockCustomerDetail, and the first entry's stock details fill the RecyclerView. The other
 * OrderView callbacks do nothing here.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.presenters.OrderPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.StockDetailRecycleAdapter;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ProductStockFragment extends BaseFragment implements OrderView {

    private static final int REP_DELAY = 50;
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.stock_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_item_name)
    TextView mItemNameNCode;
    private Item mItem;
    private Fragment mFragment;
    private StockDetailRecycleAdapter mStockDetailRecycleAdapter;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    public static String getTAG() {
        return "ProductStockFragment";
    }

    public static ProductStockFragment newInstance(Item item) {
        ProductStockFragment fragment = new ProductStockFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers the tracker and unwraps the item. Without arguments, mItem stays null.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        if (getArguments() != null) {
            mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = null;

        try {
            rootView = inflater.inflate(R.layout.fragment_product_stock_view, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // Called after binding because it configures mRecyclerView.
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean isActivity = context instanceof Activity;
    }

    @Override
    protected void setUpUI() {
        // The header reads as the description, then a space, then the item code.
        mItemNameNCode.setText(mItem.getItmDescription() + " " + mItem.getItmCode());
        performStockRequest(getStockDetailRequest());
    }


    @Override
    public void initializePresenter() {
        NZSService nzsService = new NZSService();
        OrderServiceImpl orderService = new OrderServiceImpl(nzsService);
        // Responses from this presenter come back through the OrderView callbacks; this fragment
        // only handles showStockResponse.
        presenter = new OrderPresenterImpl(getLifecycleActivity(), orderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {

    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View view) {
        // The back button pops this fragment off the parent's back stack.
        getParentFragmentManager().popBackStack();
    }

    /**
     * Perform request for stock details.
     */
    private void performStockRequest(GetStockDetailRequest getStockDetailRequest) {
        // Shows the loading view and delegates to the presenter when connected; otherwise it shows
        // a no-connection alert and sends no request.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getStockDetails(getStockDetailRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showStockResponse(Object response) {
        // The loading view is cleared before the added-and-visible check, so it always clears even
        // if the fragment is off screen.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            // The result type is chosen at runtime. A StockResponse goes through the error
            // handling, in the order expired token, then model-state info, then message; a List is
            // treated as the stock data.
            if (response instanceof StockResponse) {
                StockResponse stockResponse = (StockResponse) response;

                if (stockResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (stockResponse.isAPIError() && stockResponse.getModelState() != null) {
                    showTopSnackBar(stockResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(stockResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (response instanceof List) {
                // This is an unchecked cast. Only the first customer's stock details are shown,
                // and an empty list leaves the adapter unchanged.
                List<StockCustomerDetail> stockCustomerDetails = (List<StockCustomerDetail>) response;

                if (stockCustomerDetails.size() != 0)
                    mStockDetailRecycleAdapter.updateData(stockCustomerDetails.get(0).getStockDetails(), 0);
            }
        }
    }

    @Override
    public void showOrderResponse(Object response) {

    }


    @Override
    public void showGetOrderReferenceResponse(GetOrderReferanceResponse getOrderReferanceResponse) {

    }

    @Override
    public void showUserNameByCodeResponse(UserNameByCodeResponse userNameByCodeResponse) {

    }

    @Override
    public void showStockDiscrepancyResponse(StockDiscrepancyResponse stockDiscrepancyResponse) {

    }

    @Override
    public void showCreateOrderResponse(CreateOrderResponse createOrderResponse) {

    }

    @Override
    public void showCourierChargesResponse(CourierChargesResponse courierChargesResponse) {

    }


    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {

    }

    @Override
    public void showMultipleProductDetailsByProductCodesResponse(Object response) {

    }

    @Override
    public void showOrderDetailResponse(OrderDetailResponse response) {

    }

    @Override
    public void showLocationsResponse(Object response) {

    }

    @Override
    public void showNearestLocationsResponse(Object response) {

    }

    protected void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The list is auto-measured without a fixed size and with nested scrolling turned off, so
        // its height is recomputed as stock rows change.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);


        mStockDetailRecycleAdapter = new StockDetailRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mStockDetailRecycleAdapter);
    }


    /**
     * Builds a request for a single item code, taken from mItem, together with the customer number
     * of the activity's current user.
     */
    private GetStockDetailRequest getStockDetailRequest() {
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        GetStockDetailRequest getStockDetailRequest = new GetStockDetailRequest();
        getStockDetailRequest.setCustomerNumber(userForWebServiceCall.getCustomerNumber());
        List<String> itemCodes = new ArrayList<>();
        itemCodes.add(mItem.getItmCode());

        getStockDetailRequest.setItemCode(itemCodes);
        return getStockDetailRequest;
    }

}
