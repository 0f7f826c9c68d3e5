/*
 * Runs a two-step bin workflow: the first accepted code must pass the bin-code check and becomes
 * the bin, and every later code is looked up as an item for that bin. Codes arrive from the ZBar
 * camera preview while a button is held, from the Honeywell hardware scanner, or from the text
 * field via the IME Go key or the done button. Each of these paths ends in performActionDone,
 * which uses isBinScanned to choose the step. Hold-to-talk speech recognition only fills the text
 * field. Item lookups, bin maintenance and label printing go through two presenters, and their
 * callbacks open bottom sheets guarded by app-wide flags in BaseApplication.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.galrivex.nzs.domain.BinMaintenanceServiceImpl;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.GetBinMaintenanceResponse;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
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
import com.galrivex.nzs.utils.AppScheduler;

import java.util.ArrayList;
import java.util.Locale;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * Acts as the view for both the bin-maintenance and POR presenters, and as the receiver of
 * hardware scanner events from MainActivity; only the bin-maintenance, bin-lookup and label-print
 * callbacks do any work here.
 */
public class ScanBinFragment extends BaseFragment implements PORView, BinMaintenanceView
        , MainActivity.HoneywellScannerInterface {

    /**
     * Request code pairs: CAMERA_REQUEST_CODE is the one matched in onRequestPermissionsResult,
     * while the two *_PERMISSION_GRANTED values are passed to startActivityForResult when the app
     * settings screen is opened from a permission dialog.
     */
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    final String TAG = getClass().getSimpleName();
    /**
     * Points at the live instance from onCreateView until onDestroyView sets it back to null, so
     * code holding only the class can reach the current screen and must check for null first.
     */
    public static ScanBinFragment scanBinFragment;
    private SharedPreferences preferences;
    private TextView mTitle;
    private SearchView searchView;
    /**
     * Set while the record-audio dialog is up, so repeated touches on the mic don't stack several
     * dialogs; both dialog buttons clear it.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;

    /**
     * True from the ACTION_DOWN that starts listening until the ACTION_UP or ACTION_CANCEL that
     * stops it, so extra down events can't restart a recognizer that is already listening.
     */
    private boolean flagStartSpeech = false;
    /**
     * Set after a camera decode, after a hardware scan, and whenever releaseCamera frees an open
     * camera; setUpQrScanner reads it to decide whether it must restart the preview itself.
     */
    private boolean barcodeScanned = false;
    private String mItemCode;
    private Camera mCamera;
    private CameraPreview mPreview;
    private ImageScanner scanner;
    /**
     * Gates the autofocus loop: doAutoFocus only re-arms focus while this is true, so clearing it
     * on decode or release ends the loop.
     */
    private boolean previewing = true;
    private Handler autoFocusHandler;
    private boolean isSetupQRScanCall = false;
    /**
     * Holds the last decoded value from either the camera or the Honeywell scanner, after
     * formatting and EAN-13 zero stripping.
     */
    private String mQRCode = null;
    private String mEmail = null;

    private boolean isPermissionGrantAlertVisible = false;

    private final String mOrderNumber = null;

    protected Presenter mPORViewPresenter;

    /**
     * Chooses the step in performActionDone: false means input is checked as a bin code, true
     * means it is looked up as an item. Once set by displayScanItemScreen, nothing in this class
     * sets it back to false.
     */
    private boolean isBinScanned = false;
    /**
     * Taken from the stored login only when non-empty, so it stays null for a user without a stock
     * room code and is sent that way with each item lookup.
     */
    private String mStockRoomCode = null;
    private final String mCountNumber = null;
    /**
     * Filled by a successful item lookup; mBinItemResponse is later handed to the label-count
     * sheet after bin maintenance succeeds, so that step relies on a lookup having run first.
     */
    private String mBinLabel = null;
    private BinItemResponse mBinItemResponse = null;
    /**
     * Created on the first scan beep and released in onDestroy, so one generator serves every scan
     * on this screen.
     */
    private ToneGenerator toneGenerator;

    @BindView(R.id.txt_scanned_bin_name)
    TextView binName;
    @BindView(R.id.bin_layout)
    LinearLayout binNameLayout;
    @BindView(R.id.txt_bar_code_type)
    TextView barcodeType;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.enter_order_number)
    EditText enterOrderNumber;
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;

    /**
     * Each lifecycle call on this presenter is guarded by a null check, since nothing in this
     * class assigns it.
     */
    protected Presenter mContractorViewPresenter;

    private String mBinName = null;
    /**
     * Kept so onPause can dismiss the camera-permission dialog; the voice dialog is not stored
     * here and so is not dismissed there.
     */
    private AlertDialog aDialog;

    /**
     * Each pass requests one autofocus; autoFocusCB then posts this runnable again after 1000 ms,
     * which gives a steady focus cycle for as long as previewing stays true.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };
    /**
     * ZBar is handed each raw preview frame as a Y800 image, which reads only the leading width ×
     * height greyscale bytes, so no color conversion is needed for the default NV21 frames.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {

            try {

                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found; zero means the frame held nothing
                // readable and the next frame is tried.
                int result = scanner.scanImage(barcode);
                if (result != 0) {
                    // The preview is stopped before the results are handled so no later frame can
                    // decode the same label again and submit it twice.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();

                    scannerSoundAndVibration();

                    // Each symbol in the frame is submitted in turn; releaseCamera in the first
                    // pass nulls mCamera, so later passes only reset flags before calling
                    // performActionDone.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;

                        mQRCode = CommonUtils.formatString(sym.getData());

                        if (mQRCode != null) {
                            // A UPC-A label read as EAN-13 carries an extra leading zero, e.g.
                            // "0123456789012" becomes "123456789012"; a lone "0" is left as it is
                            // because of the length check.
                            if (sym.getType() == Symbol.EAN13) {
                                if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                    mQRCode = mQRCode.substring(1);
                                }
                            }
                        }
                        // Releasing here also sets barcodeScanned, so the next press of the scan
                        // button restarts the preview explicitly.
                        releaseCamera();
                        if (mQRCode != null && !mQRCode.isEmpty()) {

                            // The toast shows the value before trimming; only the trimmed value is
                            // submitted.
                            Toast.makeText(getLifecycleActivity(), mQRCode, Toast.LENGTH_LONG).show();
                            mQRCode = mQRCode.trim();
                            performActionDone(mQRCode);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in a frame, including one thrown by performActionDone, is only
                // logged, so scanning never crashes the screen but a failed submit is silent.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }

        }
    };

    /**
     * Runs after every focus attempt, whether it succeeded or not, and schedules the next one; it
     * relies on autoFocusHandler, which setUpQrScanner creates before any camera is opened.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    public static ScanBinFragment newInstance() {
        return new ScanBinFragment();
    }

    /**
     * The preferences file is named after the package and opened in private mode; the
     * stored-response readers below use the same file.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Binds the views, registers this fragment with MainActivity for hardware scans, unlocks the
     * drawer, reads the login and wires hold-to-talk. Any exception is logged, so if inflation
     * itself fails this returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_bin_scan, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            if (mContractorViewPresenter != null) {
                mContractorViewPresenter.onCreate();
            }


            scanBinFragment = this;


            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);


            // Only the email and stock room code are kept from the stored login; a null login
            // leaves both null for later requests.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                loginResponse.getDeliverySequence();
                loginResponse.getCustomerNumber();
                mEmail = loginResponse.getEmail();
                if (loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty()) {
                    mStockRoomCode = loginResponse.getStockRoomCode();
                }
            }
            // Must run after ButterKnife.bind, because callMic attaches the recognizer to
            // recognitionProgressView, and before any touch, because the touch handler destroys
            // mSpeechRecognizer.
            callMic();
            // Hold-to-talk: press clears the field and starts a fresh recognizer, release stops
            // listening and resets the visualizer. Without RECORD_AUDIO permission a touch opens
            // the settings dialog once.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isPermissionGrantedVoice()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                enterOrderNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);

                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // The old recognizer is destroyed and callMic builds a new one
                                    // before each session, so every press listens with a fresh
                                    // instance and listener.
                                    mSpeechRecognizer.destroy();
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
                                // stop followed by play returns the visualizer from its speech
                                // animation to the idle animation.
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                setAnimationVoice(view, false);
                                break;
                        }
                    } else {
                        if (!isPermissionGrantAlertVisibleVoice) {
                            grantPermissionAlertDialogVoice();
                        }
                    }
                    // Returning false leaves the event to the button's own handling, so the click
                    // listener set in setUpUI still fires.
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());

        }

        return view;
    }

    /**
     * The bin-maintenance presenter goes into the inherited presenter field and is later cast to
     * BinMaintenancePresenter; the POR presenter is cast to PORPresenter for label printing. Each
     * gets its own service and scheduler, and both report back to this fragment.
     */
    @Override
    public void initializePresenter() {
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
        // Camera and vibrate are requested only while the fragment is visible and not already
        // granted; the result is handled in onRequestPermissionsResult.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }

        // Camera scanning runs only while the button is held down
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Without permission, touches don't open the camera; they show the settings dialog
                // unless it is already up.
                if (isPermissionGranted()) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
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
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                // All touch events are consumed so the ACTION_UP or ACTION_CANCEL of the hold
                // always reaches this listener and releases the camera.
                return true;
            }
        });

        // A click only sets an app-wide speech flag; the recognition itself is driven by the touch
        // listener.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });

        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action submits; other editor actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state, which closes the keyboard that was
                    // open while typing.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String binCode = enterOrderNumber.getText().toString().trim();
                    performActionDone(binCode);
                    return true;
                }
                return false;
            }
        });

        // Five colors alternate between the two theme colors, one for each of the five bar heights
        // set just below.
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
     * Shown when a camera touch finds the permission missing; it cannot be dismissed by tapping
     * outside, and both buttons clear isPermissionGrantAlertVisible so the next denied touch can
     * show it again.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI makes the settings screen open on this app's own details page.
                i.setData(Uri.fromParts("package", getLifecycleActivity().getPackageName(), null));
                startActivityForResult(i, CAMERA_PERMISSION_GRANTED);
                isPermissionGrantAlertVisible = false;
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });

        aDialog = builder.create();
        aDialog.show();

    }

    /**
     * Only the camera request is handled; grantResults[0] is the camera entry, and both
     * permissions are checked again before opening the scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                        // The camera opens right after the grant without the button being held; it
                        // closes again on the next release of the button or in onPause.
                        setUpQrScanner();
                    }
                }
            }
        }
    }


    /**
     * Blinks the scan button: alpha fades 1 to 0 over 500 ms and reverses, so one full blink takes
     * 1000 ms and repeats until cleared. The view is only read when stopping, so it may be null
     * when starting.
     */
    private void setAnimation(View view, boolean isAnimate) {
        Animation mAnimation = new AlphaAnimation(1, 0);
        mAnimation.setDuration(500);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        if (isAnimate) {
            enableQR.startAnimation(mAnimation);
        } else {
            view.clearAnimation();
        }

    }


    /**
     * Replaces the toolbar content with a back-and-title bar. The search view is hidden but still
     * passed to MainActivity, and the back arrow pops the parent back stack.
     */
    @Override
    protected void setUpToolBar() {
        View customView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        searchView = customView.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        mTitle = (TextView) customView.findViewById(R.id.title_text_back);

        mToolBar.addView(customView);

        customView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        // The title is the app-wide Bin 1 or Bin 2 label, which displayScanItemScreen compares
        // against to pick its own title.
        mTitle.setText(BaseApplication.getBaseApplication().getScanBin1Bin2Label());
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());

        // After addView the custom view's parent is the toolbar; clearing its padding and content
        // insets lets the custom bar span the full width.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

    }


    /**
     * Registering again on each resume keeps hardware scans routed here after returning from
     * another screen.
     */
    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Leaving the screen frees the camera, dismisses both dialogs and resets the camera-dialog
     * flag so it can show again later.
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

    /**
     * Undoes the setup done in onCreateView: the drawer is locked again, the recognizer and tone
     * generator are freed, and the scan-bin flag is cleared.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        if (BaseApplication.getBaseApplication().isLoadScanBinScreen()) {
            BaseApplication.getBaseApplication().setLoadScanBinScreen(false);
        }
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }

        super.onDestroy();
    }


    /**
     * Reads the USER_INFO JSON from this fragment's preferences; with no stored value Gson returns
     * null.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        String userResponse = preferences.getString("USER_INFO", null);
        Gson gson = new Gson();
        return gson.fromJson(userResponse, LoginResponse.class);
    }

    /**
     * Same pattern for CONTRACTOR_INFO, reopening the preferences file instead of using the field.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        String userResponse = preferences.getString("CONTRACTOR_INFO", null);
        Gson gson = new Gson();
        return gson.fromJson(userResponse, ContractorResponse.class);
    }

    /**
     * The button's tag stores its state as one of two string resources, so the layout must give it
     * an initial tag; unselected turns the torch on and shows the off icon, and the other state
     * does the reverse.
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


    public void onFlashLight(boolean on) {
        if (on) {
            openLight();
        } else {
            offLight();
        }
    }

    /**
     * Opens the camera and wires the ZBar scanner and preview. Any previous camera is released
     * first so only one is held at a time. If the camera cannot be opened it returns silently and
     * nothing is shown.
     */
    public void setUpQrScanner() {
        releaseCamera();
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The handler binds to the calling thread's looper; callers here are on the main thread,
        // so the autofocus loop runs there.
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }

        scanner = new ImageScanner();
        // A density of 3 makes ZBar scan every third pixel row and column, which trades some
        // accuracy for speed on each frame.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        // Disable symbology 34 (GS1 DataBar)
        scanner.setConfig(34, Config.ENABLE, 0);

        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }
        // The first setup after creation skips this; after any earlier release barcodeScanned is
        // true, so the preview, frame callback and autofocus loop are restarted here.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * Drops the static reference and the scan-bin flag together with the camera, so nothing
     * reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {

        releaseCamera();
        scanBinFragment = null;
        BaseApplication.getBaseApplication().setLoadScanBinScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * autoFocus can throw a RuntimeException, for example when the preview isn't running; in that
     * case another attempt is scheduled in one second instead of failing.
     */
    public void safeAutoFocus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            scheduleAutoFocus();
        }
    }

    /**
     * Each retry posts on a new handler tied to the current thread; retries stop once a call
     * succeeds or mCamera is null.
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
     * Torch mode keeps the flash lit for as long as the camera is open; with no camera this does
     * nothing.
     */
    public void openLight() {
        if (mCamera != null) {
            Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameter);
        }
    }

    public void offLight() {
        if (mCamera != null) {
            Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameter);
        }
    }

    /**
     * Camera.open() with no argument opens the first back-facing camera; null is returned both
     * when there is none and when opening throws, for example because another app holds it.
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
     * The frame callback is cleared before release so no frame reaches a released camera, and the
     * preview view is removed so the next setup adds a fresh one. isSetupQRScanCall is cleared
     * even when no camera was open.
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
     * Beep and a 250 ms vibration confirm a camera decode; the tone generator is created on first
     * use and kept for later scans.
     */
    private void scannerSoundAndVibration() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }

    /**
     * Moves the screen to the item step: stores the bin, shows its name, changes the hint and
     * title, and clears the field. The title picks Bin 1 when the app label matches the Bin 1
     * string and Bin 2 otherwise.
     */
    public void displayScanItemScreen(String code) {
        mBinName = code;
        isBinScanned = true;
        binNameLayout.setVisibility(View.VISIBLE);
        barcodeType.setText("Scan Item");
        binName.setText(code);

        if (BaseApplication.getBaseApplication().getScanBin1Bin2Label().equals(getResources().getString(R.string.lbl_scan_bin1))) {
            mTitle.setText("Item by Bin 1 - Scan Item");
        } else {
            mTitle.setText("Item by Bin 2 - Scan Item");
        }

        inputLayoutOrderNumber.setHint("Item Number");
        enterOrderNumber.setText("");
    }

    /**
     * The keyboard is requested 200 ms after focus so the field has focus by the time the input
     * method is asked to show.
     */
    public void showKeyboard(final EditText etText) {
        etText.requestFocus();
        etText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etText, 0);
            }
        }, 200);
    }

    /**
     * Before Android M permissions are granted at install, so true is returned without a check.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED &&
                    getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE)
                            == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }


    /**
     * Builds a free-form recognizer for the default locale and routes its events through the
     * visualizer. Results keep only the first hypothesis with every non-alphanumeric character
     * removed, e.g. "B 12-4" becomes "B124".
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
                ArrayList<String> resultsValue = results
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (resultsValue != null && resultsValue.size() > 0) {
                    if (resultsValue.size() == 1) {
                        // append is followed at once by setText, so in both branches the field
                        // ends holding only the cleaned first result.
                        enterOrderNumber.append("" + resultsValue.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(resultsValue.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + resultsValue.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(resultsValue.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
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
            public void onError(int errorCode) {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }
        });
    }

    /**
     * Same blink as setAnimation but on the mic button, used while a speech session is running.
     */
    private void setAnimationVoice(View view, boolean isAnimate) {
        Animation mAnimation = new AlphaAnimation(1, 0);
        mAnimation.setDuration(500);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        if (isAnimate) {
            btnMic.startAnimation(mAnimation);
        } else {
            view.clearAnimation();
        }

    }

    /**
     * These getters expose state filled by the lookup flow; each returns null until its step has
     * run.
     */
    public String getBinLabel() {
        return mBinLabel;
    }

    public BinItemResponse getBinItemResponse() {
        return mBinItemResponse;
    }

    public String getBinName() {
        return mBinName;
    }

    /**
     * Single entry point for scanned, typed and button-submitted codes; the caller must pass a
     * non-null string when the bin has been scanned. In bin mode an empty string shows the
     * empty-bin message, an invalid code shows the invalid-bin message, and a valid one switches
     * to the item step.
     */
    private void performActionDone(String data) {
        if (isBinScanned) {
            // Scan item
            if (data.length() == 0) {
                showTopSnackBar(getResources().getString(R.string.empty_item_code), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                performProductDetailForSkuRequest(data);
            }
        } else {
            if (data != null && !data.isEmpty()) {
                if (CommonUtils.getInstance().isValidBinCode(data)) {
                    displayScanItemScreen(data);
                    // Once the bin is accepted the field is limited to 50 characters for item
                    // entry.
                    enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                } else {
                    showTopSnackBar(getResources().getString(R.string.invalid_bin), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                showTopSnackBar(getResources().getString(R.string.empty_bin_code), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

            }
        }
    }

    /**
     * Shown after a successful bin maintenance call, in the parent fragment manager, with the
     * response from the last item lookup.
     */
    private void loadAddLabelCountBottomSheet(BinItemResponse binItemResponse) {
        AddLabelCountBottomSheetFragment addLabelCountBottomSheetFragment = new AddLabelCountBottomSheetFragment();
        addLabelCountBottomSheetFragment = addLabelCountBottomSheetFragment.newInstance(binItemResponse);
        addLabelCountBottomSheetFragment.show(getParentFragmentManager(), AddLabelCountBottomSheetFragment.getTAG());
    }

    //Open Item By Bin Item Details Bottom SHeet
    private void showBottomSheetItemByBinItemDetails(BinItemResponse binItemResponse, String mBinLabel) {
        ItemByBinItemDetailsBottomSheetFragment itemByBinItemDetailsBottomSheetFragment = new ItemByBinItemDetailsBottomSheetFragment();
        itemByBinItemDetailsBottomSheetFragment = itemByBinItemDetailsBottomSheetFragment.newInstance(binItemResponse, mBinLabel);
        itemByBinItemDetailsBottomSheetFragment.show(getParentFragmentManager(), ItemByBinItemDetailsBottomSheetFragment.getTAG());
    }


    /**
     * Sends the item lookup with a fixed branch id of "0" and QR attach id of "1", plus the stock
     * room code, email and stored USER_CODE, or "" if none is stored. Offline, a warning dialog is
     * shown and nothing is sent.
     */
    public void performProductDetailForSkuRequest(String code) {
        String userCode = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            String BranchId = "0";
            String QRAttachId = "1";
            ((BinMaintenancePresenter) presenter).getProductDetailForSku(mStockRoomCode, BranchId, code, QRAttachId, mEmail, userCode);

        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The loading indicator is cleared even when the fragment is gone, but the result is ignored
     * unless the fragment is added and visible. Nothing happens when the app-wide bin label is
     * null.
     */
    @Override
    public void showGetProductDetailForSkuResponse(BinItemResponse binItemResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (binItemResponse.isSuccess()) {
                if (BaseApplication.getBaseApplication().getScanBin1Bin2Label() != null) {
                    mBinLabel = BaseApplication.getBaseApplication().getScanBin1Bin2Label();
                    mBinItemResponse = binItemResponse;

                    if (binItemResponse.getItmCode() != null && !binItemResponse.getItmCode().isEmpty()) {
                        // The flag is set before the sheet opens, so rapid scans that return
                        // several results open only one sheet; onBarcodeEvent clears it when it
                        // dismisses that sheet.
                        if (!BaseApplication.getBaseApplication().isLoadBinScanBinMScreen()) {
                            BaseApplication.getBaseApplication().setLoadBinScanBinMScreen(true);
                            showBottomSheetItemByBinItemDetails(binItemResponse, mBinLabel);
                        }
                    } else {
                        showTopSnackBar(getResources().getString(R.string.invalid_item_code), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

                    }
                }
            } else {
                // Failure order: an expired token clears session data, an API error shows the
                // first model-state message when present, and anything else shows the response
                // message.
                if (binItemResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (binItemResponse.isAPIError()) {
                    if (binItemResponse.getModelState() != null) {
                        showTopSnackBar(binItemResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(binItemResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                } else {
                    showTopSnackBar(binItemResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * POR view callbacks that this screen does not act on; they are empty.
     */
    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse mPOWholeOrderReceiptResponse) {

    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse mLockUnlockResponse) {

    }


    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeResponse) {

    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByWebIdResponse) {

    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {

    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {

    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {

    }
    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {

    }


    /**
     * The request sent to the presenter carries the email from the stored login, PO number, web
     * id, label count and stored USER_CODE, so a login must be stored. Offline, a snackbar is
     * shown instead of a dialog.
     */
    public void performPrintLabelNoRequest(String poNumber, String webId, String labelCount, String itemCode) {
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        final PrintLabelsRequest mPrintLabelsRequest = new PrintLabelsRequest();
        mPrintLabelsRequest.setUserEmail(loginResponse.getEmail());
        mPrintLabelsRequest.setPoNumber(poNumber);
        mPrintLabelsRequest.setWebId(webId);
        mPrintLabelsRequest.setLabelCount(labelCount);
        mPrintLabelsRequest.setItemCode(itemCode);

        final PrintLabelsRequest printLabelsRequest = new PrintLabelsRequest();
        printLabelsRequest.setUserEmail(loginResponse.getEmail());
        printLabelsRequest.setPoNumber(poNumber);
        printLabelsRequest.setWebId(webId);
        printLabelsRequest.setLabelCount(labelCount);

        String userCode = preferences.getString("USER_CODE", "");
        printLabelsRequest.setUserCode(userCode);
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) mPORViewPresenter).printLabel(printLabelsRequest);

        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

        }
    }

    /**
     * A null request is ignored without any message; otherwise it is sent when online, or a
     * warning dialog is shown.
     */
    public void performGetBinMaintenanceRequest( GetBinMaintenanceRequest getBinMaintenanceRequest) {
        if (getBinMaintenanceRequest != null) {
            if (CommonUtils.getInstance().isNetworkConnected()) {
                setLoading(true, null);
                ((BinMaintenancePresenter) presenter).getBinMaintenance(getBinMaintenanceRequest);

            } else {
                showAlertDialog(false, "Warning", "No internet connection was found", null);
            }
        }
    }

    /**
     * On success, the status text is shown only when status and text are both present; then the
     * field is cleared and the label-count sheet opens with the earlier lookup's item. Failures
     * use the same order as the item lookup.
     */
    @Override
    public void showGetBinMaintenanceResponse( GetBinMaintenanceResponse getBinMaintenanceResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (getBinMaintenanceResponse.isSuccess()) {
                if (getBinMaintenanceResponse.getResponse().getStatus() != null && getBinMaintenanceResponse.getResponse().getStatusTxt() != null) {
                    Toast.makeText(getLifecycleActivity(), getBinMaintenanceResponse.getResponse().getStatusTxt(), Toast.LENGTH_LONG).show();
                }
                enterOrderNumber.setText("");
                loadAddLabelCountBottomSheet(mBinItemResponse);


            } else {
                if (getBinMaintenanceResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (getBinMaintenanceResponse.isAPIError()) {
                    if (getBinMaintenanceResponse.getModelState() != null) {
                        showTopSnackBar(getBinMaintenanceResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(getBinMaintenanceResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                } else {
                    showTopSnackBar(getBinMaintenanceResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }

        }
    }

    /**
     * Counterpart of the camera dialog for RECORD_AUDIO, built with the AndroidX dialog. It is not
     * stored in a field, so onPause does not dismiss it.
     */
    private void grantPermissionAlertDialogVoice() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getLifecycleActivity().getPackageName(), null));
                startActivityForResult(i, AUDIO_RECORD_PERMISSION_GRANTED);
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();

    }

    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Returns from the settings screen need no handling here, because each touch checks the
     * permission again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


    }

    @OnClick(R.id.img_reset_count)
    public void onClickReset(View v) {
        enterOrderNumber.setText("");
    }

    @OnClick(R.id.img_btn_done)
    public void onClickDone(View v) {
        String binCode = enterOrderNumber.getText().toString().trim();
        performActionDone(binCode);
    }

    /**
     * Scanner events are handled only while the fragment is added and visible, and are posted to
     * the main looper because they touch views. An open item-details sheet is dismissed and its
     * flag cleared, so a new scan can start the next lookup.
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(barcodeReadEvent.getBarcodeData());
                    if (ItemByBinItemDetailsBottomSheetFragment.addReceiptBottomSheetFragment != null) {
                        ItemByBinItemDetailsBottomSheetFragment.addReceiptBottomSheetFragment.dismiss();
                        BaseApplication.getBaseApplication().setLoadBinScanBinMScreen(false);
                    }

                    // With the flag still set and no sheet reference to dismiss, the scan is
                    // dropped without any message.
                    if (!BaseApplication.getBaseApplication().isLoadBinScanBinMScreen()) {
                        if (mQRCode != null && !mQRCode.isEmpty()) {
                            // "]E0" is the AIM identifier for EAN-13 data, so this removes the
                            // same leading zero as the camera path does for EAN-13 symbols.
                            if (barcodeReadEvent.getAimId().equals("]E0")) {
                                if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                    mQRCode = mQRCode.substring(1);
                                }
                            }
                            Toast.makeText(getLifecycleActivity(), mQRCode, Toast.LENGTH_LONG).show();
                            mQRCode = mQRCode.trim();
                            performActionDone(mQRCode);

                        } else {
                            Toast.makeText(getLifecycleActivity(), "Invalid Code" + barcodeReadEvent.getBarcodeData(), Toast.LENGTH_LONG).show();

                        }
                    }
                }
            });
        }
    }


    /**
     * Success shows the status text in green when present and clears the field; failures follow
     * the same order as the other responses.
     */
    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (printLabelsResponse.isSuccess()) {
                if (printLabelsResponse.getStatus() != null && printLabelsResponse.getStatusText() != null) {
                    showTopSnackBar(printLabelsResponse.getStatusText(), ContextCompat.getColor(requireContext(), R.color.green));
                }
                enterOrderNumber.setText("");

            } else {
                if (printLabelsResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (printLabelsResponse.isAPIError()) {
                    if (printLabelsResponse.getModelState() != null) {
                        showTopSnackBar(printLabelsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(printLabelsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                } else {
                    showTopSnackBar(printLabelsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }

            }

        }

    }

    /**
     * Fixed name used both as the tracker name in onCreate and as the tag for this fragment.
     */
    public static String getTAG() {
        return "ScanBinFragment";
    }
}
