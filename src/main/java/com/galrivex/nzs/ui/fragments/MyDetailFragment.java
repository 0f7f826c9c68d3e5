/*
 * Shows the signed-in user's profile (name, customer number, email, address and phone numbers) in
 * a form that stays read-only until the edit button switches it into edit mode, and sends edits to
 * the server through a user presenter. When the UI is set up, the fields are filled from a JSON
 * copy of the login response kept in shared preferences under "USER_INFO", and then fresh details
 * are requested. Each successful fetch or update rewrites that cached copy, so the cache is the
 * baseline that isMyDetailChange compares the form against. Back navigation, from either the
 * toolbar arrow or the activity's back listener, offers a save dialog when the form differs from
 * the cache. The tryToExit flag carries the "save, then leave" choice across the asynchronous
 * update, so the screen closes only after a successful save.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.UserServiceImpl;
import com.galrivex.nzs.dto.CatalogItem;
import com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.UserPresenter;
import com.galrivex.nzs.mvp.presenters.UserPresenterImpl;
import com.galrivex.nzs.mvp.views.UserView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;

import org.parceler.Parcels;

/**
 * This fragment shows and edits the user's own details
 */
public class MyDetailFragment extends BaseFragment implements BaseBackPressedListener.OnBackPressedListener,UserView {

    /**
     * Log tag taken from the runtime class name. It is separate from getTAG, which returns a fixed
     * string used for tracking.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Argument key under which newInstance(CatalogItem) stores the wrapped item and onCreate reads
     * it back.
     */
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    /**
     * The tag of this button holds one of two string resources, btn_edit_stat_unselected or
     * btn_edit_stat_selected, and serves as the edit-mode state; the click handler and
     * showUpdateMyDetailsResponse switch between them together with the icon.
     */
    @BindView(R.id.btn_edit)
    ImageView btnEdit;

    @BindView(R.id.input_layout_user_name)
    TextInputLayout inputLayoutUserName;

    @BindView(R.id.input_layout_text_user_mobile_no)
    TextInputLayout inputLayoutUserMobileNO;

    @BindView(R.id.input_layout_text_user_phone_no)
    TextInputLayout inputLayoutUserPhoneNO;

    @BindView(R.id.input_layout_text_user_postal_code)
    TextInputLayout inputLayoutPostalCode;

    @BindView(R.id.input_layout_text_user_city)
    TextInputLayout inputLayoutUserCity;

    @BindView(R.id.input_layout_text_user_suburb)
    TextInputLayout inputLayoutUserSuburb;

    @BindView(R.id.input_layout_text_user_street_2)
    TextInputLayout inputLayoutStreetTwo;

    @BindView(R.id.input_layout_text_user_street_1)
    TextInputLayout inputLayoutStreetOne;

    /**
     * Customer number and email are plain labels: enableDisableEditText never enables them, and
     * the email label's current text is sent back unchanged in every update request.
     */
    @BindView(R.id.text_customer_no)
    TextView customerNo;

    @BindView(R.id.text_user_email)
    TextView userEmail;

    /**
     * Each editable field below is paired with one of the TextInputLayouts above, which shows its
     * validation error; validation, touch listeners and background changes handle the pairs
     * together.
     */
    @BindView(R.id.text_user_mobile_no)
    EditText mobileNo;

    @BindView(R.id.text_user_phone_no)
    EditText phoneNo;

    @BindView(R.id.text_user_postal_code)
    EditText postalCode;

    @BindView(R.id.text_user_city)
    EditText city;

    @BindView(R.id.text_user_suburb)
    EditText suburb;

    @BindView(R.id.text_user_street_2)
    EditText streetTwo;

    @BindView(R.id.text_user_street_1)
    EditText streetOne;

    @BindView(R.id.user_name)
    EditText userName;

    private SearchView searchView;
    /**
     * Opened in onCreate on a file named after the package. It must be assigned before
     * retrieveObjectFromSharedPreferences or saveObjectToSharedPreferences runs.
     */
    private SharedPreferences preferences;

    /**
     * Held as the base type; the casts to UserPresenter elsewhere rely on initializePresenter
     * assigning a UserPresenterImpl.
     */
    protected Presenter presenter;
    private final LoginResponse myDetailResponse = null;

    /**
     * True only while a save started from the exit dialog is pending. It is cleared on a
     * validation failure, when offline, and after every update response, so a later ordinary save
     * never closes the screen.
     */
    private boolean tryToExit = false;


    /**
     * With no arguments bundle, onCreate skips reading BUNDLE_EXTRA.
     */
    public static MyDetailFragment newInstance() {
        return new MyDetailFragment();
    }

    /**
     * Creates the fragment with the given catalog item in its arguments
     */
    public static MyDetailFragment newInstance(CatalogItem _catalogItem) {
        MyDetailFragment myDetailFragment = new MyDetailFragment();

        Bundle args = new Bundle();
        // Parcels.wrap turns the item into a Parcelable so it can travel in the arguments bundle,
        // which is kept when the fragment is recreated.
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(_catalogItem));
        myDetailFragment.setArguments(args);

        return myDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Pan mode keeps focused fields visible above the soft keyboard without resizing the
            // layout; onDestroy switches the window back to ADJUST_NOTHING.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            if (MainActivity.mainActivity != null) {
                // The activity is reached through a static reference that may be null, so tracking
                // is skipped in that case.
                MainActivity.mainActivity.setTracker(getTAG());
            }
            preferences = getLifecycleActivity().getSharedPreferences(getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
            if (getArguments() != null) {
                CatalogItem catalogItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            }
        } catch (Exception ex) {
            // Any failure here is only logged and the fragment carries on, so preferences can
            // still be null afterwards.
            Log.e(TAG, "onCreate: " + ex.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;
        try {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.fragment_my_details, container, false);
            // The @BindView fields stay null until this bind, so the presenter and any listener
            // setup must come after it.
            ButterKnife.bind(this, rootView);

            // A new presenter is built on every view creation and attached to this fragment as its
            // UserView.
            initializePresenter();
        } catch (Exception ex) {
            Log.e(TAG, "onCreateView: " + ex.toString());
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        // This is null if inflation threw, since the exception above is only logged.
        return rootView;
    }


    @Override
    public void initializePresenter() {
        NZSService nzsService = new NZSService();
        UserServiceImpl myDetailServiceImpl = new UserServiceImpl(nzsService);
        // The presenter gets the activity, the user service wrapping a fresh NZSService, and an
        // AppScheduler.
        presenter = new UserPresenterImpl(getLifecycleActivity(), myDetailServiceImpl, new AppScheduler());
        // Attaching first lets the presenter deliver results back through showMyDetailsResponse
        // and showUpdateMyDetailsResponse.
        presenter.attachView(this);
        presenter.onCreate();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The null check covers the case where onCreateView failed before initializePresenter ran.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onDestroy() {

        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(null);
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
        // Undoes the pan mode set in onCreate. The back listener and the drawer lock are released
        // before super.onDestroy, while the activity is still reachable.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        hideSoftKeyboard();
        super.onDestroy();
        if (presenter != null) {
            // The presenter is shut down only after the fragment's own teardown has run.
            presenter.onDestroy();
        }
    }

    @Override
    protected void setUpUI() {

        ((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
        // The cached copy is shown at once, so the form is filled before the network reply
        // arrives; performMyDetailRequest at the end of this method then refreshes it.
        LoginResponse prefMyDetailResponse = retrieveObjectFromSharedPreferences();
        setMyDetails(prefMyDetailResponse);

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In view mode the first tap switches to the save icon and the selected tag and
                // unlocks the fields. In save mode a tap saves only when the form differs from the
                // cache; with no changes nothing happens, and the button stays in save mode.
                if(btnEdit.getTag().equals(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected))){
                    btnEdit.setImageResource(R.drawable.ic_save_image);
                    btnEdit.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_selected));
                    enableDisableEditText(true);
                }else{
                    if(isMyDetailChange()){
                        saveMyDetails();
                    }
                }
            }
        });

        userName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching a field clears the background tint of every field that has an error and
                // removes this field's own error. Returning false lets the EditText still handle
                // the touch for focus and cursor placement.
                clearBackgroundColorFilter();
                inputLayoutUserName.setErrorEnabled(false);
                inputLayoutUserName.setError(null);
                return false;
            }
        });

        streetOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same clearing pattern for street line one; each listener below repeats it for
                // its own field and layout.
                clearBackgroundColorFilter();
                inputLayoutStreetOne.setErrorEnabled(false);
                inputLayoutStreetOne.setError(null);
                return false;
            }
        });

        streetTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutStreetTwo.setErrorEnabled(false);
                inputLayoutStreetTwo.setError(null);
                return false;
            }
        });

        suburb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutUserSuburb.setErrorEnabled(false);
                inputLayoutUserSuburb.setError(null);
                return false;
            }
        });

        city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutUserCity.setErrorEnabled(false);
                inputLayoutUserCity.setError(null);
                return false;
            }
        });

        postalCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutPostalCode.setErrorEnabled(false);
                inputLayoutPostalCode.setError(null);
                return false;
            }
        });

        phoneNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutUserPhoneNO.setErrorEnabled(false);
                inputLayoutUserPhoneNO.setError(null);
                return false;
            }
        });

        mobileNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearBackgroundColorFilter();
                inputLayoutUserMobileNO.setErrorEnabled(false);
                inputLayoutUserMobileNO.setError(null);
                return false;
            }
        });

        // Runs last, after all listeners are set; the result arrives in showMyDetailsResponse.
        performMyDetailRequest();
    }

    /**
     * Returns true when a field fails, which is the reverse of a pass flag. Fields are checked in
     * form order and the method stops at the first one whose trimmed text is longer than 35
     * characters, so only one error shows at a time. Example: a 37-character street with a leading
     * and a trailing space trims to 35 and passes, while 36 trimmed characters fail. saveMyDetails
     * then sends the text as typed, not trimmed.
     */
    private boolean doValidation()
    {
        if (userName.getText().toString().trim().length() > 35) {
            inputLayoutUserName.setErrorEnabled(true);
            inputLayoutUserName.setError(getResources().getString(R.string.error_user_name_my_detail));
            // Removes any tint on the field's background drawable; the error itself is shown by
            // the TextInputLayout.
            userName.getBackground().clearColorFilter();
            return true;
        }

        if (streetOne.getText().toString().trim().length() > 35) {
            inputLayoutStreetOne.setErrorEnabled(true);
            inputLayoutStreetOne.setError(getResources().getString(R.string.error_street_one));
            streetOne.getBackground().clearColorFilter();
            return true;
        }

        if (streetTwo.getText().toString().trim().length() > 35) {
            inputLayoutStreetTwo.setErrorEnabled(true);
            inputLayoutStreetTwo.setError(getResources().getString(R.string.error_street_two));
            streetTwo.getBackground().clearColorFilter();
            return true;
        }

        if (userName.getText().toString().trim().length() > 35) {
            inputLayoutStreetTwo.setErrorEnabled(true);
            inputLayoutStreetTwo.setError(getResources().getString(R.string.error_user_name_my_detail));
            userName.getBackground().clearColorFilter();
            return true;
        }

        if (suburb.getText().toString().trim().length() > 35) {
            inputLayoutUserSuburb.setErrorEnabled(true);
            inputLayoutUserSuburb.setError(getResources().getString(R.string.error_suburb));
            suburb.getBackground().clearColorFilter();
            return true;
        }

        if (city.getText().toString().trim().length() > 35) {
            inputLayoutUserCity.setErrorEnabled(true);
            inputLayoutUserCity.setError(getResources().getString(R.string.error_city));
            city.getBackground().clearColorFilter();
            return true;
        }

        if (postalCode.getText().toString().trim().length() > 35) {
            inputLayoutPostalCode.setErrorEnabled(true);
            inputLayoutPostalCode.setError(getResources().getString(R.string.error_postal_code));
            postalCode.getBackground().clearColorFilter();
            return true;
        }

        if (phoneNo.getText().toString().trim().length() > 35) {
            inputLayoutUserPhoneNO.setErrorEnabled(true);
            inputLayoutUserPhoneNO.setError(getResources().getString(R.string.error_phone_no));
            phoneNo.getBackground().clearColorFilter();
            return true;
        }

        if (mobileNo.getText().toString().trim().length() > 35) {
            inputLayoutUserMobileNO.setErrorEnabled(true);
            inputLayoutUserMobileNO.setError(getResources().getString(R.string.error_mobile_no));
            mobileNo.getBackground().clearColorFilter();
            return true;
        }
        return false;
    }

    /**
     * Only fields whose layout currently holds an error are touched. A field without an error
     * keeps whatever filter it has.
     */
    private void clearBackgroundColorFilter(){
        if (inputLayoutUserName.getError() != null){
            userName.getBackground().clearColorFilter();
        }
        if (inputLayoutStreetOne.getError() != null){
            streetOne.getBackground().clearColorFilter();
        }
        if (inputLayoutStreetTwo.getError() != null){
            streetTwo.getBackground().clearColorFilter();
        }
        if (inputLayoutUserSuburb.getError() != null){
            suburb.getBackground().clearColorFilter();
        }
        if (inputLayoutUserCity.getError() != null){
            city.getBackground().clearColorFilter();
        }
        if (inputLayoutPostalCode.getError() != null){
            postalCode.getBackground().clearColorFilter();
        }
        if (inputLayoutUserPhoneNO.getError() != null){
            phoneNo.getBackground().clearColorFilter();
        }
        if (inputLayoutUserMobileNO.getError() != null){
            mobileNo.getBackground().clearColorFilter();
        }
    }

    /* Method to set up toolbar with a custom back view */
    @Override
    protected void setUpToolBar() {
        LayoutInflater inflator = getLifecycleActivity().getLayoutInflater();
        // Inflated with a null parent and then added to mToolBar, so the toolbar becomes its
        // parent, which the cast below relies on.
        View v = inflator.inflate(R.layout.custom_actionbar_back, null);

        TextView titleTextBack = (TextView) v.findViewById(R.id.title_text_back);
        mToolBar.addView(v);

        v.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same decision as doBack: prompt to save if the form differs from the cache,
                // otherwise leave at once. Unlike doBack, there is no added or visible check here.
                if(isMyDetailChange()){
                    saveMyDetailAlert();
                }else {
                    getParentFragmentManager().popBackStack();
                }
            }
        });

        titleTextBack.setText(getString(R.string.title_my_detail));
        Toolbar parent = (Toolbar) v.getParent();
        // Removing padding and content insets lets the custom back view use the toolbar's full
        // width.
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Enabling moves the cursor to the end of the name, focuses it, switches every field to the
     * rounded background and asks for the keyboard. Disabling restores the default background. In
     * both cases the eight editable fields get the same enabled state, while the email and
     * customer number labels are left untouched.
     */
    public void enableDisableEditText(boolean enable){
        if(enable){
            userName.setSelection(userName.getText().length());
            userName.requestFocus();
            setRoundedCornerEditTextBg();
            InputMethodManager imm = (InputMethodManager)getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, so the keyboard request is skipped in that case.
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
            }

        }else{
            setDefaultEditTextBg();
        }
        userName.setEnabled(enable);
        streetOne.setEnabled(enable);
        streetTwo.setEnabled(enable);
        suburb.setEnabled(enable);
        city.setEnabled(enable);
        postalCode.setEnabled(enable);
        phoneNo.setEnabled(enable);
        mobileNo.setEnabled(enable);
    }

    /**
     * Background used while the form is read-only, set again after a successful update.
     */
    public void setDefaultEditTextBg(){
        userName.setBackgroundResource(R.drawable.edit_text_default_bg);
        streetOne.setBackgroundResource(R.drawable.edit_text_default_bg);
        streetTwo.setBackgroundResource(R.drawable.edit_text_default_bg);
        suburb.setBackgroundResource(R.drawable.edit_text_default_bg);
        city.setBackgroundResource(R.drawable.edit_text_default_bg);
        postalCode.setBackgroundResource(R.drawable.edit_text_default_bg);
        phoneNo.setBackgroundResource(R.drawable.edit_text_default_bg);
        mobileNo.setBackgroundResource(R.drawable.edit_text_default_bg);
    }

    /**
     * Background used while the form is editable.
     */
    public void setRoundedCornerEditTextBg(){
        userName.setBackgroundResource(R.drawable.edit_text_rounded_corner_bg);
        streetOne.setBackgroundResource(R.drawable.edit_text_rounded_corner_bg);
        streetTwo.setBackgroundResource(R.drawable.edit_text_rounded_corner_bg);
        suburb.setBackgroundResource(R.drawable.edit_text_rounded_corner_bg);
        city.setBackgroundResource(R.drawable.edit_text_rounded_corner_bg);
        postalCode.setBackgroundResource(R.drawable.edit_text_rounded_corner_bg);
        phoneNo.setBackgroundResource(R.drawable.edit_text_rounded_corner_bg);
        mobileNo.setBackgroundResource(R.drawable.edit_text_rounded_corner_bg);
    }

    public void saveMyDetails(){
        // If a field fails validation, any pending exit is cancelled, so the user stays on the
        // screen to correct the shown error.
        if (doValidation()) {
            tryToExit = false;
            return;
        }
        UpdateMyDetailRequest myDetailRequest = new UpdateMyDetailRequest();
        myDetailRequest.setUserName(userName.getText().toString());
        // Email is taken from the read-only label, so the request carries whatever value was last
        // shown there.
        myDetailRequest.setEmail(userEmail.getText().toString());
        myDetailRequest.setAddress1(streetOne.getText().toString());
        myDetailRequest.setAddress2(streetTwo.getText().toString());
        myDetailRequest.setAddress3(suburb.getText().toString());
        myDetailRequest.setAddress4(city.getText().toString());
        myDetailRequest.setPostCode(postalCode.getText().toString());
        myDetailRequest.setPhoneNumber(phoneNo.getText().toString());
        myDetailRequest.setPhoneNumberMobile(mobileNo.getText().toString());
        // Hands the request on to be sent, or to show the offline warning.
        performUpdateMyDetailRequest(myDetailRequest);
    }

    /**
     * Fills the fields from the given response, skipping empty values
     **/
    public void setMyDetails(LoginResponse _response) {
        if (_response != null) {

            // A null or empty server value leaves the field as it is. For example, a response with
            // an empty address2 keeps the street-two text already on screen. The same rule applies
            // to every field below.
            if (_response.getUserName() != null && !_response.getUserName().isEmpty()) {
                userName.setText(_response.getUserName());
            }

            if (_response.getCustomerNumber() != null && !_response.getCustomerNumber().isEmpty()) {
                customerNo.setText(_response.getCustomerNumber());
            }

            if (_response.getEmail() != null && !_response.getEmail().isEmpty()) {
                userEmail.setText(_response.getEmail());
            }

            if (_response.getAddress1() != null && !_response.getAddress1().isEmpty()) {
                streetOne.setText(_response.getAddress1());
            }

            if (_response.getAddress2() != null && !_response.getAddress2().isEmpty()) {
                streetTwo.setText(_response.getAddress2());
            }

            if (_response.getAddress3() != null && !_response.getAddress3().isEmpty()) {
                suburb.setText(_response.getAddress3());
            }

            if (_response.getAddress4() != null && !_response.getAddress4().isEmpty()) {
                city.setText(_response.getAddress4());
            }

            if (_response.getPostCode() != null && !_response.getPostCode().isEmpty()) {
                postalCode.setText(_response.getPostCode());
            }

            if (_response.getPhoneNumber() != null && !_response.getPhoneNumber().isEmpty()) {
                phoneNo.setText(_response.getPhoneNumber());
            }

            if (_response.getPhoneNumberMobile() != null && !_response.getPhoneNumberMobile().isEmpty()) {
                mobileNo.setText(_response.getPhoneNumberMobile());
            }
        }
    }

    /**
     * Compares the cached response with the current field text. A field is skipped when its cached
     * value is null or its view is not bound, and the first mismatch returns true. Email and
     * customer number are not compared. Example: a cached postCode "1010" against typed "1011"
     * returns true. With no cache at all, the result is false.
     */
    public boolean isMyDetailChange(){
        LoginResponse prefMyDetailResponse = retrieveObjectFromSharedPreferences();
        if(prefMyDetailResponse != null){
            if (prefMyDetailResponse.getUserName() != null && userName != null) {
                if(!prefMyDetailResponse.getUserName().equals(userName.getText().toString()))
                return true;
            }

            if (prefMyDetailResponse.getAddress1() != null && streetOne != null) {
                if(!prefMyDetailResponse.getAddress1().equals(streetOne.getText().toString()))
                    return true;
            }

            if (prefMyDetailResponse.getAddress2() != null && streetTwo != null) {
                if(!prefMyDetailResponse.getAddress2().equals(streetTwo.getText().toString()))
                    return true;
            }

            if (prefMyDetailResponse.getAddress3() != null && suburb != null) {
                if(!prefMyDetailResponse.getAddress3().equals(suburb.getText().toString()))
                    return true;
            }

            if (prefMyDetailResponse.getAddress4() != null && city != null) {
                if(!prefMyDetailResponse.getAddress4().equals(city.getText().toString()))
                    return true;
            }

            if (prefMyDetailResponse.getPostCode() != null && postalCode != null) {
                if(!prefMyDetailResponse.getPostCode().equals(postalCode.getText().toString()))
                    return true;
            }

            if (prefMyDetailResponse.getPhoneNumber() != null && phoneNo != null) {
                if(!prefMyDetailResponse.getPhoneNumber().equals(phoneNo.getText().toString()))
                    return true;
            }

            if (prefMyDetailResponse.getPhoneNumberMobile() != null && mobileNo != null) {
                if(!prefMyDetailResponse.getPhoneNumberMobile().equals(mobileNo.getText().toString()))
                    return true;
            }
        }
        return false;
    }

    public LoginResponse retrieveObjectFromSharedPreferences(){
        Gson gson = new Gson();
        // If nothing is stored the string is null, and Gson.fromJson returns null for a null
        // string, so callers must handle a null response.
        String jsonResponse = preferences.getString("USER_INFO", null);
        return gson.fromJson(jsonResponse, LoginResponse.class);
    }

    public void saveObjectToSharedPreferences(String key, LoginResponse response){
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // The whole response object is serialized, not only the fields shown here.
        String jsonResponse = gson.toJson(response);
        editor.putString(key, jsonResponse);
        // apply writes to disk in the background, but the new value can be read straight away, so
        // the next isMyDetailChange already compares against it.
        editor.apply();
    }

    public void saveMyDetailAlert() {
        // The positive button only marks the exit as pending and starts the save; the screen
        // closes later in showUpdateMyDetailsResponse, and only on success. The negative button
        // leaves at once and discards the edits.
        showAlertDialog(false,"Save My Details","Save the details before you exit",getLifecycleActivity().getResources().getString(
                R.string.save), getLifecycleActivity().getResources().getString(R.string.cancel),
                 new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tryToExit = true;
                        saveMyDetails();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getParentFragmentManager().popBackStack();
                    }
                });
    }

    /**
     * A method to show alert dialog with OK button
     */
    protected void showAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme)
                .setTitle("Warning")
                .setMessage("No internet connection was found")
                .setNeutralButton("Ok", defaultDialogClickListener());
        // Skipped while the activity is finishing, so no dialog is shown on a window that is going
        // away.
        if (!getLifecycleActivity().isFinishing()) {
            alertDialog.show();
        }
    }


    /**
     * Default click listener for popup Ok button
     * @return Returns DialogInterface.OnClickListener
     */
    @Override
    protected DialogInterface.OnClickListener defaultDialogClickListener() {
        // The listener does nothing because an AlertDialog button dismisses the dialog by itself.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        };
    }

    @Override
    public void doBack() {
        // Called through the activity's back listener registered in setUpUI. It does nothing
        // unless this fragment is added and visible, so it does not react while another screen
        // covers it.
        if(isAdded() && isVisible()) {
            // Asks for the soft keyboard to stay hidden while leaving, or while the save dialog is
            // shown.
            getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if(isMyDetailChange()){
                saveMyDetailAlert();
            }else {
                getParentFragmentManager().popBackStack();
            }
        }
    }

    private void performMyDetailRequest(){
        // When offline no request is made: the cached values stay on screen and only the warning
        // dialog appears.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true,null);
            ((UserPresenter)presenter).getMyDetails();
        }else{
            showAlertDialog();
        }
    }

    @Override
    public void showMyDetailsResponse(LoginResponse _response) {
        // The loading indicator is stopped before the visibility check, so it is cleared even if
        // the fragment is no longer shown.
        setLoading(false,null);
      if(isAdded() && isVisible()) {

          // On success the form and the cache are both refreshed, and the drawer profile name is
          // set to the user name, or to the generic profile title when the name is empty.
          if (_response.isSuccess()) {
              if (_response != null) {
                  setMyDetails(_response);
                  saveObjectToSharedPreferences("USER_INFO", _response);
                  if (MainActivity.mainActivity != null) {
                        if (_response.getUserName() != null && !_response.getUserName().isEmpty()) {
                            MainActivity.mainActivity.setProfileName(_response.getUserName());
                        }else {
                            MainActivity.mainActivity.setProfileName(getString(R.string.title_profile));
                        }
                    }
              }
          }else{
              // An expired token hands off to the application's own clearing routine. An API error
              // with a model state shows its first info message, and any other failure shows the
              // response message.
              if (_response.isTokenExpired()) {
                  BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
              }else if(_response.isAPIError() && _response.getModelState() != null){
                  showTopSnackBar(_response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
              }
              else{
                  showTopSnackBar(_response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
              }
          }
        }
    }

    private void performUpdateMyDetailRequest(UpdateMyDetailRequest _myDetailRequest){
        // Same offline rule as the details request, but a pending exit is also cancelled, so a
        // later save does not close the screen unexpectedly.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            setLoading(true,null);
            ((UserPresenter)presenter).doUpdateMyDetails(_myDetailRequest);
        }else {
            tryToExit = false;
            showAlertDialog();
        }
    }

    @Override
    public void showUpdateMyDetailsResponse(LoginResponse _response) {
        setLoading(false,null);
      if(isAdded() && isVisible()) {


          // On success the response becomes the new cache, so isMyDetailChange returns false until
          // the next edit. The button returns to its edit icon and unselected tag, and the fields
          // are locked again.
          if (_response.isSuccess()) {
              if (_response != null) {
                  setMyDetails(_response);
                  saveObjectToSharedPreferences("USER_INFO", _response);
                  btnEdit.setImageResource(R.drawable.ic_edit_default);
                  btnEdit.setTag(getLifecycleActivity().getResources().getString(R.string.btn_edit_stat_unselected));
                  enableDisableEditText(false);

                  if (MainActivity.mainActivity != null) {
                      if (_response.getUserName() != null && !_response.getUserName().isEmpty()) {
                          MainActivity.mainActivity.setProfileName(_response.getUserName());
                      }else {
                          MainActivity.mainActivity.setProfileName(getString(R.string.title_profile));
                      }
                  }
              }
              // Leaves only when this save was started from the exit dialog.
              if(tryToExit){
                  getParentFragmentManager().popBackStack();
              }
              tryToExit = false;
          }else {
              // On failure the user stays in edit mode with the typed values kept, and any pending
              // exit is cancelled.
              tryToExit = false;
              if (_response.isTokenExpired()) {
                  BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
              }else if(_response.isAPIError() && _response.getModelState() != null){
                  showTopSnackBar(_response.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
              }
              else{
                  showTopSnackBar(_response.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
              }
          }
        }
    }

    /**
     * Fixed screen name passed to the activity's tracker in onCreate. It is static so it can be
     * read without an instance.
     */
    public static String getTAG() {
        return "MyDetailFragment";
    }



    /**
     * The remaining UserView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void showGusetUserResponse(GuestUserResponse response){}

    @Override
    public void showRegisterResponse(RegisterResponse loginResponse){}

    @Override
    public void showResendConfirmResponse(ResendConfirmResponse resendConfirmResponse){}

    @Override
    public void showLoginResponse(LoginResponse response){}

    @Override
    public void showResetPasswordMailResponse(ResetPasswordMailResponse response){}

    @Override
    public void showResetPasswordWithResetKeyResponse(ResetPasswordWithResetKeyResponse response){}

    @Override
    public void showConfigResponse(ConfigResponse response){}

    @Override
    public void showTradeAreasResponse(Object response){}

}
