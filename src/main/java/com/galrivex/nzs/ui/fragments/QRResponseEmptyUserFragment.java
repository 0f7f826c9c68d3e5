/*
 * Shows the barcode from a scanned contractor response and offers four actions: scan again, edit
 * details, cancel and close. Scan again switches the QR reader to product-barcode mode and pops
 * back. Edit details pops this screen and opens AddContractorFragment with the same contractor.
 * Cancel and close just pop. While shown, the fragment keeps a static handle to itself, locks the
 * navigation drawer and handles back presses. onPause releases the reader's camera, and
 * onDestroyView clears the application's load-contractor-scan-response flag.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.BaseBackPressedListener;

import org.parceler.Parcels;

public class QRResponseEmptyUserFragment extends BaseFragment implements BaseBackPressedListener.OnBackPressedListener {

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    /**
     * Static handle set in onCreate and reset to null in onDestroy.
     */
    public static QRResponseEmptyUserFragment qrResponseEmptyUserFragment;

    final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.txt_barcode)
    TextView barcode;

    private ContractorResponse contractor;
    /**
     * Set to true by onClickEditDetails and reset to false in onDestroy.
     */
    private boolean goToAddContractorScreen = false;

    /**
     * Parcels.wrap makes the response storable in the arguments Bundle; onCreate unwraps it again.
     */
    public static QRResponseEmptyUserFragment newInstance(ContractorResponse contractorResponse) {
        QRResponseEmptyUserFragment fragment = new QRResponseEmptyUserFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(contractorResponse));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(this.getTAG());
        }

        qrResponseEmptyUserFragment = this;

        // Without arguments the contractor stays null, and setUpUI then leaves the barcode view
        // exactly as the layout defines it.
        if (getArguments() != null) {
            contractor = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Failures are logged and rethrown unchecked, so a bad layout or binding still stops the
        // fragment.
        try {
            view = inflater.inflate(R.layout.fragment_qr_response_screen_empty_user, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
            throw new RuntimeException(e);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
        }
    }

    /**
     * This screen builds no presenter and adds nothing to the toolbar.
     */
    @Override
    public void initializePresenter() {
    }

    @Override
    protected void setUpToolBar() {
    }

    @Override
    protected void setUpUI() {
        // For barcode "12345" the text becomes the barcode string resource, a space and "12345"; a
        // null or empty barcode hides the view.
        if (contractor != null) {
            if ((contractor.getBarcode() != null) && !contractor.getBarcode().isEmpty()) {
                barcode.setText(getString(R.string.barcode) + " " + contractor.getBarcode());
            } else {
                barcode.setVisibility(View.GONE);
            }
        }

        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);
        goToAddContractorScreen = false;
        qrResponseEmptyUserFragment = null;
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Reset whenever the view is torn down, so the flag is false once this screen is gone.
        BaseApplication.getBaseApplication().setLoadContractorScanResponseScreen(false);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The reader's camera is released each time this screen pauses, as long as the reader's
        // static instance exists.
        if (QRReaderFragment.qrReaderFragment != null)
            QRReaderFragment.qrReaderFragment.releaseCamera();
        super.onPause();
    }

    @Override
    public void doBack() {
        // Back removes one entry, the same as cancel and close.
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_scan_again)
    public void onClickConfirm(View view) {
        // Puts the reader back into product-barcode mode before popping back to it.
        if (QRReaderFragment.qrReaderFragment != null) {
            QRReaderFragment.qrReaderFragment.selectProductBarCodeBtn();
        }
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_edit_details)
    public void onClickEditDetails(View view) {
        // Order: mark the flag, pop this screen, then have MainActivity add AddContractorFragment
        // with the same contractor and false.
        goToAddContractorScreen = true;
        getParentFragmentManager().popBackStack();
        new AddContractorFragment();
        ((MainActivity) getLifecycleActivity()).addFragment(AddContractorFragment.newInstance(contractor, false), AddContractorFragment.getTAG());
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        // Cancel only pops this screen and triggers no scanner or contractor action.
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_cross)
    public void onClickClose(View view) {
        // Close behaves exactly like cancel and back: one pop from the parent manager.
        getParentFragmentManager().popBackStack();
    }

    /**
     * Fixed tag passed to setTracker in onCreate.
     */
    public static String getTAG() {
        return "QRResponseEmptyUserFragment";
    }
}
