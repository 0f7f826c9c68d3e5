/*
 * Collects a customer name and a proof-of-delivery signature for one order, either drawn on a
 * signature pad or taken as a photo from the camera or gallery, and sends it as Base64 text
 * through the POD presenter. The order arrives Parceler-wrapped in the arguments from
 * newInstance(Order), and onCreate unwraps it. setUpUI and setUpToolBar then read its hasSignature
 * flag: when it is "1", the stored signature is fetched and shown, and the toolbar delete button
 * is enabled. The presenter callbacks clear the loading state first and then touch the view only
 * while the fragment is added and visible. The image source fields (mCurrentPhotoPath, mBitmap,
 * thumbnail, fromCamera, isGotSignFromSignaturePad) are shared by the picker results, the pad
 * listener and the submit handler, which decides from them what to send.
 */
package com.galrivex.nzs.ui.fragments.pod;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cielyang.android.clearableedittext.ClearableEditText;
import com.cocosw.bottomsheet.BottomSheet;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PODServiceImpl;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.model.entities.request.SignatureRequest;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.DeleteSignatureResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.SignatureListResponse;
import com.galrivex.nzs.model.entities.response.SignatureResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.PODPresenter;
import com.galrivex.nzs.mvp.presenters.PODPresenterImpl;
import com.galrivex.nzs.mvp.views.PODView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.ui.fragments.DispatchedFragment;
import com.galrivex.nzs.ui.fragments.OutstandingFragment;
import com.galrivex.nzs.utils.AppScheduler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.parceler.Parcels;

public class SignatureFragment extends BaseFragment implements PODView {

    /**
     * Request code used both for the camera permission request and for the capture activity, so
     * onRequestPermissionsResult and onActivityResult can both branch on it.
     */
    private final int REQUEST_CAMERA = 100;
    /**
     * Request code used both for the storage permission request and for the gallery chooser.
     */
    private final int SELECT_FILE = 101;
    /**
     * Passed when opening the app's settings screen; onActivityResult has no branch for it, so
     * that result is dropped and the audio permission is checked again on the next mic touch.
     */
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 102;
    /**
     * Bundle key under which newInstance(Order) stores the wrapped order and onCreate reads it
     * back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @BindView(R.id.txt_customer_name)
    ClearableEditText mCustomerName;
    @BindView(R.id.signature_image)
    ImageView mSignatureImage;
    @BindView(R.id.lbl_enter_customer_signature)
    TextView lblEnterSignature;
    @BindView(R.id.signature_reset_button)
    ImageView mClearButton;
    @BindView(R.id.btn_dis_submit_button)
    Button mDisableSubmitButton;
    @BindView(R.id.submit_button)
    Button mSubmitButton;
    @BindView(R.id.lbl_sign_here_watermark)
    TextView mSignHereWatermark;
    @BindView(R.id.input_layout_customer_name)
    TextInputLayout inputLayoutCustomerName;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;

    /**
     * Created by callMic on every view creation and again on each mic press, after the previous
     * one is destroyed; released in onDestroy.
     */
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;

    private BottomSheet bottomSheet;
    private Bitmap thumbnail;
    /**
     * Set when the audio permission dialog is built and cleared by either of its buttons, so
     * repeated mic touches don't stack dialogs.
     */
    private boolean isPermissionGrantAlertVisibleVoice = false;
    private ImageView mBtnDelete, mBtnDisDelete;
    /**
     * True from the ACTION_DOWN that starts listening until the ACTION_UP or ACTION_CANCEL that
     * stops it, so stopListening is only called on a started session.
     */
    private boolean flagStartSpeech = false;
    /**
     * Unwrapped in onCreate; setUpUI and setUpToolBar dereference it, so the fragment has to be
     * created through newInstance(Order).
     */
    private Order mOrder;
    /**
     * Taken from the stored login response and sent with the signature list and submit requests;
     * stays null when no login response is stored.
     */
    private String mEmail = null;

    /**
     * Holds the Base64 text sent as the signature: the string returned by
     * CommonUtils.convertImageToBase64 for photos, or the pad encoding from imageToBase64String.
     */
    private String mCurrentPhotoPath = null;
    /**
     * Downsampled gallery bitmap from decodeUri; a non-null value lets the submit handler send a
     * gallery photo.
     */
    private Bitmap mBitmap;

    /**
     * Static handle to the live instance, set in onCreateView and cleared in onDestroy.
     */
    public static SignatureFragment signatureFragment;
    /**
     * Set only after a camera capture produced Base64 text; cleared by onStartSigning and by a
     * successful submit.
     */
    private boolean fromCamera = false;
    private String mName;
    private String signatureString;
    /**
     * Set by onSigned and cleared by showSignatureImageLayout(true) and by submit, so submit only
     * encodes the pad when a stroke was made after the last photo or stored image was shown.
     */
    private boolean isGotSignFromSignaturePad = false;

    public SignatureFragment() {
    }

    public static SignatureFragment newInstance() {
        return new SignatureFragment();
    }

    /**
     * Parceler wraps the order so it can go into the Bundle; onCreate unwraps it under the same
     * key.
     */
    public static SignatureFragment newInstance(Order order) {
        SignatureFragment fragment = new SignatureFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(order));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fixed tag used in log lines and passed to MainActivity.setTracker.
     */
    public static String getTAG() {
        return "SignatureFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here is logged and swallowed, so a failed unwrap leaves mOrder null.
        try {
            // Panning keeps the focused name field visible above the keyboard without resizing the
            // signature layout.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG());
            }
            // Fetch the order from the arguments
            if (getArguments() != null) {
                mOrder = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            }
        } catch (Exception ex) {
            Log.e(getTAG(), "onCreate: " + ex.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_signature, container, false);
            Log.e(getTAG(), "onCreateView");
            ButterKnife.bind(this, view);
            // Publishes this instance through the static field.
            signatureFragment = this;
            // Releases a recognizer left from an earlier view before callMic creates one bound to
            // the newly bound progress view.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            callMic();

            // Push-to-talk: listening starts on finger down and stops on lift. Returning false
            // leaves each event to the view's own handling, so the click listener set in setUpUI
            // still runs.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (isPermissionGrantedVoice()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Clears the name so the recognized text replaces, rather than
                                // joins, what was typed.
                                mCustomerName.setText("");
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                // The recognizer is destroyed and rebuilt before each start, so
                                // every press begins a new session with the intent built in
                                // callMic.
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                    setAnimationVoice(null, true);
                                }
                                break;

                            case MotionEvent.ACTION_MOVE:
                                // Each move starts a new blink animation on the mic, replacing the
                                // running one.
                                setAnimationVoice(v, true);
                                recognitionProgressView.setVisibility(View.VISIBLE);
                                break;

                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                recognitionProgressView.setVisibility(View.GONE);
                                // Stops only a session this handler started; a lift after a denied
                                // or failed start skips it.
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // Calling stop and then play resets the bar view before it runs
                                // again.
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                setAnimationVoice(v, false);
                                break;

                            // Covers any other action, so the blink and the indicator are cleared
                            // even when no ACTION_UP arrives. The recognizer is not stopped here.
                            default:
                                setAnimationVoice(v, false);
                                recognitionProgressView.setVisibility(View.GONE);
                                recognitionProgressView.stop();
                                recognitionProgressView.play();
                                break;
                        }
                    } else {
                        // Without the audio permission nothing is recorded; the settings dialog is
                        // offered once until one of its buttons is pressed.
                        if (!isPermissionGrantAlertVisibleVoice) {
                            grantPermissionAlertDialogVoice();
                        }
                    }
                    return false;
                }
            });

        } catch (Exception ex) {
            Log.e(getTAG(), "onCreateView: " + ex.toString());
        }
        return view;
    }

    @Override
    protected void initializePresenter() {
        // The presenter gets the real REST service and the app scheduler; attachView comes before
        // onCreate so its callbacks reach this fragment.
        presenter = new PODPresenterImpl(getLifecycleActivity(), new PODServiceImpl(new NZSService()), new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // Runs 500 ms later on the main thread and leaves the pad visible, unless a stored image is
        // shown by then or the view is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSignatureImage != null && mSignatureImage.getVisibility() != View.VISIBLE)
                    resetSignature();
            }
        }, 500);

        // The cast requires the host activity to be MainActivity.
        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();

        if (response != null) {
            response.getDeliverySequence();
            response.getCustomerNumber();
            // The email stays null when no login response is stored and is then sent as null.
            mEmail = response.getEmail();
        }

        // Touching the name field clears the "enter customer name" error left by a failed submit;
        // returning false lets the touch still focus the field.
        mCustomerName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutCustomerName.setErrorEnabled(false);
                inputLayoutCustomerName.setError(null);
                return false;
            }
        });

        // "1" means the server holds a signature for this order, so it is fetched and shown in
        // place of the empty pad.
        if (mOrder.getHasSignature().equals("1")) {
            performGetSignatureList();
        }

        // Starting a stroke discards any photo state, so a drawing always replaces a picked or
        // captured image; onSigned enables submit and onClear disables it.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                thumbnail = null;
                fromCamera = false;
                mBitmap = null;
                mCurrentPhotoPath = null;
                mSignHereWatermark.setVisibility(View.GONE);
            }

            @Override
            public void onSigned() {
                isGotSignFromSignaturePad = true;
                enableSubmitButton(true);
            }

            @Override
            public void onClear() {
                enableSubmitButton(false);
                mSignHereWatermark.setVisibility(View.VISIBLE);
            }
        });

        // Built once here and shown from the toolbar camera icon; the two menu items lead to the
        // camera or the gallery flow.
        bottomSheet = new BottomSheet.Builder(getLifecycleActivity()).title(getString(R.string.photo_select_option_title)).sheet(R.menu.menu_bottom_image_select_options).darkTheme().listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.action_select_from_camera:
                        takeImageFromCamera();
                        break;
                    case R.id.action_select_from_gallery:
                        galleryIntent();
                        break;
                }
            }
        }).build();

        // Only records an application-wide flag; recognition itself is driven by the touch
        // listener set in onCreateView.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });

        // Five colours alternating between the theme colour and orange, matched in order with the
        // five bar heights below, one per bar.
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

    @Override
    protected void setUpToolBar() {
        // Inflated without a parent and added to mToolBar; the later cast of its parent to Toolbar
        // relies on mToolBar being a Toolbar.
        View customActionBar = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_camera_and_delete, null);
        TextView titleTextView = customActionBar.findViewById(R.id.title_text_back);
        mBtnDelete = customActionBar.findViewById(R.id.img_delete);
        mBtnDisDelete = customActionBar.findViewById(R.id.img_dis_delete);
        mToolBar.addView(customActionBar);

        customActionBar.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        customActionBar.findViewById(R.id.img_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null) {
                    bottomSheet.show();
                }
            }
        });

        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming deletes only when the order is flagged as having a signature;
                // otherwise the confirm button does nothing.
                showAlertDialog(true, null,
                        getString(R.string.delete_signature_confirm_message),
                        getString(R.string.delete), getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mOrder.getHasSignature().equals("1")) {
                                    performDeleteSignature();
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });

        titleTextView.setText(R.string.title_signature);
        Toolbar toolbar = (Toolbar) customActionBar.getParent();
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);

        // The delete icon starts enabled only for orders that already have a signature on the
        // server.
        enableDeleteSignatureButton((mOrder.getHasSignature().equals("1")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks and results without an intent are ignored; the camera returns a
        // thumbnail in its extras and the gallery returns a content URI.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == SELECT_FILE)
                    onSelectFromGalleryResult(data);
                else if (requestCode == REQUEST_CAMERA)
                    onCaptureImageResult(data);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, which is CAMERA given the order of the array
        // requested in takeImageFromCamera; for example [GRANTED, DENIED, DENIED] still opens the
        // camera.
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            } else {
                showTopSnackBar(getString(R.string.permission_denied), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        } else if (requestCode == SELECT_FILE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "Select Image"), SELECT_FILE);
            } else {
                showTopSnackBar(getString(R.string.permission_denied), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * The field's background tint is cleared only while an error is showing.
     */
    private void clearBackgroundColorFilter() {
        if (inputLayoutCustomerName.getError() != null)
            mCustomerName.getBackground().clearColorFilter();
    }

    @Override
    public void onDestroy() {
        // Drops the static handle and releases the recognizer before the base class tears down.
        signatureFragment = null;
        if (null != mSpeechRecognizer) {
            mSpeechRecognizer.destroy();
        }
        super.onDestroy();
    }

    /**
     * The name is checked after trimming. A pad stroke made since the last image wins and is
     * encoded off the main thread; otherwise a photo is sent when fromCamera or mBitmap is set and
     * Base64 text exists (the condition equals fromCamera || mBitmap != null). With neither, the
     * tap does nothing.
     */
    @OnClick(R.id.submit_button)
    public void onClickSubmitSignature(View view) {

        if (mCustomerName.getText().toString().trim().isEmpty()) {
            // Show error message
            inputLayoutCustomerName.setErrorEnabled(true);
            inputLayoutCustomerName.setError(getString(R.string.enter_customer_name));
            mCustomerName.getBackground().clearColorFilter();
        } else {
            Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
            if (signatureBitmap != null && isGotSignFromSignaturePad) {
                // Cleared before encoding, so a second tap before the answer arrives finds
                // fromCamera false and mBitmap null (both cleared by onStartSigning) and skips
                // both branches.
                isGotSignFromSignaturePad = false;
                imageToBase64String(signatureBitmap);
            } else if (!(!fromCamera && mBitmap == null) && mCurrentPhotoPath != null) {
                performSignatureRequest();
            }
        }
    }

    @OnClick(R.id.signature_reset_button)
    public void onClickClearSignature(View view) {
        resetSignature();
    }

    /**
     * Returns to an empty pad and keeps submit disabled until a new stroke arrives.
     */
    @OnClick(R.id.signature_edit_button)
    public void onClickEditSignature(View view) {
        enableSubmitButton(false);
        mSignaturePad.clear();
        mSignatureImage.setVisibility(View.GONE);
        mSignaturePad.setVisibility(View.VISIBLE);
        lblEnterSignature.setText(getResources().getString(R.string.lbl_enter_your_signature));
    }

    /**
     * On Android 6 and later, the camera opens directly only when CAMERA is granted and
     * Settings.System.canWrite is true; otherwise the permissions are requested and
     * onRequestPermissionsResult opens it. Earlier versions check for a camera instead.
     */
    private void takeImageFromCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ActivityCompat.checkSelfPermission(getLifecycleActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                    (!Settings.System.canWrite(getLifecycleActivity()))) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA);
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        } else {
            if (!getLifecycleActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                showSnackBarError(getString(R.string.device_does_not_have_camera));
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * Requests READ_EXTERNAL_STORAGE first when it is missing on Android 6 and later;
     * onRequestPermissionsResult then opens the same chooser.
     */
    private void galleryIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getLifecycleActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, SELECT_FILE);
            } else {
                Intent intent = new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "Select Image"), SELECT_FILE);
            }
        } else {
            Intent intent = new Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(intent, "Select Image"), SELECT_FILE);
        }
    }

    /**
     * The picked image is downsampled by decodeUri and stored in MediaStore through getImageUri to
     * get a path for CommonUtils, whose Base64 result is what gets sent; the URI is decoded a
     * second time for the preview. A result without a URI is ignored.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data.getData() != null) {
            try {
                Uri uri = getImageUri(getLifecycleActivity(), decodeUri(data.getData()));
                if (uri != null) {
                    mCurrentPhotoPath = CommonUtils.getInstance().convertImageToBase64(
                            CommonUtils.getInstance().getPathFromUri(getLifecycleActivity(), uri));
                    mBitmap = decodeUri(data.getData());

                    if (mCurrentPhotoPath != null) {
                        enableSubmitButton(true);
                        showSignatureImageLayout(true);
                        mSignatureImage.setImageBitmap(mBitmap);
                    } else showSnackBarError(getString(R.string.invalid_image_uri));
                } else showSnackBarError(getString(R.string.invalid_image_uri));
            } catch (IOException e) {
                e.printStackTrace();
                showSnackBarError(getString(R.string.invalid_image_uri));
            }
        }
    }

    /**
     * Uses the small thumbnail returned in the "data" extra, stores it in MediaStore and converts
     * its path to Base64. Any exception, including missing extras, shows the saving problem
     * message.
     */
    private void onCaptureImageResult(Intent data) {

        try {
            thumbnail = (Bitmap) data.getExtras().get("data");
            if (thumbnail != null) {
                Uri uri = getImageUri(getLifecycleActivity(), thumbnail);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);

                mCurrentPhotoPath = CommonUtils.getInstance().convertImageToBase64(
                        CommonUtils.getInstance().getPathFromUri(getLifecycleActivity(), uri));

                // fromCamera is set only when conversion produced text, which the submit handler
                // needs to pick the photo branch.
                if (mCurrentPhotoPath != null) {
                    enableSubmitButton(true);
                    fromCamera = true;
                    showSignatureImageLayout(true);
                    mSignatureImage.setImageBitmap(thumbnail);
                }
            } else {
                showSnackBarError(getString(R.string.problem_saving_the_photo));
            }
        } catch (Exception ex) {
            showSnackBarError(getString(R.string.problem_saving_the_photo));
        }
    }

    /**
     * Inserts the bitmap into MediaStore titled "Title", adding a new gallery image on each call,
     * and returns its content URI, or null when the insert fails.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        if (path != null)
            return Uri.parse(path);
        else return null;
    }

    /**
     * Sends the order number with the same two literal arguments as the list and submit requests;
     * offline, only the snackbar is shown.
     */
    private void performDeleteSignature() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PODPresenter) presenter).deleteSignature(mOrder.getOrderNumber(), "N", "SG");
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showDeleteSignatureResponse(DeleteSignatureResponse deleteSignatureResponse) {

        // Loading is cleared even when the fragment is no longer shown, so the indicator never
        // stays up.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (deleteSignatureResponse.isSuccess()) {
                // Success with any status other than "true" changes nothing and shows nothing.
                if (deleteSignatureResponse.getResponse().getStatus() != null &&
                        deleteSignatureResponse.getResponse().getStatus().equals("true")) {
                    // Disables delete, returns to an empty pad and asks the open order lists to
                    // reload.
                    enableDeleteSignatureButton(false);
                    showSignatureImageLayout(false);
                    if (OutstandingFragment.outstandingFragment != null)
                        OutstandingFragment.outstandingFragment.refreshView("");
                    if (DispatchedFragment.dispatchedFragment != null)
                        DispatchedFragment.dispatchedFragment.refreshView("");
                }
            } else {
                // An expired token clears the stored session through the application object
                // instead of showing a message.
                if (deleteSignatureResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    // If api error with a modelState, show its first message
                    if (deleteSignatureResponse.isAPIError() && deleteSignatureResponse.getModelState() != null) {
                        // Only the first entry of the model state info list is shown.
                        String error = deleteSignatureResponse.getModelState().getInfo().get(0);
                        showTopSnackBar(error, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(deleteSignatureResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    /**
     * The request carries the login email, which may be null; offline, only the snackbar is shown.
     */
    private void performGetSignatureList() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            ((PODPresenter) presenter).getSignatureList(mOrder.getOrderNumber(), mEmail, "N", "SG");
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showSignatureListResponse(SignatureListResponse signatureListResponse) {

        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (signatureListResponse.isSuccess()) {
                if (signatureListResponse.getCustomer() != null) {
                    // Resetting first clears the pad and label; the second call then hides the pad
                    // and shows the image view for the stored signature.
                    showSignatureImageLayout(false);
                    showSignatureImageLayout(true);
                    lblEnterSignature.setText(getResources().getString(R.string.lbl_your_signature));
                    mCustomerName.setText(signatureListResponse.getCustomer().getName());
                    // The stored signature arrives as Base64 text and is decoded into the preview
                    // bitmap.
                    mSignatureImage.setImageBitmap(CommonUtils.getInstance()
                            .convertBase64ToBitmap(signatureListResponse.getCustomer().getSignature()));
                }
            } else {
                if (signatureListResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    // If api error with a modelState, show its first message
                    if (signatureListResponse.isAPIError() && signatureListResponse.getModelState() != null) {
                        String error = signatureListResponse.getModelState().getInfo().get(0);
                        showTopSnackBar(error, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(signatureListResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }


    /**
     * Empty; this screen does nothing with order header responses.
     */
    @Override
    public void showOrderHeaderDetailByOrderNoResponse(OrderResponse orderResponse) {

    }

    /**
     * Empty; this screen does nothing with customer search responses.
     */
    @Override
    public void showStandardCustomerSearchResponse(CustomerSearchResponse customerSearchResponse) {

    }

    /**
     * Builds the request from the untrimmed name text and the current Base64 signature; the submit
     * handler has already checked the trimmed name is not empty.
     */
    private void performSignatureRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            String customerName = mCustomerName.getText().toString();
            SignatureRequest request = new SignatureRequest();
            request.setCustomerName(customerName);
            request.setSignature(mCurrentPhotoPath);
            request.setIsOrderNo("N");
            request.setOrderNo(mOrder.getOrderNumber());
            request.setUserEmail(mEmail);
            request.setSignatureType("SG");
            ((PODPresenter) presenter).doSignature(request);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showSignatureResponse(SignatureResponse signatureResponse) {

        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (signatureResponse.isSuccess()) {
                // Only the state of the source that was sent is cleared; the Base64 text is
                // cleared for both.
                if (fromCamera) {
                    thumbnail = null;
                    fromCamera = false;
                } else mBitmap = null;

                mCurrentPhotoPath = null;
                // When the voice and scan fragment exists, refreshLists pops two back-stack
                // entries before the pop below, so three are popped in all.
                refreshLists();
                getParentFragmentManager().popBackStack();
            } else {
                if (signatureResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else {
                    // If api error with a modelState, show its first message
                    if (signatureResponse.isAPIError() && signatureResponse.getModelState() != null) {
                        String error = signatureResponse.getModelState().getInfo().get(0);
                        showTopSnackBar(error, ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    } else {
                        showTopSnackBar(signatureResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                    }
                }
            }
        }
    }

    /**
     * Encodes the pad bitmap as PNG, which ignores the quality setting, then as Base64 without
     * line breaks, on a background thread. The result is stored and sent on the main thread, and
     * dropped if the fragment was detached meanwhile.
     */
    public void imageToBase64String(final Bitmap bitmap) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... unused) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            }

            @Override
            protected void onPostExecute(String result) {
                if (!isAdded()) {
                    return;
                }
                mCurrentPhotoPath = result;
                performSignatureRequest();
            }
        }.execute();
    }

    /**
     * Builds a recognizer with the free-form model and the default locale as a language tag, and
     * hands it to the progress view, which receives the recognizer callbacks and drives the bar
     * animation from them.
     */
    private void callMic() {

        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault().toLanguageTag());
        recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);

        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                System.out.println("==========>matches ::> " + matches);
                // With exactly one candidate the first is used; with two or more, the first is
                // also used. A null or empty list leaves the name field as cleared on ACTION_DOWN.
                if (null != matches && matches.size() > 0) {
                    if (matches.size() == 1)
                        mCustomerName.setText(matches.get(0));
                    else
                        mCustomerName.setText(matches.get(0));
                }
                // Stop and play return the bars to motion after each result, end of speech or
                // error.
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
            public void onBufferReceived(byte[] buffer) {
            }
        });
    }

    /**
     * A fresh alpha animation fades from opaque to clear in 500 ms and back, repeating forever, so
     * one blink cycle takes 1000 ms; passing false clears whatever animation the mic is running.
     */
    private void setAnimationVoice(View view, boolean animationVisibility) {

        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (animationVisibility) {
            btnMic.startAnimation(anim);
        } else {
            btnMic.clearAnimation();
        }
    }

    /**
     * The dialog can't be cancelled from outside, so only its buttons close it, and both clear the
     * visibility flag.
     */
    private void grantPermissionAlertDialogVoice() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        alertDialogBuilder
                .setMessage(
                        getResources().getString(R.string.msg_enable_audio_record_permission));

        isPermissionGrantAlertVisibleVoice = true;
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent;
                intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The settings screen is opened for this app's own package, where the user can
                // grant the audio permission.
                Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                isPermissionGrantAlertVisibleVoice = false;
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Decodes in two passes because the first pass consumes the stream: bounds only, then a
     * power-of-two sample size. For 1600x1200 it halves to 800x600, 400x300 and 200x150, stops
     * because 150/2 is below 100, and decodes with scale 8 to about 200x150.
     */
    private Bitmap decodeUri(Uri selectedImage) throws IOException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream input = getLifecycleActivity().getContentResolver().openInputStream(selectedImage)) {
            BitmapFactory.decodeStream(input, null, o);
        }

        // The new size we want to scale to
        final int REQUIRED_SIZE = 100;

        // Find the correct scale value. It should be the power of 2.
        int width_tmp = o.outWidth;
        int height_tmp = o.outHeight;
        // When bounds decoding fails, outWidth and outHeight are -1, the loop stops at once and
        // the image is decoded at full size.
        int scale = 1;
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE
                    || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        try (InputStream input = getLifecycleActivity().getContentResolver().openInputStream(selectedImage)) {
            return BitmapFactory.decodeStream(input, null, o2);
        }

    }

    private boolean isPermissionGrantedVoice() {

        // Below Android 6 permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * True shows the image view, hides the pad and clears the pad flag so submit uses the photo or
     * stored image; false returns to an empty pad.
     */
    private void showSignatureImageLayout(boolean enabled) {
        if (enabled) {
            isGotSignFromSignaturePad = false;
            mSignHereWatermark.setVisibility(View.GONE);
            mSignaturePad.setVisibility(View.GONE);
            mSignatureImage.setVisibility(View.VISIBLE);
        } else resetSignature();
    }

    /**
     * The enabled and disabled submit buttons swap places, so exactly one of them is visible.
     */
    private void enableSubmitButton(boolean enabled) {
        if (enabled) {
            mSubmitButton.setVisibility(View.VISIBLE);
            mDisableSubmitButton.setVisibility(View.GONE);
        } else {
            mSubmitButton.setVisibility(View.GONE);
            mDisableSubmitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility changes only between VISIBLE and GONE; an icon left INVISIBLE stays as it is.
     */
    private void enableDeleteSignatureButton(boolean enabled) {
        if (enabled) {
            if (mBtnDelete.getVisibility()==View.GONE) mBtnDelete.setVisibility(View.VISIBLE);
            if (mBtnDisDelete.getVisibility()==View.VISIBLE) mBtnDisDelete.setVisibility(View.GONE);
        } else {
            if (mBtnDelete.getVisibility()==View.VISIBLE) mBtnDelete.setVisibility(View.GONE);
            if (mBtnDisDelete.getVisibility()==View.GONE) mBtnDisDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks whichever order list fragments are alive to reload through their static handles.
     */
    private void refreshLists() {
        if (OutstandingFragment.outstandingFragment != null)
            OutstandingFragment.outstandingFragment.refreshView("");
        if (DispatchedFragment.dispatchedFragment != null)
            DispatchedFragment.dispatchedFragment.refreshView("");
        if (VoiceToTextAndScanOrderNoFragment.voiceToTextAndScanOrderNoFragment != null) {
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Leaves the pad empty and visible with the entry prompt; submit and watermark state are left
     * to the pad's listener.
     */
    private void resetSignature() {
        mSignatureImage.setVisibility(View.GONE);
        mSignaturePad.clear();
        mSignaturePad.setVisibility(View.VISIBLE);
        lblEnterSignature.setText(getResources().getString(R.string.lbl_enter_your_signature));
    }

}
