/*
 * Collects the start and end bin codes of a stock-take bin range and asks the presenter how many
 * items that range holds. A code can be typed, read by the phone camera and decoded with ZBar
 * while the scan button is held, or delivered by a Honeywell hardware scanner event. The
 * startQRBtn and endQRBtn flags pick which field the next scan fills, and a scan into the start
 * field moves the selection to the end field, so two scans in a row fill both. The camera is
 * opened on touch-down in setUpQrScanner, decoded frame by frame in previewCb, and closed by
 * releaseCamera on touch-up, after a decode, or when the view is destroyed. Confirm checks both
 * fields and sends the request, and showFreezeByMainStkRAvailableCountResponse opens
 * EnterBinRangeSuccessFragment when the returned count is not "0".
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.BinRangeSuccessData;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse;
import com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse;
import com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse;
import com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse;
import com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse;
import com.galrivex.nzs.model.entities.response.ListMissingProductsResponse;
import com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.RecordStockCountResponse;
import com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.StockTakePresenter;
import com.galrivex.nzs.mvp.presenters.StockTakePresenterImpl;
import com.galrivex.nzs.mvp.views.StockTakeView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * Implements StockTakeView to receive presenter results, and
 * MainActivity.HoneywellScannerInterface so that hardware scanner reads reach onBarcodeEvent once
 * the fragment has registered itself with the activity.
 */
public class EnterBinRangeFragment extends BaseFragment implements StockTakeView, MainActivity.HoneywellScannerInterface {

    final String TAG = getClass().getSimpleName();

    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request code passed to startActivityForResult when the permission dialog opens the app's
     * system settings page.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;
    /**
     * Static handle to the live fragment. It is set in onCreateView and cleared in onDestroy, so
     * it is null whenever no instance has a view.
     */
    public static EnterBinRangeFragment enterBinRangeFragment;

    /**
     * The views below are injected by ButterKnife.bind in onCreateView and cannot be used before
     * that call.
     */
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.lbl_start)
    TextView lblStart;
    @BindView(R.id.tv_lbl_end)
    TextView lblEnd;
    @BindView(R.id.et_start_bin)
    EditText mStartBinCode;
    @BindView(R.id.et_end_bin)
    EditText mEndBinCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_start_scan)
    Button btnScan;
    @BindView(R.id.container_title)
    RelativeLayout titleContainer;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_bin_name)
    TextView mBinName;
    @BindView(R.id.qr_start)
    ImageView qrStart;
    @BindView(R.id.qr_end)
    ImageView qrEnd;

    private static final String BUNDLE_EXTRA_BIN_ID = "BUNDLE_EXTRA_BIN_ID";
    /**
     * Bin number read from the fragment arguments. setUpUI compares it with "1" and "2" to choose
     * the bin label, and it is sent with the count request and stored in the success data.
     */
    private String mBinId = null;
    /**
     * Logged-in user read from shared preferences just before each count request.
     * goToBinRangeAvailableCountView later reads the stock room code from it.
     */
    private LoginResponse user = null;
    /**
     * True from the start of setUpQrScanner until releaseCamera runs.
     */
    private boolean isSetupQRScanCall = false;

    private CameraPreview mPreview;
    /**
     * Starts false. releaseCamera and a Honeywell scan set it to true, which makes the next
     * setUpQrScanner restart the preview explicitly.
     */
    private boolean barcodeScanned = false;
    /**
     * Keeps the autofocus loop running. releaseCamera and a decoded frame set it to false, and the
     * scheduled focus retries then stop.
     */
    private boolean previewing = true;
    private Camera mCamera;
    private ImageScanner scanner;
    private Handler autoFocusHandler;
    /**
     * Keeps repeated touches on the scan button from stacking several permission dialogs. Either
     * dialog button clears it.
     */
    private boolean isPermissionGrantAlertVisible = false;
    private SharedPreferences preferences;

    /**
     * Last decoded code, after formatting and, for EAN-13, removal of a leading zero.
     */
    private String mQRCode = null;
    /**
     * Which bin field a scan fills. Exactly one of startQRBtn and endQRBtn is set by
     * onClickQRStart and onClickQREnd. setUpUI sets startQRBtn on its own, so the first scan goes
     * into the start field.
     */
    private boolean startQRBtn = false;
    private boolean endQRBtn = false;

    public static EnterBinRangeFragment newInstance() {
        return new EnterBinRangeFragment();
    }

    /**
     * The bin id travels in the arguments bundle so that it is still there when the system
     * recreates the fragment. onCreate reads it back.
     */
    public static EnterBinRangeFragment newInstance(String binId) {
        EnterBinRangeFragment fragment = new EnterBinRangeFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_EXTRA_BIN_ID, binId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
                if (MainActivity.mainActivity != null) {
                    // Reports this screen's fixed tag to the activity's tracker when the activity
                    // exists.
                    MainActivity.mainActivity.setTracker(getTAG());
                }

                if (getArguments() != null) {
                    mBinId = getArguments().getString(BUNDLE_EXTRA_BIN_ID);
                }

                // The preferences file is named after the package.
                // performGetMainStkRAvailableCountRequest reads USER_CODE from it.
                final String PREFS_NAME = getLifecycleActivity().getPackageName();
                preferences = getLifecycleActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        } catch (Exception ex) {
            Log.e(TAG, "onCreate: " + ex.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try{
            view = inflater.inflate(R.layout.fragment_st_enter_bin_range, container, false);
            ButterKnife.bind(this, view);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            enterBinRangeFragment = this;
            Log.d(TAG, "onCreateView");
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    protected void initializePresenter() {
        StockTakeServiceImpl stockTakeService = new StockTakeServiceImpl(new NZSService());
        // Builds the presenter over a new service and scheduler for each fragment instance, then
        // attaches this view before onCreate so that results can be delivered.
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setUpUI() {
        // These are two separate if statements, not an else-if. Any value other than "1" or "2"
        // leaves the label as the layout defines it.
        if (mBinId.equals("1")){
            mBinName.setText(getResources().getString(R.string.lbl_bin_1));
        } if (mBinId.equals("2")){
            mBinName.setText(getResources().getString(R.string.lbl_bin_2));
        }
        startQRBtn = true;
        // Scanning works as press-and-hold. ACTION_DOWN opens the camera, hides the form and
        // blinks the button, and ACTION_UP or ACTION_CANCEL releases the camera and restores the
        // form. Returning true consumes every touch, so the button never gets an ordinary click.
        btnScan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setAnimation(btnScan, true);
                            hideViews(true);
                            setUpQrScanner();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            hideViews(false);
                            setAnimation(btnScan, false);
                            break;
                    }
                } else {
                    // Without camera and vibrate permission, a touch shows the settings dialog at
                    // most once until one of its buttons is pressed.
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                return true;
            }
        });
        mEndBinCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done key on the end field runs the same checks as the Confirm
                // button. Returning false still lets the IME apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performClickConfirm();
                }
                return false;
            }
        });
    }

    @Override
    protected void setUpToolBar() {
        // Inflates a custom bar inside the activity toolbar, hides its search view and sets the
        // bin range title.
        View toolbarView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView mSearchView = (SearchView) toolbarView.findViewById(R.id.searchView);
        mSearchView.setVisibility(View.GONE);
        TextView tv = (TextView) toolbarView.findViewById(R.id.title_text_back);
        mToolBar.addView(toolbarView);
        toolbarView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops this fragment from the parent manager's back stack, the same as
                // Cancel.
                getParentFragmentManager().popBackStack();
            }
        });
        tv.setText(R.string.lbl_bin_range);
        Toolbar parent = (Toolbar) toolbarView.getParent();
        // Clears the toolbar padding and content insets so the custom view spans the whole width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(mSearchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void onDestroy() {
        enterBinRangeFragment = null;
        // Frees the tone generator created lazily by the first camera scan.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Releases the camera before the views are torn down, because releaseCamera removes the
        // preview from the bound FrameLayout.
        releaseCamera();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(View view) {
        performClickConfirm();
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        if (getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.qr_start)
    public void onClickQRStart(){
        // Marks the start icon as selected and the end icon as default, and relabels the scan
        // button, so the next camera or hardware scan fills the start field.
        qrStart.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bin_range_selected, null));
        qrStart.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
        btnScan.setText(getLifecycleActivity().getResources().getString(R.string.start_scan_bin_start));
        startQRBtn = true;
        endQRBtn = false;
        qrEnd.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bin_range_default, null));
        qrEnd.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
    }

    @OnClick(R.id.qr_end)
    public void onClickQREnd(){
        // Mirror of onClickQRStart. The previewCb and onBarcodeEvent paths also call this right
        // after filling the start field, so the following scan goes to the end field.
        qrEnd.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bin_range_selected, null));
        qrEnd.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
        btnScan.setText(getLifecycleActivity().getResources().getString(R.string.start_scan_bin_end));
        endQRBtn = true;
        startQRBtn = false;
        qrStart.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bin_range_default, null));
        qrStart.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
    }

    private void performClickConfirm() {
        // Checks the start field first, so at most one field error is shown per attempt. A field
        // holding only spaces counts as empty.
        if (mStartBinCode.getText().toString().trim().isEmpty()) {
            mStartBinCode.setError(getResources().getString(R.string.enter_start_bin_code));
            mStartBinCode.requestFocus();
        } else if (mEndBinCode.getText().toString().trim().isEmpty()) {
            mEndBinCode.setError(getResources().getString(R.string.enter_end_bin_code));
            mEndBinCode.requestFocus();
        } else {
            performGetMainStkRAvailableCountRequest();
        }
    }

    /**
     * Hides the range form while the camera preview is shown and restores it afterwards. INVISIBLE
     * keeps each view's space in the layout.
     */
    private void hideViews(boolean hide) {
        if (hide) {
            titleContainer.setVisibility(View.INVISIBLE);
            tvRange.setVisibility(View.INVISIBLE);
            lblStart.setVisibility(View.INVISIBLE);
            lblEnd.setVisibility(View.INVISIBLE);
            mStartBinCode.setVisibility(View.INVISIBLE);
            mEndBinCode.setVisibility(View.INVISIBLE);
            qrStart.setVisibility(View.INVISIBLE);
            qrEnd.setVisibility(View.INVISIBLE);
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            tvRange.setVisibility(View.VISIBLE);
            lblStart.setVisibility(View.VISIBLE);
            lblEnd.setVisibility(View.VISIBLE);
            mStartBinCode.setVisibility(View.VISIBLE);
            mEndBinCode.setVisibility(View.VISIBLE);
            qrStart.setVisibility(View.VISIBLE);
            qrEnd.setVisibility(View.VISIBLE);
        }
    }

    private boolean isPermissionGranted() {
        // Below API 23, permissions are granted at install time, so no runtime check applies. From
        // API 23 on, both CAMERA and VIBRATE must be granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else if (getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        // Locks the activity to portrait while scanning. This matches the 90-degree display
        // rotation set on the preview below.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        // When no camera can be opened, setup stops here. No scanner or preview is created, and
        // the button's touch-up still calls releaseCamera, which then does nothing.
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // A density of 3 on both axes makes ZBar scan every third row and column of each frame,
        // which is faster than scanning every line.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        // The preview view receives previewCb for frame decoding and autoFocusCB, which keeps
        // focus cycling.
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }

        // barcodeScanned is true after any earlier releaseCamera or hardware scan. In that case
        // the preview is started here with the callback reattached, and the autofocus loop is
        // restarted.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * openLight and offLight switch the torch through the camera parameters, and both do nothing
     * while no camera is open.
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
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParameters);
        }
    }

    /**
     * Opens the default camera and returns null when it cannot be opened, for example when another
     * app holds it, instead of throwing.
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
     * Runs one second after each autofocus completes, which makes focusing repeat for as long as
     * previewing stays true.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Called for every preview frame. scanImage returns the number of symbols found, so 0 means
     * nothing was decoded in that frame.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();
                // Y800 is 8-bit greyscale. The preview buffer starts with its luminance plane, so
                // ZBar can read the first width times height bytes directly.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // On a hit, previewing is set to false and frame delivery is stopped first, so
                    // no further frame is decoded while the result is handled.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    for (Symbol symbol : syms) {

                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(symbol.getData());

                        // For EAN-13, one leading zero is removed. For example, "0123456789012"
                        // becomes "123456789012", while a lone "0" is kept because of the length
                        // check.
                        if (mQRCode != null && symbol.getType() == Symbol.EAN13) {
                            if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }
                        }
                        // The camera is released as soon as a symbol is read, so the user has to
                        // press the scan button again for the next code.
                        releaseCamera();
                        hideViews(false);

                        if (mQRCode != null) {
                            // A code read into the start field also switches the target to the end
                            // field through onClickQREnd. A code read into the end field leaves
                            // the selection unchanged.
                            if (startQRBtn) {
                                mStartBinCode.setError(null);
                                mStartBinCode.setText(mQRCode);
                                onClickQREnd();
                            } else if (endQRBtn){
                                mEndBinCode.setError(null);
                                mEndBinCode.setText(mQRCode);
                            }

                        } else {
                            showSnackBarError("Invalid Token" + symbol.getData());
                        }
                    }
                }

            } catch (Exception ex) {
                Log.e(TAG, "onPreviewFrame : " + ex.toString());
            }
        }
    };

    /**
     * autoFocus throws a RuntimeException when the camera cannot focus yet. The retry one second
     * later, while previewing is true, keeps the exception from reaching the UI thread.
     */
    public void safeAutoFocus() {
        try {
            // prevent exceptions on the UI thread
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // if  RuntimeException happen - try to autoFocus again later
            if (previewing) {
                scheduleAutoFocus();  // try to focus again in 1 second
            }
        }
    }

    /**
     * Each call creates a Handler on the calling thread's looper and retries safeAutoFocus after
     * 1000 ms.
     */
    public void scheduleAutoFocus() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000); // delay 1 second
    }

    /**
     * Each completed focus, whether or not it succeeded, schedules doAutoFocus one second later on
     * autoFocusHandler.
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Stops frame callbacks before removing the preview view and releasing the camera. Setting
     * barcodeScanned to true makes the next setUpQrScanner restart the preview itself.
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
            // Cleared even when no camera was open, such as after a failed open.
            isSetupQRScanCall = false;
        } catch (Exception ex) {
            Log.e(TAG, "releaseCamera: " + ex.toString());
        }
    }

    private ToneGenerator toneGenerator;

    /**
     * The tone generator is created on first use at volume 200 of 100 and reused until onDestroy.
     * Every hit plays a short key tone and vibrates for 250 ms.
     */
    private void scannerSoundAndVibration() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(250);
    }

    private void setAnimation(View view, boolean isStart) {
        // The alpha goes from fully opaque to transparent in 500 ms and then reverses, without
        // end, so the button blinks once per second until clearAnimation.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (isStart) {
            view.startAnimation(anim);
        } else {
            view.clearAnimation();
        }
    }

    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        // The dialog cannot be cancelled by tapping outside it, so isPermissionGrantAlertVisible
        // is only reset by one of its two buttons.
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens this app's details page in system settings, where the user can grant the
                // camera permission by hand.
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

        builder.create().show();
    }

    public void performGetMainStkRAvailableCountRequest() {

        // Without a network connection, only a warning is shown and no request is sent.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            user = ((MainActivity)getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            String startBinCode = mStartBinCode.getText().toString().trim();
            String endBinCode = mEndBinCode.getText().toString().trim();
            // USER_CODE defaults to an empty string when it was never stored.
            String userCode = preferences.getString("USER_CODE", "");
            ((StockTakePresenter) presenter).getMainStockRoomAvailableCount(user.getStockRoomCode(), mBinId, startBinCode, endBinCode, user.getEmail(), userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // The records value is the item count as a string. A null value is reported as no
                // records, while "0" is handled in goToBinRangeAvailableCountView.
                if (response.getResponse().getRecords() != null) {
                    goToBinRangeAvailableCountView(response.getResponse().getRecords());
                } else {
                    showAlertDialog(true, "Warning", getString(R.string.error_msg_no_records_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                // For an API error, the first entry of the model state info list is shown.
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * The count arrives as text. "0" shows the no-items error, and any other value, such as "12",
     * opens the success screen.
     */
    private void goToBinRangeAvailableCountView(String count) {
        if (!count.equals("0")) {
            BinRangeSuccessData binRangeSuccessData = new BinRangeSuccessData();
            binRangeSuccessData.setStockRoomCode(user.getStockRoomCode());
            binRangeSuccessData.setStockCount(count);
            binRangeSuccessData.setBin(mBinId);
            // The bin codes are read from the fields again here, when the response arrives, rather
            // than taken from the request.
            binRangeSuccessData.setStartBCode(mStartBinCode.getText().toString().trim());
            binRangeSuccessData.setEndBCode(mEndBinCode.getText().toString().trim());
            // When the application holds a breadcrumb parent fragment, the success screen replaces
            // a child inside that parent's container. Otherwise the activity adds it directly.
            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                EnterBinRangeSuccessFragment fragment = new EnterBinRangeSuccessFragment();
                ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                        .replaceChildFragment(EnterBinRangeSuccessFragment.newInstance(binRangeSuccessData, false), true, EnterBinRangeSuccessFragment.getTAG());
            } else {
                EnterBinRangeSuccessFragment fragment = new EnterBinRangeSuccessFragment();
                ((MainActivity) getLifecycleActivity()).addFragment(EnterBinRangeSuccessFragment.newInstance(binRangeSuccessData, false), EnterBinRangeSuccessFragment.getTAG());
            }

        } else {
            showAlertDialog(false, "Error", getString(R.string.error_msg_no_items_to_freeze), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // Hardware scans are ignored unless the fragment is added and visible. Setting
        // barcodeScanned here also makes the next camera setup take the restart branch.
        if (isAdded() && isVisible()) {

            barcodeScanned = true;
            final String scannedCode = CommonUtils.formatString(event.getBarcodeData());
            // All view updates are posted to the main looper, so they run on the UI thread
            // whatever thread delivers the event. The runnable uses the code of its own event.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (scannedCode != null) {
                        mQRCode = scannedCode;
                        // Same leading-zero rule as the camera path, chosen by the AIM identifier
                        // ]E0, which denotes EAN-13. For example, "0123456789012" becomes
                        // "123456789012".
                        if (event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }
                        // As with camera scans, filling the start field moves the selection to the
                        // end field.
                        if (startQRBtn) {
                            mStartBinCode.setError(null);
                            mStartBinCode.setText(mQRCode);
                            onClickQREnd();
                        } else if (endQRBtn){
                            mEndBinCode.setError(null);
                            mEndBinCode.setText(mQRCode);
                        }

                    } else {
                        showSnackBarError("Invalid Token" + event.getBarcodeData());
                    }
                }
            });

        }
    }

    /**
     * Fixed tag that can be called without an instance. It is used for the tracker in onCreate and
     * for the success fragment's transaction tag.
     */
    public static String getTAG() {
        return "EnterBinRangeFragment";
    }


    /**
     * This screen only sends the main stock room count request, so this and the remaining
     * StockTakeView callbacks below have empty bodies.
     */
    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemsListOutstandingResponse) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemsListCountedResponse) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse unlockItemAfterCountResponse) {

    }


    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse freezeStockRoomResponse) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse) {

    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse lockItemBeforeCountResponse) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse recordStockCountResponse) {

    }

    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemsListCountedResponse) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemsListOutstandingResponse) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse) {

    }


    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse) {

    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse getCountListMainSockResponse) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse listMissingProductsResponse) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse getCountListConsignmentSockResponse) {

    }

    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

}
