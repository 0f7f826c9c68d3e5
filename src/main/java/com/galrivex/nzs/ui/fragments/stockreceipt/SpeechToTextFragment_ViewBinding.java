/*
 * Connects a SpeechToTextFragment to its inflated layout. The constructor looks up three required
 * views into the fragment's fields. It also attaches debounced click listeners to the reset and
 * done buttons, which forward to onClickReset and onClickDone, and keeps both button views so
 * unbind can detach them later. unbind clears the fragment fields and listeners and can run once
 * per binding.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class SpeechToTextFragment_ViewBinding implements Unbinder {
  private SpeechToTextFragment target;

  /**
   * Holds the reset button so unbind can remove its listener; the next field holds the done button
   * the same way.
   */
  private View view2131230877;

  private View view2131230879;

  public SpeechToTextFragment_ViewBinding(final SpeechToTextFragment target, View source) {
    this.target = target;

    View view;
    target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", EditText.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    // If the layout has no view with this id, findRequiredView throws and names 'onClickReset'; it
    // does not return null.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClickReset'");
    view2131230877 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReset(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onClickDone'");
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDone(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechToTextFragment target = this.target;
    // Clearing this.target makes the binding single-use, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutOrderNumber = null;
    target.enterOrderNumber = null;
    target.btnMic = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so these
    // views no longer call into it.
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
