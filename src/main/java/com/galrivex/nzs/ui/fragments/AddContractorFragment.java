/*
 * Shows a form for a contractor's first name, last name and company name, checks that none is
 * blank, and sends an add or an update request through a ContractorPresenter, depending on the
 * edit flag given to newInstance. A contractor passed in fills the fields and supplies the barcode
 * and stock room code copied into the request. When the add or update result arrives, the fragment
 * looks the contractor up again, by name or by barcode. A successful lookup saves the contractor
 * through MainActivity, pops this form and opens a QRResponseFragment with the result. While the
 * fragment lives it holds a static reference to itself, the activity's back listener, a locked
 * drawer and a resizing soft-input mode, and onDestroy undoes all four.
 */
package com.galrivex.nzs.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ContractorServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.model.entities.request.ContractorRequest;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContractorPresenter;
import com.galrivex.nzs.mvp.presenters.ContractorPresenterImpl;
import com.galrivex.nzs.mvp.presenters.OrderPresenter;
import com.galrivex.nzs.mvp.views.ContractorView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;

import org.parceler.Parcels;

public class AddContractorFragment extends BaseFragment implements
        BaseBackPressedListener.OnBackPressedListener, ContractorView {

    final String TAG = getClass().getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreate; the two must use the same
     * constants.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String FLAG_EDIT = "FLAG_EDIT";

    private Fragment mFragment;
    private Item mItem;
    private static final int REP_DELAY = 50;

    @BindView(R.id.contractor_name_container)
    TextInputLayout inputLayoutFirstName;

    @BindView(R.id.contractor_last_name_container)
    TextInputLayout inputLayoutLastName;

    @BindView(R.id.company_name_container)
    TextInputLayout inputLayoutCompanyName;

    @BindView(R.id.contractor_name)
    TextInputEditText contractorNameView;

    @BindView(R.id.contractor_last_name)
    TextInputEditText contractorLastNameView;

    @BindView(R.id.company_name)
    TextInputEditText companyNameView;

    @BindView(R.id.btn_add_contractor)
    Button addContractor;

    @BindView(R.id.text_response_message)
    TextView title;

    @BindView(R.id.txt_barcode)
    TextView barcode;

    /**
     * Built on each valid submit; the add and update callbacks read its stock room code, names and
     * barcode to choose and run the follow-up lookup.
     */
    private ContractorRequest contractorRequest;
    /**
     * Contractor unwrapped from the arguments; the null checks below cover a fragment created
     * without one.
     */
    private ContractorResponse contractor;

    /**
     * Set to the newest instance in onCreate and cleared in onDestroy, so other code can reach the
     * live form through this field.
     */
    public static AddContractorFragment addContractorFragment;

    /**
     * True switches the title and button text to edit wording and makes submit send an update
     * instead of an add.
     */
    private boolean flagEdit = false;

    public AddContractorFragment() {
    }

    /**
     * Stores the flag and the Parcels-wrapped contractor as arguments, so onCreate can read them
     * back after the fragment is recreated.
     */
    public static AddContractorFragment newInstance(ContractorResponse contractor, boolean flagEdit) {
        AddContractorFragment fragment = new AddContractorFragment();
        Bundle args = new Bundle();
        args.putBoolean(FLAG_EDIT, flagEdit);
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(contractor));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity's static reference can be null, so the tracker call is guarded.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }

        addContractorFragment = this;

        // Arguments are null when the public constructor is used directly; then contractor stays
        // null and flagEdit stays false.
        if (getArguments() != null) {
            contractor = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            flagEdit = getArguments().getBoolean(FLAG_EDIT);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = null;

        // Any failure while inflating or binding is only logged, and the method can then return a
        // null view.
        try {
            // Resizing the window for the keyboard keeps the form and its buttons reachable;
            // onDestroy sets the mode back to ADJUST_NOTHING.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            view = inflater.inflate(R.layout.fragment_add_contractor, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);

            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

            // Pressing Done on the last field runs the same validation and submit path as tapping
            // the button; returning false leaves the action unconsumed for the editor's default
            // handling.
            companyNameView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        addContractor.performClick();
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Registers this fragment as the back handler, adds error-clearing touch listeners to the
     * three fields and fills them from the contractor.
     */
    @Override
    protected void setUpUI() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);

        // clearBackgroundColorFilter runs while the error is still set, so it can see which fields
        // show one; returning false lets the touch still focus the field and place the cursor.
        contractorNameView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                clearBackgroundColorFilter();
                inputLayoutFirstName.setErrorEnabled(false);
                inputLayoutFirstName.setError(null);
                return false;
            }
        });

        contractorLastNameView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                clearBackgroundColorFilter();
                inputLayoutLastName.setErrorEnabled(false);
                inputLayoutLastName.setError(null);
                return false;
            }
        });

        companyNameView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                clearBackgroundColorFilter();
                inputLayoutCompanyName.setErrorEnabled(false);
                inputLayoutCompanyName.setError(null);
                return false;
            }
        });

        // Null name parts leave their fields empty; the barcode label is hidden when the barcode
        // is null or empty, otherwise it shows the barcode string, a space and the code, e.g. code
        // "A17" gives "<barcode label> A17".
        if (contractor != null) {
            if (contractor.getFirstName() != null) {
                contractorNameView.setText(contractor.getFirstName());
            }
            if (contractor.getLastName() != null) {
                contractorLastNameView.setText(contractor.getLastName());
            }
            if (contractor.getCompanyName() != null) {
                companyNameView.setText(contractor.getCompanyName());
            }
            if (flagEdit) {
                title.setText(getString(R.string.edit_contractor));
                addContractor.setText(R.string.btn_done);
            }
            if (contractor.getBarcode() == null || contractor.getBarcode().isEmpty()) {
                barcode.setVisibility(View.GONE);
            } else {
                barcode.setText(getString(R.string.barcode) + " " + contractor.getBarcode());
            }
        }
    }

    /**
     * Builds the presenter on a ContractorServiceImpl over NZSService with an AppScheduler, and
     * attaches this fragment as its view before onCreate so results can be delivered back here.
     */
    @Override
    public void initializePresenter() {
        ContractorServiceImpl contractorService = new ContractorServiceImpl(new NZSService());
        presenter = new ContractorPresenterImpl(getLifecycleActivity(),
                contractorService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Undoes the setup: removes the back listener, clears the static reference and the edit flag,
     * unlocks the drawer and resets the soft-input mode.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);
        flagEdit = false;
        addContractorFragment = null;
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Releases the camera of a live QRReaderFragment, reached through its static reference,
     * whenever this form pauses.
     */
    @Override
    public void onPause() {
        if (QRReaderFragment.qrReaderFragment != null) {
            QRReaderFragment.qrReaderFragment.releaseCamera();
        }
        super.onPause();
    }

    /**
     * Report callbacks belong to ContractorView; no report request is sent from this form, so both
     * are left empty.
     */
    @Override
    public void showGenerateReportResponse(GenerateReportResponse response) {
    }

    @Override
    public void showGenerateStockStatusReportResponse(GenerateReportResponse response) {

    }

    /**
     * Clears the background color filter only on fields whose layout currently shows an error.
     */
    private void clearBackgroundColorFilter() {
        if (inputLayoutFirstName.getError() != null) {
            contractorNameView.getBackground().clearColorFilter();
        }

        if (inputLayoutLastName.getError() != null) {
            contractorLastNameView.getBackground().clearColorFilter();
        }

        if (inputLayoutCompanyName.getError() != null) {
            companyNameView.getBackground().clearColorFilter();
        }
    }

    @Override
    protected void setUpToolBar() {
    }

    /**
     * Fields are checked in order first name, last name and then company, so each click marks only
     * the first blank one. A value of only spaces counts as blank, but the request gets the
     * untrimmed text, so " Ann " is sent as " Ann ".
     */
    @OnClick(R.id.btn_add_contractor)
    public void onClickAddContractor(View view) {
        if (contractorNameView.getText().toString().trim().isEmpty()) {
            inputLayoutFirstName.setErrorEnabled(true);
            inputLayoutFirstName.setError(getResources().getString(R.string.contractor_first_name_required));
            contractorNameView.getBackground().clearColorFilter();
        } else if (contractorLastNameView.getText().toString().trim().isEmpty()) {
            inputLayoutLastName.setErrorEnabled(true);
            inputLayoutLastName.setError(getResources().getString(R.string.contractor_last_name_required));
            contractorLastNameView.getBackground().clearColorFilter();
        } else if (companyNameView.getText().toString().trim().isEmpty()) {
            inputLayoutCompanyName.setErrorEnabled(true);
            inputLayoutCompanyName.setError(getResources().getString(R.string.company_name_required));
            companyNameView.getBackground().clearColorFilter();
        } else {
            contractorRequest = new ContractorRequest();
            contractorRequest.setFirstName(contractorNameView.getText().toString());
            contractorRequest.setLastName(contractorLastNameView.getText().toString());
            contractorRequest.setCompanyName(companyNameView.getText().toString());
            // Without a contractor the barcode and stock room code stay unset in the request.
            if (contractor != null) {
                contractorRequest.setBarCode(contractor.getBarcode());
                contractorRequest.setStockRoomCode(contractor.getStockRoomCode());
            }
            // Edit mode sends an update; otherwise the same request is sent as a new contractor.
            if (flagEdit) {
                performUpdateContractorRequest(contractorRequest);
            } else {
                performAddContractorRequest(contractorRequest);
            }
        }
    }

    /**
     * Cancel and close both just pop this fragment off the parent's back stack.
     */
    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_image_close)
    public void onClickClose(View view) {
        getParentFragmentManager().popBackStack();
    }


    /**
     * Follows the same pattern as the other request methods: when online, it shows the loader and
     * sends the stock detail request; when offline, it shows a warning dialog and sends nothing.
     */
    private void performStockRequest(GetStockDetailRequest getStockDetailRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((OrderPresenter) presenter).getStockDetails(getStockDetailRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Returns a fixed string rather than the class name, so the tracker name stays the same
     * whatever the class is called.
     */
    public static String getTAG() {
        return "AddContractorFragment";
    }

    /**
     * A back press while this form is shown pops it off the stack.
     */
    @Override
    public void doBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * The loader is turned off first so it clears even when the fragment is no longer shown. A
     * null result or a hidden fragment ends the method with no follow-up.
     */
    @Override
    public void showAddContractorResponse(ContractorResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            Toast.makeText(getLifecycleActivity(), getString(R.string.contractor_added_success), Toast.LENGTH_SHORT).show();
        } else {
            // An expired token clears the session data and returns before any follow-up lookup;
            // every other failure shows a snack bar, using the first model-state message when
            // there is one.
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                return;
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }

        // Unless the token expired, the follow-up lookup runs whether or not the add succeeded. A
        // contractor that came from a name scan is looked up by "first last", e.g. "Ann" and "Lee"
        // give "Ann Lee"; every other case is looked up by barcode.
        if (contractorRequest != null) {
            if (contractor != null && contractor.isContractorNameScan()) {
                performContractorNameRequest(contractorRequest.getStockRoomCode(), contractorRequest.getFirstName() + " " + contractorRequest.getLastName());
            } else {
                performContractorBarcodeRequest(contractorRequest.getStockRoomCode(), contractorRequest.getBarCode());
            }
        }
    }

    /**
     * Sends the add request only when the network is connected; offline it shows a warning and
     * leaves the form as it is.
     */
    public void performAddContractorRequest(ContractorRequest contractorRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((ContractorPresenter) presenter).doAddContractor(contractorRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Same as the add request, but the presenter sends an update.
     */
    public void performUpdateContractorRequest(ContractorRequest contractorRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((ContractorPresenter) presenter).doUpdateContractor(contractorRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Same flow as the add result, with the updated-success toast; the token, snack-bar and
     * follow-up handling are identical.
     */
    @Override
    public void showUpdateContractorResponse(ContractorResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            Toast.makeText(getLifecycleActivity(), getString(R.string.contractor_updated_success), Toast.LENGTH_SHORT).show();
        } else {
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                return;
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }

        if (contractorRequest != null) {
            if (contractor != null && contractor.isContractorNameScan()) {
                performContractorNameRequest(contractorRequest.getStockRoomCode(), contractorRequest.getFirstName() + " " + contractorRequest.getLastName());
            } else {
                performContractorBarcodeRequest(contractorRequest.getStockRoomCode(), contractorRequest.getBarCode());
            }
        }
    }

    /**
     * Looks the contractor up by stock room code and barcode through the presenter; offline it
     * shows the warning instead.
     */
    public void performContractorBarcodeRequest(String stockRoomCode, String barcode) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((ContractorPresenter) presenter).getContractor(stockRoomCode, barcode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Wraps the combined name and stock room code in a GetContractorByNameRequest for the
     * presenter.
     */
    public void performContractorNameRequest(String stockRoomCode, String contractorName) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);

            GetContractorByNameRequest getContractorByNameRequest =  new GetContractorByNameRequest();
            getContractorByNameRequest.setContractorName(contractorName);
            getContractorByNameRequest.setStockRoomCode(stockRoomCode);

            ((ContractorPresenter) presenter).getContractorByName(getContractorByNameRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * On success, the contractor is saved through MainActivity, this form is popped and the result
     * screen is added with the response. The QRResponseFragment created here is used only to read
     * its tag.
     */
    @Override
    public void showGetContractorResponse(ContractorResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (response.isSuccess()) {
            ((MainActivity) getLifecycleActivity()).saveContractorToSharedPreferences(response);
            getParentFragmentManager().popBackStack();
            QRResponseFragment qrResponseFragment = new QRResponseFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRResponseFragment.newInstance(response), qrResponseFragment.getTAG());
        } else {
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Same as the barcode result, but the response is first marked as a name scan. That mark is
     * the flag that selects the name lookup when this contractor is later passed back into this
     * form.
     */
    @Override
    public void showGetContractorByNameResponse(ContractorResponse response) {
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (response.isSuccess()) {
            ((MainActivity) getLifecycleActivity()).saveContractorToSharedPreferences(response);
            response.setContractorNameScan(true);
            getParentFragmentManager().popBackStack();
            QRResponseFragment qrResponseFragment = new QRResponseFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRResponseFragment.newInstance(response), qrResponseFragment.getTAG());
        } else {
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }
}
