/*
 * Binds the views of the fragment's registration layout to the fragment's fields and routes their
 * selection and click events to the fragment's handler methods. The constructor looks up each
 * required view under the given root, casts it to the field's type and stores it on the target.
 * For six spinners and five clickable views it also keeps the view in a private field and attaches
 * a listener that forwards to the target. unbind reverses this once: it nulls every bound field on
 * the target, detaches those listeners and drops its own references. So the binding must be
 * constructed before the fields are used and unbound when the fragment's views go away.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

/**
 * Holds the target and the listener-bearing views between the constructor and unbind; an instance
 * serves one binding only, since unbind clears target and a second call throws.
 */
public class RegisterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is what marks the
   * bindings as cleared.
   */
  private RegisterDialogFragment target;

  /**
   * This field and the ten below it keep each view that received a listener, six spinners first
   * and then five click targets, so unbind can detach the listeners without going through the
   * target's fields.
   */
  private View view2131231108;

  private View view2131231309;

  private View view2131231315;

  private View view2131231333;

  private View view2131231083;

  private View view2131231084;

  private View view2131231412;

  private View view2131230813;

  private View view2131230920;

  private View view2131231034;

  private View view2131362505;

  /**
   * Every lookup is required. A view missing from source throws an exception carrying the quoted
   * description, which ends construction partway with the earlier fields already assigned on
   * target. target is final so the anonymous listeners can capture it; they call it directly
   * rather than through this.target, so they keep forwarding until unbind detaches them.
   */
  public RegisterDialogFragment_ViewBinding(final RegisterDialogFragment target, View source) {
    this.target = target;

    View view;
    // Plain field bindings find the view by id and cast it in one step; a view of the wrong class
    // also throws, naming the field.
    target.inputLayoutUserEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_user_name, "field 'inputLayoutUserEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
    // The spinner is fetched once as a plain View so that one instance can be cast into the field,
    // saved for unbind and given the listener; the description names both field and method so a
    // failure points at either.
    view = Utils.findRequiredView(source, R.id.spSelectIndustry, "field 'selectIndustry' and method 'industrySelectSpinnerItemSelected'");
    target.selectIndustry = Utils.castView(view, R.id.spSelectIndustry, "field 'selectIndustry'", Spinner.class);
    // Saved so unbind can clear this spinner's listener later.
    view2131231108 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Forwards the parent cast to Spinner and the selected position p2; the row view p1 and
        // row id p3 are dropped. castParam throws, naming the listener and handler methods, if the
        // parent is not a Spinner.
        target.industrySelectSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "industrySelectSpinnerItemSelected", 0, Spinner.class), p2);
      }

      // Left empty, so when a spinner's selection goes away the target is not told; the same holds
      // for all six spinners.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
      
    // The remaining spinners repeat this pattern, each forwarding the same Spinner and position
    // arguments to its own handler.
    view = Utils.findRequiredView(source, R.id.spSelectSubIndustry, "field 'selectSubIndustry' and method 'subIndustrySelectSpinnerItemSelected'");
    target.selectSubIndustry = Utils.castView(view, R.id.spSelectSubIndustry, "field 'selectSubIndustry'", Spinner.class);
    view2131231309 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.subIndustrySelectSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "subIndustrySelectSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
      
    view = Utils.findRequiredView(source, R.id.spSelectNoOfEmployees, "field 'selectNoOfEmployees' and method 'selectNoOfEmpSpinnerItemSelected'");
    target.selectNoOfEmployees = Utils.castView(view, R.id.spSelectNoOfEmployees, "field 'selectNoOfEmployees'", Spinner.class);
    view2131231315 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.selectNoOfEmpSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "selectNoOfEmpSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
      
    view = Utils.findRequiredView(source, R.id.spSelectTradingAccount, "field 'checkTradingAccount' and method 'checkTradingAccSpinnerItemSelected'");
    target.checkTradingAccount = Utils.castView(view, R.id.spSelectTradingAccount, "field 'checkTradingAccount'", Spinner.class);
    view2131231333 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.checkTradingAccSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "checkTradingAccSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
      
    view = Utils.findRequiredView(source, R.id.spSelectLinkAccount, "field 'selectLinkAccount' and method 'linkTradingAccSpinnerItemSelected'");
    target.selectLinkAccount = Utils.castView(view, R.id.spSelectLinkAccount, "field 'selectLinkAccount'", Spinner.class);
    view2131231083 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.linkTradingAccSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "linkTradingAccSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
      
    view = Utils.findRequiredView(source, R.id.spSelectCreateTradingAcc, "field 'createTradingAccount' and method 'createTradingAccSpinnerItemSelected'");
    target.createTradingAccount = Utils.castView(view, R.id.spSelectCreateTradingAcc, "field 'createTradingAccount'", Spinner.class);
    view2131231084 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.createTradingAccSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "createTradingAccSpinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // These edit fields get no listeners, so unbind only needs to null them on the target.
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'userEmail'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'confirmPassword'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'customerName'", EditText.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.etStreet1, "field 'address1'", EditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.etStreet2, "field 'address2'", EditText.class);
    target.address3 = Utils.findRequiredViewAsType(source, R.id.etSuburb, "field 'address3'", EditText.class);
    target.address4 = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'address4'", EditText.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.etPostalCode, "field 'postalCode'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'phoneNumber'", EditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'mobileNumber'", EditText.class);
    // The terms text is both a field and a click target, so it follows the fetch, cast, save and
    // listen sequence used for the spinners.
    view = Utils.findRequiredView(source, R.id.txtTermsAndConditions, "field 'termsAndConditions' and method 'onClickTermsAndConditions'");
    target.termsAndConditions = Utils.castView(view, R.id.txtTermsAndConditions, "field 'termsAndConditions'", TextView.class);
    view2131231412 = view;
    // DebouncingOnClickListener drops a click that arrives before clicking has been re-enabled on
    // the main thread after the previous one, so a quick double tap calls
    // onClickTermsAndConditions once; the clicked view is passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsAndConditions(p0);
      }
    });
    // The loading overlay and its image are bound without listeners.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'loadingView'", RelativeLayout.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loading, "field 'img'", ImageView.class);
    target.mExpandLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'mExpandLayout'", LinearLayout.class);
    // The arrow button is bound like the terms text: stored on the target and wired to
    // onClickArrowExpandLayout.
    view = Utils.findRequiredView(source, R.id.btn_arrow, "field 'arrow' and method 'onClickArrowExpandLayout'");
    target.arrow = Utils.castView(view, R.id.btn_arrow, "field 'arrow'", ImageButton.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrowExpandLayout(p0);
      }
    });
    target.iniTextTermsConditions = Utils.findRequiredViewAsType(source, R.id.txtInitialTermsAndConditions, "field 'iniTextTermsConditions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'register' and method 'onRegisterClick'");
    target.register = Utils.castView(view, R.id.btnRegister, "field 'register'", Button.class);
    view2131230920 = view;
    // Debouncing here keeps a quick double tap on the register button from calling onRegisterClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
    // Section titles and labels are bound without listeners.
    target.titleLoginDetails = Utils.findRequiredViewAsType(source, R.id.login_details_title, "field 'titleLoginDetails'", TextView.class);
    target.titleAccountDetails = Utils.findRequiredViewAsType(source, R.id.account_details_title, "field 'titleAccountDetails'", TextView.class);
    target.titleContactDetails = Utils.findRequiredViewAsType(source, R.id.con_details_title, "field 'titleContactDetails'", TextView.class);
    target.titleCompanyDetails = Utils.findRequiredViewAsType(source, R.id.company_details_title, "field 'titleCompanyDetails'", TextView.class);
    target.additionalDetails = Utils.findRequiredViewAsType(source, R.id.txt_additional_fields, "field 'additionalDetails'", TextView.class);
    target.optional = Utils.findRequiredViewAsType(source, R.id.txt_optional, "field 'optional'", TextView.class);
    // The close button has no target field; it is only wired to its handler, so the view saved
    // here is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
    // The expand button is likewise bound to a handler only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.expand_button, "method 'onClickExpandLayout'");
    view2131362505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpandLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared so the nulling below still has a target to
    // write to.
    RegisterDialogFragment target = this.target;
    // Throws on a second call, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields keeps the fragment from holding these views after its view
    // hierarchy is gone; any later use of them by the fragment sees null.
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
    target.loadingImage = null;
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

    ((AdapterView<?>) view2131231108).setOnItemSelectedListener(null);
    // Each anonymous listener holds the fragment, so clearing the listener and then the saved view
    // breaks the link between view and fragment in both directions.
    view2131231108 = null;
    ((AdapterView<?>) view2131231309).setOnItemSelectedListener(null);
    view2131231309 = null;
    ((AdapterView<?>) view2131231315).setOnItemSelectedListener(null);
    view2131231315 = null;
    ((AdapterView<?>) view2131231333).setOnItemSelectedListener(null);
    view2131231333 = null;
    ((AdapterView<?>) view2131231083).setOnItemSelectedListener(null);
    view2131231083 = null;
    ((AdapterView<?>) view2131231084).setOnItemSelectedListener(null);
    view2131231084 = null;
    // Click listeners are removed the same way for the five click targets, including the close and
    // expand buttons that have no field on the target.
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    // After this last step the binding holds no views and no target, and a further unbind call
    // throws.
    view2131362505.setOnClickListener(null);
    view2131362505 = null;
  }
}
