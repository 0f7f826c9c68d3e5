/*
 * Connects the AddReceiptBottomSheetFragment fields to the views of its inflated layout and sends
 * submit-button clicks to onClickReceiveBtn. The constructor does every lookup at once, so a view
 * that is missing or has the wrong type fails during binding instead of later. unbind may run only
 * once; it nulls the fragment's view fields and then detaches the click listener.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class AddReceiptBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can reach it. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private AddReceiptBottomSheetFragment target;

  /**
   * Kept only so unbind can remove the listener this constructor installs.
   */
  private View btnSubmitView;

  public AddReceiptBottomSheetFragment_ViewBinding(final AddReceiptBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error. The btnCancel view is stored in the field cancelLayout and cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'cancelLayout'");
    target.cancelLayout = Utils.castView(view, R.id.btnCancel, "field 'cancelLayout'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickReceiveBtn'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one double
    // tap does not run onClickReceiveBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReceiveBtn(p0);
      }
    });
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", CoordinatorLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.enterReceiptQty = Utils.findRequiredViewAsType(source, R.id.enter_recipt_qty, "field 'enterReceiptQty'", EditText.class);
    target.enterNoOfLabels = Utils.findRequiredViewAsType(source, R.id.enter_no_of_labels, "field 'enterNoOfLabels'", EditText.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unitPrice, "field 'unitPrice'", TextView.class);
    target.lineValue = Utils.findRequiredViewAsType(source, R.id.line_value, "field 'lineValue'", TextView.class);
    target.mOrderedQty = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'mOrderedQty'", TextView.class);
  }

  @Override
  public void unbind() {
    AddReceiptBottomSheetFragment target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLayout = null;
    target.btnSubmit = null;
    target.mBottomSheet = null;
    target.name = null;
    target.itemCode = null;
    target.enterReceiptQty = null;
    target.enterNoOfLabels = null;
    target.unitPrice = null;
    target.lineValue = null;
    target.mOrderedQty = null;

    // Removing the listener stops the anonymous class, which captures the fragment, from keeping
    // it reachable through the button.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
