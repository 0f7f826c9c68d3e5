/*
 * Reads a contractor barcode in one of three ways: the device camera decoded with ZBar while a
 * button is held down, a Honeywell hardware scanner event, or a typed entry in a dialog. Each way
 * normalises the code, pairs it with the stock room code of the user stored as JSON in shared
 * preferences, and asks the contractor presenter for the contractor when the network is up. The
 * presenter answers through showGetContractorResponse, which hands a successful result to
 * ReportingFragment and pops back. The camera fields mCamera, mPreview, previewing and
 * barcodeScanned are shared by setUpQrScanner, releaseCamera, the preview callback and the
 * autofocus loop. setUpQrScanner opens the camera on press, and releaseCamera closes it on
 * release, pause and view destruction.
 */
package com.galrivex.nzs.ui.fragments.reportingSection;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputType;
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
import com.galrivex.nzs.domain.ContractorServiceImpl;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContractorPresenter;
import com.galrivex.nzs.mvp.presenters.ContractorPresenterImpl;
import com.galrivex.nzs.mvp.views.ContractorView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class QRReaderForScanContractorBarcodeFragment extends BaseFragment implements ContractorView, MainActivity.HoneywellScannerInterface {


    /**
     * Matched in onRequestPermissionsResult to recognise the runtime camera and vibrate request
     * made in setUpUI.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Passed to startActivityForResult when the app settings screen is opened; onActivityResult
     * ignores the result, so permissions are only checked again on the next touch.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    final String TAG = this.getClass().getSimpleName();
    private TextView mTitle;
    private SearchView searchView;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    private Camera mCamera;
    private CameraPreview mPreview;
    private Handler autoFocusHandler;
    /**
     * Set true by releaseCamera and after a decode; setUpQrScanner reads it to restart preview and
     * autofocus on a camera opened again.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus retries; releaseCamera and a successful decode set it false, which ends
     * the loop.
     */
    private boolean previewing = true;

    private ImageScanner scanner;
    /**
     * Points at the live instance from onCreateView until onDestroyView clears it.
     */
    public static QRReaderForScanContractorBarcodeFragment qrReaderForScanContractorBarcodeFragment;
    /**
     * Holds whichever dialog was shown last, either the permission prompt or the manual entry
     * dialog, so that onPause can dismiss it.
     */
    private AlertDialog aDialog;


    private final String mQRCode = null;
    private boolean isSetupQRScanCall = false;
    /**
     * Keeps the touch listener from opening a new settings prompt on every touch event while one
     * is already showing.
     */
    private boolean isPermissionGrantAlertVisible = false;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    /**
     * Carries the last barcode and stock room code; the scan paths change this object in place,
     * while the dialog path replaces it with a new one.
     */
    private ContractorResponse mContractorResponse = new ContractorResponse();
    /**
     * Private preferences file named after the package; retrieveObjectFromSharedPreferences reads
     * the USER_INFO entry from it.
     */
    private SharedPreferences preferences;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public QRReaderForScanContractorBarcodeFragment() {
        // Required empty public constructor
    }

    public static QRReaderForScanContractorBarcodeFragment newInstance() {

        return new QRReaderForScanContractorBarcodeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Opened here so that every later barcode path can read the stored user.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =null;
        // Any exception during inflation, binding or presenter setup is only logged; the method
        // then returns whatever view was inflated so far.
        try{
             view = inflater.inflate(R.layout.fragment_qr_reader_for_contractor_code, container, false);
                     Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            qrReaderForScanContractorBarcodeFragment=this;
            ((MainActivity)getLifecycleActivity()).registerReceiver(this);

            UserForWebServiceCall userForWebServiceCall = ((MainActivity)getLifecycleActivity()).getUserForWebServiceCall();

            if (userForWebServiceCall != null){
                userForWebServiceCall.getDeliverySequence();
                userForWebServiceCall.getCustomerNumber();
                userForWebServiceCall.getEmail();

            }
            initializePresenter();

        }catch (Exception e){
            Log.e(TAG, "onCreateView: "+e.toString() );
        }


        return view;
    }

    /**
     * Builds the contractor presenter over a service and a scheduler and attaches this view, so
     * results come back through the show callbacks below; performContractorBarcodeRequest later
     * casts the inherited presenter field to ContractorPresenter.
     */
    @Override
    public void initializePresenter() {
        ContractorServiceImpl contractorService = new ContractorServiceImpl(new NZSService());
        presenter = new ContractorPresenterImpl(getLifecycleActivity(), contractorService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Asks for permissions up front only when the fragment is visible and they are missing, then
     * installs the press-and-hold listener that drives the camera.
     */
    @Override
    protected void setUpUI() {


        if(isVisible() && !isPermissionGranted()) {

                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);


        }

        ((MainActivity)getLifecycleActivity()).getUserForWebServiceCall();
        // The camera runs only while a finger is down: ACTION_DOWN opens it and starts the blink,
        // and ACTION_UP or ACTION_CANCEL releases it and stops the blink. Returning true for every
        // event is what makes the later UP and CANCEL events reach this listener.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isPermissionGranted()) {

                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setUpQrScanner();
                            txtEnableQR.setVisibility(View.GONE);
                            // The view argument is not read when isDown is true, so null is
                            // passed.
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
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }

                }
                return true;
            }
        });
    }

    /**
     * Shows a non-cancelable prompt whose positive button opens this package's app details screen
     * in system settings; both buttons clear isPermissionGrantAlertVisible, so a later touch can
     * show the prompt again.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                isPermissionGrantAlertVisible = false;

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                isPermissionGrantAlertVisible = false;
            }
        });
        aDialog = builder.create();
        aDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // grantResults[0] belongs to CAMERA, the first permission requested, and both
            // permissions are checked again before the scanner starts. The scanner then starts at
            // once without a touch, and the next ACTION_UP releases it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                    setUpQrScanner();
                }

            }
        }
    }

    /**
     * Blinks the enable button: alpha runs from 1 to 0 in 500 ms and back in REVERSE mode, so one
     * full fade out and in takes 1000 ms and repeats until cleared. On release, the animation is
     * cleared from the view that was touched.
     */
    private void setAnimation(View view, boolean isDown) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);

        if (isDown) {
            enableQR.startAnimation(anim);
        } else {
            view.clearAnimation();
        }

    }


    /**
     * Inflates the custom bar into the inherited toolbar and hides its search view; the back arrow
     * pops this fragment. Zero padding and content insets on the parent Toolbar let the custom
     * view fill its whole width.
     */
    @Override
    protected void setUpToolBar() {
        View customView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView mSearchView = customView.findViewById(R.id.searchView);
        mSearchView.setVisibility(View.GONE);
        TextView titleTextView = (TextView) customView.findViewById(R.id.title_text_back);
        mToolBar.addView(customView);
        View backImageView = customView.findViewById(R.id.imgVbackAr);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        titleTextView.setText(R.string.title_scan_contractor_barcode);
        // After addView, the custom view's parent is the Toolbar, which makes this cast valid.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(mSearchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());

    }

    @Override
    public void onResume() {
        ((MainActivity)getLifecycleActivity()).registerReceiver(this);
        super.onResume();

    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Leaving the screen releases the camera, closes both kinds of dialog, resets the prompt flag
     * and asks for the torch to go off.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            releaseCamera();
        } else {
            releaseCamera();
        }
        if (aDialog != null) {
            aDialog.dismiss();
        }
        isPermissionGrantAlertVisible = false;


        // myAlertDialog is inherited from BaseFragment.
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    /**
     * The tone generator is created lazily on the first scan and freed here.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroyView");
        if (beep != null) {
            beep.release();
            beep = null;
        }
        super.onDestroy();
    }

    /**
     * Parses the USER_INFO JSON into a LoginResponse; when the key is absent, getString returns
     * null and Gson returns null for null input, so callers receive null.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        String userAsJson = preferences.getString("USER_INFO", null);
        return gson.fromJson(userAsJson, LoginResponse.class);
    }


    /**
     * Uses the button's tag as the toggle state, so the tag must already hold one of the two state
     * strings. While the tag is "unselected", a tap shows the off icon, marks it selected and
     * turns the torch on; otherwise the reverse happens.
     */
    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view) {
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

    /**
     * Opens the manual entry dialog empty, with the phone keypad (input type 1).
     */
    @OnClick(R.id.btn_add_contractor_barcode)
    public void onClickTypeOrderNo(View view) {
        showAddContractorBarCodeDialog("", 1);
    }


    /**
     * Delegates to openLight or offLight, which change the torch only while a camera is open.
     */
    public void onFlashLight(boolean flashOn) {

        if (flashOn) {
            openLight();
        } else {
            offLight();
        }

    }

    /**
     * Releases any camera still held first, because Camera.open fails while this app holds the
     * camera. It then locks portrait and creates the autofocus handler on the calling thread, and
     * it stops early when no camera can be opened.
     */
    public void setUpQrScanner() {
        releaseCamera();
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }

        // Instance barcode scanner
        scanner = new ImageScanner();
        // A ZBar density of 3 scans every third column and row, trading some read reliability for
        // speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null)
            preview.addView(mPreview);

        // This flag is true only after an earlier releaseCamera. In that case the callback is set
        // and the preview and focus loop are started here; on the first setup of this instance the
        // block is skipped.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();

        }

    }

    /**
     * Releases the camera and clears both the static instance and the application flag for this
     * scan screen before the view goes away.
     */
    @Override
    public void onDestroyView() {
        releaseCamera();
        qrReaderForScanContractorBarcodeFragment=null;
        BaseApplication.getBaseApplication().setLoadContractorCodeScanScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * On a RuntimeException from autoFocus, the attempt is retried one second later while
     * previewing is true.
     */
    public void safeAutoFocus() {
        try {
            // A successful call ends in autoFocusCB, which posts doAutoFocus a second later, so
            // focusing repeats about once per second until previewing turns false.
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // Might be one of the following reasons:
            // * Camera does not support auto-focus and autoFocus(AutoFocusCallback) failed
            // * Camera is in incorrect state (for example, after takePicture(ShutterCallback, PictureCallback, PictureCallback) has been called) and autoFocus(AutoFocusCallback) failed
            // * Camera driver failed
            if (previewing) {
                scheduleAutoFocus(); // Wait 1 sec and then do check again
            }
        }
    }

    /**
     * Posts a single retry one second later on a Handler bound to the current thread's looper.
     */
    public void scheduleAutoFocus() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    // Open flash light
    public void openLight() {
        // Reads the camera parameters, changes only the flash mode to torch, and writes them back;
        // it does nothing when no camera is open.
        if (mCamera != null) {
            Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
        }
    }

    // Turn off flash light
    public void offLight() {
        if (mCamera != null) {
            Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Opens the default back-facing camera. It returns null when opening throws, such as when
     * another app holds the camera, or when the device has no back camera.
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

    /**
     * Order matters: previewing goes false first so pending focus runnables stop, and the preview
     * callback is cleared before release so no frame reaches previewCb on a released camera. Then
     * the surface callback and view are removed. Setting barcodeScanned makes the next
     * setUpQrScanner restart the preview. Calling this again with no camera only resets
     * isSetupQRScanCall, and any exception is logged and swallowed.
     */
    public void releaseCamera() {
        try {
            if (mCamera != null) {
                previewing = false;
                mCamera.setPreviewCallback(null);
                mPreview.getHolder().removeCallback(mPreview);
                preview.removeView(mPreview);
                mCamera.release();
                mCamera = null;
                mPreview = null;
                barcodeScanned = true;
            }
            isSetupQRScanCall = false;
        } catch (Exception e) {
            Log.e(TAG, "releaseCamera: " + e.toString());
        }

    }

    /**
     * Runs for each preview frame and wraps the raw bytes as a ZBar Y800 (8-bit greyscale) image
     * of the preview size. The default NV21 preview format starts with the luminance plane, which
     * is the part ZBar reads.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(final byte[] data, Camera camera) {

            try {

                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found; a non-zero count stops the
                // preview at once so no further frames are decoded.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    // Each symbol releases the camera (a no-op after the first) and may send its
                    // own request. With several symbols in one frame, mContractorResponse ends up
                    // holding the last one.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        releaseCamera();
                        String barCode = sym.getData();
                        barCode = CommonUtils.formatString(barCode);
                        // Formatting barcode
                        if (barCode != null && sym.getType() == Symbol.EAN13 && barCode.charAt(0) == '0' && barCode.length() > 1) {
                            barCode = barCode.substring(1);
                        }
                        // When no user is stored, userDetails is null; the exception from
                        // getStockRoomCode is then caught below and logged, and no request is
                        // sent.
                        LoginResponse userDetails = retrieveObjectFromSharedPreferences();
                        mContractorResponse.setBarcode(barCode);
                        mContractorResponse.setStockRoomCode(userDetails.getStockRoomCode());
                        // A request is sent only while the application reports that the contractor
                        // barcode response screen is not loading.
                        if (!BaseApplication.getBaseApplication().isLoadContractorBarCodeResponseScreen()) {
                            if (barCode != null) {
                                performContractorBarcodeRequest(userDetails.getStockRoomCode(), barCode);
                            }
                        }
                    }

                }

            } catch (Exception e) {
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    // Execute auto focus
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    private ToneGenerator beep;

    /**
     * Creates the tone generator on first use and reuses it afterwards, then plays one short tone
     * and vibrates for 250 ms to confirm a read.
     */
    private void scannerSoundAndVibration() {
        if (beep == null) {
            beep = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        beep.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }

    /**
     * Focuses the field at once and asks for the soft keyboard 200 ms later through the field's
     * own queue, after the dialog created in the same call has been shown.
     */
    public void showKeyboard(final EditText etText) {
        etText.requestFocus();
        etText.postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etText, 0);
            }
        }, 200);

    }

    /**
     * Below API 23, permissions are granted at install, so the result is true; from API 23 on,
     * both CAMERA and VIBRATE must be granted.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED &&
                    getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE)
                            == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                return false;
            }
        }
    }

    /**
     * Always hides the loader, then acts only while the fragment is added and visible. On success,
     * the contractor goes to the live ReportingFragment, if one exists, and this screen pops. An
     * expired token clears session data. Any other failure shows a top snackbar with the first
     * model-state message for API errors, or the response message otherwise.
     */
    @Override
    public void showGetContractorResponse(ContractorResponse contractorResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (contractorResponse.isSuccess()) {
                if(contractorResponse !=  null){
                    if(com.galrivex.nzs.ui.fragments.reportingSection.ReportingFragment.reportingFragment!=null)
                        com.galrivex.nzs.ui.fragments.reportingSection.ReportingFragment.reportingFragment.setContractorInfo(contractorResponse);
                }
                getParentFragmentManager().popBackStack();
            } else if (contractorResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (contractorResponse.isAPIError() && contractorResponse.getModelState() != null)
                    showTopSnackBar(contractorResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(contractorResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Input type 1 gives the phone keypad, and any other value gives plain text. The neutral
     * button closes this dialog and opens a new one with the trimmed text and the other type: a
     * text field comes back as type 1, and a phone field comes back as type 2.
     */
    public void showAddContractorBarCodeDialog(String text, final int inputType) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getLifecycleActivity());

        alertDialogBuilder.setCancelable(false);
        LayoutInflater mLayoutInflater = getLifecycleActivity().getLayoutInflater();
        final View mView = mLayoutInflater.inflate(R.layout.custom_set_contractor_barcode_dialog, null);
        alertDialogBuilder.setView(mView);
        final EditText etBarCode = (EditText) mView.findViewById(R.id.et_contractor_barcode);
        TextView textTitle = (TextView) mView.findViewById(R.id.text_title);
        TextView textMessage = (TextView) mView.findViewById(R.id.text_message);
        etBarCode.setText(text);
        textTitle.setText(getResources().getString(R.string.add_contractor_alert_title));
        textMessage.setText(getResources().getString(R.string.add_contractor_alert_message));
        if (inputType == 1) {
            etBarCode.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            etBarCode.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        alertDialogBuilder.setPositiveButton(getResources().getString(
                R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                LoginResponse userDetails = retrieveObjectFromSharedPreferences();
                String barCode = etBarCode.getText().toString().trim();
                if (!BaseApplication.getBaseApplication().isLoadContractorBarCodeResponseScreen()) {
                    if (barCode != null) {
                        // A fresh response object is built here, unlike the scan paths, which
                        // change the shared one in place.
                        mContractorResponse = new ContractorResponse();
                        mContractorResponse.setBarcode(barCode);
                        mContractorResponse.setStockRoomCode(userDetails.getStockRoomCode());
                        performContractorBarcodeRequest(userDetails.getStockRoomCode(), barCode);
                    }
                }

            }
        });

        alertDialogBuilder.setNegativeButton(getResources().getString(
                R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        alertDialogBuilder.setNeutralButton(getResources().getString(
                R.string.switch_keyboard), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (etBarCode.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    showAddContractorBarCodeDialog(etBarCode.getText().toString().trim(), 1);
                } else {
                    showAddContractorBarCodeDialog(etBarCode.getText().toString().trim(), 2);
                }

            }
        });

        // Called before show(); the delayed runnable inside showKeyboard therefore runs after the
        // dialog appears.
        showKeyboard(etBarCode);

         // Stored in aDialog so that onPause can dismiss this dialog as well.
         aDialog = alertDialogBuilder.create();
        aDialog.show();
    }

    /**
     * When online, shows the loader and asks the presenter for the contractor, and
     * showGetContractorResponse hides the loader again. When offline, it shows a warning dialog
     * and sends no request.
     */
    public void performContractorBarcodeRequest(String stockRoomCode, String barcode) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((ContractorPresenter) presenter).getContractor(stockRoomCode,barcode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);

        }

    }

    /**
     * Handles reads from the Honeywell hardware scanner only while this fragment is added and
     * visible, and posts the work to the main thread because it updates the UI.
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        if (isAdded() && isVisible()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    String barCode = event.getBarcodeData();
                    barCode = CommonUtils.formatString(barCode);
                    // Formatting barcode
                    if (barCode != null) {
                        // The AIM identifier "]E0" marks an EAN/UPC read, and the same
                        // leading-zero rule as the camera path applies, so "0012345678905" becomes
                        // "012345678905".
                        if (event.getAimId().equals("]E0") && barCode.charAt(0) == '0' && barCode.length() > 1) {
                            barCode = barCode.substring(1);
                        }

                        LoginResponse userDetails = retrieveObjectFromSharedPreferences();
                        mContractorResponse.setBarcode(barCode);
                        mContractorResponse.setStockRoomCode(userDetails.getStockRoomCode());
                        if (!BaseApplication.getBaseApplication().isLoadContractorBarCodeResponseScreen()) {
                            if (barCode != null) {
                                performContractorBarcodeRequest(userDetails.getStockRoomCode(), barCode);
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * The remaining ContractorView callbacks have no effect on this screen.
     */
    @Override
    public void showGetContractorByNameResponse(ContractorResponse contractorResponse) {

    }

    @Override
    public void showAddContractorResponse(ContractorResponse contractorResponse) {

    }

    @Override
    public void showUpdateContractorResponse(ContractorResponse contractorResponse) {

    }

    @Override
    public void showGenerateReportResponse(GenerateReportResponse generateReportResponse) {

    }

    @Override
    public void showGenerateStockStatusReportResponse(GenerateReportResponse generateReportResponse) {

    }
    /**
     * Returns a fixed name that onCreate passes to the activity's tracker.
     */
    public static String getTAG() {

        return  "QRReaderForScanContractorBarcodeFragment";
    }



}
