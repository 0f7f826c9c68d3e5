/*
 * Collects one lot (lot number, expiry date and quantity) for a stock movement and hands it to the
 * live StkMovementQtyFragment instance. The lot number can be typed or filled in three ways: by
 * holding a button that opens the camera and decodes frames with ZBar, by a Honeywell hardware
 * scan delivered through MainActivity, or by holding the mic button for speech recognition. The
 * camera path shares mCamera, mPreview, previewing and barcodeScanned across setUpQrScanner, the
 * preview and autofocus callbacks, and releaseCamera, so setup must run before any frame is
 * scanned, and release must run on button release, pause and view destruction. When the added lot
 * completes the movement quantity, the fragment pops itself off the back stack.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.LotItem;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.parceler.Parcels;

/**
 * While registered through MainActivity.registerReceiver, the activity routes hardware scanner
 * reads to onBarcodeEvent on this instance.
 */
public class StkAddUnitFragment extends BaseFragment implements MainActivity.HoneywellScannerInterface {
    final String TAG = getClass().getSimpleName();
    /**
     * Sent with the settings intent from the voice dialog; onActivityResult in this class does
     * nothing with it.
     */
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    /**
     * Used for the runtime camera and vibrate request, and the only code
     * onRequestPermissionsResult acts on.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Sent with the settings intent from the camera dialog; like the audio code, it gets no
     * handling in onActivityResult.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.txt_date)
    EditText pickUpDate;
    @BindView(R.id.txt_quantity)
    TextInputEditText mLotQty;
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.enter_lot_number)
    TextInputEditText enterLotNumber;
    private DatePickerDialog mDatePicker;
    private boolean isSetupQRScanCall = false;
    private Camera mCamera;
    private ImageScanner scanner;
    private Handler autoFocusHandler;
    private CameraPreview mPreview;
    /**
     * Keeps the autofocus loop alive; releaseCamera and a successful decode set it false, which
     * stops the next scheduled focus.
     */
    private boolean previewing = true;
    /**
     * setUpQrScanner starts the preview and autofocus itself only when this is true; releaseCamera
     * sets it true, so a second hold after a release restarts the preview.
     */
    private boolean barcodeScanned = false;
    /**
     * Holds the last decoded value after formatting and any leading-zero strip, from either the
     * camera or the hardware scanner.
     */
    private String mQRCode = null;
    /**
     * Stops the camera permission dialog from being stacked on repeated touches; either dialog
     * button clears it, and so does onPause.
     */
    private boolean isPermissionGrantAlertVisible = false;
    /**
     * True only between a mic press that started listening and the release, so a release without
     * an active session does not call stopListening.
     */
    private boolean flagStartSpeech = false;
    //----------------------------for voice-----------------------------------------//
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    /**
     * Recreated by callMic; the old instance has to be destroyed first, which each caller does.
     */
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;
    private boolean isPermissionGrantAlertVisibleVoice = false;
    /**
     * The camera permission dialog, kept so onPause can dismiss it.
     */
    private AlertDialog aDialog;
    @BindView(R.id.txt_remaining_mqty)
    TextView remainingMQTY;
    /**
     * Runs for every preview frame until a frame decodes, and then stops further frames before
     * handling the results.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                // Y800 tells ZBar to read the buffer as 8-bit greyscale of the current preview
                // size.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);
                // scanImage returns the number of symbols found, so 0 means this frame had nothing
                // to decode.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    previewing = false;
                    // The preview callback is cleared before stopping, so no later frame re-enters
                    // this method while the results are being handled.
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet syms = scanner.getResults();
                    // Beeps and vibrates once per decoded frame, whatever number of symbols it
                    // holds.
                    scannerSoundAndVibration();
                    // Each symbol overwrites mQRCode and the text field in turn, so if several
                    // decode, the last valid one stays in the field, with one toast per symbol.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        if (mQRCode != null && sym.getType() == Symbol.EAN13) {
                            // Drops a leading '0' from EAN-13 values, for example "0123456789012"
                            // becomes "123456789012"; the length check keeps a lone "0" from
                            // becoming empty.
                            if (mQRCode.charAt(0) == 48 && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                        }

                        // Releasing here removes the preview view and frees the camera, so
                        // scanning ends after the first decode even if the button is still held.
                        releaseCamera();
                        // Validity is judged on the value after stripping; an invalid value leaves
                        // the field unchanged and only shows the toast.
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthLotNo(mQRCode)) {
                            enterLotNumber.setText(mQRCode);
                            Toast.makeText(getLifecycleActivity(), mQRCode, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getLifecycleActivity(), getResources().getString(R.string.lot_number_invalid), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in frame handling is only logged, so a failed frame does not crash
                // the scan.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };
    /**
     * Each focus completion schedules the next attempt one second later through doAutoFocus, which
     * forms a focus loop for as long as the preview runs.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // autoFocusHandler is created in setUpQrScanner, which always runs before this
            // callback is handed to the preview.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };
    /**
     * Checks previewing before focusing, so a loop that is still pending after release or decode
     * ends quietly.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    public StkAddUnitFragment() {

    }

    public static StkAddUnitFragment newInstance() {
        return new StkAddUnitFragment();
    }

    /**
     * Points to the instance whose view exists: it is set in onCreateView and cleared in
     * onDestroyView, so other code can reach the live screen.
     */
    public static StkAddUnitFragment stkAddUnitFragment;

    private Item mItem;

    /**
     * Stores the flag and the Parceler-wrapped item as arguments under fixed keys; nothing in this
     * class reads them back.
     */
    public static StkAddUnitFragment newInstance(boolean clearPreviousStack, Item stkItem) {
        StkAddUnitFragment stkAddUnitFragment = new StkAddUnitFragment();
        Bundle stkAddUnitBundle = new Bundle();
        stkAddUnitBundle.putBoolean("BUNDLE_EXTRA", clearPreviousStack);
        stkAddUnitBundle.putParcelable("BUNDLE_EXTRA_ITEM", Parcels.wrap(stkItem));
        stkAddUnitFragment.setArguments(stkAddUnitBundle);
        return stkAddUnitFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Reports this screen's fixed tag to MainActivity when the activity instance exists;
            // any failure is logged and creation goes on.
            if (null != MainActivity.mainActivity) {
                MainActivity.mainActivity.setTracker(getTAG());
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_po_add_unit, container, false);
            Log.d(TAG, "onCreateView");
            // Binding must happen before any view field below is used, because those fields are
            // null until ButterKnife fills them.
            ButterKnife.bind(this, rootView);
            stkAddUnitFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            // The fragment instance can outlive its view, so a recognizer left from an earlier
            // view is destroyed before callMic creates a new one.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            // The flash button is hidden until a camera hold starts, when the QR touch listener
            // shows it.
            btnFlash.setVisibility(View.GONE);
            // Press and hold: a press clears the field and starts listening, and the release stops
            // it. The listener returns false so the press is not consumed and the click listener
            // set in setUpUI still fires.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isPermissionGrantedVoice()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                recognitionProgressView.setVisibility(View.GONE);
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                setAnimationVoice(view, false);
                                break;
                            case MotionEvent.ACTION_DOWN:
                                enterLotNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // Each new press gets a fresh recognizer from callMic, with
                                    // the progress view's listener attached, before listening
                                    // starts.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                                break;
                        }
                    } else {
                        // Without audio permission, the settings dialog is shown once until one of
                        // its buttons clears the flag.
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
        return rootView;
    }

    @OnClick(R.id.icon_calender_con)
    public void onSelectBtnConPickUpDate(View view) {
        // A picker already open is dismissed first, so repeated taps on either calendar icon never
        // stack dialogs.
        if (null != mDatePicker) {
            mDatePicker.dismiss();
        }
        setDatePicker();
    }

    @OnClick(R.id.icon_calender)
    public void onSelectBtnPickUpDate(View view) {
        if (null != mDatePicker) {
            mDatePicker.dismiss();
        }
        setDatePicker();
    }

    @OnClick(R.id.reset_button)
    public void onClickReset(View view) {
        enterLotNumber.setText("");
    }

    /**
     * Opens a date picker that starts on today and sets today as the minimum date, so an expiry
     * date cannot be in the past.
     */
    private void setDatePicker() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        mDatePicker = new DatePickerDialog(getLifecycleActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at zero, hence the +1, and both parts are padded
                        // to two digits; for example monthOfYear 0 and day 5 give "-01-05" after
                        // the year.
                        pickUpDate.setText(year + "-" + new DecimalFormat("00").format((monthOfYear + 1)) + "-" + new DecimalFormat("00").format(dayOfMonth));
                    }
                }, year, month, day);
        DatePicker datePicker = mDatePicker.getDatePicker();
        datePicker.setMinDate(c.getTimeInMillis());
        mDatePicker.show();
    }

    public void onFlashLight(boolean isFlashLightOn) {
        if (isFlashLightOn) {
            openLight();
        } else {
            offLight();
        }
    }

    /**
     * Switches the torch on only while a camera is open; without one, this does nothing.
     */
    public void openLight() {
        if (mCamera != null) {
            Camera.Parameters mParameters = mCamera.getParameters();
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(mParameters);
        }
    }

    public void offLight() {
        if (mCamera != null) {
            Camera.Parameters mParameter = mCamera.getParameters();
            mParameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParameter);
        }
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera whenever the fragment leaves the foreground, so a held scan button
        // cannot keep it open.
        releaseCamera();
        if (aDialog != null) {
            aDialog.dismiss();
        }
        // Reset so the camera permission dialog can appear again after the fragment resumes.
        isPermissionGrantAlertVisible = false;
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    @Override
    public void onDestroy() {
        // Clears the application flag for this screen, returns scanner events to the scan item
        // fragment if it is still alive, and frees the recognizer and tone generator.
        BaseApplication.getBaseApplication().setLoadPoAddUnitScreen(false);
        if (StkAdjScanItemFragment.stkAdjScanItemFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(StkAdjScanItemFragment.stkAdjScanItemFragment);
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        if (null != mSpeechRecognizer) {
            mSpeechRecognizer.destroy();
        }
        if (toneG != null) {
            toneG.release();
            toneG = null;
        }
        super.onDestroy();
    }

    /**
     * Fills the remaining quantity, requests camera permission when needed, and wires the
     * hold-to-scan area, the mic click, the lot number length cap, the quantity GO action and the
     * speech animation.
     */
    @Override
    protected void setUpUI() {
        if (StkMovementQtyFragment.stkMovementQtyFragment != null) {
            int remaininMQty = StkMovementQtyFragment.stkMovementQtyFragment.getRemainingMQty();
            remainingMQTY.setText("Remaining Movement QTY: " + remaininMQty);
        }
        // Asks for permission only while the fragment is visible, so the system prompt is not
        // shown for a hidden screen.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }
        // Hold to scan: a press sets up the camera and starts the blink, and the release or cancel
        // frees the camera. Returning true consumes the press, so the matching release event
        // reaches this listener.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isPermissionGranted()) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setUpQrScanner();
                            txtEnableQR.setVisibility(View.GONE);
                            btnFlash.setVisibility(View.VISIBLE);
                            setAnimation(null, true);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            txtEnableQR.setVisibility(View.VISIBLE);
                            btnFlash.setVisibility(View.GONE);
                            setAnimation(view, false);
                            break;
                    }
                } else {
                    // While the dialog is already showing, touches are consumed without opening
                    // another one.
                    if (isPermissionGrantAlertVisible) {
                        return true;
                    }
                    grantPermissionAlertDialog();
                }
                return true;
            }
        });
        // This click fires after the mic touch listener, because that listener leaves the event
        // unconsumed.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });
        // Typed lot numbers are capped at 10 characters.
        enterLotNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mLotQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the GO action submits; it toggles the soft keyboard before validating, and
                // other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    receiptLotItem();
                    handled = true;
                }
                return handled;
            }
        });
        // Five colours, one per bar, paired in order with the five heights set below.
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


    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view) {
        // The view's tag tracks the torch state, so the layout must give the button a tag; the
        // unselected value turns the torch on and shows the off icon.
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

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        // The Next button runs the same validation and submit as the quantity field's GO action.
        receiptLotItem();
    }

    /**
     * Checks the fields in a fixed order and shows only the first failure. On success it hands a
     * LotItem to StkMovementQtyFragment, clears the form and, when the movement quantity is
     * complete, leaves the screen.
     */
    public void receiptLotItem() {
        LotItem lotItem = new LotItem();
        String numLotNumber = enterLotNumber.getText().toString().trim();
        String strPickupDate = pickUpDate.getText().toString().trim();
        String lotQty = mLotQty.getText().toString().trim();
        boolean isValid = false;
        boolean isCompleted = false;
        // The quantity check is made up front; if StkMovementQtyFragment is not alive, isValid
        // stays false and a form that is otherwise complete fails with the quantity-too-high
        // message.
        if (StkMovementQtyFragment.stkMovementQtyFragment != null) {
            isValid = StkMovementQtyFragment.stkMovementQtyFragment.validateQty(lotQty);
        }
        if (numLotNumber.isEmpty()) {
            showTopSnackBar(getResources().getString(R.string.lot_number_required), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else if (!CommonUtils.getInstance().isValidLengthLotNo(numLotNumber)) {
            showTopSnackBar(getResources().getString(R.string.lot_number_invalid), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else if (strPickupDate.isEmpty()) {
            showTopSnackBar(getResources().getString(R.string.expire_date_required), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else if (lotQty.isEmpty()) {
            showTopSnackBar(getResources().getString(R.string.movement_qty_empty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else if (!isValid) {
            showTopSnackBar(getResources().getString(R.string.total_movement_qty_higher), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            lotItem.setLotNumber(numLotNumber);
            // The stored expiry has no dashes, so yyyy-MM-dd from the picker becomes yyyyMMdd.
            lotItem.setExpireDate(strPickupDate.replace("-", ""));
            lotItem.setLotQty(lotQty);
            if (StkMovementQtyFragment.stkMovementQtyFragment != null) {
                StkMovementQtyFragment.stkMovementQtyFragment.addLotItem(lotItem);
            }
            if (StkMovementQtyFragment.stkMovementQtyFragment != null) {
                // Completion is asked after the lot is added, so this lot's quantity counts toward
                // it.
                isCompleted = StkMovementQtyFragment.stkMovementQtyFragment.completedQty();
            }
            enterLotNumber.setText("");
            pickUpDate.setText("");
            mLotQty.setText("");
            // The form is cleared before popping, and the remaining quantity label is still
            // refreshed afterwards.
            if (isCompleted) {
                getParentFragmentManager().popBackStack();
            }

            if (StkMovementQtyFragment.stkMovementQtyFragment != null) {
                int remaininMQty = StkMovementQtyFragment.stkMovementQtyFragment.getRemainingMQty();
                remainingMQTY.setText("Remaining Movement QTY: " + remaininMQty);
            }
        }
    }

    /**
     * Adds a custom bar to the base class toolbar, in which the back arrow pops this fragment and
     * the receipt icon shows unless the label equals lbl_receipt.
     */
    @Override
    protected void setUpToolBar() {
        View actionbarView = getLifecycleActivity().getLayoutInflater().inflate(
                R.layout.custom_actionbar_back_for_po_receipt,
                null);
        TextView mToolBarTxtTitle = (TextView) actionbarView.findViewById(R.id.title_text_back);
        mToolBar.addView(actionbarView);
        actionbarView.findViewById(R.id.imgVbackAr).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getParentFragmentManager().popBackStack();
                    }
                });

        ImageView imgReceiptPreReceipt = actionbarView.findViewById(R.id.img_receipt_pre_receipt);

        // With no label set, the icon keeps its layout visibility.
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                imgReceiptPreReceipt.setVisibility(View.GONE);
            } else {
                imgReceiptPreReceipt.setVisibility(View.VISIBLE);
            }

        }
        mToolBarTxtTitle.setText(R.string.title_add_unit);
        //remove padding
        Toolbar parent = (Toolbar) actionbarView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Before Android M, permissions are granted at install, so the check returns true there; from
     * M on, both camera and vibrate must be granted.
     */
    private boolean isPermissionGranted() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Checks the first result and then rechecks both permissions directly; only when both
            // are granted does the scanner start, straight away, without a hold.
            if (grantResults.length > 0 && grantResults[0] == (PackageManager.PERMISSION_GRANTED)
                    && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ActivityCompat
                    .checkSelfPermission(getLifecycleActivity(), android.Manifest.permission.VIBRATE)
                    == PackageManager.PERMISSION_GRANTED) {
                setUpQrScanner();
            }
        }
    }

    /**
     * Releases any open camera first, so only one instance is open at a time, then opens the
     * camera, builds the ZBar scanner and attaches a CameraPreview wired to the frame and focus
     * callbacks.
     */
    public void setUpQrScanner() {
        releaseCamera();
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The handler is bound to the calling thread's looper, which is the UI thread for the
        // touch and permission callers.
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        // When the camera cannot be opened, the method stops here and no scanner or preview is
        // created.
        if (mCamera == null) {
            return;
        }
        scanner = new ImageScanner();
        // Symbology 0 applies the setting to all symbol types, and a density of 3 makes ZBar scan
        // every third row and column.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        // The preview view is added only when the container is bound.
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
     * Camera.open() opens the first back-facing camera; it returns null when there is none, and
     * any exception is logged, with null returned.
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

    private ToneGenerator toneG;

    /**
     * Creates the tone generator once and reuses it; onDestroy releases it.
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
     * The steps run in order: stop frame delivery, detach the surface callback and view, release
     * the camera, then null the fields. barcodeScanned is set true so the next setup restarts the
     * preview itself.
     */
    public void releaseCamera() {
        try {
            if (mCamera != null) {
                previewing = false;
                mCamera.setPreviewCallback(null);
                // mPreview is set in setUpQrScanner once mCamera opens, so it is expected to be
                // present whenever mCamera is.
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
     * autoFocus throws a RuntimeException when the camera cannot focus right now. The attempt is
     * retried a second later, while previewing is true, instead of ending the loop.
     */
    public void safeAutoFocus() {
        try {
            // After release, mCamera is null, and the NullPointerException is a RuntimeException;
            // previewing is false by then, so no retry is scheduled.
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            if (previewing) {
                scheduleAutoFocus();
            }
        }
    }

    /**
     * Uses a new handler on the calling thread for each retry; the posted runnable calls
     * safeAutoFocus without checking previewing, and that check happens only if the attempt
     * throws.
     */
    public void scheduleAutoFocus() {
        Handler autoFocusHandler = new Handler();
        autoFocusHandler.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, (long) 1000);
    }

    /**
     * Opens a non-cancelable dialog whose positive button opens this app's settings page. Either
     * button clears the visible flag, and the dialog is kept in aDialog so onPause can dismiss it.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
            isPermissionGrantAlertVisible = true;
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

    /**
     * Blinks by fading alpha from 1 to 0 over 500 ms, reversing and repeating forever; on release
     * the caller passes the touched view, which must not be null.
     */
    private void setAnimation(View view, boolean isHold) {
        Animation objBlink = new AlphaAnimation(1.0f, 0.0f);
        objBlink.setDuration(500);
        objBlink.setInterpolator(new LinearInterpolator());
        objBlink.setRepeatCount(Animation.INFINITE);
        objBlink.setRepeatMode(Animation.REVERSE);
        if (isHold) {
            enableQR.startAnimation(objBlink);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Returning from the settings page does nothing here; permission is checked again on the next
     * touch through isPermissionGranted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void onDestroyView() {
        // The preview container goes away with the view, so the camera is freed first, and the
        // static instance is cleared so others stop reaching this screen.
        releaseCamera();
        stkAddUnitFragment = null;
        BaseApplication.getBaseApplication().setLoadPoAddUnitScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    //========================== VOICE RECOGNITION =================================================//
    private boolean isPermissionGrantedVoice() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Builds a new recognizer and a free-form recognition intent in the device's default language,
     * and attaches them to the progress view. The view forwards results to the listener below.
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
                ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                // The first (best) candidate is used. Non-alphanumerics
                // are stripped, so "AB-12 3" becomes "AB123". The setText that follows replaces
                // what append added.
                if (data != null && data.size() > 0) {
                    if (data.size() == 1) {
                        enterLotNumber.append("" + data.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterLotNumber.setText(data.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterLotNumber.append("" + data.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterLotNumber.setText(data.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
                // Stop and then play returns the progress view to its idle animation after each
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
                recognitionProgressView.stop();
                recognitionProgressView.play();
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }
        });
    }

    /**
     * The same blink as the scan button, applied to the mic; on release the caller passes the mic
     * view itself.
     */
    private void setAnimationVoice(View view, boolean isHold) {
        Animation objBlink = new AlphaAnimation(1.0f, 0.0f);
        objBlink.setDuration(500);
        objBlink.setInterpolator(new LinearInterpolator());
        objBlink.setRepeatCount(Animation.INFINITE);
        objBlink.setRepeatMode(Animation.REVERSE);
        if (isHold) {
            btnMic.startAnimation(objBlink);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Builds the same settings prompt for audio permission; this dialog is a local variable and is
     * not kept in aDialog.
     */
    private void grantPermissionAlertDialogVoice() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        isPermissionGrantAlertVisibleVoice = true;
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
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void initializePresenter() {

    }

    /**
     * A fixed string, reachable without an instance, that onCreate passes to setTracker.
     */
    public static String getTAG() {
        return "StkAddUnitFragment";
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        // Reads are ignored unless this fragment is attached and visible, so a scan cannot fill a
        // hidden form.
        if (!isAdded() || !isVisible()) {
            return;
        }
        // Posting to the main looper keeps the text field and toast updates on the UI thread,
        // whatever thread delivers the event.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // response of barcode
                barcodeScanned = true;
                mQRCode = CommonUtils.formatString(barcodeReadEvent.getBarcodeData());
                // "]E0" is the AIM symbology identifier for EAN-13, so this is the same
                // leading-zero strip as the camera path, and as there the length check runs on
                // the value after stripping.
                if (mQRCode != null && barcodeReadEvent.getAimId().equals("]E0")) {
                    if (mQRCode.charAt(0) == 48 && mQRCode.length() > 1) {
                        mQRCode = mQRCode.substring(1);
                    }
                }
                if (mQRCode != null && CommonUtils.getInstance().isValidLengthLotNo(mQRCode)) {

                    enterLotNumber.setText(mQRCode);
                    Toast.makeText(getLifecycleActivity(), mQRCode, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getLifecycleActivity(), getResources().getString(R.string.lot_number_invalid), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
