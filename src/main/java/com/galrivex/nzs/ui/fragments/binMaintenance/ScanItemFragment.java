/*
 * Captures an item code and sends it to the backend to open bin maintenance for that item. The
 * code can come from typed text, a hold-to-talk speech result, a press-and-hold camera scan
 * decoded with zbar, or a hardware barcode reader event. Every path ends in performActionDone,
 * which starts a product-detail lookup through the bin-maintenance presenter. A successful lookup
 * opens the bin-maintenance bottom sheet, and a successful bin update opens the label-count sheet.
 * Label printing goes through a second, PO presenter, and each presenter answers through its
 * show*Response view callback. Camera, preview and speech state live in fields shared by the touch
 * listeners, the preview callback and the lifecycle methods, so the camera is opened on touch-down
 * and released on touch-up and in onPause.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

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
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.BinMaintenanceServiceImpl;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.GetBinMaintenanceResponse;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.BinMaintenancePresenter;
import com.galrivex.nzs.mvp.presenters.BinMaintenancePresenterImpl;
import com.galrivex.nzs.mvp.presenters.PORPresenter;
import com.galrivex.nzs.mvp.presenters.PORPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.BinMaintenanceView;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.ListenerEditText;
import com.galrivex.nzs.utils.AppScheduler;

import java.util.List;
import java.util.Locale;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * Implements both presenter view interfaces, so one instance receives every presenter result. It
 * also implements MainActivity's scanner interface and is registered as the receiver of hardware
 * reads in onCreateView and again in onResume.
 */
public class ScanItemFragment extends BaseFragment implements PORView, BinMaintenanceView, MainActivity.HoneywellScannerInterface {

    final String TAG = getClass().getSimpleName();

    /**
     * Shared code field. Typed input, speech results and the reset button write here, and both the
     * Done button and the keyboard Done action read from it.
     */
    @BindView(R.id.enter_order_number)
    ListenerEditText enterOrderNumber;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.btnDone)
    Button btnDone;

    /**
     * Press-and-hold area: the camera is open only while it is held down.
     */
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;

    /**
     * Container that the CameraPreview surface is added to in setUpQrScanner and removed from in
     * releaseCamera.
     */
    @BindView(R.id.cameraPreview)
    FrameLayout preview;

    /**
     * Animated bars that are bound to the current recognizer in callMic; the recognizer's results
     * and errors are also delivered through this view's listener.
     */
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;

    //speech
    SpeechRecognizer mSpeechRecognizer;
    /**
     * Rebuilt together with mSpeechRecognizer on every mic press in callMic.
     */
    Intent mSpeechRecognizerIntent;

    /**
     * Request codes. The two *_GRANTED values tag the app-settings screens opened from the
     * permission dialogs, and CAMERA_REQUEST_CODE tags the runtime camera/vibrate request made in
     * setUpUI.
     */
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int CAMERA_PERMISSION_GRANTED = 102;

    /**
     * Set to true when setUpQrScanner starts and back to false by every releaseCamera call.
     */
    private boolean isSetupQRScanCall = false;

    /**
     * Non-null only between a successful setUpQrScanner and the next releaseCamera; the flash and
     * focus methods check it for null before using it.
     */
    private Camera mCamera;
    private CameraPreview mPreview;
    /**
     * Created in setUpQrScanner before the camera opens, because autoFocusCB posts to it as soon
     * as the first focus completes.
     */
    private Handler autoFocusHandler;

    /**
     * Decides who starts the preview. It is false before the first press, so starting is left to
     * CameraPreview, which is handed previewCb and autoFocusCB. releaseCamera sets it to true, so
     * every later setUpQrScanner attaches previewCb and starts the preview itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus loop. It is cleared when a frame decodes or the camera is released, so
     * pending doAutoFocus runs stop re-arming focus.
     */
    private boolean previewing = true;
    /**
     * Last code decoded by the camera or the hardware reader, trimmed before it is submitted.
     */
    private String mQRCode = null;
    /**
     * Login email, sent with product lookups. Like mStockRoomCode, it is only filled when the
     * login has a non-empty stock room code; otherwise it stays null.
     */
    private String mEmail = null;

    private ImageScanner scanner;
    /**
     * Item from the last successful lookup. It stays null until the first one, and it is passed to
     * the label-count sheet after a bin update succeeds.
     */
    private BinItemResponse mBinItemResponse;
    /**
     * Stops a second camera-permission dialog from stacking while one is open. It is cleared by
     * either button and in onPause.
     */
    private boolean isPermissionGrantAlertVisible = false;
    /**
     * Same guard as above, for the microphone-permission dialog.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;

    /**
     * True while a hold-to-talk session is listening, so a repeated ACTION_DOWN does not start a
     * second session and ACTION_UP only stops a running one.
     */
    private boolean flagStartSpeech = false;
    private String mStockRoomCode = null;
    /**
     * Package-named private preferences, opened in onCreate. USER_CODE is read from here for
     * lookups and label printing.
     */
    private SharedPreferences preferences;

    private String customerNo;
    private String sequence;
    /**
     * Created lazily on the first successful scan and released in onDestroy.
     */
    private ToneGenerator toneGen;
    /**
     * Each completed focus posts doAutoFocus 1000 ms later, whatever the outcome. This forms a
     * focus loop that lasts as long as previewing stays true.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };
    /**
     * Runs on autoFocusHandler one second after each focus completes. It ends the loop once
     * previewing is false.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing) {
                safeAutoFocus();
            }
        }
    };


    /**
     * Decodes every preview frame. The first frame that holds a symbol stops the preview, gives a
     * beep and vibration, releases the camera and submits the code, so one press yields at most
     * one decoded frame.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                // Portrait orientation is requested again on every frame, not only at setup.
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                // Wraps the raw frame bytes as a zbar image at the camera's current preview size,
                // in the "Y800" format.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // A zero return means no symbol was found, and the frame is ignored.
                int result = scanner.scanImage(barcode);
                if (result != 0) {
                    // Previewing is cleared and the callback detached before the results are
                    // handled, so no later frame is decoded while this one is processed.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();

                    // Every symbol in the set is submitted, so a frame with two codes issues two
                    // lookups. Only the first pass through releaseCamera does any work, because
                    // that call sets mCamera to null.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());

                        // Drop the leading zero of EAN-13 codes
                        if (null != mQRCode && sym.getType() == 13 && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            // Example: a symbol of type 13 read as "0123456789012" becomes
                            // "123456789012". A single "0" is kept, because the length must be
                            // over 1.
                            mQRCode = mQRCode.substring(1);
                        }

                        releaseCamera();
                        if (mQRCode != null && !mQRCode.isEmpty()) {
                            mQRCode = mQRCode.trim();
                            performActionDone(mQRCode);

                        } else {
                            // Reached when the formatted code is null or empty; the raw symbol
                            // data is shown after the message.
                            Toast.makeText(getLifecycleActivity(), "Invalid Item Code" + sym.getData(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while decoding the frame is logged and that frame is dropped.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    /**
     * Points at the live instance: set in onCreateView, cleared in onDestroyView.
     */
    public static ScanItemFragment scanItemFragment;

    public static ScanItemFragment newInstance() {
        return new ScanItemFragment();
    }

    public ScanItemFragment() {
        // Required empty public constructor
    }

    /**
     * PO presenter, used here only for label printing. Its lifecycle is forwarded in onStart,
     * onStop and onDestroy, and it is cast to PORPresenter at the call site.
     */
    protected Presenter mPORViewPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences file named after the app package, private to the app.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null and is returned as null if inflation or binding throws, because the exception
        // is caught below.
        View view = null;

        try {
            view = inflater.inflate(R.layout.fragment_scan_item, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Publishes this instance through the static field for as long as the view exists.
            scanItemFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            // The stock room code and email are only taken together, and only when the stock room
            // code is non-empty.
            if (loginResponse != null && loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().equals("")) {
                mStockRoomCode = loginResponse.getStockRoomCode();
                mEmail = loginResponse.getEmail();
            }

            // Flash stays hidden until a camera press opens the camera.
            btnFlash.setVisibility(View.GONE);
            // Hold-to-talk: listening starts on ACTION_DOWN, stops on ACTION_UP or ACTION_CANCEL.
            // flagStartSpeech stops a second start before release. Returning false lets the click
            // listener set in setUpUI still fire.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Permission is checked on every touch, so a grant made in Settings takes
                    // effect on the next press without any result callback.
                    if (isPermissionGrantedVoice()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Clears the field so the speech result replaces the old code
                                // rather than adding to it.
                                enterOrderNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // callMic creates a new recognizer and intent, so it has to
                                    // run before startListening uses them.
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                                break;

                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                recognitionProgressView.setVisibility(View.GONE);
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // stop followed by play returns the bars to their idle animation.
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                // v is btnMic here, which clears the blink started on ACTION_DOWN.
                                setAnimationVoice(v, false);
                                break;
                        }
                    }
                    else {
                        // Without the microphone permission, any touch shows the settings dialog,
                        // but only when one is not already showing.
                        if (!isPermissionGrantAlertVisibleVoice) {
                            grantPermissionAlertDialogVoice();
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        return view;
    }

    /**
     * Forwards the lifecycle to the PO presenter when it exists.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mPORViewPresenter != null) {
            mPORViewPresenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPORViewPresenter != null) {
            mPORViewPresenter.onStart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static instance and resets the application-wide flag for this screen.
        scanItemFragment = null;
        BaseApplication.getBaseApplication().setLoadScanByItemScreen(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPORViewPresenter != null) {
            mPORViewPresenter.onDestroy();
        }
        // Frees the recognizer and tone generator. Both are set to null so that a stale reference
        // is never reused.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
        if (toneGen != null) {
            toneGen.release();
            toneGen = null;
        }
    }

    /**
     * Builds the two presenters, each with its own NZSService and AppScheduler. The
     * bin-maintenance presenter goes into the inherited presenter field and is cast to
     * BinMaintenancePresenter wherever it is used. Both presenters attach this fragment as their
     * view.
     */
    @Override
    protected void initializePresenter() {
        //Bin maintenance presenter
        BinMaintenanceServiceImpl binMaintenanceService = new BinMaintenanceServiceImpl(new NZSService());
        presenter = new BinMaintenancePresenterImpl(getLifecycleActivity(), binMaintenanceService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();


        PORServiceImpl porService = new PORServiceImpl(new NZSService());
        mPORViewPresenter = new PORPresenterImpl(getLifecycleActivity(), porService, new AppScheduler());
        mPORViewPresenter.attachView(this);
        mPORViewPresenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Asks for camera and vibrate only while the fragment is visible. If they are refused, the
        // touch listener below shows the settings dialog instead.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }

        // Press-and-hold scanning: the camera opens on ACTION_DOWN and is released on ACTION_UP or
        // ACTION_CANCEL. Returning true claims the gesture, so both are delivered here.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Permission is checked on every touch, so a grant made in Settings works on the
                // next press.
                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Each press opens the camera afresh; the flash button is only offered
                            // while the camera is open.
                            setUpQrScanner();
                            btnFlash.setVisibility(View.VISIBLE);
                            setAnimation(null, true);
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            // Touch-up and cancel both release the camera, so scanning never
                            // continues after the finger lifts.
                            releaseCamera();
                            btnFlash.setVisibility(View.GONE);

                            setAnimation(v, false);
                            break;
                    }
                }
                else {
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                // Returning true claims the whole gesture, even when permission is missing, so the
                // up or cancel event always reaches this listener.
                return true;
            }

        });

        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires after the mic touch listener, which returns false, and marks speech input
                // in the application state.
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });

        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard by toggling it, then submits the trimmed text. Any other
                // action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager input = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    input.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String poNumber = enterOrderNumber.getText().toString().trim();
                    performActionDone(poNumber);
                    return true;
                }
                return false;
            }
        });

        enterOrderNumber.setKeyImeChangeListener(new ListenerEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                System.out.println("onKeyPreIme " + event);
                // Pressing back while the keyboard is open makes the field unfocusable, so it
                // drops focus. The touch listener below makes it focusable again on the next tap.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    enterOrderNumber.setFocusable(false);
                }
                return false;
            }
        });
        enterOrderNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the normal tap handling (cursor, keyboard) still runs after
                // focus is allowed back.
                enterOrderNumber.setFocusableInTouchMode(true);
                return false;
            }
        });

        // Five alternating colours, one for each of the five bars whose heights are set next.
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
        recognitionProgressView.play();
    }

    /**
     * Sends the code with the stored stock room, email and USER_CODE (an empty string if none is
     * stored). The answer comes back in showGetProductDetailForSkuResponse, which also turns off
     * the loader started here. When offline, only a warning dialog is shown.
     */
    public void performProductDetailForSkuRequest(String itemCode, String itemType) {

        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((BinMaintenancePresenter) presenter).getProductDetailForSku(
                    mStockRoomCode, "0", itemCode, itemType, mEmail, userCode
            );
        } else {
            //not connected to internet
            showAlertDialog(false, "Warning",
                    "No internet connection was found", null);
        }

    }

    @Override
    public void showGetProductDetailForSkuResponse(BinItemResponse binItemResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (binItemResponse.isSuccess()) {
                if (binItemResponse != null && binItemResponse.getItmCode() != null) {
                    mBinItemResponse = binItemResponse;
                    loadBinMaintenanceBottomSheet(binItemResponse);
                } else {
                    showTopSnackBar(getResources().getString(R.string.invalid_item_code), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else if (binItemResponse.isTokenExpired()) {

                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

            } else if (binItemResponse.isAPIError() && binItemResponse.getModelState() != null) {
                // Only the first model-state message is shown.
                showTopSnackBar(binItemResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(binItemResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * A null request is ignored. Otherwise it checks the network and starts the loader, and the
     * answer arrives in showGetBinMaintenanceResponse.
     */
    public void performGetBinMaintenanceRequest(GetBinMaintenanceRequest getBinMaintenanceRequest) {
        if (getBinMaintenanceRequest != null) {
            if (CommonUtils.getInstance().isNetworkConnected()) {
                setLoading(true, null);
                ((BinMaintenancePresenter) presenter).getBinMaintenance(getBinMaintenanceRequest);
            } else {
                //not connected to internet
                showAlertDialog(false, "Warning",
                        "No internet connection was found", null);
            }
        }
    }

    @Override
    public void showGetBinMaintenanceResponse(GetBinMaintenanceResponse getBinMaintenanceResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (getBinMaintenanceResponse.isSuccess()) {
                if (getBinMaintenanceResponse.getResponse().getStatus() != null && getBinMaintenanceResponse.getResponse().getStatusTxt() != null) {
                  Toast.makeText(getLifecycleActivity(), getBinMaintenanceResponse.getResponse().getStatusTxt(), Toast.LENGTH_LONG).show();
                }
                enterOrderNumber.setText("");
                loadAddLabelCountBottomSheet(mBinItemResponse);
            } else if (getBinMaintenanceResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());

            } else if (getBinMaintenanceResponse.isAPIError() && getBinMaintenanceResponse.getModelState() != null) {
                showTopSnackBar(getBinMaintenanceResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(getBinMaintenanceResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Shows the label-count sheet for the given item on the parent fragment manager, using the
     * sheet's newInstance factory.
     */
    private void loadAddLabelCountBottomSheet(BinItemResponse binItemResponse) {
        AddLabelCountBottomSheetFragment mAddLabelCountBottomSheetFragment = new AddLabelCountBottomSheetFragment();
        AddLabelCountBottomSheetFragment.newInstance(binItemResponse).show(getParentFragmentManager(), AddLabelCountBottomSheetFragment.getTAG());
    }

    /**
     * An application-wide flag lets only one bin-maintenance sheet open at a time; it is set
     * before the sheet is shown. onBarcodeEvent clears it when a new hardware scan dismisses the
     * open sheet.
     */
    public void loadBinMaintenanceBottomSheet(BinItemResponse binItemResponse) {
        if (!BaseApplication.getBaseApplication().isLoadAddBinMaintenanceBottomSheet()) {
            BaseApplication.getBaseApplication().setLoadAddBinMaintenanceBottomSheet(true);
            AddBinMaintenanceBottomSheetFragment addBinMaintenanceBottomSheetFragment = new AddBinMaintenanceBottomSheetFragment();
            addBinMaintenanceBottomSheetFragment.newInstance(binItemResponse, "32").show(getParentFragmentManager(), AddBinMaintenanceBottomSheetFragment.getTAG());
        }
    }

    /**
     * Modal dialog that cannot be cancelled, sending the user to this app's settings page to grant
     * the microphone. The visible flag is set before the dialog is shown and cleared by either
     * button.
     */
    private void grantPermissionAlertDialogVoice() {

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), com.galrivex.nzs.R.style.dialog_popup_theme);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(getResources().getString(com.galrivex.nzs.R.string.audio_record_permission_required));
        dialogBuilder.setMessage(getResources().getString(com.galrivex.nzs.R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
        dialogBuilder.setPositiveButton(getResources().getString(com.galrivex.nzs.R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package",
                        getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        dialogBuilder.setNegativeButton(getResources().getString(com.galrivex.nzs.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });
        androidx.appcompat.app.AlertDialog b = dialogBuilder.create();
        b.show();
    }

    /**
     * Infinite linear fade from 1 to 0 and back, 500 ms each way, so one blink takes 1 s. To stop,
     * v must be non-null, because only that view's animation is cleared.
     */
    private void setAnimationVoice(View v, boolean isStart) {
        Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(500);
        animation1.setInterpolator(new LinearInterpolator());
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setRepeatMode(Animation.REVERSE);

        if (isStart) {
            btnMic.startAnimation(animation1);
        } else {
            v.clearAnimation();
        }
    }

    /**
     * Destroys any previous recognizer before creating one, so at most one is held. Free-form
     * recognition is requested in the device locale's language tag, for example "en-US".
     */
    private void callMic() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
        // Results reach this listener through the progress view, which wraps it while animating
        // the bars.
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {

            @Override
            public void onResults(Bundle bundle) {
                // The first, best hypothesis is used. Everything except ASCII letters and digits
                // is stripped, e.g. "AB-12 3" becomes "AB123".
                List<String> result_arr = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (result_arr != null) {
                    if (result_arr.size() > 0) {
                        if (result_arr.size() == 1) {
                            // setText runs after append and replaces the whole text, so in both
                            // branches the field ends up holding just the cleaned first
                            // hypothesis.
                            enterOrderNumber.append((result_arr.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                            enterOrderNumber.setText((result_arr.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                        } else {
                            enterOrderNumber.append((result_arr.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                            enterOrderNumber.setText((result_arr.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                        }
                    }
                }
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
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }
        });
    }

    /**
     * Below API 23, permissions are granted at install time, so no runtime check is needed.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Camera counterpart of the microphone dialog. It is kept in aDialog so onPause can dismiss
     * it.
     */
    private void grantPermissionAlertDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity(), com.galrivex.nzs.R.style.dialog_popup_theme);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(getResources().getString(com.galrivex.nzs.R.string.camera_permission_required));
        dialogBuilder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        dialogBuilder.setPositiveButton(getResources().getString(com.galrivex.nzs.R.string.go_to_settings), new DialogInterface.OnClickListener() {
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

        dialogBuilder.setNegativeButton(getResources().getString(com.galrivex.nzs.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });
        aDialog = dialogBuilder.create();
        aDialog.show();
    }

    /**
     * Last camera-permission dialog, dismissed in onPause.
     */
    private AlertDialog aDialog;

    /**
     * Same blink as setAnimationVoice, applied to the scan area.
     */
    private void setAnimation(View v, boolean isStart) {
        Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(500);
        animation1.setInterpolator(new LinearInterpolator());
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setRepeatMode(Animation.REVERSE);

        if (isStart) {
            enableQR.startAnimation(animation1);
        } else {
            v.clearAnimation();
        }
    }


    /**
     * Opens the camera and attaches the preview view. If no camera can be opened it returns before
     * the scanner and preview are built, so touch-up's releaseCamera finds nothing to free.
     */
    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }
        scanner = new ImageScanner();
        // A density of 3 on both axes makes zbar scan every third row and column.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        scanner.setConfig(34, Config.ENABLE, 0);

        // CameraPreview receives both callbacks, so the first session can start decoding and
        // focusing without the explicit restart below.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (null != preview)
            preview.addView(mPreview);

        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * autoFocus can throw a RuntimeException, for example while the preview is not running. In
     * that case the call is retried after a second instead of failing the scan.
     */
    public void safeAutoFocus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // Auto focus failed, try again later
            scheduleAutoFocus();
        }
    }

    /**
     * The Handler is bound to the calling thread's looper, so this must be called on a thread that
     * has one, such as the main thread.
     */
    public void scheduleAutoFocus() {
        // Retry auto focus after a second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    /**
     * The order matters. previewing is cleared first so the focus loop stops re-arming, and the
     * preview callback is detached before release so no frame reaches a released camera. The
     * surface callback and view are then removed, and barcodeScanned is set so the next setup
     * restarts the preview itself. With no camera open, it only clears isSetupQRScanCall. Any
     * exception is logged.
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
     * Plays a short tone on the notification stream and vibrates for 250 ms; the tone generator is
     * reused across scans.
     */
    private void scannerSoundAndVibration() {
        if (toneGen == null) {
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGen.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v;
        v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }

    /**
     * Camera.open() opens the first back-facing camera or returns null if there is none. An
     * exception, such as the camera being in use, is logged and turned into null.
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
     * True only when both CAMERA and VIBRATE are granted.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return !(getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE)
                != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Both helpers do nothing while no camera is open.
     */
    public void onFlashLight(boolean on) {
        if (on) {
            openLight();
        } else {
            offLight();
        }
    }

    public void offLight() {
        if (mCamera != null) {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(params);
        }
    }

    public void openLight() {
        if (mCamera != null) {
            Camera.Parameters params = mCamera.getParameters();
            // Torch mode keeps the LED on continuously, rather than firing a flash per shot.
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(params);
        }
    }

    /**
     * The button's tag holds the torch state. The "unselected" tag means off, so a press turns the
     * torch on, shows the off icon and switches the tag. The tag must be non-null for the
     * comparison.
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

    @OnClick(R.id.reset_btn)
    public void onClickReset(View view) {
        enterOrderNumber.setText("");
    }

    @OnClick(R.id.btnDone)
    public void onClickDone(View view) {
        // Submits the trimmed field text, the same as the keyboard Done action.
        performActionDone(enterOrderNumber.getText().toString().trim());
    }

    /**
     * Single entry point for every input path. An empty code shows a snackbar and sends nothing;
     * anything else is looked up with item type "1". The argument must be non-null.
     */
    private void performActionDone(String poNumber) {
        if (!poNumber.isEmpty()) {
            performProductDetailForSkuRequest(poNumber, "1");
        } else {
            showTopSnackBar(getResources().getString(R.string.empty_item_code), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }


    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera when leaving the screen, then dismisses the permission dialog and
        // any inherited dialog still showing, so none survives the pause.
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
     * Inflates a custom back bar into the toolbar; the back arrow pops the parent back stack.
     * Padding and content insets are zeroed so the custom view fills the toolbar.
     */
    @Override
    protected void setUpToolBar() {
        LayoutInflater inflator = getLifecycleActivity().getLayoutInflater();
        View homeIcon = inflator.inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView mScreenTitle = homeIcon.findViewById(R.id.title_text_back);
        mToolBar.addView(homeIcon);
        homeIcon.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Perform Return Action
                getParentFragmentManager().popBackStack();
            }
        });

        mScreenTitle.setText(R.string.title_scan_item);

        Toolbar parent = (Toolbar) homeIcon.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * The request that is sent holds the login email, PO number, web id, label count and stored
     * USER_CODE. It needs a stored login response. The result comes back in
     * showLabelPrintResponse; when offline, only a snackbar is shown.
     */
    public void performPrintLabelNoRequest(String poNumber, String distRecievingSeq, String labelCount, String productCode) {
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        PrintLabelsRequest printLabelsRequest = new PrintLabelsRequest();
        printLabelsRequest.setUserEmail(loginResponse.getEmail());
        printLabelsRequest.setPoNumber(poNumber);
        printLabelsRequest.setWebId(distRecievingSeq);
        printLabelsRequest.setLabelCount(labelCount);
        printLabelsRequest.setItemCode(productCode);

        PrintLabelsRequest mPrintLabelsRequest = new PrintLabelsRequest();
        mPrintLabelsRequest.setUserEmail(loginResponse.getEmail());
        mPrintLabelsRequest.setPoNumber(poNumber);
        mPrintLabelsRequest.setWebId(distRecievingSeq);
        mPrintLabelsRequest.setLabelCount(labelCount);
        mPrintLabelsRequest.setUserCode(preferences.getString("USER_CODE", ""));
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) mPORViewPresenter).printLabel(mPrintLabelsRequest);
        } else {
            //not connected to internet
            showTopSnackBar("No internet connection was found",
                    ContextCompat.getColor(requireContext(), com.galrivex.nzs.R.color.sign_up_password_text_color));
        }
    }

    /**
     * Visibility is checked when the event arrives. The work is posted to the main looper because
     * it touches views and starts requests. If a bin-maintenance sheet is open, it is dismissed
     * and its flag cleared, so a new scan replaces it instead of being ignored.
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());
                    if (AddBinMaintenanceBottomSheetFragment.addBinMaintenanceBottomSheetFragment != null) {
                        AddBinMaintenanceBottomSheetFragment.addBinMaintenanceBottomSheetFragment.dismiss();
                        BaseApplication.getBaseApplication().setLoadAddBinMaintenanceBottomSheet(false);
                    }

                    if (!BaseApplication.getBaseApplication().isLoadAddBinMaintenanceBottomSheet()) {
                        if (null != mQRCode && !mQRCode.isEmpty()) {
                            // Same leading-zero drop as the camera path, keyed on the reader's AIM
                            // identifier instead of a zbar symbol type. The empty check above
                            // guarantees that charAt(0) exists.
                            if (event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                            mQRCode = mQRCode.trim();
                            performActionDone(mQRCode);
                        } else {
                            Toast.makeText(getLifecycleActivity(), "Invalid Item Code" + event.getBarcodeData(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }


    @Override
    public void showLabelPrintResponse(PrintLabelsResponse poPrintLabelResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (poPrintLabelResponse.isSuccess()) {
                if (poPrintLabelResponse.getStatus() != null && poPrintLabelResponse.getStatusText() != null) {
                    showTopSnackBar(poPrintLabelResponse.getStatusText(), ContextCompat.getColor(requireContext(), com.galrivex.nzs.R.color.green));
                }
                enterOrderNumber.setText("");
            } else if (poPrintLabelResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (poPrintLabelResponse.isAPIError() && poPrintLabelResponse.getModelState() != null) {
                showTopSnackBar(poPrintLabelResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), com.galrivex.nzs.R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(poPrintLabelResponse.getMessage(), ContextCompat.getColor(requireContext(), com.galrivex.nzs.R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Fixed string, kept separate from the TAG field, used as this fragment's tag.
     */
    public static String getTAG() {
        return "ScanItemFragment";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {
    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse lockUnlockResponse) {
    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {

    }

    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {

    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {
    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {
    }
}
