/*
 * Binds the registration form to its activity. The constructor fills the activity's fields with
 * required views: input layouts, text inputs, spinners, titles and loading indicators. It also
 * attaches item-selected listeners to six spinners and click listeners to seven views. Each of
 * those thirteen views is kept in a field here, so unbind() can detach exactly the listeners it
 * attached. unbind() first clears the activity's fields and then the listeners, and a second call
 * throws.
 */
package com.galrivex.nzs.ui.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind(), and that null blocks a repeat unbind.
   */
  private RegisterActivity target;

  /**
   * This field and the twelve after it hold the views that have listeners: the first six are
   * spinners and the rest are click targets.
   */
  private View view7f0a069b;

  private View view7f0a06a0;

  private View view7f0a069e;

  private View view7f0a06a1;

  private View view7f0a069c;

  private View view7f0a069a;

  private View view7f0a07af;

  private View view7f0a00ed;

  private View view7f0a00de;

  private View view7f0a02c9;

  private View view7f0a0028;

  private View view7f0a06f6;

  private View view7f0a05da;

  /**
   * Uses the decor view as the root, so the layout must already be set on the window when this
   * runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous listeners capture it.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the type does not match, naming the field in
    // the message.
    target.inputLayoutUserEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_user_name, "field 'inputLayoutUserEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
    // The spinner is found first as a plain View, then cast to Spinner for the field, and the same
    // view receives the listener.
    view = Utils.findRequiredView(source, R.id.spSelectIndustry, "field 'selectIndustry' and method 'industrySelectSpinnerItemSelected'");
    target.selectIndustry = Utils.castView(view, R.id.spSelectIndustry, "field 'selectIndustry'", Spinner.class);
    // Stored so unbind() can remove the item-selected listener later.
    view7f0a069b = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter view and the position reach the activity; castParam checks that the
        // adapter view is a Spinner, and the row view and id are dropped. A spinner also reports
        // its first selection after layout, so this can run without a user choice.
        target.industrySelectSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "industrySelectSpinnerItemSelected", 0, Spinner.class), p2);
      }

      // Left empty, so a cleared selection never reaches the activity.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Wired the same way as the industry spinner: a field, a stored view, and the position passed
    // on.
    view = Utils.findRequiredView(source, R.id.spSelectSubIndustry, "field 'selectSubIndustry' and method 'subIndustrySelectSpinnerItemSelected'");
    target.selectSubIndustry = Utils.castView(view, R.id.spSelectSubIndustry, "field 'selectSubIndustry'", Spinner.class);
    view7f0a06a0 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.subIndustrySelectSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "subIndustrySelectSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The employee-count spinner follows the same pattern and passes only the selected position.
    view = Utils.findRequiredView(source, R.id.spSelectNoOfEmployees, "field 'selectNoOfEmployees' and method 'selectNoOfEmpSpinnerItemSelected'");
    target.selectNoOfEmployees = Utils.castView(view, R.id.spSelectNoOfEmployees, "field 'selectNoOfEmployees'", Spinner.class);
    view7f0a069e = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectNoOfEmpSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "selectNoOfEmpSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The trading-account spinner follows the same pattern and reports its selection through its
    // own activity method.
    view = Utils.findRequiredView(source, R.id.spSelectTradingAccount, "field 'checkTradingAccount' and method 'checkTradingAccSpinnerItemSelected'");
    target.checkTradingAccount = Utils.castView(view, R.id.spSelectTradingAccount, "field 'checkTradingAccount'", Spinner.class);
    view7f0a06a1 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.checkTradingAccSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "checkTradingAccSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The link-account spinner follows the same pattern and reports only the selected position.
    view = Utils.findRequiredView(source, R.id.spSelectLinkAccount, "field 'selectLinkAccount' and method 'linkTradingAccSpinnerItemSelected'");
    target.selectLinkAccount = Utils.castView(view, R.id.spSelectLinkAccount, "field 'selectLinkAccount'", Spinner.class);
    view7f0a069c = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.linkTradingAccSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "linkTradingAccSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The last of the six spinners; it is wired like the others and its listener is removed in
    // unbind().
    view = Utils.findRequiredView(source, R.id.spSelectCreateTradingAcc, "field 'createTradingAccount' and method 'createTradingAccSpinnerItemSelected'");
    target.createTradingAccount = Utils.castView(view, R.id.spSelectCreateTradingAcc, "field 'createTradingAccount'", Spinner.class);
    view7f0a069a = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.createTradingAccSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "createTradingAccSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Plain text inputs have no listeners, so they are stored only on the activity and cleared by
    // nulling its fields.
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'userEmail'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'password'", TextInputEditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'confirmPassword'", TextInputEditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'customerName'", TextInputEditText.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.etStreet1, "field 'address1'", TextInputEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.etStreet2, "field 'address2'", TextInputEditText.class);
    target.address3 = Utils.findRequiredViewAsType(source, R.id.etSuburb, "field 'address3'", TextInputEditText.class);
    target.address4 = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'address4'", TextInputEditText.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.etPostalCode, "field 'postalCode'", TextInputEditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'phoneNumber'", TextInputEditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'mobileNumber'", TextInputEditText.class);
    // This terms text is both a field and a debounced click target, unlike the separate terms view
    // bound further down.
    view = Utils.findRequiredView(source, R.id.txtTermsAndConditions, "field 'termsAndConditions' and method 'onClickTermsAndConditions'");
    target.termsAndConditions = Utils.castView(view, R.id.txtTermsAndConditions, "field 'termsAndConditions'", TextView.class);
    view7f0a07af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsAndConditions(p0);
      }
    });
    // The loading container and its image are looked up like the other fields, with no listener
    // attached.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'loadingView'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.loading, "field 'img'", ImageView.class);
    target.mExpandLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'mExpandLayout'", LinearLayout.class);
    // The arrow is typed as ImageButton, so a different view type under this id fails the cast at
    // bind time.
    view = Utils.findRequiredView(source, R.id.btn_arrow, "field 'arrow' and method 'onClickArrowExpandLayout'");
    target.arrow = Utils.castView(view, R.id.btn_arrow, "field 'arrow'", ImageButton.class);
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrowExpandLayout(p0);
      }
    });
    target.iniTextTermsConditions = Utils.findRequiredViewAsType(source, R.id.txtInitialTermsAndConditions, "field 'iniTextTermsConditions'", TextView.class);
    // Debouncing keeps a fast double tap from calling the register handler twice.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'register' and method 'onRegisterClick'");
    target.register = Utils.castView(view, R.id.btnRegister, "field 'register'", Button.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
    target.titleLoginDetails = Utils.findRequiredViewAsType(source, R.id.login_details_title, "field 'titleLoginDetails'", TextView.class);
    target.titleAccountDetails = Utils.findRequiredViewAsType(source, R.id.account_details_title, "field 'titleAccountDetails'", TextView.class);
    target.titleContactDetails = Utils.findRequiredViewAsType(source, R.id.con_details_title, "field 'titleContactDetails'", TextView.class);
    target.titleCompanyDetails = Utils.findRequiredViewAsType(source, R.id.company_details_title, "field 'titleCompanyDetails'", TextView.class);
    target.additionalDetails = Utils.findRequiredViewAsType(source, R.id.txt_additional_fields, "field 'additionalDetails'", TextView.class);
    target.optional = Utils.findRequiredViewAsType(source, R.id.txt_optional, "field 'optional'", TextView.class);
    // This view is bound only for its click and is not assigned to any field of the activity.
    view = Utils.findRequiredView(source, R.id.expand_button, "method 'onClickExpandLayout'");
    view7f0a02c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpandLayout(p0);
      }
    });
    // The about, terms and privacy views are also bound only for clicks, so unbind() clears just
    // their listeners.
    view = Utils.findRequiredView(source, R.id.about, "method 'goToAboutUsPage'");
    view7f0a0028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAboutUsPage(p0);
      }
    });
    // This id differs from the terms text above and leads to a different handler.
    view = Utils.findRequiredView(source, R.id.terms_and_conditions, "method 'onClickTabToTermsAndConditions'");
    view7f0a06f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabToTermsAndConditions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'goToPrivacyPolicy'");
    view7f0a05da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPrivacyPolicy(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local first because the field is cleared on the next line.
    RegisterActivity target = this.target;
    // A repeat call fails here, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's hold on views from the released layout.
    target.inputLayoutUserEmail = null;
    target.inputLayoutPassword = null;
    target.inputLayoutConfirmPassword = null;
    target.selectIndustry = null;
    target.selectSubIndustry = null;
    target.selectNoOfEmployees = null;
    target.checkTradingAccount = null;
    target.selectLinkAccount = null;
    target.createTradingAccount = null;
    target.userEmail = null;
    target.password = null;
    target.confirmPassword = null;
    target.customerName = null;
    target.address1 = null;
    target.address2 = null;
    target.address3 = null;
    target.address4 = null;
    target.postalCode = null;
    target.phoneNumber = null;
    target.mobileNumber = null;
    target.termsAndConditions = null;
    target.loadingView = null;
    target.img = null;
    target.mExpandLayout = null;
    target.arrow = null;
    target.iniTextTermsConditions = null;
    target.register = null;
    target.titleLoginDetails = null;
    target.titleAccountDetails = null;
    target.titleContactDetails = null;
    target.titleCompanyDetails = null;
    target.additionalDetails = null;
    target.optional = null;

    ((AdapterView<?>) view7f0a069b).setOnItemSelectedListener(null);
    // The field is typed as View, which has no setter for an item-selected listener, so the line
    // above casts it to AdapterView. The listener is detached before the reference is dropped.
    view7f0a069b = null;
    ((AdapterView<?>) view7f0a06a0).setOnItemSelectedListener(null);
    view7f0a06a0 = null;
    ((AdapterView<?>) view7f0a069e).setOnItemSelectedListener(null);
    view7f0a069e = null;
    ((AdapterView<?>) view7f0a06a1).setOnItemSelectedListener(null);
    view7f0a06a1 = null;
    ((AdapterView<?>) view7f0a069c).setOnItemSelectedListener(null);
    view7f0a069c = null;
    ((AdapterView<?>) view7f0a069a).setOnItemSelectedListener(null);
    view7f0a069a = null;
    // The click listeners hold the activity, so removing each one keeps a view that is still
    // reachable from keeping the activity alive.
    view7f0a07af.setOnClickListener(null);
    view7f0a07af = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a02c9.setOnClickListener(null);
    view7f0a02c9 = null;
    view7f0a0028.setOnClickListener(null);
    view7f0a0028 = null;
    view7f0a06f6.setOnClickListener(null);
    view7f0a06f6 = null;
    view7f0a05da.setOnClickListener(null);
    view7f0a05da = null;
  }
}
