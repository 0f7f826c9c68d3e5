/*
 * Lets the user request a contractor usage report by email for a chosen date range. setUpUI fills
 * in the contractor details saved as JSON in shared preferences and prefills the range with the
 * last six months. Tapping either date opens a picker that cannot go past today. The generate
 * button runs validateFields, which checks the required fields and the date order, converts the
 * dates to ddMMyy and sends the request through the ContractorPresenter; the reply returns through
 * showGenerateReportResponse. Typed values survive recreation in the REPORT_CONT_USAGE_REPORT
 * preference, which is written on save, read back and cleared on restore, and also cleared by the
 * back button and by a valid submit.
 */
package com.galrivex.nzs.ui.fragments.reportingSection;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ContractorServiceImpl;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContractorPresenter;
import com.galrivex.nzs.mvp.presenters.ContractorPresenterImpl;
import com.galrivex.nzs.mvp.views.ContractorView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as the ContractorView for its presenter, so report results arrive back on this instance.
 */
public class ReportingFragment extends BaseFragment implements ContractorView {

    // setting logcat tag
    final String TAG = getClass().getSimpleName();

    @BindView(R.id.et_contractor_barcode)
    EditText mContractorBarcode;

    @BindView(R.id.text_to_date)
    EditText mToDate;

    @BindView(R.id.text_from_date)
    EditText mFromDate;

    @BindView(R.id.et_contractor_email)
    EditText mYourEmail;


    // parent's views
    private TextView mTitle;
    private SearchView searchView;
    /**
     * Static handle to the live instance, set once the view is inflated and reset to null in both
     * onDestroyView and onDestroy.
     */
    public static ReportingFragment reportingFragment;
    @BindView(R.id.text_contractor_name)
    TextView mContractorName;
    @BindView(R.id.text_contractor_company)
    TextView mContractorCompany;
    @BindView(R.id.text_contractor_room_code)
    TextView mContractorRoomCode;
    @BindView(R.id.contractor_info_container)
    LinearLayout mContractorInfoContainer;

    /**
     * App-wide preference file named after the package and opened in onCreate; it must be open
     * before setUpUI reads the contractor info.
     */
    private SharedPreferences preferences;

    /**
     * Parts of the date last picked in the from-date dialog, with the month zero-based as Calendar
     * and DatePicker use it; a year of 0 means nothing has been picked yet.
     */
    private int mFromSelectedYear;
    private int mFromSelectedMonth;
    private int mFromSelectedDay;

    /**
     * Same as the from-date parts, for the to-date dialog.
     */
    private int mToSelectedYear;
    private int mToSelectedMonth;
    private int mToSelectedDay;
    /**
     *
     * @return a new instance of ReportingFragment
     */
    public static ReportingFragment newInstance() {
        return new ReportingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused field visible above the keyboard; onDestroy switches the
        // window back to adjust-nothing.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = null;
        // Any failure while inflating or binding is logged, and null is then returned as the view.
        try {
            view = inflater.inflate(R.layout.fragment_reporting, container, false);
            ButterKnife.bind(this,view);
            reportingFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

            Log.d(TAG, "onCreateView");
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        reportingFragment = null;
        // Clears the application flag for this screen once its view is gone.
        BaseApplication.getBaseApplication().setLoadReportingOptionScreen(false);
    }

    @Override
    protected void initializePresenter() {
        // The presenter is built over ContractorServiceImpl and NZSService and attached to this
        // fragment as its view, so generateReport results call back here.
        ContractorServiceImpl service = new ContractorServiceImpl(new NZSService());
        presenter = new ContractorPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // With no saved contractor, getContractorResponse yields null and setContractorInfo hides
        // the info block.
        setContractorInfo(getContractorResponse());

        // get current date
        Calendar currentDate = Calendar.getInstance();
        int currentYear = currentDate.get(Calendar.YEAR);
        int currentMonth = currentDate.get(Calendar.MONTH);
        int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);

        // get previous date
        Calendar previousDate = Calendar.getInstance();
        // Calendar.add clamps the day when the earlier month is shorter, so day 31 becomes 30 when
        // the month six back has 30 days.
        previousDate.add(Calendar.MONTH, -6); // (-) to get previous date
        int year = previousDate.get(Calendar.YEAR);
        int month = previousDate.get(Calendar.MONTH);
        int day = previousDate.get(Calendar.DAY_OF_MONTH);

        // DecimalFormat("00") pads to two digits and the month is shifted up from Calendar's
        // zero-based index, so day 5 with month index 0 gives "05-01-" followed by the year. This
        // dd-MM-yyyy text is what formatDate and compareTwoDates later parse.
        mFromDate.setText(new DecimalFormat("00").format(day) + "-" + new DecimalFormat("00").format(month + 1) + "-" + year);
        mToDate.setText(new DecimalFormat("00").format(currentDay) + "-" + new DecimalFormat("00").format(currentMonth + 1) + "-" + currentYear);
    }

    @Override
    protected void setUpToolBar() {
        // initializing toolbar views
        View toolBarView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        // The search box from this layout is hidden, but it is still handed to
        // MainActivity.setUpSearchBar at the end.
        SearchView toolBarSearchView = toolBarView.findViewById(R.id.searchView);
        toolBarSearchView.setVisibility(View.GONE);

        final TextView mTitle = toolBarView.findViewById(R.id.title_text_back);
        mToolBar.addView(toolBarView);

        toolBarView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back drops the saved form values so they are not restored into a later
                // visit.
                CommonUtils.getInstance().clearPrefData(getLifecycleActivity(), "REPORT_CONT_USAGE_REPORT");
                getParentFragmentManager().popBackStack();
            }
        });

        mTitle.setText(R.string.title_reporting);

        //removing gap on sides
        Toolbar tb = (Toolbar) toolBarView.getParent();
        tb.setPadding(0, 0, 0, 0);
        tb.setContentInsetsAbsolute(0, 0);

        // set up search bar
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(toolBarSearchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @OnClick(R.id.text_from_date)
    public void onClickFromDate(View view) {
        setFromDatePicker();
    }

    @OnClick(R.id.text_to_date)
    public void onClickToDate(View view) {
        setToDatePicker();
    }

    @OnClick(R.id.btn_scan_contractor)
    public void onClickScanContractor(View view) {
        // The application-wide flag is set before navigating, so further taps while it stays true
        // do nothing and the scan screen is not pushed twice.
        if(!BaseApplication.getBaseApplication().isLoadContractorCodeScanScreen()) {
            BaseApplication.getBaseApplication().setLoadContractorCodeScanScreen(true);
            goToScanContractorBarcodeFragment();
        }
    }

    @OnClick(R.id.btn_generate_report)
    public void onClickGenerateReport(View view) {
        validateFields();
    }

    /**
     * Fills the contractor block from a saved response; each line is rewritten only when its value
     * is present and non-empty, and otherwise keeps its current text.
     */
    public void setContractorInfo(ContractorResponse response) {
        if(response != null) {// check if contractor info exists
            mContractorInfoContainer.setVisibility(View.VISIBLE);
            if(response.getBarcode() != null && !response.getBarcode().isEmpty()) {
                mContractorBarcode.setText(response.getBarcode());
            }

            // forming contractor name
            if(response.getFirstName() != null || response.getLastName() != null) {
                String name = "";

                // first name
                if(response.getFirstName() != null && !response.getFirstName().isEmpty()) {
                    name+= response.getFirstName();
                }

                // last name
                if(response.getLastName() != null && !response.getLastName().isEmpty()) {
                    name+= " " + response.getLastName();
                }
                mContractorName.setText(getString(R.string.lbl_contractor_name) + " " + name);
            }

            // set contractor company
            if(response.getCompanyName() != null && !response.getCompanyName().isEmpty()) {
                mContractorCompany.setText(getString(R.string.lbl_contractor_company_name) + " " + response.getCompanyName());
            }

            // set stock room code
            if(response.getStockRoomCode() != null && !response.getStockRoomCode().isEmpty()) {
                mContractorRoomCode.setText(getString(R.string.lbl_contractor_room_code) + " " + response.getStockRoomCode());
            }
        } else {
            mContractorInfoContainer.setVisibility(View.GONE);
        }
    }

    private void setFromDatePicker() {
        // get current date
        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);

        // The dialog opens on today; the listener writes the chosen date into the field as
        // dd-MM-yyyy and keeps its parts for the next opening.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getLifecycleActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mFromDate.setText(new DecimalFormat("00").format(dayOfMonth) + "-" + new DecimalFormat("00").format(month + 1) + "-" + year);
                mFromSelectedYear = year;
                mFromSelectedMonth = month;
                mFromSelectedDay = dayOfMonth;
            }
        }, year, month, day);

        // Capping at the current time stops a future date from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());

        String fromDateText = mFromDate.getText().toString().trim();
        // The dialog reopens on the earlier date only if one was picked in this instance; the
        // six-month default or restored text in the field is not parsed, so before any pick the
        // dialog starts on today.
        if(fromDateText!= null && !fromDateText.isEmpty() && mFromSelectedYear != 0) {
            datePickerDialog.updateDate(mFromSelectedYear, mFromSelectedMonth, mFromSelectedDay);
        }

        datePickerDialog.show();
    }

    /**
     * Mirrors setFromDatePicker for the to-date field and its stored parts.
     */
    private void setToDatePicker() {
        // get current date
        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getLifecycleActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mToDate.setText(new DecimalFormat("00").format(dayOfMonth) + "-" + new DecimalFormat("00").format(month + 1) + "-" + year);
                mToSelectedYear = year;
                mToSelectedMonth = month;
                mToSelectedDay = dayOfMonth;
            }
        }, year, month, day);

        datePickerDialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());

        String toDateText = mToDate.getText().toString().trim();
        if(toDateText!= null && !toDateText.isEmpty() && mToSelectedYear != 0) {
            datePickerDialog.updateDate(mToSelectedYear, mToSelectedMonth, mToSelectedDay);
        }

        datePickerDialog.show();
    }

    /**
     * Reads the contractor stored as JSON under CONTRACTOR_INFO; when the key is absent Gson
     * returns null, which setContractorInfo treats as no contractor.
     */
    public ContractorResponse getContractorResponse() {
        Gson gson = new Gson();
        String json = preferences.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }

    @Override
    public void onDestroy() {
        // Undoes the window mode set in onCreate and the drawer lock set in onCreateView, and
        // hides the keyboard before the fragment goes.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        hideSoftKeyboard();
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        reportingFragment = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    private void goToScanContractorBarcodeFragment() {
        // When a breadcrumb parent fragment is recorded, the scanner replaces a child of that
        // parent's own parent, which must be a BaseContainerFragment for the cast to succeed;
        // otherwise MainActivity adds it directly.
        if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new QRReaderForScanContractorBarcodeFragment();
            ((BaseContainerFragment)BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(QRReaderForScanContractorBarcodeFragment.newInstance(), true, QRReaderForScanContractorBarcodeFragment.getTAG());
        } else {
            new QRReaderForScanContractorBarcodeFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRReaderForScanContractorBarcodeFragment.newInstance(), QRReaderForScanContractorBarcodeFragment.getTAG());
        }
    }

    /**
     * @param date {@link String}
     * @return formatted date string to be sent to server. actual:07-01-2020 and after formatting 070120
     */
    private String formatDate(String date) {
        // Splitting on '-' gives day, month and year, and only the last two digits of the year are
        // kept, so the input must be dd-MM-yyyy as written by the pickers and setUpUI.
        String[] dateArray = date.split("-");
        return dateArray[0] + dateArray[1] + dateArray[2].substring(2);
    }

    /**
     * @param fromDate {@link String} from date
     * @param toDate {@link String} to date
     * @return if from date is before to date then true otherwise false
     */
    private boolean compareTwoDates(String fromDate, String toDate) {
        String fromDateFormat = "dd-MM-yyyy";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(fromDateFormat);
        boolean check = false;
        try {
            // The check is strict, so equal from and to dates give false and are reported as an
            // invalid range; unparseable text also leaves check false.
            check = (sdf.parse(fromDate).before(sdf.parse(toDate)));// If fromDate is before toDate.
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return check;
    }

    /**
     * validating fields
     */
    private void validateFields() {
        // Only the first problem found is reported, checking email, barcode, from date and to date
        // in that order; the range check runs only when all four are filled. Each error shows a
        // snackbar and moves focus to the field at fault.
        boolean showError = false;
        String errorMessage = "";

        String yourEmail = mYourEmail.getText().toString().trim();
        String contractorBarcode = mContractorBarcode.getText().toString().trim();
        String From_Date = mFromDate.getText().toString().trim();
        String To_Date = mToDate.getText().toString().trim();

        // Dates are converted to ddMMyy for the request only when non-empty, so an empty field
        // stays empty and is caught by the check below.
        String formattedFromDate = "";
        if(!From_Date.isEmpty()){
            formattedFromDate = formatDate(From_Date);
        }else{
            formattedFromDate = From_Date;
        }

        String formattedToDate = "";
        if(!To_Date.isEmpty()){
            formattedToDate = formatDate(To_Date);
        }else{
            formattedToDate = To_Date;
        }

        // if any required field is empty
        if(yourEmail.isEmpty() || contractorBarcode.isEmpty() || formattedFromDate.isEmpty() || formattedToDate.isEmpty()) {
            if(yourEmail.isEmpty()) {
                showError = true;
                errorMessage = getResources().getString(R.string.your_email_require);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mYourEmail.requestFocus();
            } else if(contractorBarcode.isEmpty()) {
                showError = true;
                errorMessage = getResources().getString(R.string.contractor_barcode_require);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mContractorBarcode.requestFocus();
            } else if(formattedFromDate.isEmpty()) {
                showError = true;
                errorMessage = getResources().getString(R.string.from_date_require);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mFromDate.requestFocus();
            } else if(formattedToDate.isEmpty()) {
                showError = true;
                errorMessage = getResources().getString(R.string.to_date_require);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mToDate.requestFocus();
            }
        }else{
            // The comparison uses the raw dd-MM-yyyy text, not the converted values, because that
            // is the pattern SimpleDateFormat is given.
            if(!compareTwoDates(From_Date, To_Date)){
                showError = true;
                errorMessage = getResources().getString(R.string.invalid_date_range);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mFromDate.requestFocus();
            }
        }


        if(!showError) {// all fields are valid
            // Saved form values are dropped before sending, so a submitted form is not refilled
            // later.
            CommonUtils.getInstance().clearPrefData(getLifecycleActivity(), "REPORT_CONT_USAGE_REPORT");
            performGenerateReportRequest(contractorBarcode, yourEmail, formattedFromDate, formattedToDate);
        }
    }

    /**
     * @param barcode {@link String} is a unique identifier against each contractor
     * @param email {@link String} is a user specific email address
     * @param fromDate {@link String} is starting date to fetch report
     * @param toDate {@link String} is ending date to fetch report
     * Calling an api to generate contractor usage report
     */
    public void performGenerateReportRequest(String barcode, String email, String fromDate, String toDate) {
        // When offline, a warning dialog appears and no loading state starts; when online, loading
        // is shown and the presenter's generateReport later answers through
        // showGenerateReportResponse.
        if(CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((ContractorPresenter) presenter).generateReport(barcode, email, fromDate, toDate);
        } else {
            showAlertDialog(false,"Warning","No internet connection was found",null);
        }
    }

    /**
     * Response of generate report
     * @param generateReportResponse
     */
    @Override
    public void showGenerateReportResponse(GenerateReportResponse generateReportResponse) {
        // Loading is turned off before the visibility check, so the indicator stops even when the
        // screen is no longer shown; the rest of the handling is then skipped.
        setLoading(false, null);
        if((isAdded() && isVisible())) {
            // A successful call always pops back to the previous screen. Before that it shows a
            // green snackbar when the status is "Success", or an error-coloured one with the
            // status text otherwise, and no snackbar when the status text is null.
            if(generateReportResponse.isSuccess()) {
                if(generateReportResponse.getResponse() != null && generateReportResponse.getResponse().getStatusTxt() != null) {
                    if(generateReportResponse.getResponse().getStatus() != null && generateReportResponse.getResponse().getStatus().equals("Success")) {
                        showTopSnackBar(generateReportResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
                    } else {
                        showTopSnackBar(generateReportResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
                getParentFragmentManager().popBackStack();
            } else if(generateReportResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if(generateReportResponse.isAPIError() && generateReportResponse.getModelState() != null) {
                String errorMessage = generateReportResponse.getModelState().getInfo().get(0);
                showTopSnackBar(errorMessage, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(generateReportResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * This screen only sends report requests, so the other ContractorView callbacks do nothing
     * here.
     */
    @Override
    public void showAddContractorResponse(ContractorResponse addContractorResponse) {

    }

    @Override
    public void showGetContractorResponse(ContractorResponse getContractorResponse) {

    }

    @Override
    public void showGetContractorByNameResponse(ContractorResponse getContractorResponse) {

    }

    @Override
    public void showUpdateContractorResponse(ContractorResponse updateContractorResponse) {

    }

    @Override
    public void showGenerateStockStatusReportResponse(GenerateReportResponse response) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The four values are stored in a fixed order (email, barcode, from date, to date), and
        // onViewStateRestored reads them back by index in the same order.
        ArrayList<String> fieldsList = new ArrayList<>();
        fieldsList.add(mYourEmail.getText().toString());
        fieldsList.add(mContractorBarcode.getText().toString());
        fieldsList.add(mFromDate.getText().toString());
        fieldsList.add(mToDate.getText().toString());

        CommonUtils.getInstance().fun_storeReportDataInPreference(getLifecycleActivity(), "REPORT_CONT_USAGE_REPORT", fieldsList);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Values are applied only when the preference entry exists, and are then removed so they
        // are restored just once.
        boolean isValueExists = CommonUtils.isPrefExixtes(getLifecycleActivity(), "REPORT_CONT_USAGE_REPORT");
        if(isValueExists){
            String reportString = CommonUtils.getInstance().fun_getReportData(getLifecycleActivity());
            Gson gson =new Gson();
            Type listType = new TypeToken<ArrayList<String>>() {}.getType();
            ArrayList<String> fieldsList = gson.fromJson(reportString, listType);

            Log.i("temo", "temp");

            mYourEmail.setText(fieldsList.get(0));
            mContractorBarcode.setText(fieldsList.get(1));
            mFromDate.setText(fieldsList.get(2));
            mToDate.setText(fieldsList.get(3));

            CommonUtils.getInstance().clearPrefData(getLifecycleActivity(), "REPORT_CONT_USAGE_REPORT");
        }
    }

    /**
     * Fixed name string, unlike the TAG field, which takes the runtime class's simple name.
     */
    public static String getTAG() {
        return "ReportingFragment";
    }
}
