/*
 * Connects the views of the label-count bottom sheet layout to the fields of an
 * AddLabelCountBottomSheetFragment and wires two click handlers through Butter Knife's Utils
 * lookups. The constructor finds each required view by id under the source view and assigns it to
 * the target. The receipt quantity field and the submit button also get debouncing click listeners
 * that call back into the fragment. unbind nulls every bound field, detaches both listeners and
 * drops the target, so it works once and a second call throws IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.customviews.NumberPicker;

public class AddLabelCountBottomSheetFragment_ViewBinding implements Unbinder {
  private AddLabelCountBottomSheetFragment target;

  private View clickableReceiptQuantity;

  private View clickableBtnSubmit;

  public AddLabelCountBottomSheetFragment_ViewBinding(AddLabelCountBottomSheetFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing under source or
    // the view has another type, so the layout must hold every id bound here.
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'cancelLayout'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.receipt_quantity, "field 'receiptQuantity' and method 'onClickEditText'");
    target.receiptQuantity = Utils.castView(view, R.id.receipt_quantity, "field 'receiptQuantity'", EditText.class);
    // The view is kept separately because unbind must still reach it to remove the listener after
    // the target's field has been nulled.
    clickableReceiptQuantity = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps gives a single
    // onClickEditText call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickReceiveBtn'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    clickableBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onClickEditText, this handler receives the clicked view.
        target.onClickReceiveBtn(p0);
      }
    });
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.mIncrement = Utils.findRequiredViewAsType(source, R.id.button_increase, "field 'mIncrement'", ImageView.class);
    target.mDecrement = Utils.findRequiredViewAsType(source, R.id.button_decrease, "field 'mDecrement'", ImageView.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", CoordinatorLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.minute_picker, "field 'minutePicker'", NumberPicker.class);
    // btnCancel is looked up by the id btn_cancel, while cancelLayout above uses the id btnCancel;
    // these are two separate Buttons.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
  }

  @Override
  public void unbind() {
    AddLabelCountBottomSheetFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLayout = null;
    target.receiptQuantity = null;
    target.btnSubmit = null;
    target.layoutBottomSheet = null;
    target.mIncrement = null;
    target.mDecrement = null;
    target.mBottomSheet = null;
    target.itemImage = null;
    target.imageProgress = null;
    target.itemDescription = null;
    target.itemCode = null;
    target.minutePicker = null;
    target.btnCancel = null;
    target.btnDone = null;

    // Listeners are removed so the views no longer hold references that call into the released
    // fragment.
    clickableReceiptQuantity.setOnClickListener(null);
    clickableReceiptQuantity = null;
    clickableBtnSubmit.setOnClickListener(null);
    clickableBtnSubmit = null;
  }
}
