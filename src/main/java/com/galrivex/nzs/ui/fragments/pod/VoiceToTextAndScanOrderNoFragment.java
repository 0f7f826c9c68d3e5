/*
 * Looks up an order by its number, taken from one of four inputs: typed text, hold-to-talk speech
 * recognition, a hold-to-scan camera decoded with ZBar, or Honeywell scanner events delivered
 * through MainActivity. Speech only fills the text field; the submit button, the IME Go key,
 * camera frames and Honeywell events each go through a length check and then
 * performOrderHeaderDetailByOrderNoRequest. That method keeps the number in mOrderNumber and calls
 * the POD presenter, whose answer comes back to showOrderHeaderDetailByOrderNoResponse. The
 * response handler then opens a partial or a fully dispatched detail screen. The camera exists
 * only while the scan button is held, and its state fields are shared by the setup, frame,
 * auto-focus and release methods.
 */
package com.galrivex.nzs.ui.fragments.pod;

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
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.galrivex.nzs.domain.PODServiceImpl;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.DeleteSignatureResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.SignatureListResponse;
import com.galrivex.nzs.model.entities.response.SignatureResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PODPresenter;
import com.galrivex.nzs.mvp.presenters.PODPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.PODView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.PreDispatchedOrderCountedProductsSharedPreference;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.PreDispatchedOrderProductsSharedPreference;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.PreDispatchedOrderSummaryFragment;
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

public class VoiceToTextAndScanOrderNoFragment extends BaseFragment implements PODView, MainActivity.HoneywellScannerInterface {

    /**
     * Set to this instance in onCreateView and cleared in onDestroyView, so it is non-null only
     * while the view exists.
     */
    public static VoiceToTextAndScanOrderNoFragment voiceToTextAndScanOrderNoFragment;
    @BindView(R.id.enter_order_number)
    EditText enterOrderNumber;
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    /**
     * Both are rebuilt by callMic; the recognizer is destroyed and recreated on each mic press, so
     * these always refer to the latest pair.
     */
    Intent mSpeechRecognizerIntent;
    SpeechRecognizer mSpeechRecognizer;
    @BindView(R.id.recognition_view)
    RecognitionProgressView mRecognitionProgressView;
    /**
     * Built from the runtime class name, so it can differ from the constant returned by getTAG; it
     * is used only for log lines.
     */
    final String TAG = this.getClass().getSimpleName();
    private SearchView searchView;
    private TextView mTitle;
    protected Presenter mContractorViewPresenter;
    private final boolean mOrderNo = true;
    private Camera mCamera;
    private ImageScanner scanner;
    private CameraPreview mPreview;
    /**
     * Set true after a decoded frame, a Honeywell event or a camera release; setUpQrScanner reads
     * it to decide whether to restart the preview itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the auto-focus loop; it is cleared when a code is decoded or the camera is released,
     * which makes pending focus retries stop.
     */
    private boolean previewing = true;
    private boolean isSetupQRScanCall = false;
    private String customerNo;
    private String sequence;
    /**
     * The last decoded code after formatting and the optional EAN-13 leading-zero strip.
     */
    private String mQRCode = null;
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    private boolean isPermissionGrantAlertVisible = false;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    /**
     * Same guard as the camera flag, but for the microphone dialog; only that dialog's two buttons
     * clear it, since onPause does not touch it.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    /**
     * Holds the number sent with the lookup so the response handler can stamp it onto the returned
     * Order; it is reset to null after a handled response or when there is no network.
     */
    private String mOrderNumber = null;
    private SharedPreferences preferences;
    /**
     * Kept as a field only so onPause can dismiss the camera permission dialog.
     */
    private AlertDialog aDialog;
    /**
     * True from the press that started listening until the release that stops it, so extra down
     * events cannot start a second session.
     */
    private boolean flagStartSpeech = false;

    public static VoiceToTextAndScanOrderNoFragment newInstance() {
        return new VoiceToTextAndScanOrderNoFragment();
    }

    /**
     * Reports this screen to the host's tracker only when MainActivity's static instance is set,
     * then opens the private preferences file named after the package.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Must be assigned before retrieveObjectFromSharedPreferences runs, because that method
        // reads this field without a null check.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation throws, because the catch below only logs, so the caller then
        // receives a null view.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_scan_and_voice_text_for_order_no, container, false);
            Log.d(TAG, "onCreateView");
            // Binding has to come before callMic and the listeners below, which use the bound
            // views btnMic and mRecognitionProgressView.
            ButterKnife.bind(this, view);
            if (mContractorViewPresenter != null) {
                mContractorViewPresenter.onCreate();
            }
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            voiceToTextAndScanOrderNoFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            // Customer number and delivery sequence come from the stored login; if it is missing,
            // both stay null and every later lookup shows "Invalid Customer Details" instead of
            // sending a request.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                sequence = loginResponse.getDeliverySequence();
                customerNo = loginResponse.getCustomerNumber();
                loginResponse.getEmail();
            }
            // The fragment object can outlive its view, so a recognizer left from an earlier view
            // is destroyed before callMic replaces it.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            // Hold-to-talk: pressing starts listening and releasing stops it, while the recognized
            // text arrives later through the listener set in callMic.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Permission is checked on every touch; when it is missing, the settings
                    // dialog is shown once until one of its buttons clears the guard flag.
                    if (isPermissionGrantedVoice()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Clearing the field first means the next recognition result
                                // replaces the old number rather than being added to it.
                                enterOrderNumber.setText("");
                                mRecognitionProgressView.setVisibility(View.VISIBLE);
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // Each press destroys and rebuilds the recognizer so the
                                    // progress view is re-bound to a fresh instance before
                                    // startListening.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                mRecognitionProgressView.setVisibility(View.GONE);
                                if (flagStartSpeech) {
                                    // stopListening ends audio capture; the final text still
                                    // arrives afterwards through onResults.
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // Stopping and then playing resets the progress view to its idle
                                // animation.
                                mRecognitionProgressView.stop();
                                mRecognitionProgressView.play();
                                // The touched view here is btnMic, so this clears the blinking
                                // started on the down event.
                                setAnimationVoice(view, false);
                                break;
                        }
                    } else if (!isPermissionGrantAlertVisibleVoice) {
                        grantPermissionAlertDialogVoice();
                    }
                    // Not consuming the touch lets the view's normal handling run as well, so the
                    // click listener set in setUpUI still fires on release.
                    return false;
                }
            });
            // The presenter is created after the views are bound, so its callbacks can update
            // them.
            initializePresenter();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    /**
     * Wires a PODPresenterImpl with its service and scheduler, then attaches this fragment as the
     * view so lookup results come back through the PODView callbacks.
     */
    @Override
    public void initializePresenter() {
        PODServiceImpl podService = new PODServiceImpl(new NZSService());
        presenter = new PODPresenterImpl(getLifecycleActivity(), podService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {

        // The runtime request is made only while the fragment is visible and at least one of
        // camera or vibrate is not granted.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }
        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        // Hold-to-scan: the camera opens on the down event and is released on up or cancel, so
        // frames are decoded only while the finger stays on the button.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
                            // The view passed in is enableQR, which is the one whose blinking was
                            // started on the down event.
                            setAnimation(view, false);
                            break;
                    }
                } else if (!isPermissionGrantAlertVisible) {
                    grantPermissionAlertDialog();
                }
                // Consuming every event makes sure the matching up or cancel event reaches this
                // listener, so the camera is released.
                return true;
            }
        });

        // Runs on release because the touch listener above returns false, and it only sets an
        // application-wide flag.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });

        // The length filter also applies to setText, so a 12-character speech result such as
        // "ABC123456789" is cut to "ABC1234567".
        enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Go action submits; toggleSoftInput hides the keyboard when it is
                // showing, and any other action returns false so its default handling still runs.
                if (i == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    performActionDone();
                    return true;
                }
                return false;
            }
        });
        // The five colours alternate theme and orange, one per bar, and line up with the five bar
        // heights set below.
        int[] colors = {
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour)
        };

        mRecognitionProgressView.setColors(colors);
        int[] heights = {60, 76, 58, 80, 55};
        mRecognitionProgressView.setBarMaxHeightsInDp(heights);
        mRecognitionProgressView.setCircleRadiusInDp(4);
        mRecognitionProgressView.setSpacingInDp(4);
        mRecognitionProgressView.setIdleStateAmplitudeInDp(2);
        mRecognitionProgressView.setRotationRadiusInDp(10);
        mRecognitionProgressView.play();
    }

    /**
     * The flag stops repeated touches from stacking dialogs. The dialog cannot be cancelled, so
     * one of its two buttons clears the flag, or onPause, which dismisses it.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        // setup the alert builder
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });

        aDialog = builder.create();
        aDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds an alpha blink from fully opaque to invisible over 500 ms, reversing forever, so one
     * full blink takes 1000 ms. Starting always targets enableQR, while stopping clears the view
     * passed in, which must then be non-null.
     */
    private void setAnimation(View view, boolean isStartAnim) {
        Animation startAnimation = new AlphaAnimation(1.0f, 0.0f);
        startAnimation.setDuration(500);
        startAnimation.setInterpolator(new LinearInterpolator());
        startAnimation.setRepeatCount(Animation.INFINITE);
        startAnimation.setRepeatMode(Animation.REVERSE);
        if (isStartAnim) {
            enableQR.startAnimation(startAnimation);
        } else {
            view.clearAnimation();
        }
    }

    @Override
    protected void setUpToolBar() {
        // Adds a custom back bar with its search view hidden; the back arrow pops the parent
        // fragment manager's back stack.
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView mTitle = view.findViewById(R.id.title_text_back);

        mToolBar.addView(view);
        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        mTitle.setText(R.string.title_scan_order_no);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
        // After addView, the inflated view's parent is mToolBar; zeroing its padding and content
        // insets lets the custom view span the full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Registers again for Honeywell events on each resume, before super.onResume runs.
     */
    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on pause so it is not held in the background, and both dialogs
        // are dismissed so none outlives the visible screen.
        releaseCamera();
        if (aDialog != null) {
            aDialog.dismiss();
        }
        // Dismissing aDialog skips its button handlers, so the guard flag is cleared here to allow
        // the dialog to be shown again later.
        isPermissionGrantAlertVisible = false;
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
     * Unlocks nothing: it locks the drawer again, frees the recognizer, and releases the tone
     * generator's native resources, nulling it so a later beep would create a new one.
     */
    @Override
    public void onDestroy() {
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

    public static String getTAG() {
        return "VoiceToTextAndScanOrderNoFragment";
    }

    /**
     * Parses the JSON kept under USER_INFO; Gson returns null for a null string, so a missing
     * entry gives a null LoginResponse.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        String user_response = preferences.getString("USER_INFO", null);
        Gson gson = new Gson();
        return gson.fromJson(user_response, LoginResponse.class);
    }

    /**
     * Same as above for CONTRACTOR_INFO, but it opens the preferences file again instead of using
     * the field.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        String jsonContractor = preferences.getString("CONTRACTOR_INFO", null);
        Gson gson = new Gson();
        return gson.fromJson(jsonContractor, ContractorResponse.class);
    }


    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view) {
        // The tag string holds the toggle state, so the layout must give btnFlash an initial tag
        // or getTag().equals fails. Going from unselected turns the torch on and shows the
        // flash-off icon.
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
     * Routes to openLight or offLight; both do nothing while no camera is open.
     */
    public void onFlashLight(boolean flash) {
        if (flash) {
            openLight();
        } else {
            offLight();
        }
    }


    /**
     * Locks portrait, opens the camera and attaches a preview that receives the frame and focus
     * callbacks. If the camera cannot be opened it returns quietly, with no scanner and no
     * preview.
     */
    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The focus handler is tied to the calling thread's looper and must exist before
        // autoFocusCB first fires, since that callback posts to it.
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // ZBar density 3 on both axes scans every third row and column, trading some accuracy for
        // speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) preview.addView(mPreview);
        // releaseCamera leaves this flag true, so after the first hold every new setup starts the
        // preview and its callback here; on the very first setup this method starts no preview
        // itself.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }


    /**
     * Releases the camera before clearing the static instance and the application's POD-screen
     * flag.
     */
    @Override
    public void onDestroyView() {
        releaseCamera();
        voiceToTextAndScanOrderNoFragment = null;
        BaseApplication.getBaseApplication().setLoadPODScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    private Handler autoFocusHandler;

    /**
     * If autoFocus throws, a retry is scheduled 1 s later, but only while previewing; after
     * releaseCamera, mCamera is null, the call throws, previewing is false and the loop stops.
     */
    public void safeAutoFocus() {
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // Might happen on some devices but no worries, just try to continue
            if (previewing) {
                scheduleAutoFocus();
            }
        }
    }

    /**
     * Each call creates a Handler on the current thread's looper and retries safeAutoFocus after
     * 1000 ms.
     */
    public void scheduleAutoFocus() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    /**
     * Reads, changes and writes back the camera parameters to switch the torch on; with no open
     * camera it does nothing.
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
     * Camera.open() opens the first back-facing camera and returns null when there is none, so a
     * null result has two causes: an exception or no back camera.
     */
    public static Camera getCameraInstance() {
        Camera camera;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            camera = null;
            Log.d("ERROR", e.toString());
        }
        return camera;
    }

    /**
     * Runs 1 s after each focus completes and refocuses only while previewing; together with
     * autoFocusCB it forms a repeating focus loop.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing) safeAutoFocus();
        }
    };

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        // Called for each preview frame. The first width × height bytes of a preview frame are its
        // luminance plane, which is what the "Y800" greyscale format reads; a 640x480 frame uses
        // its first 307200 bytes.
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found, so 0 means nothing was decoded in
                // this frame.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // Clearing the callback and stopping the preview right away ensures no further
                    // frames are decoded once a code is found.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    // Each decoded symbol is handled in turn; releaseCamera does nothing after the
                    // first pass, and each valid symbol sends its own lookup.
                    for (Symbol sym : syms) {

                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        if (mQRCode != null) {
                            // An EAN-13 value such as "0123456789012" loses its leading zero and
                            // becomes "123456789012" before the length check.
                            if (sym.getType() == Symbol.EAN13) {
                                if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                    mQRCode = mQRCode.substring(1);
                                }
                            }
                        }
                        releaseCamera();
                        // The length check in CommonUtils decides validity; a failure shows the
                        // raw symbol data so the user can see what was read.
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
                            if (customerNo != null && sequence != null) {
                                performOrderHeaderDetailByOrderNoRequest(customerNo, sequence, mQRCode);
                            } else {
                                showSnackBarError("Invalid Customer Details");
                            }
                        } else {
                            showSnackBarError("Invalid Order No" + sym.getData());
                        }
                    }
                }
            } catch (Exception e) {
                // A failure on one frame is only logged; if the preview was not stopped, later
                // frames are still scanned.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Ignores whether focusing succeeded and always queues doAutoFocus after 1000 ms on the
        // handler created in setUpQrScanner.
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };


    /**
     * Can be called with no camera open, as from onPause or a second touch release. The order
     * matters: previewing is cleared so focus retries stop, and the frame callback is removed
     * before release so no frame reaches a released camera.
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
                // Marks the next setUpQrScanner call to start the preview and callback itself.
                barcodeScanned = true;
            }
            isSetupQRScanCall = false;
        } catch (Exception e) {
            Log.e(TAG, "releaseCamera: " + e.toString());
        }
    }

    private ToneGenerator toneGen;

    /**
     * Scanner beep sound and Its vibration
     */
    private void scannerSoundAndVibration() {
        //to generate sound
        if (toneGen == null) {
            // Created lazily on the first beep and reused afterwards; onDestroy releases it.
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGen.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        //to generate vibration
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 250 ms on each successful camera decode.
        v.vibrate(250);
    }

    private void goToPreDispatchedOrderSummeryFragment() {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment baseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            baseContainerFragment.replaceChildFragment(new PreDispatchedOrderSummaryFragment().newInstance(), true, PreDispatchedOrderSummaryFragment.getTAG());
        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(new PreDispatchedOrderSummaryFragment().newInstance(), PreDispatchedOrderSummaryFragment.getTAG());
        }
    }

    /**
     * Focuses the field, then asks the input method to show the keyboard after a 200 ms delay.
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
     * Below Marshmallow, permissions are granted at install, so true is returned; otherwise both
     * CAMERA and VIBRATE must be granted, and a missing one returns false.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; //default
        } else {
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return (getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void addOrderItemsToSharedPreference(List<NotReceivedItem> notReceivedItems) {
        ArrayList<NotReceivedItem> notReceivedShared = new ArrayList<>();
        ArrayList<NotReceivedItem> receivedShared = new ArrayList<>();
        for (int itemPosition = 0; itemPosition < notReceivedItems.size(); itemPosition++) {
            if (notReceivedItems.get(itemPosition).getConfirmQuantity().equals("0.000")) {
                notReceivedShared.add(notReceivedItems.get(itemPosition));
            } else {
                receivedShared.add(notReceivedItems.get(itemPosition));
            }
        }
        PreDispatchedOrderProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), notReceivedShared);
        PreDispatchedOrderCountedProductsSharedPreference.getInstance().saveReceiptedProducts(getContext(), receivedShared);
    }

    @Override
    public void showStandardCustomerSearchResponse(CustomerSearchResponse response) {

    }

    @Override
    public void showSignatureResponse(SignatureResponse response) {

    }

    @Override
    public void showDeleteSignatureResponse(DeleteSignatureResponse response) {

    }

    @Override
    public void showSignatureListResponse(SignatureListResponse response) {

    }


    /**
     * Creates a new recognizer and a free-form recognition intent in the device locale's language
     * tag, such as "en-AU", and binds the progress view to it. The progress view forwards
     * recognition events to the listener below, and this must run after ButterKnife.bind.
     */
    private void callMic() {
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        mRecognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);

        mRecognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                // When there is more than one candidate, the first one (index 0) is used.
                // Anything that is not a letter or digit is removed, so "12 34-56" becomes
                // "123456". setText replaces what append added, so the field ends up holding only
                // the cleaned match.
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && matches.size() > 0) {
                    if (matches.size() == 1) {
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText((matches.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText((matches.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
                // The progress view is reset to idle after results, at end of speech and on error;
                // an error shows nothing to the user.
                mRecognitionProgressView.stop();
                mRecognitionProgressView.play();
            }

            @Override
            public void onEndOfSpeech() {
                mRecognitionProgressView.stop();
                mRecognitionProgressView.play();
            }

            @Override
            public void onError(int errorCode) {
                mRecognitionProgressView.stop();
                mRecognitionProgressView.play();
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }
        });
    }

    /**
     * Same blinking animation as setAnimation, but started on btnMic; stopping clears the view
     * passed in, which must then be non-null.
     */
    private void setAnimationVoice(View view, boolean isStartAnim) {
        Animation startAnimation = new AlphaAnimation(1.0f, 0.0f);
        startAnimation.setDuration(500);
        startAnimation.setInterpolator(new LinearInterpolator());
        startAnimation.setRepeatCount(Animation.INFINITE);
        startAnimation.setRepeatMode(Animation.REVERSE);
        if (isStartAnim) {
            btnMic.startAnimation(startAnimation);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Trims the field, so "  12345 " is checked as "12345". An empty value shows only the
     * empty-number message, because the second check skips it; otherwise the value must pass the
     * length check and needs customer details before a lookup is sent.
     */
    private void performActionDone() {
        String serialOrOrderNo = enterOrderNumber.getText().toString().trim();
        if (serialOrOrderNo.length() == 0) {
            showTopSnackBar(getResources().getString(R.string.order_number_empty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
        if (serialOrOrderNo != null && !serialOrOrderNo.isEmpty()) {
            if (CommonUtils.getInstance().isValidLengthOrderNo(serialOrOrderNo)) {
                if (customerNo != null && sequence != null) {
                    performOrderHeaderDetailByOrderNoRequest(customerNo, sequence, serialOrOrderNo);
                } else {
                    showSnackBarError("Invalid Customer Details");
                }
            } else {
                showSnackBarError(getResources().getString(R.string.order_number_invalid));
            }
        }
    }

    /**
     * Same flow as the camera dialog, but built with the androidx builder and kept in a local
     * variable, so onPause cannot dismiss it.
     */
    private void grantPermissionAlertDialogVoice() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
        // setup the alert builder
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
                isPermissionGrantAlertVisibleVoice = false;
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Below Marshmallow, true is returned; otherwise only RECORD_AUDIO is checked.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @OnClick(R.id.imgBtnrecloseReset_id)
    public void onClickReset(View view) {
        enterOrderNumber.setText("");
    }

    /**
     * The submit button runs the same path as the Go key on the keyboard.
     */
    @OnClick(R.id.btn_submit_order_no)
    public void onClickDone(View view) {
        performActionDone();
    }

    /**
     * When a breadcrumb parent fragment is recorded, its parent must be a BaseContainerFragment,
     * which swaps in the detail screen; otherwise MainActivity adds it directly.
     */
    private void goToProductListFragment(Order order) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment baseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            baseContainerFragment.replaceChildFragment(PODOrderDetailFragment.newInstance(0, order), true, PODOrderDetailFragment.getTAG());

        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(new PODOrderDetailFragment().newInstance(0, order), PODOrderDetailFragment.getTAG());
        }
    }

    /**
     * Same routing as goToProductListFragment, but opens the fully dispatched detail screen.
     */
    private void goToFullyDispatchProductListFragment(Order order) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment baseContainerFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            baseContainerFragment.replaceChildFragment(new PODOrderDetailFullyDispatchFragment().newInstance(0, order), true, PODOrderDetailFullyDispatchFragment.getTAG());

        } else {
            ((MainActivity) getLifecycleActivity()).addFragment(new PODOrderDetailFullyDispatchFragment().newInstance(0, order), PODOrderDetailFullyDispatchFragment.getTAG());
        }
    }

    /**
     * mOrderNumber is stored before the request so the response handler can use it. With no
     * network it is cleared again and no request is made; the loading view shown here is hidden
     * first thing in the response handler.
     */
    private void performOrderHeaderDetailByOrderNoRequest(String customerNo, String sequence, String orderNo) {
        mOrderNumber = orderNo;
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PODPresenter) presenter).getOrderHeaderDetailByOrderNo(customerNo, sequence, orderNo);
        } else {
            mOrderNumber = null;
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showOrderHeaderDetailByOrderNoResponse(OrderResponse response) {
        // Loading is hidden before the visibility check, so it also goes away when the screen is
        // no longer shown; in that case the response is ignored and mOrderNumber is left set.
        setLoading(false, null);
        if(isAdded() && isVisible()){
            if (response.isSuccess()) {
                if (response.getData() != null && response.getData().size() > 0) {
                    // Only the first returned order is used, and its number is overwritten with
                    // the one that was requested.
                    Order order = response.getData().get(0);
                    order.setOrderNumber(mOrderNumber);
                    // The application flag is set before navigating, so a second response, such as
                    // from two symbols in one frame, does not open another detail screen while the
                    // flag stays true.
                    if (!BaseApplication.getBaseApplication().isLoadFromPODScanScreen()) {
                        BaseApplication.getBaseApplication().setLoadFromPODScanScreen(true);
                        // The outstanding total is rounded, so "0.4" becomes 0 and opens the fully
                        // dispatched screen, while "0.5" becomes 1 and opens the partial list.
                        if ((order.getTotalOutstanding() != null) && (Math.round(Double.parseDouble(order.getTotalOutstanding()))>0)) {
                            goToProductListFragment(order);
                        } else {
                            goToFullyDispatchProductListFragment(order);
                        }
                    }
                } else {
                    showAlertDialog(false, "Error", getString(R.string.error_msg_not_orders_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // An expired token hands off to the application to clear data and returns early,
                // skipping the reset of mOrderNumber below.
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                    return;
                }
                // An API error with model state shows its first info message; any other failure
                // shows the response's own message.
                if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
            mOrderNumber = null;
        }
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
       // Visibility is checked when the event arrives, and the work is posted to the main looper
       // because it touches views and fragment transactions.
       if(isAdded() && isVisible()){
           new Handler(Looper.getMainLooper()).post(new Runnable() {
               @Override
               public void run() {
                   barcodeScanned = true;
                   mQRCode = CommonUtils.formatString(event.getBarcodeData());
                   // If either detail screen is open, it is popped and the application flag is
                   // cleared, so a new scan replaces the current order instead of being ignored.
                   if(PODOrderDetailFragment.podOrderDetailFragment != null ||
                           PODOrderDetailFullyDispatchFragment.podOrderDetailFullyDispatchFragment != null){
                       if(PODOrderDetailFragment.podOrderDetailFragment != null)
                           PODOrderDetailFragment.podOrderDetailFragment.getParentFragmentManager().popBackStack();
                       if(PODOrderDetailFullyDispatchFragment.podOrderDetailFullyDispatchFragment != null)
                           PODOrderDetailFullyDispatchFragment.podOrderDetailFullyDispatchFragment.getParentFragmentManager().popBackStack();
                       BaseApplication.getBaseApplication().setLoadFromPODScanScreen(false);
                   }
                   if(!BaseApplication.getBaseApplication().isLoadFromPODScanScreen()){
                       // "]E0" is the AIM symbology identifier for EAN-13, so this strips a
                       // leading zero the same way the camera path does, before the length check.
                       if (mQRCode != null && event.getAimId().equals("]E0")) {
                           if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                               mQRCode = mQRCode.substring(1);
                           }
                       }
                       // This uses the same length and customer-detail checks as the camera and
                       // typed paths before the lookup is sent.
                       if (mQRCode != null && CommonUtils.getInstance().isValidLengthOrderNo(mQRCode)) {
                           if (customerNo != null && sequence != null) {
                               performOrderHeaderDetailByOrderNoRequest(customerNo, sequence, mQRCode);
                           } else {
                               showSnackBarError("Invalid Customer Details");
                           }
                       } else {
                           showSnackBarError("Invalid Order No" + event.getBarcodeData());
                       }
                   }
               }
           });
       }
    }
}
