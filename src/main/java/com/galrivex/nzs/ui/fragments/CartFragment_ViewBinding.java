/*
 * Finds the cart screen's views inside a root view, stores them in the fragment's fields and
 * attaches listeners that forward clicks and spinner selections to the fragment's handler methods.
 * All binding happens in the constructor, so the layout holding these ids must already be inflated
 * into source, and a missing id or a view of the wrong type stops construction with an exception.
 * Views that carry a listener are also kept in this object's own fields, because unbind needs them
 * to detach those listeners after it has cleared the fragment's fields. unbind can succeed only
 * once per binding object.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views. It is set to null by unbind, and a second unbind uses that
     * null to detect that it is being called twice.
     */
    private CartFragment target;

    /**
     * Each field from here down keeps one view that got a listener, so unbind can remove that
     * listener even after the fragment's own field is cleared; views bound without a listener are
     * not kept here.
     */
    private View view7f0a00f6;
    private View view7f0a00f4;
    private View view7f0a0618;
    private View view7f0a0617;
    private View view7f0a069d;
    private View view7f0a07cf;
    private View view7f0a01dc;
    private View view7f0a0130;
    private View view7f0a07e2;
    private View view7f0a00f1;
    private View view7f0a01d4;
    private View view7f0a010e;
    private View view7f0a010f;

    /**
     * source is the root searched for every id. The quoted strings passed to ButterKnife's Utils
     * only feed the exception message raised when a lookup or cast fails.
     */
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        // Reused for each view that needs a listener, whether or not the fragment also gets a
        // field for it.
        View view;
        target.subTotal = Utils.findRequiredViewAsType(source, R.id.txt_sub_total, "field 'subTotal'", TextView.class);
        target.subTotalValue = Utils.findRequiredViewAsType(source, R.id.txt_sub_total_value, "field 'subTotalValue'", TextView.class);
        target.totalGST = Utils.findRequiredViewAsType(source, R.id.txt_total_GST, "field 'totalGST'", TextView.class);
        target.totalGSTValue = Utils.findRequiredViewAsType(source, R.id.txt_total_GST_value, "field 'totalGSTValue'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'total'", TextView.class);
        target.totalValue = Utils.findRequiredViewAsType(source, R.id.txt_total_value, "field 'totalValue'", TextView.class);
        // findRequiredView returns a plain View so the same reference can be cast into the
        // fragment's field and saved for unbind; castView then throws if the view is not an
        // ImageButton.
        view = Utils.findRequiredView(source, R.id.btn_clear_cart, "field 'clearCart' and method 'onBtnOrderClick'");
        target.clearCart = Utils.castView(view, R.id.btn_clear_cart, "field 'clearCart'", ImageButton.class);
        view7f0a00f6 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been let through, so a rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clear-cart button's click goes to onBtnOrderClick, with the clicked view as
                // the argument.
                target.onBtnOrderClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'checkOut' and method 'onBtnStockClick'");
        target.checkOut = Utils.castView(view, R.id.btn_check_out, "field 'checkOut'", Button.class);
        view7f0a00f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnStockClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The RadioGroup is bound only as a field; its two buttons below get separate click
        // listeners instead of a checked-change listener on the group.
        target.radioButtonGrp = Utils.findRequiredViewAsType(source, R.id.radioPickup, "field 'radioButtonGrp'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.radio_pickup, "field 'pickUp' and method 'onClickPickup'");
        target.pickUp = Utils.castView(view, R.id.radio_pickup, "field 'pickUp'", RadioButton.class);
        view7f0a0618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPickup(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_courier, "field 'courier' and method 'onClickCourier'");
        target.courier = Utils.castView(view, R.id.radio_courier, "field 'courier'", RadioButton.class);
        view7f0a0617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCourier(p0);
            }
        });
        // The branch spinner gets an item-selected listener rather than a click listener, which is
        // why the view is cast to AdapterView below.
        view = Utils.findRequiredView(source, R.id.spSelectNearestBranch, "field 'selectNearestBranch' and method 'selectNearestBranchSpinnerItemSelected'");
        target.selectNearestBranch = Utils.castView(view, R.id.spSelectNearestBranch, "field 'selectNearestBranch'", Spinner.class);
        view7f0a069d = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> p0, View p1, int p2, long p3) {
                // castParam casts the AdapterView argument to Spinner and throws if it is another
                // type. Only the position p2 is forwarded; the row view and row id are dropped.
                target.selectNearestBranchSpinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "selectNearestBranchSpinnerItemSelected", 0, Spinner.class), p2);
            }

            // Losing the selection is not forwarded to the fragment.
            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        target.selectBranchLayout = Utils.findRequiredViewAsType(source, R.id.container_select_branch, "field 'selectBranchLayout'", RelativeLayout.class);
        target.mainContainerLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainerLayout'", LinearLayout.class);
        target.shopNowContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_btn_shop_now, "field 'shopNowContainerLayout'", LinearLayout.class);
        target.noItemsFound = Utils.findRequiredViewAsType(source, R.id.txt_no_items, "field 'noItemsFound'", TextView.class);
        target.mainContainerCrChargesLayout = Utils.findRequiredViewAsType(source, R.id.container_courier_charges, "field 'mainContainerCrChargesLayout'", RelativeLayout.class);
        target.mCrCity = Utils.findRequiredViewAsType(source, R.id.txt_cr_city, "field 'mCrCity'", TextView.class);
        target.mCrCharges = Utils.findRequiredViewAsType(source, R.id.txt_cr_charges_value, "field 'mCrCharges'", TextView.class);
        // Bound as a plain View because no narrower type is asked for.
        target.mCrSeperator = Utils.findRequiredView(source, R.id.cr_charges_seperator, "field 'mCrSeperator'");
        // The date field is an EditText, yet taps on it go to a click handler, so the fragment
        // reacts to the tap itself rather than to typed text.
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'pickUpDate' and method 'onSelectTxtPickUpDate'");
        target.pickUpDate = Utils.castView(view, R.id.txt_date, "field 'pickUpDate'", EditText.class);
        view7f0a07cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectTxtPickUpDate(p0);
            }
        });
        target.basicDetailContainer = Utils.findRequiredViewAsType(source, R.id.basic_detail_container, "field 'basicDetailContainer'", RelativeLayout.class);
        target.containerBtnCheckout = Utils.findRequiredViewAsType(source, R.id.container_btn_checkout, "field 'containerBtnCheckout'", LinearLayout.class);
        target.containerBtnGuestCheckout = Utils.findRequiredViewAsType(source, R.id.container_btn_guest_checkout, "field 'containerBtnGuestCheckout'", LinearLayout.class);
        // The date-picker container is both a field and a click target, with its own handler
        // separate from the date text field's.
        view = Utils.findRequiredView(source, R.id.container_date_picker, "field 'containerDatePicker' and method 'onSelectPickUpDate'");
        target.containerDatePicker = Utils.castView(view, R.id.container_date_picker, "field 'containerDatePicker'", LinearLayout.class);
        view7f0a01dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectPickUpDate(p0);
            }
        });
        // Bound for its listener only: the fragment gets no field for this view, so the saved
        // reference is the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.btn_shop_now, "method 'onClickGoToHome'");
        view7f0a0130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoToHome(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_look_for_nearest_branch, "method 'onLookForNearestBranchClick'");
        view7f0a07e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLookForNearestBranchClick(p0);
            }
        });
        // The calendar container and the calendar button below each forward to a handler of their
        // own.
        view = Utils.findRequiredView(source, R.id.container_btn_calendar, "method 'onSelectBtnConPickUpDate'");
        view7f0a01d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectBtnConPickUpDate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_calendar, "method 'onSelectBtnPickUpDate'");
        view7f0a00f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectBtnPickUpDate(p0);
            }
        });
        // The two guest-checkout buttons are listener-only, like the shop-now button.
        view = Utils.findRequiredView(source, R.id.btn_guest_check_out, "method 'onClickGuestCheckout'");
        view7f0a010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGuestCheckout(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_guest_login_check_out, "method 'onClickLoginAndCheckout'");
        view7f0a010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLoginAndCheckout(p0);
            }
        });
    }

    /**
     * Releases the bindings so the fragment no longer holds its views and the views no longer hold
     * the fragment through the anonymous listeners.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so its fields can still
        // be nulled; a second call finds null and throws.
        CartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references lets the views be freed while the fragment object itself is
        // still held.
        target.subTotal = null;
        target.subTotalValue = null;
        target.totalGST = null;
        target.totalGSTValue = null;
        target.total = null;
        target.totalValue = null;
        target.clearCart = null;
        target.checkOut = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.radioButtonGrp = null;
        target.pickUp = null;
        target.courier = null;
        target.selectNearestBranch = null;
        target.selectBranchLayout = null;
        target.mainContainerLayout = null;
        target.shopNowContainerLayout = null;
        target.noItemsFound = null;
        target.mainContainerCrChargesLayout = null;
        target.mCrCity = null;
        target.mCrCharges = null;
        target.mCrSeperator = null;
        target.pickUpDate = null;
        target.basicDetailContainer = null;
        target.containerBtnCheckout = null;
        target.containerBtnGuestCheckout = null;
        target.containerDatePicker = null;

        // Each listener is removed before the saved reference is cleared, since the anonymous
        // listener holds target and would keep the fragment reachable from the view.
        view7f0a00f6.setOnClickListener(null);
        view7f0a00f6 = null;
        view7f0a00f4.setOnClickListener(null);
        view7f0a00f4 = null;
        view7f0a0618.setOnClickListener(null);
        view7f0a0618 = null;
        view7f0a0617.setOnClickListener(null);
        view7f0a0617 = null;
        ((AdapterView<?>) view7f0a069d).setOnItemSelectedListener(null);
        view7f0a069d = null;
        view7f0a07cf.setOnClickListener(null);
        view7f0a07cf = null;
        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
        view7f0a0130.setOnClickListener(null);
        view7f0a0130 = null;
        view7f0a07e2.setOnClickListener(null);
        view7f0a07e2 = null;
        view7f0a01d4.setOnClickListener(null);
        view7f0a01d4 = null;
        view7f0a00f1.setOnClickListener(null);
        view7f0a00f1 = null;
        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
        view7f0a010f.setOnClickListener(null);
        view7f0a010f = null;
    }
}
