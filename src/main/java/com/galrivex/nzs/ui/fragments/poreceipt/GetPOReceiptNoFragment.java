/*
 * Collects purchase-order numbers from five sources: typed entry, press-to-talk speech, hardware
 * scanner events, a zbar scanner on legacy camera frames, and a CameraX analyzer using ML Kit.
 * Each of these sources ends in addPONumberToTheList, which checks the length, rejects duplicates
 * and updates poArray, the count label and the list adapter. Done sends the collected numbers
 * through the presenter, and showReceiptDetailsResponse opens the details screen when details come
 * back, then empties the list. UI setup first asks the server to unlock any PO items left in the
 * application's local store, then deletes them. Across view recreation the list is kept in the
 * "PO_PREFERENCE" preference, saved in onSaveInstanceState and consumed in onViewStateRestored.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.Manifest;
import android.app.Activity;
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
import android.os.Parcelable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.POReceiptItemDB;
import com.galrivex.nzs.dto.PoNumber;
import com.galrivex.nzs.dto.PoNumbers;
import com.galrivex.nzs.model.entities.request.LockUnlockRequest;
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

import java.lang.reflect.Type;
import java.text.MessageFormat;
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

/**
 * PORView is how the presenter hands back responses, through the show callbacks further down. The
 * scanner interface delivers hardware reads to onBarcodeEvent once onCreateView has called
 * registerReceiver(this).
 */
public class GetPOReceiptNoFragment extends BaseFragment implements PORView, MainActivity.HoneywellScannerInterface {

    /**
     * Set to the live instance in onCreateView and cleared in onDestroyView, so it is non-null
     * only while this fragment has a view.
     */
    public static GetPOReceiptNoFragment getPOReceiptNoFragment;
    final String TAG = getClass().getSimpleName();
    private Handler autoFocusHandler;
    private ImageScanner scanner;
    /**
     * True from a setUpQrScanner call until the next releaseCamera.
     */
    private boolean isSetupQRScanCall = false;
    /**
     * Last value decoded by the zbar or hardware path, after formatString and the optional
     * leading-zero trim.
     */
    private String mQRCode = null;
    /**
     * Used both by requestPermissions in setUpUI and by initializeCamera.
     * onRequestPermissionsResult matches only this code.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request code used when opening the app settings page from the camera dialog.
     * onActivityResult ignores every result.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    /**
     * Request code used when opening the app settings page from the microphone dialog.
     */
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    /**
     * True while the microphone-permission dialog is open, so repeated touches on the mic do not
     * stack dialogs.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.enter_order_number)
    ListenerEditText enterOrderNumber;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scan_count)
    TextView scannedCount;
    @BindView(R.id.lbl_scan_count)
    TextView lblScannedCount;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    /**
     * Keeps the camera-permission dialog so that onPause can dismiss it.
     */
    private AlertDialog aDialog;
    View rootView;
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;
    /**
     * True while a press-to-talk session is listening. It stops a second ACTION_DOWN from
     * restarting recognition, and it makes stopListening run once, whether ACTION_UP or
     * onEndOfSpeech arrives first.
     */
    private boolean flagStartSpeech = false;
    /**
     * Set by a zbar decode, by releaseCamera and by hardware reads. When setUpQrScanner finds it
     * true, it clears it and restarts the preview and autofocus explicitly.
     */
    private boolean barcodeScanned = false;
    private CameraPreview mPreview;
    /**
     * Gates the autofocus loop: doAutoFocus refocuses only while this is true. A decode and
     * releaseCamera both set it false.
     */
    private boolean previewing = true;
    private boolean isPermissionGrantAlertVisible = false;
    /**
     * The one list of collected PO numbers, and the source of the count label and the request
     * body. scanAnotherPoNumber and onViewStateRestored replace it wholesale instead of adding to
     * it.
     */
    private ArrayList<PoNumber> poArray = new ArrayList<>();
    /**
     * Reused across requests and passed to the details screen with the response.
     */
    private PoGetReciepDetailsRequest poGetReciepDetailsRequest = new PoGetReciepDetailsRequest();
    private Camera mCamera;
    private ListenerEditText listenerEditText = null;
    /**
     * Layout-manager scroll state captured in onPause.
     */
    Parcelable state;
    private SharedPreferences preferences;
    /**
     * On every refresh it is called with (null, 1) and then with (list, 0).
     */
    private POReceiptNumbersRecycleItemAdapter mPOReceiptNumbersRecycleItemAdapter = null;
    private ExecutorService mCameraExecutor;
    private PreviewView mPreviewView;
    private ImageAnalyzer mImageAnalyzer;
    /**
     * Provider lookup from ProcessCameraProvider.getInstance. It is replaced on each
     * initializeCamera and read again by closeCamera.
     */
    private ListenableFuture mCameraProviderFuture;
    private String mPOCode;

    public static GetPOReceiptNoFragment newInstance() {
        return new GetPOReceiptNoFragment();
    }

    /**
     * Reports this screen to the activity's tracker when an activity instance exists. It opens the
     * preferences file named after the package, which is later read for "USER_CODE".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }

        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The order matters: views are bound before anything touches them, the fragment registers for
     * hardware reads, the analyzer is created, the drawer is unlocked, and the recognizer is built
     * before the mic listener can use it. Any exception is only logged, and the inflated layout,
     * possibly null, is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragLayout = null;
        try {
            fragLayout = inflater.inflate(R.layout.fragment_get_po_receipt_no, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, fragLayout);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            getPOReceiptNoFragment = this;
            mPreviewView = fragLayout.findViewById(R.id.cameraxPreview);
            mImageAnalyzer = new ImageAnalyzer(getChildFragmentManager());
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                String deliverySequence = loginResponse.getDeliverySequence();
                String customerNumber = loginResponse.getCustomerNumber();
                String userName = loginResponse.getEmail();
            }

            // The fragment can outlive its view, so a recognizer from an earlier view may still
            // exist. It is destroyed before callMic creates one for this view.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            btnFlash.setVisibility(View.GONE);


            // Press to talk: listening starts on ACTION_DOWN and stops on ACTION_UP or
            // ACTION_CANCEL. Returning false lets the click listener set in setUpUI still fire.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isPermissionGrantedVoice()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                hideSoftKeyboard();
                                // The field is cleared before listening, because onResults
                                // replaces its text with the recognised value.
                                enterOrderNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                // Each fresh press destroys the recognizer and rebuilds it with
                                // callMic before startListening, so every session starts with a
                                // new recognizer and a new listener on the progress view.
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                recognitionProgressView.setVisibility(View.GONE);
                                // stopListening runs only if the session is still active.
                                // onEndOfSpeech may already have stopped it and cleared the flag.
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // Calling stop and then play returns the progress view to its idle
                                // animation.
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                setAnimationVoice(v, false);
                                break;

                        }
                    } else {
                        // Without RECORD_AUDIO, the settings dialog opens at most once at a time.
                        if (!isPermissionGrantAlertVisibleVoice) {
                            grantPermissionAlertDialogVoice();
                        }
                    }
                    return false;
                }
            });
            initRecyclerView();

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        return fragLayout;
    }

    /**
     * Returns early when nothing has focus, because there is then no window token to hide the
     * keyboard from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void initializePresenter() {
        // Builds the service, then the presenter on the app scheduler. attachView(this) routes
        // responses back to the show callbacks, and the request methods later cast presenter to
        // PORPresenter.
        PORServiceImpl porService = new PORServiceImpl(new NZSService());
        presenter = new PORPresenterImpl(getLifecycleActivity(), porService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Runs before any listener is wired, so leftovers from an earlier session are unlocked and
        // cleared each time the UI is set up.
        deleteAndUnlockPONumbers();
        // The permission prompt appears only while the fragment is visible. A grant is answered in
        // onRequestPermissionsResult, which starts the zbar scanner.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA,
                    android.Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);

        }

        // With permission, ACTION_DOWN starts the CameraX scanner. Without it, the settings dialog
        // is shown. Returning true consumes every event on this view.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (isPermissionGranted()) {
                    if (e.getAction() == MotionEvent.ACTION_DOWN) {
                        initializeCamera();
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
                // Only sets an application-wide flag. Listening itself is driven by the touch
                // listener from onCreateView.
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });


        // Limits entry to 7 characters. The filter-array copy below keeps this limit while adding
        // AllCaps.
        enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});

        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The "done" action on the soft keyboard adds the typed PO number
                if ((actionId == EditorInfo.IME_ACTION_DONE)) {
                    // toggleSoftInput flips the keyboard's state. With the keyboard up after
                    // typing, this hides it.
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String sPODetails = enterOrderNumber.getText().toString().trim();
                    addPONumberToTheList(sPODetails);
                    return true;
                }
                return false;
            }
        });


        // On back while the keyboard is up, any typed number is added and the field stops taking
        // focus. Returning false lets back still close the keyboard.
        enterOrderNumber.setKeyImeChangeListener(new ListenerEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                System.out.println("onKeyPreIme " + event);

                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                    scanPONumber();
                    enterOrderNumber.setFocusable(false);
                }
                return false;
            }
        });

        // Touching the field makes it focusable again, which undoes setFocusable(false) from
        // scanPONumber and the back key. Returning false keeps the normal touch handling.
        enterOrderNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // clicked on field
                enterOrderNumber.setFocusableInTouchMode(true);
                return false;
            }
        });

        // setFilters replaces the whole array, so setting AllCaps on its own would drop the
        // 7-character limit. The copy keeps the LengthFilter and appends AllCaps, and typing
        // "ab12345x" leaves "AB12345".
        InputFilter[] filters = enterOrderNumber.getFilters();
        if (filters != null) {
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.AllCaps();
            enterOrderNumber.setFilters(newFilters);
        } else {
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        }
        // Five colours, alternating theme and orange, one per bar to go with the five bar heights
        // set next.
        final int[] colors = {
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

        // Shows the zero-count text only when nothing is collected. Otherwise the label keeps its
        // current text.
        if (poArray.size() == 0) {
            lblScannedCount.setText(R.string.zero_po_scanned);
        }
    }


    /**
     * Does nothing when the store is null or empty. Otherwise it gathers the PO number of every
     * stored receipt item, keeping repeats, sends one unlock request, and then deletes all receipt
     * and lot items locally without waiting for the server's reply.
     */
    public void deleteAndUnlockPONumbers() {
        List<String> poNumberList = new ArrayList<>();
        List<POReceiptItemDB> poReceiptItemDBS = BaseApplication.getBaseApplication().getAllPOReceiptItems();
        if (poReceiptItemDBS != null && poReceiptItemDBS.size() > 0) {
            for (POReceiptItemDB poReceiptItemDB : poReceiptItemDBS) {
                poNumberList.add(poReceiptItemDB.getPoNumber());
            }
            unlockPoNumbers(poNumberList);
            BaseApplication.getBaseApplication().deleteAllPOReceiptItems();
            BaseApplication.getBaseApplication().deleteAllLotItems();
        }
    }


    /**
     * Sends nothing for a null or empty list. A null or empty string still adds an entry, a
     * PoNumber with no number set. The request carries "U" as the lock flag, the login email, and
     * USER_CODE from preferences, which defaults to "".
     */
    public void unlockPoNumbers(List<String> poNumberList) {
        if (poNumberList != null && poNumberList.size() > 0) {
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            PoNumbers poNumbers = new PoNumbers();
            ArrayList<PoNumber> poNumberArrayList = new ArrayList<>();
            for (String poNumber : poNumberList) {
                PoNumber poNumber1 = new PoNumber();
                if (poNumber != null && !poNumber.isEmpty()) {
                    poNumber1.setPoNumber(poNumber);
                }
                poNumberArrayList.add(poNumber1);
            }
            poNumbers.setPoNumbers(poNumberArrayList);
            LockUnlockRequest lockUnlockRequest = new LockUnlockRequest();
            lockUnlockRequest.setUserEmail(loginResponse.getEmail());
            lockUnlockRequest.setPoNumbers(poNumbers);
            lockUnlockRequest.setLockUnlock("U");
            lockUnlockRequest.setUserCode(preferences.getString("USER_CODE", ""));
            performLockUnlockRequest(lockUnlockRequest);
        }
    }

    /**
     * Blank text is ignored. Otherwise the trimmed text goes through the same validation as every
     * other source, and the field stops taking focus until it is touched.
     */
    public void scanPONumber() {
        String sPODetails = enterOrderNumber.getText().toString().trim();
        if (!sPODetails.isEmpty()) {
            addPONumberToTheList(sPODetails);
            enterOrderNumber.setFocusable(false);
        }
    }

    /**
     * Results from the settings screens are ignored. Permission is checked again on the next
     * touch, by isPermissionGranted and isPermissionGrantedVoice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Adopts the caller's list itself rather than a copy, and recomputes the count label from it,
     * for example "3" followed by the scanned-count text.
     */
    public void scanAnotherPoNumber(ArrayList<PoNumber> poArray) {
        this.poArray = poArray;
        lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
    }

    protected void initRecyclerView() {
        // A vertical list that auto-measures and does not nest-scroll, so it grows inside its
        // parent. The adapter starts with an empty list of its own.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mPOReceiptNumbersRecycleItemAdapter = new POReceiptNumbersRecycleItemAdapter(getLifecycleActivity(), new ArrayList<PoNumber>(), false);
        mRecyclerView.setAdapter(mPOReceiptNumbersRecycleItemAdapter);
    }

    /**
     * The dialog cannot be cancelled. The flag goes true when it is built and back to false on
     * either button. The positive button opens this app's details page in system settings.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {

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

            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });
        aDialog = builder.create();
        aDialog.show();
    }

    /**
     * A linear scan with case-sensitive equals, and it keeps scanning after a match. An empty list
     * returns true. With poArray holding "A123456", the code "A123456" returns false and "a123456"
     * returns true.
     */
    private boolean isNotExist(String pCode) {
        boolean isNotExist = true;
        if (poArray.size() != 0) {
            for (PoNumber poNumber : poArray) {
                if (poNumber.getPoNumber().equals(pCode)) {
                    isNotExist = false;
                }
            }
        }
        return isNotExist;
    }

    /**
     * Invalid input stays in the field so that it can be corrected. Valid input clears the field.
     * A duplicate only shows the taken message. A new number is appended, and the label and
     * adapter are refreshed. With two numbers held, a third new one makes the label read "3" and
     * the scanned text.
     */
    private void addPONumberToTheList(String sPODetails) {

        if (CommonUtils.getInstance().isValidLengthBarcodeNo(sPODetails)) {
            enterOrderNumber.setText("");
            if (isNotExist(sPODetails)) {
                PoNumber poNumber = new PoNumber();
                poNumber.setPoNumber(sPODetails);
                poArray.add(poNumber);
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
     * Removes by position when the position is below the list size, then shows the count or the
     * zero text. The adapter is left to the caller.
     */
    public void deleteItemFromArray(int itemPosition) {
        if (poArray != null && poArray.size() > itemPosition) {
            poArray.remove(itemPosition);
            if (poArray.size() > 0) {
                lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
            } else {
                lblScannedCount.setText(R.string.zero_po_scanned);
            }
        }
    }

    /**
     * The single PoNumber is built outside the handlers, and only one button can run before the
     * dialog closes. Both buttons append pcode directly, skipping the length and duplicate checks
     * of addPONumberToTheList.
     */
    private void grantAnotherPoScanAlertDialog(String pcode) {
        PoNumber poNumber = new PoNumber();
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.alert_title_information));
        builder.setMessage(getResources().getString(R.string.scan_another_po_number));
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.alert_positive_label), new DialogInterface.OnClickListener() {

            // Yes keeps collecting: the number is stored, the field is cleared and focused, and
            // the keyboard is shown.
            public void onClick(DialogInterface dialog, int which) {
                poNumber.setPoNumber(pcode);
                poArray.add(poNumber);
                enterOrderNumber.setText("");
                if (poArray.size() > 0) {
                    lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
                }
                enterOrderNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(enterOrderNumber, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.alert_negative_label), new DialogInterface.OnClickListener() {

            // No stores the number and sends the receipt-details request at once with the whole
            // list.
            public void onClick(DialogInterface dialog, int which) {
                poNumber.setPoNumber(pcode);
                poArray.add(poNumber);
                performGetReceiptDetailsRequest();
                if (poArray.size() > 0) {
                    lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
                }
            }
        });

        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on the camera request code. The first result must be a grant, and both CAMERA
        // and VIBRATE are checked again before the zbar scanner starts. A denial does nothing.
        if (requestCode == CAMERA_REQUEST_CODE && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && ActivityCompat.checkSelfPermission(getLifecycleActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getLifecycleActivity(),
                Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            setUpQrScanner();
        }
    }

    /**
     * Fades over 500 ms and reverses forever, so the view blinks. Starting always animates
     * enableQR, whatever v is. Stopping clears the animation on v, so v must not be null then.
     */
    private void setAnimation(View v, boolean start) {
        Animation animation = new AlphaAnimation(1.0f, 0.0f); // The end value has to be less than the
        // start value; otherwise, it would be
        // opaque at the end.
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        if (start) {
            enableQR.startAnimation(animation);
        } else {
            v.clearAnimation();
        }
    }

    @Override
    protected void setUpToolBar() {
        // The custom bar is inflated without a parent and then added to mToolBar, so getParent
        // further down returns that Toolbar.
        final View inflatedLayout = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView tvTitle = inflatedLayout.findViewById(R.id.title_text_back);
        mToolBar.addView(inflatedLayout);

        inflatedLayout.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved list and the screen flag are cleared before popping, so a later visit
                // does not restore numbers from this session.
                CommonUtils.getInstance().clearPrefData(getLifecycleActivity(), "PO_PREFERENCE");
                BaseApplication.getBaseApplication().setLoadPOReceiptGetPONumberScreen(false);
                getFragmentManager().popBackStack();
            }
        });

        final ImageView ivPreReceiptLabel = inflatedLayout.findViewById(R.id.img_receipt_pre_receipt);
        // The pre-receipt icon is hidden when the stored label equals the receipt string, shown
        // for any other value, and left as it is when no label is stored.
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                ivPreReceiptLabel.setVisibility(View.GONE);
            } else {
                ivPreReceiptLabel.setVisibility(View.VISIBLE);
            }
        }

        tvTitle.setText((R.string.title_scan_po_receipt_no));
        final Toolbar parent = (Toolbar) inflatedLayout.getParent();
        // Zero padding and zero content insets let the custom layout span the full toolbar width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

    }


    /**
     * The pre-receipt screen is added to the container fragment that is the parent of the
     * breadcrumb fragment, and it is added with the addMainChildFragment flag set to true.
     */
    private void goToPreReceiptView() {
        new POReceiptPreReceiptFragmnet();
        ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).addMainChildFragment(POReceiptPreReceiptFragmnet.newInstance(), true, POReceiptPreReceiptFragmnet.getTAG());
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * A fixed string rather than getSimpleName, so it can be called statically for the tracker in
     * onCreate and for fragment tags.
     */
    public static String getTAG() {
        return "GetPOReceiptNoFragment";
    }

    /**
     * Frees the zbar camera, keeps the list's scroll state, and dismisses any open dialogs. The
     * flag is reset so the camera dialog can appear again after resuming. Once releaseCamera has
     * nulled mCamera, the torch-off call that follows does nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
        state = mRecyclerView.getLayoutManager().onSaveInstanceState();
        if (aDialog != null) {
            aDialog.dismiss();
        }
        isPermissionGrantAlertVisible = false;
        if (null != BaseFragment.myAlertDialog && BaseFragment.myAlertDialog.isShowing()) {
            BaseFragment.myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        if (mCameraExecutor != null) {
            mCameraExecutor.shutdown();
        }
        super.onDestroy();
    }


    /**
     * The view's tag holds the on or off state as one of two string resources. From the unselected
     * state a press turns the torch on and shows the flash-off icon. The next press reverses both.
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

    public void onFlashLight(boolean state) {
        if (state) {
            openLight();
        } else {
            offLight();
        }
    }

    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        // Locks the screen to portrait and creates the handler that the autofocus loop posts to on
        // this thread.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        // getCameraInstance returns null when the camera cannot be opened, and setup then stops.
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }
        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // Symbology 0 applies the setting to every symbology. A density of 3 makes zbar scan every
        // third pixel row and column instead of every one.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        // Create the camera preview and add it to the preview frame.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }
        // After an earlier decode or release, the preview is restarted explicitly with the frame
        // callback, and the autofocus loop is started again.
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
        // releaseCamera removes mPreview from the frame, so it runs while the view still exists.
        // The static reference and the screen flag are then cleared.
        releaseCamera();
        getPOReceiptNoFragment = null;
        BaseApplication.getBaseApplication().setLoadPOReceiptGetPONumberScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * Re-arms autofocus only while previewing. Once a decode or releaseCamera sets previewing
     * false, the loop ends.
     */
    private Runnable doAutoFocus = new Runnable() {

        @Override
        public void run() {
            if (previewing) {
                safeAutoFocus();
            }
        }
    };

    /**
     * Each preview frame is wrapped as a "Y800" image, 8-bit greyscale, at the preview size. zbar
     * reads the first width*height luminance bytes, and scanImage returns the number of symbols
     * found, so any non-zero count is a decode.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // The preview and the callback stop before the results are handled, so no
                    // second frame decodes the same code.
                    previewing = false;

                    if (null != mCamera) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    for (Symbol sym : syms) {
                        barcodeScanned = true;

                        mQRCode = CommonUtils.formatString(sym.getData());
                        // A leading zero is trimmed from EAN-13 reads: "0123456789012" becomes
                        // "123456789012". A lone "0" is kept.
                        if (mQRCode != null && sym.getType() == Symbol.EAN13 && (mQRCode.charAt(0) == '0') && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }
                        // The first symbol releases the camera, and any later symbol finds mCamera
                        // already null. Each symbol is still checked and added in turn.
                        releaseCamera();
                        // This path checks isValidLengthPONo before adding, and
                        // addPONumberToTheList then applies isValidLengthBarcodeNo as well.
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthPONo(mQRCode)) {
                            addPONumberToTheList(mQRCode);
                            showSnackBar(mQRCode);
                        } else {
                            showSnackBarError("Invalid PO No" + sym.getData());
                        }
                    }

                }
            } catch (Exception e) {
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    /**
     * Whether or not focus succeeded, the next attempt is posted one second later, which gives a
     * one-second autofocus loop with doAutoFocus.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Does nothing without a camera. autoFocus can throw a RuntimeException, for example before
     * the preview has started, and then a retry is scheduled one second later. The retries go on
     * until a call succeeds or mCamera is null.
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
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. The posted Runnable is not kept and cannot be cancelled, and it stops on its own
     * once mCamera is null.
     */
    public void scheduleAutoFocus() {
        Handler autoFocusHandler = new Handler();
        autoFocusHandler.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }


    /**
     * Switches the torch through the legacy camera's parameters. It does nothing when no zbar
     * camera is open and does not affect the CameraX camera.
     */
    public void openLight() {
        if (mCamera != null) {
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

    //A safe way to get an instance of the Camera object.
    public static Camera getCameraInstance() {
        // Camera.open() with no argument opens the first back-facing camera. If the camera is
        // missing or already in use, the exception is logged and null is returned, which callers
        // must check.
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
        return c;
    }

    /**
     * The order matters: previewing goes false so the autofocus loop ends, the frame callback is
     * detached before release, then the surface callback and the view are removed. barcodeScanned
     * goes true so that the next setUpQrScanner restarts the preview. With no camera open, only
     * the setup flag is cleared. mPreview is non-null whenever mCamera is, because setUpQrScanner
     * creates both together.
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
     * Created on first use by scannerSoundAndVibration, reused for later beeps, and released in
     * onDestroy.
     */
    private ToneGenerator toneGenerator;

    /**
     * A short keypad tone on the notification stream and a 250 ms vibration. The zbar path and the
     * CameraX analyzer call this, and the hardware-scanner path does not.
     */
    private void scannerSoundAndVibration() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);

        Vibrator vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(250);
    }

    /**
     * Focus is requested first, and the keyboard is shown 200 ms later so that the focused view
     * can take the input connection.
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
     * Below API 23 permissions are granted at install, so true is returned. From API 23, CAMERA
     * and VIBRATE must both be granted.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (getLifecycleActivity().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || getLifecycleActivity().checkSelfPermission(android.Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }

    }

    private void callMic() {
        // Request Mic
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        // Asks for at least 100000 ms, 100 seconds, of input, so that release of the button, not a
        // pause, usually ends the session.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 100000);

        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onEndOfSpeech() {
                recognitionProgressView.stop();
                recognitionProgressView.play();
                recognitionProgressView.setVisibility(View.GONE);
                if (flagStartSpeech) {
                    mSpeechRecognizer.stopListening();
                    flagStartSpeech = false;
                }
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onError(int error) {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onResults(Bundle results) {
                // With several candidates the first one is used. Non-alphanumerics are stripped,
                // setText replaces the appended text, and then the field's filters apply: "ab
                // 12-345 678" becomes "AB12345" after AllCaps and the 7-character limit.
                ArrayList<String> text = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (text != null && text.size() > 0) {
                    if (text.size() == 1) {
                        enterOrderNumber.append("" + text.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(text.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + text.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(text.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }

                }

                // The field was cleared on press, so with no candidates the empty field text is
                // what gets validated.
                String sPODetails = enterOrderNumber.getText().toString().trim();
                addPONumberToTheList(sPODetails);
                recognitionProgressView.stop();
                recognitionProgressView.play();

            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }
        });

    }

    /**
     * The same blink as setAnimation but with a 5000 ms fade. Starting animates btnMic whatever v
     * is, and stopping clears the animation on v, so v must not be null then.
     */
    private void setAnimationVoice(View v, boolean start) {
        Animation animation = new AlphaAnimation(1.0f, 0.0f); // The end value has to be less than the
        // start value; otherwise, it would be
        // opaque at the end.
        animation.setDuration(5000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        if (start) {
            btnMic.startAnimation(animation);
        } else {
            v.clearAnimation();
        }
    }

    /**
     * This fragment only calls lockUnlock and getReceiptDetails on the presenter, so the remaining
     * PORView callbacks here have empty bodies.
     */
    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {

    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {

    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {

    }


    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {

    }

    /**
     * Works like the camera dialog, but it is built with the appcompat builder and its own flag.
     * It is not stored in aDialog, so onPause does not dismiss it.
     */
    private void grantPermissionAlertDialogVoice() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {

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

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Below API 23 permissions are granted at install, so true is returned. From API 23,
     * RECORD_AUDIO must be granted.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (getLifecycleActivity().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }

    }

    @OnClick(R.id.btn_reset)
    public void onClickReset(View view) {
        // Clears only the text field. Collected numbers stay in the list.
        enterOrderNumber.setText("");
    }

    @OnClick(R.id.btnDone)
    public void onClickDone(View view) {
        // At least one collected number is needed. Otherwise only the empty-list message is shown.
        if (poArray != null && poArray.size() > 0) {
            performGetReceiptDetailsRequest();
        } else {
            showTopSnackBar(getResources().getString(R.string.po_number_empty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    private void goToPOReceiptDetailsFragment(PoRecieptDetailsResponse poRecieptDetailsResponse, PoGetReciepDetailsRequest poGetReciepDetailsRequest) {

        // With a breadcrumb fragment, the details screen gets the response and the request and is
        // added to that fragment's parent container. Otherwise MainActivity adds a details screen
        // created with no arguments.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new POReceiptDetailsFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).addChildFragment(POReceiptDetailsFragment.newInstance(poRecieptDetailsResponse, poGetReciepDetailsRequest), false, POReceiptDetailsFragment.getTAG());
        } else {
            new POReceiptDetailsFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(POReceiptDetailsFragment.newInstance(), POReceiptDetailsFragment.getTAG());
        }
    }


    /**
     * Checks the network before calling the presenter. This method shows no loading indicator,
     * though showLockUnlockResponse turns it off.
     */
    public void performLockUnlockRequest(LockUnlockRequest lockUnlockRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((PORPresenter) presenter).lockUnlock(lockUnlockRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    public void performGetReceiptDetailsRequest() {
        // The stored login must exist here, because its email is read with no null check.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        PoNumbers poNumbers = new PoNumbers();
        ArrayList<PoNumber> poNumberArrayList = new ArrayList<>();
        // Each number is copied into a fresh PoNumber. poArray is cleared on success while this
        // request object goes to the details screen, so sharing its list would empty the request
        // too.
        for (PoNumber poNumber : poArray) {
            PoNumber poNumber1 = new PoNumber();
            if (poNumber.getPoNumber() != null) {
                poNumber1.setPoNumber(poNumber.getPoNumber());
            }
            poNumberArrayList.add(poNumber1);
        }
        poNumbers.setPoNumbers(poNumberArrayList);
        poGetReciepDetailsRequest.setUserEmail(loginResponse.getEmail());
        poGetReciepDetailsRequest.setPoNumbers(poNumbers);
        poGetReciepDetailsRequest.setUserCode(preferences.getString("USER_CODE", ""));


        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The saved list is dropped before sending, so a later view restore does not bring
            // back numbers that are being received now.
            CommonUtils.getInstance().clearPrefData(getLifecycleActivity(), "PO_PREFERENCE");
            setLoading(true, null);
            ((PORPresenter) presenter).getReceiptDetails(poGetReciepDetailsRequest);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {

        // The loading indicator is turned off first, even when the fragment has since gone and the
        // response is ignored.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (poRecieptDetailsResponse.isSuccess()) {
                if (poRecieptDetailsResponse.getPoDetails() != null && poRecieptDetailsResponse.getPoDetails().size() > 0) {
                    // The application flag lets the details screen be pushed only while it is
                    // false, and it is set before navigating. The list, the field, the adapter and
                    // the label are reset in either case.
                    if (!BaseApplication.getBaseApplication().isLoadReceiptDetailsScreen()) {
                        BaseApplication.getBaseApplication().setLoadReceiptDetailsScreen(true);
                        goToPOReceiptDetailsFragment(poRecieptDetailsResponse, poGetReciepDetailsRequest);
                    }
                    poArray.clear();
                    enterOrderNumber.setText("");
                    mPOReceiptNumbersRecycleItemAdapter.updateData(null, 1);
                    lblScannedCount.setText(R.string.zero_po_scanned);
                } else {
                    // A success carrying no details shows the literal "EMPTY_DATA" text and keeps
                    // the list for another try.
                    showTopSnackBar("EMPTY_DATA", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                // On failure the screen is popped first. An expired token then clears the session,
                // an API error with model state shows its first info message, and any other
                // failure shows the response message.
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
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {

    }


    @Override
    public void showLockUnlockResponse(LockUnlockResponse lockUnlockResponse) {

        // A successful unlock needs nothing more. A failure pops the screen, and an expired token
        // also clears the session data.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (!lockUnlockResponse.isSuccess()) {
                getParentFragmentManager().popBackStack();
                if (lockUnlockResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                }
            }
        }
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // Reads are ignored unless the fragment is added and visible when the event arrives. Work
        // is posted to the main looper because it updates views, whichever thread delivers the
        // event.
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());
                    // ]E0 is the AIM symbology identifier for EAN/UPC data with no add-on, and
                    // a leading zero is dropped from those reads, as in the zbar path. The zero
                    // is dropped before the length check, and addPONumberToTheList checks the
                    // shortened value again.
                    if (mQRCode != null && event.getAimId().equals("]E0") && (mQRCode.charAt(0) == '0') && mQRCode.length() > 1) {
                        mQRCode = mQRCode.substring(1);
                    }
                    // Only isValidLengthBarcodeNo is checked here, the same check
                    // addPONumberToTheList applies, and no tone or vibration is played on this
                    // path.
                    if (mQRCode != null && CommonUtils.getInstance().isValidLengthBarcodeNo(mQRCode)) {
                        addPONumberToTheList(mQRCode);
                    } else {
                        showSnackBarError("Invalid PO No" + event.getBarcodeData());
                    }
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String json = null;
        // The list is kept in preferences rather than in the Bundle, and only when it is
        // non-empty. An empty list saves nothing.
        if (poArray.size() > 0) {
            Gson gson = new Gson();
            json = gson.toJson(poArray);
            CommonUtils.savePoNumbersInPreferences(getLifecycleActivity(), "PO_PREFERENCE", poArray);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A saved list replaces poArray, refreshes the label and the adapter, and is cleared at
        // once, so it is restored once. This runs after onCreateView, so the adapter exists.
        if (CommonUtils.isPrefExixtes(getLifecycleActivity(), "PO_PREFERENCE")) {
            String json = CommonUtils.getPONumberArray(getLifecycleActivity());
            Type poListType = new TypeToken<ArrayList<PoNumber>>() {
            }.getType();
            Gson gson = new Gson();
            poArray = (ArrayList<PoNumber>) gson.fromJson(json, poListType);
            lblScannedCount.setText(MessageFormat.format("{0} {1}", poArray.size(), getResources().getString(R.string.no_of_po_scanned)));
            mPOReceiptNumbersRecycleItemAdapter.updateData(null, 1);
            mPOReceiptNumbersRecycleItemAdapter.updateData(poArray, 0);
            CommonUtils.getInstance().clearPrefData(getLifecycleActivity(), "PO_PREFERENCE");
            Log.i("temo", "temp");
        }
    }

    /**
     * A provider future is made on every call, and a single-thread executor only when none is
     * running. closeCamera shuts down the executor and cancels the latest future.
     */
    private void initializeCamera() {
        // A new single-thread executor is made only when none exists or the last one was shut down
        // by closeCamera.
        if (mCameraExecutor == null || mCameraExecutor.isShutdown()) {
            mCameraExecutor = Executors.newSingleThreadExecutor();
        }
        mCameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        // The listener runs on the main executor once the provider lookup finishes, so binding
        // happens on the main thread.
        mCameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // The permission is requested through the activity, so the result goes to
                        // the activity rather than through this fragment's requestPermissions
                        // path.
                        ActivityCompat.requestPermissions(getLifecycleActivity(),
                                new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                    } else {
                        // get() does not block here, because the listener runs only after the
                        // future has completed.
                        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) mCameraProviderFuture.get();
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
        // This line uses the FrameLayout field. The local variable declared next shadows it, so
        // from then on preview means the CameraX Preview use case.
        preview.setVisibility(View.VISIBLE);
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());
        ImageCapture imageCapture = new ImageCapture.Builder().build();
        // Targets 1280x720 and keeps only the latest frame, so frames are dropped while the
        // analyzer is busy instead of queuing. The analyzer runs on mCameraExecutor.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(1280, 720)).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        imageAnalysis.setAnalyzer(mCameraExecutor, mImageAnalyzer);
        // Unbinding first means repeated touches on the scan button never stack use cases. Binding
        // to this fragment's lifecycle stops the camera when the fragment stops.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
    }

    /**
     * Unbinding the use cases stops the camera. Shutting the executor stops it taking further
     * analyze work. Cancelling the future drops a provider lookup still pending from
     * initializeCamera.
     */
    private void closeCamera() {
        // Hides the frame that bindPreview made visible. This method expects initializeCamera to
        // have run, so the future and the executor are non-null.
        preview.setVisibility(View.GONE);
        // get() on a pending future would block the caller, so the provider is unbound only when
        // the lookup has finished and was not cancelled.
        if (mCameraProviderFuture.isDone() && !mCameraProviderFuture.isCancelled()) {
            try {
                ((ProcessCameraProvider) mCameraProviderFuture.get()).unbindAll();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        mCameraExecutor.shutdown();
        mCameraProviderFuture.cancel(true);
    }

    /**
     * Scans one CameraX frame with the default ML Kit client and passes the results to
     * readerBarcodeData.
     */
    private void scanBarCode(@NonNull ImageProxy image) {
        InputImage inputImage = InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees());

        BarcodeScannerOptions optionsAuto = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC, Barcode.FORMAT_EAN_13).build();

        BarcodeScanner scanner = BarcodeScanning.getClient();
        Task<List<Barcode>> result = scanner.process(inputImage).addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
            @Override
            public void onSuccess(List<Barcode> barcodes) {
                readerBarcodeData(barcodes);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        }).addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
            @Override
            public void onComplete(@NonNull Task<List<Barcode>> task) {
                // The frame is closed in onComplete, which runs after success or failure. CameraX
                // delivers no new frame to analysis until the current one is closed.
                image.close();
            }
        });
    }

    /**
     * Only logs the raw value of each barcode. It does not change the list.
     */
    private void readerBarcodeData(List<Barcode> barcodes) {
        for (Barcode bcode : barcodes) {
            Rect bounds = bcode.getBoundingBox();
            Point[] corners = bcode.getCornerPoints();
            String rawValue = bcode.getRawValue();
            int valueType = bcode.getValueType();
            Log.i("BarCode test :: ", bcode.getRawValue());
        }

    }

    /**
     * CameraX analyzer, run on mCameraExecutor. Every barcode with a value that ML Kit finds in a
     * frame is added as a PO number and closes the camera. The Task listeners are given no executor, so they run on
     * the main thread, where touching views is allowed.
     */
    public class ImageAnalyzer implements ImageAnalysis.Analyzer {
        /**
         * The FragmentManager argument is not stored.
         */
        public ImageAnalyzer(FragmentManager fm) {
        }

        @Override
        public void analyze(ImageProxy image) {
            // Passing the frame's rotation lets ML Kit read the image upright.
            InputImage inputImage = InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees());
            BarcodeScannerOptions optionsAuto = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC, Barcode.FORMAT_EAN_13).build();
            // getClient() with no options uses ML Kit's defaults, which look for all barcode
            // formats.
            BarcodeScanner scanner = BarcodeScanning.getClient();
            Task<List<Barcode>> result = scanner.process(inputImage).addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                @Override
                public void onSuccess(List<Barcode> barcodes) {
                    for (Barcode bcode : barcodes) {
                        // Barcodes without a raw value are skipped, since nothing could be added
                        // for them.
                        if (bcode.getRawValue() == null)
                            continue;
                        Rect bounds = bcode.getBoundingBox();
                        Point[] corners = bcode.getCornerPoints();
                        int valueType = bcode.getValueType();
                        String rawValue = bcode.getRawValue();
                        rawValue = CommonUtils.formatString(rawValue);
                        Log.i("BarCode test :: ", rawValue);
                        scannerSoundAndVibration();
                        // No length check is done here. addPONumberToTheList applies
                        // isValidLengthBarcodeNo and reports an invalid or repeated number.
                        addPONumberToTheList(rawValue);
                        // The first barcode with a value unbinds the camera and shuts the
                        // executor. Any later barcodes in the same result are still added.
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
                    // Runs after success or failure, closing the frame so that CameraX can deliver
                    // the next one, and closing this frame's scanner client.
                    image.close();
                    scanner.close();
                }
            });
        }
    }

}
