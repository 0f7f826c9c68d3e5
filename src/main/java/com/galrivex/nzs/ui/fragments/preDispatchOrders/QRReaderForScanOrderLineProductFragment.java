/*
 * Lets the user scan a product barcode for the current pre-dispatch order, then asks the server
 * for that product's details. A scan can come from the device camera, decoded with ZBar while the
 * user holds a button, or from a Honeywell hardware scanner event. onCreateView reads the order
 * number and login fields and builds the presenter. A decoded code sends a request through the
 * presenter with those values. The reply arrives in
 * showGetProductDetailsConfirmDrpForBarcodeResponse, which opens the product detail variant
 * screen. Camera state (mCamera, mPreview, previewing, barcodeScanned) is shared by the touch
 * handler, the preview and autofocus callbacks, and releaseCamera, so a camera opened on press is
 * always closed through releaseCamera.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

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

import androidx.annotation.NonNull;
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
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenter;
import com.galrivex.nzs.mvp.presenters.PreDispatchOrderPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class QRReaderForScanOrderLineProductFragment extends BaseFragment implements BaseBackPressedListener.OnBackPressedListener, PreDispatchOrderView, MainActivity.HoneywellScannerInterface {

    /**
     * Per-instance log tag taken from the runtime class name; separate from the fixed string
     * returned by getTAG.
     */
    final String TAG = this.getClass().getSimpleName();
    private Camera mCamera;
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    @BindView(R.id.flash_btn)
    ImageView btnFlash;
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;
    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;
    private Handler autoFocusHandler;


    private ImageScanner scanner;

    /**
     * Set after a decode and by releaseCamera when it closes a camera; setUpQrScanner reads it to
     * decide whether to restart the preview and autofocus itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus loop: doAutoFocus and the retry in safeAutoFocus only continue while
     * this is true, and both a decode and releaseCamera clear it.
     */
    private boolean previewing = true;
    private boolean isSetupQRScanCall = false;

    /**
     * Last decoded value after CommonUtils.formatString and the EAN-13 leading-zero strip; this is
     * what is sent as the product code.
     */
    private String mQRCode = null;
    /**
     * Read once in onCreateView from BaseApplication; a scan only triggers a request when it is
     * non-null and non-empty.
     */
    private String mDrporderno;
    private String mEmail = null;
    /**
     * Keeps repeated touches from stacking permission dialogs; it is set when the dialog is built
     * and cleared by either button or by onPause.
     */
    private boolean isPermissionGrantAlertVisible = false;
    //CustomerDetails Code
    private String sequence = null;
    /**
     * sequence, customerNo and mEmail come from the stored login response in onCreateView and stay
     * null if none is stored; they are passed to the request as they are.
     */
    private String customerNo = null;
    private SharedPreferences preferences;
    private AlertDialog aDialog;
    private CameraPreview mPreview;
    protected Presenter mContractorViewPresenter;
    // runs one second after an auto focus finished to focus the camera again
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            // Checking previewing here ends the one-second refocus loop once a code is decoded or
            // the camera is released.
            if (previewing)
                safeAutoFocus();
        }
    };
    private TextView mTitle;
    /**
     * Holds the live instance from onCreateView until onDestroyView, and is null outside that
     * span.
     */
    public static QRReaderForScanOrderLineProductFragment qrReaderForScanOrderLineProductFragment;
    private SearchView searchView;

    public QRReaderForScanOrderLineProductFragment() {
        // Required empty public constructor
    }

    public static QRReaderForScanOrderLineProductFragment newInstance() {
        return new QRReaderForScanOrderLineProductFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracker is only updated when MainActivity's static instance exists. The preferences
        // file named after the package is opened here so retrieveObjectFromSharedPreferences can
        // use it later.
        super.onCreate(savedInstanceState);

        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.setTracker(getTAG());
        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Any failure during setup is logged and swallowed; if inflation itself fails the method
        // returns null.
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_qr_reader_for_pre_order_list_item, container, false);
            Log.d(TAG, "onCreateView");
            // Binding must come first, because the bound views (preview, enableQR, btnFlash) are
            // used by every later UI step.
            ButterKnife.bind(this, view);

            if (mContractorViewPresenter != null)
                mContractorViewPresenter.onCreate();
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

            qrReaderForScanOrderLineProductFragment = this;

            // register for event listener for back button click
            ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            // Missing login data leaves sequence, customerNo and mEmail null rather than failing.
            LoginResponse loginResponseData = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponseData != null) {
                sequence = loginResponseData.getDeliverySequence();
                customerNo = loginResponseData.getCustomerNumber();
                mEmail = loginResponseData.getEmail();
            }
            // Captured once per view; a different order number set later is only seen after the
            // view is recreated.
            mDrporderno = BaseApplication.getBaseApplication().getPreOrderLineOrderNumber();
            initializePresenter();
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        return view;
    }

    @Override
    public void initializePresenter() {
        // The presenter delivers its replies to this fragment's show…Response callbacks.
        // performProductDetailVariantPreOrderListRequest casts it to PreDispatchOrderPresenter to
        // reach the barcode lookup.
        PreDispatchOrderServiceImpl preOrderListService = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), preOrderListService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Runtime permission is requested only when the fragment is visible and a permission is
        // missing; the result arrives in onRequestPermissionsResult under CAMERA_REQUEST_CODE.
        if (isVisible() && !isPermissionGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, CAMERA_REQUEST_CODE);
        }

        ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        // Hold-to-scan: pressing opens the camera and starts the blinking hint, and lifting or a
        // cancelled gesture closes the camera and stops the blink. Without permission any touch
        // shows the settings dialog instead.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setUpQrScanner();
                            //--Enable QR scan animation
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(null, true);
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            txtEnableQR.setVisibility(View.VISIBLE);
                            //--Disable QR scan animation
                            setAnimation(v, false);
                            break;
                    }
                } else {
                    if (!isPermissionGrantAlertVisible)
                        grantPermissionAlertDialog();
                }
                // Consuming every event keeps the gesture with this view, so the matching
                // ACTION_UP or ACTION_CANCEL reaches this listener and the camera is released.
                return true;
            }
        });
    }

    /**
     * Non-cancellable dialog that sends the user to this app's system settings page to grant the
     * camera permission by hand.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.camera_permission_required));
        builder.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        // Set before the dialog is shown. The dialog cannot be cancelled, so one of the two
        // buttons, or onPause, which dismisses it, always clears the flag again.
        isPermissionGrantAlertVisible = true;
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                // onActivityResult ignores this request code; permission is checked again by
                // isPermissionGranted on the next touch.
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
     * 101 tags the runtime permission request matched in onRequestPermissionsResult; 102 tags the
     * trip to the settings screen.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int CAMERA_PERMISSION_GRANTED = 102;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // The first result is checked first, and then both permissions are checked directly.
            // The scanner starts straight away only when CAMERA and VIBRATE are both granted,
            // without waiting for the hold gesture.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                    setUpQrScanner();
                }
            }
        }
    }

    //Animation
    private void setAnimation(View view, boolean isAnimate) {
        // view is only read when isAnimate is false; callers pass null when starting, since the
        // animation always runs on enableQR.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        // With INFINITE repeats in REVERSE mode the alpha goes 1→0 in 500 ms and back 0→1 in 500
        // ms, so the button blinks once a second until cleared.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (isAnimate) {
            enableQR.startAnimation(anim);
        } else {
            view.clearAnimation();
        }
    }

    @Override
    protected void setUpToolBar() {
        // Inflates a custom back-arrow bar with its search view hidden and adds it to the
        // inherited toolbar.
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setVisibility(View.GONE);
        TextView titleBar = view.findViewById(R.id.title_text_back);
        mToolBar.addView(view);
        View mHeaderTextTitle = view.findViewById(R.id.imgVbackAr);
        mHeaderTextTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onResume on the list screen's static instance lets it refresh before
                // this screen is popped; doBack repeats the same two steps for the hardware back
                // key.
                if (PreOrderLineItemsFragment.preOrderLineItemsFragment != null) {
                    PreOrderLineItemsFragment.preOrderLineItemsFragment.onResume();
                }
                getParentFragmentManager().popBackStack();
            }
        });
        titleBar.setText(R.string.title_scan_received_product);
        // After addView the custom bar's parent is the toolbar itself; zeroing padding and content
        // insets lets the custom view span the full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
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
        // Releasing here keeps the camera from staying open while the screen is in the background.
        // Dismissing the permission dialog here is why the visibility flag can be reset without a
        // button press.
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
    public void onStop() {
        super.onStop();
        // The extra presenter only gets lifecycle calls when it has been set.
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
        // Hands hardware scanner events to the summary screen's static instance, if one exists,
        // before this fragment goes away.
        if (PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment != null)
            ((MainActivity) getLifecycleActivity()).registerReceiver(PreDispatchedOrderSummaryFragment.preDispatchedOrderSummaryFragment);
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // The ToneGenerator holds native audio resources, so it is released and nulled here;
        // scannerSoundAndVibration would create a fresh one if called again.
        if (toneGen != null) {
            toneGen.release();
            toneGen = null;
        }
        super.onDestroy();
    }

    public LoginResponse retrieveObjectFromSharedPreferences() {
        Gson gson = new Gson();
        // Needs preferences from onCreate. With no USER_INFO key the JSON is null and Gson returns
        // null rather than throwing.
        String json = preferences.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);
    }

    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        // Opens the preferences file itself, so unlike retrieveObjectFromSharedPreferences it does
        // not depend on onCreate having run.
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }

    @OnClick(R.id.flash_btn)
    public void onClickFlash(View view) {
        // The button's tag holds its state as one of two string resources. When it reads
        // "unselected" the torch is turned on and the icon switches to the flash-off image,
        // showing the next action.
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

    @OnClick(R.id.hand_key_view)
    public void onClickTypeOrderNo(View view) {
        // The global flag works as a tap guard: only a tap while it is clear navigates, and it is
        // set before navigating so quick repeat taps open the screen once.
        if (!BaseApplication.getBaseApplication().isEnableButtonClick()) {
            BaseApplication.getBaseApplication().setEnableButtonClick(true);
            goToSpeechToTextFragment();
        }
    }

    private void goToSpeechToTextFragment() {
        // With a breadcrumb parent, the speech screen replaces the content of that parent's
        // container fragment and is added to the back stack; otherwise MainActivity adds it
        // directly.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            Fragment f = new SpeechToTextOderLineNoFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(SpeechToTextOderLineNoFragment.newInstance(false), true, SpeechToTextOderLineNoFragment.getTAG());

        } else {
            Fragment f = new SpeechToTextOderLineNoFragment();
            ((MainActivity) getLifecycleActivity()).
                    addFragment(SpeechToTextOderLineNoFragment.newInstance(false), SpeechToTextOderLineNoFragment.getTAG());
        }
    }

    /**
     * Both helpers do nothing while mCamera is null, so this is safe to call after the camera is
     * released.
     */
    public void onFlashLight(boolean flash) {
        if (flash) {
            openLight();
        } else {
            offLight();
        }
    }

    public void setUpQrScanner() {
        // Releasing first means a second press, or a call from onRequestPermissionsResult, never
        // opens the camera twice.
        releaseCamera();
        isSetupQRScanCall = true;
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Created on the calling thread, the UI thread for touches; autoFocusCB posts the
        // one-second refocus on it.
        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        // getCameraInstance returns null when the camera cannot be opened; then no scanner or
        // preview is created and the press has no visible effect.
        if (mCamera == null) {
            return;
        }
        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // Config value 0 applies the setting to all symbologies. A density of 3 makes ZBar scan
        // every third row and column, trading some accuracy for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb,
                autoFocusCB);
        if (preview != null)
            preview.addView(mPreview);
        // barcodeScanned is true here after an earlier decode, or when the releaseCamera call
        // above closed an open camera. In those cases preview, frame callback and autofocus are
        // restarted explicitly.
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
        // The camera goes before the view because releaseCamera removes mPreview from the preview
        // frame.
        releaseCamera();
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);

        if (MainFragment.mainFragment != null) {
            // Gives back-key handling back to the main fragment once this screen's listener is
            // cleared above.
            MainFragment.mainFragment.enableMainFragmentBackPressedListener();
        }
        qrReaderForScanOrderLineProductFragment = null;
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * autoFocus throws a RuntimeException when the preview is not running, and also when mCamera
     * is null. That case is retried after one second only while previewing is still true, so the
     * loop ends after a release.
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

    public void scheduleAutoFocus() {
        // The Handler binds to the calling thread's looper, so the retry runs on the same thread
        // as the failed attempt.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    /**
     * Called for each preview frame. The frame bytes go to ZBar as a Y800 (8-bit grayscale) image
     * of the preview size, and any found symbol ends the preview and starts a lookup.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                // Requested on every frame so the screen stays in portrait while scanning.
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                int result = scanner.scanImage(barcode);

                // scanImage returns the number of symbols found; zero leaves the preview running
                // so the next frame is tried.
                if (result != 0) {
                    // Frames are stopped before handling the result, so the same code is not
                    // decoded again while the request is in flight.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet sym = scanner.getResults();
                    scannerSoundAndVibration();
                    // Each decoded symbol in the set sends its own request. releaseCamera inside
                    // the loop only acts on the first pass, since it nulls mCamera.
                    for (Symbol symbol : sym) {
                        barcodeScanned = true;
                        mQRCode = CommonUtils.formatString(symbol.getData());
                        // drop the leading zero of EAN-13 codes
                        if (mQRCode != null && symbol.getType() == Symbol.EAN13) {
                            // Example: "0123456789012" (13 digits) becomes "123456789012" (12
                            // digits). The length check keeps a lone "0" unchanged.
                            if (mQRCode.charAt(0) == '0') {
                                if (mQRCode.length() > 1) {
                                    mQRCode = mQRCode.substring(1);
                                }
                            }
                        }
                        /** release camera */
                        releaseCamera();
                        if (mQRCode != null) {

                            // With no order number the decoded code is dropped silently, and the
                            // camera stays released until the next press.
                            if (mDrporderno != null && !mDrporderno.isEmpty()) {
                                performProductDetailVariantPreOrderListRequest(mDrporderno, customerNo, sequence, mQRCode, mEmail);
                            }
                        } else {
                            showSnackBarError("Invalid Token" + symbol.getData());
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in frame handling is only logged; frames keep arriving as long as
                // the preview is still running.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }

        }
    };

    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // The success flag is ignored: after every focus attempt doAutoFocus is posted one
            // second later, and it refocuses only while previewing.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    public void openLight() {
        if (null != mCamera) {
            // Switching flash mode means reading, changing and writing back the whole
            // Camera.Parameters set.
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameters);
        }

    }

    public void offLight() {
        if (null != mCamera) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            // The no-argument open takes the first back-facing camera; a failure, such as the
            // camera being held by another app, is logged and null returned.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
        return c; // returns null if camera is unavailable
    }

    public void releaseCamera() {
        try {
            if (mCamera != null) {
                // Order matters: clearing previewing stops the autofocus loop, and clearing the
                // frame callback stops frames reaching the scanner. Only then are the surface
                // callback and preview view detached and the camera released.
                previewing = false;
                mCamera.setPreviewCallback(null);
                mPreview.getHolder().removeCallback(mPreview);
                preview.removeView(mPreview);
                mCamera.release();
                mCamera = null;
                mPreview = null;
                // Marks that a later setUpQrScanner must restart the preview itself.
                barcodeScanned = true;
            }
            // Reset even when no camera was open.
            isSetupQRScanCall = false;
        } catch (Exception e) {
            Log.e(TAG, "releaseCamera: " + e.toString());
        }
    }

    /**
     * Created on the first scan, reused for later scans, and released in onDestroy.
     */
    private ToneGenerator toneGen;

    private void scannerSoundAndVibration() {
        if (toneGen == null) {
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        // Gives audible feedback, then a 250 ms vibration, once per frame that contained a code.
        toneGen.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);

        Vibrator vibrator;
        vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(250);

    }

    public void showKeyboard(final EditText etText) {
        // Focus is requested right away, and the soft keyboard is asked for 200 ms later on the
        // view's own queue, after the focus change has been processed.
        etText.requestFocus();
        etText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200);
    }

    private boolean isPermissionGranted() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below API 23 permissions are granted at install time, so true is returned; from API 23
        // both CAMERA and VIBRATE must be granted.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED ||
                    (getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE)
                            != PackageManager.PERMISSION_GRANTED)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public void goBack() {
        // Pops one entry from the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }

    private void goToProductDetailVariantPreOrderListFragment(Item itemObj) {
        // Same two-way navigation as the speech screen: replace inside the breadcrumb parent's
        // container when there is one, otherwise add through MainActivity.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            Fragment f = new ProductDetailVariantPreOrderListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).
                    replaceChildFragment(ProductDetailVariantPreOrderListFragment.newInstance(itemObj,false,false,false,false), true, ProductDetailVariantPreOrderListFragment.getTAG());

        } else {
            Fragment f = new ProductDetailVariantPreOrderListFragment();
            ((MainActivity) getLifecycleActivity()).
                    addFragment(ProductDetailVariantPreOrderListFragment.newInstance(itemObj,false,false,false,false), ProductDetailVariantPreOrderListFragment.getTAG());
        }
    }


    private void performProductDetailVariantPreOrderListRequest(String mDrporderno, String customerNo, String sequence, String qrCode, String email) {
        // Offline, only a snackbar is shown and no loading view appears. Online, the loading view
        // stays until the presenter calls showGetProductDetailsConfirmDrpForBarcodeResponse, which
        // hides it.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getProductDetailsConfirmDrpForBarcode(mDrporderno, customerNo, sequence, qrCode, email);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {
        // Loading is hidden before the visibility check, so the spinner is cleared even when the
        // reply arrives after the user has left.
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        if (response.isSuccess()) {
            // A successful reply without an item code means no matching product, so only a warning
            // dialog is shown.
            if (response.getItmCode() == null) {
                showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                Item itemObj = ((MainActivity) getLifecycleActivity()).mapToItemObject(response);
                // The global flag lets one product screen open per scan. It stays set until
                // onBarcodeEvent pops that screen and clears it, so a second camera reply can't
                // open a duplicate.
                if (!BaseApplication.getBaseApplication().isLoadFromPreDOrderProductCodeScanScreen()) {
                    BaseApplication.getBaseApplication().setLoadFromPreDOrderProductCodeScanScreen(true);
                    goToProductDetailVariantPreOrderListFragment(itemObj);
                }
            }
        } else {
            // An expired token clears the session through BaseApplication. An API error with model
            // state shows its first info message. Any other failure shows the response's message.
            if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else
                showTopSnackBar(response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeAndPrintOrderResponse) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse) {

    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse) {

    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse orderLineResponse) {

    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {
    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse) {

    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse) {

    }

    @Override
    public void doBack() {
        // Hardware back key: lets the list screen refresh through its static instance, then pops
        // this screen.
        if (PreOrderLineItemsFragment.preOrderLineItemsFragment != null) {
            PreOrderLineItemsFragment.preOrderLineItemsFragment.onResume();
        }
        getParentFragmentManager().popBackStack();
    }

    /**
     * Makes this fragment the activity's back handler again, the same registration done in
     * onCreateView.
     */
    public void enableQRReaderForProductsBackPressedListener() {
        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        // Events are ignored unless this fragment is attached and visible.
        if (!isAdded() || !isVisible()) {
            return;
        }
        // Posting to the main looper runs the UI work and fragment transactions on the main
        // thread, whatever thread delivers the event.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                barcodeScanned = true;
                mQRCode = CommonUtils.formatString(barcodeReadEvent.getBarcodeData());
                // If a product detail screen from an earlier scan is open, it is popped and the
                // open-once flag cleared, so the new scan replaces it.
                if (ProductDetailVariantPreOrderListFragment.productDetailVariantPreOrderListFragment != null) {
                    ProductDetailVariantPreOrderListFragment.productDetailVariantPreOrderListFragment.getParentFragmentManager().popBackStack();
                    BaseApplication.getBaseApplication().setLoadFromPreDOrderProductCodeScanScreen(false);
                }
                if (!BaseApplication.getBaseApplication().isLoadFromPreDOrderProductCodeScanScreen()) {
                    if (mQRCode != null) {
                        // The AIM identifier "]E0" marks an EAN-13 read, so the same leading-zero
                        // rule as the camera path applies, e.g. "0123456789012" becomes
                        // "123456789012".
                        if (barcodeReadEvent.getAimId().equals("]E0")) {
                            if (mQRCode.charAt(0) == '0') {
                                if (mQRCode.length() > 1) {
                                    mQRCode = mQRCode.substring(1);
                                }
                            }
                        }
                        if (mDrporderno != null && !mDrporderno.isEmpty()) {
                            performProductDetailVariantPreOrderListRequest(mDrporderno, customerNo, sequence, mQRCode, mEmail);
                        }
                    } else {
                        showSnackBarError("Invalid Token" + barcodeReadEvent.getBarcodeData());
                    }
                }
            }
        });
    }

    /**
     * Fixed string used as this screen's tracker name in onCreate; it does not follow the class
     * name, unlike TAG.
     */
    public static String getTAG() {
        return "QRReaderForScanReceiptItemFragment";
    }
}
