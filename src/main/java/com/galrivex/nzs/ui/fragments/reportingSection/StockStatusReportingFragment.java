/*
 * Collects an email and a stock room code, checks them, and asks the contractor presenter to
 * generate a stock status report. setUpUI prefills both fields from the user that MainActivity
 * stored. The generate button runs validateFields, which shows one top snackbar per failure and
 * sends the request only when both fields are filled and the email passes
 * CommonUtils.isValidEmail. The reply arrives in showGenerateStockStatusReportResponse, which
 * hides loading, shows the outcome and pops back on success. The keyboard pan mode is set in
 * onCreate and changed again in onDestroy, and onDestroyView clears the load flag that
 * ReportingOptionsFragment set.
 */
package com.galrivex.nzs.ui.fragments.reportingSection;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ContractorServiceImpl;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContractorPresenter;
import com.galrivex.nzs.mvp.presenters.ContractorPresenterImpl;
import com.galrivex.nzs.mvp.views.ContractorView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;

public class StockStatusReportingFragment extends BaseFragment implements ContractorView {
    final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onCreateView but cleared only in onDestroy, so it stays non-null after the view is
     * destroyed until the fragment itself is destroyed.
     */
    public static StockStatusReportingFragment stockStatusReportingFragment;

    @BindView(R.id.et_contractor_email)
    EditText mYourEmail;
    @BindView(R.id.et_stock_room_code)
    EditText mStockRoomCode;

    public static StockStatusReportingFragment newInstance() {
        return new StockStatusReportingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This changes the activity's window, not just this fragment: panning keeps the focused
        // field above the keyboard. onDestroy replaces the mode.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_stock_status_reporting, container, false);
            ButterKnife.bind(this, view);
            stockStatusReportingFragment = this;
            Log.d(TAG, "onCreateView");
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    protected void initializePresenter() {
        // Order matters here. The view is attached before presenter.onCreate, and the presenter
        // field is later cast to ContractorPresenter, which holds because of the type created
        // here.
        ContractorServiceImpl contractorService = new ContractorServiceImpl(new NZSService());
        presenter = new ContractorPresenterImpl(getLifecycleActivity(), contractorService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Fields whose stored value is null are left as the layout's default text.
        LoginResponse user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (user.getEmail() != null)
            mYourEmail.setText(user.getEmail());
        if (user.getStockRoomCode() != null)
            mStockRoomCode.setText(user.getStockRoomCode());
    }

    @Override
    protected void setUpToolBar() {
        View toolBarView = getLifecycleActivity()
                .getLayoutInflater()
                .inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = toolBarView.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView title = toolBarView.findViewById(R.id.title_text_back);

        mToolBar.addView(toolBarView);

        toolBarView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        title.setText(R.string.title_stock_status_reporting);

        Toolbar parent = (Toolbar) toolBarView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void onDestroy() {
        // Sets ADJUST_NOTHING outright rather than restoring whatever mode the window had before
        // onCreate.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        hideSoftKeyboard();
        stockStatusReportingFragment = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cleared when the view goes, so popping back lets
        // ReportingOptionsFragment.callStockStatusReports open this screen again.
        BaseApplication.getBaseApplication().setLoadStockStatusReportingOptionScreen(false);
        super.onDestroyView();
    }

    @OnClick(R.id.btn_generate_report)
    public void onClickStockStatusReporting(View view) {
        validateFields();
    }

    private void validateFields() {
        // Both values are trimmed, so an entry of only spaces counts as empty.
        String emailValue = mYourEmail.getText().toString().trim();
        String stockRoomCodeValue = mStockRoomCode.getText().toString().trim();

        // Email is checked first. With both fields empty, only the email message is shown and
        // focus moves to the email field.
        if (emailValue.isEmpty() || stockRoomCodeValue.isEmpty()) {
            if (emailValue.isEmpty()) {
                showTopSnackBar(getResources().getString(R.string.your_email_require), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mYourEmail.requestFocus();
            } else if (stockRoomCodeValue.isEmpty()) {
                showTopSnackBar(getResources().getString(R.string.stock_room_code_required), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mStockRoomCode.requestFocus();
            }
        } else {
            // The flag lets further checks be added before the single request call. Currently only
            // the email format is checked.
            boolean isInvalid = false;
            if (!CommonUtils.getInstance().isValidEmail(emailValue)) {
                showTopSnackBar(getResources().getString(R.string.email_invalid), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                mYourEmail.requestFocus();
                isInvalid = true;
            }

            if (!isInvalid) {
                performGenerateStockStatusReportRequest(emailValue, stockRoomCodeValue);
            }
        }
    }

    public void performGenerateStockStatusReportRequest(String mYourEmail, String mStockRoomCode) {
        // When offline, a warning dialog is shown and no loading indicator is started.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((ContractorPresenter) presenter).generateStockStatusReport(mYourEmail, mStockRoomCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The ContractorView callbacks for contractor add, lookup, update and the general report are
     * not used by this screen and are left empty.
     */
    @Override
    public void showAddContractorResponse(ContractorResponse contractorResponse) {
    }

    @Override
    public void showGenerateStockStatusReportResponse(GenerateReportResponse generateReportResponse) {
        // Loading is hidden before the visibility check, so the spinner stops even when the result
        // arrives after the fragment has left the screen.
        setLoading(false, null);
        if (!isAdded() || !isVisible())
            return;
        // The outcome is chosen in order: success, then expired token, then an API error with
        // model state, then a generic message. On success, status "Success" shows statusTxt in
        // green and pops back. For example, status "Failed" with statusTxt "X" shows "X" in red
        // and stays on this screen. A success whose response or statusTxt is null shows nothing.
        if (generateReportResponse.isSuccess()) {
            if (generateReportResponse.getResponse() != null && generateReportResponse.getResponse().getStatusTxt() != null) {
                if (generateReportResponse.getResponse().getStatus() != null && generateReportResponse.getResponse().getStatus().equals("Success")) {
                    showTopSnackBar(generateReportResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.green));
                    getParentFragmentManager().popBackStack();
                } else {
                    showTopSnackBar(generateReportResponse.getResponse().getStatusTxt(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        } else if (generateReportResponse.isTokenExpired()) {
            // An expired token hands the activity to exTokenClearData instead of showing a
            // message.
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else if (generateReportResponse.isAPIError() && generateReportResponse.getModelState() != null) {
            // Only the first entry of the model state's info list is shown.
            showTopSnackBar(generateReportResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(generateReportResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showGenerateReportResponse(GenerateReportResponse generateReportResponse) {

    }

    @Override
    public void showGetContractorByNameResponse(ContractorResponse contractorResponse) {
    }

    @Override
    public void showGetContractorResponse(ContractorResponse contractorResponse) {
    }

    @Override
    public void showUpdateContractorResponse(ContractorResponse contractorResponse) {
    }

    /**
     * A fixed name that ReportingOptionsFragment passes as the tag when it opens this screen.
     */
    public static String getTAG() {
        return "StockStatusReportingFragment";
    }

}
