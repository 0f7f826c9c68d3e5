/*
 * Reads a pre-dispatch order number and opens that order's summary screen. The number can come
 * from a ZBar camera scanner that runs only while a button is held, from a Honeywell scanner
 * event, or the user can switch to a speech-to-text screen instead. Both scan paths drop a leading
 * EAN-13 zero, check the value's length and send it with the stored user's email to the
 * presenter's getOrderLine. showGetOrderLineResponse then splits the returned lines into counted
 * and uncounted lists in shared preferences and navigates once. mCamera, mPreview, previewing and
 * barcodeScanned are shared by setUpQrScanner, the camera callbacks and releaseCamera, so setup
 * must come before any release.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * Acts as the presenter's view for order-line lookups and as MainActivity's Honeywell scanner
 * listener; the other view callbacks are left empty.
 */
public class QRReaderForScanOrderLineNoFragment extends BaseFragment implements PreDispatchOrderView, MainActivity.HoneywellScannerInterface {
    final String TAG = getClass().getSimpleName();
    private Camera mCamera;
    private CameraPreview mPreview;
    private Handler autoFocusHandler;
    private TextView mTitle;
    private ImageScanner scanner;
    /**
     * Set by releaseCamera and after a scan; when true, the next setUpQrScanner explicitly
     * restarts the preview, callback and autofocus.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus loop: doAutoFocus and the retry in safeAutoFocus keep running only while
     * this is true.
     */
    private boolean previewing = true;
    private boolean isSetupQRScanCall = false;
    private SearchView searchView;
    private String mQRCode = null;
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    protected Presenter mContractorViewPresenter;
    private SharedPreferences preferences;
    private AlertDialog aDialog;
    /**
     * Holds the live instance from onCreateView until onDestroyView resets it to null, so other
     * code can reach this screen statically.
     */
    public static QRReaderForScanOrderLineNoFragment qrReaderForScanOrderLineNoFragment;

    @BindView(R.id.cameraPreview)
    FrameLayout preview;

    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    /**
     * Stops repeated touches from stacking permission dialogs; set when the dialog is built and
     * cleared by either button or by onPause.
     */
    private boolean isPermissionGrantAlertVisible = false;

    public static QRReaderForScanOrderLineNoFragment newInstance() {
        return new QRReaderForScanOrderLineNoFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Opens the package-named preferences file once; retrieveObjectFromSharedPreferences reads
        // the stored login from it.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Any failure while building the view is only logged, in which case the method returns a
        // null view.
        try {
            view = inflater.inflate(R.layout.fragment_qr_reader_for_order_no, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);

            if (mContractorViewPresenter != null) {
                mContractorViewPresenter.onCreate();
            }

            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            qrReaderForScanOrderLineNoFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            LoginResponse loginResp = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResp != null) {
                loginResp.getDeliverySequence();
                loginResp.getCustomerNumber();
                loginResp.getEmail();
            }
            initializePresenter();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void initializePresenter() {
        // Builds the service chain, then attaches this view so the presenter can report back
        // through showGetOrderLineResponse.
        NZSService service = new NZSService();
        PreDispatchOrderServiceImpl contractorsService = new PreDispatchOrderServiceImpl(service);
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), contractorsService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        if (isVisible()) {
            // Permission is requested only while the fragment is visible; the touch listener below
            // checks it again on every touch.
            if (!isPermissionGranted()) {
                requestPermissions(
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE
                );
            }

        }
        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        // Returning true consumes ACTION_DOWN, which Android needs before it will deliver the
        // matching ACTION_UP or ACTION_CANCEL to this listener.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isPermissionGranted()) {
                    // scanner runs only while the button is held down
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // On press: open the camera, hide the hint text and start the blinking
                            // effect; on release or cancel the camera is freed and the hint
                            // returns.
                            setUpQrScanner();
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(null, true);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            txtEnableQR.setVisibility(View.VISIBLE);
                            setAnimation(view, false);

                            break;
                    }
                } else {
                    // Without permission a touch opens the settings dialog, but not if one is
                    // already showing.
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                return true;
            }
        });
    }

    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        // The dialog is not cancelable, so the only way out is one of the two buttons, or onPause,
        // which dismisses it, and each clears isPermissionGrantAlertVisible.
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        // Sends the user to this app's system details page, built from a package: URI for the
        // current package name, where camera permission can be granted by hand.
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package",
                        getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                isPermissionGrantAlertVisible = false;
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });
        aDialog = builder.create();
        aDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // Only the first result and the camera permission are checked; nothing else
                // happens after a grant, and the next press on the button opens the camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE);
                }
                break;
        }
    }

    private void setAnimation(View view, boolean isStart) {
        // Fades alpha from 1 to 0 over 500 ms and back in reverse, forever, so one full blink
        // takes about one second.
        final AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (isStart) {
            enableQR.startAnimation(anim);
        } else {
            // Stopping uses the view passed in by the touch listener, which is the enableQR button
            // itself.
            view.clearAnimation();
        }
    }

    @Override
    protected void setUpToolBar() {
        // Inflate your custom layout
        View customNav = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        // The shared toolbar layout carries a search view that this screen hides.
        SearchView searchVw = customNav.findViewById(R.id.searchView);
        searchVw.setVisibility(View.GONE);
        TextView txtTittle = customNav.findViewById(R.id.title_text_back);

        mToolBar.addView(customNav);

        // Attach event to back button
        customNav.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops the parent fragment manager's back stack instead of
                // finishing the activity.
                getParentFragmentManager().popBackStack();
            }
        });

        txtTittle.setText(R.string.title_scan_order_no);
        Toolbar parent = (Toolbar) customNav.getParent();
        // Zero padding and content insets let the custom layout fill the toolbar's full width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchVw, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera first so no preview frame or autofocus callback runs while the
        // screen is paused.
        releaseCamera();
        if (aDialog != null) {
            aDialog.dismiss();
        }
        // Reset even if no dialog existed, so the next touch after resuming can show the
        // permission dialog again.
        isPermissionGrantAlertVisible = false;
        if (myAlertDialog != null) {
            if (myAlertDialog.isShowing()) {
                myAlertDialog.dismiss();
            }
        }
        // Resets the torch request as the screen leaves the foreground.
        onFlashLight(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mContractorViewPresenter != null) {
            mContractorViewPresenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mContractorViewPresenter != null) {
            mContractorViewPresenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // The tone generator is created lazily by scannerSoundAndVibration and freed here once.
        if (toneGen != null) {
            toneGen.release();
            toneGen = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        releaseCamera();
        // Clears the static handle so no stale instance is reached after the view is gone.
        qrReaderForScanOrderLineNoFragment = null;
        BaseApplication.getBaseApplication().setLoadPreDispatchOrderLinesScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse productsResponse) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        // Gson turns a missing key into null, so callers must handle a null LoginResponse.
        String userString = preferences.getString("USER_INFO", null);
        return gson.fromJson(userString, LoginResponse.class);

    }

    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        // Reads the same package-named preferences file directly instead of using the cached
        // field.
        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String userString = sharedPreferences.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(userString, ContractorResponse.class);

    }

    /*
    click listeners
     */

    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view) {
        // The button's tag stores its state as a string; unselected means the torch is off, so
        // this press turns it on and swaps in the off icon.
        if (btnFlash.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
            btnFlash.setImageResource(R.drawable.ic_flash_off);
            btnFlash.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
            // Only changes the hardware when a camera is open; the icon and tag change either way.
            onFlashLight(true);
        } else {
            btnFlash.setImageResource(R.drawable.ic_flash_on);
            btnFlash.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
            onFlashLight(false);
        }

    }

    @OnClick(R.id.btn_speech_to_text)
    public void onClickTypeOrderNo(View view) {
        // The flag is set before navigating so a second tap cannot push another speech-to-text
        // screen.
        if (!BaseApplication.getBaseApplication().isLoadSpeechToTextOderLineNo()) {
            BaseApplication.getBaseApplication().setLoadSpeechToTextOderLineNo(true);
            goToSpeechToTextFragment();
        }
    }

    private void goToSpeechToTextFragment() {
        // With a breadcrumb parent set, the new screen replaces the child inside that parent's
        // container with back-stack entry true; otherwise MainActivity adds it.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SpeechToTextOderLineNoFragment speechToTextOderLineNoFragment = new SpeechToTextOderLineNoFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(SpeechToTextOderLineNoFragment.newInstance(true), true,
                            SpeechToTextOderLineNoFragment.getTAG());

        } else {
            SpeechToTextOderLineNoFragment speechToTextOderLineNoFragment = new SpeechToTextOderLineNoFragment();
            ((MainActivity) getLifecycleActivity()).
                    addFragment(SpeechToTextOderLineNoFragment.newInstance(true), SpeechToTextOderLineNoFragment.getTAG());
        }
    }

    public void onFlashLight(boolean isOn) {
        if (isOn) {
            openLight();
        } else {
            offLight();
        }
    }

    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        // Portrait is locked so preview frames keep one orientation while scanning.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        autoFocusHandler = new Handler();
        // A null camera ends setup early; isSetupQRScanCall is still left true, and releaseCamera
        // resets it.
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }

        // Instance barcode scanner
        scanner = new ImageScanner();
        // Sets the ZBar scan stride to every third pixel column and row for all symbol types
        // (symbol 0).
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        // The preview view receives both callbacks so frames reach previewCb and focus results
        // reach autoFocusCB.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }
        // After an earlier release, preview and the frame callback are restarted here; this branch
        // is skipped on the very first press.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }

    }

    public void safeAutoFocus() {
        try {
            // Any RuntimeException from autoFocus is retried one second later through
            // scheduleAutoFocus, but only while previewing.
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // Might happen if another app is using the camera.
            if (previewing) {
                scheduleAutoFocus();
            }
        }
    }

    public void scheduleAutoFocus() {
        // Uses a fresh Handler bound to the calling thread's looper rather than autoFocusHandler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    /**
     * Posted by autoFocusCB; once previewing turns false the chain of focus calls stops here.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing) {
                safeAutoFocus();

            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // Each completed focus queues the next attempt one second later, giving a repeating
            // one-second focus cycle.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    public void openLight() {
        if (mCamera != null) {
            // Torch mode is written through the camera's parameters, so it only works while
            // mCamera is open.
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);

        }
    }

    public void offLight() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        }
    }


    /** A safe way to get an instance of the Camera object. */
    public static Camera getCameraInstance(){
        Camera c = null;
        try {
            // Camera.open() with no argument opens the first back-facing camera.
            c = Camera.open(); // attempt to get a Camera instance
        }
        catch (Exception e){
            // Camera is not available (in use or does not exist)
            Log.d("ERROR", e.toString());
        }
        return c; // returns null if camera is unavailable
    }

    public void releaseCamera(){
        try{
            if (mCamera != null){
                // Cleared first so a pending doAutoFocus does not touch the camera being released.
                previewing = false;
                // The frame callback is removed before release so onPreviewFrame cannot run
                // against a released camera.
                mCamera.setPreviewCallback(null);
                mPreview.getHolder().removeCallback(mPreview);
                preview.removeView(mPreview);
                mCamera.release();
                mCamera = null;
                mPreview = null;
                // Marks that the next setUpQrScanner has to restart the preview itself.
                barcodeScanned = true;
            }
            // Reset even when no camera was open, so it always shows false after a release.
            isSetupQRScanCall = false;
        } catch(Exception e){
            Log.e(TAG, "releaseCamera: " + e.toString() );
        }
    }

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {

        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                // Portrait is requested again on every frame, matching setUpQrScanner.
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                // Wraps the raw frame as an 8-bit greyscale "Y800" image of the preview size; ZBar
                // reads the luminance bytes at the start of the camera's frame buffer.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found, so any non-zero result is treated
                // as a hit.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // Stopping preview right away ends the autofocus loop and keeps later frames
                    // from triggering another lookup.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    // Every decoded symbol in the set goes through the same trim, check and
                    // request; releaseCamera does nothing after the first pass because mCamera is
                    // already null.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        if (mQRCode != null) {
                            // drop the leading zero that EAN-13 adds
                            if (sym.getType() == Symbol.EAN13 && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                        }

                        releaseCamera();
                        // The user's email from the stored login is sent with the order number;
                        // without it only a toast appears.
                        LoginResponse loginResp = retrieveObjectFromSharedPreferences();
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
                            if (loginResp != null && loginResp.getEmail() != null) {
                                performPreDispatchOrderListRequest(mQRCode, loginResp.getEmail());
                            } else {
                                Toast.makeText(getLifecycleActivity(),
                                        "Invalid Email address", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // The toast shows the raw symbol data, before formatting or trimming.
                            Toast.makeText(getLifecycleActivity(),
                                    "Invalid Token" + sym.getData(), Toast.LENGTH_LONG).show();
                        }

                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    private ToneGenerator toneGen;

    private void scannerSoundAndVibration() {
        if (toneGen == null) {
            // Created on first use on the notification stream and reused for later scans until
            // onDestroy frees it.
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        int toneType = 89;
        toneGen.startTone(toneType);

        // Each successful scan gives both a tone and a 250 ms vibration.
        Vibrator vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 250 milliseconds
        vibrator.vibrate(250);
    }

    private void performPreDispatchOrderListRequest(String itemCode, String userId) {
        // Without a network the request is never made and a snackbar appears instead of the
        // loading view.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loading view shown here is hidden again at the top of showGetOrderLineResponse.
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getOrderLine(itemCode, "", userId);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeAndPrintOrderResponse) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {

    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderProductItemListResponse) {

    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse response) {
        // Loading is hidden before the visibility check, so it goes away even if the screen is no
        // longer shown.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getNotReceivedItems() != null && response.getNotReceivedItems().size() > 0) {
                    // The scanned number is kept in the application object for the summary screen
                    // to use.
                    BaseApplication.getBaseApplication().setPreOrderLineOrderNumber(mQRCode);

                    // Clear SharedPreference  on Coming Order List Fragment
                    PreDispatchedOrderCountedProductsSharedPreference.getInstance().clearSharedPreferences(getContext());
                    PreDispatchedOrderProductsSharedPreference.getInstance().clearSharedPreferences(getContext());
                    // save un-counted and counted items to SharedPreference
                    addOrderItemsToSharedPreference(response.getNotReceivedItems());
                    // The flag allows only one navigation per loaded order; onBarcodeEvent clears
                    // it when it pops the summary screen.
                    if (!BaseApplication.getBaseApplication().isLoadFromPreDOrderNoScanScreen()) {
                        BaseApplication.getBaseApplication().setLoadFromPreDOrderNoScanScreen(true);
                        goToPreDispatchedOrderSummeryFragment();
                    }
                } else {
                    // A successful reply with a null or empty line list counts as "no orders
                    // found".
                    showAlertDialog(false, "Error", getString(R.string.error_msg_not_orders_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                if (response.isTokenExpired()) {
                    // An expired token clears the stored session instead of showing an error.
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (response.isAPIError() && response.getModelState() != null) {
                        // For API errors that carry model state, only the first info message is
                        // shown.
                        showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    private void addOrderItemsToSharedPreference(List<NotReceivedItem> responseList) {
        ArrayList<NotReceivedItem> unCountedLineItems = new ArrayList<>();
        ArrayList<NotReceivedItem> countedLineItems = new ArrayList<>();
        for (int i = 0; i < responseList.size(); i++) {
            // A line counts as counted only when its flag is exactly "1"; null, empty and any
            // other value go to uncounted, so flags "1", "0" and null give one counted line and
            // two uncounted.
            if (responseList.get(i).getIsCounted() != null && !responseList.get(i).getIsCounted().isEmpty() && responseList.get(i).getIsCounted().equals("1")) {
                countedLineItems.add(responseList.get(i));
            } else {
                unCountedLineItems.add(responseList.get(i));
            }
        }
        //  save un-counted items to SharedPreference
        PreDispatchedOrderProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), unCountedLineItems);
        //  save counted items to SharedPreference
        PreDispatchedOrderCountedProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), countedLineItems);
    }

    private void goToPreDispatchedOrderSummeryFragment() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            // Same routing as goToSpeechToTextFragment: replace inside the breadcrumb parent's
            // container when one is set, otherwise add through MainActivity.
            PreDispatchedOrderSummaryFragment preDispatchedOrderSummaryFragment = new PreDispatchedOrderSummaryFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(PreDispatchedOrderSummaryFragment.newInstance(), true,
                            PreDispatchedOrderSummaryFragment.getTAG());

        } else {
            PreDispatchedOrderSummaryFragment preDispatchedOrderSummaryFragment = new PreDispatchedOrderSummaryFragment();
            ((MainActivity) getLifecycleActivity()).
                    addFragment(PreDispatchedOrderSummaryFragment.newInstance(), PreDispatchedOrderSummaryFragment.getTAG());
        }
    }


    public void showKeyboard(EditText etText) {

        etText.requestFocus();
        // The keyboard request is posted on the field's own queue after the delay, once focus has
        // been requested.
        etText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200); // 200 ms delay before the keyboard pops up
    }

    private boolean isPermissionGranted() {
        // Below API 23 permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) return true;

        // Both camera and vibrate permissions must be granted for the scan button to work.
        return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // Events are ignored unless this screen is attached and visible; the work is posted to the
        // main looper because it touches fragments and shows toasts.
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());
                    // If the summary screen is already open, a new hardware scan closes it and
                    // clears the flag, so the new number is looked up.
                    if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null) {
                        PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment.getParentFragmentManager().popBackStack();
                        BaseApplication.getBaseApplication().setLoadFromPreDOrderNoScanScreen(false);
                    }
                    LoginResponse loginResp = retrieveObjectFromSharedPreferences();
                    // Skips the lookup while navigation to a summary is already underway.
                    if (!BaseApplication.getBaseApplication().isLoadFromPreDOrderNoScanScreen()) {
                        // drop the leading zero that EAN-13 adds
                        if (mQRCode != null && event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            // As on the camera path, the zero is dropped before the length check
                            // below. "]E0" is the AIM symbology identifier for EAN-13.
                            mQRCode = mQRCode.substring(1);
                        }
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
                            if (loginResp != null && loginResp.getEmail() != null) {
                                performPreDispatchOrderListRequest(mQRCode, loginResp.getEmail());
                            } else {
                                Toast.makeText(getLifecycleActivity(),
                                        "Invalid Email address", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // The toast shows the scanner's raw data, before formatting or
                            // trimming.
                            Toast.makeText(getLifecycleActivity(),
                                    "Invalid Token" + event.getBarcodeData(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

            });

        }
    }

    public static String getTAG() {
        // Fixed tag used when this fragment is added or replaced, independent of any instance.
        return QRReaderForScanOrderLineNoFragment.class.getSimpleName();
    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse) {

    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse addToCrateResponse) {

    }
}
