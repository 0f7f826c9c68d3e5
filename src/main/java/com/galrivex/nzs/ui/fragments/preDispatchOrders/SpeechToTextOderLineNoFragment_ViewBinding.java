/*
 * Binds the speech-to-text order number screen's views to its fragment and undoes that binding.
 * The constructor finds the order number input layout, its text field and the microphone image by
 * id and stores them in the fragment's fields. It also attaches debouncing click listeners to the
 * reset and done buttons, which forward the clicked view to the fragment's onClickReset and
 * onClickDone. unbind clears those fields and listeners, so it must run after the constructor, and
 * only once.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class SpeechToTextOderLineNoFragment_ViewBinding implements Unbinder {
  private SpeechToTextOderLineNoFragment target;

  /**
   * Keeps the reset button view so that unbind can detach its click listener later.
   */
  private View view7f0a00df;

  private View view7f0a00d3;

  public SpeechToTextOderLineNoFragment_ViewBinding(final SpeechToTextOderLineNoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", EditText.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClickReset'");
    view7f0a00df = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one finishes
    // posting, so a double tap calls onClickReset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onClickDone'");
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechToTextOderLineNoFragment target = this.target;
    // The first call nulls target, so any second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutOrderNumber = null;
    target.enterOrderNumber = null;
    target.btnMic = null;

    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
