/*
 * Takes an order number from one of several inputs and looks up that order for confirmation: typed
 * into the field and confirmed with Done, spoken through the mic button into the same field, read
 * by holding the scan area (CameraX frames decoded by ML Kit), or read by a Honeywell scanner
 * event; setUpQrScanner also opens a legacy Camera path decoded by ZBar. Each input puts its value
 * in mQRCode, checks it with isValidLengthOrderNo and the stored login email, and then calls
 * performOrderConfirmationRequest, which asks the presenter for the order. The presenter answers
 * through showGetOrdersFromBarcode. When the answer has lines, it writes them and the order header
 * into the two PreDispatchedOrderConfirm preference stores and opens
 * PreDispatchedOrderConfirmFragment. Camera, recognizer, tone generator and dialogs are released
 * across onPause, onDestroyView and onDestroy, and the static scanOrderNumberFragment points at
 * the instance only while its view exists.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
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
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputFilter;
import android.util.Log;
import android.util.Size;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderConfirmationServiceImpl;
import com.galrivex.nzs.dto.CountedItems;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.NotCountedItems;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.OrderConfirmationDetails;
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
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class ScanOrderNumberFragment extends BaseFragment implements OrderConfirmationView, MainActivity.HoneywellScannerInterface {
    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name;
     * getTAG below returns a fixed string instead.
     */
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.btn_picking_slip_list)
    Button btnPickingSlipList;
    @BindView(R.id.camera_info)
    RelativeLayout cameraInfo;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.enter_order_number)
    ListenerEditText enterOrderNumber;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    /**
     * Replaced by callMic on every mic press; each caller destroys the previous recognizer before
     * callMic creates the next, so only one is alive at a time.
     */
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;
    /**
     * True while the audio-permission dialog is up, so repeated touches on the mic do not stack
     * dialogs; only the dialog's two buttons clear it.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    /**
     * True between the mic's ACTION_DOWN and its ACTION_UP or ACTION_CANCEL; it stops a second
     * start during one press and stops stopListening from running without a start.
     */
    private boolean flagStartSpeech = false;
    private CameraPreview mPreview;
    /**
     * Used by the ZBar and Honeywell paths and set by releaseCamera too; when it is true,
     * setUpQrScanner re-arms the frame callback and restarts the preview.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the legacy auto-focus loop: doAutoFocus and the retry in safeAutoFocus only continue
     * while it is true, and it is cleared when a frame decodes or the camera is released.
     */
    private boolean previewing = true;
    /**
     * Set when setUpQrScanner starts and cleared by releaseCamera.
     */
    private boolean isSetupQRScanCall = false;
    /**
     * The order number being looked up; every input path writes it, and showGetOrdersFromBarcode
     * reads it again as the picking slip number, so it must still hold the requested value when
     * the response arrives.
     */
    private String mQRCode = null;
    private boolean isPermissionGrantAlertVisible = false;
    private PoNumbers mPoNumbers;
    private final List<PoNumber> poArray = new ArrayList<>();
    private final PoGetReciepDetailsRequest poGetReciepDetailsRequest = new PoGetReciepDetailsRequest();
    /**
     * Runs the ML Kit analyzer off the main thread; each initializeCamera creates a new one and
     * closeCamera shuts it down.
     */
    private ExecutorService mCameraExecutor;
    private PreviewView mPreviewView;
    /**
     * Raw future of the ProcessCameraProvider, so get() results are cast; initializeCamera
     * replaces it on each press and closeCamera cancels it on release.
     */
    private ListenableFuture mCameraProviderFuture;
    /**
     * Created once in onCreateView and reused by every press-and-hold CameraX session.
     */
    private ImageAnalyzer mImageAnalyzer;
    /**
     * App-private preference file named after the package; retrieveObjectFromSharedPreferences
     * reads USER_INFO through it, so onCreate must have run before any scan or Done action.
     */
    private SharedPreferences preferences;
    /**
     * Legacy android.hardware.Camera, opened only by setUpQrScanner; it is null at every other
     * time, and then releaseCamera, openLight and offLight skip their camera work.
     */
    private Camera mCamera;
    private ImageScanner scanner;
    /**
     * Created in setUpQrScanner before the camera opens, because autoFocusCB posts doAutoFocus to
     * it.
     */
    private Handler autoFocusHandler;
    /**
     * Holds only the camera-permission dialog so onPause can dismiss it.
     */
    private AlertDialog aDialog;
    private boolean callDone;
    /**
     * Static handle to the live fragment; onCreateView sets it and onDestroyView and onDestroy
     * clear it, so it is null whenever there is no view.
     */
    public static ScanOrderNumberFragment scanOrderNumberFragment;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * CAMERA_REQUEST_CODE tags runtime permission requests and is the only code
     * onRequestPermissionsResult acts on; the two _GRANTED codes tag settings-screen launches,
     * whose results onActivityResult does not use.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments back.
     */
    public static ScanOrderNumberFragment newInstance() {
        ScanOrderNumberFragment fragment = new ScanOrderNumberFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static activity reference is checked before use because it may be unset, and the
        // tracker call is skipped then.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Same file name and mode that retrieveContractorResponseFromSharedPreferences opens, so
        // both read one preference file.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * These view callbacks, down to showUnlockPickingSlipNoResponse, do nothing on this screen;
     * only showGetOrdersFromBarcode acts on a response.
     */
    @Override
    public void showConfirmOrderLines(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {

    }

    @Override
    public void showGetDGDetailsOc(DGDetailsResponse dgDetailsResponse) {

    }

    @Override
    public void showGetWhopickupInfomationOc(WhoPickThisResponse whoPickThisResponse) {

    }

    @Override
    public void showPickingSlipList(OcPickingSlipListResponse ocPickingSlipListResponse) {

    }

    @Override
    public void showGetProductDetailsWebId(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {

    }

    @Override
    public void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {

    }

    @Override
    public void showUpdateCountedQuantity(UpdateCountedQuantityResponse updateCountedQuantityResponse) {

    }

    @Override
    public void showPrintOrderProducts(OcPrintOrderProductsResponse ocPrintOrderProductsResponse) {

    }

    @Override
    public void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse ocLinesResponse) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // All view setup sits in one try block; an exception is logged and the method returns
        // whatever was inflated by then, which can be null if inflation itself failed.
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_scan_order_number, container, false);
            Log.d(TAG, "onCreateView");
            // Binds the @BindView fields and @OnClick handlers; every later use of preview,
            // btnMic, enterOrderNumber and the other bound views depends on this running first.
            ButterKnife.bind(this, view);
            scanOrderNumberFragment = this;
            mPreviewView = view.findViewById(R.id.cameraxPreview);
            // The one analyzer handed to every CameraX session that initializeCamera starts.
            mImageAnalyzer = new ImageAnalyzer(getChildFragmentManager());
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                loginResponse.getDeliverySequence();
                loginResponse.getCustomerNumber();
                loginResponse.getEmail();
            }
            // Destroys a recognizer left from an earlier view of this same instance before callMic
            // creates a fresh one.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            btnFlash.setVisibility(View.GONE);

            // Press-and-hold voice input. Returning false leaves the event unconsumed, so the
            // click listener set in setUpUI still fires on release.
            btnMic.setOnTouchListener((view1, event) -> {
                if (isPermissionGrantedVoice()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Clears the field so it only shows the result of this press.
                            enterOrderNumber.setText("");
                            recognitionProgressView.setVisibility(View.VISIBLE);
                            if (!flagStartSpeech) {
                                flagStartSpeech = true;
                                // The old recognizer is destroyed and a new one built on every
                                // press, so each session starts from a fresh instance bound to the
                                // progress view.
                                mSpeechRecognizer.destroy();
                                callMic();
                                mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                // Starts the endless blink on btnMic; null is passed because the
                                // hide branch does not read the view argument.
                                setAnimationVoice(null, true);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            recognitionProgressView.setVisibility(View.GONE);
                            if (flagStartSpeech) {
                                // Ends audio capture; recognition still finishes, and the text
                                // arrives later through onResults.
                                mSpeechRecognizer.stopListening();
                                flagStartSpeech = false;
                            }
                            // Stopping and then playing puts the bars back into their idle
                            // animation.
                            recognitionProgressView.stop();
                            recognitionProgressView.play();
                            // view1 is btnMic itself, so this clears the blink started on
                            // ACTION_DOWN.
                            setAnimationVoice(view1, false);
                            break;
                    }
                } else {
                    // Without RECORD_AUDIO, each touch offers the settings dialog unless one is
                    // already showing.
                    if (!isPermissionGrantAlertVisibleVoice) {
                        grantPermissionAlertDialogVoice();
                    }
                }
                return false;
            });

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        return view;
    }

    @Override
    protected void initializePresenter() {
        // Builds the service, the presenter and its scheduler, attaches this fragment as the view
        // and starts the presenter; performOrderConfirmationRequest casts presenter to
        // OrderConfirmationPresenter, so it relies on this having set presenter.
        NZSService service = new NZSService();
        OrderConfirmationServiceImpl mServiceImpl = new OrderConfirmationServiceImpl(service);
        presenter = new OrderConfirmationPresenterImpl(getLifecycleActivity(), mServiceImpl, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Permissions are requested only while the fragment is visible; onRequestPermissionsResult
        // opens the legacy scanner once both are granted.
        if (isVisible()) {
            if (!isPermissionGranted()) {
                // CAMERA and VIBRATE go in one request, since isPermissionGranted needs both.
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE};

                requestPermissions(permissions, CAMERA_REQUEST_CODE);
            }
        }

        // Press-and-hold scanning: ACTION_DOWN starts CameraX and hides the hint, and ACTION_UP or
        // ACTION_CANCEL closes the camera and shows the hint again.
        enableQR.setOnTouchListener((view, event) -> {
            // Permission is checked again on every touch, so a grant made in Settings takes effect
            // on the next press without any result handling.
            if (isPermissionGranted()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initializeCamera();
                        cameraInfo.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        closeCamera();
                        cameraInfo.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                if (!isPermissionGrantAlertVisible) {
                    grantPermissionAlertDialog();
                }
            }
            // Returns true to consume the gesture; consuming ACTION_DOWN is what makes the later
            // ACTION_UP or ACTION_CANCEL come to this listener, so the camera is always closed on
            // release.
            return true;
        });


        // Runs after the mic touch listener, which returns false; it only sets BaseApplication's
        // speech-to-text flag to true.
        btnMic.setOnClickListener(v -> {
            BaseApplication.getBaseApplication().setLoadSpeechToText(true);
        });

        enterOrderNumber.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            boolean handled = false;
            // Only IME_ACTION_DONE is handled; other actions return false, so the default editor
            // handling goes on.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //when the keyboard's shown it will hide
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                // Trimmed before validation, so surrounding spaces do not count toward the length
                // check; mQRCode is set only after both checks pass, so the response handler
                // stores this number.
                String orderNo = enterOrderNumber.getText().toString().trim();
                if (CommonUtils.getInstance().isValidLengthOrderNo(orderNo)) {
                    LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
                    if (loginResponse != null && loginResponse.getEmail() != null) {
                        mQRCode = orderNo;
                        performOrderConfirmationRequest(mQRCode, loginResponse.getEmail());
                    } else {
                        showSnackBarError("Invalid Email address");
                    }
                } else {
                    showSnackBarError("Invalid Order Number");
                }
                // Marked handled even when validation fails, so the keyboard's default Done
                // behaviour does not run on top of the error.
                handled = true;

            }
            return handled;
        });

        // Makes the field focusable on touch; returning false lets the EditText still take the
        // touch and place the cursor.
        enterOrderNumber.setOnTouchListener((v, event) -> {
            enterOrderNumber.setFocusableInTouchMode(true);
            return false;
        });


        // Appends AllCaps after the filters already set rather than replacing them; with one
        // existing filter, the new array has length 2 and AllCaps sits at index 1.
        InputFilter[] filters = enterOrderNumber.getFilters();
        if (filters != null) {
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.AllCaps();
            enterOrderNumber.setFilters(newFilters);
        } else {
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        }

        // Five colours alternating theme and orange, one per bar in the same order as the five
        // heights below.
        int[] colors = {
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour)
        };
        recognitionProgressView.setColors(colors);
        recognitionProgressView.setBarMaxHeightsInDp(new int[]{60, 76, 58, 80, 55});
        recognitionProgressView.setCircleRadiusInDp(4);
        recognitionProgressView.setSpacingInDp(4);
        recognitionProgressView.setIdleStateAmplitudeInDp(2);
        recognitionProgressView.setRotationRadiusInDp(10);
        // Starts the idle animation so the view is live before the first press.
        recognitionProgressView.play();
    }

    /**
     * Fades alpha from 1 to 0 over 500 ms and back again, repeating forever. The hide branch
     * always animates enableQR and ignores view, and with isHide false the given view must be
     * non-null.
     */
    private void setAnimation(View view, boolean isHide) {
        Animation hideAnimation = new AlphaAnimation(1.0f, 0.0f); // Change alpha from fully visible to invisible

        hideAnimation.setDuration(500); // duration - half a second
        hideAnimation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        hideAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        hideAnimation.setRepeatMode(Animation.REVERSE);

        if (isHide) {
            enableQR.startAnimation(hideAnimation);
        } else
            view.clearAnimation();
    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons, or onPause, which dismisses it,
     * clears isPermissionGrantAlertVisible. The flag stops a second dialog from stacking on
     * repeated touches.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        alert.setCancelable(false);
        alert.setTitle(getResources().getString(R.string.camera_permission_required));
        alert.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        alert.setPositiveButton(getResources().getString(R.string.go_to_settings), (dialog, whichButton) -> {
            //show the app settings page
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
            intent.setData(uri);
            // Opens this app's details page in system Settings; the result comes back to
            // onActivityResult, which does nothing with it.
            startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
            isPermissionGrantAlertVisible = false;
        });
        alert.setNegativeButton(getResources().getString(R.string.cancel), (dialog, whichButton) -> isPermissionGrantAlertVisible = false);
        // Kept in aDialog so onPause can dismiss it.
        aDialog = alert.create();
        aDialog.show();
    }

    /**
     * Opens the legacy camera, sets up ZBar and adds a CameraPreview to the preview frame, which
     * sends frames to previewCb and focus results to autoFocusCB. onRequestPermissionsResult calls
     * it once camera and vibrate are granted.
     */
    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        // Locks the activity to portrait while the legacy preview runs; previewCb makes the same
        // request on every frame.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Created before the camera opens because autoFocusCB posts to it; new Handler() binds to
        // the calling thread's looper.
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        // getCameraInstance returns null when no camera can be opened, and setup stops here with
        // mCamera still null.
        if (mCamera == null) {
            return;
        }
        scanner = new ImageScanner();
        // Density 3 in both X and Y sets ZBar to scan every third pixel row and column rather than
        // every one, which trades small-code detail for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        scanner.setConfig(34, Config.ENABLE, 0);

        // When the bound frame is null, the CameraPreview is built but never shown.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null)
            preview.addView(mPreview);
        // After an earlier decode or a releaseCamera, barcodeScanned is true, so the frame
        // callback is re-armed and the preview restarted; previewCb removes the callback again
        // once it decodes.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * Camera.autoFocus may throw a RuntimeException; then, only while previewing,
     * scheduleAutoFocus tries again. A null mCamera after releaseCamera also lands here as a
     * NullPointerException, and since releaseCamera clears previewing, the loop ends.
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
     * Posts to the current thread's looper. The retry repeats every 1000 ms until autoFocus is
     * accepted or previewing ends.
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

    /**
     * Decodes legacy preview frames with ZBar. Y800 is 8-bit grayscale, and the default NV21
     * preview buffer starts with a full-size luminance plane, so ZBar reads brightness straight
     * from the frame bytes.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                Camera.Size size;
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                size = camera.getParameters().getPreviewSize();
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);
                // scanImage returns the number of symbols found, 0 when none, so one readable code
                // in view gives 1.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // previewing is cleared first to end the focus loop; then the callback is
                    // removed and the preview stopped, so no further frames are decoded while the
                    // request runs.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();
                    // Tone and vibration play once per decoded frame, not once per symbol.
                    scannerSoundAndVibration();
                    // Symbols are handled in turn, so a frame with two valid codes sends two
                    // requests and mQRCode ends up holding the last one.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = sym.getData();
                        mQRCode = CommonUtils.formatString(mQRCode);
                        // EAN-13 codes drop their leading zero
                        if (mQRCode != null && sym.getType() == Symbol.EAN13) {
                            // For example, 0123456789012 becomes 123456789012 before the length
                            // check; the length > 1 test keeps a lone "0" as it is.
                            if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                        }

                        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();

                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
                            if (loginResponse != null && loginResponse.getEmail() != null) {
                                performOrderConfirmationRequest(mQRCode, loginResponse.getEmail());
                            } else {
                                showSnackBarError("Invalid Email address");
                            }
                        } else {
                            // The message shows the raw symbol data, before formatting and zero
                            // stripping.
                            showSnackBarError("Invalid Order Number" + sym.getData());
                        }

                    }

                }
            }catch (Exception ex){
                Log.e(TAG, "onPreviewFrame : "+ ex.toString());
            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // The success flag is ignored; doAutoFocus is posted one second later, so focus runs
            // again about once per second until previewing turns false.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };
    /**
     * Re-checks previewing when it runs, because the camera may have stopped or been released
     * during the one-second delay.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Tears down the legacy camera in order: stop the focus loop and frame callback, detach the
     * surface callback and view, then release the hardware. barcodeScanned is set true so a later
     * setUpQrScanner restarts the preview. With mCamera null, only the setup flag is reset, and
     * any exception is logged.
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
        } catch (Exception ex) {
            Log.e(TAG, "releaseCamera: " + ex.toString());
        }
    }

    private ToneGenerator toneGen;

    /**
     * Plays the scan tone and vibrates for 250 ms. One ToneGenerator is kept and released in
     * onDestroy.
     */
    private void scannerSoundAndVibration() {
        if (toneGen == null) {
            // Created lazily on the first scan, on the notification stream, and then reused for
            // every later scan.
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGen.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            // With no id, Camera.open() opens the first back-facing camera and returns null if the
            // device has none, so null can come back without an exception.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Below API 23 permissions are granted at install time, so the answer is true; from 23 on,
     * both CAMERA and VIBRATE must be granted, and a denied VIBRATE alone also blocks the scan
     * area.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return (getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                    getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
        }
    }


    /**
     * Builds a recognizer and a free-form recognition intent in the device's default language,
     * then hands the recognizer to the progress view, which animates from its events and forwards
     * them to the listener below. Each call replaces mSpeechRecognizer without destroying the old
     * one, so callers destroy it first.
     */
    private void callMic() {
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Sends the locale as a BCP 47 tag, such as en-US.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);

        // With a single match, that match is used. With two or more, the first one (index 0) is
        // used too. Everything but letters and digits is removed, so "ab 12-3" becomes "ab123". The
        // AllCaps filter then turns it into "AB123".
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && matches.size() > 0) {
                    if (matches.size() == 1) {
                        // setText replaces what append added, so the field ends up holding only
                        // the cleaned first match.
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
                // The bars are reset after every result, so the next press starts from idle.
                recognitionProgressView.stop();
                recognitionProgressView.play();

            }

            @Override
            public void onEndOfSpeech() {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onError(int errorCode) {
                // On any recognizer error, the field keeps what ACTION_DOWN left, an empty string,
                // and only the bars are reset.
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }
        });
    }

    /**
     * Results from the settings screens opened by both permission dialogs arrive here and are
     * ignored; the touch listeners re-check permission on the next press instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only CAMERA_REQUEST_CODE is handled. The first result is checked, then both permissions
        // are checked directly, so CAMERA granted with VIBRATE denied does not start the scanner.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if ((ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                        ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                    setUpQrScanner();
                }
            }
        }
    }

    /**
     * Deserialises the USER_INFO JSON with Gson; when the key is missing, json is null and
     * fromJson returns null, which every caller here checks before reading the email.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        String json = preferences.getString("USER_INFO", null);
        return new Gson().fromJson(json, LoginResponse.class);
    }

    /**
     * Same pattern for CONTRACTOR_INFO, through a fresh handle to the same preference file; it
     * returns null when nothing is stored.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {

        SharedPreferences mPrefsContractor = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(),
                Context.MODE_PRIVATE);
        String json = mPrefsContractor.getString("CONTRACTOR_INFO", null);
        return new Gson().fromJson(json, ContractorResponse.class);
    }

    /**
     * Same 500 ms endless blink as setAnimation, but on btnMic; with isHide false, view must be
     * non-null, and the mic listener passes btnMic itself.
     */
    private void setAnimationVoice(View view, boolean isHide) {
        Animation hideAnimation = new AlphaAnimation(1.0f, 0.0f); // Change alpha from fully visible to invisible

        hideAnimation.setDuration(500); // duration - half a second
        hideAnimation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        hideAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        hideAnimation.setRepeatMode(Animation.REVERSE);

        if (isHide) {
            btnMic.startAnimation(hideAnimation);
        } else
            view.clearAnimation();
    }

    private void grantPermissionAlertDialogVoice() {
        // Same flow as grantPermissionAlertDialog but for RECORD_AUDIO, built with the AppCompat
        // builder; only its two buttons reset isPermissionGrantAlertVisibleVoice.
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        alert.setCancelable(false);
        alert.setTitle(getResources().getString(R.string.audio_record_permission_required));
        alert.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
        alert.setPositiveButton(getResources().getString(R.string.go_to_settings), (dialog, whichButton) -> {
            //show the app settings page
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
            isPermissionGrantAlertVisibleVoice = false;
        });
        alert.setNegativeButton(getResources().getString(R.string.cancel), (dialog, whichButton) -> isPermissionGrantAlertVisibleVoice = false);
        alert.create().show();
    }

    /**
     * Below API 23 the answer is true; otherwise only RECORD_AUDIO decides.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Opens product details in one of two ways: inside a breadcrumb container, the parent
     * BaseContainerFragment swaps the child in; otherwise MainActivity adds the fragment.
     */
    private void goToProductDetailOrderConfirmationFragment(Item mItem) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new ProductDetailsOrderConfirmationFragment();
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFragment.replaceChildFragment(
                    ProductDetailsOrderConfirmationFragment.newInstance(mItem,false,
                            false,false, true), true,
                    ProductDetailsOrderConfirmationFragment.getTAG());
        } else {
            new ProductDetailsOrderConfirmationFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailsOrderConfirmationFragment.newInstance(mItem,false,
                    false,false, true), ProductDetailsOrderConfirmationFragment.getTAG());
        }
    }

    @OnClick(R.id.btn_picking_slip_list)
    public void onClickBtnPickingSlip(View view) {
        // Goes through callPickingSlipScreen, so its already-loaded check applies to button taps
        // too.
        callPickingSlipScreen();
    }

    @OnClick(R.id.btn_enter_order_number)
    public void onClickReset(View view) {
        // Clears only the field text; mQRCode keeps the last number that was requested.
        enterOrderNumber.setText("");
    }

    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view) {
        // The tag string holds the state: unselected means the torch is off, so a tap turns it on
        // and shows the off icon, and a second tap reverses both. The tag must be set before the
        // first tap, since equals is called on getTag() directly.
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
     * Routes to openLight or offLight; both act only on the legacy mCamera.
     */
    public void onFlashLight(boolean isOn) {
        if (isOn) {
            openLight();
        } else {
            offLight();
        }
    }

    public void offLight() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            // With mCamera null, as during every CameraX session, the flash mode is not touched.
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);

        }
    }

    public void openLight() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            // FLASH_MODE_TORCH keeps the LED lit continuously rather than flashing per frame.
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
        }
    }

    @Override
    protected void setUpToolBar() {
        // Inflates the back-arrow bar into mToolBar; the arrow pops the parent fragment manager's
        // back stack.
        View v = getLifecycleActivity().getLayoutInflater()
                .inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView mtitle = (TextView) v.findViewById(R.id.title_text_back);
        mToolBar.addView(v);
        v.findViewById(R.id.imgVbackAr).setOnClickListener((view) -> {
            getParentFragmentManager().popBackStack();
        });

        mtitle.setText(R.string.title_scan_order_number);

        // After addView, the parent is mToolBar itself; zero padding and zero content insets let
        // the custom view span the whole toolbar width.
        Toolbar parent = (Toolbar) v.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

    }


    @Override
    public void onResume() {
        // Registers again for Honeywell scanner events each time the screen returns to the
        // foreground, in addition to the registration in onCreateView.
        super.onResume();
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the legacy camera first, then dismisses the camera dialog and any shared
        // BaseFragment dialog, then turns the torch off.
        releaseCamera();
        if (aDialog != null) {
            aDialog.dismiss();
        }
        // Reset by hand because dismiss does not run the dialog's button handlers, which normally
        // clear the flag.
        isPermissionGrantAlertVisible = false;
        if (BaseFragment.myAlertDialog != null && BaseFragment.myAlertDialog.isShowing()) {
            BaseFragment.myAlertDialog.dismiss();
        }
        this.onFlashLight(false);
    }

    /**
     * Destroys the recognizer created by callMic, releases the tone generator and locks the drawer
     * that onCreateView unlocked.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // Cleared here as well as in onDestroyView, so the static reference is null even if only
        // one of them runs.
        scanOrderNumberFragment = null;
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
        // Releases the legacy camera while the view still exists, clears the static handle and
        // tells BaseApplication this screen is no longer loaded.
        releaseCamera();
        scanOrderNumberFragment = null;
        BaseApplication.getBaseApplication().setLoadScanOrderNumberScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * A fixed string, unlike TAG, so it does not change with subclassing.
     */
    public static String getTAG() {
        return "ScanOrderNumberFragment";
    }


    public void callPickingSlipScreen() {
        // Navigation is skipped while BaseApplication reports the picking list as loaded, so a
        // second picking list is not opened on top of one already open.
        if (!BaseApplication.getBaseApplication().isLoadPickingListScreen()) {
            goToPickingSlipScreen();
        }
    }

    private void goToPickingSlipScreen() {
        // Inside a breadcrumb container, the parent BaseContainerFragment replaces its child with
        // the picking slip list; otherwise MainActivity adds the fragment.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new PickingSlipFragment();
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFragment.replaceChildFragment(
                    PickingSlipFragment.newInstance(), true,
                    PickingSlipFragment.getTAG());
        } else {
            new PickingSlipFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PickingSlipFragment.newInstance(), PickingSlipFragment.getTAG());
        }
    }

    /**
     * Shows the loading view and asks the presenter for the order by number, with an empty second
     * argument and the login email; showGetOrdersFromBarcode later clears the loading view.
     * Offline, nothing is sent and a top snackbar is shown instead.
     */
    private void performOrderConfirmationRequest(String orderNo, String email) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderConfirmationPresenter) presenter).getOrdersFromBarcode(orderNo, "",
                    email);
        } else {
            showTopSnackBar("No internet connection was found",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showGetOrdersFromBarcode(OrderConfirmationResponse orderConfirmationResponse) {
        // Loading is cleared before the visibility check, so the spinner goes away even if the
        // response arrives after the screen has left.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (orderConfirmationResponse.isSuccess()) {
                // Success needs at least one counted or not-counted line; for example, 0 counted
                // and 3 not counted passes, while both lists null or empty leads to the warning
                // dialog.
                if ((orderConfirmationResponse.getCountedItems() != null && orderConfirmationResponse.getCountedItems().size() > 0) ||
                        (orderConfirmationResponse.getNotCountedItems() != null && orderConfirmationResponse.getNotCountedItems().size() > 0)) {

                    // The picking slip number stored is the number that was requested, mQRCode,
                    // not the one in the response.
                    BaseApplication.getBaseApplication().setPickingSlipNumber(mQRCode);
                    // Both stores are cleared before the new order is written, so no lines from an
                    // earlier order remain.
                    PreDispatchedOrderConfirmCSharedPreference.getInstance().clearSharedPreferences(getContext());
                    PreDispatchedOrderConfirmOSharedPreference.getInstance().clearSharedPreferences(getContext());
                    addOrderItemsToSharedPreference(orderConfirmationResponse);
                    // Tells the next screen that it was opened from this scan screen.
                    BaseApplication.getBaseApplication().setLoadFromPreDOrderNoScanScreen(true);
                    goToPreDispatchedOrderSummeryFragment();
                } else {
                    // A successful response with no lines shows the server's message in a dialog
                    // that only dismisses.
                    showAlertDialog(false, "Warning", orderConfirmationResponse.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (orderConfirmationResponse.isTokenExpired()) {
                // An expired token clears the session data instead of showing a message.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (orderConfirmationResponse.isAPIError() && orderConfirmationResponse.getModelState() != null) {
                // Takes the first model-state message, so getInfo() must hold at least one entry.
                showTopSnackBar(orderConfirmationResponse.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(orderConfirmationResponse.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    private void goToPreDispatchedOrderSummeryFragment() {
        // Same two-way navigation as goToPickingSlipScreen, here to the pre-dispatched order
        // confirmation screen.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new PreDispatchedOrderConfirmFragment();
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFragment.replaceChildFragment(
                    PreDispatchedOrderConfirmFragment.newInstance(), true,
                    PreDispatchedOrderConfirmFragment.getTAG());
        } else {
            new PreDispatchedOrderConfirmFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PreDispatchedOrderConfirmFragment.newInstance(), PreDispatchedOrderConfirmFragment.getTAG());
        }
    }

    /**
     * Requests focus at once and shows the keyboard 200 ms later, after the focus change has gone
     * through.
     */
    public void showKeyboard(final EditText etText) {
        etText.requestFocus();
        etText.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etText, 0);
            }
        }, 200);
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        // Ignored unless the fragment is added and visible, so a scan while another screen covers
        // this one does nothing here; the work is posted to the main looper because it changes UI
        // state.
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = barcodeReadEvent.getBarcodeData();
                    mQRCode = CommonUtils.formatString(mQRCode);

                    // EAN-13 codes drop their leading zero before the length check, as in
                    // onPreviewFrame, so the value sent is the one that passed the check.
                    if (mQRCode != null && barcodeReadEvent.getAimId().equals("]E0")) {
                        if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }
                    }
                    // Without a stored email nothing is sent and no error is shown, but
                    // showSnackBar still echoes the number.
                    if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
                        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
                        if (loginResponse != null && loginResponse.getEmail() != null) {
                            performOrderConfirmationRequest(mQRCode, loginResponse.getEmail());
                        }

                        showSnackBar(mQRCode);
                    } else {
                        // The error shows the raw scanner data, before formatting and zero
                        // stripping.
                        showSnackBarError("Invalid Order No: " + barcodeReadEvent.getBarcodeData());
                    }
                }
            });
        }
    }

    /**
     * Copies each not-counted and counted line field by field into a NotReceivedItem, skipping
     * null or empty strings so those fields keep NotReceivedItem's defaults; both lists use the
     * same type. The header goes into OrderConfirmationDetails the same way, and everything is
     * written to the two preference stores at the end.
     */
    public void addOrderItemsToSharedPreference(OrderConfirmationResponse orderConfirmationResponse) {
        ArrayList<NotReceivedItem> notCountedList = new ArrayList<>();
        ArrayList<NotReceivedItem> countedList = new ArrayList<>();

        // A null or empty list leaves notCountedList empty, and the empty list is still saved,
        // which replaces whatever the store held.
        if (orderConfirmationResponse.getNotCountedItems() != null && orderConfirmationResponse.getNotCountedItems().size() > 0) {
            for (NotCountedItems notCountedItems : orderConfirmationResponse.getNotCountedItems()) {
                NotReceivedItem notReceivedProduct = new NotReceivedItem();
                if (notCountedItems.getItmCode() != null && !notCountedItems.getItmCode().isEmpty()) {
                    notReceivedProduct.setItmCode(notCountedItems.getItmCode());
                }
                if (notCountedItems.getUom() != null && !notCountedItems.getUom().isEmpty()) {
                    notReceivedProduct.setUom(notCountedItems.getUom());
                }
                if (notCountedItems.getDG() != null && !notCountedItems.getDG().isEmpty()) {
                    notReceivedProduct.setDG(notCountedItems.getDG());
                }
                if (notCountedItems.getZP() != null && !notCountedItems.getZP().isEmpty()) {
                    notReceivedProduct.setZP(notCountedItems.getZP());
                }
                if (notCountedItems.getHP() != null && !notCountedItems.getHP().isEmpty()) {
                    notReceivedProduct.setHP(notCountedItems.getHP());
                }
                if (notCountedItems.getItmDescription() != null && !notCountedItems.getItmDescription().isEmpty()) {
                    notReceivedProduct.setItmDescription(notCountedItems.getItmDescription());
                }
                if (notCountedItems.getItmImageSmal() != null && !notCountedItems.getItmImageSmal().isEmpty()) {
                    notReceivedProduct.setItmImageSmal(notCountedItems.getItmImageSmal());
                }
                if (notCountedItems.getOrderedQuantity() != null && !notCountedItems.getOrderedQuantity().isEmpty()) {
                    notReceivedProduct.setOrderedQuantity(notCountedItems.getOrderedQuantity());
                }
                if (notCountedItems.getWebId() != null && !notCountedItems.getWebId().isEmpty()) {
                    notReceivedProduct.setWebId(notCountedItems.getWebId());
                }
                if (notCountedItems.getLineNumber() != null && !notCountedItems.getLineNumber().isEmpty()) {
                    notReceivedProduct.setLineNumber(notCountedItems.getLineNumber());
                }
                if (notCountedItems.getPickedQuantity() != null && !notCountedItems.getPickedQuantity().isEmpty()) {
                    notReceivedProduct.setPickedQuantity(notCountedItems.getPickedQuantity());
                }
                if (notCountedItems.getIsCounted() != null && !notCountedItems.getIsCounted().isEmpty()) {
                    notReceivedProduct.setIsCounted(notCountedItems.getIsCounted());
                }

                notCountedList.add(notReceivedProduct);
            }
        }

        // Counted lines get the same field checks, into their own list saved to the C store.
        if (orderConfirmationResponse.getCountedItems() != null && orderConfirmationResponse.getCountedItems().size() > 0) {
            for (CountedItems countedItems : orderConfirmationResponse.getCountedItems()) {
                NotReceivedItem notReceivedProduct = new NotReceivedItem();
                if (countedItems.getItmCode() != null && !countedItems.getItmCode().isEmpty()) {
                    notReceivedProduct.setItmCode(countedItems.getItmCode());
                }
                if (countedItems.getUom() != null && !countedItems.getUom().isEmpty()) {
                    notReceivedProduct.setUom(countedItems.getUom());
                }
                if (countedItems.getDG() != null && !countedItems.getDG().isEmpty()) {
                    notReceivedProduct.setDG(countedItems.getDG());
                }
                if (countedItems.getZP() != null && !countedItems.getZP().isEmpty()) {
                    notReceivedProduct.setZP(countedItems.getZP());
                }
                if (countedItems.getHP() != null && !countedItems.getHP().isEmpty()) {
                    notReceivedProduct.setHP(countedItems.getHP());
                }
                if (countedItems.getItmDescription() != null && !countedItems.getItmDescription().isEmpty()) {
                    notReceivedProduct.setItmDescription(countedItems.getItmDescription());
                }
                if (countedItems.getItmImageSmal() != null && !countedItems.getItmImageSmal().isEmpty()) {
                    notReceivedProduct.setItmImageSmal(countedItems.getItmImageSmal());
                }
                if (countedItems.getOrderedQuantity() != null && !countedItems.getOrderedQuantity().isEmpty()) {
                    notReceivedProduct.setOrderedQuantity(countedItems.getOrderedQuantity());
                }
                if (countedItems.getWebId() != null && !countedItems.getWebId().isEmpty()) {
                    notReceivedProduct.setWebId(countedItems.getWebId());
                }
                if (countedItems.getLineNumber() != null && !countedItems.getLineNumber().isEmpty()) {
                    notReceivedProduct.setLineNumber(countedItems.getLineNumber());
                }
                if (countedItems.getPickedQuantity() != null && !countedItems.getPickedQuantity().isEmpty()) {
                    notReceivedProduct.setPickedQuantity(countedItems.getPickedQuantity());
                }
                if (countedItems.getIsCounted() != null && !countedItems.getIsCounted().isEmpty()) {
                    notReceivedProduct.setIsCounted(countedItems.getIsCounted());
                }
                countedList.add(notReceivedProduct);
            }
        }

        // Only header fields that are non-null and non-empty are set.
        OrderConfirmationDetails orderConfirmationDetails = new OrderConfirmationDetails();
        if (orderConfirmationResponse.getPickingSlipNumber() != null && !orderConfirmationResponse.getPickingSlipNumber().isEmpty()) {
            orderConfirmationDetails.setPickingSlipNumber(orderConfirmationResponse.getPickingSlipNumber());
        }
        if (orderConfirmationResponse.getCustomerOrderRef() != null && !orderConfirmationResponse.getCustomerOrderRef().isEmpty()) {
            orderConfirmationDetails.setCustomerOrderRef(orderConfirmationResponse.getCustomerOrderRef());
        }
        if (orderConfirmationResponse.getCustomerName() != null && !orderConfirmationResponse.getCustomerName().isEmpty()) {
            orderConfirmationDetails.setCustomerName(orderConfirmationResponse.getCustomerName());
        }
        if (orderConfirmationResponse.getImmediateInvoice() != null && !orderConfirmationResponse.getImmediateInvoice().isEmpty()) {
            orderConfirmationDetails.setImmediateInvoice(orderConfirmationResponse.getImmediateInvoice());
        }
        if (orderConfirmationResponse.getOrderVolume() != null && !orderConfirmationResponse.getOrderVolume().isEmpty()) {
            orderConfirmationDetails.setOrderVolume(orderConfirmationResponse.getOrderVolume());
        }
        if (orderConfirmationResponse.getOrderWeight() != null && !orderConfirmationResponse.getOrderWeight().isEmpty()) {
            orderConfirmationDetails.setOrderWeight(orderConfirmationResponse.getOrderWeight());
        }

        // The O store receives the header, the not-counted lines, and the dispatch and charge-code
        // data; the C store receives only the counted lines.
        PreDispatchedOrderConfirmOSharedPreference.getInstance().saveOrderconfirmationDetails(getContext(), orderConfirmationDetails);
        PreDispatchedOrderConfirmOSharedPreference.getInstance().saveReceiptedProducts(getContext(), notCountedList);
        // Dispatch and charge-code values are passed on as returned, without the emptiness checks
        // used above.
        PreDispatchedOrderConfirmOSharedPreference.getInstance().saveDefaultDispatchMethods(getContext(), orderConfirmationResponse.getDefaultDispatchMethod());
        PreDispatchedOrderConfirmOSharedPreference.getInstance().saveDispatchMethodList(getContext(), orderConfirmationResponse.getDispatchMethods());
        PreDispatchedOrderConfirmOSharedPreference.getInstance().saveDefaultChargeCode(getContext(), orderConfirmationResponse.getDefaultChargeCodes());
        PreDispatchedOrderConfirmOSharedPreference.getInstance().saveChargeCodes(getContext(), orderConfirmationResponse.getChargeCodes());
        PreDispatchedOrderConfirmCSharedPreference.getInstance().saveReceiptedProducts(getContext(), countedList);
    }

    /**
     * CameraX analyzer that runs on mCameraExecutor. Each frame is wrapped as an ML Kit InputImage
     * with its rotation and decoded, and it is closed when the task completes. Under
     * STRATEGY_KEEP_ONLY_LATEST, CameraX delivers no new frame until this one is closed, so a slow
     * decode drops frames instead of queueing them.
     */
    public class ImageAnalyzer implements ImageAnalysis.Analyzer {
        private FragmentManager mFragmentManager;

        public ImageAnalyzer(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Override
        public void analyze(@NonNull ImageProxy image) {
            // Passing the rotation lets ML Kit read codes from a sensor image that is not upright.
            InputImage firebaseVision = InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees());
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats
                    (Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC, Barcode.FORMAT_EAN_13).build();
            // A new client is made for each frame and closed in onComplete.
            BarcodeScanner scanner = BarcodeScanning.getClient();
            Task<List<Barcode>> result = scanner.process(firebaseVision)
                    .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                        @Override
                        public void onSuccess(List<Barcode> barcodes) {
                            // The Task listeners are added without an executor, so they run on the
                            // main thread, where the UI calls below are allowed. Each barcode with
                            // a raw value plays the tone, becomes mQRCode, and triggers the lookup
                            // and a closeCamera.
                            for (Barcode barcode : barcodes) {
                                if (barcode.getRawValue() == null)
                                    continue;
                                Rect bounds = barcode.getBoundingBox();
                                Point[] corners = barcode.getCornerPoints();
                                int valueType = barcode.getValueType();
                                String rawValue = barcode.getRawValue();
                                rawValue = CommonUtils.formatString(rawValue);
                                Log.i("BarCode test :: ", rawValue);
                                scannerSoundAndVibration();
                                mQRCode = rawValue;

                                // The lookup runs before closeCamera, which hides the preview and
                                // unbinds the use cases, so no further frames reach the analyzer.
                                performScanInfo();
                                closeCamera();
                                image.close();
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.e("scanner update", e.toString());
                        }
                    }).addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                        @Override
                        public void onComplete(@NonNull Task<List<Barcode>> task) {
                            // Closing the frame here covers empty results and failures too, so
                            // CameraX can deliver the next frame.
                            image.close();
                            scanner.close();
                        }
                    });
        }
    }

    /**
     * Each press of the scan area calls this, and closeCamera undoes it on release. The provider
     * listener runs on the main executor; it binds the use cases if CAMERA is held and otherwise
     * asks the activity for it.
     */
    private void initializeCamera() {
        mCameraExecutor = Executors.newSingleThreadExecutor();
        mCameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        mCameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = null;
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getLifecycleActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                    } else {

                        // get() returns without waiting here, because this listener only runs
                        // after the future has completed.
                        cameraProvider = (ProcessCameraProvider) mCameraProviderFuture.get();
                        bindPreview(cameraProvider);
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    private void bindPreview(ProcessCameraProvider cameraProvider) {
        // Shows the frame and binds a preview into mPreviewView, an ImageCapture and the analyzer,
        // all on the back camera and tied to this fragment's lifecycle, so CameraX stops them when
        // the fragment stops.
        this.preview.setVisibility(View.VISIBLE);
        Preview preview = new Preview.Builder()
                .build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());
        ImageCapture imageCapture = new ImageCapture.Builder()
                .build();

        // 1280x720 is a target, not a guarantee: CameraX picks the closest size the camera
        // supports.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        imageAnalysis.setAnalyzer(mCameraExecutor, mImageAnalyzer);
        // Unbinds everything first, so use cases from an earlier press do not stay bound beside
        // the new ones.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
    }

    private void performScanInfo() {
        // Same validation as the ZBar and Honeywell paths, but failures are shown as long Toasts.
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
            if (loginResponse != null && loginResponse.getEmail() != null) {
                performOrderConfirmationRequest(mQRCode, loginResponse.getEmail());
            } else {
                Toast.makeText(getLifecycleActivity(), "Invalid Email address", Toast.LENGTH_LONG).show();

            }
        } else {
            Toast.makeText(getLifecycleActivity(), "Invalid Order Number" + mQRCode, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the container, unbinds the camera's use cases and shuts the executor, so no new
     * analysis task starts. cancel only affects a provider request that is still pending.
     */
    private void closeCamera() {
        preview.setVisibility(View.GONE);
        // Needs initializeCamera to have run, since mCameraExecutor and mCameraProviderFuture are
        // set only there; shutdown lets an analysis task already running finish.
        mCameraExecutor.shutdown();
        // Unbinds only when the provider is ready, because get() on a pending future would block
        // the main thread.
        if (mCameraProviderFuture.isDone() && !mCameraProviderFuture.isCancelled()) {
            try {
                ((ProcessCameraProvider) mCameraProviderFuture.get()).unbindAll();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        mCameraProviderFuture.cancel(true);
    }
}
