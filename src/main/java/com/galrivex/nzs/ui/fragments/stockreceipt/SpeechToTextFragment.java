/*
 * Screen where the user speaks or types either an order number or a product code, chosen by the
 * fragment's boolean argument, and then submits it. Holding the mic button runs a
 * SpeechRecognizer, and its best result, stripped to letters and digits, fills the text field.
 * Releasing the button stops listening, and a missing audio permission opens a dialog that leads
 * to the app's settings. An order number is length-checked and opens the order summary; a product
 * code asks the presenter for the order's SKU list, whose answer arrives in
 * showOrderSkuListResponse. Navigation goes through the breadcrumb parent's container when one is
 * set, otherwise through MainActivity.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputFilter;
import android.text.InputType;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.dto.CatalogItem;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.model.entities.request.ReceivedProductItemRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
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
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.Locale;

public class SpeechToTextFragment extends BaseFragment implements ReceiptedOrderView {

    /**
     * Static handle to the live instance: set in onCreateView and reset to null in onDestroyView,
     * so it is non-null only while this fragment's view exists.
     */
    public static SpeechToTextFragment speechToTextFragment = null;
    /**
     * Replaced by a new instance each time callMic runs, so it always refers to the most recently
     * created recognizer.
     */
    SpeechRecognizer mSpeechRecognizer;
    Intent mSpeechRecognizerIntent;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;
    @BindView(R.id.enter_order_number)
    EditText enterOrderNumber;
    final String TAG = getClass().getSimpleName();
    protected Presenter presenter;
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    private CatalogItem mCatalogItemDetail;
    /**
     * Mode flag read from the BUNDLE_EXTRA argument. True means order-number entry; false, the
     * default, means product-code entry. It decides the hint, the length limit, the toolbar title
     * and what submitting does.
     */
    private boolean mOrderNo = false;
    private SharedPreferences preferences;
    private String mEmail = null;
    /**
     * Order number held by the application, read in onCreate. In product-code mode it is sent with
     * the SKU list request and stamped onto a successful response.
     */
    private String mOderNumber = null;
    /**
     * True from a mic press until its release, so a repeated ACTION_DOWN does not restart
     * listening and only a press that started listening calls stopListening.
     */
    private boolean flagStartSpeech = false;
    /**
     * Keeps repeated touches without permission from stacking dialogs. It is set when the dialog
     * is built and cleared by either of its buttons.
     */
    private boolean isPermissionGrantAlertVisible = false;

    /**
     * Without arguments, mOrderNo keeps its default false, so this instance opens in product-code
     * mode.
     */
    public static SpeechToTextFragment newInstance() {
        return new SpeechToTextFragment();
    }

    /**
     * Creates the fragment with its arguments.
     *
     * @param isFromPickOrder true when an order number is entered, false for a product code
     * @return the new fragment
     */
    public static SpeechToTextFragment newInstance(boolean isFromPickOrder) {
        SpeechToTextFragment fragment = new SpeechToTextFragment();
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_EXTRA, isFromPickOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // MainActivity.mainActivity is a static reference and may be null; tracking is skipped
            // in that case.
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(SpeechToTextFragment.getTAG());
            }
            if (getArguments() != null) {
                mOrderNo = getArguments().getBoolean(BUNDLE_EXTRA);
            }

            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            mOderNumber = BaseApplication.getBaseApplication().getOrderNumber();

        } catch (Exception e) {
            // Any exception here is only logged, so the fragment goes on with whatever fields were
            // set before the failure. For example, mOrderNo stays false if the arguments could not
            // be read.
            android.util.Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_speech_to_text, container, false);
            speechToTextFragment = this;
            // Binding must happen before the views are used below. If anything in this block
            // throws, the exception is logged and rootView may stay null.
            ButterKnife.bind(SpeechToTextFragment.this, rootView);
            CommonUtils.getInstance().enableClickedButton();
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                loginResponse.getDeliverySequence();
                loginResponse.getCustomerNumber();
                // Only the email is kept; it is sent with SKU list requests from
                // performActionDone.
                mEmail = loginResponse.getEmail();
            }
            if (mSpeechRecognizer != null) {
                // Releases a recognizer left over from an earlier view before callMic builds a new
                // one.
                mSpeechRecognizer.destroy();
            }
            callMic();
            /*
             * touch listener to start and stop the speech recognizer
             */
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Permission is checked on every touch, so granting it in settings takes
                    // effect at the next press without recreating the view.
                    if (isPermissionGranted()) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN: {
                                enterOrderNumber.setText("");
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // Each press destroys the current recognizer and builds a
                                    // fresh one with a new listener before listening starts.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                }
                                // The blink starts on every press, even when a recognizer was
                                // already listening.
                                setAnimation(null, true);
                                break;
                            }
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL: {
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // v is the mic view itself, so this clears the blink that
                                // setAnimation started on btnMic.
                                setAnimation(v, false);
                                break;
                            }
                
                        }
                    } else if (!isPermissionGrantAlertVisible) {
                        grantPermissionAlertDialog();
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs and the click listener set in setUpUI can fire.
                    return false;
                }
            });
        } catch (Exception e) {
            android.util.Log.e(TAG, "onCreateView: " + e.toString());
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // If inflation or binding threw above, this returns null.
        return rootView;
    }

    /**
     * Call Speech Intent in order to parse voice to text.
     */
    private void callMic() {
        // Builds the recognizer and its intent: free-form language model and the device's default
        // locale as a BCP 47 tag. Only onResults acts; every other callback, including onError,
        // does nothing.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        mSpeechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float v) {
            }

            @Override
            public void onBufferReceived(byte[] bytes) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int i) {
            }

            @Override
            public void onResults(Bundle bundle) {
                ArrayList<String> matches = bundle
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                // With a single match, that match is used. With two or more, the first (best)
                // match is used.
                if (matches != null && matches.size() > 0) {
                    if (matches.size() == 1) {
                        // The text is replaced, not added to, by the setText that follows. For
                        // example, a match of "AB 12-34" leaves "AB1234" in the field, and the
                        // field's length filter from setUpUI then applies.
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    } else {
                        enterOrderNumber.append("" + matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                        enterOrderNumber.setText(matches.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
            }

            @Override
            public void onPartialResults(Bundle bundle) {
            }

            @Override
            public void onEvent(int i, Bundle bundle) {
            }
        });
    }

    @Override
    protected void initializePresenter() {
        OrderReceiptServiceImpl service = new OrderReceiptServiceImpl(new NZSService());
        // Presenter responses come back through the ReceiptedOrderView methods below, such as
        // showOrderSkuListResponse and showProductByOrderNo.
        presenter = new OrderReceiptPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        //attaching this view to presenter
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * With isStart true, btnMic fades from fully visible to invisible in 500 ms and back,
     * repeating until cleared; view is not used and may be null. With isStart false, the animation
     * is cleared on view, which must not be null.
     */
    private void setAnimation(View view, boolean isStart) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (isStart) {
            btnMic.startAnimation(anim);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * setUpUI to set up the ui in fragment.
     */
    @Override
    protected void setUpUI() {
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the application's speech-to-text flag; onDestroy and a denied permission
                // result set it back to false.
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });

        // Letters are capitalized as typed, which matches the letter-and-digit text that speech
        // results write in.
        enterOrderNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        if (!mOrderNo) {
            inputLayoutOrderNumber.setHint(getString(R.string.hint_enter_product_code));
            // Product codes may be up to 15 characters; order numbers are limited to 10 in the
            // other branch.
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else {
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }
        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the GO action submits. It hides the keyboard first, then runs the same path
                // as the Done button; any other action returns false and gets the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager inputMgr = ((InputMethodManager) getLifecycleActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    performActionDone();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * call setUpToolBar() to set up Toolbar.
     */
    @Override
    protected void setUpToolBar() {
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        SearchView searchView = view.findViewById(R.id.searchView);
        // The search view is hidden here but still handed to MainActivity.setUpSearchBar below.
        searchView.setVisibility(View.GONE);
        TextView title = view.findViewById(R.id.title_text_back);

        mToolBar.addView(view);

        view.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        if (mOrderNo) {
            title.setText(R.string.title_enter_order_number);
        } else {
            title.setText(R.string.title_enter_product_code);
        }

        // The inflated bar's parent is mToolBar after addView, so this cast relies on mToolBar
        // being a Toolbar. Its padding and insets are zeroed so the custom bar fills the full
        // width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView, BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());

    }

    @OnClick(R.id.bt_reset)
    public void onClickReset(View view) {
        enterOrderNumber.setText("");
    }

    @OnClick(R.id.btn_done)
    public void onClickDone(View view) {
        performActionDone();
    }

    /**
     * Validates the entered number, then opens the order summary for an order number
     * or requests the order SKU list for a product code.
     */
    private void performActionDone() {
        ReceivedProductItemRequest receivedProductItemRequest = new ReceivedProductItemRequest();
        String number = enterOrderNumber.getText().toString().trim();

        // An empty entry shows a mode-specific message and then falls through; the block below
        // does nothing for an empty string.
        if (number.length() == 0 && mOrderNo) {
            showTopSnackBar(getResources().getString(
                    R.string.order_number_empty),
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

        if (number.length() == 0 && !mOrderNo) {
            showTopSnackBar(getResources().getString(
                    R.string.product_number_empty),
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
        if (number != null && !number.isEmpty()) {
            if (mOrderNo) {
                // Only order numbers are validated here. Product codes go straight to the server,
                // which reports errors through showOrderSkuListResponse.
                if (CommonUtils.getInstance().isValidLengthOrderNo(number)) {
                    goToOrderSummaryFragment(number);
                } else {
                    showSnackBarError("Invalid Order Number");
                }
            } else {
                // The typed text is sent as the product code, together with the application's
                // current order number and the signed-in email.
                performGetOrderSkuList(mOderNumber, number, mEmail);
            }
        }
    }

    /**
     * Handle user response against permission request.
     * onRequestPermissionsResult Callback received when
     * a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the audio request code is handled. An empty grantResults array, as on an
        // interrupted request, changes nothing.
        if (requestCode == AUDIO_RECORD_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showSnackBarError(getResources().getString(R.string.permission_required));
                BaseApplication.getBaseApplication().setLoadSpeechToText(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while detached or hidden removes itself by popping the parent
        // back stack.
        if (!(isAdded() && isVisible())) {
            goBack();
        }
    }

    /**
     * Unlocks the navigation drawer and releases the speech recognizer.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        BaseApplication.getBaseApplication().setLoadSpeechToText(false);
        // Releases the most recent recognizer; this assumes onCreateView reached callMic, since
        // mSpeechRecognizer is otherwise null.
        mSpeechRecognizer.destroy();
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {

        speechToTextFragment = null;

        super.onDestroyView();
    }

    /**
     * @return checks permission
     */
    private boolean isPermissionGranted() {

        // Below API 23 audio permission is granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return getLifecycleActivity().checkSelfPermission(Manifest
                    .permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void grantPermissionAlertDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        // The dialog cannot be dismissed by back or outside taps, so one of its two buttons always
        // runs and resets isPermissionGrantAlertVisible.
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle(getResources().getString(R.string.audio_record_permission_required));
        alertBuilder.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));

        isPermissionGrantAlertVisible = true;
        alertBuilder.setPositiveButton(getResources().getString(R.string.go_to_settings),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens the system settings page for this app's package, where the user
                        // can grant the microphone permission.
                        Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
                        isPermissionGrantAlertVisible = false;
                    }
                });

        alertBuilder.setNegativeButton(getResources().getString(R.string.cancel), new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isPermissionGrantAlertVisible = false;
                    }
                });

        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    /**
     * Perform OrderSkuList Request.
     *
     * @param orderNumber current order number
     * @param productCode entered product code
     * @param email       user e-mail
     */
    private void performGetOrderSkuList(String orderNumber, String productCode, String email) {
        // Without a network only a message is shown and no loading view appears. Otherwise loading
        // stays visible until showOrderSkuListResponse turns it off.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderReceiptPresenter) presenter).getOrderSkuList(orderNumber, productCode, email);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor
                    (requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showOrderSkuListResponse(OrderSkuListResponse skuListResponse) {
        // Loading is turned off before the visibility check, so the progress view is hidden even
        // when the result arrives after the screen has gone.
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (skuListResponse.isSuccess()) {

                // Success alone is not enough: the response must list at least one not-received
                // item, otherwise a warning dialog is shown instead of navigating.
                if (skuListResponse.getNotReceivedItems() != null &&
                        skuListResponse.getNotReceivedItems().size() > 0) {
                    // The response is tagged with this screen's order number before being passed
                    // on to OrderSkuListFragment.
                    skuListResponse.setOrderNo(mOderNumber);
                    goToOrderSkuListFragment(skuListResponse);
                } else {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // Failures are checked in order: an expired token clears session data, an API
                // error with model state shows its first info message, and anything else shows the
                // response's own message.
                if (skuListResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (skuListResponse.isAPIError() &&
                        skuListResponse.getModelState() != null) {
                    String errorMsg = skuListResponse.getModelState().getInfo().get(0);
                    showTopSnackBar(errorMsg, ContextCompat.getColor
                            (requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(skuListResponse.getMessage(), ContextCompat.getColor
                            (requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    /**
     * Requests the product by order number; the user code is read from preferences.
     */
    private void performProductByProductNoRequest(String userCode, String orderNumber, String
            productCode, String deviceId,
                                                  String receiptedQuantity, String productVariant) {
        // Missing USER_CODE yields an empty string, which is passed on as the last argument to
        // getProductByOrderNo.
        String uniqueID = preferences.getString("USER_CODE", "");
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((OrderReceiptPresenter) presenter).getProductByOrderNo(userCode, orderNumber, productCode, deviceId,
                    receiptedQuantity, productVariant, uniqueID);
        } else {
            showTopSnackBar("No internet connection was found", ContextCompat.getColor
                    (requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showProductByOrderNo(ProductByCodeFeaturedItemsResponse productByProductNoResponse) {
        setLoading(false, null);
        if (isAdded() && isVisible()) {
            if (productByProductNoResponse.isSuccess()) {
                // A successful response without an item code counts as no product found and shows
                // the same warning as an empty SKU list.
                if (productByProductNoResponse.getItmCode() != null) {
                    goToProductDetailVariantReiptFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(productByProductNoResponse));
                } else {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found), new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }

            } else {
                if (productByProductNoResponse.isTokenExpired()) {
                    BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
                } else if (productByProductNoResponse.isAPIError() &&
                        productByProductNoResponse.getModelState() != null) {
                    String errorMsg = productByProductNoResponse.getModelState().getInfo().get(0);
                    showTopSnackBar(errorMsg, ContextCompat.getColor
                            (requireContext(), R.color.sign_up_password_text_color));
                } else {
                    showTopSnackBar(productByProductNoResponse.getMessage(), ContextCompat.getColor
                            (requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }


    /**
     * goToProductDetailVariantReiptFragment contains transition from current page to the new page.
     *
     * @param orderSKUNodeObject item to show
     */
    private void goToProductDetailVariantReiptFragment(Item orderSKUNodeObject) {
        // Inside a breadcrumb container, the new screen replaces the container's child; otherwise
        // MainActivity adds it. The throwaway instance is created only to read its tag.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ProductDetailVariantReiptFragment fragment = new ProductDetailVariantReiptFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment
                    (ProductDetailVariantReiptFragment.newInstance(orderSKUNodeObject, false, false, true), true, fragment.getTAG());
        } else {
            ProductDetailVariantReiptFragment fragment = new ProductDetailVariantReiptFragment();
            ((MainActivity) getLifecycleActivity()).addFragment
                    (ProductDetailVariantReiptFragment.newInstance(orderSKUNodeObject, false, false, true), fragment.getTAG());
        }
    }

    /**
     * goToOrderSummaryFragment contains transition from current page to the new page.
     *
     * @param orderNumber order number to show
     */
    private void goToOrderSummaryFragment(String orderNumber) {
        // Same routing as the other navigation methods; the order number is the only argument the
        // summary screen receives.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            OrderSummaryFragment fragment = new OrderSummaryFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment
                    (OrderSummaryFragment.newInstance(orderNumber), true, fragment.getTAG());
        } else {
            OrderSummaryFragment fragment = new OrderSummaryFragment();
            ((MainActivity) getLifecycleActivity()).addFragment
                    (OrderSummaryFragment.newInstance(orderNumber), fragment.getTAG());
        }
    }

    /**
     * goToOrderSkuListFragment contains transition from current page to the new page.
     *
     * @param orderSkuListResponse SKU list to show
     */
    private void goToOrderSkuListFragment(OrderSkuListResponse orderSkuListResponse) {
        // The whole SKU list response, already stamped with the order number, is passed to the
        // next screen.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            OrderSkuListFragment fragment = new OrderSkuListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment
                    (OrderSkuListFragment.newInstance(orderSkuListResponse), true, fragment.getTAG());
        } else {
            OrderSkuListFragment fragment = new OrderSkuListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment
                    (OrderSkuListFragment.newInstance(orderSkuListResponse), fragment.getTAG());
        }
    }

    /*
     * Pops the top entry from the parent fragment manager's back stack.
     */
    public void goBack() {
        // Called from onResume when the fragment is no longer shown.
        getParentFragmentManager().popBackStack();
    }

    /**
     * getTAG() returns the tag of current fragment.
     *
     * @return the fragment tag
     */
    public static String getTAG() {
        // Fixed tag that onCreate reports to MainActivity's tracker.
        return "SpeechToTextFragment";
    }

    /**
     * This screen only acts on SKU list and product lookups; this and the other remaining
     * ReceiptedOrderView callbacks below do nothing.
     */
    @Override
    public void showWholeOrderResponse(WholeOrderResponse wholeOrderResponse) {

    }

    @Override
    public void showWholeOrderReceiptResponse(WholeOrderReceiptResponse wholeOrderReceiptResponse) {

    }

    @Override
    public void showReceiptOneOrMoreProductResponse(ReceiptOneOrMoreProductResponse receiptOneOrMoreResponse) {

    }

    @Override
    public void showLockOrderResponse(OrderLockUnlockResponse lockUnlockResponse) {

    }

    @Override
    public void showAddLabelResponse(AddLabelResponse addLabelResponse) {

    }

    @Override
    public void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse productByProductNoResponse) {

    }

    @Override
    public void showUpdateReceiptProductResponse(UpdateReceiptProductResponse updateReceiptProductResponse) {

    }

    @Override
    public void showReceivedOrder(ReceivedProductItemResponse receivedOrderResponse) {

    }
}
