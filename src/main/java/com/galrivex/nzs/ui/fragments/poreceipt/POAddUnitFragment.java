/*
 * Records one lot entry for a purchase-order receipt item: a lot number, an expiry date and a
 * quantity. The lot number can be typed, dictated while the mic is held, decoded by ZBar from
 * camera frames while the scan button is held, or delivered by a Honeywell scanner through
 * onBarcodeEvent. Saving validates the fields, subtracts the quantity from the remaining quantity
 * reported by ProductDetailPOReceiptFragment, hands a LotItemDB to BaseApplication and pops back
 * once nothing remains. Camera state (mCamera, mPreview, previewing, barcodeScanned) is shared by
 * setUpQrScanner, the preview and autofocus callbacks and releaseCamera. The camera must be
 * released on pause and view teardown before another open. A static field exposes the live
 * instance to other screens between onCreateView and onDestroyView.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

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
import android.text.InputType;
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
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.mvp.views.PORView;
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

public class POAddUnitFragment extends BaseFragment implements PORView, MainActivity.HoneywellScannerInterface {

    final String TAG = getClass().getSimpleName();
    /**
     * Argument key for the flag that onCreate copies into mOrderNo; written only by
     * newInstance(boolean, Item).
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * Argument key for the Parceler-wrapped Item that onCreate unwraps into mItem.
     */
    private static final String BUNDLE_EXTRA_ITEM = "BUNDLE_EXTRA_ITEM";
    /**
     * Request code for the runtime camera and vibrate request in setUpUI;
     * onRequestPermissionsResult acts only on this code.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.enter_lot_number)
    TextInputEditText enterLotNumber;
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.txt_date)
    EditText pickUpDate;
    @BindView(R.id.txt_quantity)
    TextInputEditText mLotQty;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    /**
     * Replaced by callMic on every mic press, because the previous recognizer is destroyed first;
     * carries the language model and locale extras.
     */
    Intent mSpeechRecognizerIntent;
    SpeechRecognizer mSpeechRecognizer;
    /**
     * Created together with mCamera in setUpQrScanner and cleared together in releaseCamera, which
     * dereferences it whenever mCamera is non-null.
     */
    private CameraPreview mPreview;
    /**
     * Camera permission dialog, kept so onPause can dismiss it.
     */
    private AlertDialog aDialog;
    private Camera mCamera;
    /**
     * ZBar scanner built by setUpQrScanner and read by previewCb for every frame.
     */
    private ImageScanner scanner;
    /**
     * Bound to the thread that called setUpQrScanner; autoFocusCB posts doAutoFocus to it.
     */
    private Handler autoFocusHandler;
    private boolean isSetupQRScanCall = false;
    /**
     * Gates doAutoFocus: while false, the one-second refocus chain stops. It is cleared when a
     * code is decoded or the camera is released.
     */
    private boolean previewing = true;
    /**
     * Set when a code is decoded and by releaseCamera; setUpQrScanner reads it to decide whether
     * to restart the preview itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Last decoded code, after CommonUtils.formatString and any leading-zero trim.
     */
    private String mQRCode = null;
    //Permission.
    private boolean isPermissionGrantAlertVisible = false;
    /**
     * Request codes used when the permission dialogs open the app settings screen.
     */
    private final static int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    private final static int CAMERA_PERMISSION_GRANTED = 102;
    /**
     * True from the ACTION_DOWN that started listening until the following UP or CANCEL; blocks a
     * second startListening during one press.
     */
    private boolean flagStartSpeech = false;
    /**
     * Same guard as isPermissionGrantAlertVisible, for the audio permission dialog.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    /**
     * Last date dialog, dismissed before a new one is built so only one shows at a time.
     */
    private DatePickerDialog mDatePicker;
    private String mPOCode;
    /**
     * Defaults to true. When false, the lot field takes the PO receipt number hint, upper-case
     * input and a 15-character limit; when true, a 10-character limit.
     */
    private boolean mOrderNo = true;
    /**
     * Item whose code, PO number and label count are copied into each saved LotItemDB; may be
     * null, in which case those fields are left unset.
     */
    private Item mItem;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while this fragment
     * has a view.
     */
    public static POAddUnitFragment poAddUnitFragment;

    /**
     * Returns a fixed string rather than the runtime class name held in TAG; onCreate uses it as
     * the tracker tag.
     */
    public static String getTAG() {
        return "POAddUnitFragment";
    }

    /**
     * Without arguments, mOrderNo keeps its default of true and mItem stays null.
     */
    public static POAddUnitFragment newInstance() {
        return new POAddUnitFragment();
    }

    /**
     * The item is wrapped with Parceler so it can travel in the arguments bundle and survive
     * re-creation of the fragment.
     */
    public static POAddUnitFragment newInstance(boolean orderNo, Item item) {
        POAddUnitFragment fragment = new POAddUnitFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_EXTRA, orderNo);
        bundle.putParcelable(BUNDLE_EXTRA_ITEM, Parcels.wrap(item));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here is logged and swallowed, so the fragment continues with the default
        // mOrderNo and a null mItem.
        try {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG());
            }
            if (getArguments() != null) {
                mOrderNo = getArguments().getBoolean(BUNDLE_EXTRA);
                mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA_ITEM));
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation throws, the catch block returns this null; if a later step throws, the
        // partly set-up view is still returned.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_po_add_unit, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Published only after binding, so other screens reaching the static field see bound
            // views.
            poAddUnitFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            // Destroys a recognizer left from an earlier view of this same instance before callMic
            // replaces it.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();
            // Stays hidden until the scan button is held, because the torch only works while a
            // camera is open.
            btnFlash.setVisibility(View.GONE);
            // Press and hold to dictate: listening starts on ACTION_DOWN and stops on UP or
            // CANCEL.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Without the audio permission, every touch only offers the settings dialog,
                    // once until it is answered.
                    if (isPermissionGrantedVoice()) {
                        switch (event.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                // Cleared before dictation starts, since onResults writes the
                                // recognised text into this field.
                                enterLotNumber.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // A fresh recognizer for each press also rebinds the progress
                                    // view through callMic before startListening.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                recognitionProgressView.setVisibility(View.GONE);
                                // Stops only a session this gesture started, so an UP without a
                                // matching DOWN does nothing to the recognizer.
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();

                                    flagStartSpeech = false;
                                }
                                // Stopping and then playing returns the progress view to its idle
                                // animation.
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

                    // Returning false leaves the event unconsumed, so the click listener set in
                    // setUpUI also runs.
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    /**
     * Both date buttons open the same picker.
     */
    @OnClick(R.id.img_btn_select_con_pick_up_date)
    public void onSelectBtnConPickUpDate(View view) {
        if (mDatePicker != null) {
            mDatePicker.dismiss();
        }
        setDatePicker();
    }

    @OnClick(R.id.img_btn_select_pick_up_date)
    public void onSelectBtnPickUpDate(View view) {
        if (mDatePicker != null) {
            mDatePicker.dismiss();
        }
        setDatePicker();
    }

    @OnClick(R.id.img_btn_reset)
    public void onClickReset(View view) {
        // Clears only the lot number; the date and quantity are kept.
        enterLotNumber.setText("");
    }

    /**
     * Opens on today and forbids earlier days. The chosen date is written as day/MM/year, with the
     * month padded and the day not: dayOfMonth 5 and monthOfYear 2 give "5/03/" followed by the
     * year.
     */
    private void setDatePicker() {
        final Calendar myCalendar = Calendar.getInstance();
        int mYear = myCalendar.get(Calendar.YEAR);
        int mMonth = myCalendar.get(Calendar.MONTH);
        int mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        mDatePicker = new DatePickerDialog(getLifecycleActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1 before padding to two digits.
                pickUpDate.setText(dayOfMonth + "/" + new DecimalFormat("00").format(monthOfYear + 1) + "/" + year);
            }
        }, mYear, mMonth, mDay);

        // The minimum is the current moment, so any day before today cannot be chosen.
        mDatePicker.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        mDatePicker.show();
    }

    // open and close light
    public void onFlashLight(boolean on) {
        if (on) {
            openLight();
        } else {
            offLight();
        }
    }

    /**
     * Does nothing unless the scanner holds an open camera. Torch mode is applied by reading,
     * changing and writing back the camera parameters.
     */
    public void openLight() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
        }

    }

    /**
     * Mirror of openLight; also does nothing while no camera is open.
     */
    public void offLight() {

        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        }

    }

    /**
     * Repeats the registration from onCreateView each time the fragment resumes.
     */
    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void onPause() {
        // The camera is released on every pause so it is free for other screens and apps; the next
        // hold of the scan button opens it again.
        super.onPause();
        releaseCamera();
        if (aDialog != null) {
            aDialog.dismiss();
        }
        // Reset so the permission dialog can be shown again after the fragment returns.
        isPermissionGrantAlertVisible = false;
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    @Override
    public void onDestroy() {
        // Passes the activity registration back to the outstanding-PO screen if one exists, since
        // this screen is going away.
        if (POOutstandingFragment.poOutstandingFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(POOutstandingFragment.poOutstandingFragment);
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        // Frees the tone generator that scannerSoundAndVibration created lazily.
        if (toneG != null) {
            toneG.release();
            toneG = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setUpUI() {
        // The runtime request is made only while the fragment is visible and the permissions are
        // not yet held.
        if (isVisible() && !isPermissionGranted()) {
            String[] permission = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE
            };
            requestPermissions(permission, CAMERA_REQUEST_CODE);
        }
        // Press and hold to scan: ACTION_DOWN opens the camera and starts the blink, UP or CANCEL
        // releases it. Returning true consumes the whole gesture, so the UP reaches this listener.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPermissionGranted()) {
                    switch (event.getAction()) {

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
                            setAnimation(v, false);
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
        // Runs after the mic touch listener, because that listener returns false.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });
        // These filters limit what can be typed; scanned and dictated codes are checked separately
        // with isValidLengthLotNo.
        if (!mOrderNo) {
            inputLayoutOrderNumber.setHint(getString(R.string.hint_enter_po_receipt_number));
            enterLotNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            enterLotNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else {
            enterLotNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }

        // The IME Go action on the quantity field saves the entry the same way as the save button.
        mLotQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {

                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current state before the entry is
                    // saved.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    receiptLotItem();
                    return true;
                }
                return false;

            }
        });



        // The five colours alternate theme and orange and pair with the five bar heights set
        // below.
        int[] colors = {
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_button_color_orange),
                ContextCompat.getColor(getLifecycleActivity(), R.color.nzs_theme_colour)
        };

        recognitionProgressView.setColors(colors);
        // Maximum heights in dp for the five bars, one per colour above.
        recognitionProgressView.setBarMaxHeightsInDp(new int[]{60, 76, 58, 80, 55});
        recognitionProgressView.setCircleRadiusInDp(4);
        recognitionProgressView.setSpacingInDp(4);
        recognitionProgressView.setIdleStateAmplitudeInDp(2);
        recognitionProgressView.setRotationRadiusInDp(10);
        recognitionProgressView.play();
    }

    @OnClick({R.id.flash_btn})
    public void onClickFlash(View view) {
        // The button's tag holds the toggle state, compared with string resources, so btnFlash
        // must already carry a tag here. From unselected, the torch turns on and the icon switches
        // to flash_off.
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

    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        receiptLotItem();
    }

    /**
     * Checks run in order: lot number empty, lot number length, date empty, quantity empty; only
     * the first failure is shown. The entered quantity is then subtracted from the remaining
     * quantity, and a negative result is rejected without saving anything.
     */
    public void receiptLotItem() {
        LotItemDB lotItemDB = new LotItemDB();
        String mLotNo = enterLotNumber.getText().toString().trim();
        String mPickUpDate = pickUpDate.getText().toString().trim();
        String mQty = mLotQty.getText().toString().trim();

        // Stays 0 for an empty field, but that case is rejected below before it is used.
        int mEnteredQty = 0;
        if (!mQty.isEmpty()) {
            if (mQty.isEmpty()) {
                mQty = "0";
            }
            mEnteredQty = Integer.parseInt(mQty);
        }

        // Stays 0 when no detail fragment exists, so any positive quantity gives a negative
        // remainder and is rejected.
        int remainQty = 0;
        if (ProductDetailPOReceiptFragment.productDetailPOReceiptFragment != null) {
            remainQty = ProductDetailPOReceiptFragment.productDetailPOReceiptFragment.remainQty();
        }

        if (mLotNo.isEmpty()) {
            showTopSnackBar(getResources().getString(R.string.lot_number_required), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else if (!CommonUtils.getInstance().isValidLengthLotNo(mLotNo)) {
            showTopSnackBar(getResources().getString(R.string.lot_number_invalid), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else if (mPickUpDate.isEmpty()) {
            showTopSnackBar(getResources().getString(R.string.expire_date_required), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else if (mQty.isEmpty()) {
            showTopSnackBar(getResources().getString(R.string.receipt_qty_empty), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            // Example: with 10 remaining, entering 4 leaves 6, so the entry is saved and the
            // screen stays; entering 10 leaves 0, so it is saved and the screen closes; entering
            // 11 gives -1 and is refused.
            remainQty = remainQty - mEnteredQty;
            if (remainQty < 0) {
                showTopSnackBar(getResources().getString(R.string.total_qty_higher), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                // Item fields are copied only when present; the lot fields below are always set.
                if (mItem != null && mItem.getSelectedItemCode() != null) {
                    lotItemDB.setItemCode(mItem.getSelectedItemCode());
                }
                if (mItem != null && mItem.getPoNumber() != null) {
                    lotItemDB.setPoNumber(mItem.getPoNumber());
                }
                if (mItem != null && mItem.getNoLCount() != null) {
                    lotItemDB.setNoOflabelcount(mItem.getNoLCount());
                }
                lotItemDB.setLotNumber(mLotNo);
                lotItemDB.setExpiryDate(mPickUpDate);
                lotItemDB.setQuantity(mQty);
                // The lot flag is stored as the string "true", not as a boolean.
                lotItemDB.setHasLot("true");
                BaseApplication.getBaseApplication().addLotItemToDB(lotItemDB);
                // Clearing the fields after a save lets the next lot be entered on the same
                // screen.
                enterLotNumber.setText("");
                pickUpDate.setText("");
                mLotQty.setText("");
                // Closes the screen only when the remainder is exactly zero.
                if (remainQty == 0) {
                    getParentFragmentManager().popBackStack();
                }
                // Runs after the pop is requested, so the detail screen shows a total that
                // includes this lot.
                if (ProductDetailPOReceiptFragment.productDetailPOReceiptFragment != null) {
                    ProductDetailPOReceiptFragment.productDetailPOReceiptFragment.updateEnteredQuantity();
                }
            }
        }
    }


    @Override
    protected void setUpToolBar() {
        //Adding custom view to ActionBar
        View cView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_for_po_receipt, null);
        TextView mTitleText = (TextView) cView.findViewById(R.id.title_text_back);
        mToolBar.addView(cView);
        cView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back simply pops this fragment; entries saved so far stay saved.
                getParentFragmentManager().popBackStack();
            }
        });
        ImageView receiptLabel = cView.findViewById(R.id.img_receipt_pre_receipt);

        // The receipt icon is hidden when the stored mode equals the receipt label and shown for
        // any other value; when no mode is stored, its layout visibility is left unchanged.
        if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel() != null) {
            if (BaseApplication.getBaseApplication().getReceiptPreReceiptLabel().equals(getResources().getString(R.string.lbl_receipt))) {
                receiptLabel.setVisibility(View.GONE);
            } else {
                receiptLabel.setVisibility(View.VISIBLE);
            }

        }
        mTitleText.setText(R.string.title_add_unit);
        // After addView, the custom view's parent is the toolbar; clearing its padding and content
        // insets lets the bar span the full width.
        Toolbar parent = (Toolbar) cView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Before Android 6 permissions are granted at install time, so true is returned at once;
     * otherwise both camera and vibrate must be held.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return !(getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first result and both current permission states must all be granted before the
        // scanner starts.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                // Starts the camera straight away after the grant, without the scan button being
                // held.
                setUpQrScanner();
            }
        }
    }

    public void setUpQrScanner() {
        // Releasing first avoids opening the camera twice if setup runs while a camera is still
        // held.
        releaseCamera();
        isSetupQRScanCall = true;
        // Locks portrait while the camera is in use.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        // When the camera cannot be opened, no scanner or preview is built and scanning simply
        // does not start.
        if (mCamera == null) {
            return;
        }
        scanner = new ImageScanner();
        // ZBar density 3 scans every third pixel column and row of each frame, trading some
        // accuracy for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }
        // releaseCamera leaves barcodeScanned true and previewing false. On the next setup this
        // branch undoes that by restarting the preview and autofocus and setting previewing again.
        // On the first setup both flags still hold their initial values and the branch is skipped.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * Opens the default camera with Camera.open; returns null if that call throws, and the
     * platform also returns null when there is no back-facing camera.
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
     * Created on the first successful scan and released in onDestroy.
     */
    private ToneGenerator toneG;

    private void scannerSoundAndVibration() {
        if (toneG == null) {
            // Built once and reused for later beeps.
            toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneG.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 250 ms alongside the tone; this is why setUpUI also requests the vibrate
        // permission.
        v.vibrate(250);
    }

    /**
     * Runs for each preview frame. The frame bytes are passed to ZBar as a Y800 greyscale image,
     * which reads the luminance plane at the start of the default preview format.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                // Portrait is requested again on every frame.
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                int result = scanner.scanImage(barcode);

                // A non-zero result means at least one symbol was found. The preview is stopped
                // first so no further frames are decoded.
                if (result != 0) {
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    // Each symbol is handled in turn; when several are found, the last valid one
                    // is what remains in the field.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        // For an EAN-13 code, a leading zero is dropped: "0123456789012" becomes
                        // "123456789012". A code that is a lone "0" is kept.
                        if (mQRCode != null && sym.getType() == Symbol.EAN13) {
                            if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                        }
                        // Releases the camera right after a decode, so a single hold yields one
                        // scan; holding again restarts scanning.
                        releaseCamera();
                        // Invalid or null codes leave the lot field unchanged and only show an
                        // error.
                        if (mQRCode != null && CommonUtils.getInstance().isValidLengthLotNo(mQRCode)) {
                            enterLotNumber.setText(mQRCode);
                            showSnackBar(mQRCode);
                        } else {
                            showSnackBarError(getResources().getString(R.string.lot_number_invalid));

                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while decoding a frame is logged and that frame is skipped.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    /**
     * The preview callback is removed before release so no frame arrives for a released camera.
     * The surface callback and view are removed before the camera is freed.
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
                // Marks the scanner as stopped, so the next setUpQrScanner restarts the preview
                // explicitly.
                barcodeScanned = true;
            }
            // Cleared even when no camera was open.
            isSetupQRScanCall = false;
        } catch (Exception ex) {
            Log.e(TAG, "releaseCamera: " + ex.toString());
        }
    }

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // After each focus attempt, the next one is queued one second later; doAutoFocus ends
            // the chain once previewing is false.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Re-focuses only while previewing, which stops the loop after a decode or a release.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Returns quietly when no camera is open. autoFocus throws a RuntimeException when the preview
     * is not running, and the attempt is then queued again after one second.
     */
    public void safeAutoFocus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            scheduleAutoFocus(); // Try again later.
        }
    }

    /**
     * Each retry uses a new handler bound to the calling thread. Retries repeat every second until
     * autoFocus succeeds or mCamera is null.
     */
    public void scheduleAutoFocus() {
        android.os.Handler myHandler = new android.os.Handler();
        myHandler.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        // The dialog cannot be cancelled, so one of its two buttons clears
        // isPermissionGrantAlertVisible, or onPause, which dismisses it.
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));

        // Set before the dialog shows, so touch events arriving meanwhile do not build a second
        // dialog.
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, where the user can grant the
                // camera permission.
                Intent intent = new Intent();
                intent.setAction(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
     * Starts an endless fade from opaque to transparent and back every 500 ms on the scan button.
     * Stopping clears the animation from the view passed in, which is the touched button.
     */
    private void setAnimation(View view, boolean start) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (start) {
            enableQR.startAnimation(anim);

        } else {
            view.clearAnimation();
        }
    }

    /**
     * Only RECORD_AUDIO is required for dictation; before Android 6 it is treated as granted.
     */
    private boolean isPermissionGrantedVoice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return !(getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED);
        }
    }

    private void callMic() {
        // The recognizer belongs to the activity context; the progress view is then bound to it
        // and forwards the recognizer's callbacks to the listener below.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Uses the device's default locale as a language tag, so dictation follows the phone's
        // language setting.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);

        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                // Everything except letters and digits is removed, so "AB 12-3" becomes "AB123".
                // With more than one match, the first (best) entry is used.
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                if (matches != null && matches.size() > 0) {
                    if (matches != null && matches.size() == 1) {

                        enterLotNumber.append(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterLotNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterLotNumber.append(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterLotNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }

                // Whatever the result, the progress view returns to its idle animation; the same
                // reset also runs on end of speech and on error.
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

            public void onBufferReceived(byte[] buffer) {
            }
        });
    }

    /**
     * Same blink as setAnimation, applied to the mic button while dictating.
     */
    private void setAnimationVoice(View view, boolean start) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (start) {
            btnMic.startAnimation(anim);

        } else {
            view.clearAnimation();
        }
    }

    private void grantPermissionAlertDialogVoice() {
        androidx.appcompat.app.AlertDialog.Builder builder;
        // Built with the androidx dialog and not kept in a field; its guard flag is cleared only
        // by its two buttons.
        builder = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));

        // Set before showing, so repeated mic touches do not stack dialogs.
        isPermissionGrantAlertVisibleVoice = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package",
                        getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                // Opens this app's details page so the microphone permission can be granted there.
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

    @Override
    protected void initializePresenter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroyView() {
        // The camera is freed before the views go away, since releaseCamera removes the preview
        // from its container.
        releaseCamera();
        // Cleared here so other screens do not reach this fragment once its views are gone.
        poAddUnitFragment = null;
        BaseApplication.getBaseApplication().setLoadPoAddUnitScreen(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // This is scanner event, we will get here scanner event in every fragment, So if fragment does
        // not find visible, it should not proceed.
        if (isAdded() && isVisible()) {
            // The work is posted to the main looper because it updates views and shows snack bars.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());
                    // As in the camera path, the leading zero is removed before the length is
                    // checked. The zero is dropped only for the "]E0" aim identifier.
                    if (mQRCode != null && event.getAimId().equals("]E0")) {
                        if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }
                    }
                    // Uses the same length check and outcomes as the camera path.
                    if (mQRCode != null && CommonUtils.getInstance().isValidLengthLotNo(mQRCode)) {
                        enterLotNumber.setText(mQRCode);
                        showSnackBar(mQRCode);
                    } else {
                        showSnackBarError(getResources().getString(R.string.lot_number_invalid));
                    }
                }
            });
        }
    }

    /**
     * The PORView callbacks below have empty bodies, so responses delivered through them leave
     * this screen unchanged.
     */
    @Override
    public void showAddUnitResponse(POWholeOrderReceiptResponse addUnitResponse) {

    }

    @Override
    public void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByWebIdFeaturedItemsResponse) {

    }

    @Override
    public void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse) {

    }

    @Override
    public void showReceiptDetailsResponse(PoRecieptDetailsResponse poRecieptDetailsResponse) {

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

    @Override
    public void showLockUnlockResponse(LockUnlockResponse lockUnlockResponse) {
    }
}
