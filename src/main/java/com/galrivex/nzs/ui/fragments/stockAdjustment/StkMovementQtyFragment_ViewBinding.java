/*
 * Connects StkMovementQtyFragment's layout to its view fields and click handlers. The constructor
 * looks up each required view by id and assigns it to the fragment. For the submit, cancel,
 * add-unit and close views it installs a debouncing listener that forwards to the matching onClick
 * method, keeping the view for later detaching. unbind runs once after the constructor, nulling
 * the fragment's fields and removing all four listeners; a second call throws
 * IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class StkMovementQtyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as "already cleared".
   */
  private StkMovementQtyFragment target;

  private View submitBtnView;

  private View cancelBtnView;

  private View addUnitBtnView;

  private View closeBtnView;

  public StkMovementQtyFragment_ViewBinding(StkMovementQtyFragment target, View source) {
    this.target = target;

    // The quoted description appears only in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.enter_quantity, "field 'txtQuantity'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnDone' and method 'onClickConfirm'");
    target.btnDone = Utils.castView(view, R.id.btn_submit, "field 'btnDone'", Button.class);
    submitBtnView = view;
    // Debouncing drops repeat clicks arriving before the listener re-enables itself on the main
    // thread, so a double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConfirm(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel(clicked);
      }
    });
    // The add-unit view is bound even when setUpUI later hides it, so the id must exist in the
    // layout in every case.
    view = Utils.findRequiredView(source, R.id.btn_add_unit, "field 'btnAddUnit' and method 'onClickAddUnit'");
    target.btnAddUnit = Utils.castView(view, R.id.btn_add_unit, "field 'btnAddUnit'", LinearLayout.class);
    addUnitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddUnit(clicked);
      }
    });
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", ImageView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", ImageView.class);
    target.textSign = Utils.findRequiredViewAsType(source, R.id.text_qty_sign, "field 'textSign'", TextView.class);
    // The close button backs no field; it is kept only in closeBtnView so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_image_close_empty_screen, "method 'onClickClose'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StkMovementQtyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuantity = null;
    target.btnDone = null;
    target.btnCancel = null;
    target.btnAddUnit = null;
    target.btnPlus = null;
    target.btnMinus = null;
    target.textSign = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    addUnitBtnView.setOnClickListener(null);
    addUnitBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
