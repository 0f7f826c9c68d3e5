/*
 * Looks up each of the fragment's views in the inflated source by id, stores them in the
 * fragment's fields and attaches click listeners that forward to the fragment's handler methods.
 * unbind then reverses all of this. The five listener views are kept in this object's own fields
 * only so that unbind can detach their listeners later. The target reference also marks whether
 * the binding is still live, so the constructor runs once and unbind may be called at most once
 * after it.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

/**
 * Binds StkAddUnitFragment's views to its fields and wires five click handlers. The fragment
 * inflates fragment_po_add_unit, the layout of POAddUnitFragment, so its controls are bound by the
 * ids that POAddUnitFragment_ViewBinding uses for the same handlers.
 */
public class StkAddUnitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  private StkAddUnitFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; for the calendar, reset and next
   * buttons these references are the only handle, since the fragment gets no field for them.
   */
  private View viewDate;

  private View viewFlash;

  private View viewNext;

  private View viewCalendar;

  private View viewReset;

  @UiThread
  public StkAddUnitFragment_ViewBinding(final StkAddUnitFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the layout has no view with that
    // id, so every id here must exist in the layout the fragment inflates.
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    // One lookup serves two purposes: the view is cast for the fragment's field, then kept as a
    // plain View for unbinding.
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    viewFlash = view;
    // The debouncing listener makes a quick double tap reach the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash(p0);
      }
    });
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'pickUpDate' and method 'onSelectBtnConPickUpDate'");
    target.pickUpDate = Utils.castView(view, R.id.txt_date, "field 'pickUpDate'", EditText.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBtnConPickUpDate(p0);
      }
    });
    target.mLotQty = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'mLotQty'", TextInputEditText.class);
    target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
    target.enterLotNumber = Utils.findRequiredViewAsType(source, R.id.enter_lot_number, "field 'enterLotNumber'", TextInputEditText.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    target.remainingMQTY = Utils.findRequiredViewAsType(source, R.id.txt_remaining_mqty, "field 'remainingMQTY'", TextView.class);
    // The calendar, clear and receipt buttons are bound as handlers only, so the fragment reaches
    // them just through these callbacks.
    view = Utils.findRequiredView(source, R.id.btn_calendar, "method 'onSelectBtnPickUpDate'");
    viewCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBtnPickUpDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receipt, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StkAddUnitFragment target = this.target;
    // A second unbind fails here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view hierarchy, and any use
    // of these fields after unbind finds null.
    target.enableQR = null;
    target.btnFlash = null;
    target.preview = null;
    target.txtEnableQR = null;
    target.btnMic = null;
    target.pickUpDate = null;
    target.mLotQty = null;
    target.inputLayoutOrderNumber = null;
    target.enterLotNumber = null;
    target.recognitionProgressView = null;
    target.remainingMQTY = null;

    // Removing each listener stops its anonymous class, which holds the fragment, from being kept
    // alive by the view.
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewCalendar.setOnClickListener(null);
    viewCalendar = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
