/*
 * Runs the stock-adjustment item entry screen, where an item code can be typed, spoken, scanned
 * with the camera through ZBar, or read by a Honeywell hardware scanner. Typed and spoken codes go
 * to performActionDone as SKU lookups, and camera and hardware reads go there as barcode lookups;
 * performActionDone sends the lookup through the presenter. The presenter answers through the
 * StkAdjustView callbacks near the end. They write the item's web id into the shared
 * StkAdjustSubmitRequest and open StkMovementQtyFragment, guarded by an application-wide flag so
 * it opens only once. The camera is held only while the scan button is pressed, and a static
 * self-reference is published between onCreateView and onDestroyView.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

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
import com.galrivex.nzs.domain.StkAdjustServiceImpl;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.StkAdjustPresenter;
import com.galrivex.nzs.mvp.presenters.StkAdjustPresenterImpl;
import com.galrivex.nzs.mvp.views.StkAdjustView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.utils.ListenerEditText;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.Locale;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.parceler.Parcels;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class StkAdjScanItemFragment extends BaseFragment implements StkAdjustView,
        MainActivity.HoneywellScannerInterface {

    /**
     * Used as the prefix of every log line written by this fragment.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Request code for the runtime camera and vibrate permission prompt that setUpUI issues.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request codes for the app-settings screens opened by the two permission dialogs.
     * onActivityResult has an empty body, so permissions are checked again on the next touch
     * instead.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    /**
     * Created on each scan press in setUpQrScanner and added to the preview frame, then removed
     * and nulled in releaseCamera.
     */
    private CameraPreview mPreview;
    /**
     * Frame that hosts the camera preview surface while the scan button is held.
     */
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    /**
     * Scan button; it is pressed and held to scan and released to stop.
     */
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    /**
     * Push-to-talk microphone button.
     */
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.btnDone)
    Button btnDone;
    /**
     * Animated bars that reflect recognizer activity while the mic is held.
     */
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    /**
     * Item code entry field, filled by typing or by the recognizer's cleaned result.
     */
    @BindView(R.id.enter_order_number)
    ListenerEditText enterOrderNumber;
    /**
     * Torch toggle, shown only while the camera is open.
     */
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    /**
     * True from the start of setUpQrScanner until releaseCamera ends a scan session.
     */
    private boolean isSetupQRScanCall = false;
    /**
     * Built again on every setUpQrScanner call and read by previewCb for each frame.
     */
    private ImageScanner scanner;
    /**
     * False before the first scan, so setUpQrScanner does not start the preview itself. Once
     * releaseCamera or a decode sets it, the next setup re-attaches previewCb, starts the preview
     * and restarts autofocus.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus retry loop. A decode and releaseCamera clear it, and setUpQrScanner sets
     * it again only in its restart branch.
     */
    private boolean previewing = true;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * Unwrapped from the arguments, and null when the no-argument newInstance was used. Both
     * lookup responses store the web id here and pass the object on to StkMovementQtyFragment.
     */
    private StkAdjustSubmitRequest mStkAdjustSubmitRequest;
    private Camera mCamera;
    /**
     * Created by each setUpQrScanner call; autoFocusCB posts doAutoFocus to it.
     */
    private Handler autoFocusHandler;
    /**
     * Private preferences named after the package; only USER_CODE is read from them here.
     */
    private SharedPreferences preferences;
    /**
     * Last code read by the camera or hardware scanner after formatting and trimming.
     */
    private String mQRCode=null;
    /**
     * Taken from the stored login in onCreateView and sent with SKU lookups.
     */
    private String mEmail = null;
    /**
     * Set in onCreateView and cleared in onDestroyView, so outside code reaches only a live view.
     */
    public static StkAdjScanItemFragment stkAdjScanItemFragment;
    /**
     * Keeps a second permission dialog from stacking on one already shown. The dialog buttons
     * reset the camera and voice flags, and onPause also resets the camera flag.
     */
    private boolean isPermissionGrantAlertVisible= false;
    private boolean isPermissionGrantAlertVisibleVoice = false;
    /**
     * Last permission dialog shown; onPause and onDestroyView dismiss it.
     */
    private AlertDialog aDialog;
    /**
     * True between mic press and release. A repeated ACTION_DOWN therefore creates no second
     * recognizer, and stopListening runs once per press.
     */
    private boolean flagStartSpeech = false;
    /**
     * Replaced by callMic on every press and destroyed in onDestroy.
     */
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;
    private String sequence, customerNo;
    /**
     * Kept only when the login response has a non-empty code; otherwise null goes to the SKU
     * lookup.
     */
    private String mStockRoomCode = null;
    private final String mCountNumber = "32";
    private final int mMovementQty = 0;

    /**
     * Leaves the request object null, since no arguments are set.
     */
    public static StkAdjScanItemFragment newInstance() { return new StkAdjScanItemFragment(); }

    /**
     * The request is wrapped with Parceler under BUNDLE_EXTRA and unwrapped again in onCreate.
     */
    public static StkAdjScanItemFragment newInstance(StkAdjustSubmitRequest stkAdjustSubmitRequest) {
        StkAdjScanItemFragment fragment = new StkAdjScanItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(stkAdjustSubmitRequest));
        fragment.setArguments(bundle);
        return fragment;
    }

    public StkAdjScanItemFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers the screen name for tracking, restores the request and opens preferences. Any
        // exception is caught and logged, and later assignments in the block are then skipped.
        super.onCreate(savedInstanceState);

        try {
            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.setTracker(getTAG());

            if (getArguments() != null) {
                mStkAdjustSubmitRequest = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            }

            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try{
            // Inflation, binding and listener setup all sit in one try, so on an exception the
            // method may return null or a partly set-up view.
            view = inflater.inflate(R.layout.fragment_stk_adj_scan_item, container, false);

            Log.d(TAG,"onCreateView");

            ButterKnife.bind(this, view);

            // Published here, and not in onCreate, because outside callers need the bound views.
            stkAdjScanItemFragment = StkAdjScanItemFragment.this;

            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            // unlock main Navigation drawer swipe
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            // The stored login supplies email and stock-room code. A missing login or empty values
            // leave both fields null.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if ((loginResponse != null) && (loginResponse.getEmail() != null))
                mEmail = loginResponse.getEmail();

            if ((loginResponse != null) && (loginResponse.getStockRoomCode() != null) && (!loginResponse.getStockRoomCode().equals("")))
                mStockRoomCode = loginResponse.getStockRoomCode();

            // Hidden until a scan press opens the camera, since the torch needs an open camera.
            btnFlash.setVisibility(View.GONE);

            // Push-to-talk. Press clears the field, shows the bars, builds a recognizer and starts
            // listening; release or cancel stops listening and returns the bars to idle. Returning
            // false lets the view's own touch handling run, so the click listener set in setUpUI
            // still fires.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isPermissionGrantedVoice()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                // Cleared first so that only the new utterance ends up in the
                                // field.
                                enterOrderNumber.setText("");

                                // Start Animation
                                recognitionProgressView.setVisibility(View.VISIBLE);

                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    callMic();

                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);

                                    // A null view is fine here because the start branch animates
                                    // btnMic directly.
                                    setAnimationVoice(null, true);
                                }
                                break;
                            }
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP: {
                                recognitionProgressView.setVisibility(View.GONE);

                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // Stop then play resets the bars to their idle animation.
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                // The touched view is btnMic, so its blinking stops on release.
                                setAnimationVoice(view, false);
                                break;
                            }
                        }
                    } else {
                        // Without RECORD_AUDIO the press opens the settings dialog instead, unless
                        // one is already up.
                        if (!isPermissionGrantAlertVisibleVoice)
                            grantPermissionAlertDialogVoice();
                    }
                    return false;
                }
            });
        }
        catch (Exception e){
            Log.e(TAG, "onCreateView: "+ e.toString() );
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the application flag for this screen so it can be loaded again.
        BaseApplication.getBaseApplication().setLoadStkAdjustScanItemScreen(false);

        // Closes the confirmation bottom sheet through its static reference if one is showing.
        if (StkAdjDetailsConfirmBottomSheetFragment.stkAdjDetailsConfirmBottomSheetFragment != null)
            StkAdjDetailsConfirmBottomSheetFragment.stkAdjDetailsConfirmBottomSheetFragment.dismiss();

        if (aDialog != null)
            aDialog.dismiss();

        // Cleared so no caller reaches a fragment whose views are gone.
        stkAdjScanItemFragment = null;
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(null);
        // Recognizer and tone generator hold system resources; both are freed and nulled so no
        // later use reaches a released object.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
        if (toneGen1 != null) {
            toneGen1.release();
            toneGen1 = null;
        }
        super.onDestroy();
    }


    @Override
    protected void initializePresenter() {
        // The presenter gets a service over NZSService and an AppScheduler. Attaching this
        // fragment as the view lets the show callbacks below receive its responses.
        StkAdjustServiceImpl stkAdjustService = new StkAdjustServiceImpl(new NZSService());
        presenter = new StkAdjustPresenterImpl(getLifecycleActivity(), stkAdjustService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpToolBar() {
        LayoutInflater mInflater = getLifecycleActivity().getLayoutInflater();
        // Custom bar with a back arrow that pops this fragment off the parent back stack.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.title_text_back);
        mToolBar.addView(mCustomView);

        mCustomView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        mTitleTextView.setText(R.string.title_stk_adj_scan_item);

        // Zero padding and insets let the custom view use the toolbar's full width.
        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setPadding(0,0,0,0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    protected void setUpUI() {
        // Asks for camera and vibrate together, and only while visible, since isPermissionGranted
        // needs both.
        if (isVisible()) {
            if (!isPermissionGranted())
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }

        // Scanning lasts only while the button is held. Returning true consumes ACTION_DOWN, so
        // the same listener also receives ACTION_UP or ACTION_CANCEL and can release the camera.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isPermissionGranted()) {
                    // Scan while pressed, stop on release
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            // Opens the camera and attaches the preview; the release branch undoes
                            // all of it.
                            setUpQrScanner();
                            btnFlash.setVisibility(View.VISIBLE);
                            setAnimation(null, true);
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            releaseCamera();
                            btnFlash.setVisibility(View.GONE);
                            setAnimation(view, false);
                            break;
                        }
                    }
                } else {
                    // Without permission, a press opens the settings dialog unless one is already
                    // up.
                    if (!isPermissionGrantAlertVisible)
                        grantPermissionAlertDialog();
                }
                return true;
            }
        });

        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks speech-to-text as active in the application state on a mic click.
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });
        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboard Done acts like the Done button: the keyboard is toggled away and the
                // trimmed text goes through the SKU lookup.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String itemCode = enterOrderNumber.getText().toString().trim();

                    performActionDone(itemCode, true);
                    return true;
                }
                return false;
            }
        });
        enterOrderNumber.setKeyImeChangeListener(new ListenerEditText.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                System.out.println("onKeyPreIme " + event);
                // Back pressed with the keyboard up makes the field non-focusable. The touch
                // listener below restores focusability on the next touch, and returning false lets
                // the back key be handled as usual.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    enterOrderNumber.setFocusable(false);
                }
                return false;
            }
        });
        enterOrderNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the field still handles the touch and takes focus.
                enterOrderNumber.setFocusableInTouchMode(true);
                return false;
            }
        });

        // recognitionProgressView colors
        int[] colors = {
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour)
        };
        // Five colors pair with the five bar heights below, one pair per bar.
        recognitionProgressView.setColors(colors);

        // recognitionProgressView heights
        int[] heights = {60, 76, 58, 80, 55};
        recognitionProgressView.setBarMaxHeightsInDp(heights);

        // recognitionProgressView circle radius
        recognitionProgressView.setCircleRadiusInDp(4);

        // recognitionProgressView spacing
        recognitionProgressView.setSpacingInDp(4);

        // Small idle wobble while nothing is being recognized, and the radius of the rotating wait
        // animation.
        recognitionProgressView.setIdleStateAmplitudeInDp(2);

        recognitionProgressView.setRotationRadiusInDp(10);


        // Start Animation
        recognitionProgressView.play();
    }

    public void showKeyboard(final EditText etText) {
        // Focus is requested at once, but the keyboard is shown 200 ms later on the view's queue,
        // after the focus change has taken effect.
        etText.requestFocus();
        etText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {

    }

    /**
     * Non-cancelable dialog whose positive button opens this app's details page in system
     * settings. Both buttons clear the visible flag, which is set before the dialog shows.
     */
    private void grantPermissionAlertDialogVoice() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));

        isPermissionGrantAlertVisibleVoice = true;

        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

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
            public void onClick(DialogInterface dialogInterface, int i) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });
        aDialog = builder.create();
        aDialog.show();
    }

    private void setAnimationVoice(View view, boolean isStartAnimation) {
        // Alpha goes from 1 to 0 in 500 ms and reverses, so each full blink takes one second and
        // repeats until cleared. Stopping needs a non-null view.
        final Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        if (isStartAnimation)
            btnMic.startAnimation(animation);
        else
            view.clearAnimation();
    }

    private void callMic() {
        // A new recognizer is created on every press, and the previous one is destroyed first. It
        // uses the free-form model and the device's default locale.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        // The progress view is given the recognizer and this listener, so its bars react to
        // recognition events while the adapter methods below handle results and errors.
        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                // The first (best) hypothesis, index 0, is used.
                // Characters that are not letters or digits are removed, so "AB-12 3" becomes
                // "AB123". setText replaces whatever append added, leaving only the cleaned
                // result.
                ArrayList arrayList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // A null or empty result list leaves the field as it was cleared at press time.
                if (arrayList != null && arrayList.size() > 0) {
                    if (arrayList.size() == 1) {
                        enterOrderNumber.append("" + ((String) arrayList.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(((String) arrayList.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + ((String) arrayList.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(((String) arrayList.get(0)).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
                // After results, end of speech or an error, the bars return to idle.
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onEndOfSpeech() {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onError(int i) {
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onBufferReceived(byte[] bytes) {
            }
        });
    }

    private boolean isPermissionGrantedVoice() {
        // Below API 23, permissions are granted at install, so no runtime check is needed.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            return true;
        }
        int audioGrantResult = getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO);
        if (audioGrantResult != PackageManager.PERMISSION_GRANTED)
        {
            return false;
        }
        return true;
    }

    /**
     * Same dialog pattern as the voice one, for camera permission, with its own flag.
     */
    private void grantPermissionAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));

        isPermissionGrantAlertVisible = true;

        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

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
            public void onClick(DialogInterface dialogInterface, int i) {
                isPermissionGrantAlertVisible = false;
            }
        });
        // This dialog is kept in aDialog, so onPause and onDestroyView dismiss it.
        aDialog = builder.create();
        aDialog.show();
    }

    private void setAnimation(View view, boolean isStartAnimation) {

        // The same one-second alpha blink as the mic, applied to the scan button.
        final Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        if (isStartAnimation)
            enableQR.startAnimation(animation);
        else
            view.clearAnimation();
    }

    public void setUpQrScanner() {
        // Portrait is locked because previewCb scans frames assuming this orientation, and it
        // reapplies the lock on each frame.
        isSetupQRScanCall = true;

        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        autoFocusHandler = new Handler();
        // If no camera can be opened the method returns quietly, leaving the button animating with
        // no preview.
        mCamera = StkAdjScanItemFragment.getCameraInstance();
        if (mCamera == null) {
            return;
        }

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // Density 3 on both axes, for all symbologies since the symbol type is 0, makes ZBar scan
        // every third row and column; DataBar decoding is turned off.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        scanner.setConfig(Symbol.DATABAR, Config.ENABLE, 0);
        // The preview surface receives both callbacks, so frames go to previewCb and focus results
        // go to autoFocusCB.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);

        if (preview != null) {
            preview.addView(mPreview);
        }

        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * Camera.autoFocus can throw RuntimeException. That is treated as non-fatal and retried one
     * second later while previewing is true.
     */
    public void safeAutoFocus() {
        try {
            // Starts a focus pass; autoFocusCB is called when it finishes.
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // treat as a non-fatal error
            if (previewing) {
                scheduleAutoFocus(); // wait 1 sec and then do check again
            }
        }
    }

    public void scheduleAutoFocus() {
        // The Handler binds to the calling thread's looper and runs the retry one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    /**
     * Each focus result, success or not, schedules another pass one second later, which keeps
     * refocusing while previewing is true.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            // The loop stops here once a decode or releaseCamera has cleared previewing.
            if (previewing)
                safeAutoFocus();
        }
    };

    public void releaseCamera() {
        try {
            if (mCamera != null) {
                // Order matters: previewing is cleared first so pending autofocus stops, and the
                // frame callback is detached before release so no frame reaches the scanner with a
                // dead camera. The surface callback and view are removed before the camera is
                // released.
                previewing = false;
                mCamera.setPreviewCallback(null);
                mPreview.getHolder().removeCallback(mPreview);
                preview.removeView(mPreview);
                mCamera.release();
                mCamera = null;
                mPreview = null;
                // Marks a past session so the next setUpQrScanner restarts the preview itself.
                barcodeScanned = true;
            }
            // Also reset when no camera was open, so calling again only resets this flag.
            isSetupQRScanCall = false;
        } catch (Exception e) {
            Log.e(TAG, "releaseCamera: "+ e.toString() );
        }
    }

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        // Each preview frame becomes a Y800 (8-bit grayscale) image of the preview size. Android's
        // default NV21 preview starts with the full luminance plane, which is what ZBar reads.
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);
                int result = scanner.scanImage(barcode);
                // A non-zero result means at least one symbol was found. Preview stops at once so
                // no further frames are scanned while the lookup starts.
                if (result != 0) {
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    //result is available in this variable.
                    SymbolSet qrcodes = scanner.getResults();
                    StkAdjScanItemFragment.this.scannerSoundAndVibration();
                    // Each decoded symbol sets mQRCode, releases the camera and starts a barcode
                    // lookup, so a frame with two symbols starts two lookups.
                    for (Symbol sym : qrcodes) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        // EAN-13 codes drop one leading zero, so "0123456789012" becomes
                        // "123456789012"; a lone "0" is kept by the length check.
                        if (mQRCode != null && sym.getType() == Symbol.EAN13) { // For remove initial '0'
                            if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1)
                                mQRCode = mQRCode.substring(1);
                        }
                        releaseCamera();

                        if (mQRCode != null && !mQRCode.isEmpty()) {

                            mQRCode = mQRCode.trim();

                            performActionDone(mQRCode, false);
                        }
                        else {
                            // An empty code shows an error with the raw symbol data appended.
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
     * Created on the first decode and reused; onDestroy releases it.
     */
    private ToneGenerator toneGen1;

    private void scannerSoundAndVibration(){
        if (toneGen1 == null) {
            toneGen1 = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        // One short beep and a 250 ms vibration confirm each decode.
        toneGen1.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            // With no argument, Camera.open opens the first back-facing camera; any exception,
            // such as the camera being held elsewhere, is logged and null returned.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
        return c; // returns null if camera is unavailable
    }

    private boolean isPermissionGranted() {
        // Both camera and vibrate must be granted; either one missing returns false.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            return true;
        }
        int cameraGrantResult = getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA);
        int vibrateGrantResult = getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE);
        if ((cameraGrantResult != PackageManager.PERMISSION_GRANTED) || (vibrateGrantResult != PackageManager.PERMISSION_GRANTED)) {
            return false;
        }
        return true;
    }

    /****
     * Below code is to toggle Camera Flash Light on
     */
    public void onFlashLight(boolean isFlashLightOn) {
        // Does nothing when no camera is open, since both helpers check mCamera.
        if(isFlashLightOn)
            openLight();
        else
            offLight();
    }

    /*Turn off the flashlight*/
    public void offLight() {
        if(mCamera!=null){
            Camera.Parameters parameters = mCamera.getParameters();
            // Parameters are read, changed and written back as a whole, which is how the legacy
            // Camera API applies a flash change.
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        }
    }

    /*Turn on the flashlight*/
    public void openLight() {
        if (mCamera!=null) {
            Camera.Parameters parameters = mCamera.getParameters();
            // Torch mode keeps the light on continuously while the preview runs.
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
        }

    }

    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view){
        // The on/off state is kept in the view's tag, compared against two string resources. The
        // icon shows the action the next tap will perform.
        if (btnFlash.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
            btnFlash.setImageResource(R.drawable.ic_flash_off);

            btnFlash.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
            onFlashLight(true);
        }
        else{
            btnFlash.setImageResource(R.drawable.ic_flash_on);
            btnFlash.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
            onFlashLight(false);
        }
    }

    @OnClick(R.id.btnReset)
    public void onClickReset(View view){
        // Only the text field is cleared; the request object is left as it is.
        enterOrderNumber.setText("");
    }

    @OnClick(R.id.btnDone)
    public void onClickDone(View view){
        // The trimmed text goes through the SKU lookup, the same as keyboard Done.
        String itemCode = enterOrderNumber.getText().toString().trim();

        performActionDone(itemCode, true);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released when the screen is left, and dialogs are dismissed. The camera
        // alert flag is reset because a dismissal without a button press would never clear it.
        releaseCamera();
        if (aDialog != null)
            aDialog.dismiss();
        isPermissionGrantAlertVisible = false;

        if (myAlertDialog != null && myAlertDialog.isShowing())
            myAlertDialog.dismiss();

        onFlashLight(false);
    }

    @Override
    public void showStkAdjustConfigResponse(StkAdjustConfigResponse stkAdjustConfigResponse) { }

    @Override
    public void showSubmitStkAdjustResponse(StkAdjustSubmitResponse showSubmitStkAdjustResponse) { }

    // Reset values of the request object
    public void resetRequestObject() {
        // Lot data becomes a new empty list rather than null; nothing happens when no request was
        // supplied.
        if (mStkAdjustSubmitRequest != null) {
            mStkAdjustSubmitRequest.setWebId(null);
            mStkAdjustSubmitRequest.setSignQty(null);
            mStkAdjustSubmitRequest.setMovementQty(null);
            mStkAdjustSubmitRequest.setLotData(new ArrayList<>());
        }
    }

    private void goToMovementQtyFragment(boolean isLotItem) {
        // With a breadcrumb parent set, the movement screen replaces the child in that parent's
        // container with back-stack entry enabled; otherwise MainActivity adds it directly. Both
        // receive the same request and lot flag.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StkMovementQtyFragment stkMovementQtyFragment = new StkMovementQtyFragment();
            ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())).replaceChildFragment(StkMovementQtyFragment.newInstance(mStkAdjustSubmitRequest, isLotItem), true, StkMovementQtyFragment.getTAG());
        } else {
            StkMovementQtyFragment stkMovementQtyFragment = new StkMovementQtyFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(StkMovementQtyFragment.newInstance(mStkAdjustSubmitRequest, isLotItem), StkMovementQtyFragment.getTAG());
        }
    }

    private void performActionDone(String itemCode, boolean isSkuNoCall) {
        // Null or empty codes show a snackbar and send no request. isSkuNoCall is true for typed
        // or spoken codes, which use the SKU lookup, and false for scanned codes, which use the
        // barcode lookup with a fixed sequence argument.
        if (itemCode != null && !itemCode.isEmpty()) {
            if (isSkuNoCall)
                performProductDetailForSkuRequest(itemCode);
            else
                performGetProductDetailsForBarCodeRequest("xxxxxxx", itemCode);
        } else {
            showTopSnackBar(getResources().getString(R.string.empty_item_code), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    public void performGetProductDetailsForBarCodeRequest(String sequenceNo, String barCode) {
        // User code defaults to empty; delivery sequence, customer number and email come from the
        // stored login at call time.
        String strUserCode = preferences.getString("USER_CODE", "");
        LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String deliverySequence = loginResponse.getDeliverySequence();
        String customerNumber = loginResponse.getCustomerNumber();
        String email = loginResponse.getEmail();

        // Offline shows a warning dialog and sends nothing; online shows loading until a response
        // callback turns it off.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StkAdjustPresenter) presenter).getPOItemsByProductCode(sequenceNo, barCode, deliverySequence, customerNumber, email, "", strUserCode);
        } else
            showAlertDialog(false, "Warning", "No internet connection was found", null);
    }

    public void performProductDetailForSkuRequest(String cSkuNumber) {
        // Uses the stock-room code and email cached in onCreateView, plus the stored user code.
        String strUserCode = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StkAdjustPresenter) presenter).getProductDetailForSku(mStockRoomCode, "0", cSkuNumber, "1", mEmail, strUserCode);
        } else
            showAlertDialog(false, "Warning", "No internet connection was found", null);
    }

    @Override
    public void showGetProductDetailForSkuResponse(BinItemResponse binItemResponse) {
        // Loading is cleared first, but the result is acted on only while the fragment is added
        // and visible, so a reply after leaving the screen is dropped.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (binItemResponse.isSuccess()) {
                // A successful reply with no item code is treated as not found.
                if (binItemResponse.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Item mItem;
                    // MainActivity maps the bin response to an Item; its web id is then written
                    // into the shared request.
                    mItem = ((MainActivity) getLifecycleActivity()).BinItemResponseMapToItemObject(binItemResponse);

                    System.out.println("===============================>>>>> WEBID : " + mItem.getWebID());
                    // Loading specific item
                    mStkAdjustSubmitRequest.setWebId(mItem.getWebID());

                    // The lot flag is an exact, case-sensitive match on "true", so a null or any
                    // other value opens the non-lot movement screen.
                    if (mItem.getIsLotItem() != null && mItem.getIsLotItem().equals("true")) {
                        // The flag keeps two quick replies from opening the movement screen twice;
                        // onBarcodeEvent clears it when it pops that screen.
                        if (!BaseApplication.getBaseApplication().isLoadStkMovementQtyScreen()) {
                            BaseApplication.getBaseApplication().setLoadStkMovementQtyScreen(true);
                            goToMovementQtyFragment(true);
                        }
                    } else {
                        if (!BaseApplication.getBaseApplication().isLoadStkMovementQtyScreen()) {
                            BaseApplication.getBaseApplication().setLoadStkMovementQtyScreen(true);
                            goToMovementQtyFragment(false);
                        }
                    }
                }
            } else if (binItemResponse.isTokenExpired()) {
                // An expired token clears the session data through the application object.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (binItemResponse.isAPIError()) {
                // For API errors, the first model-state message is shown when present, otherwise
                // the response message.
                if(binItemResponse.getModelState() != null)
                    showTopSnackBar(binItemResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(binItemResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(binItemResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // Posted to the main looper because the handler changes views and the fragment back stack,
        // which must happen on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                barcodeScanned = true;
                mQRCode = CommonUtils.formatString(event.getBarcodeData());

                // A new scan while the movement screen is open pops that screen and clears its
                // flag, so this scan can open a fresh one.
                if (StkMovementQtyFragment.stkMovementQtyFragment != null) {
                    StkMovementQtyFragment.stkMovementQtyFragment.getParentFragmentManager().popBackStack();
                    BaseApplication.getBaseApplication().setLoadStkMovementQtyScreen(false);
                }

                if (mQRCode != null && !mQRCode.isEmpty()) {
                    // Only reads with AIM identifier "]E0", the EAN/UPC family, drop a leading
                    // zero, matching the camera path's EAN-13 rule; e.g. "0123456789012" becomes
                    // "123456789012".
                    if (event.getAimId().equals("]E0")) { // For remove initial '0'
                        if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1)
                            mQRCode = mQRCode.substring(1);
                    }

                    mQRCode = mQRCode.trim();

                    performActionDone(mQRCode, false);
                }
                else {
                    // An empty code shows an error with the raw scanner data appended.
                    showSnackBarError("Invalid Item Code" + event.getBarcodeData());
                }
            }
        });
    }

    public static String getTAG() {
        // Fixed name used as the tracker and fragment tag; it equals TAG unless the class is
        // subclassed.
        return "StkAdjScanItemFragment";
    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        // Same handling as the SKU reply, except that MainActivity's mapToItemObject turns the
        // response into the Item. Replies that arrive when the fragment is not added and visible
        // are dropped.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                if (productByCodeFeaturedItemsResponse.getItmCode() == null) {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Item mItem = null;
                    mItem = ((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse);

                    // Loading specific item
                    mStkAdjustSubmitRequest.setWebId(mItem.getWebID());

                    // Exact "true" match picks the lot screen; anything else, including null,
                    // picks the non-lot screen.
                    if (mItem.getIsLotItem() != null && mItem.getIsLotItem().equals("true")) {
                        // Same single-open guard as the SKU reply.
                        if (!BaseApplication.getBaseApplication().isLoadStkMovementQtyScreen()) {
                            BaseApplication.getBaseApplication().setLoadStkMovementQtyScreen(true);
                            goToMovementQtyFragment(true);
                        }
                    } else {
                        if (!BaseApplication.getBaseApplication().isLoadStkMovementQtyScreen()) {
                            BaseApplication.getBaseApplication().setLoadStkMovementQtyScreen(true);
                            goToMovementQtyFragment(false);
                        }
                    }
                }
            } else if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (productByCodeFeaturedItemsResponse.isAPIError()) {
                // The first model-state message is preferred over the plain response message.
                if (productByCodeFeaturedItemsResponse.getModelState() != null)
                    showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                else
                    showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

}
