/*
 * Shows a filter form for the picking slip list, where the user either types national contract,
 * corporate quote code and location values or picks a customer on a separate search screen. Saved
 * values are read from and written to the shared preferences held by the static
 * PickingSlipFragment instance, which must exist before setUpUI, setCustomer or filtering run.
 * Filtering or going back hands the chosen criteria to that instance's performFilterSearch and
 * then pops this fragment. A saved customer takes precedence and locks the text fields until it is
 * removed.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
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
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

public class PickingSlipFilterFragment extends BaseFragment implements OrderConfirmationView, BaseBackPressedListener.OnBackPressedListener{
    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreateView and cleared in onDestroyView. doBack acts only while it is non-null.
     */
    public static PickingSlipFilterFragment pickingSlipFilterFragment;

    /**
     * Trimmed text of the three filter fields, captured by performPickingSlipList and then passed
     * on by goToPickingSlipScreen.
     */
    private String nationalContractString = "";
    private String coperateCodeString = "";
    private String locationString = "";
    /**
     * Customer number and sequence loaded from preferences by setCustomer. When both are non-null
     * and not a single space, filter and back act on the customer instead of the text fields.
     * Deleting the customer sets both back to null.
     */
    private String mPreCustomerNumber =null;
    private String mPreCustomerSeq =null;
    private LoginResponse user;

    /**
     * Layouts around the three filter inputs. Their error state is cleared when the matching field
     * is touched. The empty-filter error is only ever put on the national contract layout.
     */
    @BindView(R.id.input_layout_national_contract)
    TextInputLayout inputLayoutNationalContract;
    @BindView(R.id.input_layout_coperate_quote_code)
    TextInputLayout inputLayoutCoperateQuoteCode;
    @BindView(R.id.input_layout_location)
    TextInputLayout inputLayoutLocation;
    @BindView(R.id.etNationalContract)
    TextInputEditText nationalContract;
    @BindView(R.id.etCoperateQuoteCode)
    TextInputEditText coperateQuoteCode;
    @BindView(R.id.etLocation)
    TextInputEditText location;
    /*
    * Customer Info
    * */
    @BindView(R.id.container_customer_info)
    RelativeLayout customerInfoCon;
    @BindView(R.id.txt_customer_code)
    TextView mCustomerCode;
    @BindView(R.id.txt_customer_name)
    TextView mCustomerName;
    @BindView(R.id.txt_title)
    TextView customerInfoTitle;
    @BindView(R.id.other_options_title)
    TextView titleOtherOptions;
    @BindView(R.id.btnFilter)
    TextView btnFilter;
    @BindView(R.id.btnCustomerSearch)
    TextView btnCustomerSearch;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PickingSlipFilterFragment(){

    }

    public static PickingSlipFilterFragment newInstance() {
        return new PickingSlipFilterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // Any exception here is logged and swallowed. The static reference is assigned last, so it
        // is only set once inflation, binding and the window mode change have all succeeded.
        try{
            view = inflater.inflate(R.layout.fragment_picking_slips_filter, container, false);
            Log.d(TAG,"onCreateView");
            ButterKnife.bind(this, view);
            // Pan mode keeps the focused input visible while the keyboard is open. onDestroyView
            // switches the window back to adjust-nothing.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            pickingSlipFilterFragment =this;
        }
        catch (Exception ex){
            Log.e(TAG,"onCreateView: "+ex.toString());
        }
        return view;
    }

    @Override
    protected void initializePresenter() {
        // Builds the presenter chain: a new NZSService, wrapped by the order confirmation service,
        // then the presenter with an app scheduler. Results come back through the
        // OrderConfirmationView callbacks below, and only showPickingSlipList does any work with
        // them.
        final NZSService nzsService = new NZSService();
        final OrderConfirmationServiceImpl orderConfirmationService =
                new OrderConfirmationServiceImpl(nzsService);
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(),
                orderConfirmationService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();

    }

    @Override
    protected void setUpUI() {
        // Restores the last filter values. A stored value of a single space counts as nothing
        // saved, so that field keeps the text from its layout.
        String strFilterNationalCode =CommonUtils.getInstance().
                getValueFromSharedPreferences(PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_NATIONAL_CONTRACT");
        String strFilterCoperateCode =CommonUtils.getInstance().
                getValueFromSharedPreferences(PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_COOPERATE_CODE");
        String strFilterLocation =CommonUtils.getInstance().
                getValueFromSharedPreferences(PickingSlipFragment.pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_LOCATION");

        if(!strFilterNationalCode.equals(" ")){
            nationalContract.setText(strFilterNationalCode);
        }
        if(!strFilterCoperateCode.equals(" ")){
            coperateQuoteCode.setText(strFilterCoperateCode);
        }
        if(!strFilterLocation.equals(" ")){
            location.setText(strFilterLocation);
        }
        // Runs after the text is restored, so a saved customer also greys out and disables the
        // restored filter values.
        setCustomer();
        setUpFonts();
        // Touching a field clears its error. Returning false lets the normal touch handling for
        // focus, cursor and keyboard go ahead.
        nationalContract.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                // Here the color filter is cleared while this field's error is still set, so the
                // error check in clearBackgroundColorFilter still reaches this field. The other
                // two listeners remove their error first.
                clearBackgroundColorFilter();
                inputLayoutNationalContract.setErrorEnabled(false);
                inputLayoutNationalContract.setError(null);
                return false;
            }
        });


        coperateQuoteCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                inputLayoutCoperateQuoteCode.setErrorEnabled(false);
                inputLayoutCoperateQuoteCode.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });

        location.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                inputLayoutLocation.setErrorEnabled(false);
                inputLayoutLocation.setError(null);
                clearBackgroundColorFilter();
                return false;
            }
        });

    }

    /*
    * Shows the saved customer info, if any
    * */
    public void setCustomer() {
        // Does nothing until ButterKnife has bound the views in onCreateView.
        if (customerInfoCon == null)
            return;
        // Number and sequence are cached in fields whether or not the panel ends up visible, and
        // onFilterClick and the back logic rely on them.
        String strCustomerName = CommonUtils.getInstance().getValueFromSharedPreferences(PickingSlipFragment
                .pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_CUSTOMER_NAME");
        mPreCustomerNumber = CommonUtils.getInstance().getValueFromSharedPreferences(PickingSlipFragment
                .pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_CUSTOMER_NUMBER");
        mPreCustomerSeq = CommonUtils.getInstance().getValueFromSharedPreferences(PickingSlipFragment
                .pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_CUSTOMER_SEQUENCE");
        // The panel shows only for a name that is neither null nor a single space. Example: name
        // 'North Depot', number '1001' and sequence '2' show code text '1001 - 2' and lock the
        // three fields. If either number or sequence is null, the code text is left unchanged.
        if (strCustomerName != null && !strCustomerName.equals(" ")) {
            customerInfoCon.setVisibility(View.VISIBLE);
            manageTextEdit(false);
            mCustomerName.setText(strCustomerName);
            if((mPreCustomerNumber != null && mPreCustomerSeq != null)){
                mCustomerCode.setText(mPreCustomerNumber + " - " + mPreCustomerSeq );
            }
        } else {
            customerInfoCon.setVisibility(View.GONE);
            manageTextEdit(true);
        }
    }

    /**
     * Enables or disables the three filter inputs, and colors them and the other-options title in
     * the normal or the hint color. This lets a selected customer visibly lock the text filter.
     */
    private void manageTextEdit(boolean isEnabled) {
        nationalContract.setEnabled(isEnabled);
        coperateQuoteCode.setEnabled(isEnabled);
        location.setEnabled(isEnabled);
        if(isEnabled){
            titleOtherOptions.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_button_color_orange));
            nationalContract.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_edit_text_color));
            coperateQuoteCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_edit_text_color));
            location.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_edit_text_color));
        }else{
            titleOtherOptions.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_edit_text_hint_color));
            nationalContract.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_edit_text_hint_color));
            coperateQuoteCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_edit_text_hint_color));
            location.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_edit_text_hint_color));
        }

    }

    @Override
    protected void setUpToolBar() {
        // Inflates the back-arrow action bar layout into the shared toolbar and sets this screen's
        // title. The arrow runs the same back logic as doBack.
        View filterView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        mToolBar.addView(filterView);
        Toolbar parent = (Toolbar) filterView.getParent();
        TextView titleTx = (TextView) filterView.findViewById(R.id.title_text_back);
        titleTx.setText(R.string.title_picking_slips_filter);

        ImageView backButton = (ImageView) filterView.findViewById(R.id.imgVbackAr);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPickingSlipScreenOnBackPress();
            }
        });

    }

    @Override
    public void doBack() {
        if(pickingSlipFilterFragment != null){
            goToPickingSlipScreenOnBackPress();
        }
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference only if it still points here, so a newer instance's
        // reference is not undone.
        if (pickingSlipFilterFragment == this)
            pickingSlipFilterFragment = null;
        // Restores the soft input mode changed in onCreateView and hands back handling back to
        // MainFragment when it exists.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (MainFragment.mainFragment != null)
            MainFragment.mainFragment.enableMainFragmentBackPressedListener();
    }

    /*
    * Button Click Listeners
    * */
    @OnClick(R.id.btnFilter)
    public void onFilterClick(View view){
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        // A complete customer means both number and sequence are non-null and not a single space.
        // In that case the customer drives the search and the text fields are ignored. Otherwise
        // the fields are saved and validated.
        if(mPreCustomerNumber != null && !mPreCustomerNumber.equals(" ") && mPreCustomerSeq != null && !mPreCustomerSeq.equals(" ")){
            goToPickingSlipScreenCustomerSearch();
        }else{
            performPickingSlipList();
        }

    }

    @OnClick(R.id.btnCustomerSearch)
    public void onCustomerSearchClick(View view){
        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());
        goToPickingSlipCustomerSearch();
    }

    @OnClick(R.id.btn_delete_customer)
    public void onCustomerDeleteClick(View view){
        // Only the Remove button clears the customer. It hides the panel, unlocks the fields,
        // deletes the three customer keys and sets the cached number and sequence to null, so the
        // next filter uses the text fields. Cancel just closes the dialog.
        showAlertDialog(true, "Warning", getString(R.string.msg_remove_customer), getString(R.string.remove), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customerInfoCon.setVisibility(View.GONE);
                manageTextEdit(true);
                CommonUtils.getInstance().removeValueFromSharedPreferences(PickingSlipFragment.
                        pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_CUSTOMER_NAME");
                CommonUtils.getInstance().removeValueFromSharedPreferences(PickingSlipFragment.
                        pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_CUSTOMER_NUMBER");
                CommonUtils.getInstance().removeValueFromSharedPreferences(PickingSlipFragment.
                        pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_CUSTOMER_SEQUENCE");
                mPreCustomerNumber = null;
                mPreCustomerSeq = null;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }
    /*
    * Fonts
    * */
    private void setUpFonts() {
        titleOtherOptions.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        btnCustomerSearch.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        btnFilter.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
        customerInfoTitle.setTypeface(CommonUtils.getInstance().getFont(getLifecycleActivity(), "Sf-Ui-Display-Semibold"));
    }
    /*Remove color change logic*/
    private void clearBackgroundColorFilter() {
        // Removes the background tint only from fields whose layout still shows an error. Fields
        // without an error are left as they are.
        if (inputLayoutNationalContract.getError()!=null )
            nationalContract.getBackground().clearColorFilter();
        if (inputLayoutCoperateQuoteCode.getError()!=null )
            coperateQuoteCode.getBackground().clearColorFilter();
        if (inputLayoutLocation.getError()!=null )
            location.getBackground().clearColorFilter();
    }

    /*
    * To get filter request params for picking slip list
    * */
    private void performPickingSlipList(){
        // The values are saved before validation, so even an all-empty attempt overwrites the
        // stored filter with empty strings.
        nationalContractString = nationalContract.getText().toString().trim();
        coperateCodeString = coperateQuoteCode.getText().toString().trim();
        locationString = location.getText().toString().trim();

        if(nationalContractString != null)
        CommonUtils.getInstance().setValueToSharedPreferences(PickingSlipFragment.
                pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_NATIONAL_CONTRACT", nationalContractString);
        if(coperateCodeString != null)
        CommonUtils.getInstance().setValueToSharedPreferences(PickingSlipFragment.
                pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_COOPERATE_CODE", coperateCodeString);
        if(locationString != null)
        CommonUtils.getInstance().setValueToSharedPreferences(PickingSlipFragment.
                pickingSlipFragment.pickingSlipPreferences, "PICKING_SLIP_FILTER_LOCATION", locationString);

            // At least one field must be filled. The error appears on the national contract layout
            // even when all three are empty. Example: location 'A1' with the other two blank
            // passes, and calls performFilterSearch with empty customer values, empty contract and
            // code, and 'A1'.
            if (nationalContractString.isEmpty() && coperateCodeString.isEmpty() && locationString.isEmpty()){
                inputLayoutNationalContract.setErrorEnabled(true);
                inputLayoutNationalContract.setError(getResources().getString(R.string.error_empty_field_filter));
            }else {
                goToPickingSlipScreen();
            }
    }

    /*
    * Go to Picking Slip list screen with filter values
    * */
    private void goToPickingSlipScreen() {
        // If the picking slip list fragment is gone, nothing happens and this screen stays open.
        // Otherwise the search starts on it before this fragment is popped.
        if (PickingSlipFragment.pickingSlipFragment != null) {
            PickingSlipFragment.pickingSlipFragment.performFilterSearch("","",nationalContractString,coperateCodeString,locationString);
            getParentFragmentManager().popBackStack();
        }

    }

    /*
    * Go to Picking Slip list screen with customer values
    * */
    private void goToPickingSlipScreenCustomerSearch() {
        if (PickingSlipFragment.pickingSlipFragment != null) {
            // Passes the customer number and sequence with all three text filters empty, which
            // mirrors goToPickingSlipScreen.
            PickingSlipFragment.pickingSlipFragment.performFilterSearch(mPreCustomerNumber,mPreCustomerSeq,"","","");
            getParentFragmentManager().popBackStack();
        }

    }

    private void goToPickingSlipScreenOnBackPress() {
        if (PickingSlipFragment.pickingSlipFragment != null) {
            // Going back without a complete customer resets the list with all-empty criteria. With
            // a complete customer the list is left unchanged and this screen simply closes.
            if((mPreCustomerNumber == null || mPreCustomerNumber.equals(" ") || mPreCustomerSeq == null || mPreCustomerSeq.equals(" "))){
                PickingSlipFragment.pickingSlipFragment.performFilterSearch("","","","","");
            }
            getParentFragmentManager().popBackStack();
        }

    }
    /*
    * To navigate Picking Slip Customer search screen
    * */
    private void goToPickingSlipCustomerSearch() {
        // When a breadcrumb parent fragment is registered, the customer search screen replaces a
        // child inside that parent's container fragment. Otherwise MainActivity adds it directly.
        // Both paths use a fresh newInstance and the fixed getTAG name.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            PickingSlipFilterCustomerFragment pickingSlipFilterCustomerFragment = new PickingSlipFilterCustomerFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()
                    .getParentFragment()).replaceChildFragment(PickingSlipFilterCustomerFragment.newInstance(),
                    true, PickingSlipFilterCustomerFragment.getTAG());
        } else {
            PickingSlipFilterCustomerFragment pickingSlipFilterCustomerFragment = new PickingSlipFilterCustomerFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PickingSlipFilterCustomerFragment.newInstance(),
                    PickingSlipFilterCustomerFragment.getTAG());
        }

    }
    /*
    * Picking Slip list requester
    * */
    private void pickingSlipListRequest(String filterQueryType,String view,String customerNo,String customerSeq,String nationaContract,String copQouteCode,String storeId) {
        // Shows the progress dialog and asks the presenter for the picking list with an empty
        // first argument, and the result arrives in showPickingSlipList. Without a network
        // connection, only a warning dialog appears.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setProgressDialog(true);
            ((OrderConfirmationPresenter) presenter).getPickingList("", filterQueryType,view, customerNo, customerSeq,nationaContract,copQouteCode,storeId);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse ocPickingSlipListResponse) {
        // Always hides the progress dialog first. Nothing more happens on success ('1') or when
        // the fragment is not both added and visible. Failures are handled in order: an expired
        // token goes to exTokenClearData, an API error with a message shows the first model-state
        // info entry, and anything else shows the plain message.
        setProgressDialog(false);
        if (isAdded() && isVisible() && !ocPickingSlipListResponse.getSucess().equals("1")) {
            if (ocPickingSlipListResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (ocPickingSlipListResponse.isAPIError() && ocPickingSlipListResponse.getMessage() != null) {
                showTopSnackBar(ocPickingSlipListResponse.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(ocPickingSlipListResponse.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Left empty: this screen uses none of these other presenter results.
     */
    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {

    }

    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {

    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse orderConfirmationResponse) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse ocPrintOrderProductsResponse) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse dgDetailsResponse) {

    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse updateCountedQuantityResponse) {

    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse whoPickThisResponse) {

    }

    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {

    }

    /**
     * A fixed string, unlike the TAG field, so it stays the same even in a subclass.
     */
    public static String getTAG() {
        return "PickingSlipFilterFragment";
    }

}
