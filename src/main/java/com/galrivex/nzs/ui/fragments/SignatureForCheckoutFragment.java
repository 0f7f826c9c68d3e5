/*
 * Captures a handwritten signature and a customer name and sends them through the POD presenter
 * for the order passed in. newInstance stores the order number, caller tag, variance flag and
 * quote item as arguments, and onCreate copies them into fields. setUpUI ties the submit button to
 * the pad's signed state and lets the name be spoken. onClickSubmit checks the name and encodes
 * the pad as a Base64 PNG, and performSignatureRequest builds the request. showSignatureResponse
 * clears the loading state, then either leaves through goBack or shows the error.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cielyang.android.clearableedittext.ClearableEditText;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PODServiceImpl;
import com.galrivex.nzs.dto.STKQuoteVarianceItem;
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
import com.galrivex.nzs.utils.AppScheduler;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * After an order charged to account: the customer signs for it and enters a name, and the
 * signature is sent for that order. A stock-take variance quote then goes back to its More tab.
 */
public class SignatureForCheckoutFragment extends BaseFragment implements PODView {

    /**
     * These are the argument keys, one per newInstance parameter in order: order number, caller
     * tag, variance flag and wrapped quote item.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String BUNDLE_EXTRA_2 = "BUNDLE_EXTRA_2";
    private static final String BUNDLE_EXTRA_3 = "BUNDLE_EXTRA_3";
    private static final String BUNDLE_EXTRA_4 = "BUNDLE_EXTRA_4";

    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @BindView(R.id.lbl_sign_here_watermark)
    TextView mSignHereWatermark;
    @BindView(R.id.txt_customer_name)
    ClearableEditText mCustomerName;
    @BindView(R.id.signature_reset_button)
    ImageView mClearButton;
    @BindView(R.id.submit_button)
    Button mSubmitButton;
    @BindView(R.id.btn_dis_submit_button)
    Button mDisableSubmitButton;
    @BindView(R.id.signature_image)
    ImageView mSignatureImage;
    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.input_layout_customer_name)
    TextInputLayout inputLayoutCustomerName;

    /**
     * Set while this screen has a view; MainActivity.onResume skips its unlock call meanwhile.
     */
    public static SignatureForCheckoutFragment signatureForCheckoutFragment;

    private String mOrderId;
    /**
     * Only written to the log in onCreateView.
     */
    private String mFromTag;
    private boolean isStkQuoteVariance;
    private STKQuoteVarianceItem mStkQuoteVarianceItem;
    private String mEmail;
    /**
     * Recreated on each mic tap and released in onDestroy; it stays null until the first tap.
     */
    private SpeechRecognizer mSpeechRecognizer;

    public SignatureForCheckoutFragment() {
    }

    public static SignatureForCheckoutFragment newInstance(String orderId, String fromTag, boolean isStkQuoteVariance, STKQuoteVarianceItem stkQuoteVarianceItem) {
        SignatureForCheckoutFragment fragment = new SignatureForCheckoutFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_EXTRA, orderId);
        args.putString(BUNDLE_EXTRA_2, fromTag);
        args.putBoolean(BUNDLE_EXTRA_3, isStkQuoteVariance);
        // Parcels.wrap turns the quote item into a Parcelable so it fits in the Bundle; onCreate
        // unwraps it under the same key.
        args.putParcelable(BUNDLE_EXTRA_4, Parcels.wrap(stkQuoteVarianceItem));
        fragment.setArguments(args);
        return fragment;
    }

    public static String getTAG() {
        return "SignatureForCheckoutFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        // Without arguments, every field keeps its default: the order number and item are null and
        // the flag is false, so goBack never forwards a quote.
        if (getArguments() != null) {
            mOrderId = getArguments().getString(BUNDLE_EXTRA);
            mFromTag = getArguments().getString(BUNDLE_EXTRA_2);
            isStkQuoteVariance = getArguments().getBoolean(BUNDLE_EXTRA_3);
            mStkQuoteVarianceItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA_4));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature, container, false);
        Log.d(getTAG(), "onCreateView from " + mFromTag);
        signatureForCheckoutFragment = this;
        return view;
    }

    @Override
    protected void initializePresenter() {
        // attachView comes before onCreate so the presenter already has its view when it starts;
        // responses come back through the PODView callbacks below.
        presenter = new PODPresenterImpl(getLifecycleActivity(), new PODServiceImpl(new NZSService()), new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    protected void setUpUI() {
        // The email comes from the stored login. With no stored login, mEmail stays null and the
        // request carries a null email.
        LoginResponse response = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
        if (response != null) {
            mEmail = response.getEmail();
        }
        // Submit starts hidden and the captured-image view stays gone; only the pad listener below
        // can show submit.
        enableSubmitButton(false);
        mSignatureImage.setVisibility(View.GONE);
        // The first stroke hides the watermark and a finished stroke shows submit. Clearing the
        // pad, including through onClickClear, hides submit and brings the watermark back.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                mSignHereWatermark.setVisibility(View.GONE);
            }

            @Override
            public void onSigned() {
                enableSubmitButton(true);
            }

            @Override
            public void onClear() {
                enableSubmitButton(false);
                mSignHereWatermark.setVisibility(View.VISIBLE);
            }
        });
        // Any touch on the name field clears the empty-name error. Returning false lets the field
        // still handle the touch, so focus and typing work as usual.
        mCustomerName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                inputLayoutCustomerName.setErrorEnabled(false);
                inputLayoutCustomerName.setError(null);
                return false;
            }
        });
        // The name can also be spoken: a tap on the mic listens once and fills the field.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous recognizer is destroyed first, so only one exists per screen.
                if (mSpeechRecognizer != null) mSpeechRecognizer.destroy();
                mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
                recognitionProgressView.setSpeechRecognizer(mSpeechRecognizer);
                recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
                    @Override
                    public void onResults(Bundle results) {
                        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the first entry of the result list is used. A null or empty list
                        // leaves the name unchanged, and the progress view stops either way.
                        if (matches != null && !matches.isEmpty()) mCustomerName.setText(matches.get(0));
                        recognitionProgressView.stop();
                    }
                });
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // The free-form language model is for arbitrary spoken text; the animation starts
                // before listening begins.
                recognitionProgressView.play();
                mSpeechRecognizer.startListening(intent);
            }
        });
    }

    @Override
    protected void setUpToolBar() {
        View title = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);
        TextView titleText = title.findViewById(R.id.title_text_back);
        mToolBar.addView(title);
        title.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow also goes through goBack. So if the screen is left without
                // signing, a variance quote still moves on to its More tab.
                goBack();
            }
        });
        titleText.setText(R.string.title_signature);
        Toolbar toolbar = (Toolbar) title.getParent();
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    public void onClickClear(View view) {
        // Clearing the pad fires its onClear, which hides submit again.
        mSignaturePad.clear();
    }

    public void onClickSubmit(View view) {
        // A name made only of spaces counts as empty: the error appears under the field, and
        // nothing is encoded or sent.
        if (mCustomerName.getText().toString().trim().isEmpty()) {
            inputLayoutCustomerName.setErrorEnabled(true);
            inputLayoutCustomerName.setError(getString(R.string.enter_customer_name));
            return;
        }
        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. NO_WRAP keeps the Base64 text
        // on one line with no line breaks.
        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        performSignatureRequest(Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));
    }

    private void performSignatureRequest(String signature) {
        // When offline, only a snackbar appears: there is no loading state and no request.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, null);
            SignatureRequest request = new SignatureRequest();
            // The name is sent as typed; trimming is used only for the empty check in
            // onClickSubmit.
            request.setCustomerName(mCustomerName.getText().toString());
            request.setSignature(signature);
            // These values are the same for every request from this screen: the order flag is Y
            // and the signature type is SG.
            request.setIsOrderNo("Y");
            request.setOrderNo(mOrderId);
            request.setUserEmail(mEmail);
            request.setSignatureType("SG");
            ((PODPresenter) presenter).doSignature(request);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showSignatureResponse(SignatureResponse signatureResponse) {
        // Loading is cleared first, even when the fragment is no longer added or visible. In that
        // case nothing else happens, so a late response neither pops the back stack nor shows a
        // snackbar.
        setLoading(false, null);
        if (!isAdded() || !isVisible()) {
            return;
        }
        // The checks run in order. Success leaves the screen. An expired token goes to
        // BaseApplication.exTokenClearData with the activity. An API error with model state shows
        // its first info message. Anything else shows the response's own message.
        if (signatureResponse.isSuccess()) {
            goBack();
        } else if (signatureResponse.isTokenExpired()) {
            BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
        } else if (signatureResponse.isAPIError() && signatureResponse.getModelState() != null) {
            showTopSnackBar(signatureResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        } else {
            showTopSnackBar(signatureResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    /**
     * Leaves the screen; a stock-take variance quote goes on to its More tab screen.
     */
    private void goBack() {
        // The back stack is popped first. The quote is then forwarded only when the variance flag
        // is set and MainFragment has a live instance; otherwise it is not passed on.
        getParentFragmentManager().popBackStack();
        if (isStkQuoteVariance && MainFragment.mainFragment != null) {
            MainFragment.mainFragment.callSTKQuoteMoreTab(mStkQuoteVarianceItem);
        }
    }

    private void enableSubmitButton(boolean enabled) {
        // Exactly one of the two buttons is visible at a time: true shows mSubmitButton, and false
        // shows mDisableSubmitButton.
        mSubmitButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mDisableSubmitButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The static reference lives until onDestroy, not onDestroyView. The recognizer from the
        // last mic tap is released here.
        signatureForCheckoutFragment = null;
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showSignatureListResponse(SignatureListResponse signatureListResponse) {
    }

    @Override
    public void showDeleteSignatureResponse(DeleteSignatureResponse deleteSignatureResponse) {
    }

    @Override
    public void showStandardCustomerSearchResponse(CustomerSearchResponse customerSearchResponse) {
    }

    @Override
    public void showOrderHeaderDetailByOrderNoResponse(OrderResponse orderResponse) {
    }
}
