/*
 * Drives the order confirmation screen, where default charge code, dispatch method,
 * immediate-invoice flag and carton count are gathered for a picking slip before it is confirmed.
 * refreshView reads order details and the defaults from the
 * PreDispatchedOrderConfirmOSharedPreference singleton, fills the views and chooses between the
 * add and edit buttons. The invoice switch writes "Y" or "N" back into those stored details.
 * Confirm builds an OcConfirmOrderLinesRequest from the picking slip number held by
 * BaseApplication plus the fields gathered here, and passes it to
 * PreDispatchedOrderConfirmFragment's static instance. The static orderConfirmationFragment
 * reference is set in onCreateView and cleared in onDestroyView.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
import com.galrivex.nzs.dto.DefaultChargeCodes;
import com.galrivex.nzs.dto.DefaultDispatchMethod;
import com.galrivex.nzs.dto.OrderConfirmationDetails;
import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenter;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

public class OrderConfirmationFragment extends BaseFragment implements OrderConfirmationView, MainActivity.HoneywellScannerInterface {

    final String TAG = getClass().getSimpleName();
    private final static String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * Always null because it is final and initialised to null.
     */
    private final String mQRCode = null;
    /**
     * Filled from the stored login in onCreateView; doConfirmOrder does nothing while it is null
     * or empty.
     */
    private String mEmail= null;
    @BindView(R.id.txt_default_charge_code)
    TextView txtDefaultChargeCode;
    @BindView(R.id.txt_charge_code_description)
    TextView txtChargeCodeDescription;
    @BindView(R.id.txt_charge_code_amount)
    TextView txtChargeCodeAmount;
    @BindView(R.id.txt_dispatch_description)
    TextView txtDispatchDescription;
    @BindView(R.id.txt_default_dispatch)
    TextView txtDefaultDispatch;
    @BindView(R.id.txt_cartoon)
    EditText txtCartoon;
    /**
     * Points at the live instance from onCreateView until onDestroyView, so other code can reach
     * the screen while its view exists.
     */
    public static OrderConfirmationFragment orderConfirmationFragment;
    @BindView(R.id.btn_edit_charge_code)
    RelativeLayout btnEditChargeCodes;

    @BindView(R.id.btn_edit_dispatch_method)
    RelativeLayout btnEditDispatchMethods;
    @BindView(R.id.btn_add_charge_code)
    RelativeLayout btnAddChargeCode;
    @BindView(R.id.btn_add_dispatch_method)
    RelativeLayout btnAddDispatchMethod;
    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;

    @BindView(R.id.switch1)
    Switch immedeateInvoiceSwitch;
    /**
     * Loaded by refreshView; stays null when nothing is stored, and then the invoice switch
     * changes nothing in storage.
     */
    private OrderConfirmationDetails mOrderConfirmationDetails;

    /**
     * Copied from the first stored charge code by refreshView; stays "" when there is none and is
     * then sent as "" in the confirm request.
     */
    private String mChargeCode = "";
    private String mDispatchMode = "";
    /**
     * Holds "Y", "N" or "" (not yet known) and is sent unchanged as the IMV invoice value.
     */
    private String isInvoice = "";

    @BindView(R.id.txt_volume)
    TextView txt_orderVolume;

    public OrderConfirmationFragment() {
        // Required empty public constructor
    }

    /**
     * creating fragment
     *
     * @return fragment
     */
    public static OrderConfirmationFragment newInstance() {
        // The arguments bundle is empty; the screen takes its data from shared storage and
        // BaseApplication, not from arguments.
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static activity reference can be null, so tracking is skipped rather than failing.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Any failure during setup is only logged, so the method can return a null or partly set
        // up view.
        try {
            view = inflater.inflate(R.layout.fragment_order_confirmation, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Pan mode keeps the focused carton field visible above the keyboard; onDestroyView
            // puts the window back to adjust-nothing.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            orderConfirmationFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            // The stored login supplies the user email used by doConfirmOrder.
            LoginResponse loginResponse = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                String deliverySeq = loginResponse.getDeliverySequence();
                String custNo = loginResponse.getCustomerNumber();
                mEmail = loginResponse.getEmail();
            }


        }catch (Exception e){
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }


    @Override
    protected void setUpUI() {
        // refreshView runs before the listener is attached, so restoring the stored checked state
        // does not fire the listener and write the same value back to storage.
        refreshView();
        immedeateInvoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    isInvoice = "Y";
                    updateImmediateInvoice("Y");
                } else{
                    isInvoice = "N";
                    updateImmediateInvoice("N");
                }

            }
        });
    }


    /**
     * Persists the whole details object again with the new immediate-invoice value, so the choice
     * survives reopening the screen.
     */
    private void updateImmediateInvoice(String status){
        if (mOrderConfirmationDetails != null){

            mOrderConfirmationDetails.setImmediateInvoice(status);

            PreDispatchedOrderConfirmOSharedPreference.getInstance()
                    .saveOrderconfirmationDetails(getContext(), mOrderConfirmationDetails);
        }
    }

    public void refreshView(){

        // Re-reads storage on each call, so changes saved by the charge code or dispatch list
        // screens appear once this runs again.
        mOrderConfirmationDetails = PreDispatchedOrderConfirmOSharedPreference.getInstance()
                .getOrderConfirmationDetails(getContext());

        if(mOrderConfirmationDetails != null){

            // The switch is only moved when a value is stored; any value other than "Y" unchecks
            // it.
            if(mOrderConfirmationDetails.getImmediateInvoice() != null &&
                    !mOrderConfirmationDetails.getImmediateInvoice().isEmpty())
            {
                isInvoice = mOrderConfirmationDetails.getImmediateInvoice();
                immedeateInvoiceSwitch.setChecked(isInvoice.equals("Y") ? true : false);
            }
            txt_orderVolume.setText(mOrderConfirmationDetails.getOrderVolume());

        }

        ArrayList<DefaultChargeCodes> defaultChargeCodes = PreDispatchedOrderConfirmOSharedPreference.getInstance()
                .getDefaultChargeCodes(getContext());
        // Only the first stored charge code is shown and used. If the list has entries but the
        // first code is null or empty, the add and edit buttons keep their current visibility and
        // mChargeCode keeps its last value.
        if(defaultChargeCodes != null && defaultChargeCodes.size() > 0){

            if(defaultChargeCodes.get(0).getCode() != null && !defaultChargeCodes.get(0).getCode().isEmpty()){
                btnAddChargeCode.setVisibility(View.GONE);
                btnEditChargeCodes.setVisibility(View.VISIBLE);
                txtDefaultChargeCode.setText(defaultChargeCodes.get(0).getCode());
                mChargeCode = defaultChargeCodes.get(0).getCode();
            }
            if(defaultChargeCodes.get(0).getDescription() != null && !defaultChargeCodes.get(0).getDescription().isEmpty())
            {
                txtChargeCodeDescription.setText(defaultChargeCodes.get(0).getDescription());
            }
            if(defaultChargeCodes.get(0).getAmount() != null && !defaultChargeCodes.get(0).getAmount().isEmpty())
            {
                txtChargeCodeAmount.setText(defaultChargeCodes.get(0).getAmount());
            }
        } else {
            // No stored charge codes: show the add button and hide the edit button.
            btnAddChargeCode.setVisibility(View.VISIBLE);
            btnEditChargeCodes.setVisibility(View.GONE);
        }
        DefaultDispatchMethod defaultDispatchMethod = PreDispatchedOrderConfirmOSharedPreference.getInstance()
                .getDefaultDispatchMethods(getContext());
        // Same rules as for charge codes: a non-empty code switches to the edit button and sets
        // mDispatchMode, a null object shows the add button, and an empty code leaves visibility
        // unchanged.
        if(defaultDispatchMethod != null){

            if(defaultDispatchMethod.getCode() != null && !defaultDispatchMethod.getCode().isEmpty()){
                btnEditDispatchMethods.setVisibility(View.VISIBLE);
                btnAddDispatchMethod.setVisibility(View.GONE);
                txtDefaultDispatch.setText(defaultDispatchMethod.getCode());
                mDispatchMode = defaultDispatchMethod.getCode();
            }
            if(defaultDispatchMethod.getDescription() != null && !defaultDispatchMethod.getDescription().isEmpty())
            {
                txtDispatchDescription.setText(defaultDispatchMethod.getDescription());
            }
        } else {
            btnEditDispatchMethods.setVisibility(View.GONE);
            btnAddDispatchMethod.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The BaseApplication flag is set before navigating, so a second tap cannot push the list
     * screen again; no method here clears it.
     */
    @OnClick(R.id.btn_edit_charge_code)
    public void editChargeCodes(){
        if(!BaseApplication.getBaseApplication().isLoadChargeCodeListScreen()) {
            BaseApplication.getBaseApplication().setLoadChargeCodeListScreen(true);
            gotoChargeCodeList();
        }
    }

    /**
     * Behaves exactly like editChargeCodes, so both buttons open the same list.
     */
    @OnClick(R.id.btn_add_charge_code)
    public void addChargeCode(){
        if(!BaseApplication.getBaseApplication().isLoadChargeCodeListScreen()) {
            BaseApplication.getBaseApplication().setLoadChargeCodeListScreen(true);
            gotoChargeCodeList();
        }
    }



    /**
     * Guarded by its own BaseApplication flag in the same way as the charge code list.
     */
    @OnClick(R.id.btn_edit_dispatch_method)
    public void editDispatchMethods(){
        if(!BaseApplication.getBaseApplication().isLoadDispatchMethodListScreen()) {
            BaseApplication.getBaseApplication().setLoadDispatchMethodListScreen(true);
            gotoDispatchMethodList();
        }
    }

    @OnClick(R.id.btn_add_dispatch_method)
    public void addDispatchMethod(){
        if(!BaseApplication.getBaseApplication().isLoadDispatchMethodListScreen()) {
            BaseApplication.getBaseApplication().setLoadDispatchMethodListScreen(true);
            gotoDispatchMethodList();
        }
    }

    /**
     * Gives up silently when the email or the picking slip number is missing; no message is shown.
     */
    @OnClick(R.id.btn_confirm_order)
    public void doConfirmOrder(){

        if(mEmail == null || mEmail.isEmpty()){
            return;
        }

        String cartoon = txtCartoon.getText().toString().trim();

        final String pickingSlipNumber =
                BaseApplication.getBaseApplication().getPickingSlipNumber();

        if(pickingSlipNumber == null || pickingSlipNumber.isEmpty())
            return;

        OcConfirmOrderLinesRequest ocConfirmOrderLinesRequest = new OcConfirmOrderLinesRequest();
        ocConfirmOrderLinesRequest.setDrpOrderNo(pickingSlipNumber);
        ocConfirmOrderLinesRequest.setChargeCode(mChargeCode);
        ocConfirmOrderLinesRequest.setDispatchMode(mDispatchMode);
        ocConfirmOrderLinesRequest.setCartoons(cartoon);
        ocConfirmOrderLinesRequest.setIMVInvoice(isInvoice);
        // Weight is only sent when order details were loaded; otherwise the request keeps whatever
        // default it has.
        if (mOrderConfirmationDetails != null)
            ocConfirmOrderLinesRequest.setWeightUOM(mOrderConfirmationDetails.getOrderWeight());
        ocConfirmOrderLinesRequest.setPassword("");
        ocConfirmOrderLinesRequest.setUserEmail(mEmail);

        // The confirmation itself is carried out by the pre-dispatched confirm screen. If that
        // static instance is null, pressing the button has no effect.
        if(PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null)
            PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment
                    .performConfirmOrderLinesRequest(ocConfirmOrderLinesRequest);
    }


    /**
     * When BaseApplication holds a breadcrumb parent fragment, the list replaces a child inside
     * that fragment's parent, which must be a BaseContainerFragment; otherwise MainActivity adds
     * it as a top-level fragment.
     */
    private void gotoChargeCodeList(){
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null ) {
            ChargeCodesListFragment chargeCodesListFragment = new ChargeCodesListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(ChargeCodesListFragment.newInstance(false) ,
                            true , ChargeCodesListFragment.getTAG());
        }
        else
        {
            ChargeCodesListFragment chargeCodesListFragment = new ChargeCodesListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ChargeCodesListFragment.newInstance(false) , ChargeCodesListFragment.getTAG());
        }
    }

    /**
     * Chooses where to open the dispatch method list the same way gotoChargeCodeList does.
     */
    private void gotoDispatchMethodList(){
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null ) {
            DispatchMethodFragment dispatchMethodFragment = new DispatchMethodFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(DispatchMethodFragment.newInstance() ,
                            true , DispatchMethodFragment.getTAG());
        }
        else
        {
            DispatchMethodFragment dispatchMethodFragment = new DispatchMethodFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(DispatchMethodFragment.newInstance() , DispatchMethodFragment.getTAG());
        }
    }

    @Override
    protected void initializePresenter() {
        // The presenter is built on a new NZSService-backed service and AppScheduler, attached to
        // this view, and then started.
        final OrderConfirmationServiceImpl orderConfirmationService = new OrderConfirmationServiceImpl(new NZSService());
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), orderConfirmationService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();

    }


    @Override
    protected void setUpToolBar() {
        // Inflates a custom bar with a back arrow and title and adds it to the base toolbar.
        LayoutInflater inflator = getLifecycleActivity().getLayoutInflater();
        View v = inflator.inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView title = (TextView) v.findViewById(R.id.title_text_back);

        mToolBar.addView(v);

        v.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops this fragment off the parent manager's back stack.
                getParentFragmentManager().popBackStack();
            }
        });
        title.setText(R.string.title_order_confirmation);

        // Clearing padding and content insets lets the custom bar fill the whole toolbar width.
        Toolbar parent = (Toolbar) v.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {

    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the BaseApplication flag for this screen and drops the static reference.
        BaseApplication.getBaseApplication().setLoadOrderConfirmationScreen(false);
        orderConfirmationFragment = null;
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");

        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    }


    /**
     * Without a network connection only a warning dialog is shown; otherwise a progress view is
     * shown and the presenter sends the request.
     */
    private void performConfirmOrderLinesRequest(final OcConfirmOrderLinesRequest request) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));

            ((OrderConfirmationPresenter) presenter).confirmOrderLines(request);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }



    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse response) {
        // The progress view is cleared before the attached and visible check, so it does not stay
        // up after the user leaves.
        setLoading(false,null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        // The success code is checked before the token and API-error flags. "1" shows a dialog
        // whose button closes this screen, "0" shows a warning that keeps it open.
        if(response.getSucess().equals("1")){
            showAlertDialog(false, "Success",response.getMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getParentFragmentManager().popBackStack();
                }
            });

        } else if(response.getSucess().equals("0")){
            showAlertDialog(false, "Warning",response.getMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        } else if (response.isTokenExpired()){
            // An expired token clears the session data through BaseApplication.
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        }else if (response.isAPIError() && response.getMessage() != null){
            // For an API error the first info entry from the model state is shown instead of the
            // message itself.
            showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse response) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse response) {

    }

    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse response) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse response) {

    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse response) {

    }

    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse response) {

    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse response) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse response) {

    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse response) {

    }

    public void doBack() {

        getParentFragmentManager().popBackStack();
    }

    /**
     * A fixed string rather than TAG, so it can be used without an instance, such as for tracking
     * and fragment tags.
     */
    public static String getTAG(){

        return "OrderConfirmationFragment";
    }

}
