/*
 * Shows the stored default dispatch method and the list of dispatch methods, both read from
 * PreDispatchedOrderConfirmOSharedPreference, and lets the user pick a new default. setUpUI fills
 * the screen and needs the views that onCreateView binds; initRecyclerView must run before the
 * list data is handed to the adapter. setDispatchMethod saves the choice, asks the live
 * OrderConfirmationFragment to refresh and leaves this screen. The static dispatchMethodFragment
 * field points at the instance while its view exists. A presenter is created and attached, but
 * every view callback and the barcode handler do nothing.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
import com.galrivex.nzs.dto.DefaultDispatchMethod;
import com.galrivex.nzs.dto.DispatchMethods;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.orderconfirm.DispatchMethodListAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;

/**
 * Implements the scanner interface so MainActivity can deliver barcode reads once
 * registerReceiver(this) has been called.
 */
public class DispatchMethodFragment extends BaseFragment implements OrderConfirmationView, MainActivity.HoneywellScannerInterface {
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_feed)
    ImageView emtyFeed;
    @BindView(R.id.swipe_refresh_layout_applied)
    SwipeRefreshLayout swipeRefreshLayout;
    final String TAG = getClass().getSimpleName();
    private DispatchMethodListAdapter mDispatchMethodListAdapter;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view of this
     * fragment exists.
     */
    public static DispatchMethodFragment dispatchMethodFragment;

    @BindView(R.id.txt_dispatch_code)
    TextView txtDispatcheCode;

    @BindView(R.id.txt_dispatch_description)
    TextView txtDescription;

    @BindView(R.id.default_dispatch_method_layout)
    RelativeLayout defaultDispatchLayout;

    @NonNull
    public static DispatchMethodFragment newInstance() {
        // The arguments bundle is always empty; nothing reads arguments in this class.
        DispatchMethodFragment fragment = new DispatchMethodFragment();

        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen tracker is only set when the static MainActivity instance exists, so a null
        // instance causes no crash here.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Any exception during inflation, binding or setup is only logged. The method then returns
        // either null or a view whose setup may be incomplete.
        try {
            rootView = inflater.inflate(R.layout.fragment_charge_code_list, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            dispatchMethodFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return rootView;
    }

    @Override
    protected void initializePresenter() {
        // Builds the service, domain and presenter chain. Attaching this fragment as the view
        // routes all presenter responses to the empty callbacks below.
        NZSService nzsService = new NZSService();
        OrderConfirmationServiceImpl orderConfirmationServiceImpl = new OrderConfirmationServiceImpl(nzsService);
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), orderConfirmationServiceImpl, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        initRecyclerView();
        // The data comes from local preferences, so pull-to-refresh is disabled and any loading
        // spinner is cleared.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(false);  // communicate loading is complete
        // With no stored default the whole block is hidden. A stored default with a null or empty
        // code or description leaves that text view showing its layout text.
        DefaultDispatchMethod defaultDispatchMethods = PreDispatchedOrderConfirmOSharedPreference.getInstance().getDefaultDispatchMethods(getContext());
        if (defaultDispatchMethods != null) {
            defaultDispatchLayout.setVisibility(View.VISIBLE);
            if (defaultDispatchMethods.getCode() != null && !defaultDispatchMethods.getCode().isEmpty()) {
                txtDispatcheCode.setText(defaultDispatchMethods.getCode());
            }
            if (defaultDispatchMethods.getDescription() != null && !defaultDispatchMethods.getDescription().isEmpty()) {
                txtDescription.setText(defaultDispatchMethods.getDescription());
            }
        } else {
            defaultDispatchLayout.setVisibility(View.GONE);
        }


        // Only a non-empty list makes the recycler visible and hides the empty image. For a null
        // or empty list, both views keep their layout visibility.
        ArrayList<DispatchMethods> dispatchMethods = PreDispatchedOrderConfirmOSharedPreference.getInstance().getDispatchMethods(getContext());
        if (dispatchMethods != null && dispatchMethods.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            emtyFeed.setVisibility(View.GONE);
            mDispatchMethodListAdapter.updateData(dispatchMethods, 0);
        }
    }

    /**
     * Copies only non-null, non-empty fields into a new default. For example, a method with a code
     * and an empty description is saved with just the code. The saved value overwrites the
     * previous default.
     */
    public void setDispatchMethod(DispatchMethods dispatchMethods) {
        System.out.println("===============setDispatchMethod");
        DefaultDispatchMethod defaultDispatchMethods = new DefaultDispatchMethod();
        if (dispatchMethods.getDescription() != null && !dispatchMethods.getDescription().isEmpty()) {
            defaultDispatchMethods.setDescription(dispatchMethods.getDescription());
        }
        if (dispatchMethods.getCode() != null && !dispatchMethods.getCode().isEmpty()) {
            defaultDispatchMethods.setCode(dispatchMethods.getCode());
        }
        PreDispatchedOrderConfirmOSharedPreference.getInstance().saveDefaultDispatchMethods(getContext(), defaultDispatchMethods);
        // Returns to the previous screen only when the order confirmation fragment is alive;
        // otherwise the choice is saved but this screen stays open.
        if (OrderConfirmationFragment.orderConfirmationFragment != null) {
            OrderConfirmationFragment.orderConfirmationFragment.refreshView();
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * The adapter starts with an empty list. setUpUI replaces that list later through updateData.
     */
    protected void initRecyclerView() {
        LinearLayoutManager llManager = new LinearLayoutManager(getLifecycleActivity());
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        llManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(llManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mDispatchMethodListAdapter = new DispatchMethodListAdapter(new ArrayList<>(), getLifecycleActivity());
        mRecyclerView.setAdapter(mDispatchMethodListAdapter);

    }

    @Override
    protected void setUpToolBar() {
        // The custom bar is inflated without a parent and then added to mToolBar, so its back
        // arrow and title replace the default toolbar content.
        View customNavView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView tvTitle = customNavView.findViewById(R.id.title_text_back);
        mToolBar.addView(customNavView);
        customNavView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchMethodFragment.this.getParentFragmentManager().popBackStack();
            }
        });
        tvTitle.setText(R.string.title_dispatch_method_list);

        // The cast assumes mToolBar is a Toolbar. Zeroing its padding and content insets lets the
        // custom view span the full width.
        Toolbar parent = (Toolbar) customNavView.getParent();

        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * A fixed string used as the tracker name in onCreate. It stays stable under any subclassing,
     * unlike the TAG field, which uses the runtime class name.
     */
    public static String getTAG() {
        return "DispatchMethodFragment";
    }

    /**
     * Registers as the scanner receiver again on every resume, in addition to the registration in
     * onCreateView.
     */
    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the application-wide flag for this screen and the static instance before the
        // views are released.
        BaseApplication.getBaseApplication().setLoadDispatchMethodListScreen(false);
        dispatchMethodFragment = null;
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse dgListResponse) {

    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse orderConfirmationResponse) {

    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {

    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse ocPickingSlipListResponse) {

    }

    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse ocPrintOrderProductsResponse) {

    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse updateCountedQuantityResponse) {

    }

    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse confirmOrderLinesResponse) {

    }

    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse confirmOrderLinesResponse) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse mWhoPickThisResponse) {

    }

}
