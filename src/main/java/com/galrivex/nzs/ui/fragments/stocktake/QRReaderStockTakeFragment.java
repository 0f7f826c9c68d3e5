/*
 * Reads a product code from camera preview frames (decoded with ZBar) or from a Honeywell hardware
 * scanner, asks the stock-take presenter for that product within the stock room and count number
 * given as arguments, and opens a product count screen on success. Holding the scan button runs
 * setUpQrScanner, which builds the camera, decoder and preview, and releasing it runs
 * releaseCamera, which tears them down. The camera path goes through previewCb and the hardware
 * path through onBarcodeEvent; both end in performProductDetailForSkuRequest, whose answer arrives
 * in showGetProductDetailForSkuResponse. A load flag in BaseApplication stops one lookup result
 * from opening the count screen twice.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.StockTakeServiceImpl;
import com.galrivex.nzs.dto.Item;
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

public class QRReaderStockTakeFragment extends BaseFragment implements StockTakeView,
        MainActivity.HoneywellScannerInterface {

    /**
     * Per-instance log tag built from the runtime class name; getTAG returns a fixed literal
     * instead.
     */
    final String TAG = this.getClass().getSimpleName();
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request code passed to startActivityForResult when the permission dialog opens this app's
     * system settings page.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;

    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.btn_start_scan)
    Button btnScan;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.text_count_down)
    TextView textCountDown;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;

    /**
     * ZBar decoder, created fresh in each setUpQrScanner call after the camera opens; previewCb
     * reads it on every frame.
     */
    private ImageScanner scanner;
    private Handler autoFocusHandler;
    private Camera mCamera;
    private CameraPreview mPreview;
    /**
     * Set true after a camera decode, by releaseCamera and by a hardware scan. setUpQrScanner
     * consumes it: only while it is true does that method start the preview and auto-focus itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the auto-focus retry loop; set false once a code is decoded or the camera is released,
     * which ends the doAutoFocus cycle.
     */
    private boolean previewing = true;
    private LoginResponse user = null;
    private SharedPreferences preferences;
    /**
     * Points at the live instance from onCreateView until onDestroy; the settings dialog checks it
     * before using the activity.
     */
    public static QRReaderStockTakeFragment qrReaderStockTakeFragment;

    /**
     * isPermissionGrantAlertVisible keeps repeated touch events from stacking permission dialogs
     * while one is showing.
     */
    private boolean isSetupQRScanCall = false, isPermissionGrantAlertVisible = false;
    /**
     * mQRCode holds the last scanned code and is passed on to the count screen; the stock room
     * code and count number come from the arguments and go with every lookup.
     */
    private String mQRCode = null, mSTKRoomCode = null, mCountNumber = null;

    private static final String BUNDLE_EXTRA_BIN_ID = "BUNDLE_EXTRA_BIN_ID";
    private static final String BUNDLE_EXTRA_STK_ROOM_CODE = "BUNDLE_EXTRA_STK_ROOM_CODE";
    private static final String BUNDLE_EXTRA_COUNT_NUMBER = "BUNDLE_EXTRA_COUNT_NUMBER";

    public QRReaderStockTakeFragment() {
        // Required empty public constructor
    }


    /**
     * No arguments are set here, so mSTKRoomCode and mCountNumber stay null and lookups send null
     * for both.
     */
    public static QRReaderStockTakeFragment newInstance() {
        return new QRReaderStockTakeFragment();
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of QRReaderStockTakeFragment.
     */
    public static QRReaderStockTakeFragment newInstance(String stkRoomCode, String countNumber) {
        QRReaderStockTakeFragment fragment = new QRReaderStockTakeFragment();
        // Values go in the arguments bundle rather than fields so the framework restores them when
        // it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString(BUNDLE_EXTRA_STK_ROOM_CODE, stkRoomCode);
        args.putString(BUNDLE_EXTRA_COUNT_NUMBER, countNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG());
            }
            // Arguments are absent when the no-argument factory was used; the two codes then
            // remain null.
            if (getArguments() != null) {
                mSTKRoomCode = getArguments().getString(BUNDLE_EXTRA_STK_ROOM_CODE);
                mCountNumber = getArguments().getString(BUNDLE_EXTRA_COUNT_NUMBER);
            }
            // Preferences file named after the package; performProductDetailForSkuRequest reads
            // USER_CODE from it. A failure anywhere in this block is only logged.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_qr_reader_stock_take, container, false);
            ButterKnife.bind(this, view);
            // Publishes this instance and registers it with the activity so hardware scanner reads
            // are delivered to onBarcodeEvent.
            qrReaderStockTakeFragment = this;
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            // The logged-in user supplies the email sent with each product lookup. If inflation
            // fails, the method returns a null view after logging.
            user = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            Log.d(TAG, "onCreateView");
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    protected void initializePresenter() {
        // Builds the service and presenter chain; attachView routes presenter results back into
        // the show... callbacks below.
        StockTakeServiceImpl stockTakeServiceImpl = new StockTakeServiceImpl(new NZSService());
        presenter = new StockTakePresenterImpl(getLifecycleActivity(), stockTakeServiceImpl, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    protected void setUpUI() {
        btnScan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Holding the button scans: ACTION_DOWN opens the camera and starts the blink,
                // ACTION_UP or ACTION_CANCEL releases it. Returning true consumes every touch event on the button.
                if (isPermissionGranted()) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setUpQrScanner();
                            setAnimation(btnScan, true);
                            txtEnableQR.setVisibility(View.GONE);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            setAnimation(btnScan, false);
                            txtEnableQR.setVisibility(View.VISIBLE);
                            break;
                    }
                } else if (!isPermissionGrantAlertVisible) {
                    grantPermissionAlertDialog();
                }
                return true;
            }
        });
    }

    @Override
    protected void setUpToolBar() {
        // Inflates a custom back-arrow bar into the toolbar; the back arrow pops this fragment
        // like the cancel button.
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView title_textView = view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);
        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        title_textView.setText(R.string.title_fragment_qr_reader);
        // The custom view was added to mToolBar, so its parent is that Toolbar; zeroing padding
        // and insets lets the custom view span the full width.
        final Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference makes a late settings-dialog click do nothing. The
        // hardware receiver is handed back to ItemMainListFragment when that screen still exists.
        qrReaderStockTakeFragment = null;
        if (ItemMainListFragment.itemMainListFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(ItemMainListFragment.itemMainListFragment);
        }
        if (toneG != null) {
            toneG.release();
            toneG = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The camera preview is a child of this view, so the camera is released before the view
        // goes away.
        releaseCamera();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        if (getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
        }
    }

    private boolean isPermissionGranted() {
        // Below Android 6 permissions are granted at install time, so no runtime check is needed.
        // From 6 on, both CAMERA and VIBRATE must be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the camera and attaches a live preview whose frames feed previewCb. The activity is
     * locked to portrait, and the 90-degree display rotation below matches that. The Handler is
     * bound to the calling thread's looper, which is the main thread when called from the touch
     * listener. If the camera cannot be opened, the method returns before creating a decoder or
     * preview.
     */
    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        if (mCamera == null) {
            return;
        }
        scanner = new ImageScanner();
        // A density of 3 on both axes makes ZBar scan every third row and column, which trades
        // some accuracy for speed; symbol type 0 applies the setting to all symbologies.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);
        if (preview != null) {
            preview.addView(mPreview);
        }
        // After an earlier decode or release the flag is true, so the preview is restarted here
        // with the callback and auto-focus attached, and the flag is reset.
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
     * Torch on and off change the current camera's flash mode; both do nothing when no camera is
     * open.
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

    /**
     * Camera.open() opens the first back-facing camera and gives null when there is none; an
     * exception, for example when the camera is in use, is logged and also yields null.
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
     * Posted one second after each focus completes; it stops re-focusing once previewing is false.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * A RuntimeException from autoFocus, for example while the preview is not running, is not
     * fatal here. It schedules another attempt one second later while previewing is true.
     */
    public void safeAutoFocus() {
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            if (previewing) {
                scheduleAutoFocus();
            }
        }
    }

    /**
     * Each retry creates a Handler on the calling thread's looper and calls safeAutoFocus once
     * after one second.
     */
    public void scheduleAutoFocus() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000L);
    }

    /**
     * Decodes each preview frame. It wraps the raw bytes as a Y800 (8-bit grayscale) image, so
     * only the leading width*height luminance bytes of the frame are read. A non-zero result from
     * scanImage stops the preview at once so no further frames are decoded, then gives one beep
     * and vibration, and each decoded symbol sends its own lookup.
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
                if (result != 0) {
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();
                    scannerSoundAndVibration();
                    for (Symbol sym : syms) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym.getData());
                        if (mQRCode != null) {
                            // EAN-13 codes lose one leading zero, e.g. 0123456789012 becomes
                            // 123456789012; a single "0" is kept because the length must exceed
                            // one.
                            if (sym.getType() == Symbol.EAN13) {
                                if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                    mQRCode = mQRCode.substring(1);
                                }
                            }
                        }
                        // Only the first call does any work, because releaseCamera sets mCamera to
                        // null; later symbols in the same set find no camera to release.
                        releaseCamera();
                        if (mQRCode != null) {
                            performProductDetailForSkuRequest(mQRCode);
                        } else {
                            showSnackBarError("Invalid Token" + sym.getData());
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }

        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Posts the next focus attempt whether or not this one succeeded.
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * The preview callback is cleared before release so no frame reaches a released camera, and
     * the surface callback and view are removed so the preview holds no stale camera. Setting
     * barcodeScanned makes the next setUpQrScanner start the preview explicitly. Errors are
     * logged, and isSetupQRScanCall is cleared only when no exception occurs.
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
     * Created lazily on the first decode and released in onDestroy.
     */
    private ToneGenerator toneG;

    private void scannerSoundAndVibration() {
        if (toneG == null) {
            toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        toneG.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);
        Vibrator vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Each decode vibrates for 250 ms.
        vibrator.vibrate(250);
    }

    /**
     * Animation for continue scanning button
     */
    private void setAnimation(View view, boolean isStart) {
        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(500); // duration - half a second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in

        // Stopping only clears whatever animation is on the view; the new animation built above is
        // then unused.
        if (isStart) {
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Dialog for grant permission to access camera
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        // The dialog cannot be dismissed by tapping outside, so one of the two buttons always runs
        // and resets isPermissionGrantAlertVisible.
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        // The flag is set before the dialog shows, so touches that arrive while it is open do not
        // build another one.
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (qrReaderStockTakeFragment != null) {
                    Intent intent = new Intent();
                    // Opens this app's details page in system settings, where the user can grant
                    // the camera permission.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                    isPermissionGrantAlertVisible = false;
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Callback method to select back fragment
     */
    public void callBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * This screen acts only on the product lookup result; the other presenter callbacks in
     * StockTakeView are left empty.
     */
    @Override
    public void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showGetCountListMainSockResponse(GetCountListMainSockResponse response) {

    }

    @Override
    public void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse response) {

    }

    @Override
    public void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse response) {

    }

    @Override
    public void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showMissingProductsResponse(ListMissingProductsResponse response) {

    }

    @Override
    public void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse response) {

    }

    @Override
    public void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse response) {

    }

    @Override
    public void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse response) {

    }

    @Override
    public void showFreezeMainStkRoomResponse(FreezeStockRoomResponse response) {

    }

    @Override
    public void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse response) {

    }

    @Override
    public void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse response) {

    }

    @Override
    public void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse response) {

    }

    @Override
    public void showDoRecordStockCountForItemResponse(RecordStockCountResponse response) {

    }

    @Override
    public void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse response) {

    }


    /**
     * Sends the stock room code, count number, scanned code, the literal "1", the user's email and
     * the saved user code to the presenter, with a loading indicator shown until the response
     * arrives. With no network, a warning dialog is shown and no request is made.
     */
    public void performProductDetailForSkuRequest(String qrCode) {
        String userCode =preferences.getString("USER_CODE","");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((StockTakePresenter) presenter).getProductDetailForSku(mSTKRoomCode, mCountNumber, qrCode, "1", user.getEmail(), userCode);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    public void goToProductDetailCountListFragment(Item item) {
        // With a breadcrumb parent fragment present, the count screen replaces a child inside that
        // parent's container fragment and goes on the back stack; otherwise the activity adds it
        // directly.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailCountListFragment productDetailCountListFragment = new ProductDetailCountListFragment();
            ((BaseContainerFragment)BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(ProductDetailCountListFragment.newInstance(item,
                    mSTKRoomCode, mCountNumber, mQRCode, "1"), true, ProductDetailCountListFragment.getTAG());
        } else {
            ProductDetailCountListFragment productDetailCountListFragment = new ProductDetailCountListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailCountListFragment.newInstance(item, mSTKRoomCode, mCountNumber, mQRCode, "1"),
                    ProductDetailCountListFragment.getTAG());
        }
    }

    /**
     * Get response of getProductDetailForSKU request
     * @param response response object of getProductDetailForSKU request
     */
    @Override
    public void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse response) {
        // Loading is cleared first so the indicator goes away even when the result is then ignored
        // because the fragment is no longer added and visible.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(response);
                // A success response without an item code counts as not found.
                if (item.getItmCode() != null && !item.getItmCode().isEmpty()) {
                    // The load flag is set before navigating, so a second success response, for
                    // example from another decoded symbol, does not open a second count screen.
                    if (!BaseApplication.getBaseApplication().isLoadPDScanSTKScreen()) {
                        BaseApplication.getBaseApplication().setLoadPDScanSTKScreen(true);
                       goToProductDetailCountListFragment(item);
                    }
                } else {
                    showTopSnackBar("No product item found.", ContextCompat.getColor(requireContext(),
                            R.color.sign_up_password_text_color));
                }
            } else {
                // An expired token clears the session through BaseApplication; an API error shows
                // the first message of its model state, and anything else shows the response
                // message.
                if (response.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (response.isAPIError() && response.getModelState() != null) {
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        // Hardware reads are ignored unless this fragment is added and visible. The work is posted
        // to the main looper because it touches views and fragment transactions.
        if (isAdded() && isVisible()) {
            barcodeScanned = true;
            final String scannedCode = CommonUtils.formatString(event.getBarcodeData());
            mQRCode = scannedCode;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    // An open count screen is popped and the load flag cleared, so a new hardware
                    // scan replaces the current product instead of being dropped.
                    if (ProductDetailCountListFragment.productDetailCountListFragment != null) {
                        ProductDetailCountListFragment.productDetailCountListFragment.getParentFragmentManager().popBackStack();
                        BaseApplication.getBaseApplication().setLoadPDScanSTKScreen(false);
                    }
                    if (!BaseApplication.getBaseApplication().isLoadPDScanSTKScreen()) {
                        if (scannedCode != null) {
                            String code = scannedCode;
                            // The same leading-zero strip as the camera path, applied here when
                            // the AIM identifier equals "]E0" and the code has more than one
                            // character.
                            if (event.getAimId().equals("]E0") && code.charAt(0) == '0' && code.length() > 1) {
                                code = code.substring(1);
                            }
                            mQRCode = code;
                            performProductDetailForSkuRequest(code);
                        } else {
                            showSnackBarError("Invalid Token" + event.getBarcodeData());
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns a fixed string, used as this fragment's tag when tracking and in fragment
     * transactions.
     */
    public static String getTAG() {
        return "QRReaderStockTakeFragment";
    }
}
