/*
 * Collects the header of a stock adjustment and passes it as a request to the scan-item screen
 * once every field is filled. The header is a stock room, a reference, a reference type, a reason
 * code and a narrative. During setup the stock room is prefilled from the stored login, and each
 * spinner gets a list holding only a hint entry. A config request then goes out through the
 * presenter, and its response rebuilds both spinners with the hint first and the server values
 * after it. The spinner listeners map a selected position back to the config lists by subtracting
 * one for the hint, and they store the chosen id in the fields that validateFields checks before
 * building the request.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StkAdjustServiceImpl;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.StkAdjustConfig;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.StkAdjustPresenter;
import com.galrivex.nzs.mvp.presenters.StkAdjustPresenterImpl;
import com.galrivex.nzs.mvp.views.StkAdjustView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class StockAdjustmentFragment extends BaseFragment implements StkAdjustView {
    /**
     * Static handle to the live instance. It is set in onCreateView and cleared to null in both
     * onDestroyView and onDestroy.
     */
    public static StockAdjustmentFragment stockAdjustmentFragment;
    private TextView mTitle;
    private SearchView searchView;
    /**
     * Built from the runtime class name, so a subclass logs under its own name rather than the
     * fixed string returned by getTAG.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Private preferences named after the app package. They are read for USER_CODE when requesting
     * config and for CONTRACTOR_INFO in getContractorResponse.
     */
    private SharedPreferences preferences;
    @BindView(R.id.txt_stock_room)
    EditText mStockRoom;
    @BindView(R.id.et_reference)
    EditText mReference;
    @BindView(R.id.txt_narrative)
    EditText mNarrative;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.sp_transaction_reference_type)
    Spinner selectTransactionReferenceType;

    @BindView(R.id.sp_transaction_reason_code)
    Spinner selectTransactionReasonCode;

    /**
     * Ids chosen in the two spinners. An empty string means the hint row is selected, and
     * validateFields treats that as a missing field.
     */
    private String mSelectedReferenceType="";
    private String mSelectedReferenceCode="";

    /**
     * Config lists from the last response that carried a non-empty list. A spinner position p maps
     * to index p - 1 because position 0 is the hint. Each list stays null until such a response
     * arrives.
     */
    private List<StkAdjustConfig> mReferenceTypes;
    private List<StkAdjustConfig> mReasonCode;

    public static StockAdjustmentFragment newInstance() {
        return new StockAdjustmentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Pan the window so the focused field stays visible above the keyboard.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception from inflating, binding or locking the drawer is only logged. The method
        // then returns the inflated view, or null if inflation itself failed.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_stock_adjustment, container, false);

            ButterKnife.bind(this, view);
            // Registers this as the current instance. The drawer lock that follows is released
            // again in onDestroy.
            stockAdjustmentFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

            Log.d(TAG, "onCreateView");
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static handle and the application-wide stock adjustment screen flag as the
        // view goes away.
        stockAdjustmentFragment = null;
        BaseApplication.getBaseApplication().setLoadStockAdjustmentScreen(false);
    }

    @Override
    protected void initializePresenter() {
        // The presenter is attached to this fragment so that its results come back through the
        // show* callbacks below. attachView runs before presenter.onCreate.
        StkAdjustServiceImpl webServiceAdapter = new StkAdjustServiceImpl(new NZSService());
        presenter = new StkAdjustPresenterImpl(getLifecycleActivity(), webServiceAdapter, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Appends an AllCaps filter to the filters the field already has instead of replacing
        // them, so any existing filters keep applying. The else branch covers a null filter array.
        InputFilter[] filterArray1 = mReference.getFilters();
        if(filterArray1 != null){
            InputFilter[] newFilterArray = new InputFilter[filterArray1.length + 1];
            System.arraycopy(filterArray1, 0, newFilterArray, 0, filterArray1.length);
            newFilterArray[newFilterArray.length-1] = new InputFilter.AllCaps();
            mReference.setFilters(newFilterArray);
        }else{
            mReference.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        }

        InputFilter[] filterArray = mNarrative.getFilters();
        if( filterArray!= null) {

            InputFilter[] newFilterArray = new InputFilter[filterArray.length + 1];
            System.arraycopy(filterArray, 0, newFilterArray, 0, filterArray.length);
            newFilterArray[newFilterArray.length - 1] = new InputFilter.AllCaps();
            mNarrative.setFilters(newFilterArray);
        }else{
            mNarrative.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        }

        // Prefills the stock room only when the stored login carries a code. Otherwise the field
        // keeps its layout content.
        LoginResponse loginResponse= ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if(loginResponse.getStockRoomCode() != null) {
            mStockRoom.setText(loginResponse.getStockRoomCode());
        }
        // The result of this request arrives later in showStkAdjustConfigResponse, which fills the
        // spinners through setConfigData.
        performGetConfigRequest();

        // Hint-only lists, so each spinner shows its hint until config arrives and position 0
        // always stands for "nothing chosen".
        List<String> referenceTypeString = new ArrayList<>();
        referenceTypeString.add("select a reference type");

        List<String> referenceCodeString = new ArrayList<>();
        referenceCodeString.add("select a reference code");

        selectTransactionReferenceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 3 selects mReferenceTypes.get(2). The size guard ignores a
                // position past the end of the list and leaves the previous id in place, while
                // position 0 clears the id.
                if(position > 0) {
                    if(mReferenceTypes != null && mReferenceTypes.size() > position - 1){
                        mSelectedReferenceType = mReferenceTypes.get(position - 1).getId();
                    }
                }else{
                    mSelectedReferenceType = "";
                }

                // The selected view can be null, so the text color is only set when a view is
                // present. This colors the closed spinner, while the adapter's getDropDownView
                // colors the open list.
                if(view != null) {
                    TextView spView = view.findViewById(R.id.spinner_text);
                    // Muted color for the hint at position 0, regular color otherwise
                    int color;
                    if (position == 0) {
                        color = getLifecycleActivity().getColor(R.color.light_ash);
                    } else {
                        color = getLifecycleActivity().getColor(R.color.nzs_default_text_color);
                    }
                    spView.setTextColor(color);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        selectTransactionReasonCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as for reference types. Example: position 1 stores
                // mReasonCode.get(0).getId().
                if(position > 0) {
                    if(mReasonCode != null && mReasonCode.size() > position - 1){
                        mSelectedReferenceCode = mReasonCode.get(position - 1).getId();
                    }

                }else{
                    mSelectedReferenceCode = "";
                }
                if(view != null) {
                    TextView spView = view.findViewById(R.id.spinner_text);
                    int color;
                    if (position == 0) {
                        color = getLifecycleActivity().getColor(R.color.light_ash);
                    } else {
                        color = getLifecycleActivity().getColor(R.color.nzs_default_text_color);
                    }
                    // Muted color for the hint at position 0, regular color otherwise
                    spView.setTextColor(color);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Pressing Done on the narrative keyboard toggles the keyboard and runs the same
        // validation as the submit button. Returning true consumes the action, and other actions
        // are left to the default handling.
        mNarrative.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                // Toggle the keyboard
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                validateFields();
                return true;
            }
            return false;
        });

        // Installs the hint-only adapters at the end of setup.
        setReferenceTypeSpinner(referenceTypeString);
        setReferenceCodeSpinner(referenceCodeString);
    }

    /**
     * Rebuilds both spinner lists with the hint at index 0, followed by each config item's value
     * in response order. Example: two reference types give [hint, first value, second value]. If a
     * list in the response is null or empty, the matching field keeps its earlier value and that
     * spinner shows only the hint. If getData is null, nothing changes at all.
     */
    private void setConfigData(StkAdjustConfigResponse response){
        List<String> referenceTypeString = new ArrayList<>();
        referenceTypeString.add("select a reference type");

        List<String> referenceCodeString = new ArrayList<>();
        referenceCodeString.add("select a reference code");
        if (response.getData() != null) {
            if(response.getData().getReferenceTypes() != null && response.getData().getReferenceTypes().size() > 0) {
                // Iterate through  list items
                mReferenceTypes  = response.getData().getReferenceTypes();
                for (StkAdjustConfig item : mReferenceTypes) {
                    referenceTypeString.add(item.getValue());
                }
            }

            if(response.getData().getReasonCode() != null && response.getData().getReasonCode().size() > 0) {
                // Iterate through  list items
                mReasonCode = response.getData().getReasonCode();
                for (StkAdjustConfig item : mReasonCode  ) {
                    referenceCodeString.add(item.getValue());
                }
            }

            setReferenceTypeSpinner(referenceTypeString);
            setReferenceCodeSpinner(referenceCodeString);
        }
    }

    /**
     * Dropdown row 0 is drawn in the muted color and every other row in the regular color, which
     * marks the hint as not selectable in meaning. The reason code spinner uses the same scheme.
     */
    private void setReferenceTypeSpinner(List<String> referenceTypeString){
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> typeadapter = new ArrayAdapter<String>(getLifecycleActivity(),
                R.layout.spinner_item,
                referenceTypeString) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Muted color for the first item in the dropdown (hint)
                    tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_ash));
                } else {
                    // Regular color for the other items in the dropdown
                    tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_default_text_color));
                }
                return view;
            }
        };

        // Specify the layout to use when the list of choices appears
        typeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        selectTransactionReferenceType.setAdapter(typeadapter);
    }

    /**
     * The parameter holds reason code labels despite its name. Row coloring matches
     * setReferenceTypeSpinner.
     */
    private void setReferenceCodeSpinner(List<String> referenceTypeString){
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> codestypeadapter = new ArrayAdapter<String>(getLifecycleActivity(),
                R.layout.spinner_item,
                referenceTypeString){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Muted color for the first item in the dropdown (hint)
                    tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_ash));
                } else {
                    // Regular color for the other items in the dropdown
                    tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_default_text_color));
                }
                return view;
            }
        };

        // Specify the layout to use when the list of choices appears
        codestypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        selectTransactionReasonCode.setAdapter(codestypeadapter);
    }

    @Override
    protected void setUpToolBar() {
        // Inflates the custom action bar, hides its search view and sets the title. The back
        // button pops this fragment off the back stack.
        View actionBarLayout = getLifecycleActivity().getLayoutInflater().inflate(
                R.layout.custom_actionbar_back_with_search, null);
        SearchView mySearchView = actionBarLayout.findViewById(R.id.searchView);
        mySearchView.setVisibility(View.GONE);
        TextView textViewTitle = actionBarLayout.findViewById(R.id.title_text_back);
        mToolBar.addView(actionBarLayout);
        View backButton = actionBarLayout.findViewById(R.id.imgVbackAr);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        textViewTitle.setText(R.string.lbl_stock_adjustment);

        // Zeroing the toolbar padding and content insets lets the custom layout span the full
        // toolbar width.
        Toolbar parent =(Toolbar) actionBarLayout.getParent();
        parent.setPadding(0,0,0,0);
        parent.setContentInsetsAbsolute(0,0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(mySearchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    /**
     * Runs the same validation as pressing Done on the narrative field.
     */
    @OnClick(R.id.btn_submit)
    public void onClickSubmit(View view){
        validateFields();
    }

    /**
     * Leaves the screen the same way as the toolbar back button.
     */
    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view){
        getParentFragmentManager().popBackStack();
    }

    /**
     * Parses the contractor JSON stored under CONTRACTOR_INFO. When nothing is stored, Gson
     * receives null and returns null.
     */
    public ContractorResponse getContractorResponse() {
        return new Gson().fromJson(preferences.getString("CONTRACTOR_INFO", null), ContractorResponse.class);
    }

    @Override
    public void onDestroy() {
        // Sets the soft input mode to ADJUST_NOTHING, then hides the keyboard and unlocks the
        // navigation drawer locked in onCreateView.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        hideSoftKeyboard();
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        stockAdjustmentFragment = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * The scan screen receives requestObj. With a breadcrumb parent fragment, it replaces the child
     * of that parent's container; otherwise the activity adds it as a new fragment.
     */
    private void redirectScanContractorBarcodeFragment(StkAdjustSubmitRequest requestObj) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StkAdjScanItemFragment stkAdjScanItemFragment = new StkAdjScanItemFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(StkAdjScanItemFragment.newInstance(requestObj), true, StkAdjScanItemFragment.getTAG());
        } else {
            StkAdjScanItemFragment stkAdjScanItemFragment = new StkAdjScanItemFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(StkAdjScanItemFragment.newInstance(requestObj), StkAdjScanItemFragment.getTAG());
        }
    }

    /**
     * Trims all three text fields before checking them, so whitespace-only input counts as empty.
     * When several fields are missing, only the first in the order stock room, reference,
     * reference type, reason code, narrative is reported and focused. Example: a reference of "  "
     * with an empty narrative shows only the reference error.
     */
    private void validateFields(){
        String stockRoom = mStockRoom.getText().toString().trim();
        String reference = mReference.getText().toString().trim();
        String narrative = mNarrative.getText().toString().trim();

        if(!stockRoom.isEmpty() && !reference.isEmpty() && !mSelectedReferenceType.isEmpty() && !mSelectedReferenceCode.isEmpty() && !narrative.isEmpty()) {
            StkAdjustSubmitRequest requestObj = new StkAdjustSubmitRequest();
            requestObj.setStkrCode(stockRoom);
            requestObj.setReference(reference);
            requestObj.setReferenceTypeId(mSelectedReferenceType);
            requestObj.setReasonCodeId(mSelectedReferenceCode);
            requestObj.setNarrative(narrative);
            // Lot data starts empty. The request object is handed to the scan-item screen.
            requestObj.setLotData(new ArrayList<>());

            // The application flag is set before navigating, so a second submit, whether from the
            // button or from Done, does not open the scan screen again while the flag stays set.
            if(!BaseApplication.getBaseApplication().isLoadStkAdjustScanItemScreen()) {
                BaseApplication.getBaseApplication().setLoadStkAdjustScanItemScreen(true);
                redirectScanContractorBarcodeFragment(requestObj);
            }
        }else{
            if(stockRoom.isEmpty()) {
                showTopSnackBar(getResources().getString(R.string.error_msg_stock_room), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mStockRoom.requestFocus();

            }else if(reference.isEmpty()) {
                showTopSnackBar(getResources().getString(R.string.error_msg_reference), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mReference.requestFocus();
            }else if(mSelectedReferenceType.isEmpty()) {
                showTopSnackBar(getResources().getString(R.string.error_msg_reference_type), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                selectTransactionReferenceType.requestFocus();
            }else if(mSelectedReferenceCode.isEmpty()) {
                showTopSnackBar(getResources().getString(R.string.error_msg_reference_code), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                selectTransactionReasonCode.requestFocus();
            }else if(narrative.isEmpty()) {
                showTopSnackBar(getResources().getString(R.string.error_msg_narrative), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mNarrative.requestFocus();
            }

        }

    }

    /**
     * The email falls back to an empty string when no login or email is stored, and the user code
     * defaults to an empty string. Without a network connection, a warning dialog is shown
     * instead, and the spinners keep only their hints.
     */
    public void performGetConfigRequest() {
        LoginResponse loginResponse= ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String email = "";
        if(loginResponse != null && loginResponse.getEmail() != null ) {
            email = loginResponse.getEmail();
        }
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StkAdjustPresenter) presenter).getStkAdjustConfig(email, preferences.getString("USER_CODE", ""));
        } else {
            showAlertDialog(false, "Warning",
                    "No internet connection was found", null);
        }
    }

    @Override
    public void showStkAdjustConfigResponse(StkAdjustConfigResponse stkAdjustConfigResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {

            if (stkAdjustConfigResponse.isSuccess()) {
                setConfigData(stkAdjustConfigResponse);
            } else {
                if (stkAdjustConfigResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    String errorMsg = "";
                    if (stkAdjustConfigResponse.isAPIError() && stkAdjustConfigResponse.getModelState() != null) {
                        // For API errors the first model-state info entry is shown. Otherwise the
                        // response's general message is shown.
                        errorMsg = stkAdjustConfigResponse.getModelState().getInfo().get(0);
                    } else {
                        errorMsg = stkAdjustConfigResponse.getMessage();
                    }
                    showTopSnackBar(errorMsg, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    getParentFragmentManager().popBackStack();
                }
            }
        }

    }

    /**
     * The remaining StkAdjustView callbacks do nothing on this screen.
     */
    @Override
    public void showGetProductDetailForSkuResponse(BinItemResponse binItemResponse) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showSubmitStkAdjustResponse(StkAdjustSubmitResponse stkAdjustSubmitResponse) {

    }

    /**
     * Fixed tag used when adding this fragment, unlike the TAG field, which comes from the runtime
     * class.
     */
    public static String getTAG() {
        return "StockAdjustmentFragment";
    }
}
