/*
 * Scans product barcodes for a stock receipt, either with the phone camera through ZBar or with a
 * Honeywell hardware scanner, and looks each code up against the current order. The camera runs
 * only while the user holds the enable button: touch-down opens it and attaches a preview whose
 * frames go to previewCb, and lifting the finger releases it. A decoded code from either source is
 * formatted, loses a leading zero when it is EAN-13, and is sent through the order receipt
 * presenter together with the login details and order number read in onCreateView. The presenter
 * answers in showProductByOrderNo, which opens the product detail screen, and an application-wide
 * flag keeps a second detail screen from being pushed while one is open.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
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

public class QRReaderForScanReceiptItemFragment extends BaseFragment implements ReceiptedOrderView, MainActivity.HoneywellScannerInterface {

    final String TAG = getClass().getSimpleName();
    /**
     * Set to the live instance in onCreateView and cleared in onDestroyView, so it is null
     * whenever this fragment has no view.
     */
    public static QRReaderForScanReceiptItemFragment qrReaderForScanReceiptItemFragment;
    /**
     * Request code used when opening this app's page in system settings; onActivityResult ignores
     * the result, so permission is simply checked again on the next touch.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;

    /**
     * Kept so onPause can dismiss the permission dialog if it is still showing.
     */
    private AlertDialog aDialog;
    private SearchView searchView;
    private TextView mTitle;
    /**
     * Created in setUpQrScanner; autoFocusCB posts to it, so the focus loop depends on
     * setUpQrScanner having run first.
     */
    private Handler autoFocusHandler;
    private Camera mCamera;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    private CameraPreview mPreview;
    /**
     * Rebuilt on each setUpQrScanner call; previewCb uses it for every frame.
     */
    private ImageScanner scanner;
    /**
     * True after a symbol is decoded and also after releaseCamera frees an open camera;
     * setUpQrScanner reads it to decide whether to restart the preview itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the auto-focus loop: doAutoFocus does nothing once this is false, which both
     * releaseCamera and a successful decode set.
     */
    private boolean previewing = true;
    private boolean isSetupQRScanCall = false;
    /**
     * Last code read from either the camera or the Honeywell scanner, after formatting and EAN-13
     * zero stripping.
     */
    private String mQRCode = null;
    /**
     * Customer number, delivery sequence and email come from the stored login in onCreateView; the
     * order number comes from the application object, and when it is null or empty scanned codes
     * are not looked up at all.
     */
    private String customerNo;
    private String mDrporderno;
    protected Presenter mContractorViewPresenter;
    /**
     * Private preferences file named after the package; it holds the USER_INFO, CONTRACTOR_INFO
     * and USER_CODE entries read below.
     */
    private SharedPreferences preferences;
    private String mEmail = null;
    private String sequence;

    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;

    /**
     * Stops repeated touches from stacking permission dialogs; reset by either dialog button and
     * by onPause.
     */
    private boolean isPermissionGrantAlertVisible = false;

    /**
     * Request code for the runtime CAMERA and VIBRATE request made in setUpUI and matched in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST_CODE = 101;

    /**
     * Re-arms focus only while the preview runs, so a post that fires after a release or a decode
     * ends the loop instead of starting another focus pass.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing) {
                safeAutoFocus();
            }
        }
    };

    /**
     * Receives each preview frame, tries to decode it, and on the first frame with a hit stops the
     * preview, beeps, vibrates and looks the code up.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();
                // Y800 is 8-bit greyscale; Android's default NV21 preview frames begin with the
                // full width by height luminance plane, so ZBar reads that plane and ignores the
                // chroma bytes after it.
                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // scanImage returns the number of symbols found, so zero means nothing was decoded
                // in this frame and the preview keeps running.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // The preview is stopped before results are handled so no further frames
                    // arrive and the same code is not sent twice.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }

                    SymbolSet sym = scanner.getResults();
                    scannerSoundAndVibration();

                    for (Symbol sym1 : sym) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(sym1.getData());
                        // An EAN-13 code starting with 0 is a 12-digit UPC-A code padded to 13, so
                        // the zero is dropped; for example 0123456789012 becomes 123456789012. The
                        // length check keeps a lone "0" intact.
                        if (mQRCode != null && sym1.getType() == Symbol.EAN13 && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                            mQRCode = mQRCode.substring(1);
                        }

                        // The camera is released inside the loop; any later symbol in the same set
                        // finds mCamera null, so releaseCamera then has nothing to free.
                        releaseCamera();

                        if (mQRCode != null) {

                            // Without an order number the code is read but no lookup is made and
                            // nothing is shown to the user.
                            if (mDrporderno != null && !mDrporderno.isEmpty()) {
                                performProductByProductNoRequest(mQRCode, sequence, customerNo, mDrporderno, mEmail);
                            }
                        } else {
                            showSnackBarError("Invalid Token" + sym1.getData());
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from reading parameters or decoding is only logged; the frame is
                // dropped and scanning does not restart by itself.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Each focus completion, successful or not, schedules the next attempt one second later
        // through doAutoFocus, giving roughly one focus pass per second plus focus time.
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Takes no arguments; order and user data are read later from the application object and
     * preferences.
     */
    public static QRReaderForScanReceiptItemFragment newInstance() {
        return new QRReaderForScanReceiptItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Opened here, before onCreateView, because retrieveObjectFromSharedPreferences reads this
        // field there.
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_qr_reader_for_receipt_item, container, false);
            Log.d(TAG, "onCreateView");
            // Binding has to come before any use of preview, btnFlash, enableQR or txtEnableQR.
            ButterKnife.bind(this, view);

            if (mContractorViewPresenter != null) {
                mContractorViewPresenter.onCreate();
            }
            qrReaderForScanReceiptItemFragment = this;
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);
            // Without a stored login, sequence, customerNo and mEmail stay null and are passed to
            // the lookup as null.
            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();

            if (loginResponse != null) {
                sequence = loginResponse.getDeliverySequence();
                customerNo = loginResponse.getCustomerNumber();
                mEmail = loginResponse.getEmail();
            }

            // Read once per view, so a change to the order number while this view exists is not
            // seen until the view is recreated.
            mDrporderno = BaseApplication.getBaseApplication().getOrderNumber();

            initializePresenter();

        } catch (Exception e) {
            // Any failure above is only logged, and the returned view may be null or only partly
            // set up.
            Log.e(TAG, "onCreateView: " + e.toString());
        }

        return view;
    }

    @Override
    public void initializePresenter() {
        // Builds a fresh service and presenter for each view; performProductByProductNoRequest
        // casts presenter to OrderReceiptPresenter, and its answers come back through the
        // ReceiptedOrderView methods of this fragment.
        OrderReceiptServiceImpl orderReceiptService = new OrderReceiptServiceImpl(new NZSService());
        presenter = new OrderReceiptPresenterImpl(getLifecycleActivity(), orderReceiptService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {

        // Permission is requested only while the fragment is on screen; otherwise the touch
        // handler below shows the settings dialog instead.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }

        retrieveObjectFromSharedPreferences();

        // Press-and-hold control, so the camera runs only while the finger is down. Returning true
        // consumes every event, which is what lets the later ACTION_UP and ACTION_CANCEL reach
        // this listener.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isPermissionGranted()) {

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            // Opens the camera and starts the blinking hint for as long as the
                            // button is held.
                            setUpQrScanner();
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(null, true);
                            break;

                        // Cancel is treated like a lift so the camera is released even when the
                        // gesture is taken away from the button.
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            txtEnableQR.setVisibility(View.VISIBLE);
                            setAnimation(v, false);
                            break;
                    }
                } else {
                    // Each touch without permission would otherwise open another dialog; the flag
                    // keeps it to one.
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Explains the missing camera permission and offers to open this app's page in system settings
     * so the user can grant it there.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));

        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI built from this package name makes the settings intent open this
                // app's details page.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Only the request from setUpUI is handled. The first result covers CAMERA, and both
            // permissions are checked again before the scanner opens, so a partial grant leaves
            // the camera closed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                    // Opens the camera straight after a grant without waiting for a touch; the
                    // next touch-down releases and reopens it anyway.
                    setUpQrScanner();
                }
            }
        }

    }

    /**
     * Builds a fade from fully opaque to transparent over 500 ms that repeats forever in reverse,
     * so the button blinks with a full out-and-in cycle of 1000 ms. When stopping, the passed view
     * is cleared, so v may be null only when starting; the touch listener passes enableQR itself.
     */
    private void setAnimation(View v, boolean needToStartAnimation) {

        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        if (needToStartAnimation)
            enableQR.startAnimation(animation);
        else
            v.clearAnimation();
    }


    @Override
    protected void setUpToolBar() {
        LayoutInflater mInflater = getLifecycleActivity().getLayoutInflater();
        // This is the inflated layout which is to be added as custom action bar
        // and replace the original action bar.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_back_with_search, null);

        SearchView searchBar = mCustomView.findViewById(R.id.searchView);
        searchBar.setVisibility(View.GONE);

        TextView nextIcon = mCustomView.findViewById(R.id.title_text_back);
        mToolBar.addView(mCustomView);

        mCustomView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        nextIcon.setText(R.string.title_scan_received_product);

        // The custom view's parent is the toolbar it was just added to, and zeroing its padding
        // and content insets lets the bar fill it edge to edge.
        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setPadding(0, 0, 0, 0);//for tab otherwise give space in tab
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchBar, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());

    }

    @Override
    public void onResume() {
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        super.onResume();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here frees the camera whenever this screen leaves the foreground; the dialogs
        // are dismissed and the flag reset so a new dialog can show on return.
        releaseCamera();
        if (aDialog != null)
            aDialog.dismiss();
        isPermissionGrantAlertVisible = false;

        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mContractorViewPresenter != null) {
            mContractorViewPresenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mContractorViewPresenter != null) {
            mContractorViewPresenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        // Hands Honeywell scan events back to the order summary screen when its instance still
        // exists, then locks the navigation drawer again.
        if (OrderSummaryFragment.orderSummaryFragment != null) {
            ((MainActivity) getLifecycleActivity()).registerReceiver(OrderSummaryFragment.orderSummaryFragment);
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // The tone generator holds native audio resources, so it is released and nulled here;
        // scannerSoundAndVibration creates a new one on next use.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the stored login parsed from JSON with Gson, or null when USER_INFO has never been
     * saved; malformed JSON makes Gson throw.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        // Get Preference String
        String storedObject = preferences.getString("USER_INFO", null);

        // Check for stored Object
        if (storedObject == null) {
            return null;
        } else {

            // Initialize Gson
            Gson gson = new Gson();

            // Convert the objects JSONString to an Object
            return gson.fromJson(storedObject, LoginResponse.class);
        }
    }

    /**
     * Same pattern for CONTRACTOR_INFO, though it opens the preferences file again rather than
     * using the field.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences prefs = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);

        // Get Preference String
        String storedObject = prefs.getString("CONTRACTOR_INFO", null);

        // Check for stored Object
        if (storedObject == null) {
            return null;
        } else {

            // Initialize Gson
            Gson gson = new Gson();

            // Convert the objects JSONString to an Object
            return gson.fromJson(storedObject, ContractorResponse.class);
        }
    }

    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view) {
        // The tag records the torch state as one of two string resources, so the button must carry
        // one of them before the first click. Unselected means off: the click turns the torch on
        // and shows the flash-off icon as the next action, and the other branch reverses both.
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

    @OnClick(R.id.qr_voice_ordernumber)
    public void onClickTypeOrderNo(View view) {
        // The application-wide click flag stops a double tap from opening two speech screens;
        // while it is set, taps here do nothing.
        if (!BaseApplication.getBaseApplication().isEnableButtonClick()) {
            BaseApplication.getBaseApplication().setEnableButtonClick(true);
            goToSpeechToTextFragment();

        }
    }

    private void goToSpeechToTextFragment() {
        // Inside a container tab the speech screen replaces the child of the breadcrumb parent's
        // container with a back-stack entry; otherwise the activity adds it on top.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SpeechToTextFragment speechToTextFragment = new SpeechToTextFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb()
                    .getParentFragment())
                    .replaceChildFragment(SpeechToTextFragment.newInstance(false), true, SpeechToTextFragment.getTAG());

        } else {
            SpeechToTextFragment speechToTextFragment = new SpeechToTextFragment();
            ((MainActivity) getLifecycleActivity())
                    .addFragment(SpeechToTextFragment.newInstance(false), SpeechToTextFragment.getTAG());

        }
    }

    /**
     * Torch changes apply only while a camera is open; with mCamera null both paths do nothing.
     */
    public void onFlashLight(boolean on) {
        if (on) {
            openLight();
        } else {
            offLight();
        }
    }

    public void setUpQrScanner() {
        // Releasing first keeps to a single open Camera and a single preview view in the
        // container, since a repeated touch-down would otherwise try to open the camera again.
        releaseCamera();

        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();
        // Create an instance of Camera
        mCamera = getCameraInstance();
        // Camera.open failures are caught in getCameraInstance; returning here leaves no scanner
        // or preview attached.
        if (mCamera == null) {
            return;
        }

        // create ImageScanner
        scanner = new ImageScanner();
        // A density of 3 makes ZBar sample every third row and column, trading some accuracy on
        // small codes for speed on each frame.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        // Create View and Set view to container
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);

        if (preview != null) {
            preview.addView(mPreview);
        }

        // Restart the preview if a barcode was scanned before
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
        // Release Camera
        releaseCamera();
        qrReaderForScanReceiptItemFragment = null;
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * Starts one focus pass; Camera.autoFocus throws a RuntimeException when it cannot focus right
     * now, for example before the preview has started, and a retry is scheduled instead.
     */
    public void safeAutoFocus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // Auto-focus failed, try again later
            scheduleAutoFocus();
        }
    }

    /**
     * Schedules another auto-focus attempt after a delay.
     */
    public void scheduleAutoFocus() {
        // Uses its own Handler on the calling thread, independent of autoFocusHandler; retries
        // repeat every second while autoFocus keeps throwing and stop once mCamera is null.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    public void openLight() {
        if (mCamera != null) {
            // The full parameter set is read, edited and written back, since Camera applies
            // changes only through setParameters.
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
     * Camera.open() opens the first back-facing camera; null comes back when there is none or
     * opening throws, so callers must check.
     */
    public static Camera getCameraInstance() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
        return camera;
    }

    public void releaseCamera() {

        /**
         * Check for null before performing operations on Camera object to avoid crash
         */
        try {
            if (mCamera != null) {
                // Order matters: previewing goes false first to end the focus loop, the preview
                // callback is detached before release so no frame is delivered for a released
                // camera, and the surface callback and view are removed so the container is empty
                // for the next setup.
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
     * Created on the first scan and reused for later beeps; released in onDestroy.
     */
    private ToneGenerator toneGenerator;

    /**
     * Generate sound and Vibrate device when QR Barcode Reads
     */
    private void scannerSoundAndVibration() {
        // Play a tone on the notification stream
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        // A short pip on the notification stream, followed by a 250 ms vibration.
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP);

        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Start Vibration for 250 milliseconds
        v.vibrate(250);
    }

    private void performProductByProductNoRequest(String mQRCode, String sequence, String customerNumber, String orderNo, String email) {

        // USER_CODE defaults to an empty string when never stored. With a connection a loading
        // view is shown and the presenter is asked for the product, and the answer arrives in
        // showProductByOrderNo, which hides the loader; offline, only a snack bar is shown and no
        // request is made.
        String userCode = preferences.getString("USER_CODE", "");

        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderReceiptPresenter) presenter).
                    getProductByOrderNo(mQRCode, sequence, customerNumber, orderNo, email, "", userCode);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    private void goToProductDetailVariantReiptFragment(Item data) {
        // Opens the product detail screen with the same container-or-activity choice as the speech
        // screen.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailVariantReiptFragment productDetailVariantReiptFragment = new ProductDetailVariantReiptFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb()
                    .getParentFragment())
                    .replaceChildFragment(ProductDetailVariantReiptFragment.newInstance(data, false, false, false),
                            true, ProductDetailVariantReiptFragment.getTAG());

        } else {
            ProductDetailVariantReiptFragment productDetailVariantReiptFragment = new ProductDetailVariantReiptFragment();
            ((MainActivity) getLifecycleActivity())
                    .addFragment(ProductDetailVariantReiptFragment.newInstance(data, false, false, false),
                            ProductDetailVariantReiptFragment.getTAG());

        }
    }

    @Override
    public void showProductByOrderNo(ProductByCodeFeaturedItemsResponse response) {
        // The loader is hidden first, even when the view is gone, so it cannot stay on screen.
        setLoading(false, null);
        // Results arriving after the user has left this screen are dropped.
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                // A successful reply without an item code means the scanned code matched nothing,
                // so only a dismissible warning is shown.
                if (response.getItmCode() == null) {

                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(response);
                    if (!BaseApplication.getBaseApplication().isLoadFromSTRProductCodeScanScreen()) {
                        // The flag is set before navigating so a second reply cannot push another
                        // detail screen; onBarcodeEvent clears it when it pops that screen.
                        BaseApplication.getBaseApplication().setLoadFromSTRProductCodeScanScreen(true);
                        goToProductDetailVariantReiptFragment(item);
                    }
                }
            } else if (response.isTokenExpired()) {
                // An expired token clears the session data through the application object.
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (response.isAPIError() && response.getModelState() != null) {
                    // Validation errors carry their messages in the model state, and only the
                    // first one is shown.
                    showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * The remaining ReceiptedOrderView results are not used on this screen and are ignored.
     */
    @Override
    public void showReceivedOrder(ReceivedProductItemResponse response) {

    }

    @Override
    public void showWholeOrderResponse(WholeOrderResponse response) {

    }

    @Override
    public void showAddLabelResponse(AddLabelResponse response) {

    }

    @Override
    public void showReceiptOneOrMoreProductResponse(ReceiptOneOrMoreProductResponse response) {

    }

    @Override
    public void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    public void goBack() {
        // Pops the parent manager's back stack, returning to the previous screen.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void showUpdateReceiptProductResponse(UpdateReceiptProductResponse response) {

    }

    @Override
    public void showWholeOrderReceiptResponse(WholeOrderReceiptResponse response) {

    }

    @Override
    public void showLockOrderResponse(OrderLockUnlockResponse response) {

    }

    @Override
    public void showOrderSkuListResponse(OrderSkuListResponse response) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // Hardware scans are ignored unless this fragment is attached and on screen.
        if (isAdded() && isVisible()) {

            // update UI to reflect the data
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    /**
                     * Look up the product for the scanned code
                     */
                    barcodeScanned = true;
                    mQRCode = CommonUtils.formatString(event.getBarcodeData());


                    // If a detail screen from an earlier scan is open it is popped and the flag
                    // cleared, so each new hardware scan replaces that screen instead of being
                    // dropped.
                    if (ProductDetailVariantReiptFragment.productDetailVariantReiptFragment != null) {
                        ProductDetailVariantReiptFragment.productDetailVariantReiptFragment.getParentFragmentManager().popBackStack();
                        BaseApplication.getBaseApplication().setLoadFromSTRProductCodeScanScreen(false);
                    }

                    if (!BaseApplication.getBaseApplication().isLoadFromSTRProductCodeScanScreen()) {

                        if (mQRCode != null) {
                            // ]E0 is the AIM symbology identifier the scanner reports for EAN/UPC
                            // reads; a leading 0 is stripped as for camera EAN-13 reads, so
                            // 0123456789012 becomes 123456789012.
                            if (event.getAimId().equals("]E0") && mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                mQRCode = mQRCode.substring(1);
                            }

                            if (mDrporderno != null && !mDrporderno.isEmpty()) {

                                performProductByProductNoRequest(mQRCode, sequence, customerNo, mDrporderno, mEmail);
                            }

                        } else {
                            showSnackBarError("Invalid Token" + event.getBarcodeData());
                        }
                    }
                }
            });
        }

    }

    /**
     * Returned as a literal so the tag does not depend on the runtime class name.
     */
    public static String getTAG() {
        return "QRReaderForScanReceiptItemFragment";
    }

    public void showKeyboard(final EditText etText) {

        // Focus is requested at once, but the keyboard is shown 200 ms later, after the focus
        // change has been handled.
        etText.requestFocus();
        etText.postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) getLifecycleActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200);
    }

    private boolean isPermissionGranted() {

        // Before Android 6.0 (API 23) permissions are granted at install time, so no runtime check
        // is needed; from then on both CAMERA and VIBRATE must be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
