/*
 * Shows one stock item in a non-dismissable bottom sheet and lets the user fill in its two bin
 * codes, then sends them as a GetBinMaintenanceRequest through ScanItemFragment's static instance.
 * A bin can be typed, read by holding the scan button (the camera and ZBar decode preview frames),
 * or read by a Honeywell scanner whose events arrive in onBarcodeEvent. The flags startQRBtn and
 * endQRBtn hold which field is selected, and both scan paths use them to route a decoded code. A
 * valid code in bin 1 moves the selection to bin 2. The camera exists only between setUpQrScanner
 * on touch-down and releaseCamera, which runs on release, after a decode and in onDestroyView.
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
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.honeywell.aidc.BarcodeReadEvent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.utils.BaseContainerFragment;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.parceler.Parcels;

public class AddBinMaintenanceBottomSheetFragment extends BottomSheetDialogFragment implements MainActivity.HoneywellScannerInterface {
    /**
     * Every caller dereferences or casts this result without a null check, so those paths assume
     * the fragment is attached to a MainActivity.
     */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Built from the runtime class name and used only as the Log tag.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String COUNT_NUMBER = "COUNT_NUMBER";
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request code passed with the app-settings intent that the camera permission dialog opens.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;

    /**
     * ButterKnife fields stay null until bind runs in onCreateView.
     */
    @BindView(R.id.stock_room_code)
    TextView stockRoomLabel;
    @BindView(R.id.txt_item)
    TextView txtItemName;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.enter_bin_1)
    EditText enterBin1;
    @BindView(R.id.enter_bin_2)
    EditText enterBin2;

    @BindView(R.id.qr_start)
    ImageView qrStart;
    @BindView(R.id.qr_end)
    ImageView qrEnd;

    @BindView(R.id.txt_bin_1)
    TextView txtBin1;
    @BindView(R.id.txt_bin_2)
    TextView txtBin2;

    @BindView(R.id.item_image)
    ImageView imgItem;
    @BindView(R.id.image_progress)
    ProgressBar imageProgress;
    /**
     * Assigned only in onCreate when arguments exist, and used by setupUI to load the item
     * thumbnail.
     */
    private ImageLoader imageLoader;
    @BindView(R.id.btnDone)
    Button btnSubmit;

    @BindView(R.id.see_more)
    RelativeLayout seeMore;

    @BindView(R.id.cameraPreview)
    FrameLayout preview;

    /**
     * Unwrapped from the arguments in onCreate. setupUI dereferences it without a check, so the
     * fragment must be created through newInstance.
     */
    private BinItemResponse mItem;
    /**
     * The stock room code and email come from the stored login response in onCreateView. The count
     * number comes from the arguments and is passed on to the product detail screen.
     */
    private String mStockRoomCode = null;
    private String mCountNumber = null;
    private String mEmail = null;
    private final String mUserCode =null;
    /**
     * Per-session camera state, created by setUpQrScanner and cleared by releaseCamera.
     */
    private Camera mCamera;
    private CameraPreview mPreview;
    private Handler autoFocusHandler;
    private ImageScanner scanner;
    @BindView(R.id.bottom_sheet_add_bin)
    CoordinatorLayout mBottomSheet;

    private boolean isSetupQRScanCall = false;
    /**
     * Set after a decode and by releaseCamera. When it is true, setUpQrScanner restarts the
     * preview and autofocus on the newly opened camera.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus loop in doAutoFocus. A decode or a release sets it false, which ends the
     * loop.
     */
    private boolean previewing = true;
    /**
     * Keeps repeated touches on the scan button from stacking several permission dialogs.
     */
    private boolean isPermissionGrantAlertVisible = false;

    /**
     * Last decoded text from either scan path, after formatting and the leading-zero trim.
     */
    private String mQRCode = null;
    private SharedPreferences preferences;
    /**
     * Created lazily on the first beep, then reused until onDestroyView releases it.
     */
    private ToneGenerator toneGenerator;
    /**
     * Static handle to the showing sheet, set in onCreateView and cleared in onDestroyView.
     */
    public static  AddBinMaintenanceBottomSheetFragment addBinMaintenanceBottomSheetFragment;

    public AddBinMaintenanceBottomSheetFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AddBinMaintenanceBottomSheetFragment.
     */

    public static AddBinMaintenanceBottomSheetFragment newInstance(BinItemResponse itemResponse, String countNumber) {
        // The item is wrapped with Parceler so the argument bundle can hold a class that is not
        // Parcelable itself.
        AddBinMaintenanceBottomSheetFragment fragment = new AddBinMaintenanceBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(itemResponse));
        args.putString(COUNT_NUMBER, countNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Without arguments, mItem, imageLoader and preferences all stay null.
        if (getArguments() != null) {
            mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            mCountNumber = getArguments().getString(COUNT_NUMBER);
            imageLoader = ImageLoader.getInstance();
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_add_bin_maintenance_bottom_sheet, container, false);

        ButterKnife.bind(this, rootView);
        // The dialog's sheet container exists only after the first layout pass. The listener
        // removes itself so the behaviour is configured once, then looks up that container through
        // the Material id design_bottom_sheet.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // noinspection deprecation
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Fully expanded, zero peek height and not hideable, so the sheet cannot collapse
                // to a strip or be swiped away.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
                behavior.setHideable(false);
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Any drag is answered by forcing the state back to expanded, which pins
                        // the sheet in place.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        });

        // Publishes this instance and registers it with the activity as its
        // HoneywellScannerInterface, so hardware scans reach onBarcodeEvent.
        addBinMaintenanceBottomSheetFragment = AddBinMaintenanceBottomSheetFragment.this;
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);

        // Empty strings count as absent. The two checks are independent, so a missing stock room
        // code does not stop the email from being read.
        LoginResponse loginUserObj = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (loginUserObj != null) {
            if (loginUserObj.getStockRoomCode() != null && !loginUserObj.getStockRoomCode().equals("")) {
                mStockRoomCode = loginUserObj.getStockRoomCode();
            } if (loginUserObj.getEmail() != null && !loginUserObj.getEmail().equals("")) {
                mEmail = loginUserObj.getEmail();
            }
        }

        // The Done button runs selectBin, which validates both bins before sending anything.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBin();
            }
        });
        // Runs after binding and after the login values are read, because setupUI uses the bound
        // views and mStockRoomCode.
        setupUI();

        // A touch on the sheet background hides the keyboard for either field. Returning false
        // lets the touch continue to normal handling.
        rootView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm=(InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (enterBin1 != null) {
                    imm.hideSoftInputFromWindow(enterBin1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (enterBin2 != null) {
                    imm.hideSoftInputFromWindow(enterBin2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Registers again on each resume as well as in onCreateView, so this sheet is the registered
     * receiver while it is in the foreground.
     */
    @Override
    public void onResume() {
        ((MainActivity)getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    private void setupUI(){

        // Bin 1 starts as the scan target, but field focusability is set only later, when
        // onClickQRStart or onClickQREnd runs.
        btnScan.setText(getLifecycleActivity().getResources().getString(R.string.start_scan_bin_1));
        startQRBtn = true;

        CommonUtils.getInstance().hideKeyboard(getLifecycleActivity());

        if (mStockRoomCode != null && !mStockRoomCode.isEmpty()) {
            stockRoomLabel.setText(mStockRoomCode);
        }

        // Existing bins go into the read-only labels. The edit fields start empty, so the user
        // enters the new values.
        if (mItem.getBin1() != null && !mItem.getBin1().isEmpty()) {
            txtBin1.setText(mItem.getBin1());
        } if (mItem.getBin2() != null && !mItem.getBin2().isEmpty()) {
            txtBin2.setText(mItem.getBin2());
        }

        // Prefers the recently ordered variant as the item name and falls back to the item code.
        // If both are empty, the layout's text stays.
        if (mItem.getItmRecentlyOrderedVariant() != null && !mItem.getItmRecentlyOrderedVariant().isEmpty()) {
            txtItemName.setText(mItem.getItmRecentlyOrderedVariant());
        } else if (mItem.getItmCode() != null && !mItem.getItmCode().isEmpty()) {
            txtItemName.setText(mItem.getItmCode());
        }
        if(mItem.getItmDescription() != null && !mItem.getItmDescription().isEmpty()){
            txtDescription.setText(mItem.getItmDescription());
        }
        // Loads asynchronously. The progress bar shows on start and hides on completion or
        // failure, and a failure puts the empty-image placeholder in place. Each callback checks
        // the views for null before using them.
        if (mItem.getItmImageSmall() != null && !mItem.getItmImageSmall().isEmpty()) {
            imageLoader.displayImage(mItem.getItmImageSmall(), imgItem, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(View.GONE);
                    }
                    if (imgItem != null) {
                        imgItem.setImageResource(R.drawable.image_empty);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // With no image URL there is nothing to load, so the spinner is hidden right away.
            if (imageProgress != null) {
                imageProgress.setVisibility(View.GONE);
            }
            if (imgItem != null && mItem.getItmImageSmall() != null && mItem.getItmImageSmall().isEmpty()) {
                imgItem.setImageResource(R.drawable.image_empty);
            }
        }

        // Press-and-hold scanning: ACTION_DOWN opens the camera and starts the blinking, and
        // ACTION_UP or ACTION_CANCEL releases the camera and stops it. Returning true consumes the
        // gesture so the button keeps receiving its later events.
        btnScan.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                 if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setAnimation(btnScan,true);
                            setUpQrScanner();
                            return true;
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            setAnimation(btnScan,false);
                            return true;
                        case MotionEvent.ACTION_CANCEL:
                            releaseCamera();
                            setAnimation(btnScan,false);
                            return true;
                    }
                } else {
                    // Without permission, each touch would otherwise open another dialog. The flag
                    // allows only one at a time.
                    if (!isPermissionGrantAlertVisible){
                        grantPermissionAlertDialog();
                    }
                }
                // Other actions, such as moves, are consumed with no effect.
                return true;
            }
        });

        // The keyboard's Done action in bin 1 moves the selection to bin 2, the same way a scanned
        // bin 1 does.
        enterBin1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    onClickQREnd();
                    return true;
                }
                return false;
            }
        });

        // Touching a field makes it the scan target. Returning false lets the EditText still place
        // the cursor and show the keyboard.
        enterBin1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onClickQRStart();
                return false;
            }
        });

        enterBin2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onClickQREnd();
                return false;
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons reset isPermissionGrantAlertVisible.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        dialog.setCancelable(false);
        dialog.setTitle(getResources().getString(R.string.camera_permission_required));
        dialog.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        dialog.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //Open the specific App Info page:
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                // Opens this app's details page in system settings. The permission is checked
                // again on the next touch of the scan button, because isPermissionGranted runs on
                // every touch.
                startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                isPermissionGrantAlertVisible = false;
            }
        });

        dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                isPermissionGrantAlertVisible = false;
            }
        });

        //Show the dialog
        AlertDialog diag = dialog.create();
        diag.show();
    }

    /**
     * Locks portrait, opens the camera, configures ZBar and adds a CameraPreview to the preview
     * frame. It is called on each touch-down, and each session ends with releaseCamera.
     */
    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        // May be null if the camera cannot be opened. The restart branch below checks for that.
        mCamera = getCameraInstance();
        scanner = new ImageScanner();
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        scanner.setConfig(34, Config.ENABLE, 0);

        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null)
            preview.addView(mPreview);

        // barcodeScanned is still true from the previous session's release or decode, so the new
        // camera gets the frame callback, a started preview and the first autofocus, which begins
        // the focus loop.
        if (barcodeScanned && mCamera != null) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * Reschedules doAutoFocus 1000 ms after every focus attempt, successful or not. This keeps a
     * one-second focus loop running while previewing stays true.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * autoFocus throws a RuntimeException when the camera cannot focus at that moment, for example
     * before the preview starts, so the attempt is retried one second later. The null check ends
     * retries once the camera is released.
     */
    public void safeAutoFocus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            scheduleAutoFocus(); // wait 1 sec and then do check again
        }
    }

    /**
     * The Handler binds to the calling thread's looper, so the retry runs on the same thread that
     * scheduled it.
     */
    public void scheduleAutoFocus() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    /**
     * The previewing check is what stops the focus loop after a decode or a release.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Each preview frame is wrapped as a ZBar image in Y800, an 8-bit greyscale format, using the
     * camera's preview size. ZBar reads only the leading width times height luminance bytes.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {

            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns how many symbols it found, so any nonzero result means at
                // least one code was read.
                int result = scanner.scanImage(barcode);

                if (result != 0) {

                    // The frame callback is cleared and the preview stopped first, so no further
                    // frames are decoded while this result is handled.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet syms = scanner.getResults();
                    // The beep and vibration fire once per decoded frame, before the symbols are
                    // examined.
                    scannerSoundAndVibration();

                    // releaseCamera runs inside the loop. Only the first symbol actually frees the
                    // camera, and later iterations find mCamera null and skip that part.
                    for (Symbol sym : syms) {
                        barcodeScanned = true;

                        mQRCode = CommonUtils.formatString(sym.getData());

                        // An EAN-13 code with a leading zero loses that digit. For example,
                        // 0123456789012 (13 digits) becomes 123456789012 (12 digits).
                        if (mQRCode != null && sym.getType() == Symbol.EAN13 && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }

                        releaseCamera();

                        if (mQRCode != null) {
                            // A valid code fills the selected field. Filling bin 1 also moves the
                            // selection to bin 2, while filling bin 2 leaves it there. If neither
                            // flag is set, the code is dropped.
                            if (CommonUtils.getInstance().isValidBinCode(mQRCode.trim())) {
                                if(startQRBtn){
                                    enterBin1.setText(mQRCode);
                                    onClickQREnd();
                                } else if ((endQRBtn)){
                                    enterBin2.setText(mQRCode);
                                }
                            } else {
                                showTopSnackBar(getResources().getString(R.string.invalid_bin_name), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                            }
                        } else {
                            showSnackBarError("Invalid Barcode");
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure while decoding, including a detached activity, is logged and the
                // frame is skipped.
                Log.e(TAG, "onPreviewFrame : " + ex.toString());
            }
        }
    };

    /**
     * Clears the frame callback before releasing, so no frame arrives for a released camera. It
     * then detaches the preview surface and view. Setting barcodeScanned true makes the next
     * setUpQrScanner restart the preview.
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
            // Cleared even when no camera was open.
            isSetupQRScanCall = false;
        } catch (Exception e) {
            Log.e(TAG, "releaseCamera: " + e.toString());
        }
    }

    /**
     * One ToneGenerator is reused for every beep, and each scan also vibrates for 250 ms.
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
     * Camera.open() with no argument opens the first back-facing camera. Any exception is logged
     * and null is returned instead.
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
     * Below Android M, permissions are granted at install time. From M on, both CAMERA and VIBRATE
     * must be granted at runtime.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        else
            return !(getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Blinks the view by fading alpha from 1 to 0 over 500 ms and reversing indefinitely, so one
     * full blink takes one second. When animate is false, the animation built here goes unused and
     * any running one is cleared.
     */
    private void setAnimation(View view, boolean animate) {
        Animation mAnimation = new AlphaAnimation(1, 0);
        mAnimation.setDuration(500);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        if (animate) {
            view.startAnimation(mAnimation);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * After either click handler runs, exactly one of these flags is true. Both scan paths read
     * them to decide which field receives a code.
     */
    private boolean startQRBtn = false;
    private boolean endQRBtn = false;

    /**
     * Makes bin 1 the target: highlights its icon, relabels the scan button and makes bin 2
     * non-focusable, so only bin 1 accepts typing.
     */
    @OnClick(R.id.qr_start)
    public void onClickQRStart(){
        qrStart.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bin_range_selected, null));
        qrStart.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
        btnScan.setText(getLifecycleActivity().getResources().getString(R.string.start_scan_bin_1));
        startQRBtn = true;
        endQRBtn = false;
        qrEnd.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bin_range_default, null));
        qrEnd.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
        enterBin1.setFocusable(true);
        enterBin1.setFocusableInTouchMode(true);
        enterBin1.requestFocus();
        enterBin2.setFocusable(false);
        enterBin2.setFocusableInTouchMode(false);
    }

    /**
     * Mirror of onClickQRStart for bin 2. Scans, the bin 1 Done key and touches on bin 2 all lead
     * here.
     */
    @OnClick(R.id.qr_end)
    public void onClickQREnd(){
        qrEnd.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bin_range_selected, null));
        qrEnd.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
        btnScan.setText(getLifecycleActivity().getResources().getString(R.string.start_scan_bin_2));
        endQRBtn = true;
        startQRBtn = false;
        qrStart.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bin_range_default, null));
        qrStart.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
        enterBin1.setFocusable(false);
        enterBin1.setFocusableInTouchMode(false);
        // setFocusableInTouchMode(true) also makes the view focusable, so requestFocus succeeds
        // even though setFocusable(true) comes after it.
        enterBin2.setFocusableInTouchMode(true);
        enterBin2.requestFocus();
        enterBin2.setFocusable(true);
    }

    /**
     * Anchored on the sheet's CoordinatorLayout so the snackbar appears inside the dialog. The
     * LayoutParams cast depends on that parent, and the snackbar is stretched to full width at the
     * bottom with centred text.
     */
    protected void showTopSnackBar(String information, int colorCode) {
        Snackbar snackbar = Snackbar.make(mBottomSheet, information, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(colorCode);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        sbView.setLayoutParams(params);
        snackbar.show();
    }

    /**
     * Attached to the activity's decor view instead of the sheet, with a red background.
     */
    protected void showSnackBarError(String error) {
        Snackbar snackbar;
        snackbar = Snackbar
                .make(getLifecycleActivity().getWindow().getDecorView(), error, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.red));
        snackbar.show();
    }

    /**
     * Fixed string, so it does not depend on the runtime class name the way TAG does.
     */
    public static String getTAG() {
        return "AddBinMaintenanceBottomSheetFragment";
    }

    /**
     * Rereads the stock room code from the login response (an empty string if missing), trims both
     * fields and validates them as a pair. Only a valid pair builds the request. The user code
     * comes from preferences and defaults to an empty string.
     */
    private void selectBin() {
        LoginResponse loginResponse = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        String stockRoom = "";
        if (loginResponse != null && loginResponse.getStockRoomCode() != null && !loginResponse.getStockRoomCode().isEmpty()) {
            stockRoom = loginResponse.getStockRoomCode();
        }

        String mBin1 = enterBin1.getText().toString().trim();
        String mBin2 = enterBin2.getText().toString().trim();
        if(CommonUtils.getInstance().isValidBin1AndBin2(mBin1, mBin2)){
            GetBinMaintenanceRequest getBinMaintenanceRequest = new GetBinMaintenanceRequest();
            getBinMaintenanceRequest.setEmail(mEmail);
            getBinMaintenanceRequest.setStockRoomCode(stockRoom);
            getBinMaintenanceRequest.setUserCode(preferences.getString("USER_CODE",""));
            getBinMaintenanceRequest.setWebId(mItem.getWebId());
            getBinMaintenanceRequest.setBin("3");
            getBinMaintenanceRequest.setBin1(mBin1);
            getBinMaintenanceRequest.setBin2(mBin2);

            // If ScanItemFragment has no live instance, the request is not sent, but the sheet is
            // still dismissed.
            if (ScanItemFragment.scanItemFragment != null) {
                ScanItemFragment.scanItemFragment.performGetBinMaintenanceRequest(getBinMaintenanceRequest);
            }
            dismiss();
        } else {
            showTopSnackBar(getResources().getString(R.string.invalid_bin_name), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * This clears the application flag and the static reference so the sheet can be loaded again.
     * It also returns Honeywell events to ScanItemFragment when that fragment exists.
     */
    @Override
    public void onDestroyView() {
        // Frees the camera even when the sheet closes in the middle of a scan. It then clears the
        // application flag and the static handle, and releases the tone generator.
        releaseCamera();
        super.onDestroyView();
        BaseApplication.getBaseApplication().setLoadAddBinMaintenanceBottomSheet(false);
        addBinMaintenanceBottomSheetFragment = null;
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }

        // Honeywell events go back to ScanItemFragment only when its static instance exists.
        if(ScanItemFragment.scanItemFragment !=null) {
            ((MainActivity)getLifecycleActivity()).registerReceiver(ScanItemFragment.scanItemFragment);
        }
    }

    /**
     * Opens the item's count-list detail screen using the item's web id.
     */
    @OnClick(R.id.see_more)
    public void gotoProductDetails(){
        gotoProductDetailFragment(mItem, mItem.getWebId());
    }

    /**
     * Dismisses the sheet first. If the application holds a breadcrumb parent fragment, the detail
     * screen replaces the child of that fragment's BaseContainerFragment parent; otherwise the
     * activity adds it.
     */
    private void gotoProductDetailFragment(BinItemResponse itemResponse, String webId ) {
        dismiss();
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BinProductDetailCountListFragment countListFragment = new BinProductDetailCountListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(BinProductDetailCountListFragment.newInstance(itemResponse, mStockRoomCode, mCountNumber, webId, "0"),
                            true, BinProductDetailCountListFragment.getTAG());
        } else {
            BinProductDetailCountListFragment countListFragment = new BinProductDetailCountListFragment();
            ((MainActivity) getLifecycleActivity())
                    .addFragment(BinProductDetailCountListFragment.newInstance(itemResponse, mStockRoomCode, mCountNumber, webId, "0"),
                    BinProductDetailCountListFragment.getTAG());
        }
    }

    /**
     * Events are ignored unless the sheet is added and visible. Handling is posted to the main
     * looper because it updates views.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        if (isAdded() && isVisible()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                        // Routing matches the camera path. A non-empty code whose AIM identifier
                        // equals "]E0" and that starts with 0 loses that digit, then the code is
                        // checked and placed in the selected field. A null or empty code shows the
                        // error snackbar with the raw data.
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(barcodeReadEvent.getBarcodeData());

                        if (mQRCode != null && !mQRCode.isEmpty()) {
                            if(barcodeReadEvent.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1){
                                mQRCode = mQRCode.substring(1);
                            }

                            if (CommonUtils.getInstance().isValidBinCode(mQRCode.trim())) {
                                if(startQRBtn){
                                    enterBin1.setText(mQRCode);
                                    onClickQREnd();
                                } else if ((endQRBtn)){
                                    enterBin2.setText(mQRCode);
                                }
                            } else {
                                showTopSnackBar(getResources().getString(R.string.invalid_bin_name), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                            }
                        } else {
                            showSnackBarError("Invalid Item Code" + barcodeReadEvent.getBarcodeData());
                        }
                    }
                });
            }
        }

}
