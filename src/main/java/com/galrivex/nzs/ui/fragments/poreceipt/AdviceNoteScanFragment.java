/*
 * Lets the user supply an advice note for a PO receipt by typing it, by holding the mic button for
 * speech recognition, by holding the QR button to run a camera preview decoded with ZBar, or by
 * reading it with a Honeywell scanner through MainActivity's listener. Typed and spoken text reach
 * performDone through the Done button or the keyboard Go action, after a special-character check;
 * camera and Honeywell reads go there directly. performDone hands the value to the live
 * POReceiptDetailsFragment and pops this screen. The camera fields (mCamera, mPreview, scanner,
 * previewing, barcodeScanned) are shared by the preview callback, the autofocus loop and
 * releaseCamera, which runs when the QR button is let go, on pause and when the view is destroyed.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.POReceiptScanItem;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.parceler.Parcels;

public class AdviceNoteScanFragment extends BaseFragment implements MainActivity.HoneywellScannerInterface {

    final String TAG = getClass().getSimpleName();
    /**
     * Static handle to the current instance, set in onCreateView and cleared in onDestroyView, so
     * it is non-null only while this fragment has a view.
     */
    public static AdviceNoteScanFragment getPOProductCodeFragment;
    /**
     * Open camera while the QR button is held, null otherwise; the camera methods check it before
     * use, and releaseCamera is the only place that releases it.
     */
    private Camera mCamera;
    /**
     * Created in setUpQrScanner; autoFocusCB posts the next focus round on it 1000 ms after each
     * autofocus completes.
     */
    private Handler autoFocusHandler;
    private CameraPreview mPreview;
    private ImageScanner scanner;
    private POReceiptScanItem mScanItem;
    /**
     * True while the microphone permission dialog is showing, so further mic touches do not open a
     * second one.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    /**
     * Request code for the runtime camera and vibrate request made in setUpUI;
     * onRequestPermissionsResult acts only on this code.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request codes used when the permission dialogs open the system settings page;
     * onActivityResult is empty, so returning with either code does nothing.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    /**
     * True from the mic ACTION_DOWN that starts listening until the ACTION_UP or ACTION_CANCEL
     * that stops it, so listening is neither started nor stopped twice.
     */
    private boolean flagStartSpeech = false;
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;

    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;
    private boolean mOrderNo = true;
    /**
     * Set by releaseCamera and by each decoded code; setUpQrScanner reads it to decide whether to
     * restart the preview and autofocus itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus loop: doAutoFocus refocuses only while this is true, and it is cleared
     * when a frame decodes or the camera is released.
     */
    private boolean previewing = true;
    /**
     * Kept so onPause can dismiss the camera permission dialog if it is still showing.
     */
    private AlertDialog aDialog;
    private boolean isSetupQRScanCall = false;
    /**
     * Last decoded value from the camera or the Honeywell reader, after CommonUtils.formatString
     * and the leading-zero trim.
     */
    private String mQRCode = null;
    private static String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.enter_advice_note)
    EditText enterAdviceNote;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    private boolean isPermissionGrantAlertVisible = false;
    /**
     * Static, so the value given to newInstance(int) is shared by every instance until the next
     * such call; it is passed on to performDone.
     */
    private static int mAdviceNotePosition = -1;
    @BindView(R.id.input_layout_advice_note)
    TextInputLayout inputLayoutAdviceNote;
    @BindView(R.id.btnDone)
    Button btnDone;
    private boolean productDetailWithPoNo = false;
    private Item mItem = null;

    public static AdviceNoteScanFragment newInstance() {
        return new AdviceNoteScanFragment();
    }

    /**
     * Stores position in the static mAdviceNotePosition rather than in the fragment's arguments,
     * then returns a fresh fragment.
     */
    public static AdviceNoteScanFragment newInstance(int position) {
        AdviceNoteScanFragment adviceNoteScanFragment = new AdviceNoteScanFragment();
        mAdviceNotePosition = position;
        return adviceNoteScanFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen to MainActivity's tracker under the fixed name from getTAG, but only
        // when the activity instance exists.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

        if (getArguments() != null) {
            POReceiptScanItem scanItem = (POReceiptScanItem) Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_advice_note_scan,
                    container, false);
            Log.d(TAG, "onCreateView");

            // Binding must happen before any use of the @BindView fields below, such as btnFlash,
            // btnMic and recognitionProgressView.
            ButterKnife.bind(this, view);

            getPOProductCodeFragment = this;

            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                loginResponse.getDeliverySequence();
                loginResponse.getCustomerNumber();
                loginResponse.getEmail();
            }
            // Destroys any recognizer left from an earlier view before callMic builds a new one
            // attached to the newly bound recognitionProgressView.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();

            // The flash is only useful while the camera runs, so it stays hidden until the QR
            // button is pressed.
            btnFlash.setVisibility(View.GONE);
            // Push-to-talk: holding the mic listens and releasing it stops. Without RECORD_AUDIO
            // permission, a touch opens the settings dialog instead.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isPermissionGrantedVoice()) {
                        switch (motionEvent.getAction()) {
                            // The field is cleared on press so the recognised text replaces the
                            // old entry.
                            case MotionEvent.ACTION_DOWN:
                                enterAdviceNote.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // The recognizer is destroyed and rebuilt on each press, so
                                    // each listening session starts with a new SpeechRecognizer
                                    // and new listener wiring.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                                break;
                            // CANCEL is handled like UP, so listening also stops when the gesture
                            // is taken away from the button.
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                recognitionProgressView.setVisibility(View.GONE);
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // stop followed by play returns the progress view to its idle
                                // animation.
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
                    // Returning false leaves the event to the view's own touch handling, so the
                    // click listener set in setUpUI still fires.
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        // Inflate the layout for this fragment
        return view;
    }

    @Override
    protected void initializePresenter() {
    }

    @Override
    protected void setUpUI() {

        // The runtime request is made only while the fragment is visible; otherwise a touch on the
        // QR button falls back to the settings dialog.
        if (isVisible()) {
            if (!isPermissionGranted()) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
            }
        }

        // Hold-to-scan: the camera opens and the button blinks on press, and the camera is
        // released on lift or cancel. Without permission, a touch shows the settings dialog once,
        // until one of its buttons is pressed.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isPermissionGranted()) {
                    switch (motionEvent.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            setUpQrScanner();
                            btnFlash.setVisibility(View.VISIBLE);
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(null, true);
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            btnFlash.setVisibility(View.GONE);
                            txtEnableQR.setVisibility(View.VISIBLE);
                            setAnimation(view, false);
                            break;
                    }
                } else {
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                // Consuming every event keeps ACTION_UP and ACTION_CANCEL coming here, so
                // releaseCamera always follows a press.
                return true;
            }
        });
        // Sets the application-wide speech-to-text flag when the mic is tapped.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });

        // The keyboard Go action runs the same validation as the Done button; other editor actions
        // return false and keep their default handling.
        enterAdviceNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {

                    // toggleSoftInput flips the keyboard's state, which hides it after Go was
                    // pressed on it.
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String adviceNote = enterAdviceNote.getText().toString().trim();
                    // Rejects the entry if it holds any listed punctuation, backslash included.
                    // For example 'AN-123' fails on '-', while 'AN123' and 'AN 123' pass, since
                    // letters, digits and spaces are not in the class.
                    Pattern pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");
                    if (pattern.matcher(adviceNote).find()) {
                        showSnackBarError("Entered Advice note format is not allowed. Please remove special characters and try again");
                    } else {
                        // An empty entry, including one of spaces only since it was trimmed, is
                        // refused with a message.
                        if (!adviceNote.isEmpty()) {
                            performDone(adviceNote, mAdviceNotePosition);
                        } else
                            showSnackBarError("Please Enter the Advice Note ... ");
                    }


                    return true;
                }

                return false;
            }
        });

        // Five colours and five bar heights, one for each bar of the RecognitionProgressView,
        // alternating the theme colour and orange.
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
        // Starts the idle animation; the speech listener calls stop then play after each result,
        // error or end of speech to return to it.
        recognitionProgressView.play();
    }

    /**
     * Shown when the QR button is touched without camera and vibrate permission; it offers to open
     * this app's system settings page, where the permission can be switched on.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        // The flag is set before the dialog shows so repeated touches do not stack dialogs. The
        // dialog cannot be cancelled, so one of its two buttons clears the flag, or onPause, which
        // dismisses it.
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package-scheme URI makes the settings intent open this app's details page.
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The scanner starts at once only when the result array and a fresh checkSelfPermission
        // both confirm camera and vibrate access.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                setUpQrScanner();
            }
        }
    }

    /**
     * Blinks a view by fading alpha from 1 to 0 and back every 500 ms, repeating forever. With
     * visible false it clears the animation on the given view, which must then be non-null.
     */
    private void setAnimation(View view, boolean visible) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (visible) {
            enableQR.startAnimation(anim);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Inflates the PO receipt action bar into the toolbar; its back arrow pops this fragment
     * without returning any value.
     */
    @Override
    protected void setUpToolBar() {
        LayoutInflater mInflater = getLifecycleActivity().getLayoutInflater();
        View view = mInflater.inflate(
                R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView title = (TextView) view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);
        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getParentFragmentManager().popBackStack();
            }
        });

        ImageView imgReceiptPreReceipt = (ImageView) view.findViewById(R.id.img_receipt_pre_receipt);
        // The receipt icon is hidden when the current label equals the receipt string and shown
        // for any other label; with no label set, its visibility is left as inflated.
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                imgReceiptPreReceipt.setVisibility(View.GONE);
            } else {
                imgReceiptPreReceipt.setVisibility(View.VISIBLE);
            }
        }

        title.setText(R.string.title_scan_advice_note);
        // The inflated bar's parent is the Toolbar; clearing its padding and content insets lets
        // the custom bar fill its full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Registers this fragment as MainActivity's scanner listener again on each resume, so
     * Honeywell reads keep arriving at onBarcodeEvent.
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
     * Leaving the screen frees the camera, closes the camera permission dialog and resets its flag
     * so it can show again, and closes the shared BaseFragment dialog if it is showing.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
        if (aDialog != null)
            aDialog.dismiss();
        isPermissionGrantAlertVisible = false;
        if (BaseFragment.myAlertDialog != null && BaseFragment.myAlertDialog.isShowing()) {
            BaseFragment.myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    /**
     * Reverses the lockNavigationDrawer(false) call made in onCreateView, then frees the speech
     * recognizer and the tone generator.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        if (mSpeechRecognizer != null)
            mSpeechRecognizer.destroy();
        // The ToneGenerator holds a native audio resource, so it is released here and nulled so a
        // later scan would create a new one.
        if (toneG != null) {
            toneG.release();
            toneG = null;
        }
        super.onDestroy();
    }

    /**
     * The button's tag records the torch state. When the tag holds the unselected string, the
     * torch turns on and the icon shows flash-off; otherwise the torch turns off and the icon
     * shows flash-on.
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

    public void onFlashLight(boolean on) {
        if (on)
            openLight();
        else
            offLight();
    }

    /**
     * Any camera already held is released first, so repeated presses never open it twice. A new
     * camera, ZBar scanner and CameraPreview are then built, and the preview is added to the
     * frame.
     */
    public void setUpQrScanner() {
        releaseCamera();

        isSetupQRScanCall = true;
        // The decoding uses the raw preview size, so the screen is kept in portrait while
        // scanning.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        // Camera.open can throw, for example when another app holds the camera; getCameraInstance
        // then returns null and no scanner or preview is built.
        if (mCamera == null) {
            return;
        }


        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // ZBar samples every third pixel row and column of each frame.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        // previewCb receives each frame for decoding, and autoFocusCB keeps focus running.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }

        // barcodeScanned is true after any earlier release or scan, so in that case the preview
        // callback is attached again and preview and autofocus are restarted here.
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
        releaseCamera();
        getPOProductCodeFragment = null;
        BaseApplication.getBaseApplication().setLoadAdviceNoteScanScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * Mimic continuous auto-focusing
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Whether or not focus succeeded, the next round is posted 1000 ms later; doAutoFocus
        // checks previewing, so the loop ends once preview stops.
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * If autoFocus throws, a retry is scheduled every 1000 ms through a new Handler until a call
     * succeeds or the camera is released.
     */
    public void safeAutoFocus() {
        // With no open camera, the focus loop simply ends.
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            /* Retry auto focus every second */
            scheduleAutoFocus();
        }
    }

    public void scheduleAutoFocus() {

        // Each retry uses a new Handler on the calling thread's looper and calls safeAutoFocus
        // again after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    /**
     * Posted by autoFocusCB; it skips focusing once previewing is false, which breaks the loop
     * after a decode or release.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Runs for each preview frame. On the first frame where ZBar finds a symbol, it stops the
     * preview, beeps and vibrates, and sends the first symbol's value to performDone. Any
     * exception is only logged, and the frame is dropped.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {

            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                // Y800 tells ZBar to read the buffer as 8-bit greyscale at the preview size, so
                // only the luminance bytes at the start of the frame are scanned.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found; zero means nothing decoded, and
                // the next frame is tried.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // Stopping the preview callback first keeps later frames from decoding the
                    // same code again while the result is handled.
                    previewing = false;


                    if (mCamera != null) {

                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    // Only the first symbol is used; the break after handling it skips any others
                    // found in the same frame.
                    for (Symbol sym : syms) {

                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        if (mQRCode != null) {
                            // EAN-13 codes with a leading zero are used without it
                            if (sym.getType() == Symbol.EAN13) {
                                // 48 is the character '0'. For example '0123456789012' becomes
                                // '123456789012', while a single '0' is kept because the length
                                // check needs more than one character.
                                if (mQRCode.charAt(0) == 48 && mQRCode.length() > 1) {
                                    mQRCode = mQRCode.substring(1);
                                }
                            }
                            // The camera is freed before performDone pops this fragment, so it is
                            // not left open after the screen closes.
                            releaseCamera();
                            performDone(mQRCode, mAdviceNotePosition);

                        } else {
                            releaseCamera();
                            showSnackBarError("Invalid QR Code");
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }

        }
    };


    /**
     * Torch mode keeps the LED lit. Like offLight, it does nothing when no camera is open, so the
     * flash only works while the QR button is held.
     */
    public void openLight() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);

        }

    }


    public void offLight() {

        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);

        }

    }


    /**
     * Opens the default camera, or returns null and logs the error if opening fails; callers must
     * check for null.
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
     * Safe to call repeatedly: with no camera open, it only clears isSetupQRScanCall. Any
     * exception is logged, and in that case the fields may stay set.
     */
    public void releaseCamera() {

        // stop and release camera

        try {
            if (mCamera != null) {

                previewing = false;
                mCamera.setPreviewCallback(null);
                // The preview callback and surface callback are cleared and the preview view
                // removed while mCamera is still valid; only then is the camera released and both
                // references nulled.
                mPreview.getHolder().removeCallback(mPreview);
                preview.removeView(mPreview);

                mCamera.release();
                mCamera = null;
                mPreview = null;
                // Marks that a camera existed, so the next setUpQrScanner restarts preview and
                // autofocus itself.
                barcodeScanned = true;
            }

            isSetupQRScanCall = false;
        } catch (Exception e) {
            Log.e(TAG, "releaseCamera: " + e.toString());
        }
    }


    /**
     * Created on the first successful scan and released in onDestroy.
     */
    private ToneGenerator toneG;

    private void scannerSoundAndVibration() {

        if (toneG == null) {
            // STREAM_NOTIFICATION makes the scan beep follow the notification volume.
            toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneG.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);

        Vibrator mVibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // A 250 ms vibration accompanies the beep on each decoded frame.
        mVibrator.vibrate(250);
    }


    /**
     * Takes focus at once and shows the soft keyboard 200 ms later, through a post on the
     * EditText.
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
     * Below API 23, permissions are granted at install time, so true is returned without checking.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED &&
                    getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE)
                            == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


    //////////////////////////////////////// SPEECH TO TEXT //////////////////////////////////////////////////////////////////////////

    private void callMic() {
        // Builds a recognizer and a free-form recognition intent in the device's default language,
        // then routes the recognizer's events through recognitionProgressView to the listener
        // below.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());

        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
        // Only onResults writes to the advice note field; error and end of speech only return the
        // progress view to idle.
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onResults(Bundle resultsBundle) {
                ArrayList<String> matches = resultsBundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Keep only letters and digits of the recognised text
                if (matches != null && matches.size() > 0) {
                    if (matches.size() == 1) {
                        // Everything but ASCII letters and digits is stripped, so 'A N 1 2 3'
                        // becomes 'AN123'. setText then replaces the whole field, which ends up
                        // holding just the cleaned first match.
                        enterAdviceNote.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterAdviceNote.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterAdviceNote.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterAdviceNote.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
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

            @Override
            public void onEndOfSpeech() {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }
        });
    }

    /**
     * Same 500 ms alpha blink as setAnimation, but it starts on the mic button; with visible
     * false, the given view must be non-null.
     */
    private void setAnimationVoice(View view, boolean visible) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (visible) {
            btnMic.startAnimation(anim);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Mirrors the camera dialog for RECORD_AUDIO, using the AndroidX AlertDialog. Its flag is set
     * before showing and cleared by either button.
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
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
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
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Below API 23, permissions are granted at install time, so true is returned without checking.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * If a details fragment is live, it receives the value through setAdviceNoteViaScanner; this
     * screen is popped off the back stack either way.
     */
    private void performDone(String adviceNote, int position) {
        if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
            POReceiptDetailsFragment.poReceiptDetailsFragment.setAdviceNoteViaScanner(adviceNote);
        }
        getParentFragmentManager().popBackStack();
    }

    /**
     * Only clears the text field; scanner and speech state are left unchanged.
     */
    @OnClick(R.id.reset)
    public void onClickReset(View view) {
        enterAdviceNote.setText("");
    }

    /**
     * Same checks as the keyboard Go action: special characters are refused, an empty trimmed
     * entry is refused, and anything else goes to performDone.
     */
    @OnClick(R.id.btnDone)
    public void onClickDone(View view){
        String adviceNote = enterAdviceNote.getText().toString().trim();
        Pattern pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");
        if (pattern.matcher(adviceNote).find()) {
            showSnackBarError("Entered Advice note format is not allowed. Please remove special characters and try again");
        } else {
            if (!adviceNote.isEmpty()) {
                performDone(adviceNote, mAdviceNotePosition);
            } else
                showSnackBarError("Please Enter the Advice Note ... ");
        }
    }

    /**
     * Honeywell reads are acted on only while this fragment is added and visible. Handling is
     * posted to the main looper so that view updates and the back-stack pop run on the UI thread.
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        if (isAdded() && isVisible()) {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(barcodeReadEvent.getBarcodeData());
                    if (mQRCode != null) {
                        // Mirrors the camera path's EAN-13 trim. When the reader's AIM identifier
                        // is ']E0', a leading '0' is dropped if more characters follow.
                        if (barcodeReadEvent.getAimId().equals("]E0")) {
                            if (mQRCode.charAt(0) == 48 && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                        }
                        performDone(mQRCode, mAdviceNotePosition);
                    } else showSnackBarError("Invalid QR Code");
                }
            });
        }
    }

    /**
     * Fixed name passed to MainActivity's tracker in onCreate.
     */
    public static String getTAG() {
        return "AdviceNoteScanFragment";
    }

    /**
     * Empty, so returning from the settings page does nothing; permission is checked again on the
     * next touch of either button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
