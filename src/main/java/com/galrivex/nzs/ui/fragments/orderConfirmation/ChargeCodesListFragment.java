/*
 * Shows the charge codes stored by PreDispatchedOrderConfirmOSharedPreference as a list, with a
 * header row for the first stored default charge code when one exists. setUpUI builds the
 * RecyclerView first and then fills the header and the list from preferences. setChargeCode saves
 * a chosen code as the new default and pops back. Unless the screen was opened with the
 * outstanding flag, it first asks OrderConfirmationFragment's static instance to refresh. A public
 * static field holds the live fragment between onCreateView and onDestroyView, and other classes
 * can read it.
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.ChargeCodes;
import com.galrivex.nzs.dto.DefaultChargeCodes;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.orderconfirm.ChargeCodeListAdapter;
import com.galrivex.nzs.ui.fragments.BaseFragment;

import java.util.ArrayList;

/**
 * Implementation to show Charge Code list pre-dispatched order confirm module
 */
public class ChargeCodesListFragment extends BaseFragment implements OrderConfirmationView {
    /**
     * Set in onCreateView once binding succeeds and cleared in onDestroyView, so it is null
     * whenever this screen has no live view.
     */
    public static ChargeCodesListFragment chargeCodesListFragment;
    /**
     * Runtime simple class name used as the log tag; it is separate from the fixed string returned
     * by getTAG.
     */
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_feed)
    ImageView emtyFeed;
    @BindView(R.id.swipe_refresh_layout_applied)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_code)
    TextView txtChargeCode;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.default_charge_code_layout)
    RelativeLayout defaultChargeCodeLayout;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    private ChargeCodeListAdapter mChargeCodeListAdapter;
    /**
     * Read from the BUNDLE_EXTRA argument in onCreate; setChargeCode uses it to decide whether
     * OrderConfirmationFragment is refreshed before popping back.
     */
    private boolean mIsFromOutstanding = false;

    /**
     * The flag goes into the arguments bundle so that onCreate can read it back, including after
     * the system re-creates the fragment.
     */
    public static ChargeCodesListFragment newInstance(boolean isFromOutstanding) {
        ChargeCodesListFragment chargeCodesListFragment = new ChargeCodesListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_EXTRA, isFromOutstanding);
        chargeCodesListFragment.setArguments(bundle);
        return chargeCodesListFragment;
    }

    public ChargeCodesListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tracker registration is skipped when MainActivity has no live static instance.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Without arguments, for example when built through the empty constructor,
        // mIsFromOutstanding stays false.
        if (getArguments() != null) {
            mIsFromOutstanding = getArguments().getBoolean(BUNDLE_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Any exception from inflating, binding or the MainActivity cast is logged and swallowed.
        // The method then returns whatever rootView holds, which is null only if inflation itself
        // failed.
        try {
            rootView = inflater.inflate(R.layout.fragment_charge_code_list, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, rootView);
            // Publishes this instance, then calls lockNavigationDrawer(false); onDestroy pairs it
            // with a call passing true.
            chargeCodesListFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        return rootView;
    }

    @Override
    protected void initializePresenter() {
    }

    /**
     * initRecyclerView must run first because it creates mChargeCodeListAdapter, which the final
     * updateData call needs.
     */
    @Override
    protected void setUpUI() {
        initRecyclerView();
        // Pull-to-refresh is switched off because the list comes only from stored preferences.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(false);

        // Only the first stored default is displayed; a null or empty list hides the header row.
        ArrayList<DefaultChargeCodes> defaultChargeCodes = PreDispatchedOrderConfirmOSharedPreference.getInstance().getDefaultChargeCodes(getContext());
        if (defaultChargeCodes != null && defaultChargeCodes.size() > 0) {
            DefaultChargeCodes defaultChargeCode = defaultChargeCodes.get(0);
            defaultChargeCodeLayout.setVisibility(View.VISIBLE);
            // Each field is written only when non-empty, so a missing code, amount or description
            // leaves the layout's own text in place.
            if (defaultChargeCode.getCode() != null && !defaultChargeCode.getCode().isEmpty()) {
                txtChargeCode.setText(defaultChargeCode.getCode());
            }
            if (defaultChargeCode.getAmount() != null && !defaultChargeCode.getAmount().isEmpty()) {
                txtAmount.setText(defaultChargeCode.getAmount());
            }
            if (defaultChargeCode.getDescription() != null && !defaultChargeCode.getDescription().isEmpty()) {
                txtDescription.setText(defaultChargeCode.getDescription());
            }
        } else {
            defaultChargeCodeLayout.setVisibility(View.GONE);
        }

        ArrayList<ChargeCodes> chargeCodes = PreDispatchedOrderConfirmOSharedPreference.getInstance().getChargeCodes(getContext());
        // There is no else branch, so with no stored codes the RecyclerView and the empty-state
        // image keep the visibility the layout gives them.
        if (chargeCodes != null && chargeCodes.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            emtyFeed.setVisibility(View.GONE);
            mChargeCodeListAdapter.updateData(chargeCodes, 0);
        }
    }

    /**
     * The OrderConfirmationView callbacks below have empty bodies, so any response delivered to
     * this screen is ignored.
     */
    @Override
    public void showPickingSlipList(OcPickingSlipListResponse response) {

    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse response) {

    }

    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse response) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse response) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse response) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse response) {

    }

    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse response) {

    }

    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse response) {

    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse response) {

    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse response) {

    }

    /**
     * Builds a vertical list whose size may change with its contents. The adapter starts with an
     * empty list and is filled later by setUpUI.
     */
    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mChargeCodeListAdapter = new ChargeCodeListAdapter(new ArrayList<>(), getLifecycleActivity());
        mRecyclerView.setAdapter(mChargeCodeListAdapter);
    }

    @Override
    protected void setUpToolBar() {
        // The custom bar is inflated without a parent and then added to mToolBar; its back arrow
        // pops this fragment from the parent fragment manager.
        View cView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView txt = cView.findViewById(R.id.title_text_back);
        mToolBar.addView(cView);
        cView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        txt.setText(R.string.title_charge_code_list);
        // After addView, the custom view's parent is the toolbar itself; clearing its padding and
        // content insets lets the custom bar span the full width.
        Toolbar parent = (Toolbar) cView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Copies only the non-empty code, amount and description of the chosen entry into a new
     * DefaultChargeCodes, so empty fields keep that object's defaults.
     */
    public void setChargeCode(ChargeCodes chargeCode) {
        ArrayList<DefaultChargeCodes> defaultChargeCodes = PreDispatchedOrderConfirmOSharedPreference.getInstance().getDefaultChargeCodes(getContext());
        DefaultChargeCodes defaultChargeCode = new DefaultChargeCodes();
        if (chargeCode.getAmount() != null && !chargeCode.getAmount().isEmpty()) {
            defaultChargeCode.setAmount(chargeCode.getAmount());
        }
        if (chargeCode.getDescription() != null && !chargeCode.getDescription().isEmpty()) {
            defaultChargeCode.setDescription(chargeCode.getDescription());
        }
        if (chargeCode.getCode() != null && !chargeCode.getCode().isEmpty()) {
            defaultChargeCode.setCode(chargeCode.getCode());
        }
        // Drops the first stored default before appending the new one. With one stored entry A,
        // the list goes from [A] to [new], which setUpUI then shows through get(0).
        if (defaultChargeCodes.size() > 0) {
            defaultChargeCodes.remove(0);
        }
        defaultChargeCodes.add(defaultChargeCode);
        PreDispatchedOrderConfirmOSharedPreference.getInstance().saveDefaultChargeCode(getContext(), defaultChargeCodes);

        // Outside the outstanding flow, back navigation happens only when
        // OrderConfirmationFragment has a live static instance; if it is null, this screen stays
        // open. With the flag set, it pops back without any refresh.
        if (!mIsFromOutstanding) {
            if (OrderConfirmationFragment.orderConfirmationFragment != null) {
                OrderConfirmationFragment.orderConfirmationFragment.refreshView();
                getParentFragmentManager().popBackStack();
            }
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }


    /**
     * Reverses the lockNavigationDrawer(false) call made in onCreateView, again casting the host
     * activity to MainActivity.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        super.onDestroy();
    }

    /**
     * Clears the application-wide charge-code-list flag and the static instance before the view is
     * torn down, so no reference to the old view remains here.
     */
    @Override
    public void onDestroyView() {
        BaseApplication.getBaseApplication().setLoadChargeCodeListScreen(false);
        chargeCodesListFragment = null;
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    public void doBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Fixed name passed to MainActivity's tracker in onCreate; unlike TAG, it does not depend on
     * the runtime class.
     */
    public static String getTAG() {
        return "ChargeCodesListFragment";
    }
}
