/*
 * Builds a list of order numbers for picking from four inputs: typed text, speech recognition,
 * camera frames decoded with ZBar while the QR button is held, and a Honeywell hardware scanner
 * whose events MainActivity forwards once this fragment registers itself. Every input ends in
 * addPONumberToTheList, which checks the length through CommonUtils, rejects a number already in
 * poArray, appends a new PickOrder and pushes the list to the RecyclerView adapter. The camera,
 * its preview view, the autofocus loop and the torch share mCamera and the previewing and
 * barcodeScanned flags. releaseCamera tears these down on finger lift, pause and view destruction.
 * onCreateView must run before setUpUI, because setUpUI may push preloaded orders into the adapter
 * that initRecyclerView creates.
 */
package com.galrivex.nzs.ui.fragments.pickingModule;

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
import com.galrivex.nzs.dto.PickOrder;
import com.galrivex.nzs.dto.PickOrders;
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
import com.galrivex.nzs.mvp.presenters.PORPresenterImpl;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.PickScanOrderRecycleItemAdapter;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptDetailsFragment;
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

import org.parceler.Parcels;

/**
 * PORView supplies the show…Response callbacks, of which only showReceiptDetailsResponse does work
 * here. The scanner interface supplies onBarcodeEvent.
 */
public class PickScanOrderFragment extends BaseFragment implements PORView, MainActivity.HoneywellScannerInterface {
    /**
     * Points at the instance whose view currently exists. It is set in onCreateView and cleared in
     * onDestroyView, so it is null whenever no view is alive.
     */
    public static PickScanOrderFragment pickScanOrderFragment;

    final String TAG = getClass().getSimpleName();
    /**
     * Holds only the camera-permission dialog, so onPause can dismiss it. The voice dialog and the
     * another-order dialog are not stored here.
     */
    private AlertDialog aDialog;
    /**
     * Guards the audio-permission dialog against being shown again by repeated mic touches. Either
     * of that dialog's buttons clears it.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    /**
     * True between the press that starts listening and the release that stops it. It prevents a
     * second startListening call during the same press.
     */
    private boolean flagStartSpeech = false;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    /**
     * Set when a code is decoded or a camera is released. setUpQrScanner reads it to start the
     * frame callback, preview and autofocus explicitly on a reopened camera.
     */
    private boolean barcodeScanned = false;
    /**
     * Read by the autofocus loop. Once it is false, after a decode or a release, no further focus
     * attempts are scheduled.
     */
    private boolean previewing = true;
    /**
     * True from the start of setUpQrScanner until the next releaseCamera, including when no camera
     * could be opened.
     */
    private boolean isSetupQRScanCall = false;

    /**
     * Last value decoded by either the camera or the hardware scanner, after formatting and
     * removal of a leading EAN-13 zero.
     */
    private String mQRCode = null;

    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR; //enable Button

    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.cameraPreview)
    FrameLayout preview;

    /**
     * Non-null only while the scanner is open. The torch and release methods check it for null
     * before use.
     */
    private Camera mCamera;

    //handles camera focus options.
    private Handler autoFocusHandler;

    /**
     * Surface view that shows camera frames inside the preview layout. It is created together with
     * the camera and removed from the layout on release.
     */
    private CameraPreview mPreview;

    @BindView(R.id.img_btn_mic)
    ImageView btnMic;

    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;

    @BindView(R.id.enter_order_number)
    ListenerEditText enterOrderNumber;

    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private boolean isPermissionGrantAlertVisible = false;
    /**
     * Orders collected so far. scanAnotherPickOrder replaces it with the caller's list object
     * itself, so later additions go into that same list.
     */
    private List<PickOrder> poArray = new ArrayList<>();

    /**
     * Orders handed in through arguments. onCreate sets it only when the wrapped argument is a
     * PickOrders.
     */
    private PickOrders mPickOrders;

    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * CAMERA_REQUEST_CODE tags the runtime request for camera and vibrate.
     * CAMERA_PERMISSION_GRANTED tags the launch of the settings screen.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int CAMERA_PERMISSION_GRANTED = 102;


    /**
     * Passed unchanged to POReceiptDetailsFragment when a successful receipt-details response
     * arrives.
     */
    private final PoGetReciepDetailsRequest poGetReciepDetailsRequest = new PoGetReciepDetailsRequest();

    private PickScanOrderRecycleItemAdapter mPickScanOrderRecycleItemAdapter = null;
    /**
     * ZBar decoder, created anew each time the scanner opens.
     */
    private ImageScanner scanner;

    public static PickScanOrderFragment newInstance() {
        return new PickScanOrderFragment();
    }

    /**
     * Wraps the argument with Parceler under BUNDLE_EXTRA, which is the key onCreate reads back.
     */
    public static PickScanOrderFragment newInstance(PoNumbers poNumbers) {
        PickScanOrderFragment fragment = new PickScanOrderFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(poNumbers));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's tag to the activity tracker, but only when an activity instance is
        // available.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        // Unwrapped arguments are kept only when they are a PickOrders. Anything else leaves
        // mPickOrders null, and setUpUI then skips preloading.
        if (getArguments() != null) {
            Object unwrapped = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            if (unwrapped instanceof PickOrders)
                mPickOrders = (PickOrders) unwrapped;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any failure while building the view is logged and swallowed. The method can therefore
        // return null or a partly wired view.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_pick_scan_order, container, false);

            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);

            //rejestracja honeywel scannera
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

            // Published only after the view is inflated and bound. onDestroyView clears it again.
            pickScanOrderFragment = this;

            //odblokowanie DrawerLayout - menu
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                loginResponse.getDeliverySequence();
                loginResponse.getCustomerNumber();
                loginResponse.getEmail();
            }
            // A recognizer left over from an earlier view is destroyed before callMic builds a new
            // one bound to the fresh progress view.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            btnFlash.setVisibility(View.GONE);
            // Press-and-hold recording: the press starts listening, the lift stops it, and the
            // recognised text arrives later in onResults. Returning false leaves the event to the
            // button's own handling, so the click listener set in setUpUI also fires.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isPermissionGrantedVoice()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // The field is cleared first, so onResults starts from empty text.
                                enterOrderNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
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
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                setAnimationVoice(v, false);
                                break;
                        }
                    } else {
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

        return view;
    }

    @Override
    public void initializePresenter() {
        // Builds the presenter over a service that wraps NZSService, attaches this fragment as its
        // view and starts it. Responses come back through the show…Response methods below.
        PORServiceImpl poListService = new PORServiceImpl(new NZSService());
        presenter = new PORPresenterImpl(getLifecycleActivity(), poListService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Preloaded orders replace the list and are displayed. This needs the adapter that
        // onCreateView creates.
        if (mPickOrders != null && mPickOrders.getPickOrders() != null && mPickOrders.getPickOrders().size() > 0) {
            scanAnotherPickOrder(mPickOrders.getPickOrders());
        }
        // Permission is requested only while the fragment is visible. The result is handled in
        // onRequestPermissionsResult.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }
        // Hold-to-scan: the camera opens on press and is released on lift or cancel, so it runs
        // only while the finger is down. Returning true consumes the whole gesture.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setUpQrScanner();
                            btnFlash.setVisibility(View.VISIBLE);
                            setAnimation(null, true);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            btnFlash.setVisibility(View.GONE);
                            setAnimation(v, false);
                            break;
                    }
                } else {
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                return true; // indicate event was handled
            }
        });
        // Fires after the mic touch listener, which returns false. It only raises an
        // application-wide flag.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });
        // Caps typed input at 7 characters. The AllCaps filter added further down is appended to
        // this array rather than replacing it.
        enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard hides it and submits the trimmed text whatever its length.
                // Validation happens in addPONumberToTheList.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    String orderNumber = enterOrderNumber.getText().toString().trim();
                    addPONumberToTheList(orderNumber);
                    return true;
                }
                return false;
            }
        });
        enterOrderNumber.setKeyImeChangeListener(new ListenerEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                System.out.println("onKeyPreIme " + event);
                // Back while the keyboard is up submits non-empty text and turns focusability off.
                // The touch listener below restores it on the next touch.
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
                // Makes the field focusable again after the back key turned focus off. Returning
                // false keeps normal touch handling.
                enterOrderNumber.setFocusableInTouchMode(true);
                return false;
            }
        });
        // Copies the current filters into an array one slot longer and puts AllCaps in the last
        // slot, so the 7-character limit and upper-casing both apply. For example, typed "ab12" is
        // stored as "AB12".
        InputFilter[] filterArray = enterOrderNumber.getFilters();
        if (filterArray != null) {
            InputFilter[] newFilterArray = new InputFilter[filterArray.length + 1];
            System.arraycopy(filterArray, 0, newFilterArray, 0, filterArray.length);
            newFilterArray[filterArray.length] = new InputFilter.AllCaps();
            enterOrderNumber.setFilters(newFilterArray);
        } else {
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        }
        // Five colours alternate between theme and orange, one per bar. The five maximum heights
        // set below match them in order.
        final int[] colors = new int[]{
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
     * Back-key submission. Empty text is skipped without calling the validator.
     */
    public void scanPONumber() {
        String orderNumber = enterOrderNumber.getText().toString().trim();
        if (!orderNumber.isEmpty()) {
            addPONumberToTheList(orderNumber);
            enterOrderNumber.setFocusable(false);
        }
    }

    /**
     * Replaces the list, then refreshes the adapter with the same null-then-list pair of calls
     * that addPONumberToTheList uses.
     */
    public void scanAnotherPickOrder(List<PickOrder> pickOrders) {
        poArray = pickOrders;
        mPickScanOrderRecycleItemAdapter.updateData(null, 1);
        mPickScanOrderRecycleItemAdapter.updateData(poArray, 0);
    }

    /**
     * Inicjalizacja adaptera i recyclera, potrzebnych do wyswietlania listy PO
     */
    protected void initRecyclerView() {
        // Vertical list that wraps its content. Fixed size is off because rows are added and
        // removed, and nested scrolling is disabled.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts empty, and every later refresh goes through updateData. This must therefore run
        // before scanAnotherPickOrder or addPONumberToTheList.
        mPickScanOrderRecycleItemAdapter = new PickScanOrderRecycleItemAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mPickScanOrderRecycleItemAdapter);
    }

    /**
     * Offers a shortcut to this app's system settings page when camera permission is missing. Back
     * and outside taps cannot close it, only its buttons.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(getResources().getString(R.string.camera_permission_required));
        dialogBuilder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        // The flag is set before the dialog is shown and cleared by either button, or by onPause,
        // which dismisses it, so touches on the QR button cannot stack dialogs.
        isPermissionGrantAlertVisible = true;

        dialogBuilder.setPositiveButton(getResources().getString(R.string.go_to_settings),
                (dialogInterface, i) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                    intent.setData(uri);
                    // onActivityResult is empty, so the result of the settings screen is not read.
                    // Permission is checked again on the next touch of the QR button.
                    startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                    isPermissionGrantAlertVisible = false;
                });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            isPermissionGrantAlertVisible = false;
        });
        aDialog = dialogBuilder.create();
        aDialog.show();
    }

    /**
     * Linear scan with an exact, case-sensitive String comparison; it returns true for an empty
     * list. For example, with orders A1 and B2, "B2" gives false and "b2" gives true.
     */
    private boolean isNotExist(String orderNumber) {

        int size = poArray.size();
        boolean isNotExist = true;
        if (size != 0) {
            for (PickOrder pickOrder : poArray) {
                if (pickOrder.getOrderNumber().equals(orderNumber))
                    isNotExist = false;
            }
        }
        return isNotExist;
    }

    /**
     * A valid number clears the input field, while an invalid one leaves the text for correction.
     * A duplicate only shows the taken message. A new number is appended and the adapter
     * refreshed; since an item was just added, the size check always passes.
     */
    private void addPONumberToTheList(String orderNumber) {
        if (CommonUtils.getInstance().isValidLengthPONo(orderNumber)) {
            enterOrderNumber.setText("");
            if (isNotExist(orderNumber)) {
                PickOrder pickOrder = new PickOrder();
                pickOrder.setOrderNumber(orderNumber);
                poArray.add(pickOrder);
                if (poArray.size() > 0) {
                    mPickScanOrderRecycleItemAdapter.updateData(null, 1);
                    mPickScanOrderRecycleItemAdapter.updateData(poArray, 0);
                }
            } else {
                showTopSnackBar(getResources().getString(R.string.po_number_taken),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else {
            showTopSnackBar(getResources().getString(R.string.po_number_invalid),
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Removes only from the fragment's list and refreshes nothing. Positions at or past the end
     * are ignored.
     */
    public void deleteItemFromArray(int position) {
        if (poArray != null && poArray.size() > position)
            poArray.remove(position);
    }

    /**
     * Asks whether another order will be scanned, and both answers append pcode without the
     * duplicate check. Yes clears and focuses the field and asks for the keyboard; no moves on to
     * performGetReceiptDetailsRequest.
     */
    private void grantAnotherPoScanAlertDialog(String pcode) {

        PickOrder pickOrder = new PickOrder();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(getResources().getString(R.string.alert_title_information));

        dialogBuilder.setMessage(getResources().getString(R.string.scan_another_po_number));
        isPermissionGrantAlertVisible = true;

        dialogBuilder.setPositiveButton(getResources().getString(R.string.alert_positive_label),
                (dialogInterface, i) -> {
                    pickOrder.setOrderNumber(pcode);
                    poArray.add(pickOrder);
                    enterOrderNumber.setText("");
                    enterOrderNumber.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(enterOrderNumber, InputMethodManager.SHOW_IMPLICIT);
                });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.alert_negative_label), (dialog, which) -> {
            pickOrder.setOrderNumber(pcode);
            poArray.add(pickOrder);
            performGetReceiptDetailsRequest();
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the scanner at once only when the first result is granted and both permissions
        // also check as granted now. A denial does nothing further, so the QR touch handler will
        // show the settings dialog.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                    setUpQrScanner();
                }
                break;
        }
    }

    /**
     * Blinks the QR button: alpha runs from 1 to 0 in 500 ms and back, repeating forever, so one
     * full blink takes 1000 ms. Stopping clears the animation from the passed view, which must
     * then be non-null; the touch handler passes the button itself.
     */
    private void setAnimation(View view, boolean setAnimation) {
        final Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(500); // duration - half a second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in

        if (setAnimation) {
            enableQR.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }

    @Override
    protected void setUpToolBar() {
        // Adds a custom back bar to the toolbar, whose back arrow pops the parent fragment
        // manager's stack. The toolbar's padding and content insets are zeroed so the custom view
        // spans the full width.
        LayoutInflater factory = getLifecycleActivity().getLayoutInflater();
        View view = factory.inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView text = view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);
        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        text.setText(R.string.title_pick_scan_order);
        Toolbar parentViews = (Toolbar) view.getParent();
        parentViews.setPadding(0, 0, 0, 0);
        parentViews.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Results from the settings screens are not read here. Permissions are checked again on the
     * next touch instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPause() {
        // Pausing frees the camera and closes the camera-permission dialog and the base-class
        // dialog. Returning to the screen therefore starts with the camera closed.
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
        //unregisterowanie honeywell scannera
        ((MainActivity) getLifecycleActivity()).registerReceiver(null);
        //zablokowanie DrawerLayout - menu
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // Passing null to registerReceiver above detaches the hardware scanner. The recognizer and
        // tone generator are released here, and toneGen is nulled so scannerSoundAndVibration
        // would build a new one.
        if (mSpeechRecognizer != null)
            mSpeechRecognizer.destroy();
        if (toneGen != null) {
            toneGen.release();
            toneGen = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view) {
        // Toggles the torch by comparing the button tag with the unselected string, so the tag
        // must be non-null before the first tap. While the torch is on, the button shows the
        // flash-off icon, and the reverse.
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

    public void onFlashLight(boolean lightOn) {
        if (lightOn) openLight();
        else offLight();
    }

    //region qrcode scanner

    public void setUpQrScanner() {
        // Any open camera is released first, so one is never opened twice. The new autofocus
        // handler is bound to the calling thread's looper.
        releaseCamera();
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        // When no camera can be opened, the method stops here with no preview and with
        // isSetupQRScanCall still true.
        if (mCamera == null) {
            return;
        }

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // ZBar scans every third pixel row and column, trading some sensitivity for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }
        // barcodeScanned is true after any earlier release. A reopened camera therefore gets its
        // frame callback, preview and autofocus loop started here.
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
        // Clears the static reference and the application flag, so neither refers to this view
        // after it is gone.
        releaseCamera();
        pickScanOrderFragment = null;
        BaseApplication.getBaseApplication().setLoadItemPickScanOrderScreen(false);
        super.onDestroyView();
    }

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        // Runs for each preview frame. The frame is wrapped as an 8-bit greyscale Y800 image of
        // the preview size, so ZBar reads only its first width×height bytes.
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found. Zero means the fragment waits for
                // the next frame.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // Previewing goes false and frames stop before the result is handled, so the
                    // autofocus loop ends and no further frame is decoded.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    // Each decoded symbol is handled in turn, and only the first releaseCamera
                    // call frees anything. An EAN-13 with a leading zero loses it before the
                    // length check: "0123456789012" becomes "123456789012".
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        if (mQRCode != null && sym.getType() == Symbol.EAN13 && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }
                        releaseCamera();
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthPONo(mQRCode)) {
                            addPONumberToTheList(mQRCode);
                            Toast.makeText(getLifecycleActivity(), mQRCode, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getLifecycleActivity(), "Invalid PO No" + sym.getData(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while decoding is logged, and the frame is dropped.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Schedules the next focus attempt 1000 ms after each one completes, which gives
        // continuous focusing while the preview runs.
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            // The loop stops here once previewing is false.
            if (previewing)
                safeAutoFocus();
        }
    };

    public void safeAutoFocus() {
        // Any RuntimeException is caught, including a NullPointerException when mCamera is null. A
        // retry is scheduled only while previewing is true.
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // retry autofocus after a delay
            if (previewing) {
                scheduleAutoFocus();
            }
        }
    }

    public void scheduleAutoFocus() {
        // Posts one retry after 1000 ms on the calling thread's looper. The retry itself does not
        // check previewing, but if it fails it schedules another only while previewing is true.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    public void openLight() {
        // Both light methods do nothing when no camera is open.
        if (mCamera != null) {
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(mParameters);
        }
    }

    public void offLight() {
        if (mCamera != null) {
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParameters);
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            // Camera.open() without an id opens the first back-facing camera. A failure is logged
            // under the tag ERROR and the method returns null.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    public void releaseCamera() {
        try {
            // Order matters here. previewing goes false first so queued autofocus runnables stop,
            // and the frame callback is removed before release so no frame reaches a released
            // camera. barcodeScanned is set so the next setUpQrScanner restarts the preview, and
            // any failure is logged and swallowed.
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
     * Created on first use and reused for every scan beep. onDestroy releases it and sets it to
     * null.
     */
    private ToneGenerator toneGen;

    /**
     * Plays a short keypad tone and vibrates for 250 ms after a camera decode.
     */
    private void scannerSoundAndVibration() {
        if (toneGen == null) {
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGen.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(250);
    }
    //endregion

    public void showKeyboard(final EditText etText) {

        // Focus is taken immediately, and the keyboard is requested 200 ms later from a runnable
        // posted to the view.
        etText.requestFocus();

        etText.postDelayed(new Runnable(){
                               @Override
                               public void run() {
                                   InputMethodManager keyboard = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                   keyboard.showSoftInput(etText, 0);
                               }
                           },
                200);
    }

    //region honeywel scanner
    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        // The work is posted to the main looper because it updates views and shows toasts.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                barcodeScanned = true;
                mQRCode = CommonUtils.formatString(event.getBarcodeData());
                // "]E0" is the AIM symbology identifier for EAN-13, so this is the scanner
                // counterpart of the leading-zero removal in previewCb. The zero is removed before
                // the length is validated, so the value passed on is the one that passed the check.
                if (mQRCode != null && event.getAimId().equals("]E0") && mQRCode.length() > 1 && mQRCode.charAt(0) == '0') {
                    mQRCode = mQRCode.substring(1);
                }
                // Only values that pass the length check reach addPONumberToTheList. Others show a
                // toast with the raw scanner data.
                if (mQRCode != null && CommonUtils.getInstance().isValidLengthPONo(mQRCode)) {
                    addPONumberToTheList(mQRCode);

                    Toast.makeText(getLifecycleActivity(), mQRCode, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getLifecycleActivity(), "Invalid PO No" + event.getBarcodeData(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    //endregion

    private boolean isPermissionGranted() {
        // Below API 23 permissions are granted at install, so no runtime check is made. Otherwise
        // both camera and vibrate must be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    //region speech listeners
    private boolean isPermissionGrantedVoice() {
        // Applies the same API rule to the microphone permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Recreated by every callMic call, and each caller destroys the old instance first.
     */
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;

    private void callMic() {
        // Builds a recognizer for free-form speech in the device's default language. It is handed
        // to the progress view, whose listener receives the results.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && matches.size() > 0) {
                    // keep only letters and digits of the recognised text
                    if (matches.size() == 1) {
                        // The setText call overwrites what append just added, so the field ends up
                        // with only the cleaned text. For example, "AB 12-3" becomes "AB123". When
                        // several matches are returned, the first one (index 0) is used.
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
                // When no match arrives, the field keeps its current text, which is empty after a
                // fresh press. That text still goes to addPONumberToTheList.
                String orderNumber = enterOrderNumber.getText().toString().trim();
                addPONumberToTheList(orderNumber);
                // stop followed by play returns the bars to their idle animation after each
                // result, end of speech or error.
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
                // The error code is ignored, and only the animation is reset.
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }
        });
    }

    private void setAnimationVoice(View view, boolean setAnimation) {
        // Applies the same blink as setAnimation to the mic button. Stopping requires a non-null
        // view.
        final Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(500); // duration - half a second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in

        if (setAnimation) {
            btnMic.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }

    private void grantPermissionAlertDialogVoice() {
        // Works like grantPermissionAlertDialog but for audio, and is built with the AndroidX
        // dialog. It is not kept in a field, so onPause does not dismiss it.
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        dialogBuilder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;

        dialogBuilder.setPositiveButton(getResources().getString(R.string.go_to_settings),
                (dialogInterface, i) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
                    isPermissionGrantAlertVisibleVoice = false;
                });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            isPermissionGrantAlertVisibleVoice = false;
        });
        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
    //endregion

    public void loadItemPickUpQuantityBottomSheet() {
        // The application-wide flag is raised before the sheet is shown. Repeated calls therefore
        // show only one sheet while the flag stays true.
        if (!BaseApplication.getBaseApplication().isLoadItemPickUpQuantityBottomSheet()) {
            BaseApplication.getBaseApplication().setLoadItemPickUpQuantityBottomSheet(true);
            ItemPickUpQuantityBottomSheetFragment itemPickUpQuantityBottomSheetFragment = new ItemPickUpQuantityBottomSheetFragment();
            ItemPickUpQuantityBottomSheetFragment fragmentQuantityBottomSheet = ItemPickUpQuantityBottomSheetFragment.newInstance();
            fragmentQuantityBottomSheet.show(getParentFragmentManager(),
                    ItemPickUpQuantityBottomSheetFragment.getTAG());
        }
    }

    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse poWholeOrderReceiptResponse) {

    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeResponse) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeResponse) {

    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {

    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse POWholeOrderReceiptResponse) {

    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {
        // The loader is turned off first. The rest runs only while the fragment is added and
        // visible, so a late response after leaving the screen only hides the loader.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (poRecieptDetailsResponse.isSuccess()) {
                // With non-empty details, any open receipt-details screen is updated with the
                // response and this fragment's request. This screen is then popped, and its list,
                // input field and adapter are emptied.
                if (poRecieptDetailsResponse.getPoDetails() != null && poRecieptDetailsResponse.getPoDetails().size() > 0) {
                    if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
                        POReceiptDetailsFragment.poReceiptDetailsFragment.updatePoDetailsList(poRecieptDetailsResponse, poGetReciepDetailsRequest);
                    }
                    getParentFragmentManager().popBackStack();
                    poArray.clear();
                    enterOrderNumber.setText("");
                    mPickScanOrderRecycleItemAdapter.updateData(null, 1);
                } else {
                    // A successful response with no details shows the literal text EMPTY_DATA.
                    showTopSnackBar("EMPTY_DATA",
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                // On failure, the screen is popped before anything is shown. An expired token
                // clears session data, an API error with model state shows its first info line,
                // and any other failure shows the response message.
                getParentFragmentManager().popBackStack();
                if (poRecieptDetailsResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (poRecieptDetailsResponse.isAPIError() && poRecieptDetailsResponse.getModelState() != null) {
                    showTopSnackBar(poRecieptDetailsResponse.getModelState().getInfo().get(0),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(poRecieptDetailsResponse.getMessage(),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {

    }

    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelsResponse) {

    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse lockUnlockResponse) {

    }

    @OnClick(R.id.btn_reset)
    public void onClickReset(View view) {
        // Clears only the input field; the collected orders stay in the list.
        enterOrderNumber.setText("");
    }

    @OnClick(R.id.btnDone)
    public void onClickDone(View view) {
        // Moves to the items-to-pick screen without passing the collected list.
        goToItemsToPickFragment();
    }

    private void goToPOReceiptDetailsFragment(PoRecieptDetailsResponse poRecieptDetailsResponse, PoGetReciepDetailsRequest poGetReciepDetailsRequest) {

        // When the application holds a breadcrumb fragment, the receipt-details screen replaces
        // the child of that fragment's parent container and receives the response and request.
        // Otherwise MainActivity adds it with no arguments.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            POReceiptDetailsFragment poReceiptDetailsFragment = new POReceiptDetailsFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(POReceiptDetailsFragment.newInstance(poRecieptDetailsResponse,poGetReciepDetailsRequest), true,
                    POReceiptDetailsFragment.getTAG());
        } else {
            POReceiptDetailsFragment poReceiptDetailsFragment = new POReceiptDetailsFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(POReceiptDetailsFragment.newInstance(), POReceiptDetailsFragment.getTAG());
        }
    }

    private void goToItemsToPickFragment() {
        // Uses the same placement rule as goToPOReceiptDetailsFragment, always with a fresh screen
        // and no arguments.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ItemsToPickFragment itemsToPickFragment = new ItemsToPickFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(itemsToPickFragment, true,
                    ItemsToPickFragment.getTAG());
        } else {
            ItemsToPickFragment itemsToPickFragment = new ItemsToPickFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(itemsToPickFragment, ItemsToPickFragment.getTAG());
        }
    }

    public void performGetReceiptDetailsRequest() {
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
    }

    public static String getTAG() {
        // Fixed name that onCreate passes to the activity tracker.
        return "PickScanOrderFragment";
    }

}
