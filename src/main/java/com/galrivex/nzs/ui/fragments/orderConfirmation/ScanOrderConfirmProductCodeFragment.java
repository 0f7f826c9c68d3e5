/*
 * Lets a user enter a product code for order confirmation in four ways: typing, push-to-talk
 * speech recognition, holding a button to scan with the camera through ZBar, or a Honeywell
 * hardware scanner that delivers onBarcodeEvent. Every code goes through
 * performProductDetailVariantPreOrderListRequest, which hands the lookup to the static
 * PreDispatchedOrderConfirmFragment instance. Responses arrive through the OrderConfirmationView
 * callbacks. showGetProductDetailsBarcode maps the result and then asks the presenter for details
 * by web id, and showGetProductDetailsWebId opens ProductDetailsOrderConfirmationFragment. The
 * BaseApplication flag isLoadFromOrderConfirmationScreen lets one code at a time through this
 * chain. The camera is held only between setUpQrScanner and releaseCamera, and onPause and
 * onDestroyView both release it.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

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
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.PoNumber;
import com.galrivex.nzs.dto.PoNumbers;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenter;
import com.galrivex.nzs.mvp.presenters.OrderConfirmationPresenterImpl;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.ListenerEditText;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class ScanOrderConfirmProductCodeFragment extends BaseFragment implements OrderConfirmationView, MainActivity.HoneywellScannerInterface {

    final String TAG = getClass().getSimpleName();
    /**
     * Set to the live instance in onCreateView and cleared in onDestroyView, so static callers
     * reach this fragment only while it has a view.
     */
    public static ScanOrderConfirmProductCodeFragment scanOrderConfirmProductCodeFragment;

    /**
     * Holds the camera-permission dialog so onPause can dismiss it; the voice-permission dialog is
     * not kept here.
     */
    private AlertDialog aDialog;

    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;

    @BindView(R.id.enter_order_number)
    ListenerEditText enterOrderNumber;

    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;

    @BindView(R.id.img_btn_mic)
    ImageView btnMic;

    @BindView(R.id.btn_picking_slip_list)
    Button btnPickingSlipList;

    @BindView(R.id.flash_btn)
    ImageView btnFlash;

    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;

    @BindView(R.id.camera_info)
    RelativeLayout cameraInfo;

    /**
     * Both are recreated by callMic on every mic press, and the old recognizer is destroyed first.
     */
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;

    /**
     * True from the mic press until its release, so a repeated ACTION_DOWN cannot start a second
     * listening session.
     */
    private boolean flagStartSpeech = false;
    /**
     * True while camera frames are expected; it gates the autofocus retry loop, and a decode or
     * releaseCamera sets it to false so that loop stops.
     */
    private boolean previewing = true;
    private static final int CAMERA_REQUEST_CODE = 101;
    private String sequence;
    private String customerNo;
    private boolean callDone;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    private SharedPreferences preferences;

    private Camera mCamera;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;

    private ImageScanner scanner;
    /**
     * Set to true after a decode or after releaseCamera has closed a camera; setUpQrScanner then
     * takes the branch that reinstalls the preview callback and restarts the preview.
     */
    private boolean barcodeScanned = false;
    /**
     * Created again on each setUpQrScanner call; autoFocusCB posts the next focus attempt on it.
     */
    private Handler autoFocusHandler;

    private CameraPreview mPreview;
    private boolean isSetupQRScanCall = false;
    private String mQRCode = null;

    private String mEmail=null;

    /**
     * The argument bundle is empty; state comes from login data and BaseApplication in
     * onCreateView.
     */
    public static ScanOrderConfirmProductCodeFragment newInstance() {
        ScanOrderConfirmProductCodeFragment fragment = new ScanOrderConfirmProductCodeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reports this screen's tag to MainActivity when one exists, and opens the app-private
     * preferences file named after the package, which retrieveObjectFromSharedPreferences later
     * reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    private boolean isPermissionGrantAlertVisible = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflation or any later step throws, the exception is only logged and the returned
        // view may be null or only partly set up.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_scan_order_confirm_product_code, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            scanOrderConfirmProductCodeFragment=this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            // Delivery sequence, customer number and email go with every lookup; if no login is
            // stored they stay null and are sent as null.
            LoginResponse loginResponse=((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if(loginResponse!=null){
                sequence = loginResponse.getDeliverySequence();
                customerNo = loginResponse.getCustomerNumber();
                mEmail=loginResponse.getEmail();
            }
            // The picking slip number; onBarcodeEvent only sends a lookup when it is non-empty,
            // while typed, spoken and camera codes do not check it.
            mDrporderno = BaseApplication.getBaseApplication().getPickingSlipNumber();
            // Destroys a recognizer left over from an earlier view of this same instance before
            // callMic creates a new one.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            btnFlash.setVisibility(View.GONE);
            // Push-to-talk: press clears the field and starts listening, release or cancel stops
            // it. Returning false lets normal touch handling continue, so the click listener set
            // in setUpUI still runs.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isPermissionGrantedVoice()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN: {                            // Press Action
                                enterOrderNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // A fresh recognizer for each press; the previous one is
                                    // destroyed before callMic replaces the field.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                            }
                            break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP: {                        // Release Action
                                recognitionProgressView.setVisibility(View.GONE);
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                recognitionProgressView.stop();
                                // Stopping and then playing puts the progress view back into its
                                // idle animation.
                                recognitionProgressView.play();
                                // The view passed in is the touched mic button, the same view
                                // whose animation was started on press.
                                setAnimationVoice(view, false);
                            }
                            break;
                        }
                    } else {
                        // The flag keeps repeated touches from stacking dialogs until one of the
                        // dialog's buttons clears it.
                        if (!isPermissionGrantAlertVisibleVoice) {
                            grantPermissionAlertDialogVoice();
                        }
                    }
                    return false;

                }
            });
        }catch (Exception e){
            Log.e(TAG, "onCreateView: "+e.toString() );
        }
        return view;

    }

    /**
     * attachView routes presenter results back into the show callbacks below; presenter is a field
     * of the base class.
     */
    @Override
    protected void initializePresenter() {
        OrderConfirmationServiceImpl orderConfirmationService = new OrderConfirmationServiceImpl(new NZSService());
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), orderConfirmationService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {

        // Asks only while the fragment is visible and either permission is missing;
        // onRequestPermissionsResult handles the answer under CAMERA_REQUEST_CODE.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }
        // Hold-to-scan: the camera is open only while the finger is down. Returning true claims
        // the gesture, which is what makes the ACTION_UP and ACTION_CANCEL events reach this
        // listener.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isPermissionGranted()) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:                            // Press Action
                            // setUpQrScanner opens the camera; if it cannot, it returns early, but
                            // the flash button and blink animation are still shown.
                            setUpQrScanner();
                            btnFlash.setVisibility(View.VISIBLE);
                            setAnimation(null, true);
                            cameraInfo.setVisibility(View.GONE);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:                        // Release Action
                            releaseCamera();
                            btnFlash.setVisibility(View.GONE);
                            setAnimation(view, false);
                            cameraInfo.setVisibility(View.VISIBLE);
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
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });

        // On the keyboard Done action, toggles the soft keyboard, trims the text and looks it up;
        // a blank field only shows an error. Returning true consumes Done, and other actions fall
        // through.
        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String searchString = enterOrderNumber.getText().toString().trim();
                    if (searchString != null && !searchString.isEmpty()) {
                        performProductDetailVariantPreOrderListRequest(mDrporderno,customerNo,sequence,searchString,mEmail);
                    } else {
                        showSnackBarError("Invalid Order Number");
                    }
                    return true;
                }
                return false;
            }
        });
        // Turns focus-in-touch-mode back on at each touch; returning false keeps normal cursor
        // handling.
        enterOrderNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                enterOrderNumber.setFocusableInTouchMode(true);
                return false;
            }
        });
        // AllCaps is appended to the existing filters rather than replacing them, so limits set in
        // the layout survive; one existing filter gives an array of two with AllCaps at index 1.
        InputFilter[] filterArray = enterOrderNumber.getFilters();
        if (filterArray != null) {
            InputFilter[] newFilterArray = new InputFilter[filterArray.length + 1];
            System.arraycopy(filterArray, 0, newFilterArray, 0, filterArray.length);
            newFilterArray[filterArray.length] = new InputFilter.AllCaps();
            enterOrderNumber.setFilters(newFilterArray);
        } else {
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        }

        // Five colours alternate between two theme colours, one for each of the five bars whose
        // maximum heights follow.
        int[] colors = {
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour)
        };
        recognitionProgressView.setColors(colors);
        recognitionProgressView.setBarMaxHeightsInDp(new int[]{
                60, 76, 58, 80, 55
        });
        recognitionProgressView.setCircleRadiusInDp(4);
        recognitionProgressView.setSpacingInDp(4);
        recognitionProgressView.setIdleStateAmplitudeInDp(2);
        recognitionProgressView.setRotationRadiusInDp(10);
        recognitionProgressView.play();
    }

    /**
     * Alpha goes from 1 to 0 over 500 ms and reverses forever, so the button blinks once per
     * second. Stopping clears the animation on v, which callers pass as the touched button.
     */
    private void setAnimation(View v, boolean startAnimation) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);

        if (startAnimation) {
            enableQR.startAnimation(anim);


        } else {
            v.clearAnimation();
        }
    }


    /**
     * The visibility flag is set before the dialog is shown and cleared by either button, so
     * repeated touches do not stack dialogs. Because the dialog cannot be cancelled, one of the
     * two buttons, or onPause, which dismisses it, always clears the flag.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        mBuilder.setCancelable(false);
        mBuilder.setTitle(getResources().getString(R.string.camera_permission_required));
        mBuilder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        mBuilder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                isPermissionGrantAlertVisible = false;
            }
        });

        mBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });

        aDialog = mBuilder.create();
        aDialog.show();
    }

    private final List<PoNumber> poArray = new ArrayList<>();
    private final PoGetReciepDetailsRequest poGetReciepDetailsRequest = new PoGetReciepDetailsRequest();

    private PoNumbers mPoNumbers;

    /**
     * Locks portrait orientation, opens the camera, configures ZBar and attaches a CameraPreview
     * wired to previewCb and autoFocusCB. If no camera can be opened it returns quietly and the
     * hold does nothing.
     */
    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }
        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // ZBar density 3 samples every third row and column of the frame, which trades some
        // thoroughness for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        scanner.setConfig(34, Config.ENABLE, 0);

        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null)
            preview.addView(mPreview);

        // Skipped on the first setup. After a decode or a release, the preview callback is
        // reinstalled, the preview restarted and the autofocus loop started here directly.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * Camera.autoFocus can throw a RuntimeException, for example while the preview is not running.
     * Any such failure is retried one second later, while previewing is true, instead of
     * propagating.
     */
    public void safeAutoFocus() {
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            if (previewing) {
                scheduleAutoFocus();
            }
        }
    }

    /**
     * Retries safeAutoFocus after 1000 ms on a new Handler bound to the calling thread's looper;
     * safeAutoFocus schedules again only while previewing is true.
     */
    public void scheduleAutoFocus() {
        long SCAN_DELAY_MS = 1000L;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, SCAN_DELAY_MS);
    }

    /**
     * Final and null, so every web-id request from this screen sends a null line number.
     */
    private final String mlineNo=null;

    /**
     * For each preview frame, wraps the raw bytes as a Y800 (8-bit grey) image of the preview
     * size, which reads the luminance plane, and asks ZBar to decode it. A nonzero result counts
     * as a hit: the preview stops, the device beeps and vibrates once, and each symbol found is
     * looked up.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);
                int result = scanner.scanImage(barcode);
                if (result != 0) {
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    // With two symbols in one frame, the first pass releases the camera and the
                    // second finds it already null, but both codes are still looked up.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        // EAN-13 codes starting with 0 lose that digit: "0123456789012" becomes
                        // "123456789012". The length check keeps a lone "0" intact.
                        if (mQRCode != null && sym.getType() == Symbol.EAN13 && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }
                        releaseCamera();
                        if (mQRCode != null && !mQRCode.isEmpty()) {
                            performProductDetailVariantPreOrderListRequest(mDrporderno, customerNo, sequence, mQRCode,mEmail);
                            showSnackBar(mQRCode);

                        } else {
                            showSnackBarError("Invalid Order Number" + sym.getData());
                        }
                    }
                }
            }catch (Exception e){
                Log.e(TAG, "onPreviewFrame : "+e.toString() );
            }

        }
    };

    /**
     * The preview callback is cleared before release so no frame reaches a released camera. The
     * preview view is then removed, and both references are nulled so the flash and focus helpers
     * see no camera.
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
                // Marks the next setUpQrScanner to restart the preview explicitly.
                barcodeScanned = true;
            }
            isSetupQRScanCall = false;
        }catch (Exception e){
            Log.e(TAG, "releaseCamera: "+e.toString() );
        }
    }

    /**
     * Checks previewing so the one-second focus cycle ends once a code is decoded or the camera is
     * released.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Whether or not focus succeeded, schedules doAutoFocus one second later. This gives a loop of
     * autoFocus, this callback, a 1 s wait, doAutoFocus, and autoFocus again.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private ToneGenerator toneGen;

    /**
     * The tone generator is made once, reused for every scan and released in onDestroy; each hit
     * also vibrates for 250 ms.
     */
    private void scannerSoundAndVibration() {
        if (toneGen == null) {
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGen.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }

    /**
     * Camera.open() with no argument opens the first back-facing camera. Any failure, such as the
     * camera being in use, is logged and gives null, which setUpQrScanner treats as nothing to
     * scan with.
     */
    @Nullable
    public static Camera getCameraInstance() {
        Camera camera = null;
        try {
            /* open camera */
            camera = Camera.open();
        } catch (Exception e) {
            /* Camera is not available (in use or does not exists) */
            Log.d("ERROR", e.toString());
        }
        return camera;
    }

    private String mDrporderno;

    /**
     * Below API 23 permissions are granted at install time, so true; otherwise both camera and
     * vibrate must be granted.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return (getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED);
        }


    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse orderConfirmationResponse) {

    }

    /**
     * Handles a code lookup result once the loader is hidden, and only while the fragment is added
     * and visible. On success with an item code it maps the response through MainActivity, then
     * sets the shared flag before asking for details by web id. A second response arriving while
     * the flag is set makes no further request; onBarcodeEvent clears the flag when it pops the
     * detail screen.
     */
    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (ocProductDetailsWebIdResponse.isSuccess()) {
                if (ocProductDetailsWebIdResponse.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    ((MainActivity) getLifecycleActivity()).OderConfirmationMapToItemObject(ocProductDetailsWebIdResponse);
                    if(!BaseApplication.getBaseApplication().isLoadFromOrderConfirmationScreen()) {
                        BaseApplication.getBaseApplication().setLoadFromOrderConfirmationScreen(true);
                        if (ocProductDetailsWebIdResponse.getWebID() != null && !ocProductDetailsWebIdResponse.getWebID().isEmpty()) {
                            // Only a non-empty web id leads to the detail request.
                            performGetProductDetailsByWebId(ocProductDetailsWebIdResponse.getWebID(), mDrporderno, customerNo, sequence, mEmail, mlineNo);
                        }
                    }
                }
            } else if (ocProductDetailsWebIdResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (ocProductDetailsWebIdResponse.isAPIError() && ocProductDetailsWebIdResponse.getModelState() != null) {
                // For API errors with model state, only the first info message is shown.
                showTopSnackBar(ocProductDetailsWebIdResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(ocProductDetailsWebIdResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Final step of the chain: maps the response to an Item and opens the product detail screen
     * with it.
     */
    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (ocProductDetailsWebIdResponse.isSuccess()) {
                if (ocProductDetailsWebIdResponse.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Item itm = ((MainActivity) getLifecycleActivity()).OderConfirmationMapToItemObject(ocProductDetailsWebIdResponse);
                    goToProductDetailVariantPreOrderListFragment(itm);

                }
            } else if (ocProductDetailsWebIdResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (ocProductDetailsWebIdResponse.isAPIError() && ocProductDetailsWebIdResponse.getModelState() != null) {
                showTopSnackBar(ocProductDetailsWebIdResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(ocProductDetailsWebIdResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse updateCountedQuantityResponse) {

    }

    /**
     * Builds a free-form recognizer for the default locale, for example "en-US". The listener is
     * attached through the progress view, which is also given the recognizer for its level
     * animation.
     */
    private void callMic() {
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault().toLanguageTag());

        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                // With exactly one candidate that one is used; with two or more, the first
                // candidate (index 0) is used too. Everything except ASCII letters and digits is
                // removed, so "ab-12 c" becomes "ab12c". The final setText replaces whatever
                // append added, so the field ends up holding only the stripped match.
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && matches.size() > 0) {
                    if (matches.size() == 1) {
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
                // Returns the bars to their idle animation after a result, as onEndOfSpeech and
                // onError also do.
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onError(int error) {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }
        });
    }

    /**
     * Opens the camera straight away when the first result is granted and both camera and vibrate
     * check as granted again. A denial does nothing here, and the next touch shows the settings
     * dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                setUpQrScanner();
            }
        }
    }

    /**
     * Request codes for the app-settings screens; onActivityResult ignores their results, and
     * permissions are checked again on the next touch.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    private boolean isPermissionGrantAlertVisibleVoice = false;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;

    /**
     * Same one-second blink as setAnimation, but applied to the mic button.
     */
    private void setAnimationVoice(View v, boolean startAnimation) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);

        if (startAnimation) {
            btnMic.startAnimation(anim);
        } else {
            v.clearAnimation();
        }
    }

    /**
     * The voice counterpart of grantPermissionAlertDialog: it cannot be cancelled, and either
     * button clears isPermissionGrantAlertVisibleVoice so a later touch can show it again.
     */
    private void grantPermissionAlertDialogVoice() {
        androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        mBuilder.setCancelable(false);
        mBuilder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        mBuilder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
        mBuilder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        mBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        androidx.appcompat.app.AlertDialog dialog = mBuilder.create();
        dialog.show();
    }

    /**
     * Only RECORD_AUDIO is checked; below API 23 it counts as granted.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Despite the button's id, this runs the same lookup of the typed text as the keyboard Done
     * action.
     */
    @OnClick(R.id.btn_picking_slip_list)
    public void onClickBtnPickingSlip(View v) {
        String searchString = enterOrderNumber.getText().toString().trim();
        if (searchString != null && !searchString.isEmpty()) {
            performProductDetailVariantPreOrderListRequest(mDrporderno, customerNo, sequence, searchString, mEmail);
        } else {
            showSnackBarError("Invalid Order Number ");
        }
    }

    @OnClick(R.id.img_btn_reset)
    public void onClickReset(View v) {
        enterOrderNumber.setText("");
    }

    /**
     * The button's tag must hold one of the two state strings, since a null tag would throw here.
     * While unselected, a tap turns the torch on and shows the flash-off icon; the next tap
     * reverses both.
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

    public void onFlashLight(boolean isOnFlashLight) {
        if (isOnFlashLight)
            openLight();
        else
            offLight();
    }

    /**
     * Does nothing when no camera is open, for example once the scan button has been released.
     */
    public void offLight() {
        if (mCamera != null) {
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParameters);
        }
    }

    /**
     * Torch mode keeps the light on continuously rather than flashing for a capture.
     */
    public void openLight() {
        if (mCamera != null) {
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(mParameters);
        }
    }

    /**
     * Inflates the custom back-arrow bar into the base class's toolbar. Zero padding and insets
     * let it span the full width, and the back arrow pops the parent fragment manager's back
     * stack.
     */
    @Override
    protected void setUpToolBar() {
        LayoutInflater mInflater = getLifecycleActivity().getLayoutInflater();
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.title_text_back);
        mToolBar.addView(mCustomView);
        mCustomView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        mTitleTextView.setText(R.string.title_scan_received_product);
        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(@NonNull final Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Gives the camera back on every pause and dismisses the permission dialog and any showing
     * shared alert dialog. Resetting the flag lets the permission dialog appear again after
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();

        if (aDialog != null) {
            aDialog.dismiss();
        }
        isPermissionGrantAlertVisible = false;
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    /**
     * Hands the hardware scanner receiver back to PreDispatchedOrderConfirmFragment if that
     * instance still exists, and releases the speech recognizer and the tone generator.
     */
    @Override
    public void onDestroy() {
        if (PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment);
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        if (toneGen != null) {
            toneGen.release();
            toneGen = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Releases the camera if still held; clearing the static reference stops others from
        // calling into a fragment with no view.
        releaseCamera();
        scanOrderConfirmProductCodeFragment=null;
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * Reads the login JSON stored under "USER_INFO" in the preferences opened in onCreate. With no
     * stored value Gson returns null, so callers must handle null.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        String json = preferences.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);
    }

    /**
     * Same pattern for "CONTRACTOR_INFO", but it opens the preferences file itself instead of
     * using the field.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences pref = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }


    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {

    }

    /**
     * A constant equal to the class's simple name, usable from static code without an instance.
     */
    public static String getTAG() {
        return "ScanOrderConfirmProductCodeFragment";
    }

    /**
     * Intentionally empty: returns from the settings screens are not acted on, because permissions
     * are checked again at each touch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse dgDetailsResponse) {

    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse ocPickingSlipListResponse) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse ocPrintOrderProductsResponse) {

    }

    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse whoPickThisResponse) {

    }

    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * The shared flag is set before navigating, so a second call while it stays set does not open
     * a second picking slip screen.
     */
    public void callPickingSlipScreen() {
        if (!BaseApplication.getBaseApplication().isLoadPickingListScreen()) {
            BaseApplication.getBaseApplication().setLoadPickingListScreen(true);
            goToPickingSlipScreen();
        }
    }


    /**
     * When a breadcrumb parent is registered, the screen replaces the child of that parent's own
     * parent container; otherwise MainActivity adds it directly.
     */
    private void goToPickingSlipScreen() {
        Fragment parentFrag = BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb();
        if (parentFrag != null) {
            PickingSlipFragment pickingSlipFragment = new PickingSlipFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(PickingSlipFragment.newInstance(), true, PickingSlipFragment.getTAG());

        } else {
            PickingSlipFragment pickingSlipFragment = new PickingSlipFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PickingSlipFragment.newInstance(), PickingSlipFragment.getTAG());
        }

    }

    /**
     * Same placement rule as goToPickingSlipScreen, for the product detail screen built from the
     * mapped Item.
     */
    private void goToProductDetailVariantPreOrderListFragment(Item itm) {
        Fragment parentFrag = BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb();
        if (parentFrag != null) {
            ProductDetailsOrderConfirmationFragment productDetailsOrderConfirmationFragment = new ProductDetailsOrderConfirmationFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailsOrderConfirmationFragment.newInstance(itm,false,false,false,false), true, ProductDetailsOrderConfirmationFragment.getTAG());

        } else {
            ProductDetailsOrderConfirmationFragment productDetailsOrderConfirmationFragment = new ProductDetailsOrderConfirmationFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailsOrderConfirmationFragment.newInstance(itm,false,false,false,false), ProductDetailsOrderConfirmationFragment.getTAG());
        }
    }



    /**
     * Checks connectivity and then delegates the lookup to the static
     * PreDispatchedOrderConfirmFragment instance, which must exist at this point. Without a
     * network only a top snackbar is shown.
     */
    private void performProductDetailVariantPreOrderListRequest(String mDrporderno,String mCustomerNo,String mSequence,String mQRCode, String mEmail) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(false, getLifecycleActivity().getString(R.string.progress_view_message_product));
            PreDispatchedOrderConfirmFragment.preDispatchedOrderConfirmFragment.performProductDetailVariantPreOrderListRequest(mDrporderno,mCustomerNo,mSequence,mQRCode, mEmail);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Shows the loader and asks the presenter for details by web id; the result comes back in
     * showGetProductDetailsWebId.
     */
    private void performGetProductDetailsByWebId(String webId, String drpOrderNo, String customerId, String sequenceNo, String email, String lineNo) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) presenter).getProductDetailsWebId(webId, drpOrderNo, customerId, sequenceNo,email, lineNo);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Scanner events are posted to the main looper because the handling touches views and
     * fragments. An open product detail screen is popped and the flag cleared, so each new scan
     * starts a fresh lookup. If no detail screen exists and a lookup has already set the flag, the
     * scan is ignored. "]E0" is the standard AIM identifier for EAN-13.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());
                    if(ProductDetailsOrderConfirmationFragment.productDetailsOrderConfirmationFragment!=null){
                        ProductDetailsOrderConfirmationFragment.productDetailsOrderConfirmationFragment.getParentFragmentManager().popBackStack();
                        BaseApplication.getBaseApplication().setLoadFromOrderConfirmationScreen(false);
                    }
                    if(!BaseApplication.getBaseApplication().isLoadFromOrderConfirmationScreen()) {
                        if (mQRCode != null) {
                            /* Strip a leading zero from EAN-13 barcodes */
                            if (event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                            // Hardware scans are looked up only when a picking slip number is
                            // known; otherwise the scan is dropped silently.
                            if (mDrporderno != null && !mDrporderno.isEmpty()) {
                                performProductDetailVariantPreOrderListRequest(mDrporderno, customerNo, sequence, mQRCode, mEmail);

                            }
                        } else {
                            showSnackBarError("Invalid Token" + event.getBarcodeData());
                        }
                    }
                }
            });

        }
    }
}
