/*
 * Scans product and contractor barcodes through four decoders and turns each decoded text into a
 * product lookup or a contractor lookup through two presenters. The four decoders are ZBar on
 * legacy Camera preview frames while a button is held, the CodeScanner view for contractor-name
 * scans, the hardware scanner callback onBarcodeEvent, and a CameraX analyzer that uses ML Kit.
 * The active tab lives only in the view tags of productBarCodeBtn and contractorBarCodeBtn,
 * compared against the selected/unselected string resources, and every decode path reads those
 * tags to choose a request. A flag is set before each presenter call, and the matching
 * show...Response callback checks it before navigating to a detail or response screen. The legacy
 * camera must be opened by setUpQrScanner before frames arrive, and releaseCamera closes it on
 * touch release, pause and view destruction.
 */
package com.galrivex.nzs.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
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
import android.text.InputType;
import android.util.Log;
import android.util.Size;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.Result;
import com.honeywell.aidc.BarcodeReadEvent;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ContractorServiceImpl;
import com.galrivex.nzs.domain.ProductServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.entities.request.GetContractorByNameRequest;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.GenerateReportResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.ProductListForCatalogResponse;
import com.galrivex.nzs.model.entities.response.ProductListForSearchResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContractorPresenter;
import com.galrivex.nzs.mvp.presenters.ContractorPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenterImpl;
import com.galrivex.nzs.mvp.views.ContractorView;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.CameraPreview;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * QR / barcode reader screen fragment
 */

public class QRReaderFragment extends BaseFragment implements
        ProductView, ContractorView, MainActivity.HoneywellScannerInterface {

    /**
     * Log tag taken from the runtime class name; the static getTAG returns a fixed string used as
     * the fragment transaction tag.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreateView and cleared in onDestroyView, so a non-null value means this fragment's
     * views are bound; performGetProductByBarcode and showProductByBarcodeResponse rely on that
     * before touching contractorBarCodeBtn.
     */
    public static QRReaderFragment qrReaderFragment;

    /**
     * Hosts the CameraPreview surface that the ZBar path adds in setUpQrScanner and removes in
     * releaseCamera; toggleScannerView hides it while the CodeScanner view is shown.
     */
    @BindView(R.id.cameraPreview)
    FrameLayout preview;
    /**
     * Container that receives mCodeScannerView only while the contractor-name button is held;
     * toggleScannerView moves the view in and out of it.
     */
    @BindView(R.id.pdf417_cameraPreview)
    FrameLayout pdf417Preview;

    /**
     * The CodeScanner library view; it is detached from its layout parent and reattached under
     * pdf417Preview on demand.
     */
    @BindView(R.id.scanner_view)
    CodeScannerView mCodeScannerView;

    /**
     * The tag of this tab holds the selected or unselected string resource and is the only record
     * of which scan mode is active; every decode callback compares it before sending a request.
     */
    @BindView(R.id.product_bar_code)
    TextView productBarCodeBtn;

    @BindView(R.id.contractor_bar_code)
    TextView contractorBarCodeBtn;

    /**
     * Its tag decides whether a tap opens the manual-entry dialog (unselected) or removes the
     * current contractor (selected); addAndRemoveContractor keeps tag and icon in step.
     */
    @BindView(R.id.btn_set_contractor_barcode)
    ImageView ImageBtnSetContractor;

    @BindView(R.id.text_set_contractor_barcode)
    TextView textContractorBarcode;

    @BindView(R.id.top_tab)
    LinearLayout topTabBar;

    @BindView(R.id.txt_bar_code_type)
    TextView txtBarcodeType;

    /**
     * The tag tracks torch state for onClickFlash; the icon shows the action the next tap
     * performs.
     */
    @BindView(R.id.flash_btn)
    ImageView btnFlash;

    /**
     * Hold-to-scan button for the ZBar path, shown when the product tab is active
     * (toggleScannerBtn(false)).
     */
    @BindView(R.id.btn_enable_qr)
    RelativeLayout enableQR;

    /**
     * Shown instead of enableQR when the contractor tab is active (toggleScannerBtn(true)).
     */
    @BindView(R.id.btn_enable_qr_pdf417)
    LinearLayout pdf417BtnMainContainer;

    @BindView(R.id.txt_enable_qr)
    TextView txtEnableQR;

    @BindView(R.id.set_contractor_main_container)
    LinearLayout setContractorMainLayout;

    @BindView(R.id.scan_contractor_name_container)
    LinearLayout btnScanContractorName;

    @BindView(R.id.scan_contractor_code_container)
    LinearLayout btnScanContractorCode;

    /**
     * ZBar scanner, recreated on each setUpQrScanner and used by previewCb on every frame.
     */
    private ImageScanner scanner;
    /**
     * True after a decode or after releaseCamera; setUpQrScanner reads it to decide whether to
     * re-arm the preview callback and autofocus itself.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus loop in doAutoFocus; a decode or releaseCamera sets it false, which ends
     * the loop at its next tick.
     */
    private boolean previewing = true;
    /**
     * Created in setUpQrScanner; autoFocusCB posts doAutoFocus on it, so it must exist before the
     * first focus completes.
     */
    private Handler autoFocusHandler;
    /**
     * Non-null only between a successful setUpQrScanner and releaseCamera; openLight, offLight and
     * releaseCamera do nothing while it is null.
     */
    private Camera mCamera;
    private CameraPreview mPreview;

    /**
     * Delivery sequence, customer number and email are copied from the stored login in
     * onCreateView and passed unchanged to every product lookup; they stay null when no login is
     * stored.
     */
    private String sequence;
    private String customerNo;
    /**
     * Last product or ML Kit code, after formatting and leading-zero stripping where those apply.
     */
    private String mQRCode = null;
    private String mEmail = null;
    /**
     * Set just before a product request and checked in showProductByBarcodeResponse, so a response
     * arriving after onDestroyView cleared it is ignored.
     */
    private boolean mScanProductQRCode;
    /**
     * Same role for contractor requests, checked in both contractor response callbacks.
     */
    private boolean mScanContractorQRCode;
    /**
     * True from the start of setUpQrScanner until releaseCamera or a failed Camera.open; while
     * true, onResume skips its drawer check.
     */
    private boolean isSetupQRScanCall = false;

    /**
     * Request state for the current contractor lookup (barcode, stock room code, name-scan flag);
     * the decode paths fill it in, and loadEmptyUserFragmentScreen hands it on when the contractor
     * is not found.
     */
    private ContractorResponse mContractorResponse = new ContractorResponse();
    private final boolean isAddContractorBarCode = false;
    /**
     * Keeps repeated touches from stacking permission dialogs; each dialog button and onPause
     * reset it.
     */
    private boolean isPermissionGrantAlertVisible = false;
    /**
     * Holds the last dialog shown by this fragment (permission or manual entry), so onPause can
     * dismiss whichever is open.
     */
    private AlertDialog aDialog;
    private CodeScanner mCodeScanner;
    /**
     * Created lazily on the first beep and reused; onDestroy releases it.
     */
    private ToneGenerator mToneGenerator;
    /**
     * Set true while the contractor-code button is held and false when it is lifted.
     */
    private Boolean isContractorBarcode = false;
    /**
     * Contractor presenter, kept apart from the inherited presenter field that holds the product
     * presenter.
     */
    protected Presenter mContractorViewPresenter;
    /**
     * App-private preferences file named after the package, opened in onCreate;
     * retrieveObjectFromSharedPreferences needs it, so it cannot be called before onCreate.
     */
    private SharedPreferences preferences;

    // CameraX
    private PreviewView mPreviewView;
    /**
     * CameraX state: the analyzer runs on mCameraExecutor, and mCameraProviderFuture resolves to
     * the provider that bindPreview binds.
     */
    private ImageAnalyzer mImageAnalyzer;
    private ExecutorService mCameraExecutor;
    private ListenableFuture mCameraProviderFuture;
    /**
     * Request code for requestPermissions; onRequestPermissionsResult only handles this value.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request code for the app-settings screen; onActivityResult is empty, so the permission is
     * simply checked again on the next touch.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 102;



    /**
     * Plain factory with no arguments; everything the fragment needs is read from the activity and
     * preferences later.
     */
    public static QRReaderFragment newInstance() {
        return new QRReaderFragment();
    }

    /**
     * Registers this screen with the activity's tracker when an activity instance is published,
     * then opens the preferences that the view setup reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MainActivity.mainActivity != null) {
           MainActivity.mainActivity.setTracker(getTAG());//TAG: "QRReaderFragment";
        }

        preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Inflates and binds the layout, builds the CodeScanner, loads the user's lookup fields and
     * creates both presenters. All of this sits inside one try block, so an exception is only
     * logged and the returned view may be partly set up or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_qr_reader, container, false);
            Log.d(TAG, "onCreateView");
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, because the CodeScanner wraps the bound
            // mCodeScannerView.
            mCodeScanner = new CodeScanner(getContext(), mCodeScannerView);
            // On the first view creation this is null, because initializePresenter runs further
            // down. On a later creation of the same instance it still holds the previous
            // presenter, which gets onCreate before being replaced.
            if (mContractorViewPresenter != null) {
                mContractorViewPresenter.onCreate();
            }

            // From here on, other code treats the static reference as proof that the views are
            // bound.
            qrReaderFragment = this;
            //Unlock navigation drawer
            ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);

            mPreviewView = view.findViewById(R.id.product_cameraxPreview);
            mImageAnalyzer = new ImageAnalyzer(getChildFragmentManager());

            // Get user details
            LoginResponse mLoginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            // Without a stored login the three lookup fields stay null and are sent as null in
            // product requests.
            if (mLoginResponse != null) {
                sequence = mLoginResponse.getDeliverySequence();
                customerNo = mLoginResponse.getCustomerNumber();
                mEmail = mLoginResponse.getEmail();
            }

            // Replaces both presenters, then passes this fragment, as a HoneywellScannerInterface,
            // to the activity so hardware scans reach onBarcodeEvent; onResume repeats the
            // registration.
            initializePresenter();
            ((MainActivity) getLifecycleActivity()).registerReceiver(this);

        } catch (Exception e){
            // Any failure during setup only lands in the log; the caller still gets whatever view
            // was inflated.
            Log.e(TAG, "onCreateView: "+e.toString());
        }

        return view;
    }

    /**
     * Builds a product presenter and a contractor presenter, each with its own service and
     * scheduler, attaches this fragment as their view and calls onCreate. The product presenter
     * goes into the inherited presenter field and is cast to ProductPresenter when used; the
     * contractor one is cast to ContractorPresenter.
     */
    @Override
    public void initializePresenter() {
        ProductServiceImpl mProductService = new ProductServiceImpl(new NZSService());
        presenter = new ProductPresenterImpl(getLifecycleActivity(), mProductService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();

        ContractorServiceImpl mContractorService = new ContractorServiceImpl(new NZSService());
        mContractorViewPresenter = new ContractorPresenterImpl(getLifecycleActivity(), mContractorService, new AppScheduler());
        mContractorViewPresenter.attachView(this);
        mContractorViewPresenter.onCreate();
    }

    /**
     * Requests camera permission, shows contractor controls for the matching customer type,
     * restores the stored contractor label, picks the starting tab and wires the hold-to-scan
     * handlers and the CodeScanner callbacks.
     */
    @Override
    protected void setUpUI() {

        // The system permission prompt is only raised while the fragment is visible; otherwise the
        // touch handlers fall back to the settings dialog when permission is missing.
        if (isVisible()) {
            if (!isPermissionGranted()) {
                String[] permissions =
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.VIBRATE};

                requestPermissions(permissions, CAMERA_REQUEST_CODE);
            }
        }

        //Check customer type to show contractor controls
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        // Only internal flag "2" or "3" shows the tab bar and contractor row. Any other value, a
        // null flag or a null user hides them, so the product tab set by the layout stays the only
        // mode.
        if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null
                && (userForWebServiceCall.getInternalFlag().equals("2") ||
                userForWebServiceCall.getInternalFlag().equals("3"))) {
            topTabBar.setVisibility(View.VISIBLE);
            setContractorMainLayout.setVisibility(View.VISIBLE);

            // This local shadows the field. The stored contractor only feeds the label; the field
            // used for requests is left alone.
            ContractorResponse mContractorResponse = retrieveContractorResponseFromSharedPreferences();
            //Show contractor name and barcode in SharedPreferences
            if (mContractorResponse != null) {
                addAndRemoveContractor(true, getContractorNameAndBarcodeString(mContractorResponse));
            } else {
                addAndRemoveContractor(false, null);
            }
        } else {
            topTabBar.setVisibility(View.GONE);//customer UI customization
            setContractorMainLayout.setVisibility(View.GONE);
        }

        // change to Contractor scan button if set ContractorBarCdeFromCheckout only
        if (BaseApplication.getBaseApplication().isScanContractorBarCodeFromCheckout()) {
            selectContractorBarCodeBtn();
        }

        // Tapping a tab only switches when it is currently unselected, so a repeated tap on the
        // active tab does nothing.
        productBarCodeBtn.setOnClickListener(v ->{
            if (productBarCodeBtn.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
                selectProductBarCodeBtn();
            }
        });

        contractorBarCodeBtn.setOnClickListener(v -> {
            if (contractorBarCodeBtn.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
                selectContractorBarCodeBtn();
            }
        });

        // Hold-to-scan for ZBar. ACTION_DOWN opens the legacy camera and starts blinking the
        // button; ACTION_UP or ACTION_CANCEL releases the camera and stops the blink, so scanning
        // lasts only while the finger is down. Without permission, the touch opens the settings
        // dialog instead, once until it is answered.
        enableQR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // If Camera.open fails, setUpQrScanner returns early, but the label
                            // still hides and the blink still starts until the finger lifts.
                            setUpQrScanner();
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(v, true);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            txtEnableQR.setVisibility(View.VISIBLE);
                            setAnimation(v, false);
                            break;
                    }
                } else {
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }

                }
                // Returning true consumes ACTION_DOWN, which is what makes the view receive the
                // matching ACTION_UP or ACTION_CANCEL. The camera only closes on that event, so
                // returning false here would leave it open after the finger lifts.
                return true;
            }
        });
        //Contractor QR Scanner
        btnScanContractorCode.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same hold-to-scan as enableQR, but it first makes sure the CodeScanner view is
                // out of the layout, so the ZBar preview in preview is the one showing.
                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setUpQrScanner();
                            isContractorBarcode = true;
                            toggleScannerView(false);
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(v, true);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            releaseCamera();
                            isContractorBarcode = false;
                            txtEnableQR.setVisibility(View.VISIBLE);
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
        btnScanContractorName.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Contractor-name scan: the CodeScanner view is attached first and only then is
                // startPreview called, so the library has an attached view to draw into; lifting
                // detaches it and frees both scanners.
                if (isPermissionGranted()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            toggleScannerView(true);
                            mCodeScanner.startPreview();
                            txtEnableQR.setVisibility(View.GONE);
                            setAnimation(v, true);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            toggleScannerView(false);
                            // Frees the CodeScanner's camera; releaseCamera afterwards only acts
                            // when a ZBar camera is also open.
                            mCodeScanner.releaseResources();
                            releaseCamera();
                            txtEnableQR.setVisibility(View.VISIBLE);
                            setAnimation(v, false);
                            // ACTION_UP or ACTION_CANCEL is the last event of the gesture, so returning
                            // false here cannot cost any later events.
                            return false;
                    }
                } else {
                    if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                }
                return true;
            }
        });

        // The decoded text is treated as a contractor name. runOnUiThread moves the work onto the
        // main thread because it touches views and starts a request.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull Result result) {
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Beeps, frees the scanner and hides its view before the request, so one
                        // decode produces one lookup.
                        if(result != null && result.getText() != null) {
                            scannerSoundAndVibration();
                            mCodeScanner.releaseResources();
                            toggleScannerView(false);
                            // get contractor name
                            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();

                            // set up request for contractor name
                            mContractorResponse.setBarcode("");
                            // Records the request in the shared field: empty barcode, the user's
                            // stock room and name-scan true, which is what the empty-user screen
                            // receives if no contractor is found.
                            mContractorResponse.setStockRoomCode(loginResponse.getStockRoomCode());
                            mContractorResponse.setContractorNameScan(true);

                            // No request is sent while the application flag for the contractor
                            // barcode response screen is set.
                            if (!BaseApplication.getBaseApplication().isLoadContractorBarCodeResponseScreen()) {
                                if (result.getText() != null) {
                                    performContractorNameRequest(loginResponse.getStockRoomCode(), result.getText());
                                }
                            }
                        }
                    }
                });
            }
        });

        // A scanner failure gets the same beep and teardown as a decode, then a top snackbar with
        // the error text put into the scanner_error string.
        mCodeScanner.setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(@NonNull Exception error) {
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scannerSoundAndVibration();
                        mCodeScanner.releaseResources();
                        toggleScannerView(false);
                        String errorMessage = getString(R.string.scanner_error, error);
                        showTopSnackBar(errorMessage,  ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                });
            }
        });
    }

    /**
     * true shows the contractor scan buttons and hides enableQR; false does the reverse, so
     * exactly one of the two groups is visible.
     */
    private void toggleScannerBtn(boolean visible) {
        if (visible) {
            pdf417BtnMainContainer.setVisibility(View.VISIBLE);
            enableQR.setVisibility(View.GONE);
        } else {
            enableQR.setVisibility(View.VISIBLE);
            pdf417BtnMainContainer.setVisibility(View.GONE);
        }
    }

    /**
     * true moves the CodeScanner view into pdf417Preview and hides the ZBar preview and the flash
     * button; false hides and empties pdf417Preview and shows them again. The view is first
     * removed from any current parent because a View can only have one parent, and addView would
     * throw otherwise.
     */
    private void toggleScannerView(boolean toggle) {
        if (toggle) {
            if (mCodeScannerView.getParent() != null) {
                ((ViewGroup) mCodeScannerView.getParent()).removeView(mCodeScannerView);
            }
            pdf417Preview.addView(mCodeScannerView);
            pdf417Preview.setVisibility(View.VISIBLE);
            preview.setVisibility(View.GONE);
            btnFlash.setVisibility(View.GONE);

        } else {
            pdf417Preview.setVisibility(View.GONE);
            pdf417Preview.removeView(mCodeScannerView);
            preview.setVisibility(View.VISIBLE);
            btnFlash.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-cancelable dialog offering the app settings screen. It sets
     * isPermissionGrantAlertVisible, and each button resets it so a later touch can show the
     * dialog again.
     */
    private void grantPermissionAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getResources().getString(R.string.camera_permission_required));
        alertDialog.setMessage(getResources().getString(R.string.msg_enable_camera_permission));
        isPermissionGrantAlertVisible = true;
        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // Open the app settings screen
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI carrying this app's package name opens the settings details
                // page for this app.
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                // The settings screen returns to onActivityResult, which does nothing; the grant
                // is noticed by isPermissionGranted on the next touch.
                startActivityForResult(intent, CAMERA_PERMISSION_GRANTED);
                isPermissionGrantAlertVisible = false;
            }
        });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isPermissionGrantAlertVisible = false;
            }
        });

        aDialog = alertDialog.create();
        aDialog.show();
    }

    /**
     * Handles only CAMERA_REQUEST_CODE. Nothing is started on grant; the hold-to-scan handlers
     * check permission again on every touch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case CAMERA_REQUEST_CODE:{
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.VIBRATE);
                    }
                }
            }
        }
    }

    /**
     * A new alpha animation each call fades 1.0 to 0.0 over 500 ms and reverses forever, so the
     * view blinks with a full cycle of 1000 ms; run false clears whatever animation the view has.
     */
    private void setAnimation(View view, boolean run) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (run) {
            view.startAnimation(anim);

        } else {
            view.clearAnimation();
        }
    }

    /**
     * Setup Toolbar Customer view using AppCompatActivity customized Layout DrawerLayout (DrawerToggle)
     */
    @Override
    protected void setUpToolBar() {
        // The custom layout is added to mToolBar, so its parent is that Toolbar; zeroing the
        // padding and content insets lets the layout span the full bar width.
        View viewActionBar = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_home, null);//custom compound layout
        SearchView searchView = (SearchView) viewActionBar.findViewById(R.id.searchView);
        TextView title = (TextView) viewActionBar.findViewById(R.id.title);

        mToolBar.addView(viewActionBar);

        viewActionBar.findViewById(R.id.imgVback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //"open navigation drawer"
                ((MainActivity) getLifecycleActivity()).toggleNavigationDrawer();
            }
        });

        title.setText(R.string.bottom_bar_qr_reader);
        Toolbar parent = (Toolbar) viewActionBar.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, qrReaderFragment);

    }

    /**
     * Marks the product tab selected and the contractor tab unselected in colour, background and
     * tag, and shows the ZBar hold button. The tags are what the decode paths read, so the two
     * tabs are always set together.
     */
    public void selectProductBarCodeBtn() {
        txtBarcodeType.setText(getResources().getString(R.string.product_bar_code));
        toggleScannerBtn(false);
        productBarCodeBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.qr_top_tab_product_selected, null));
        productBarCodeBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        productBarCodeBtn.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));

        contractorBarCodeBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.qr_top_tab_contractor_default, null));
        contractorBarCodeBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));
        contractorBarCodeBtn.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
    }

    /**
     * Mirror of selectProductBarCodeBtn: contractor tab selected, product tab unselected, and the
     * contractor scan buttons shown.
     */
    private void selectContractorBarCodeBtn() {
        txtBarcodeType.setText(getResources().getString(R.string.contractor_bar_code));
        toggleScannerBtn(true);
        productBarCodeBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.qr_top_tab_product_default, null));
        productBarCodeBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.nzs_theme_colour));
        productBarCodeBtn.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));

        contractorBarCodeBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.qr_top_tab_contractor_selected, null));
        contractorBarCodeBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        contractorBarCodeBtn.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
    }

    /**
     * Intentionally ignores every result, including the return from the app settings screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Registers as breadcrumb parent, so goToProductListFragment uses the container path, and
     * registers again for hardware scans. The drawer check runs only when no camera setup is in
     * progress and none of the listed fragments' static instances exist, that is, when this screen
     * is on top.
     */
    @Override
    public void onResume() {
        BaseApplication.getBaseApplication().setParenTFragmentForBreadCrumb(QRReaderFragment.this);
        ((MainActivity) getLifecycleActivity()).registerReceiver(this);
        if (!isSetupQRScanCall) {
            if (QRResponseFragment.qrResponseFragment == null &&
                    AddContractorFragment.addContractorFragment == null &&
                    QRResponseEmptyUserFragment.qrResponseEmptyUserFragment == null &&
                    SignUpDialogFragment.signUpDialogFragment == null &&
                    RegisterDialogFragment.registerDialogFragment == null &&
                    ProductListFragment.productListFragment == null &&
                    SearchResultsFragment.searchResultsFragment == null) {

                MainActivity.mainActivity.isDrwawerOpen();
            }
        }
        super.onResume();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        System.out.println();
        super.onAttachFragment(childFragment);
    }

    /**
     * Releases both camera users and dismisses open dialogs so nothing holds the camera or a
     * window while paused. The flag reset lets the permission dialog appear again after resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        if (aDialog != null) {
            aDialog.dismiss();
        }
        isPermissionGrantAlertVisible = false;
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        onFlashLight(false);
    }

    /**
     * Forwards stop and start to the contractor presenter, whose onCreate ran in
     * initializePresenter.
     */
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

    /**
     * Acts only while added and visible and only for a request this fragment flagged. It clears
     * the flag, re-enables the product tab and opens the response screen on success. An expired
     * token clears session data, and an API error whose first info line is "Contractor not found"
     * opens the empty-user screen. Other errors show nothing. The application flag stops a second
     * response screen from opening while one is loading.
     */
    @Override
    public void showGetContractorResponse(ContractorResponse mResponse) {
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (mScanContractorQRCode) {
                mScanContractorQRCode = false;
                if (productBarCodeBtn != null) {
                    productBarCodeBtn.setEnabled(true);
                }
                if (!isAdded() || !isVisible()) {
                    return;
                }

                if (mResponse.isSuccess()) {
                    if (mResponse != null) {
                        //Go to Scan Response screen for contractor
                        if (!BaseApplication.getBaseApplication().isLoadContractorScanResponseScreen()) {
                            BaseApplication.getBaseApplication().setLoadContractorScanResponseScreen(true);
                            loadContractorBarCodeResponseScreen(mResponse);

                        }
                    }
                } else {
                    if (mResponse.isTokenExpired()) {
                        BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                    } else if (mResponse.isAPIError() && mResponse.getModelState() != null) {
                        // Only the first info entry is compared, and only against this exact
                        // English text.
                        if (mResponse.getModelState().getInfo().get(0).equals("Contractor not found")) {
                            //Go to Scan Response Empty User Fragment Screen for contractor
                            if (!BaseApplication.getBaseApplication().isLoadContractorScanResponseScreen()) {
                                BaseApplication.getBaseApplication().setLoadContractorScanResponseScreen(true);
                                loadEmptyUserFragmentScreen();
                            }
                        }
                    }
                }
            }
            // Cleared again on every visible response, so even an unflagged one leaves the
            // fragment ready for the next scan.
            mScanContractorQRCode = false;
        }
    }

    /**
     * Same handling as showGetContractorResponse, except that a successful response is marked as a
     * name scan before it is handed to the response screen.
     */
    @Override
    public void showGetContractorByNameResponse(ContractorResponse mResponse) {
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (mScanContractorQRCode) {
                mScanContractorQRCode = false;
                if (productBarCodeBtn != null) {
                    productBarCodeBtn.setEnabled(true);
                }
                if (!isAdded() || !isVisible()) {
                    return;
                }

                if (mResponse.isSuccess()) {
                    if (mResponse != null) {
                        //Go to Scan Response screen for contractor
                        mResponse.setContractorNameScan(true);
                        if (!BaseApplication.getBaseApplication().isLoadContractorScanResponseScreen()) {
                            BaseApplication.getBaseApplication().setLoadContractorScanResponseScreen(true);
                            loadContractorBarCodeResponseScreen(mResponse);
                        }
                    }
                } else {
                    if (mResponse.isTokenExpired()) {
                        BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                    } else if (mResponse.isAPIError() && mResponse.getModelState() != null) {
                        if (mResponse.getModelState().getInfo().get(0).equals("Contractor not found")) {
                            //Go to Scan Response Empty User Fragment Screen for contractor
                            if (!BaseApplication.getBaseApplication().isLoadContractorScanResponseScreen()) {
                                BaseApplication.getBaseApplication().setLoadContractorScanResponseScreen(true);
                                loadEmptyUserFragmentScreen();
                            }
                        }
                    }
                }
            }
            mScanContractorQRCode = false;
        }
    }

    @Override
    public void showAddContractorResponse(ContractorResponse mResponse) {

    }

    @Override
    public void showUpdateContractorResponse(ContractorResponse mResponse) {

    }

    /**
     * Locks the drawer again, since onCreateView unlocked it, and releases the lazily created tone
     * generator.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        if (mToneGenerator != null) {
            mToneGenerator.release();
            mToneGenerator = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the "USER_INFO" JSON from the preferences opened in onCreate and parses it with Gson;
     * returns null when nothing is stored, and callers in the contractor paths dereference the
     * result directly.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        LoginResponse resultResponse = null;
        String userAsJson = preferences.getString("USER_INFO", null);

        if (userAsJson != null) {
            resultResponse = new Gson().fromJson(userAsJson, LoginResponse.class);
        }
        return resultResponse;
    }



    /**
     * Reads "CONTRACTOR_INFO" from the same package-named preferences file, opening it again
     * instead of using the field; returns null when nothing is stored.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        ContractorResponse resultResponse = null;
        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        String jsonContractor = sharedPreferences.getString("CONTRACTOR_INFO", null);

        if (jsonContractor != null) {
            resultResponse = new Gson().fromJson(jsonContractor, ContractorResponse.class);
        }
        return resultResponse;
    }

    /**
     * Toggles the torch and swaps icon and tag. The torch only changes while the legacy camera is
     * open, because openLight and offLight require mCamera.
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

    /**
     * With the tag unselected, the camera is released first and then an empty manual-entry dialog
     * opens in phone-keypad mode (1). With it selected, the stored contractor is removed and the
     * label reset.
     */
    @OnClick(R.id.btn_set_contractor_barcode)
    public void onClickAddContractorBtn(View view) {
        if (ImageBtnSetContractor.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))) {
            //Add contractor barcode here
            releaseCamera();
            showAddContractorBarCodeDialog("", 1);
        } else {
            //Remove barcode here
            addAndRemoveContractor(false, null);
        }
    }

    /**
     * Dispatches to openLight or offLight; both need an open legacy camera.
     */
    public void onFlashLight(boolean flashLight) {
        if (flashLight) {
            // turn on flash light
            openLight();
        } else {
            // turn off flash light
            offLight();
        }

    }

    /**
     * Locks portrait, opens the back camera and sets up ZBar, then hands the camera and both
     * callbacks to a new CameraPreview placed in preview. isSetupQRScanCall is set first so
     * onResume skips its drawer check, and cleared if no camera can be opened.
     */
    public void setUpQrScanner() {
        isSetupQRScanCall = true;
        //Lock screen in portrait
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();
        if (mCamera == null) {
            isSetupQRScanCall = false;
            return;
        }

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // Density 3 makes ZBar scan every third row and column, which trades resolution for speed
        // on each frame.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        scanner.setConfig(34, Config.ENABLE, 0);

        mPreview = new CameraPreview(getLifecycleActivity(), mCamera, previewCb, autoFocusCB);

        if (preview != null) {
            preview.addView(mPreview);
        }


        // releaseCamera always leaves barcodeScanned true, so from the second setup onward this
        // branch re-arms the preview callback, restarts preview and starts the autofocus loop
        // directly.
        if (barcodeScanned) {
            barcodeScanned = false;
            mCamera.setPreviewCallback(previewCb);
            mCamera.startPreview();
            previewing = true;
            safeAutoFocus();
        }
    }

    /**
     * Releases the camera, clears the static reference and both request flags, so late presenter
     * responses are ignored, and resets the checkout flag so the next visit starts on the default
     * tab.
     */
    @Override
    public void onDestroyView() {
        releaseCamera();
        qrReaderFragment = null;
        mScanContractorQRCode = false;
        mScanProductQRCode = false;
        BaseApplication.getBaseApplication().setScanContractorBarCodeFromCheckout(false);
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * Any RuntimeException from autoFocus leads to a retry one second later through
     * scheduleAutoFocus.
     */
    public void safeAutoFocus() {
        try {
            mCamera.autoFocus(autoFocusCB);
        } catch (RuntimeException re) {
            // Might get an exception if called too often, so retry after 1 sec
            scheduleAutoFocus();
        }
    }

    /**
     * Each call makes a Handler on the calling thread's looper and posts one retry after 1000 ms.
     */
    public void scheduleAutoFocus() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                safeAutoFocus();
            }
        }, 1000);
    }

    /**
     * The body of the focus loop: it refocuses only while previewing, so a decode or releaseCamera
     * ends the loop at its next tick.
     */
    private final Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                safeAutoFocus();
        }
    };

    /**
     * Runs for every legacy preview frame. It wraps the bytes as a width×height "Y800" greyscale
     * image, which matches the luminance plane at the start of the default NV21 preview buffer,
     * and asks ZBar for symbols. On a hit it stops the preview, beeps and sends each symbol to the
     * product or contractor request according to the selected tab tag.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {

            try {
                //Keep portrait orientation while scanning
                getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getPreviewSize();

                Image barcode = new Image(size.width, size.height, "Y800");
                barcode.setData(data);

                // ZBar returns the number of symbols found; 0 means nothing was decoded and the
                // frame is ignored.
                int result = scanner.scanImage(barcode);

                if (result != 0) {
                    // Stopping preview and detaching the callback before the requests keeps later
                    // frames from decoding the same code again.
                    previewing = false;
                    if (mCamera != null) {
                        mCamera.setPreviewCallback(null);
                        mCamera.stopPreview();
                    }
                    SymbolSet syms = scanner.getResults();


                    scannerSoundAndVibration();
                    // Each symbol in the set starts its own request; the first iteration already
                    // releases the camera.
                    for (Symbol sym : syms) {
                        if (productBarCodeBtn != null &&
                                productBarCodeBtn.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                            barcodeScanned = true;
                            mQRCode = CommonUtils.formatString(sym.getData());
                            if (mQRCode != null) {
                                // EAN-13 codes with a leading '0' lose that digit, giving the
                                // 12-digit UPC-A form: "0123456789012" becomes "123456789012". A
                                // one-character code is kept as is.
                                if (sym.getType() == Symbol.EAN13 && (mQRCode.charAt(0) == '0') ) {
                                    if(mQRCode.length() > 1){
                                        mQRCode = mQRCode.substring(1);
                                    }
                                }
                            }
                            releaseCamera();//Fix infinite onPreviewFrame()
                            if (mQRCode != null) {
                                performGetProductByBarcode(customerNo, sequence, mQRCode, mEmail);
                            } else {
                                // A null result from formatString gets an error snackbar with the
                                // raw symbol data instead of a request.
                                showSnackBarError("Invalid Token" + sym.getData());
                            }
                        } else if (contractorBarCodeBtn != null &&
                                contractorBarCodeBtn.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {

                            // Contractor tab: same zero stripping; the result goes into the shared
                            // request object and, unless the application flag blocks it, into a
                            // contractor barcode lookup.
                            barcodeScanned = true;
                            releaseCamera();//Fix infinite onPreviewFrame()
                            String barCode = CommonUtils.formatString(sym.getData());
                            if (barCode != null) {
                                if (sym.getType() == Symbol.EAN13 && (barCode.charAt(0) == '0') ) {
                                    if(barCode.length() > 1){
                                        barCode = barCode.substring(1);
                                    }
                                }
                            }

                            // get contractor name
                            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();

                            // set up request for contractor barcode
                            mContractorResponse.setBarcode(barCode);
                            mContractorResponse.setStockRoomCode(loginResponse.getStockRoomCode());
                            mContractorResponse.setContractorNameScan(false);

                            if (!BaseApplication.getBaseApplication().isLoadContractorBarCodeResponseScreen()) {
                                if (barCode != null) {
                                    performContractorBarcodeRequest(loginResponse.getStockRoomCode(), barCode);
                                }
                            }

                        }
                    }
                }

            } catch(Exception e){
                // Any exception while handling a frame is only logged, and no request goes out for
                // that frame.
                Log.e(TAG, "onPreviewFrame : " + e.toString());
            }
        }
    };

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Each completed focus schedules doAutoFocus one second later on autoFocusHandler, giving
        // roughly one autofocus per second while previewing.
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Switches to torch mode through the camera parameters; does nothing when no legacy camera is
     * open.
     */
    public void openLight () {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//TorchLight
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Turns the flash off the same way; does nothing when no legacy camera is open.
     */
    public void offLight () {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * @return Instance of Camera
     */
    public static Camera getCameraInstance () {
        // Camera.open() with no argument opens the first back-facing camera and returns null when
        // there is none; an exception such as the camera being in use is logged and also gives
        // null.
        Camera camera = null;
        try {
            camera = Camera.open();//default: rear, open(1): front
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
        return camera;
    }

    /**
     * Release resources
     */
    public void releaseCamera () {

        // The preview callback is detached first so no frame arrives while the camera is torn
        // down; then the surface callback and the view are removed and the camera released.
        // barcodeScanned is set true so the next setUpQrScanner re-arms the preview itself, and
        // isSetupQRScanCall is cleared even when no camera was open.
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
     * Audio and Vibrate after barcode scanned successfully
     */
    private void scannerSoundAndVibration () {
        // play notification sound
        if (mToneGenerator == null) {
            // Built once and reused for every beep; onDestroy releases it.
            mToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
        }
        mToneGenerator.startTone(ToneGenerator.TONE_CDMA_KEYPAD_VOLUME_KEY_LITE);

        Vibrator vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 250 ms after the tone.
        vibrator.vibrate(250);
    }

    /**
     * A non-null response opens QRResponseFragment through the activity; a null one opens the
     * empty-user screen. Neither happens unless the fragment is added and visible.
     */
    private void loadContractorBarCodeResponseScreen (ContractorResponse mResponse){
        if (isAdded() && isVisible()) {
            if (mResponse != null) {
                new QRResponseFragment();
                ((MainActivity) getLifecycleActivity()).addFragment(QRResponseFragment.newInstance(mResponse), QRResponseFragment.getTAG());
            } else {
                loadEmptyUserFragmentScreen();
            }
        }
    }

    /**
     * Passes the request state, not the server response, so the empty-user screen gets the scanned
     * barcode or name and the stock room.
     */
    private void loadEmptyUserFragmentScreen () {
        if (isAdded() && isVisible()) {
            new QRResponseEmptyUserFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(QRResponseEmptyUserFragment.newInstance(mContractorResponse), QRResponseEmptyUserFragment.getTAG());
        }
    }

    /**
     * If a breadcrumb parent is registered (onResume registers this fragment), the detail screen
     * replaces the child of that fragment's parent, which must be a BaseContainerFragment, and
     * goes on the back stack; otherwise the activity adds it.
     */
    private void goToProductListFragment (Item item){
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new ProductDetailVariantFragment();
            ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()).getParentFragment()).
                    replaceChildFragment(ProductDetailVariantFragment.newInstance(item, true, false), true, ProductDetailVariantFragment
                            .getTAG());//addToBackStack = true
        } else {
            new ProductDetailVariantFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(ProductDetailVariantFragment.newInstance(item, true, false), ProductDetailVariantFragment.getTAG());
        }
    }

    /**
     * Manual contractor entry. inputMode 1 uses the phone keypad and anything else plain text. OK
     * sends a barcode lookup with a fresh request object. The neutral button reopens the dialog in
     * the other mode with the trimmed text: typing "AB12 " in text mode reopens it in phone mode
     * showing "AB12".
     */
    public void showAddContractorBarCodeDialog (String contractor,int inputMode){
        AlertDialog.Builder alert = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        View layout = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_set_contractor_barcode_dialog, null);
        alert.setView(layout);
        alert.setCancelable(false);

        EditText etBarCode = layout.findViewById(R.id.et_contractor_barcode);
        TextView title = layout.findViewById(R.id.text_title);
        TextView message = layout.findViewById(R.id.text_message);
        etBarCode.setText(contractor);
        title.setText(getResources().getString(R.string.add_contractor_alert_title));

        message.setText(getResources().getString(R.string.add_contractor_alert_message));

        if (inputMode == 1) {
            etBarCode.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            etBarCode.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        alert.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // get contractor name
                LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
                // toString never gives null, so an empty entry is still sent as an empty barcode.
                String barcode = etBarCode.getText().toString().trim();

                if (!BaseApplication.getBaseApplication().isLoadContractorBarCodeResponseScreen()) {
                    if (barcode != null) {
                        // A new request object means no name-scan state from an earlier scan leaks
                        // into this manual barcode lookup.
                        mContractorResponse = new ContractorResponse();

                        // set up request for contractor barcode
                        mContractorResponse.setBarcode(barcode);
                        mContractorResponse.setStockRoomCode(loginResponse.getStockRoomCode());
                        mContractorResponse.setContractorNameScan(false);

                        performContractorBarcodeRequest(loginResponse.getStockRoomCode(), barcode);

                    }
                }
            }
        });

        alert.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) { }});

        alert.setNeutralButton(getResources().getString(R.string.switch_keyboard), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (etBarCode.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    showAddContractorBarCodeDialog(etBarCode.getText().toString().trim(), 1);
                } else {
                    showAddContractorBarCodeDialog(etBarCode.getText().toString().trim(), 2);
                }
            }
        });

        // Focus is requested now and the keyboard shown 200 ms later, after the dialog created
        // below has been shown.
        showKeyboard(etBarCode);

        // Overwrites aDialog, so onPause dismisses this newest dialog.
        aDialog = alert.create();
        aDialog.show();
    }

    /**
     * Adding sets the label text, the close icon and the selected tag. Removing restores the
     * default label, the add icon and the unselected tag and clears the application's contractor
     * data, so the next onClickAddContractorBtn opens the entry dialog again.
     */
    public void addAndRemoveContractor ( boolean isAdd, String contractor){

        if (isAdd) {
            System.out.println("====================> name: " + contractor);
            textContractorBarcode.setText(contractor);
            ImageBtnSetContractor.setImageResource(R.drawable.ic_close_orange);
            ImageBtnSetContractor.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
        } else {
            textContractorBarcode.setText(getResources().getString(R.string.add_contractor_text));
            ImageBtnSetContractor.setImageResource(R.drawable.ic_add_contractor);
            ImageBtnSetContractor.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
            BaseApplication.getBaseApplication().clearContractorData();
        }
    }

    /**
     * Builds a two-line label with null or empty parts replaced by "". For first name "Jo", no
     * last name and barcode "77", it gives the name label + "Jo " + newline + the barcode label +
     * "77".
     */
    private String getContractorNameAndBarcodeString (ContractorResponse mContractorResponse){
        final String contractorName, contractorBarcode;
        contractorName = getResources().getString(R.string.text_current_contractor_name);
        contractorBarcode = getResources().getString(R.string.text_current_contractor_barcode);

        return contractorName +//With added Space
                (mContractorResponse.getFirstName() != null && !mContractorResponse.getFirstName().isEmpty() ? mContractorResponse.getFirstName() : "") + " " +
                (mContractorResponse.getLastName() != null && !mContractorResponse.getLastName().isEmpty() ? mContractorResponse.getLastName() : "") +
                "\n" + contractorBarcode +
                (mContractorResponse.getBarcode() != null && !mContractorResponse.getBarcode().isEmpty() ? mContractorResponse.getBarcode() : "");
    }

    @Override
    public void showFeaturedItemResponse (FeaturedItemResponse
    mResponse){

    }

    @Override
    public void showCatalogResponse (CatalogResponse mResponse){

    }

    @Override
    public void showProductListForCatalogResponse (ProductListForCatalogResponse
    mResponse){

    }

    @Override
    public void showProductListForSearchResponse (ProductListForSearchResponse
    mResponse){

    }

    @Override
    public void showProductDetailByProductCodeResponse (ProductDetailByProductCodeResponse
    mResponse){

    }

    /**
     * Handles a product lookup without the mScanProductQRCode check. Success with no item code
     * shows a "no items found" warning; otherwise the response is mapped to an Item and the detail
     * screen opens once, guarded by the application flag. Failures clear the session on an expired
     * token or show the first API error or the general message.
     */
    @Override
    public void showProductByCodeFeaturedItemsResponse (ProductByCodeFeaturedItemsResponse
    mResponse){
        setLoading(false, null);
        barcodeScanned = true;
        if (!isAdded() || !isVisible()) {
            return;
        }

        if (mResponse.isSuccess()) {
            if (mResponse.getItmCode() == null) {
                //Show an Alert Dialog here for Info to retry
                showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else {
                Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(mResponse);
                if (!BaseApplication.getBaseApplication().isLoadMainProductDetailsScreen()) {
                    BaseApplication.getBaseApplication().setLoadMainProductDetailsScreen(true);
                    goToProductListFragment(item);
                }
            }
        } else {
            if (mResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (mResponse.isAPIError() && mResponse.getModelState() != null) {
                showTopSnackBar(mResponse.getModelState().getInfo().get(0),  ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(mResponse.getMessage(),  ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public void showLogoutUserResponse (LogoutUserResponse mResponse){

    }

    /**
     * With a network, it disables the contractor tab so only one lookup runs at a time, shows
     * progress, flags the request and calls the product presenter. Offline, it only shows a
     * warning and sets no flag, so no response is expected.
     */
    public void performGetProductByBarcode (String customerNo, String deliverySeq, String
    barcode, String email){

        if (CommonUtils.getInstance().isNetworkConnected()) {
            // A non-null static reference means the views are bound, so contractorBarCodeBtn can
            // be used.
            if (qrReaderFragment != null) {
                contractorBarCodeBtn.setEnabled(false);//lock 1 request 1 service
            }
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_products));
            mScanProductQRCode = true;
            ((ProductPresenter) presenter).getProductByBarcode(customerNo, deliverySeq, barcode, email);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * Acts only while added and visible and only for a request this fragment flagged. It clears
     * the flag and re-enables the contractor tab, then handles the result like
     * showProductByCodeFeaturedItemsResponse.
     */
    @Override
    public void showProductByBarcodeResponse (ProductByCodeFeaturedItemsResponse mResponse){
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (mScanProductQRCode) {
                mScanProductQRCode = false;
                if (qrReaderFragment != null) {
                    contractorBarCodeBtn.setEnabled(true);//unlock the button
                }
                barcodeScanned = true;
                if (!isAdded() || !isVisible()) {
                    return;
                }

                if (mResponse.isSuccess()) {
                    if (mResponse.getItmCode() == null) {
                        //Show an Alert Dialog here for Info to retry
                        showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        Item item = ((MainActivity) getLifecycleActivity()).mapToItemObject(mResponse);
                        if (!BaseApplication.getBaseApplication().isLoadMainProductDetailsScreen()) {
                            BaseApplication.getBaseApplication().setLoadMainProductDetailsScreen(true);
                            goToProductListFragment(item);
                        }
                    }
                } else {
                    if (mResponse.isTokenExpired()) {
                        BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                    } else if (mResponse.isAPIError() && mResponse.getModelState() != null) {
                        showTopSnackBar(mResponse.getModelState().getInfo().get(0),  ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(mResponse.getMessage(),  ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
            // Cleared for every visible response, whether or not it was flagged.
            mScanProductQRCode = false;

        }
    }

    @Override
    public void showGenerateReportResponse (GenerateReportResponse mResponse){

    }

    @Override
    public void showGenerateStockStatusReportResponse (GenerateReportResponse mResponse){

    }

    /**
     * Contractor lookup by barcode. It disables the product tab while the request runs, and the
     * contractor response callback re-enables it; offline it only warns.
     */
    public void performContractorBarcodeRequest (String stockroomCode, String barcode){
        if (CommonUtils.getInstance().isNetworkConnected()) {

            setLoading(true, null);
            productBarCodeBtn.setEnabled(false);//lock 1 request 1 service

            mScanContractorQRCode = true;
            ((ContractorPresenter) mContractorViewPresenter).getContractor(stockroomCode, barcode);

        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    /**
     * The value passed as barcode is sent as the contractor name. The CodeScanner,
     * hardware-scanner and ML Kit contractor paths all use this method, so their codes are looked
     * up by name.
     */
    public void performContractorNameRequest (String stockroomCode, String barcode){
        if (CommonUtils.getInstance().isNetworkConnected()) {

            setLoading(true, null);
            productBarCodeBtn.setEnabled(false);//lock 1 request 1 service

            mScanContractorQRCode = true;
            // create request to get contractor by name
            GetContractorByNameRequest request = new GetContractorByNameRequest();
            request.setContractorName(barcode);
            request.setStockRoomCode(stockroomCode);
            ((ContractorPresenter) mContractorViewPresenter).getContractorByName(request);

        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }


    /**
     * Focuses the field at once and asks for the soft keyboard 200 ms later on the view's queue,
     * after the dialog built in the same pass has been shown.
     */
    public void showKeyboard (EditText etText){
        etText.requestFocus();
        etText.postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) getLifecycleActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etText, 0);
            }
        }, 200);

    }

    /**
     * Below Android M, permissions are granted at install time, so this returns true. Otherwise
     * both CAMERA and VIBRATE must be granted; VIBRATE is a normal permission, so in practice this
     * depends on CAMERA.
     */
    private boolean isPermissionGranted () {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return getLifecycleActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                (getLifecycleActivity().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void setUserVisibleHint ( boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Hardware scanner events, handled only while added and visible and according to the selected
     * tab. Product scans are formatted and sent to a product lookup on the main thread. Contractor
     * scans close any open contractor response screen and then start a name lookup.
     */
    @Override
    public void onBarcodeEvent (BarcodeReadEvent event){
        if (isAdded() && isVisible()) {
            if (productBarCodeBtn != null &&
                    productBarCodeBtn.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                barcodeScanned = true;
                // Formatting happens on the callback's thread; the final copy is what the
                // main-thread runnable uses.
                final String scannedCode = CommonUtils.formatString(event.getBarcodeData());
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is cleared just before it is checked, so the check always
                        // passes and every hardware product scan starts a new lookup.
                        BaseApplication.getBaseApplication().setLoadMainProductDetailsScreen(false);
                        if (!BaseApplication.getBaseApplication().isLoadMainProductDetailsScreen()) {


                            mQRCode = scannedCode;
                            if (mQRCode != null) {
                                // "]E0" is the AIM symbology identifier for EAN-13, so only EAN-13
                                // reads lose a leading '0', as in the ZBar path.
                                if (event.getAimId().equals("]E0")) {
                                    if (mQRCode.charAt(0) == '0' && mQRCode.length() > 1) {
                                        mQRCode = mQRCode.substring(1);//skip first zero
                                    }
                                }
                                performGetProductByBarcode(customerNo, sequence, mQRCode, mEmail);
                            } else {
                                showSnackBarError("Invalid Token" + event.getBarcodeData());
                            }
                        }
                    }
                });
            } else if (contractorBarCodeBtn != null &&
                    contractorBarCodeBtn.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                barcodeScanned = true;
                // The contractor path uses the raw scanner data without formatString.
                String barCode = event.getBarcodeData();
                if (barCode != null) {
                    if (event.getAimId().equals("]E0")) {
                        if (barCode.charAt(0) == '0' && barCode.length() > 1) {
                            barCode = barCode.substring(1);
                        }
                    }
                }

                // get contractor name
                LoginResponse loginResponse = retrieveObjectFromSharedPreferences();

                // set up request for contractor barcode
                mContractorResponse.setBarcode(barCode);
                mContractorResponse.setStockRoomCode(loginResponse.getStockRoomCode());
                mContractorResponse.setContractorNameScan(false);

                String fBarcode = barCode;
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!BaseApplication.getBaseApplication().isLoadContractorBarCodeResponseScreen()) {
                            if (fBarcode != null) {
                                // If a contractor response screen from an earlier scan is still
                                // showing, it is popped and the response-screen flag cleared, so
                                // the new lookup can open a fresh screen.
                                if (QRResponseFragment.qrResponseFragment != null || QRResponseEmptyUserFragment.qrResponseEmptyUserFragment != null){
                                    if (QRResponseFragment.qrResponseFragment != null) {
                                        QRResponseFragment.qrResponseFragment.getParentFragmentManager().popBackStack();
                                    }
                                    if (QRResponseEmptyUserFragment.qrResponseEmptyUserFragment != null) {
                                        QRResponseEmptyUserFragment.qrResponseEmptyUserFragment.getParentFragmentManager().popBackStack();
                                    }
                                    BaseApplication.getBaseApplication().setLoadContractorScanResponseScreen(false);
                                }

                                if (!BaseApplication.getBaseApplication().isLoadContractorScanResponseScreen()) {
                                    performContractorNameRequest(loginResponse.getStockRoomCode(), fBarcode);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates a single-thread executor for the analyzer and requests the CameraX provider. When
     * the provider is ready, the listener runs on the main thread and either asks for camera
     * permission or binds the use cases; provider errors are only printed.
     */
    private void initializeCamera () {
        mCameraExecutor = Executors.newSingleThreadExecutor();
        mCameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        mCameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // Check self Permission for Camera
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getLifecycleActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                CAMERA_REQUEST_CODE);
                    } else {
                        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) mCameraProviderFuture.get();
                        bindPreview(cameraProvider);
                    }

                } catch (ExecutionException e) {
                    // Handle any errors
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Handle any errors
                    e.printStackTrace();
                }

            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    /**
     * Shows the preview container, then binds preview, capture and analysis on the back camera to
     * this fragment's lifecycle. unbindAll comes first so a repeated call replaces the earlier use
     * cases instead of adding to them.
     */
    private void bindPreview (ProcessCameraProvider cameraProvider){
        // Make preview visible before binding camera
        this.preview.setVisibility(View.VISIBLE);

        // This local Preview use case shadows the preview FrameLayout field, which is why the
        // field is reached through this.preview above.
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

        // Connect the preview use case to the previewView
        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

        ImageCapture imageCapture = new ImageCapture.Builder().build();

        //Convert the image from CameraX API format to InputImage object by creating ImageAnalysis instance.
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder()
                        .setTargetResolution(new Size(1280, 720))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
        imageAnalysis.setAnalyzer(mCameraExecutor, mImageAnalyzer);

        cameraProvider.unbindAll();

        // Bind use cases to camera
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);

    }

    /**
     * Hides the preview, stops the analyzer executor from taking new tasks and cancels the
     * provider future.
     */
    private void closeCamera () {
        // Hide preview before close camera
        preview.setVisibility(View.GONE);
        mCameraExecutor.shutdown();
        mCameraProviderFuture.cancel(true);
    }

    public static String getTAG() {
        return "QRReaderFragment";
    }

    /**
     * Inner class, so it can read the fragment's tab tags and lookup fields and call its request
     * methods; the constructor ignores its argument.
     */
    public class ImageAnalyzer implements ImageAnalysis.Analyzer {
        public ImageAnalyzer (FragmentManager supportFragmentManager){
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Override
        public void analyze(@NonNull ImageProxy image) {
            // Passing the frame's rotation lets ML Kit decode the image in its upright
            // orientation.
            InputImage inputImage = InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees());
            BarcodeScannerOptions options =
                    new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_EAN_13, Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_UPC_A, Barcode.FORMAT_CODABAR, Barcode.FORMAT_ALL_FORMATS).build();

            BarcodeScanner scanner = BarcodeScanning.getClient();

            // Decoding runs asynchronously. For each barcode found, it stores the raw value, beeps
            // and sends a product lookup or a contractor name lookup according to the selected
            // tab, then shuts the CameraX camera down.
            Task<List<Barcode>> result = scanner.process(inputImage).addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                @Override
                public void onSuccess(List<Barcode> barcodes) {
                    for (Barcode barcode: barcodes) {
                        Rect bounds = barcode.getBoundingBox();
                        Point[] corners = barcode.getCornerPoints();

                        // See API reference for complete list of supported types
                        String rawValue = barcode.getRawValue();
                        int valueType = barcode.getValueType();

                        mQRCode = rawValue;//rawValue = scanned data
                        Log.i("BarCode test :: ", mQRCode);
                        scannerSoundAndVibration();

                        if (productBarCodeBtn != null &&
                                productBarCodeBtn.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                            performGetProductByBarcode(customerNo, sequence, mQRCode, mEmail);
                        }else if (contractorBarCodeBtn != null &&
                                contractorBarCodeBtn.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected))) {
                            LoginResponse mLoginResponse = retrieveObjectFromSharedPreferences();
                            mContractorResponse.setBarcode(mQRCode);
                            mContractorResponse.setStockRoomCode(mLoginResponse.getStockRoomCode());
                            mContractorResponse.setContractorNameScan(false);
                            // The ML Kit contractor code goes into the request object as its
                            // barcode, but it is sent to the server as a contractor name.
                            performContractorNameRequest(mLoginResponse.getStockRoomCode(), mQRCode);
                        }

                        // Need to close camera
                        closeCamera();
                        image.close();
                    }
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Task failed with an exception
                            Log.e("scanner update", e.toString());
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                        @Override
                        public void onComplete(@NonNull Task<List<Barcode>> task) {
                            // Closing the frame on completion, success or failure, returns it to
                            // CameraX; an analyzer gets no new frame until the previous one is
                            // closed.
                            image.close();
                        }
                    });
        }
    }
}
