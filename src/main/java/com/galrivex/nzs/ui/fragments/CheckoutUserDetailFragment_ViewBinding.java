/*
 * Finds the checkout form's views inside a root view and assigns them to the fragment's fields,
 * covering the text input layouts, their edit texts, the checkboxes, the payment spinner and the
 * checkout button. Three views also get listeners that forward to the fragment: a spinner
 * selection, a checkbox click and a button click. The constructor does all the lookups at once and
 * throws if an id is missing or a view has the wrong type, so the layout must already be inflated
 * into source. unbind clears the fragment's fields and then removes the three listeners through
 * references kept in this object, and it may run only once.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class CheckoutUserDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private CheckoutUserDetailFragment target;

    /**
     * These three fields keep the views that carry listeners, so unbind can detach those listeners
     * after the fragment's fields are gone.
     */
    private View view7f0a069f;
    private View view7f0a01ab;
    private View view7f0a00f4;

    /**
     * source is the root searched for every id; the quoted strings appear only in the exception
     * message when a lookup or cast fails.
     */
    public CheckoutUserDetailFragment_ViewBinding(final CheckoutUserDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each input layout is bound apart from its edit text further down, so the fragment can
        // work with the wrapper and with the entered text separately.
        target.inputLayoutUserEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutUserEmail'", TextInputLayout.class);
        target.inputLayoutCustomerName = Utils.findRequiredViewAsType(source, R.id.input_layout_customer_name, "field 'inputLayoutCustomerName'", TextInputLayout.class);
        target.inputLayoutStreet1 = Utils.findRequiredViewAsType(source, R.id.input_layout_street1, "field 'inputLayoutStreet1'", TextInputLayout.class);
        target.inputLayoutStreet2 = Utils.findRequiredViewAsType(source, R.id.input_layout_street2, "field 'inputLayoutStreet2'", TextInputLayout.class);
        target.inputLayoutSuburb = Utils.findRequiredViewAsType(source, R.id.input_layout_suburb, "field 'inputLayoutSuburb'", TextInputLayout.class);
        target.inputLayoutCity = Utils.findRequiredViewAsType(source, R.id.input_layout_city, "field 'inputLayoutCity'", TextInputLayout.class);
        target.inputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.input_layout_postal_code, "field 'inputLayoutPostalCode'", TextInputLayout.class);
        target.inputLayoutOrderReferenceNum = Utils.findRequiredViewAsType(source, R.id.input_layout_order_reference_number, "field 'inputLayoutOrderReferenceNum'", TextInputLayout.class);
        target.inputLayoutNotes = Utils.findRequiredViewAsType(source, R.id.input_layout_notes, "field 'inputLayoutNotes'", TextInputLayout.class);
        target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
        target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
        // The quotation checkbox is bound as a field only; unlike the save-details checkbox it
        // gets no listener here.
        target.checkBoxQuotation = Utils.findRequiredViewAsType(source, R.id.chk_quotation, "field 'checkBoxQuotation'", CheckBox.class);
        target.quotationMessage = Utils.findRequiredViewAsType(source, R.id.txt_quotation, "field 'quotationMessage'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", TextInputEditText.class);
        target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'customerName'", TextInputEditText.class);
        target.street1 = Utils.findRequiredViewAsType(source, R.id.et_street1, "field 'street1'", TextInputEditText.class);
        target.street2 = Utils.findRequiredViewAsType(source, R.id.et_street2, "field 'street2'", TextInputEditText.class);
        target.suburb = Utils.findRequiredViewAsType(source, R.id.et_suburb, "field 'suburb'", TextInputEditText.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'city'", TextInputEditText.class);
        target.postalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'postalCode'", TextInputEditText.class);
        target.orderReferenceNumber = Utils.findRequiredViewAsType(source, R.id.et_order_reference_number, "field 'orderReferenceNumber'", TextInputEditText.class);
        target.notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'notes'", TextInputEditText.class);
        // The payment method spinner is found as a plain View so it can be cast to Spinner for the
        // field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.spSelectPaymentMethod, "field 'selectPaymentMethod' and method 'selectPaymentMethodSpinnerItemSelected'");
        target.selectPaymentMethod = Utils.castView(view, R.id.spSelectPaymentMethod, "field 'selectPaymentMethod'", Spinner.class);
        view7f0a069f = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> p0, View p1, int p2, long p3) {
                // castParam casts the AdapterView argument to Spinner and throws on any other
                // type; only the position p2 reaches the handler.
                target.selectPaymentMethodSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "selectPaymentMethodSpinnerItemSelected", 0, Spinner.class), p2);
            }

            // Losing the selection is not passed on.
            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        // For a CheckBox, Android toggles the checked state before click listeners run, so
        // checkSaveDetails sees the new state.
        view = Utils.findRequiredView(source, R.id.chk_save_details, "field 'checkBoxSaveDetails' and method 'checkSaveDetails'");
        target.checkBoxSaveDetails = Utils.castView(view, R.id.chk_save_details, "field 'checkBoxSaveDetails'", CheckBox.class);
        view7f0a01ab = view;
        // ButterKnife's DebouncingOnClickListener ignores a click arriving before the previous one
        // has been let through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkSaveDetails(p0);
            }
        });
        target.saveUserDetailsMessage = Utils.findRequiredViewAsType(source, R.id.txt_save_details, "field 'saveUserDetailsMessage'", TextView.class);
        // The two password fields are bound as plain EditText, unlike the other inputs, which are
        // TextInputEditText.
        target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPassword'", EditText.class);
        // The checkout button's clicks go to onBtnCheckoutClick, with the clicked view as the
        // argument.
        view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'checkout' and method 'onBtnCheckoutClick'");
        target.checkout = Utils.castView(view, R.id.btn_check_out, "field 'checkout'", Button.class);
        view7f0a00f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCheckoutClick(p0);
            }
        });
        target.quotationLayout = Utils.findRequiredViewAsType(source, R.id.quotation, "field 'quotationLayout'", RelativeLayout.class);
        target.saveDetailsCheckboxLayout = Utils.findRequiredViewAsType(source, R.id.save_details_layout_checkbox, "field 'saveDetailsCheckboxLayout'", RelativeLayout.class);
        target.saveDetailsLayout = Utils.findRequiredViewAsType(source, R.id.save_user_details_layout, "field 'saveDetailsLayout'", LinearLayout.class);
        target.containerCartTotal = Utils.findRequiredViewAsType(source, R.id.container_cart_total, "field 'containerCartTotal'", RelativeLayout.class);
        target.cartTotal = Utils.findRequiredViewAsType(source, R.id.txt_value_cart_total, "field 'cartTotal'", TextView.class);
    }

    /**
     * Undoes the constructor's work so neither the fragment nor the listeners keep the views
     * alive.
     */
    @Override
    public void unbind() {
        // The target is copied before this.target is cleared so its fields can still be reset; a
        // second call finds null and throws.
        CheckoutUserDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set on the fragment is reset to null here.
        target.inputLayoutUserEmail = null;
        target.inputLayoutCustomerName = null;
        target.inputLayoutStreet1 = null;
        target.inputLayoutStreet2 = null;
        target.inputLayoutSuburb = null;
        target.inputLayoutCity = null;
        target.inputLayoutPostalCode = null;
        target.inputLayoutOrderReferenceNum = null;
        target.inputLayoutNotes = null;
        target.inputLayoutPassword = null;
        target.inputLayoutConfirmPassword = null;
        target.checkBoxQuotation = null;
        target.quotationMessage = null;
        target.email = null;
        target.customerName = null;
        target.street1 = null;
        target.street2 = null;
        target.suburb = null;
        target.city = null;
        target.postalCode = null;
        target.orderReferenceNumber = null;
        target.notes = null;
        target.selectPaymentMethod = null;
        target.checkBoxSaveDetails = null;
        target.saveUserDetailsMessage = null;
        target.password = null;
        target.confirmPassword = null;
        target.checkout = null;
        target.quotationLayout = null;
        target.saveDetailsCheckboxLayout = null;
        target.saveDetailsLayout = null;
        target.containerCartTotal = null;
        target.cartTotal = null;

        ((AdapterView<?>) view7f0a069f).setOnItemSelectedListener(null);
        view7f0a069f = null;
        view7f0a01ab.setOnClickListener(null);
        view7f0a01ab = null;
        view7f0a00f4.setOnClickListener(null);
        view7f0a00f4 = null;
    }
}
