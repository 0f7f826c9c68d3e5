/*
 * Collects purchase-order numbers from four sources (typed text, push-to-talk speech, the camera
 * decoded with ZBar, and a Honeywell hardware scanner) and sends them to the presenter to fetch
 * receipt details. Every source ends in addPONumberToTheList, which validates and de-duplicates a
 * code, appends it to poArray, and refreshes the count label and the RecyclerView adapter. The
 * camera is open only while the enableQR button is held: a press calls setUpQrScanner, a release
 * calls releaseCamera, previewCb decodes frames, and autoFocusCB with doAutoFocus re-focuses about
 * once a second while previewing is true. Done copies the adapter's list into poArray and calls
 * performGetReceiptDetailsRequest; the presenter answers through showReceiptDetailsResponse, which
 * passes the result to POReceiptDetailsFragment through its static instance and pops back. The
 * static addPOReceiptNoFragment and the callDone flag are shared with other screens and lifecycle
 * methods.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.PoNumber;
import com.galrivex.nzs.dto.PoNumbers;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PORPresenter;
import com.galrivex.nzs.mvp.presenters.PORPresenterImpl;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.POReceiptNumbersRecycleItemAdapter;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.ListenerEditText;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.parceler.Parcels;

/**
 * Implements PORView so the presenter can deliver results; of those callbacks only
 * showReceiptDetailsResponse does any work here. It also implements HoneywellScannerInterface, so
 * once registered with MainActivity through registerReceiver(this) it receives hardware scans in
 * onBarcodeEvent.
 */
public class AddPOReceiptNoFragment extends BaseFragment implements PORView, MainActivity.HoneywellScannerInterface {

    /**
     * Static handle to the live instance. It is set in onCreateView and reset to null in
     * onDestroyView, so any reader sees null once this fragment's view has been destroyed.
     */
    public static AddPOReceiptNoFragment addPOReceiptNoFragment = null;
    /**
     * Uses the runtime class name for log tags only; getTAG returns a different fixed string for
     * tracking and fragment tags.
     */
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.enter_order_number)
    ListenerEditText enterOrderNumber;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lbl_scan_count)
    TextView lblScannedCount;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;

    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    /**
     * Recreated by callMic on each mic press; the previous instance has to be destroyed first, and
     * onDestroy destroys the last one.
     */
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;

    /**
     * Request code for the runtime camera and vibrate permission request;
     * onRequestPermissionsResult matches on it.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request code passed when opening the app settings screen for the camera; onActivityResult is
     * empty, so the result is not acted on.
     */
    private final int CAMERA_PERMISSION_GRANTED = 102;
    private POReceiptNumbersRecycleItemAdapter mPOReceiptNumbersRecycleItemAdapter = null;
    /**
     * Request code for the settings screen opened from the microphone permission dialog; like the
     * camera one, its result is not acted on.
     */
    private final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    private final int AUDIO_RECORD_REQUEST_CODE = 109;
    @BindView(R.id.scan_count)
    TextView scannedCount;
    private Camera mCamera;
    private CameraPreview mPreview;
    private ImageScanner scanner;
    private AlertDialog aDialog;
    /**
     * Gates the autofocus loop: doAutoFocus only refocuses while this is true. It is cleared when
     * a frame decodes or the camera is released, and set again when setUpQrScanner restarts the
     * preview.
     */
    private boolean previewing = true;

    /**
     * Set when a camera session starts in setUpQrScanner and cleared on every releaseCamera call.
     */
    private boolean isSetupQRScanCall = false;
    /**
     * Holds the last scanned value from either the camera or the Honeywell path, after
     * CommonUtils.formatString and the optional leading-zero trim.
     */
    private String mQRCode = null;
    private String mPOCode;
    /**
     * Stops the camera permission dialog from stacking on repeated touches; both dialog buttons
     * clear it and onPause clears it too.
     */
    private boolean isPermissionGrantAlertVisible = false;
    /**
     * The same guard for the microphone permission dialog; only that dialog's two buttons clear
     * it.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    /**
     * The accepted PO numbers in entry order. scanAnotherPoNumber replaces it with the caller's
     * list object, so later additions go into that same list.
     */
    private ArrayList<PoNumber> poArray = new ArrayList<PoNumber>();

    /**
     * True from the mic press until its release, so repeated ACTION_DOWN events do not restart the
     * recognizer in the middle of a session.
     */
    private boolean flagStartSpeech = false;
    /**
     * Numbers passed in through newInstance(PoNumbers); setUpUI preloads them into the list when
     * present and non-empty.
     */
    private PoNumbers mPoNumbers;
    /**
     * Set after a camera decode and on every release. setUpQrScanner reads it to decide whether it
     * must restart the preview and autofocus itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Set when Done sends the request and reset when there is no network or the response fails.
     * onDestroy uses it to decide whether the details screen should be refreshed with the current
     * list.
     */
    private boolean callDone;
    private static String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    private SharedPreferences preferences;

    /**
     * One request object reused for every send; performGetReceiptDetailsRequest overwrites its
     * fields each time, and the same object is handed to the details fragment.
     */
    private PoGetReciepDetailsRequest poGetReciepDetailsRequest = new PoGetReciepDetailsRequest();

    public static AddPOReceiptNoFragment newInstance() {
        return new AddPOReceiptNoFragment();
    }

    public static AddPOReceiptNoFragment newInstance(PoNumbers poNumbers) {
        Bundle bundle = new Bundle();
        // Wraps the numbers with Parceler under BUNDLE_EXTRA; onCreate unwraps them from the
        // arguments with the same key.
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(poNumbers));
        AddPOReceiptNoFragment fragment = new AddPOReceiptNoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fixed name used for the activity tracker in onCreate and when tagging this screen,
     * independent of the TAG field.
     */
    public static String getTAG() {
        return "GetPOReceiptNoFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Preferences are named after the package. performGetReceiptDetailsRequest reads USER_CODE
        // from them and falls back to an empty string.
        preferences = getLifecycleActivity().getSharedPreferences(
                getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        if (getArguments() != null) {
            mPoNumbers = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }
    }

    private Handler autoFocusHandler;


    /**
     * Runs for each camera preview frame while the callback is set. Only the first frame that
     * yields symbols does any work, because a hit stops the preview and removes this callback.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {

            try {
                // Re-applies portrait lock on every frame so the frame size read below matches the
                // orientation the scanner session was set up in.
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                // Wraps the raw frame as a Y800 image, which ZBar reads as one byte of luminance
                // per pixel for the first width times height bytes.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // ZBar returns the number of symbols found; zero leaves everything as it is and
                // the next frame is tried.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // Stops the preview on the first hit so the same code is not decoded again
                    // from following frames; clearing previewing also ends the autofocus loop.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }


                    SymbolSet syms = scanner.getResults();
                    // Plays one tone and vibration per decoded frame, not one per symbol.
                    scannerSoundAndVibration();
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        // For symbols of type 13 whose text starts with '0' and is longer than one
                        // character, the first character is dropped; for example "0123456" becomes
                        // "123456".
                        if (mQRCode != null && ((sym.getType() == 13) && mQRCode.charAt(0) == '0') && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }
                        // Releases the camera inside the loop. After the first symbol mCamera is
                        // already null, so later iterations only reset the flags.
                        releaseCamera();
                        // A valid code is added and echoed in a snack bar; otherwise the raw
                        // symbol data is shown in the error message.
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthPONo(mQRCode)) {
                            addPONumberToTheList(mQRCode);
                            showSnackBar(mQRCode);
                        } else {
                            showSnackBarError("Invalid PO No" + sym.getData());
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while decoding is logged and the frame is dropped; scanning goes on
                // with the next frame unless the preview was already stopped.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }


        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Ignores the success flag and always schedules doAutoFocus 1000 ms later on
        // autoFocusHandler. This builds a repeating focus cycle that only ends when doAutoFocus
        // sees previewing false. autoFocusHandler is created in setUpQrScanner, so a camera
        // session must be set up before the first focus completes.
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // The whole setup sits in one try block, so a failure partway is only logged and the
            // method may return a partly set up view or null.
            view = inflater.inflate(R.layout.fragment_get_po_receipt_no, container, false);

            Log.d(TAG, "onCreateView");
            // Binds the @BindView fields and the @OnClick methods to this layout; every later
            // reference to those views relies on this having run.
            ButterKnife.bind(this, view);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

            // Published here and not in onCreate, so other screens only see this fragment once its
            // views are bound.
            addPOReceiptNoFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);


            LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (mLoginResponse != null) {
                mLoginResponse.getDeliverySequence();
                mLoginResponse.getCustomerNumber();
                mLoginResponse.getEmail();
            }
            // Destroys a recognizer left from an earlier view before callMic builds a new one
            // bound to this view's progress widget.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            // The flash button stays hidden until a camera session starts from the enableQR press.
            btnFlash.setVisibility(View.GONE);

            // Push-to-talk. A press clears the field, shows the visualizer, recreates the
            // recognizer and starts listening. A release or cancel stops listening and resets the
            // visualizer. Returning false lets the view's own touch handling run, so the click
            // listener set in setUpUI still fires.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isPermissionGrantedVoice()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                enterOrderNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // A new recognizer is built for every press; the old one is
                                    // destroyed first so it gives up the recognition service
                                    // before the new one starts.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                            }
                            break;

                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP: {
                                recognitionProgressView.setVisibility(View.GONE);
                                // Stops listening only if this press actually started a session.
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // stop followed by play returns the visualizer from its listening
                                // state to the idle animation.
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                setAnimationVoice(v, false);
                            }
                            break;
                        }

                    } else {
                        // Without RECORD_AUDIO permission, a press opens the settings dialog once;
                        // the visible flag keeps further touches from opening more dialogs.
                        if (!isPermissionGrantAlertVisibleVoice) {
                            grantPermissionAlertDialogVoice();
                        }
                    }
                    return false;
                }
            });

            // Creates the adapter. It must exist before setUpUI runs, because scanAnotherPoNumber
            // and addPONumberToTheList call updateData on it.
            initRecyclerView();


        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    public void initializePresenter() {
        // Builds the presenter from a PORServiceImpl around NZSService with an AppScheduler.
        // attachView is the link that lets the presenter call showReceiptDetailsResponse back on
        // this fragment.
        PORServiceImpl service = new PORServiceImpl(new NZSService());
        presenter = new PORPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }


    @Override
    protected void setUpUI() {

        // Preloads any numbers passed in the arguments, so returning to this screen shows the
        // earlier list and count.
        if ((mPoNumbers != null && (mPoNumbers.getPoNumbers() != null)) && (mPoNumbers.getPoNumbers().size() > 0)) {
            scanAnotherPoNumber(mPoNumbers.getPoNumbers());
        }

        // Asks for camera and vibrate permission at setup only when the fragment is visible and
        // one of them is missing; a grant opens the scanner through onRequestPermissionsResult.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }

        // Hold-to-scan. The camera is open only between ACTION_DOWN and ACTION_UP or
        // ACTION_CANCEL. Returning true claims the whole gesture, which keeps the later up or
        // cancel event coming to this listener so the camera is released.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            setUpQrScanner();
                            btnFlash.setVisibility(View.VISIBLE);
                            setAnimation(null, true);
                        }
                        break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            releaseCamera();
                            btnFlash.setVisibility(View.GONE);
                            setAnimation(v, false);
                        }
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
        // Only sets the speech-to-text flag on the application object; the recording itself is
        // driven by the touch listener set in onCreateView.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });
        // Replaces the field's filters with a 7-character limit. The AllCaps filter is appended
        // further down, so both filters apply.
        enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action toggles the soft keyboard and submits the trimmed text;
                // addPONumberToTheList validates it and reports an invalid or duplicate number.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String pCode = enterOrderNumber.getText().toString().trim();
                    addPONumberToTheList(pCode);
                    return true;
                }
                return false;
            }
        });
        // Back while the keyboard is up submits any non-empty text through scanPONumber and then
        // makes the field unfocusable. Returning false lets the back key still close the keyboard.
        enterOrderNumber.setKeyImeChangeListener(new ListenerEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                System.out.println("onKeyPreIme " + event);
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    scanPONumber();
                    enterOrderNumber.setFocusable(false);
                }
                return false;
            }
        });
        enterOrderNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus comes back only when the field is touched, undoing the setFocusable(false)
                // applied after submitting.
                enterOrderNumber.setFocusableInTouchMode(true);
                return false;
            }
        });
        // Appends AllCaps to the filters already present, which keeps the 7-character limit; for
        // example typed "ab12c" shows as "AB12C".
        InputFilter[] eFilters = enterOrderNumber.getFilters();
        if (eFilters != null) {
            InputFilter[] newFilters = new InputFilter[eFilters.length + 1];
            System.arraycopy(eFilters, 0, newFilters, 0, eFilters.length);
            newFilters[eFilters.length] = new InputFilter.AllCaps();
            enterOrderNumber.setFilters(newFilters);
        } else {
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        }
        // Five colours, alternating theme and orange, one per visualizer bar, matching the five
        // bar heights set below.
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

        // Shows the zero-count label when nothing was preloaded; with preloaded numbers,
        // scanAnotherPoNumber has already set the count text.
        if (poArray.size() == 0) {
            lblScannedCount.setText(R.string.zero_po_scanned);
        }
    }


    /**
     * Submits the typed text only when it is non-empty, so empty input here gives no error
     * message, unlike the keyboard Done path.
     */
    public void scanPONumber() {

        String pCode = enterOrderNumber.getText().toString().trim();

        if (!pCode.isEmpty()) {
            addPONumberToTheList(pCode);
            enterOrderNumber.setFocusable(false);
        }

    }

    /**
     * Takes the caller's list as poArray (the reference itself, not a copy), then clears the
     * adapter and reloads it with the same updateData(null, 1) then updateData(list, 0) pair used
     * when adding a number.
     */
    public void scanAnotherPoNumber(ArrayList<PoNumber> ponumberlst) {

        poArray = ponumberlst;
        mPOReceiptNumbersRecycleItemAdapter.updateData(null, 1);
        mPOReceiptNumbersRecycleItemAdapter.updateData(poArray, 0);
        lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));

    }


    /**
     * Vertical list with auto-measure, no fixed size and nested scrolling off, so it takes the
     * height of its content instead of scrolling on its own.
     */
    protected void initRecyclerView() {

        LinearLayoutManager llm = new LinearLayoutManager(getLifecycleActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        llm.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerView.setNestedScrollingEnabled(false);

        // Starts with an empty list. onClickDone reads the numbers to send from the adapter's
        // list, not from poArray.
        mPOReceiptNumbersRecycleItemAdapter = new POReceiptNumbersRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>(), true);
        mRecyclerView.setAdapter(mPOReceiptNumbersRecycleItemAdapter);
    }

    /**
     * To Grant Camera permission
     */
    private void grantPermissionAlertDialog() {
        // The dialog cannot be cancelled, so it closes only through a button, and both buttons
        // clear the visible flag.
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style
                .dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                // Opens this app's system settings page. Nothing acts on the result here;
                // permission is checked again on the next press of enableQR.
                startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                isPermissionGrantAlertVisible = false;
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });
        aDialog = builder.create();
        aDialog.show();
    }

    /**
     * Linear scan of poArray comparing codes with exact, case-sensitive equals; an empty list
     * returns true at once.
     */
    private boolean isNotExist(String pCode) {
        boolean isUnique = true;
        if (poArray.size() != 0) {
            for (PoNumber poList : poArray) {
                if ((poList.getPoNumber().equals(pCode))) {
                    isUnique = false;
                }
            }
        }

        return isUnique;
    }

    /**
     * Single entry point for all input sources. A code that fails the length check keeps the field
     * text and shows the invalid message. A valid code clears the field, then is either rejected
     * as taken or appended. For example, with [A1] in the list, adding "B2" sets the label to "2"
     * plus the scanned-count text and reloads the adapter.
     */
    private void addPONumberToTheList(String pCode) {
        if (CommonUtils.getInstance().isValidLengthPONo(pCode)) {
            enterOrderNumber.setText("");
            if (isNotExist(pCode)) {
                PoNumber poListModel = new PoNumber();
                poListModel.setPoNumber(pCode);

                poArray.add(poListModel);
                // Always true right after the add; the label and adapter are refreshed together so
                // they show the same count.
                if (poArray.size() > 0) {
                    lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
                    mPOReceiptNumbersRecycleItemAdapter.updateData(null, 1);
                    mPOReceiptNumbersRecycleItemAdapter.updateData(poArray, 0);
                }

            } else {
                showTopSnackBar(getResources().getString(R.string.po_number_taken), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else {
            showTopSnackBar(getResources().getString(R.string.po_number_invalid), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

    }

    /**
     * Removes by index only when the index is below the list size, then sets the label to the new
     * count, or to the zero text once the list is empty; for example deleting index 0 from a
     * one-item list shows the zero label.
     */
    public void deleteItemFromArray(int position) {
        if (poArray != null && poArray.size() > position) {
            poArray.remove(position);
            if (poArray.size() > 0) {
                lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
            } else {
                lblScannedCount.setText(R.string.zero_po_scanned);
            }
        }
    }

    /**
     * Asks whether another PO number should be scanned before requesting the receipt details
     */
    private void grantAnotherPoScanAlertDialog(final String pcode) {
        // Yes adds pcode and reopens the keyboard for the next entry; No adds pcode and sends the
        // request at once. Both add directly to poArray, bypassing addPONumberToTheList, and
        // neither touches the adapter.
        final PoNumber poListModel = new PoNumber();
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.alert_title_information));
        builder.setMessage(getResources().getString(R.string.scan_another_po_number));
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.alert_positive_label), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                poListModel.setPoNumber(pcode);
                poArray.add(poListModel);
                enterOrderNumber.setText("");
                if (poArray.size() > 0) {
                    lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
                }
                enterOrderNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(enterOrderNumber, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.alert_negative_label), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                poListModel.setPoNumber(pcode);
                poArray.add(poListModel);

                performGetReceiptDetailsRequest();


                if (poArray.size() > 0) {
                    lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the camera request code. The scanner opens only if the first result is
        // granted and both CAMERA and VIBRATE check as granted again.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                    setUpQrScanner();
                }
            }
        }
    }

    /**
     * Blinking animation
     */
    private void setAnimation(View view, boolean start) {
        // Fades alpha from 1 to 0 over 500 ms, reversing forever, so one blink cycle lasts about
        // one second. Starting blinks enableQR; stopping clears the animation on the view passed
        // in, so a stop call must pass a non-null view.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (start) {
            enableQR.startAnimation(anim);

        } else {
            view.clearAnimation();

        }
    }

    @Override
    protected void setUpToolBar() {

        // Inflates the custom bar into mToolBar. Its back icon pops the parent fragment manager's
        // back stack, leaving this screen without sending anything.
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View actionBarView = inflater.inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView mTitle = (TextView) actionBarView.findViewById(R.id.title_text_back);
        mToolBar.addView(actionBarView);
        actionBarView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        ImageView imgReceiptPOReceipt = (ImageView) actionBarView.findViewById(R.id.img_receipt_pre_receipt);

        // The receipt icon is hidden when the stored label equals the receipt string and shown
        // otherwise; a null label leaves the layout's default visibility.
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                imgReceiptPOReceipt.setVisibility(View.GONE);
            } else {
                imgReceiptPOReceipt.setVisibility(View.VISIBLE);
            }
        }

        mTitle.setText(R.string.title_scan_po_receipt_no);


        // After addView the bar's parent is the toolbar; clearing its padding and content insets
        // lets the custom bar span the full width.
        Toolbar parent = (Toolbar) actionBarView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }


    /**
     * Registers again for Honeywell scans on every resume, matching the registration done in
     * onCreateView.
     */
    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Releases the camera so it is not held while the screen is in the background, dismisses the
     * camera permission dialog and myAlertDialog, and turns the torch off.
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
    public void onDestroy() {
        // If the screen closes without a Done that reached the server, the details screen is asked
        // to refresh with whatever is currently in poArray.
        if (!callDone && POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
            POReceiptDetailsFragment.poReceiptDetailsFragment.callRefresh(false, poArray);

        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // Frees the recognizer and the tone generator; toneG is set to null so
        // scannerSoundAndVibration would create a new one if called again.
        if (mSpeechRecognizer != null) mSpeechRecognizer.destroy();
        if (toneG != null) {
            toneG.release();
            toneG = null;
        }
        super.onDestroy();
    }

    /**
     * Uses the button's tag string as on/off state: the unselected tag turns the torch on and sets
     * the off icon and selected tag, anything else turns it off. A tag must be set before the
     * first click, because getTag().equals is called on it.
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
     * Delegates to openLight or offLight; both do nothing when no camera is open.
     */
    public void onFlashLight(boolean isEnableOn) {
        if (isEnableOn) {
            openLight();

        } else {
            offLight();

        }
    }

    /**
     * Releases any earlier session, then creates autoFocusHandler on the calling thread before the
     * camera is opened. Returns quietly when the camera cannot be opened, so the button blinks but
     * nothing scans.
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

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // Sets ZBar's scan density to 3 on both axes, so only every third pixel row and column is
        // examined, trading accuracy for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        // CameraPreview receives both the frame and focus callbacks and is attached to the frame
        // layout when the layout is present.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);


        if (preview != null) {
            preview.addView(mPreview);
        }

        // When barcodeScanned is true, this method restarts the preview, re-attaches the frame
        // callback and starts the focus cycle itself; otherwise it does not start the preview.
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
        // Releases the camera and clears the static instance before the view goes, so nothing can
        // reach views that no longer exist.
        releaseCamera();
        addPOReceiptNoFragment = null;
        BaseApplication.getBaseApplication().setLoadPOReceiptGetPONumberScreen(false);
        super.onDestroyView();

        Log.d(TAG, "onDestroyView");
    }

    /**
     * Runs one focus only while previewing; once it is false this runnable stops rescheduling
     * itself through autoFocusCB.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Returns at once without a camera. A RuntimeException from autoFocus schedules a single retry
     * one second later, so retries continue once a second until focusing succeeds or the camera is
     * gone.
     */
    public void safeAutoFocus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // Might happen if another app is using the camera.
            // Try again later.
            scheduleAutoFocus(); // wait 1 sec and try again
        }
    }

    /**
     * Each call creates a new Handler on the current thread's looper and posts one delayed retry.
     * The runnable is not kept anywhere, so it is never cancelled; safeAutoFocus's null check ends
     * it after a release.
     */
    public void scheduleAutoFocus() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }


    /**
     * Torch control goes through the camera parameters, so it only works while a camera is open;
     * without one the call does nothing.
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
     * A safe way to get an instance of the Camera object.
     */
    public static Camera getCameraInstance() {
        // Camera.open() with no argument opens the first back-facing camera. Any failure is logged
        // and null is returned, which setUpQrScanner checks for.
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            Log.d("ERROR", e.toString());
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Order matters: the frame callback is removed first so no frame arrives after release, then
     * the surface callback and view are detached, and the camera is released and its fields
     * nulled. barcodeScanned is set so the next setUpQrScanner restarts the preview. Failures are
     * only logged.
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

    private ToneGenerator toneG;

    /**
     * The tone generator on the notification stream is created on first use and reused afterwards;
     * each call plays one pip and vibrates for 250 ms.
     */
    private void scannerSoundAndVibration() {
        if (toneG == null) {
            toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneG.startTone(ToneGenerator.TONE_CDMA_PIP);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }


    /**
     * Requests focus at once but shows the keyboard 200 ms later, giving the view time to take
     * focus before the input method is asked to attach.
     */
    public void showKeyboard(final EditText etText) {
        etText.requestFocus();
        etText.postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200);

    }



    /**
     * Below API 23 permissions are granted at install time, so true is returned; from API 23 both
     * CAMERA and VIBRATE must be granted.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Builds a new recognizer with the free-form model, the device locale, and 30000 ms silence
     * thresholds. It connects the visualizer to that recognizer and installs the result listener,
     * so callers must destroy any previous recognizer first.
     */
    private void callMic() {

        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault().toLanguageTag());
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 30000);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 30000);
        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                // Uses the first alternative with non-alphanumeric characters removed. setText
                // replaces the field, and the field's filters then apply; for example "ab 12-34"
                // becomes "ab1234" and is shown as "AB1234".
                ArrayList<String> resultSpeech = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (resultSpeech != null && resultSpeech.size() > 0) {
                    // With more than one recognition result the first (best) alternative is
                    // used.
                    if (resultSpeech.size() == 1) {
                        enterOrderNumber.append("" + resultSpeech.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(resultSpeech.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + resultSpeech.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(resultSpeech.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
                // Submits whatever text the field holds after the filters; with no result, that is
                // the text left after the press cleared the field.
                String pCode = enterOrderNumber.getText().toString().trim();
                addPONumberToTheList(pCode);
                recognitionProgressView.stop();
                recognitionProgressView.play();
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

            @Override
            public void onBufferReceived(byte[] buffer) {
            }
        });
    }

    /**
     * Same one-second blink as setAnimation but on the mic button; stopping clears the animation
     * on the view passed in.
     */
    private void setAnimationVoice(View view, boolean start) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (start) {
            btnMic.startAnimation(anim);

        } else {
            view.clearAnimation();

        }
    }

    /**
     * Microphone variant of the permission dialog, built with the AppCompat builder. Only its
     * buttons clear isPermissionGrantAlertVisibleVoice.
     */
    private void grantPermissionAlertDialogVoice() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style
                .dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface
                .OnClickListener() {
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
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });
        builder.create().show();
    }


    /**
     * Empty, so returning from either settings screen does nothing; permissions are checked again
     * on the next press.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Below API 23 this returns true; otherwise it checks RECORD_AUDIO at call time.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Clears only the input field; the collected list and count are unchanged.
     */
    @OnClick(R.id.btn_call_reset_func)
    public void onClickReset(View view) {
        enterOrderNumber.setText("");
    }

    /**
     * The adapter's list is the source of what gets sent, so removals made through the adapter are
     * included. It is copied into poArray, callDone is set, and the request goes out; an empty or
     * missing list shows the empty message instead.
     */
    @OnClick(R.id.btnDone)
    public void onClickDone(View view) {

        if (mPOReceiptNumbersRecycleItemAdapter != null && mPOReceiptNumbersRecycleItemAdapter.getList() != null && mPOReceiptNumbersRecycleItemAdapter.getList().size() > 0) {
            poArray.clear();
            poArray.addAll(mPOReceiptNumbersRecycleItemAdapter.getList());

            if (poArray != null && poArray.size() > 0) {
                callDone = true;
                performGetReceiptDetailsRequest();
            } else {
                showTopSnackBar(getResources().getString(R.string.po_number_empty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else {
            showTopSnackBar(getResources().getString(R.string.po_number_empty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

    }

    /**
     * With a breadcrumb parent, the details fragment built from the response and request replaces
     * this one in that parent's container; without one, MainActivity adds a details fragment
     * created without arguments.
     */
    private void goToPOReceiptDetailsFragment(PoRecieptDetailsResponse rResponse, PoGetReciepDetailsRequest poGetReciepDetailsRequest) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new POReceiptDetailsFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(POReceiptDetailsFragment.newInstance(rResponse, poGetReciepDetailsRequest),
                    true, POReceiptDetailsFragment.getTAG());
        } else {
            new POReceiptDetailsFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(POReceiptDetailsFragment.newInstance(), POReceiptDetailsFragment.getTAG());
        }
    }


    /**
     * Copies only the number of each entry into new PoNumber objects, then fills the shared
     * request with the stored login email and the saved user code. The stored login must be
     * non-null, because getEmail is called on it directly.
     */
    public void performGetReceiptDetailsRequest() {

        LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        PoNumbers poNos = new PoNumbers();
        ArrayList<PoNumber> sampleArrayList = new ArrayList<PoNumber>();
        for (PoNumber f : poArray) {
            PoNumber poNumber = new PoNumber();
            if (f.getPoNumber() != null)
                poNumber.setPoNumber(f.getPoNumber());
            sampleArrayList.add(poNumber);
        }
        poNos.setPoNumbers(sampleArrayList);
        poGetReciepDetailsRequest.setUserEmail(mLoginResponse.getEmail());
        poGetReciepDetailsRequest.setPoNumbers(poNos);
        poGetReciepDetailsRequest.setUserCode(preferences.getString("USER_CODE", ""));
        // When online, shows loading and calls the presenter, which answers in
        // showReceiptDetailsResponse. When offline, callDone is reset so onDestroy still refreshes
        // the details screen, and a warning dialog is shown.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).getReceiptDetails(poGetReciepDetailsRequest);
        } else {
            callDone = false;
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }

    }


    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse addUnitResponse) {

    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {

    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {
        // Loading is always turned off first; the response is then ignored if the fragment is no
        // longer added and visible.
        this.setLoading(false, null);
        if (isAdded() && isVisible()) {
            // Success with details passes them and the request to the details screen, pops back
            // and resets the list, field, adapter and label. Success without details shows
            // EMPTY_DATA and keeps the list.
            if (poRecieptDetailsResponse.isSuccess()) {
                if (poRecieptDetailsResponse.getPoDetails() != null && poRecieptDetailsResponse.getPoDetails().size() > 0) {
                    if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
                        POReceiptDetailsFragment.poReceiptDetailsFragment.updatePoDetailsList(poRecieptDetailsResponse, poGetReciepDetailsRequest);
                    }
                    getParentFragmentManager().popBackStack();
                    poArray.clear();
                    enterOrderNumber.setText("");
                    mPOReceiptNumbersRecycleItemAdapter.updateData(null, 1);
                    lblScannedCount.setText(R.string.zero_po_scanned);
                } else {
                    this.showTopSnackBar("EMPTY_DATA", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                // On failure callDone is reset and the screen pops back. An expired token clears
                // the session, an API error shows the first model-state message, and any other
                // failure shows the response message.
                callDone = false;
                getParentFragmentManager().popBackStack();
                if (poRecieptDetailsResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (poRecieptDetailsResponse.isAPIError() && poRecieptDetailsResponse.getModelState() != null) {
                    showTopSnackBar(poRecieptDetailsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(poRecieptDetailsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse lockUnlockResponse) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {

    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse res) {
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());
                    // Drop the leading zero of EAN-13 codes
                    if (mQRCode != null && (event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1)) {
                        // For example "0123456" with that AIM id becomes "123456"; a single "0" is
                        // kept because of the length check.
                        mQRCode = mQRCode.substring(1);
                    }
                    // A valid code is added and shown in a long toast; otherwise the raw barcode
                    // data is shown with the invalid message.
                    if (mQRCode != null && CommonUtils.getInstance().isValidLengthPONo(mQRCode)) {
                        addPONumberToTheList(mQRCode);
                        Toast.makeText(getLifecycleActivity(), mQRCode, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getLifecycleActivity(), "Invalid PO No" + event.getBarcodeData(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

}
