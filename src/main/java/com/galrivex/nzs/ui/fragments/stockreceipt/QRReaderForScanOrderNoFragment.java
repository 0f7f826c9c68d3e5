/*
 * Lets a user capture an order number either by decoding camera preview frames with ZBar or from a
 * Honeywell hardware scanner event, and then opens the order summary for that number. The camera
 * runs only while the enable button is held: pressing it sets up the camera and scanner, and
 * releasing it releases the camera. Both paths strip a leading zero from EAN-13 codes and check
 * the length with CommonUtils before navigating. An app-wide flag in BaseApplication is set before
 * navigating so that one scan opens one summary. The static instance field points at this fragment
 * between onCreateView and onDestroyView.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class QRReaderForScanOrderNoFragment extends BaseFragment implements MainActivity.HoneywellScannerInterface {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so it is non-null only while this
     * fragment's view exists.
     */
    public static QRReaderForScanOrderNoFragment qrReaderForScanOrderNoFragment = null;

    final String TAG = getClass().getSimpleName();
    /**
     * Passed to startActivityForResult when the app settings screen is opened from the permission
     * dialog.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the camera and vibrate
     * request made in setUpUI.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;

    @BindView(R.id.flash_btn)
    ImageView btnFlash;

    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;

    protected Presenter mContractorViewPresenter;

    private Camera mCamera;
    private CameraPreview mPreview;
    private ImageScanner scanner;

    /**
     * When setUpQrScanner finds this true, it starts the preview and autofocus itself and clears
     * the flag; releaseCamera sets it whenever it closes an open camera, and a decoded frame or a
     * hardware scan also sets it.
     */
    private boolean barcodeScanned = false;
    /**
     * Read by the doAutoFocus loop; setting it false stops further focus requests.
     */
    private boolean previewing = true;
    private boolean isSetupQRScanCall = false;
    private android.os.Handler autoFocusHandler;
    private TextView mTitle;
    private SearchView searchView;
    private AlertDialog aDialog;

    private SharedPreferences preferences;

    /**
     * Holds the latest scanned value after formatting and after any leading-zero trim.
     */
    private String mQRCode = null;

    /**
     * The touch listener runs for every motion event, so this flag keeps a single gesture from
     * opening one permission dialog after another.
     */
    private boolean isPermissionGrantAlertVisible = false;


    public static QRReaderForScanOrderNoFragment newInstance() {
        return new QRReaderForScanOrderNoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // The preferences file is named after the package; it must be loaded here because
        // onCreateView and setUpUI read the stored login data through it.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getTAG() {
        return "QRReaderForScanOrderNoFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Any failure while inflating or wiring is logged and swallowed, so the method can return
        // a null view.
        try {
            view = inflater.inflate(R.layout.fragment_qr_reader_for_order_no, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            if (mContractorViewPresenter != null)
                mContractorViewPresenter.onCreate();
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            qrReaderForScanOrderNoFragment = this;

            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                loginResponse.getDeliverySequence();
                loginResponse.getCustomerNumber();
                loginResponse.getEmail();
            }
            initializePresenter();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void initializePresenter() {
    }

    @Override
    protected void setUpUI() {

        // The runtime request is made only while the fragment is visible; VIBRATE is requested too
        // because isPermissionGranted requires both permissions.
        if (isVisible()) {
            if (!isPermissionGranted()) {
                // If the permission is not granted
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE},                        CAMERA_REQUEST_CODE);
            }
        }


        retrieveObjectFromSharedPreferences();

        // Press and hold: ACTION_DOWN opens the camera and starts the blinking, while ACTION_UP or
        // ACTION_CANCEL releases the camera and stops it. The listener returns true for every
        // event so the view keeps receiving the rest of the gesture, including the UP.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isPermissionGranted()) {
                    int eventType = event.getAction();
                    switch (eventType) {
                        case MotionEvent.ACTION_DOWN: {
                            setUpQrScanner();
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(null, true);
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            releaseCamera();
                            txtEnableQR.setVisibility(View.VISIBLE);
                            setAnimation(v, false);
                            break;
                        }
                        default:
                            // Ignore...
                            break;
                    }
                } else {
                    // Without the permissions, touching the button shows the settings dialog
                    // instead, once until the flag is reset.
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                return true;
            }
        });
    }

    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        // The dialog cannot be cancelled, so the visibility flag is reset only by one of its two
        // buttons, or by onPause, which dismisses it.
        builder1.setCancelable(false);
        builder1.setTitle(getResources().getString(R.string.camera_permission_required));
        builder1.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        // The flag is set before the dialog is built, so further touch events in the same gesture
        // do not build a second one.
        isPermissionGrantAlertVisible=true;
        builder1.setPositiveButton(
                getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent();
                        // Opens the system details screen for this package, where the user can
                        // grant the camera permission by hand.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package",
                                getLifecycleActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                        isPermissionGrantAlertVisible=false;

                    }
                });

        builder1.setNegativeButton(
                getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isPermissionGrantAlertVisible=false;
                    }
                });
        aDialog = builder1.create();
        aDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the camera, is checked here; both permissions are then read
        // again. If the camera is granted but vibrate is denied, for example, the scanner is not
        // set up.
        if (requestCode == CAMERA_REQUEST_CODE &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                setUpQrScanner();
            }
        }

    }


    /**
     * Fades the button from fully opaque to transparent over 500 ms and reverses endlessly, so it
     * blinks with a one-second cycle. Enabling passes a null view and animates enableQR; disabling
     * passes the touched view, which is enableQR, and clears its animation.
     */
    private void setAnimation(View v, boolean isEnable) {
        Animation animation = new AlphaAnimation((float) 1, 0);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        if (isEnable) {
            enableQR.startAnimation(animation);
        } else {
            v.clearAnimation();
        }
    }

    @Override
    protected void setUpToolBar() {
        LayoutInflater inflator = getLifecycleActivity().getLayoutInflater();
        // The custom bar is inflated without a parent and then added to mToolBar, which is why
        // getParent below returns the toolbar.
        View abLayoutBack = inflator.inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = (SearchView) abLayoutBack.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView tvTitleName = (TextView) abLayoutBack.findViewById(R.id.title_text_back);
        mToolBar.addView(abLayoutBack);
        abLayoutBack.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        tvTitleName.setText(R.string.title_scan_order_no);
        Toolbar parent = (Toolbar) abLayoutBack.getParent();
        // Zero padding and content insets let the custom bar span the full toolbar width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

    }


    // Stop the camera preview and release the camera when paused
    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera so other apps can open it, dismisses both dialogs and clears the
        // dialog flag, because the dialog cannot be cancelled any other way.
        releaseCamera();
        if (aDialog != null) {
            aDialog.dismiss();
        }
        isPermissionGrantAlertVisible = false;
        if(myAlertDialog!=null&&myAlertDialog.isShowing()){
            myAlertDialog.dismiss();
        }

        onFlashLight(false);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (mContractorViewPresenter != null)
            mContractorViewPresenter.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mContractorViewPresenter != null)
            mContractorViewPresenter.onStart();
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

        // The tone generator is created lazily on the first scan and is released here.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }


    /**
     * Parses the USER_INFO JSON from preferences; Gson returns null when no value is stored, so
     * callers must handle null.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        String json = preferences.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);
    }

    /**
     * Same approach for CONTRACTOR_INFO, but the preferences are fetched again from the activity
     * rather than from the field.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {

        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }

    /**
     * The view tag records the torch state and must already hold one of the two state strings,
     * since a null tag would throw here. The icon shows the next action: flash-off while the torch
     * is on. The torch only changes while a camera is open.
     */
    @OnClick(R.id.flash_btn)
    public void onClickFlash(View v) {
        if (btnFlash.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
            btnFlash.setImageResource(R.drawable.ic_flash_off);
            btnFlash.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
            onFlashLight(true);

        } else {
            btnFlash.setImageResource(R.drawable.ic_flash_on);
            btnFlash.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
            onFlashLight(false);
        }

    }

    @OnClick(R.id.second_scanOrderText)
    public void onClickTypeOrderNo(View v) {


        // A global click flag works as a debounce: only a click made while it is false navigates,
        // and that click sets it true.
        if (!BaseApplication.getBaseApplication().isEnableButtonClick()) {
            BaseApplication.getBaseApplication().setEnableButtonClick(true);
            goToSpeechToTextFragment();
        }
    }


    private void goToSpeechToTextFragment() {

        // With a breadcrumb parent, the speech screen replaces the child of that parent's
        // container; otherwise MainActivity adds it directly.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SpeechToTextFragment speechToTextFragment = new SpeechToTextFragment();
            BaseContainerFragment fragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            fragment.replaceChildFragment(SpeechToTextFragment.newInstance(true), true, SpeechToTextFragment.getTAG());
        } else {
            SpeechToTextFragment speechToTextFragment = new SpeechToTextFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(SpeechToTextFragment.newInstance(true), SpeechToTextFragment.getTAG());
        }

    }

    public void onFlashLight(boolean isFlashOn) {
        if (isFlashOn) {
            openLight();
        } else {
            offLight();
        }


    }

    /**
     * Any camera still held is released first, because opening it again while held would fail.
     * Portrait orientation is forced, and a new handler for the focus loop is created before the
     * camera is opened.
     */
    public void setUpQrScanner() {
        releaseCamera();
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new android.os.Handler();
        mCamera = getCameraInstance();
        // Camera.open can fail when the camera is busy or blocked, so setup stops here and no
        // scanner or preview is created.
        if (mCamera == null) {
            return;
        }

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // Density 3 makes ZBar scan every third row and column, trading some accuracy for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null)
            preview.addView(mPreview);


        // On a repeated setup, the releaseCamera call at the top has set this flag, so the
        // preview, frame callback and focus loop are started here explicitly.
        if (barcodeScanned) {
            barcodeScanned = false;

            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the camera, clears the static instance and resets the app flag for this screen
        // before the view goes away.
        releaseCamera();
        qrReaderForScanOrderNoFragment = null;
        BaseApplication.getBaseApplication().setLoadOderNoScanScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * autoFocus throws a RuntimeException when the camera cannot focus at that moment, such as
     * before the preview starts; the attempt is then retried one second later.
     */
    public void safeAutoFocus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            scheduleAutoFocus(); // wait one second and then try again
        }
    }

    public void scheduleAutoFocus() {
        // The handler is tied to the looper of the calling thread, so the retry runs on that same
        // thread.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }


    public void openLight() {
        if (mCamera != null) {
            // Reads the parameters, changes the flash mode and writes them back; both light
            // methods do nothing when no camera is open.
            Camera.Parameters p = mCamera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(p);
        }
    }

    public void offLight() {
        if (mCamera != null) {
            Camera.Parameters p = mCamera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(p);
        }
    }

    /**
     * Together with autoFocusCB, this forms a loop: each focus completion posts this runnable one
     * second later, and it focuses again only while previewing is true.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Returns the first back-facing camera, or null if opening it throws for any reason.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            Log.d("ERROR", e.toString());

        }
        return c;
    }

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                // Portrait is requested again on every frame so the orientation stays locked while
                // the camera is running.
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                // Y800 is a greyscale format; the preview buffer starts with its luminance plane,
                // which is the part ZBar reads for a width by height image.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found; any nonzero result stops the
                // preview and processes every decoded symbol.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        // An EAN-13 code with a leading zero loses that zero, so 0123456789012
                        // becomes the 12-digit 123456789012 before the length check.
                        if (mQRCode != null && sym.getType() == Symbol.EAN13 && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }
                        // The first symbol closes the camera; for any later symbol the camera is
                        // already null, so the call does nothing.
                        releaseCamera();
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
                            // The app-wide flag is set before navigating, so further symbols or
                            // frames cannot open a second summary until it is reset.
                            if (!BaseApplication.getBaseApplication().isLoadFromSTROrderNoScanScreen()) {
                                BaseApplication.getBaseApplication().setLoadFromSTROrderNoScanScreen(true);
                                goToOrderSummaryFragment(mQRCode);
                            }
                        } else {
                            // The toast shows the raw scanned data, not the formatted value.
                            Toast.makeText(getLifecycleActivity(), "Invalid Token" + sym.getData(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Errors in a frame are logged and kept inside the callback; that frame produces
                // no result.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // autoFocusHandler is created in setUpQrScanner, so this callback depends on that
            // setup having run first.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    public void releaseCamera() {
        try

        {
            // The frame callback is removed before release so no frame reaches a closed camera.
            // The surface callback and the preview view are detached so a later setup can add a
            // fresh preview.
            if (mCamera != null) {
                previewing = false;
                mCamera.setPreviewCallback(null);
                mPreview.getHolder().removeCallback(mPreview);
                preview.removeView(mPreview);
                mCamera.release();
                mCamera = null;
                mPreview = null;
                // Marks the next setup as a restart, so it starts the preview itself.
                barcodeScanned = true;
            }
            isSetupQRScanCall = false;
        } catch (Exception e) {
            Log.e(TAG, "releaseCamera: " + e.toString());
        }
    }

    private ToneGenerator toneGenerator;

    private void scannerSoundAndVibration() {
        if (toneGenerator == null) {
            // Created on the first scan and kept for later ones until onDestroy releases it.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // A 250 ms vibration accompanies the short tone on each successful camera decode.
        v.vibrate(250);
    }

    private void goToOrderSummaryFragment(String orderNo) {
        // Follows the same container rules as the speech-to-text navigation, passing the order
        // number to the new summary.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            OrderSummaryFragment orderSummaryFragment = new OrderSummaryFragment();
            BaseContainerFragment fragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            fragment.replaceChildFragment(OrderSummaryFragment.newInstance(orderNo), true, OrderSummaryFragment.getTAG());
        } else {
            OrderSummaryFragment orderSummaryFragment = new OrderSummaryFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(OrderSummaryFragment.newInstance(orderNo), OrderSummaryFragment.getTAG());
        }

    }

    public void showKeyboard(EditText etText) {
        etText.requestFocus();
        // The 200 ms delay lets the focus change take effect before the soft keyboard is
        // requested.
        etText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200);
    }


    private boolean isPermissionGranted() {
        // Before Android 6.0, permissions are granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                &&
                getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE)
                        == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // Hardware scans are used only while this fragment is attached and on screen; the work is
        // posted to the main looper because it touches fragments and toasts.
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());
                    // Close an order summary that is already open
                    if (OrderSummaryFragment.orderSummaryFragment != null) {
                        OrderSummaryFragment.orderSummaryFragment.getParentFragmentManager().popBackStack();
                        BaseApplication.getBaseApplication().setLoadFromSTROrderNoScanScreen(false);
                    }
                    if (!BaseApplication.getBaseApplication().isLoadFromSTROrderNoScanScreen()) {
                        // The leading zero is removed before the length check, so the value
                        // handed on is the one that passed the check.
                        // Drop the leading zero of an EAN-13 code
                        if (mQRCode != null && event.getAimId().equals("]E0") && mQRCode.length() > 1 && mQRCode.charAt(0) == '0') {
                            mQRCode = mQRCode.substring(1);
                        }
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
                            BaseApplication.getBaseApplication().setLoadFromSTROrderNoScanScreen(true);
                            goToOrderSummaryFragment(mQRCode);
                        } else {
                            Toast.makeText(getLifecycleActivity(), "Invalid Token" + event.getBarcodeData(), Toast.LENGTH_LONG).show();

                        }
                    }
                }
            });

        }
    }
}
