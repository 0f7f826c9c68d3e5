/*
 * Binds the confirmation fragment's fields to the views in its layout and wires the five clickable
 * views to its handler methods. The constructor must run before the fragment touches any bound
 * field. unbind reverses it by nulling the fields and removing the listeners.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class OrderConfirmationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    private OrderConfirmationFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View viewEditChargeCodes;
    private View viewEditDispatchMethods;
    private View viewAddChargeCode;
    private View viewAddDispatchMethod;
    private View viewConfirmOrder;

    @UiThread
    public OrderConfirmationFragment_ViewBinding(OrderConfirmationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has
        // another type, so layout and field types must match.
        target.immedeateInvoiceSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'immedeateInvoiceSwitch'", Switch.class);
        target.txtDefaultChargeCode = Utils.findRequiredViewAsType(source, R.id.txt_default_charge_code, "field 'txtDefaultChargeCode'", TextView.class);
        target.txtChargeCodeDescription = Utils.findRequiredViewAsType(source, R.id.txt_charge_code_description, "field 'txtChargeCodeDescription'", TextView.class);
        target.txtChargeCodeAmount = Utils.findRequiredViewAsType(source, R.id.txt_charge_code_amount, "field 'txtChargeCodeAmount'", TextView.class);
        target.txtDispatchDescription = Utils.findRequiredViewAsType(source, R.id.txt_dispatch_description, "field 'txtDispatchDescription'", TextView.class);
        target.txtDefaultDispatch = Utils.findRequiredViewAsType(source, R.id.txt_default_dispatch, "field 'txtDefaultDispatch'", TextView.class);
        target.txtCartoon = Utils.findRequiredViewAsType(source, R.id.txt_cartoon, "field 'txtCartoon'", EditText.class);
        View view;
        // The description string names both the field and the handler method, so an error for a
        // missing view says what depends on it.
        view = Utils.findRequiredView(source, R.id.btn_edit_charge_code, "field 'btnEditChargeCodes' and method 'editChargeCodes'");
        target.btnEditChargeCodes = Utils.castView(view, R.id.btn_edit_charge_code, "field 'btnEditChargeCodes'", RelativeLayout.class);
        viewEditChargeCodes = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editChargeCodes();
            }
        });
        // Wires the edit dispatch button to editDispatchMethods, with the same debounced listener
        // as above.
        view = Utils.findRequiredView(source, R.id.btn_edit_dispatch_method, "field 'btnEditDispatchMethods' and method 'editDispatchMethods'");
        target.btnEditDispatchMethods = Utils.castView(view, R.id.btn_edit_dispatch_method, "field 'btnEditDispatchMethods'", RelativeLayout.class);
        viewEditDispatchMethods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editDispatchMethods();
            }
        });
        // Wires the add charge code button to addChargeCode; it reaches the same list as the edit
        // button.
        view = Utils.findRequiredView(source, R.id.btn_add_charge_code, "field 'btnAddChargeCode' and method 'addChargeCode'");
        target.btnAddChargeCode = Utils.castView(view, R.id.btn_add_charge_code, "field 'btnAddChargeCode'", RelativeLayout.class);
        viewAddChargeCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addChargeCode();
            }
        });
        // Wires the add dispatch button to addDispatchMethod.
        view = Utils.findRequiredView(source, R.id.btn_add_dispatch_method, "field 'btnAddDispatchMethod' and method 'addDispatchMethod'");
        target.btnAddDispatchMethod = Utils.castView(view, R.id.btn_add_dispatch_method, "field 'btnAddDispatchMethod'", RelativeLayout.class);
        viewAddDispatchMethod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addDispatchMethod();
            }
        });
        // Wires the confirm button to doConfirmOrder.
        view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'btnConfirmOrder' and method 'doConfirmOrder'");
        target.btnConfirmOrder = Utils.castView(view, R.id.btn_confirm_order, "field 'btnConfirmOrder'", Button.class);
        viewConfirmOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doConfirmOrder();
            }
        });
        // This binding is done last and has no click handler.
        target.txt_orderVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume, "field 'txt_orderVolume'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmationFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding onto views after its view hierarchy
        // is gone.
        target.immedeateInvoiceSwitch = null;
        target.txtDefaultChargeCode = null;
        target.txtChargeCodeDescription = null;
        target.txtChargeCodeAmount = null;
        target.txtDispatchDescription = null;
        target.txtDefaultDispatch = null;
        target.txtCartoon = null;
        target.btnEditChargeCodes = null;
        target.btnEditDispatchMethods = null;
        target.btnAddChargeCode = null;
        target.btnAddDispatchMethod = null;
        target.btnConfirmOrder = null;
        target.txt_orderVolume = null;

        // Removing the listeners drops their anonymous classes' hold on the fragment before the
        // view references are released.
        viewEditChargeCodes.setOnClickListener(null);
        viewEditChargeCodes = null;
        viewEditDispatchMethods.setOnClickListener(null);
        viewEditDispatchMethods = null;
        viewAddChargeCode.setOnClickListener(null);
        viewAddChargeCode = null;
        viewAddDispatchMethod.setOnClickListener(null);
        viewAddDispatchMethod = null;
        viewConfirmOrder.setOnClickListener(null);
        viewConfirmOrder = null;
    }
}
