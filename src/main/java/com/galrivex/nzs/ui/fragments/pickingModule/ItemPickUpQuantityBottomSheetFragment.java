/*
 * Shows a bottom-sheet dialog for the pick-up quantity screen, binds its views with ButterKnife
 * and forces the sheet fully open after the first layout pass. While its view exists, the most
 * recent instance is published through a static field. onDestroyView clears that field and resets
 * a flag on the application object. The confirm and exit buttons both end in dismiss().
 * showTopSnackBar shows a centred, full-width message inside the sheet's coordinator layout.
 */
package com.galrivex.nzs.ui.fragments.pickingModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;

import net.sourceforge.zbar.ImageScanner;

public class ItemPickUpQuantityBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Holds the most recent instance. It is assigned in onCreateView and cleared when that
     * instance's view is destroyed.
     */
    public static ItemPickUpQuantityBottomSheetFragment itemPickUpQuantityBottomSheetFragment;
    private final boolean isSetupQRScanCall = false;
    private final boolean barcodeScanned = false;
    private final boolean previewing = true;
    private final String mQRCode = null;
    private final boolean isPermissionGrantAlertVisible = false;
    private final String mUserCode = null;
    @BindView(R.id.bottom_sheet_add_bin)
    CoordinatorLayout mBottomSheet;
    @BindView(R.id.btn_confirm)
    LinearLayout btnConfirm;
    @BindView(R.id.exit)
    RelativeLayout btnExit;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private Camera mCamera;
    private CameraPreview mPreview;
    private Handler autoFocusHandler;
    private ImageScanner scanner;
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int CAMERA_PERMISSION_GRANTED = 102;

    /**
     * Attaches an empty arguments bundle, so getArguments() in onCreate is non-null for instances
     * built here.
     */
    public static ItemPickUpQuantityBottomSheetFragment newInstance() {
        ItemPickUpQuantityBottomSheetFragment view = new ItemPickUpQuantityBottomSheetFragment();
        Bundle bundle = new Bundle();
        view.setArguments(bundle);
        return view;

    }

    /**
     * Returns the host activity, or null when the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because setStyle has to be applied before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_pick_up_quantity_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        final View rootView = view;
        // Waits for the first global layout so that the dialog's bottom-sheet container is
        // attached and can be found by id.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes the listener on its first callback so the sheet is expanded only
                        // once. Before Jelly Bean the removal method had a different name.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        // Both casts assume getDialog() returns a BottomSheetDialog whose
                        // design_bottom_sheet view is a FrameLayout. Any other type throws
                        // ClassCastException.
                        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet));
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // With a peek height of 0, the collapsed state leaves no visible strip, so
                        // the sheet is either fully open or hidden.
                        behavior.setPeekHeight(0);
                    }
                });

        // Publishes this instance after binding. onDestroyView clears it again only if it still
        // points here.
        itemPickUpQuantityBottomSheetFragment = this;

        // Assumes the host is MainActivity; any other activity throws ClassCastException here.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            if (loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().equals("")) {
            }
            if (loginResponse.getEmail() != null && !loginResponse.getEmail().equals("")) {
            }
        }
        return view;
    }

    /**
     * Closes the sheet. onConfirmed routes its click through this method.
     */
    private void callNextItem() {
        dismiss();
    }

    /**
     * Builds the snackbar on mBottomSheet, so it must be called only while the view is bound. The
     * message stays up for LENGTH_LONG.
     */
    protected void showTopSnackBar(String message, int color) {
        Snackbar snackbar = Snackbar.make(mBottomSheet, message, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(color);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        // Centres the text with text alignment on API 17 and later, and with horizontal gravity on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // The cast relies on the snackbar view sitting in a CoordinatorLayout, which mBottomSheet
        // is. The view is then pinned to the bottom centre at full width.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmed() {

        callNextItem();
    }


    @OnClick(R.id.exit)
    public void onExit() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the application-level load flag back to false each time this view is torn down.
        BaseApplication.getBaseApplication().setLoadItemPickUpQuantityBottomSheet(false);
        // The identity check stops an older instance that is destroyed late from clearing the
        // reference to a newer one.
        if (itemPickUpQuantityBottomSheetFragment == this) {
            itemPickUpQuantityBottomSheetFragment = null;
        }

    }

    /**
     * Returns the same class-based tag string for every instance.
     */
    public static String getTAG() {
        return ItemPickUpQuantityBottomSheetFragment.class.getSimpleName();
    }

}
