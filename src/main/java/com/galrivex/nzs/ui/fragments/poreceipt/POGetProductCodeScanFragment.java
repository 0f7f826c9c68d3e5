/*
 * Runs the purchase-order receipt screen where a product code arrives by typing, by holding the
 * mic button for speech, by holding a button to scan with the camera through ZBar, or by a
 * hardware scanner event. Every route ends in performActionDone, which asks the presenter to look
 * the code up. showPOItemsByProductCodeResponse then maps the reply to an Item, and
 * checkItemAvailableInItemList matches its web ID against the outstanding lines of the
 * POReceiptScanItem passed in the arguments. A match starts a second lookup by web ID; that reply
 * is merged with the PO choices kept in mItem and opens the product detail screen, while no match
 * opens the unrecognised items dialog. Flags on BaseApplication stop those screens opening twice,
 * and the camera is held only while the scan button is pressed.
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
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PORServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.POReceiptScanItem;
import com.galrivex.nzs.dto.PoOutstandingItems;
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
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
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

public class POGetProductCodeScanFragment extends BaseFragment implements PORView, MainActivity.HoneywellScannerInterface {

    /**
     * Key under which newInstance stores the wrapped POReceiptScanItem and onCreate reads it back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private final boolean mOrderNo = true;
    /**
     * Static handle to the live instance, set in onCreateView and cleared in onDestroyView, so
     * other code can reach this screen while its view exists.
     */
    public static POGetProductCodeScanFragment getPOProductCodeFragment;
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.enter_order_number)
    EditText enterOrderNumber;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    /**
     * True while the record-audio permission dialog is showing, so repeated mic touches do not
     * stack more dialogs; both dialog buttons clear it.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;
    /**
     * True between a mic press that started listening and the release that stops it. A second
     * ACTION_DOWN therefore does not restart the recognizer, and ACTION_UP calls stopListening
     * only after a start.
     */
    private boolean flagStartSpeech = false;
    private static final int CAMERA_REQUEST_CODE = 101;
    protected Presenter mContractorViewPresenter;
    private ImageScanner scanner;
    /**
     * Set by every scan and by releaseCamera when it frees a camera. setUpQrScanner reads it to
     * decide whether to reattach the preview callback and restart the preview and autofocus, then
     * clears it.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus loop: doAutoFocus refocuses only while this is true, and both a
     * successful scan and releaseCamera set it false, which ends the loop.
     */
    private boolean previewing = true;
    private Camera mCamera;
    private CameraPreview mPreview;
    private Handler autoFocusHandler;
    private SharedPreferences preferences;
    /**
     * Outstanding PO lines passed through the arguments. When null, Done, the GO key and every
     * scan refuse the code with an invalid-PO or error message instead of querying.
     */
    private POReceiptScanItem mScanItem;
    private boolean isSetupQRScanCall = false;
    /**
     * Latest scanned code after formatting and any leading-zero strip; it is also written into the
     * scan item and the text field.
     */
    private String mQRCode = null;
    /**
     * Camera counterpart of isPermissionGrantAlertVisibleVoice; onPause also clears it because it
     * dismisses that dialog.
     */
    private boolean isPermissionGrantAlertVisible = false;
    private final boolean productDetailWithPoNo = false;
    private AlertDialog aDialog;
    /**
     * Carries the PO match results from checkItemAvailableInItemList to showPOItemsByWebIdResponse
     * across the asynchronous web ID lookup. It is cleared after that response is handled, and in
     * onDestroy.
     */
    private Item mItem = null;

    public POGetProductCodeScanFragment() {
        // Required empty public constructor
    }

    public static POGetProductCodeScanFragment newInstance() {
        return new POGetProductCodeScanFragment();
    }

    /**
     * Wraps the scan item with Parceler so it can travel in the fragment arguments; the
     * no-argument factory leaves mScanItem null.
     */
    public static POGetProductCodeScanFragment newInstance(POReceiptScanItem mScanItem) {
        POGetProductCodeScanFragment fragment = new POGetProductCodeScanFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(mScanItem));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen's tag to the activity's tracker, only when the activity instance is
        // available.
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        // Preferences file named after the package; both lookups read USER_CODE from it,
        // defaulting to an empty string.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        if (getArguments() != null) {
            mScanItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            System.out.println("===============>mScanItem: " + mScanItem);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception during setup is logged and swallowed, so this can return null or a view
        // whose listeners were only partly wired.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_get_po_product_code, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            if (mContractorViewPresenter != null)
                mContractorViewPresenter.onCreate();
            // Publishes the instance and registers it as the activity's scanner receiver, so
            // onBarcodeEvent reaches this screen; onDestroy hands the receiver back to the
            // outstanding-PO screen.
            getPOProductCodeFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                String deliverySequence = loginResponse.getDeliverySequence();
                String customerNumber = loginResponse.getCustomerNumber();
                String EMAIL = loginResponse.getEmail();
            }
            // A recreated view would otherwise leave the previous recognizer alive when callMic
            // replaces the reference.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            btnFlash.setVisibility(View.GONE);
            // Press-and-hold mic: pressing clears the field and starts listening, while releasing
            // or cancelling stops it. Returning false leaves the event to the view's own handling,
            // which is what delivers the click set in setUpUI.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isPermissionGrantedVoice()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:

                                recognitionProgressView.setVisibility(View.GONE);

                                // stopListening is called only when this gesture started
                                // listening; the flag is then reset for the next press.
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                setAnimationVoice(view, false);
                                break;
                            case MotionEvent.ACTION_DOWN:
                                enterOrderNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // Each press discards the old recognizer and builds a fresh
                                    // one with callMic before listening, so every utterance starts
                                    // a new session.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                                break;
                        }
                    } else {
                        // Without record-audio permission a touch opens the settings dialog,
                        // unless one is already up.
                        if (!isPermissionGrantAlertVisibleVoice)
                            grantPermissionAlertDialogVoice();
                    }

                    return false;
                }
            });

            // The presenter is created last; attachView makes this fragment the PORView that
            // receives the lookup responses.
            initializePresenter();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    /**
     * Builds the purchase-order presenter on a new service and scheduler, attaches this view and
     * starts it; the base class's presenter field is what both lookups cast to PORPresenter.
     */
    @Override
    protected void initializePresenter() {
        PORServiceImpl purchaseService = new PORServiceImpl(new NZSService());
        presenter = new PORPresenterImpl(getLifecycleActivity(), purchaseService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {

        // The permission request is made only while the fragment is visible; the touch listener
        // below covers the case where it was refused.
        if (isVisible()) {

            if (!isPermissionGranted()) {
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE};
                requestPermissions(permissions, CAMERA_REQUEST_CODE);
            }
        }

        // Hold-to-scan: pressing opens the camera and shows the flash button, and releasing or
        // cancelling frees the camera and hides it again. Returning true consumes the whole
        // gesture, so its release comes back here. Without the permissions, a touch opens the
        // settings dialog unless one is already up.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            btnFlash.setVisibility(View.GONE);
                            txtEnableQR.setVisibility(View.VISIBLE);
                            setAnimation(v, false);
                            break;
                        case MotionEvent.ACTION_DOWN:
                            setUpQrScanner();
                            btnFlash.setVisibility(View.VISIBLE);
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(null, true);
                            break;
                    }
                } else {
                    if (!isPermissionGrantAlertVisible)
                        grantPermissionAlertDialog();
                }
                return true;
            }
        });

        // Runs on a tap of the mic after its touch listener returns false, and only records in
        // BaseApplication that speech-to-text was used.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });

        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // GO hides the keyboard through a toggle and submits the trimmed text; any other
                // action returns false, so the default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    if (mScanItem != null)
                        performActionDone(enterOrderNumber.getText().toString().trim());
                    else
                        showTopSnackBar(getResources().getString(R.string.po_number_invalid), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    return true;
                }
                return false;
            }
        });

        // Five colours and five maximum heights, one per bar of the recognition animation; play
        // then starts its idle state.
        int[] colors = {
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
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
     * Non-cancelable dialog offering the app's system settings page so the camera permission can
     * be granted there. The flag set before showing stops touches opening a second copy, and both
     * buttons clear it. The dialog is kept in aDialog so onPause can dismiss it.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        myAlertDialog.setCancelable(false);
        // Setting Dialog Title
        myAlertDialog.setTitle(getResources().getString(R.string.camera_permission_required));
        myAlertDialog.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        myAlertDialog.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                isPermissionGrantAlertVisible = false;
            }
        });

        myAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });

        aDialog = myAlertDialog.create();
        aDialog.show();
    }

    /**
     * grantResults[0] reports only the first requested permission, the camera, so both permissions
     * are checked again before the scanner starts straight away.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED)
                setUpQrScanner();
        }
    }

    /**
     * Starting always blinks enableQR, so callers pass null; stopping clears the animation on the
     * view passed in, which must then be non-null. The alpha fades from 1 to 0 over 500 ms and
     * reverses forever, so one full blink takes one second.
     */
    private void setAnimation(View view, boolean isAnimationRun) {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500); //You can manage the blinking time with this parameter
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        if (isAnimationRun)
            enableQR.startAnimation(animation);
        else
            view.clearAnimation();
    }

    /**
     * Inflates a custom back bar into mToolBar, and back pops this fragment from the parent
     * manager. The receipt icon is hidden when the stored label equals the lbl_receipt string,
     * shown for any other label, and left alone when no label is stored.
     */
    @Override
    protected void setUpToolBar() {

        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView titleTextView = view.findViewById(R.id.title_text_back);
        mToolBar.addView(view); //Add to toolbar layout

        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getParentFragmentManager().popBackStack();
            }
        });

        ImageView imgReceiptPreReceipt = view.findViewById(R.id.img_receipt_pre_receipt);

        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                imgReceiptPreReceipt.setVisibility(View.GONE);
            } else {
                imgReceiptPreReceipt.setVisibility(View.VISIBLE);
            }
        }

        titleTextView.setText(R.string.title_scan_product_code);
        // After addView the custom view's parent is the toolbar; clearing its padding and content
        // insets lets the custom bar span the full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Registers again on every resume, so returning here after another screen took the scanner
     * receiver reclaims hardware scans.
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
     * Frees the camera and closes any permission dialog before the screen goes to the background;
     * resetting the flag lets the dialog show again on the next touch.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
        if (aDialog != null)
            aDialog.dismiss();
        isPermissionGrantAlertVisible = false;
        if (myAlertDialog != null && myAlertDialog.isShowing())
            myAlertDialog.dismiss();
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

    /**
     * Hands the scanner receiver back to the outstanding-PO screen when it exists and re-locks the
     * navigation drawer, undoing what onCreateView set. The recognizer and tone generator are
     * released here because they outlive the view.
     */
    @Override
    public void onDestroy() {
        if (POOutstandingFragment.poOutstandingFragment != null)
            ((MainActivity) getLifecycleActivity()).registerReceiver(POOutstandingFragment.poOutstandingFragment);
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        if (mSpeechRecognizer != null)
            mSpeechRecognizer.destroy();
        mItem = null;
        if (toneG != null) {
            toneG.release();
            toneG = null;
        }
        super.onDestroy();
    }

    /**
     * The button's tag holds which state string it is in. Each tap swaps the icon and the tag and
     * switches the torch to the other state, and the torch changes only while a camera is open.
     */
    @OnClick({R.id.flash_btn})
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

    //========================
    //Lighting
    //========================
    public void onFlashLight(boolean isLightON) {
        // Routes to openLight or offLight; each does nothing when no camera is open.
        if (isLightON)
            openLight();
        else
            offLight();
    }

    //========================
    //QR Scanner
    //========================
    public void setUpQrScanner() {
        // Starts from a released camera, so a repeated press never holds two instances.
        // releaseCamera also sets barcodeScanned when it freed one, which triggers the restart
        // block below.
        releaseCamera();
        isSetupQRScanCall = true;
        // Locks the activity to portrait while scanning; previewCb sets the same orientation again
        // on every frame.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        // A failed Camera.open comes back as null; then no scanner or preview is built, and the
        // press only changes the button's looks.
        if (mCamera == null) {
            return;
        }
        scanner = new ImageScanner();
        // A density of 3 tells ZBar to sample every third pixel row and column instead of every
        // one, trading some decoding reliability for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        // The preview view is given both callbacks: previewCb decodes frames and autoFocusCB keeps
        // the focus loop going.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }
        // When barcodeScanned is set, by an earlier scan or by the release at the top of this
        // method, the flag is cleared and the preview callback, preview and autofocus loop restart
        // on the new camera.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }


    /**
     * Frees the camera before the preview layout goes away, drops the static handle and clears
     * BaseApplication's PO scan-screen flag.
     */
    @Override
    public void onDestroyView() {
        releaseCamera();
        getPOProductCodeFragment = null;
        BaseApplication.getBaseApplication().setLoadPoScanProductCodeScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    //========================
    //QR Code Listener
    //========================
    private final Runnable doAutoFocus = new Runnable() {
        // Delayed step of the focus loop. autoFocusCB posts this a second after each focus
        // attempt, and it refocuses only while previewing, so a scan or a release ends the loop.
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Decodes every preview frame with ZBar until one yields a symbol; it then stops the preview,
     * beeps, vibrates and submits each decoded code. Exceptions, such as a call while the scanner
     * or the activity is null, are logged and that frame is dropped.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                // With the default NV21 preview format the buffer starts with the full-resolution
                // luminance plane, so handing it over as Y800, 8-bit greyscale, lets ZBar read it
                // without conversion.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found; zero means waiting for the next
                // frame.
                int result = scanner.scanImage(barcode);
                if (result != 0) {
                    // Clearing the callback and stopping the preview first stops further frames
                    // from submitting the same code again while the lookup runs.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet symbolSet = scanner.getResults();
                    scannerSoundAndVibration();
                    for (Symbol symbol : symbolSet) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(symbol.getData());
                        // EAN-13 codes with a leading zero lose it, so 0123456789012 becomes the
                        // 12-digit 123456789012; the length check keeps a lone 0 intact.
                        if (mQRCode != null && symbol.getType() == Symbol.EAN13 && mQRCode.charAt(0) == '0' && mQRCode.length() > 1)
                            mQRCode = mQRCode.substring(1);
                        // The camera is freed on the first symbol; later iterations find mCamera
                        // null and only reset the flag.
                        releaseCamera();
                        // The code is stored on the scan item, shown in the field and submitted.
                        // Without a scan item, or when formatting yields null, only an error
                        // snackbar appears.
                        if (mQRCode != null && mScanItem != null) {
                            mScanItem.setBarcode(mQRCode);
                            enterOrderNumber.setText(mQRCode);
                            performActionDone(mQRCode);
                            showSnackBar(mQRCode);
                        } else
                            showSnackBarError("Invalid Product code or PO number");
                    }
                }

            } catch (Exception e) {
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    /**
     * Each finished focus attempt, successful or not, schedules doAutoFocus one second later,
     * which forms the continuous focus loop.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Shows or hides the base loader without a message, for callers outside this class.
     */
    public void setThisLoader(boolean isLoading) {
        setLoading(isLoading, null);
    }

    /**
     * Requests autofocus on the open camera. autoFocus can throw RuntimeException, for example
     * while no preview is running, and then a retry is scheduled one second later instead.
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
     * The retry uses a new Handler on the calling thread's looper. safeAutoFocus returns early if
     * the camera was released meanwhile, which ends the retries.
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
     * Reads, changes and writes back the whole parameter set, since Camera applies flash mode only
     * through setParameters.
     */
    public void openLight() {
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
     * Camera.open opens the first back-facing camera and returns null when there is none. Any
     * failure, such as the camera being in use or access being refused, is logged and also yields
     * null.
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
     * Tears down in order: stops frames reaching previewCb, detaches the preview's surface
     * callback, removes the view, then releases the camera. Nulling the fields makes later calls
     * no-ops, and setting barcodeScanned tells the next setUpQrScanner to restart the preview.
     * Errors are logged, and the isSetupQRScanCall reset is then skipped.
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
     * Created on the first scan and reused after that; onDestroy releases it.
     */
    private ToneGenerator toneG;

    /**
     * Plays a short pip on the notification stream and vibrates for 250 ms as scan feedback.
     */
    private void scannerSoundAndVibration() {
        if (toneG == null) {
            toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneG.startTone(ToneGenerator.TONE_CDMA_PIP);

        // Get instance of Vibrator from current Context
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }

    /**
     * The 200 ms delay gives the focus request time to take effect before the keyboard is asked to
     * show.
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
     * Below Android 6.0 permissions are granted at install, so this returns true; from 6.0 on,
     * both camera and vibrate must be granted.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * PORView callbacks this screen does not use are left empty.
     */
    @Override
    public void showLabelPrintResponse(PrintLabelsResponse printLabelResponse) {
    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {
    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {
    }

    @Override
    public void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse) {
    }

    /**
     * Builds a new recognizer for free-form speech in the device's default language tag, such as
     * en-US, and binds it to the progress view, which forwards recognizer events to the listener
     * below. Each call replaces mSpeechRecognizer and mSpeechRecognizerIntent, so callers destroy
     * the previous recognizer first.
     */
    private void callMic() {
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                // Recognizer results come as a list of candidates. With one candidate it is used;
                // with more, the first is used. Non-alphanumerics are stripped, so "PO-12 34"
                // becomes "PO1234". After setText the field holds only that cleaned candidate.
                ArrayList<String> voiceResults = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (voiceResults != null && voiceResults.size() > 0) {
                    if (voiceResults.size() == 1) {
                        enterOrderNumber.append("" + voiceResults.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText("" + voiceResults.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + voiceResults.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText("" + voiceResults.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
                // stop then play returns the bars from the listening animation to the idle
                // animation; onEndOfSpeech and onError do the same.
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
            public void onError(int error) {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }
        });
    }

    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse addUnitResponse) {
    }

    @Override
    public void showLockUnlockResponse(LockUnlockResponse mLockUnlockResponse) {
    }

    /**
     * Matches the scanned item's web ID against the outstanding PO lines. It builds parallel lists
     * of PO numbers and spinner labels in list order. When several lines match, the recently
     * ordered variant is the first match's item code, the same line as the preselected PO.
     */
    private void checkItemAvailableInItemList(Item item) {

        // An item without a web ID compares as an empty string.
        String itemWebID = "";

        if (item.getWebID() != null && !item.getWebID().isEmpty()) {
            itemWebID = item.getWebID();
        }

        List<String> listOfSupplierCode = new ArrayList<>();
        List<String> listOfSpinnerItem = new ArrayList<>();

        if (mScanItem != null)
            if (mScanItem.getItemsList() != null && mScanItem.getItemsList().size() > 0) {


                List<PoOutstandingItems> list = mScanItem.getItemsList();

                for (PoOutstandingItems items : list) {

                    // Lines with no web ID are skipped.
                    if (items.getWebId() != null) {

                        if (items.getWebId().equals(itemWebID)) {

                            // Label example: PO P100, supplier S1 and ordered 12.6 give P100, S1
                            // and QTY 13 on three lines. With no supplier that line is left out,
                            // and with no quantity a bare 0 replaces the QTY part.
                            String name = items.getPoNo() + "\n";

                            name = name + (items.getSupName() != null && !items.getSupName().isEmpty() ? items.getSupName() + "\n" : "");

                            name = name + (items.getOrderedQty() != null && !items.getOrderedQty().isEmpty() ? "QTY " + Math.round(Double.parseDouble(items.getOrderedQty())) : "0");

                            listOfSpinnerItem.add(name);
                            listOfSupplierCode.add(items.getPoNo());
                            if (listOfSupplierCode.size() == 1)
                                item.setItmRecentlyOrderedVariant(items.getItemCode());

                        }
                    }
                }

            }

        // Both lists are always set, empty when nothing matched, and the item is kept in mItem for
        // the web ID response.
        item.setPoNumberList(listOfSupplierCode);
        item.setSpinnerItemList(listOfSpinnerItem);
        mItem = item;

        // The first matching PO is preselected and used for the web ID lookup; with matches on
        // P100 then P200, P100 is queried.
        if (listOfSupplierCode.size() > 0) {
            mItem.setPoNumber(listOfSupplierCode.get(0));
            performGetProductDetailsForWebIdRequest(listOfSupplierCode.get(0), itemWebID);
        } else {

            // The BaseApplication flag stops a second scan from opening another unrecognised items
            // dialog while one is up; onBarcodeEvent clears it when it dismisses the dialog.
            if (!BaseApplication.getBaseApplication().isLoadUnrecognizedItemScreen()) {
                BaseApplication.getBaseApplication().setLoadUnrecognizedItemScreen(true);

                POUnrecognizedItemsFragment poUnrecognizedItemsFragment = new POUnrecognizedItemsFragment();
                poUnrecognizedItemsFragment = POUnrecognizedItemsFragment.newInstance(mScanItem);

                poUnrecognizedItemsFragment.show(getParentFragmentManager(), poUnrecognizedItemsFragment.getTag());

            }
        }
    }

    /**
     * Mic twin of setAnimation: starting always blinks btnMic, and stopping clears the view passed
     * in, which the touch listener passes as the mic itself.
     */
    private void setAnimationVoice(View view, boolean isAnimationRun) {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500); //You can manage the blinking time with this parameter
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        if (isAnimationRun)
            btnMic.startAnimation(animation);
        else
            view.clearAnimation();
    }

    /**
     * Shared end point of typing, voice, Done and scans: an empty code shows a warning, and any
     * other code starts the product code lookup.
     */
    private void performActionDone(String text) {

        if (text.length() == 0) {
            showTopSnackBar(getResources().getString(R.string.product_code_empty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

        if (text != null && !text.isEmpty()) {
            // The product code lookup is sent with a fixed literal in place of a PO number; the PO
            // is chosen later from the matched lines.
            performGetProductDetailsForBarCodeRequest("xxxxxxx", text);
        }
    }

    //Get PO to BARCODE Details list Api call
    public void performGetProductDetailsForBarCodeRequest(String poNumber, String barCode) {

        // Identity for the request comes from the stored login response and the saved user code,
        // and the customer ID is always sent empty. Offline, a warning dialog replaces the request
        // and no loader is shown. The reply arrives in showPOItemsByProductCodeResponse.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String userCode = preferences.getString("USER_CODE", "");
        String deliverySequence = loginResponse.getDeliverySequence();
        String customerNumber = loginResponse.getCustomerNumber();
        String EMAIL = loginResponse.getEmail();
        String CUSTOMER_ID = "";

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).getPOItemsByProductCode(poNumber, barCode, deliverySequence, customerNumber, EMAIL, CUSTOMER_ID, userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    //Get PO to WEB-ID Details list Api call
    public void performGetProductDetailsForWebIdRequest(String poNumber, String webId) {


        // Same request shape as the product code lookup, but keyed by web ID for the chosen PO;
        // its reply arrives in showPOItemsByWebIdResponse.
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String deliverySequence = loginResponse.getDeliverySequence();
        String customerNumber = loginResponse.getCustomerNumber();
        String EMAIL = loginResponse.getEmail();
        String userCode = preferences.getString("USER_CODE", "");
        String CUSTOMER_ID = "";

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PORPresenter) presenter).getPOItemsByWebId(poNumber, webId, deliverySequence, customerNumber, EMAIL, CUSTOMER_ID, userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse wholeOrderResponse) {
    }

    /**
     * Hides the loader, then ignores the reply if the screen is no longer added and visible.
     * Success without an item code means nothing was found; otherwise the mapped item goes on to
     * PO matching. On failure an expired token clears the session, and other errors show the first
     * model-state message when present, else the response message.
     */
    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse response) {

        setLoading(false, null);

        if (isAdded() && isVisible()) {

            if (response.isSuccess()) {
                if (response.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(response);
                    checkItemAvailableInItemList(item);
                }
            } else {
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    if (response.isAPIError()) {
                        if (response.getModelState() != null) {
                            List errorList = response.getModelState().getInfo();
                            showTopSnackBar((String) errorList.get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        } else
                            showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * Handles the second lookup. The mapped item takes over the PO number, PO list, spinner labels
     * and variant stored on mItem, each only when set, so the detail screen can offer the matched
     * POs. This screen is popped before the detail screen opens, and the flag stops a second
     * detail screen opening meanwhile.
     */
    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

        setLoading(false, null);

        if (isAdded() && isVisible()) {

            if (response.isSuccess()) {
                if (response.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(response);

                    if (mItem != null) {

                        if (mItem.getPoNumber() != null)
                            item.setPoNumber(mItem.getPoNumber());

                        if (mItem.getPoNumberList() != null)
                            item.setPoNumberList(mItem.getPoNumberList());

                        if (mItem.getSpinnerItemList() != null)
                            item.setSpinnerItemList(mItem.getSpinnerItemList());

                        if (mItem.getItmRecentlyOrderedVariant() != null)
                            item.setItmRecentlyOrderedVariant(mItem.getItmRecentlyOrderedVariant());
                    }

                    getParentFragmentManager().popBackStack();
                    if (!BaseApplication.getBaseApplication().isLoadPoProductDetailsScreen()) {
                        BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(true);
                        goToProductDetailPOReceiptFragment(item);
                    }
                }
            } else {
                // An expired token returns before mItem is cleared; every other outcome handled
                // while visible clears it below.
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                    return;
                } else {
                    if (response.isAPIError()) {
                        if (response.getModelState() != null) {
                            List errorList = response.getModelState().getInfo();
                            showTopSnackBar((String) errorList.get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                        } else
                            showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else
                        showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }

            // Clearing here means a later scan starts with no leftover PO choices.
            mItem = null;
        }
    }

    /**
     * When BaseApplication holds a breadcrumb fragment, the detail screen replaces a child inside
     * that fragment's parent BaseContainerFragment; otherwise the activity adds it directly. Both
     * pass the item, with empty strings and false for the other arguments.
     */
    public void goToProductDetailPOReceiptFragment(Item item) {

        if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null){
            ProductDetailPOReceiptFragment productDetailPOReceiptFragment = new ProductDetailPOReceiptFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailPOReceiptFragment.newInstance(item, "", "", "", "", false), true, ProductDetailPOReceiptFragment.getTAG());
        } else{
            ProductDetailPOReceiptFragment productDetailPOReceiptFragment = new ProductDetailPOReceiptFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailPOReceiptFragment.newInstance(item, "", "", "", "", false), ProductDetailPOReceiptFragment.getTAG());
        }
    }

    /**
     * Clears only the text field; mScanItem keeps the last barcode set on it.
     */
    @OnClick({R.id.imgBtnRestBarcode})
    public void onClickReset(View v) {

        enterOrderNumber.setText("");

    }

    /**
     * Same check as the GO key: without a scan item the code is refused.
     */
    @OnClick({R.id.btnDone})
    public void onClickDone(View v) {

        if (mScanItem != null)
            performActionDone(enterOrderNumber.getText().toString().trim());
        else
            showTopSnackBar(getResources().getString(R.string.po_number_invalid), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));

    }

    /**
     * Fixed tag passed to the activity's tracker in onCreate.
     */
    public static String getTAG() {
        return "GetProductCodeFragment";
    }

    /**
     * Record-audio version of grantPermissionAlertDialog using the AndroidX dialog; it is not kept
     * in a field, so onPause does not dismiss it.
     */
    private void grantPermissionAlertDialogVoice() {
        androidx.appcompat.app.AlertDialog.Builder myAlertDialog = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        myAlertDialog.setCancelable(false);
        // Setting Dialog Title
        myAlertDialog.setTitle(getResources().getString(R.string.audio_record_permission_required));
        myAlertDialog.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
        myAlertDialog.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        myAlertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        myAlertDialog.create().show();
    }

    /**
     * Below Android 6.0 this returns true; from 6.0 on it checks only RECORD_AUDIO.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Scanner hardware callback. Events that arrive while the screen is not added and visible are
     * dropped. Otherwise the work is posted to the main looper, so view and fragment changes run
     * on the UI thread whatever thread delivered the event.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {

        if (isAdded() && isVisible()) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());

                    // A new scan first closes any detail screen or unrecognised items dialog left
                    // from the previous scan and clears their BaseApplication flags, so the new
                    // lookup can open them again.
                    if (ProductDetailPOReceiptFragment.productDetailPOReceiptFragment != null) {
                        ProductDetailPOReceiptFragment.productDetailPOReceiptFragment.getParentFragmentManager().popBackStack();
                        BaseApplication.getBaseApplication().setLoadPoProductDetailsScreen(false);
                    }

                    if (POUnrecognizedItemsFragment.poUnrecognizedItemsFragment != null) {
                        POUnrecognizedItemsFragment.poUnrecognizedItemsFragment.dismiss();
                        BaseApplication.getBaseApplication().setLoadUnrecognizedItemScreen(false);
                    }

                    if (mQRCode != null && mScanItem != null) {

                        // The leading-zero strip applies only when the AIM symbology identifier is
                        // ]E0, matching the EAN13 check on the camera path; 0012345678905 is
                        // submitted as 012345678905.
                        if (event.getAimId().equals("]E0")) {

                            if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1)
                                mQRCode = mQRCode.substring(1);

                        }

                        mScanItem.setBarcode(mQRCode);
                        enterOrderNumber.setText(mQRCode);
                        performActionDone(mQRCode);
                        showSnackBar(mQRCode);
                    } else
                        showSnackBarError("Invalid Product code or PO number");
                }
            });
        }
    }
}
