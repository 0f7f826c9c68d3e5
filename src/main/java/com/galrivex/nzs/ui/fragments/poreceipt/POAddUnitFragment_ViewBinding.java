/*
 * Binds POAddUnitFragment to the views of its inflated layout and releases them again. The
 * constructor looks up each required view in source and stores it in a fragment field. For five of
 * the views it also installs a debouncing click listener that calls a fragment method, and it
 * keeps each of those views in a view7f0a... field. unbind() uses those fields to detach the
 * listeners, so it must follow the constructor and may run only once; a second call throws.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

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

public class POAddUnitFragment_ViewBinding implements Unbinder {
  private POAddUnitFragment target;

  /**
   * Each view7f0a... field holds a view that has a listener, kept only so unbind() can remove it;
   * all are non-null from the end of the constructor until unbind().
   */
  private View view7f0a07cf;

  private View view7f0a02f6;

  private View view7f0a011f;

  private View view7f0a00f1;

  private View view7f0a00f7;

  /**
   * If a view is missing, or has the wrong type, the Utils lookup throws IllegalStateException
   * with the quoted description in its message, so a layout without one of these ids fails while
   * binding instead of leaving a null field.
   */
  @UiThread
  public POAddUnitFragment_ViewBinding(final POAddUnitFragment target, View source) {
    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    // flash_btn is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and the same object then receives the listener.
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    view7f0a02f6 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap does not run onClickFlash twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash(p0);
      }
    });
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    // A tap on the txt_date EditText calls onSelectBtnConPickUpDate, while btn_calendar below
    // calls a different method, onSelectBtnPickUpDate.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'pickUpDate' and method 'onSelectBtnConPickUpDate'");
    target.pickUpDate = Utils.castView(view, R.id.txt_date, "field 'pickUpDate'", EditText.class);
    view7f0a07cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBtnConPickUpDate(p0);
      }
    });
    target.enterLotNumber = Utils.findRequiredViewAsType(source, R.id.enter_lot_number, "field 'enterLotNumber'", TextInputEditText.class);
    target.mLotQty = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'mLotQty'", TextInputEditText.class);
    // btn_calendar, btn_clear_txt and btn_receipt have no fragment field; their view is kept only
    // in a view7f0a... field, for unbind().
    view = Utils.findRequiredView(source, R.id.btn_calendar, "method 'onSelectBtnPickUpDate'");
    view7f0a00f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBtnPickUpDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receipt, "method 'onClick'");
    view7f0a011f = view;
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
    POAddUnitFragment target = this.target;
    // target is set to null before any other step, so a repeated unbind() fails at this check
    // instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;
    target.inputLayoutOrderNumber = null;
    target.btnMic = null;
    target.recognitionProgressView = null;
    target.pickUpDate = null;
    target.enterLotNumber = null;
    target.mLotQty = null;

    // Removing each listener drops that anonymous listener's captured reference to the fragment,
    // so the views no longer keep the fragment reachable.
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a07cf.setOnClickListener(null);
    view7f0a07cf = null;
    view7f0a00f1.setOnClickListener(null);
    view7f0a00f1 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;
  }
}
