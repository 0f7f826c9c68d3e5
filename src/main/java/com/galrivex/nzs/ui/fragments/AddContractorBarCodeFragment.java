/*
 * Presents a checkout choice screen with checkout, scan-now, cancel and close buttons. While its
 * view exists it publishes itself in a static field and locks the navigation drawer, and setUpUI
 * registers it as the activity's back-press listener; onDestroy undoes all three. Checkout asks
 * the static CheckoutUserDetailFragment instance to send its request, and scan-now sets an
 * application flag and switches MainFragment to its QR tab. Both of these pop this screen only
 * when that other instance exists, while cancel, close and the back key pop it unconditionally.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.BaseBackPressedListener;

public class AddContractorBarCodeFragment extends BaseFragment implements BaseBackPressedListener.OnBackPressedListener {

    /**
     * Static handle to the live instance: it is set in onCreateView after binding succeeds and
     * cleared in onDestroy, so it is null when no view has been created.
     */
    public static AddContractorBarCodeFragment addContractorBarCodeFragment;
    final String TAG = getClass().getSimpleName();
    private final boolean goToAddContractorScreen = false;
    private SharedPreferences preferences;

    public AddContractorBarCodeFragment() {
    }

    /**
     * This method will create an AddContractorBarCodeFragment instance that will be used by the FragmentManager
     *
     * @return Fragment of AddContractorBarCodeFragment type
     */
    public static AddContractorBarCodeFragment newInstance() {
        return new AddContractorBarCodeFragment();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tracks only the fixed tag, and the tracking is skipped when the static activity
        // reference is null.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_add_contractor_bar_code, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            addContractorBarCodeFragment = this;
            // Opens the preferences file named after the package name, in private mode.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        } catch (Exception ex) {
            // If inflation or binding fails, the error is logged and null is returned, so the
            // static handle stays unset and the drawer stays unlocked.
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    protected void setUpUI() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
    }

    @Override
    protected void setUpToolBar() {

    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);
        addContractorBarCodeFragment = null;
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        super.onDestroy();
    }


    @OnClick(R.id.btn_checkout)
    public void onClickCheckout(View v) {
        // If no checkout fragment is alive, the tap does nothing and this screen stays open.
        if (CheckoutUserDetailFragment.checkoutUserDetailFragment != null) {
            CheckoutUserDetailFragment.checkoutUserDetailFragment.performCheckoutRequest();
            getParentFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.btn_scan_now)
    public void onClickScanNow(View v) {
        if (MainFragment.mainFragment != null) {
            final BaseApplication baseApplication = BaseApplication.getBaseApplication();
            // The flag is set before callQRTab so it is already in place when the tab switch
            // happens.
            baseApplication.setScanContractorBarCodeFromCheckout(true);
            MainFragment.mainFragment.callQRTab();
            getParentFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View v) {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.image_close_btn)
    public void onClickClose(View v) {
        getParentFragmentManager().popBackStack();
    }

    public static String getTAG() {
        return "AddContractorBarCodeFragment";
    }

    @Override
    public void doBack() {
        // The back key only pops this screen and starts no checkout or scan.
        getParentFragmentManager().popBackStack();
    }
}
