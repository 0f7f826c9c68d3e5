/*
 * Lets the user enter either an order number or a product code, by typing or by holding a
 * microphone button for speech recognition, and then looks it up through the pre-dispatch
 * presenter. A boolean argument chooses the mode, and that choice drives the title, hint, length
 * limit, validation and which request is sent. onCreateView binds the views and builds the
 * recognizer; setUpUI sets up the input field; both the Done button and the keyboard Go action
 * lead to performActionDone. Results come back to the show*Response callbacks, which either open
 * the order summary or SKU list screen or report the error. Flags kept on BaseApplication and a
 * static instance field share this screen's state with other code.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PreDispatchOrderServiceImpl;
import com.galrivex.nzs.dto.CatalogItem;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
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
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Only two PreDispatchOrderView callbacks do any work, showGetOrderLineResponse and
 * showOrderProductItemsListResponse; the other callbacks are left empty.
 */
public class SpeechToTextOderLineNoFragment extends BaseFragment implements PreDispatchOrderView {

    /**
     * Holds the live instance from onCreateView until onDestroyView, so other code can reach the
     * screen while its view exists.
     */
    public static SpeechToTextOderLineNoFragment speechToTextOderLineNoFragment;

    @BindView(R.id.enter_order_number)
    EditText enterOrderNumber;
    @BindView(R.id.img_btn_mic)
    ImageView btnMic;
    @BindView(R.id.input_layout_order_number)
    TextInputLayout inputLayoutOrderNumber;

    /**
     * Argument key for the mode flag read in onCreate.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    protected Presenter presenter;

    /**
     * True means order-number mode and false means product-code mode. It defaults to false, so the
     * no-argument newInstance opens in product-code mode.
     */
    private boolean mOrderNo = false;

    /**
     * Request code for the record-audio permission, matched in onRequestPermissionsResult.
     */
    private static final int AUDIO_RECORD_REQUEST_CODE = 109;
    final String TAG = getClass().getSimpleName();
    private String mItemCode;
    private SharedPreferences preferences;
    private String mEmail = null;
    /**
     * Order number stored on BaseApplication by an earlier order lookup; product-code searches are
     * made within this order.
     */
    private String mOderNumber = null;

    Intent mSpeechRecognizerIntent;
    SpeechRecognizer mSpeechRecognizer;
    /**
     * Set on press and cleared on release, so each startListening is paired with exactly one
     * stopListening.
     */
    private boolean flagStartSpeech = false;
    /**
     * Stops repeated touches from stacking several permission dialogs while one is showing.
     */
    private boolean isPermissionGrantAlertVisible = false;
    private CatalogItem mCatalogItemDetail;


    public SpeechToTextOderLineNoFragment() {

    }

    public static SpeechToTextOderLineNoFragment newInstance() {

        return new SpeechToTextOderLineNoFragment();
    }

    /**
     * Pass true for order-number entry and false for product-code entry.
     */
    public static SpeechToTextOderLineNoFragment newInstance(boolean isOderNo) {
        SpeechToTextOderLineNoFragment fragment = new SpeechToTextOderLineNoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_EXTRA, isOderNo); //0-for code
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here is only logged. If it fails before preferences is set,
        // retrieveObjectFromSharedPreferences will later have no preferences to read.
        try {
            if (MainActivity.mainActivity != null) {
                // Reports this screen's tag to the activity whenever the activity instance is
                // available.
                MainActivity.mainActivity.setTracker(getTAG());
            }
            if (getArguments() != null) {
                mOrderNo = getArguments().getBoolean(BUNDLE_EXTRA);
            }

            // Read once at creation time. A later successful order lookup in this screen updates
            // BaseApplication but does not change this field.
            mOderNumber = BaseApplication.getBaseApplication().getPreOrderLineOrderNumber();
            // Private preferences file named after the package;
            // retrieveObjectFromSharedPreferences reads the stored login from it.
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_speech_to_order_line_product, container, false);
            // Published before binding, so the static reference is set even if a later step
            // throws.
            speechToTextOderLineNoFragment = this;
            ButterKnife.bind(this, view);

            /**
             * clear already existing click event
             */
            CommonUtils.getInstance().enableClickedButton();

            // The email from the activity's stored login goes into mEmail, which is used for
            // product-code lookups.
            LoginResponse loginResponse = ((MainActivity) getLifecycleActivity()).retrieveObjectFromSharedPreferences();
            if (loginResponse != null) {
                String mDeliverySequence = loginResponse.getDeliverySequence();
                String mCustomerNumber = loginResponse.getCustomerNumber();
                mEmail = loginResponse.getEmail();
            }
            // Creates the first recognizer, so mSpeechRecognizer exists before the first touch and
            // before onDestroyView destroys it.
            callMic();
            // Push-to-talk: pressing starts listening and blinks the mic, releasing or cancelling
            // stops both. Without the permission, a touch opens the settings prompt instead.
            btnMic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    // Checked on every touch event, so a permission granted in Settings takes
                    // effect without recreating the view.
                    if (isPermissionGranted()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Clears the field so the new recognition result is not mixed with
                                // earlier text.
                                enterOrderNumber.setText("");
                                // PRESSED
                                if (!flagStartSpeech) {
                                    flagStartSpeech = true;
                                    // The old recognizer is destroyed and a new one built before
                                    // each press, so every session starts with a fresh recognizer
                                    // and listener.
                                    mSpeechRecognizer.destroy();
                                    callMic();
                                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                                }
                                // The null view is never used when starting, because the start
                                // branch animates btnMic directly.
                                setAnimation(null, true);

                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                // RELEASED
                                if (flagStartSpeech) {
                                    mSpeechRecognizer.stopListening();
                                    flagStartSpeech = false;
                                }
                                // Stops the blink on the touched view, which is btnMic.
                                setAnimation(v, false);
                                break;
                        }
                    } else {
                        if (!isPermissionGrantAlertVisible) {
                            grantPermissionAlertDialog();
                        }
                    }

                    // Returning false leaves the event unconsumed, so the view's own handling runs
                    // too and a tap also reaches the click listener set in setUpUI.
                    return false;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);

        return view;
    }

    /**
     * Builds a free-form recognizer intent in the device's default language and installs a
     * listener that only reacts to final results.
     */
    private void callMic() {

        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getLifecycleActivity());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        mSpeechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float rmsdB) {

            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onError(int error) {

            }

            @Override
            public void onResults(Bundle results) {
                // Candidates arrive in the RESULTS_RECOGNITION list, with the top candidate first.
                ArrayList<String> arrayList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                // An empty or missing list leaves the field unchanged.
                if (arrayList != null && arrayList.size() > 0) {
                    if (arrayList.size() == 1) {
                        // If only one value is present, then directly
                        // update
                        enterOrderNumber.append(""
                                + arrayList.get(0).replaceAll("[^a-zA-Z0-9]", ""));

                        // Only letters and digits are kept, so speaking "AB 12-3" gives "AB123".
                        // The setText call leaves the field holding just the stripped top
                        // candidate, whatever append added. The field's length filter still
                        // applies to the result.
                        enterOrderNumber.setText(arrayList.get(0).replaceAll("[^a-zA-Z0-9]", ""));

                    } else {
                        // More results from google speech API are having
                        // more than one result
                        enterOrderNumber.append(""
                                + arrayList.get(0).replaceAll("[^a-zA-Z0-9]", ""));

                        // Same as the single-result case: only the top candidate is used and the
                        // others are ignored.
                        enterOrderNumber.setText(arrayList.get(0).replaceAll("[^a-zA-Z0-9]", ""));
                    }
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {

            }

            @Override
            public void onEvent(int eventType, Bundle params) {

            }
        });

    }

    /**
     * Attaching this fragment as the view is what routes the presenter's responses to the
     * show*Response methods below.
     */
    @Override
    protected void initializePresenter() {
        PreDispatchOrderServiceImpl preDispatchOrderService = new PreDispatchOrderServiceImpl(new NZSService());
        presenter = new PreDispatchOrderPresenterImpl(getLifecycleActivity(), preDispatchOrderService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    /**
     * Starting attaches an endless alpha blink to btnMic that fades from full to clear over 500 ms
     * and then back, reversing each time. Stopping clears any animation on the given view, so v
     * must not be null when istart is false.
     */
    private void setAnimation(View v, boolean istart) {

        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        if (istart) {
            btnMic.startAnimation(anim);
        } else {
            v.clearAnimation();
        }
    }

    @Override
    protected void setUpUI() {

        // Marks on BaseApplication that the speech-to-text screen is in use. The touch listener
        // returns false, so a tap reaches this listener too.
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getBaseApplication().setLoadSpeechToText(true);
            }
        });
        // Product codes are upper-cased and limited to 15 characters; order numbers keep the
        // layout's input type and are limited to 10.
        if (!mOrderNo) {
            inputLayoutOrderNumber.setHint(getString(R.string.hint_enter_product_code));
            enterOrderNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else {
            enterOrderNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }

        enterOrderNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action submits; other editor actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {

                    InputMethodManager imm = (InputMethodManager)
                            getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard before submitting, so it is normally hidden while
                    // the lookup runs.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                    performActionDone();

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void setUpToolBar() {
        // Inflates a custom action bar without a search box, with a back arrow that pops this
        // fragment and a title that depends on the mode.
        final View customView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
        final SearchView mSearchView = (SearchView) customView.findViewById(R.id.searchView);
        mSearchView.setVisibility(View.GONE);
        TextView mTvLogo = (TextView) customView.findViewById(R.id.title_text_back);
        mToolBar.addView(customView);
        customView.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        if (mOrderNo) {
            mTvLogo.setText(R.string.title_enter_order_number);
        } else {
            mTvLogo.setText(R.string.title_enter_product_code);
        }
        // The custom view's parent is the toolbar it was just added to. Its padding and insets are
        // zeroed so the custom bar fills the full width.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        ((MainActivity) getLifecycleActivity()).setUpSearchBar(mSearchView,
                BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
    }

    @Override
    public void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @OnClick(R.id.enter_reset)
    public void onClickReset(View view) {
        enterOrderNumber.setText("");
    }

    @OnClick(R.id.enter_done)
    public void onClickDone(View view) {
        performActionDone();
    }

    /**
     * Trims the input and shows a mode-specific message when it is empty. Non-empty input goes to
     * the order-number request after a length check, or to the product search within the stored
     * order.
     */
    private void performActionDone() {
        mItemCode = enterOrderNumber.getText().toString().trim();

        if (mItemCode.length() == 0 && mOrderNo) {
            showTopSnackBar(getResources().getString(R.string.order_number_empty),
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

        if (mItemCode.length() == 0 && !mOrderNo) {
            showTopSnackBar(getResources().getString(R.string.product_number_empty),
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }

        // The empty checks above do not return, so this guard is what stops an empty value from
        // being sent.
        if (mItemCode != null && !mItemCode.isEmpty()) {
            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
            if (mOrderNo) {
                // Order numbers must pass the shared length check first; for example, "12 34" is
                // trimmed only at the ends, so it is checked with its inner space.
                if (CommonUtils.getInstance().isValidLengthOrderNo(mItemCode)) {
                    // The email is read fresh from preferences here, unlike product-code mode,
                    // which uses the mEmail captured in onCreateView.
                    if (loginResponse != null && loginResponse.getEmail() != null) {
                        performPreDispatchOrderListRequest(mItemCode, loginResponse.getEmail());
                    } else {
                        Toast.makeText(getLifecycleActivity(), "Invalid Email", Toast.LENGTH_LONG).show();
                    }

                } else {
                    showTopSnackBar(getResources().getString(R.string.order_number_invalid),
                            ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            } else {
                // Sends the stored order number, the typed or spoken product code and the email
                // from onCreateView.
                performGetOrderProductItemsList(mOderNumber, mItemCode, mEmail);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * Audio record permission
         */
        switch (requestCode) {
            case AUDIO_RECORD_REQUEST_CODE:
                // Only an explicit denial resets the speech flag. An empty result array, as when
                // the request is interrupted, changes nothing.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getLifecycleActivity(), R.string.permission_required, Toast.LENGTH_LONG).show();
                    BaseApplication.getBaseApplication().setLoadSpeechToText(false);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication.getBaseApplication().setLoadPreDispatchOrderLinesScreenFromSpeechToText(false);
        // If the fragment is no longer attached or shown when resumed, it removes itself from the
        // back stack.
        if (!isAdded() || !isVisible()) {
            goBack();
        }

    }

    @Override
    public void onDestroyView() {
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        // Resets the shared BaseApplication flags so other screens do not think this screen is
        // still active.
        BaseApplication.getBaseApplication().setLoadSpeechToTextOderLineNo(false);
        BaseApplication.getBaseApplication().setEnableButtonClick(false);
        BaseApplication.getBaseApplication().setLoadPreDispatchOrderLinesScreenFromSpeechToText(false);
        // Releases the recognizer created by the last callMic call.
        mSpeechRecognizer.destroy();
        speechToTextOderLineNoFragment = null;
        super.onDestroyView();
    }

    /**
     * check permission for audio record
     */
    private boolean isPermissionGranted() {
        // Before Android 6.0, permissions are granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        if (getLifecycleActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Request code used when opening the app's settings page from the permission dialog.
     */
    private static final int AUDIO_RECORD_PERMISSION_GRANTED = 100;

    /**
     * User info from shared preferences
     *
     * @return
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        // Reads the login stored under USER_INFO. Gson returns null when nothing is stored, so
        // callers check the result for null.
        String json = preferences.getString("USER_INFO", null);
        Gson gson = new Gson();
        return gson.fromJson(json, LoginResponse.class);
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it and offers to open this app's
     * system settings page so audio recording can be enabled. Each button clears the visibility
     * flag, so the dialog can show again on a later touch.
     */
    private void grantPermissionAlertDialog() {
        androidx.appcompat.app.AlertDialog.Builder alertDialog =
                new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getResources().getString(R.string.audio_record_permission_required));
        alertDialog.setMessage(getResources().getString(R.string.msg_enable_audio_record_permission));
        // Set before the dialog is shown, so touches that arrive meanwhile do not open a second
        // dialog.
        isPermissionGrantAlertVisible = true;
        alertDialog.setPositiveButton(getResources().getString(R.string.go_to_settings),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        /**
                         * Move to action settings.
                         */
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getLifecycleActivity().getPackageName(), null);
                        intent.setData(uri);
                        // The permission is not granted here; the touch listener's check on the
                        // next touch sees whatever the user changed in Settings.
                        startActivityForResult(intent, AUDIO_RECORD_PERMISSION_GRANTED);
                        isPermissionGrantAlertVisible = false;
                    }
                });

        alertDialog.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        isPermissionGrantAlertVisible = false;
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    public static String getTAG() {
        return "SpeechToTextOderLineNoFragment";
    }

    /**
     * Shows the loading view and asks the presenter for the order's lines. The loading view stays
     * until showGetOrderLineResponse turns it off.
     */
    private void performPreDispatchOrderListRequest(String orderNumber,
                                                    String userName) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getOrderLine(orderNumber, "", userName);

        } else {
            showTopSnackBar("No internet connection was found",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    private void goToPreDispatchedOrderSummeryFragment() {
        // When a breadcrumb parent fragment is registered, the summary replaces a child of that
        // parent's container; otherwise the activity adds it directly.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new PreDispatchedOrderSummaryFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment
                    (PreDispatchedOrderSummaryFragment.newInstance(),
                            true, PreDispatchedOrderSummaryFragment.getTAG());
        } else {
            new PreDispatchedOrderSummaryFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PreDispatchedOrderSummaryFragment.newInstance(), PreDispatchedOrderSummaryFragment.getTAG());
        }
    }

    @Override
    public void showGetOrderLineResponse(GetOrderLineResponse response) {
        // Loading is turned off first, so it ends even when the fragment is no longer shown.
        setLoading(false, null);

        // Responses that arrive after the user has left are ignored except for ending the loading
        // view.
        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getNotReceivedItems() != null && response.getNotReceivedItems().size() > 0) {

                    // Saves the entered order number, so screens opened later can search product
                    // codes within this order.
                    BaseApplication.getBaseApplication().setPreOrderLineOrderNumber(mItemCode);
                    BaseApplication.getBaseApplication().setLoadPreDispatchOrderLinesScreenFromSpeechToText(true);
                    // Both stored lists are cleared before saving, so no items from a previous
                    // order remain.
                    PreDispatchedOrderCountedProductsSharedPreference.getInstance().clearSharedPreferences(getContext());
                    PreDispatchedOrderProductsSharedPreference.getInstance().clearSharedPreferences(getContext());

                    addOrderItemsToSharedPreference(response.getNotReceivedItems());

                    goToPreDispatchedOrderSummeryFragment();
                } else {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_not_orders_found),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }
    }

    /**
     * Same flow as the order request, but searches a product code within the given order.
     */
    private void performGetOrderProductItemsList(String orderNumber, String orderSkuNumber,
                                                 String userName) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((PreDispatchOrderPresenter) presenter).getOrderProductItemsList(orderNumber, orderSkuNumber, userName);

        } else {
            showTopSnackBar("No internet connection was found",
                    ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
        }
    }

    @Override
    public void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse response) {

    }

    @Override
    public void showOrderProductItemsListResponse(OrderSkuListResponse response) {
        setLoading(false, null);

        if (isAdded() && isVisible()) {
            if (response.isSuccess()) {
                if (response.getNotReceivedItems() != null
                        && response.getNotReceivedItems().size() > 0) {
                    // Adds the current order number to the response before passing it on, so the
                    // SKU list screen knows which order the items belong to.
                    response.setOrderNo(mOderNumber);
                    goToOrderSkuListFragment(response);
                } else {
                    showAlertDialog(false, "Warning", getString(R.string.error_msg_no_items_found),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else if (response.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else if (response.isAPIError() && response.getModelState() != null) {
                showTopSnackBar(response.getModelState().getInfo().get(0),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(response.getMessage(),
                        ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
            }
        }

    }

    @Override
    public void showDGDetailsResponse(DGDetailsResponse response) {

    }

    @Override
    public void showWhoPickThisResponse(WhoPickThisResponse response) {

    }

    /**
     * Uses the same choice as the summary navigation: replace inside the breadcrumb parent's
     * container when one is registered, otherwise add through the activity.
     */
    private void goToOrderSkuListFragment(OrderSkuListResponse response) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new PreDispatchedOrderSkuListFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment
                    (PreDispatchedOrderSkuListFragment.newInstance(response),
                            true, PreDispatchedOrderSkuListFragment.getTAG());
        } else {
            new PreDispatchedOrderSkuListFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(PreDispatchedOrderSkuListFragment.
                    newInstance(response), PreDispatchedOrderSkuListFragment.getTAG());
        }
    }

    @Override
    public void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse response) {

    }

    @Override
    public void showCompleteOrderResponse(CompleteOrderResponse response) {

    }

    /**
     * To store product details in SharedPreference
     *
     * @param list
     */
    private void addOrderItemsToSharedPreference(List<NotReceivedItem> list) {
        // Splits items by their isCounted value: "1" goes to the counted list, and null, empty or
        // any other value goes to the receipted list. For example, values "1", "0" and null give
        // one counted item and two receipted items.
        ArrayList<NotReceivedItem> receiptedProductArrayList = new ArrayList<>();
        ArrayList<NotReceivedItem> countedProductArrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsCounted() != null && !list.get(i).getIsCounted().isEmpty()
                    && list.get(i).getIsCounted().equals("1")) {
                countedProductArrayList.add(list.get(i));
            } else {
                receiptedProductArrayList.add(list.get(i));
            }
        }

        // Each list is saved to its own preference store; the counted store receives the counted
        // items.
        PreDispatchedOrderProductsSharedPreference.getInstance().
                saveReceiptedProducts(getContext(), receiptedProductArrayList);

        PreDispatchedOrderCountedProductsSharedPreference.getInstance().
                saveReceiptedProducts(getContext(), countedProductArrayList);
    }


    /**
     * Pops the top entry from the parent fragment manager's back stack, which removes this screen
     * when it is on top.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }
}
