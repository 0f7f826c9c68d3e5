package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.BaseBackPressedListener;

import org.parceler.Parcels;

/**
 * Display Contractor information that returns from a server when scan QR code from {@link QRReaderFragment} the view will
 * inflate in the front of QR reader. To add product click on confirmation button it will set a user to SharedPreference
 * if user want to edit information will go {@link AddContractorFragment}.
 */

public class QRResponseFragment extends BaseFragment implements BaseBackPressedListener.OnBackPressedListener {

    @BindView(R.id.text_user_name)
    TextView userName;

    @BindView(R.id.txt_barcode)
    TextView barcode;

    @BindView(R.id.btn_confirm)
    Button confirm;

    /**
     * Used only for log output. getTAG() returns the fixed name used for tracking.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * To receive contractor information that return from a server.
     */
    private ContractorResponse contractorResponse;

    /**
     * Set when the user chose to edit the details, reset in {@link #onDestroy()}.
     */
    private boolean goToAddContractorScreen = false;

    /**
     * Key under which newInstance stores the wrapped contractor and onCreate reads it back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    /**
     * Set in onCreateView once binding has succeeded and cleared in onDestroy. Callers must check
     * it for null before use.
     */
    public static QRResponseFragment qrResponseFragment;

    /**
     * @return A new instance of fragment QRResponseFragment.
     */
    public static QRResponseFragment newInstance(ContractorResponse contractorResponse) {
        QRResponseFragment fragment = new QRResponseFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(contractorResponse));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setUpToolBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is only updated while the main activity is present.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // With no arguments contractorResponse stays null. setUpUI then keeps the layout's default
        // name and barcode, and onClickConfirm skips the reader summary.
        if (getArguments() != null) {
            contractorResponse = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation or binding throws, the error is only logged and null is returned, so the
        // fragment has no view.
        View v = null;
        try {
            v = inflater.inflate(R.layout.fragment_qr_response_screen, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, v);
            qrResponseFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return v;
    }

    /**
     * to display user information that returns from a server which shows prominently with barcode
     */
    @Override
    protected void setUpUI() {

        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);

        if (contractorResponse != null) {

            // First "Ann" and last "Lee" give "Ann Lee". A last name alone gives " Lee", with the
            // leading space kept in the display. If both are null or blank, the name text is left
            // unchanged.
            String contractorName = "";
            if (contractorResponse.getFirstName() != null) {
                contractorName = contractorResponse.getFirstName();
            }
            if (contractorResponse.getLastName() != null)
                contractorName = contractorName + " " + contractorResponse.getLastName();

            if (!contractorName.trim().isEmpty()) {
                userName.setText(contractorName);
            }

            // Barcode "123" shows as the barcode label plus " 123". A null or empty barcode hides
            // the view instead.
            if (contractorResponse.getBarcode() != null && !contractorResponse.getBarcode().isEmpty()) {
                barcode.setText(getString(R.string.barcode) + " " + contractorResponse.getBarcode());
            } else {
                barcode.setVisibility(View.GONE);
            }
        }
        // The button label follows the checkout-scan flag. onClickConfirm clears that flag before
        // going to checkout.
        if (BaseApplication.getBaseApplication().isScanContractorBarCodeFromCheckout()) {
            confirm.setText(getString(R.string.text_btn_confirm_and_checkout));
        } else {
            confirm.setText(getString(R.string.text_btn_confirm));
        }
    }

    @Override
    public void initializePresenter() {
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }


    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);
        goToAddContractorScreen = false;
        // Other screens stop calling into this instance once it is destroyed.
        qrResponseFragment = null;
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }


    @Override
    public void onDestroyView() {
        // The scan-response-screen flag is cleared when the view goes, which can happen before
        // onDestroy.
        BaseApplication.getBaseApplication().setLoadContractorScanResponseScreen(false);
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        /**
         * release camera before leaving the screen.
         */
        if (QRReaderFragment.qrReaderFragment != null)
            QRReaderFragment.qrReaderFragment.releaseCamera();
        // The camera is released before super.onPause(), so this runs even if the reader itself is
        // not pausing.
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    public void doBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * click on "Confirm" button to set contractor information to sharedPreference
     * and show confirmation message to user that contractor is added successfully.
     */
    @OnClick(R.id.btn_confirm)

    public void onClickConfirm(View v) {
        ((MainActivity) getLifecycleActivity()).saveContractorToSharedPreferences(contractorResponse);

        // showing snack bar confirmation msg
        showSnackBarSuccess(getString(R.string.contractor_set_success));

        /**
         * Refresh the notes in {@link CheckoutUserDetailFragment} when it is present.
         */
        if (CheckoutUserDetailFragment.checkoutUserDetailFragment != null) {
            CheckoutUserDetailFragment.checkoutUserDetailFragment.setNotes();
        }

        /**
         * Switch the QR reader back to product barcode scanning.
         */
        if (QRReaderFragment.qrReaderFragment != null) {
            QRReaderFragment.qrReaderFragment.selectProductBarCodeBtn();
            /**
             * To display last added contractor name and a barcode.
             */
            if (contractorResponse != null) {
                QRReaderFragment.qrReaderFragment.addAndRemoveContractor(true,
                        getContractorNameAndBarcodeString(contractorResponse));
            }
        }
        // Both checks are needed. If MainFragment is absent, the flag stays set and no checkout
        // happens.
        if (BaseApplication.getBaseApplication().isScanContractorBarCodeFromCheckout() && MainFragment.mainFragment != null) {
            BaseApplication.getBaseApplication().setScanContractorBarCodeFromCheckout(false);
            MainFragment.mainFragment.goToCheckout();
        }
        /**
         * Destroy this fragment.
         */
        getParentFragmentManager().popBackStack();
    }

    /**
     * On click "Edit Details" to edit the information and go  to {@link AddContractorFragment}.
     */
    @OnClick(R.id.btn_edit_detail)
    public void onClickEditDetails(View v) {
        goToAddContractorScreen = true;
        /**
         * Destroy this fragment
         */
        getParentFragmentManager().popBackStack();
        /**
         * Go To AddContractorScreen
         */
        new AddContractorFragment();
        ((MainActivity) getLifecycleActivity()).addFragment(AddContractorFragment.
                newInstance(contractorResponse, true), AddContractorFragment.getTAG());
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Close this fragment on close image view click.
     */
    @OnClick(R.id.image_close_btn)
    public void onClickClose(View v) {
        getParentFragmentManager().popBackStack();
    }

    /**
     * The name and barcode labels are always present, as are the space and the newline. For
     * example: name label + "Ann Lee" + "\n" + barcode label + "123". A missing part becomes an
     * empty string.
     */
    private String getContractorNameAndBarcodeString(ContractorResponse contractorResponse) {
        StringBuilder stringBuilder = new StringBuilder(getResources().getString(R.string.text_current_contractor_name));
        stringBuilder.append(contractorResponse.getFirstName() != null &&
                !contractorResponse.getFirstName().isEmpty() ? contractorResponse.getFirstName() : "");
        stringBuilder.append(" ");
        stringBuilder.append(contractorResponse.getLastName() != null &&
                !contractorResponse.getLastName().isEmpty() ? contractorResponse.getLastName() : "");
        stringBuilder.append("\n");
        stringBuilder.append(getResources().getString(R.string.text_current_contractor_barcode));
        stringBuilder.append(contractorResponse.getBarcode() != null &&
                !contractorResponse.getBarcode().isEmpty() ? contractorResponse.getBarcode() : "");
        return stringBuilder.toString();
    }
    /**
     * A fixed string, also passed to setTracker in onCreate.
     */
    public static String getTAG() {
        return "QRResponseFragment";
    }
}
