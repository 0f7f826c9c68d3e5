/*
 * Connects the fragment's views and click handlers to an inflated root view, and undoes that on
 * unbind. The constructor stores the description text and proceed button in the fragment's fields
 * and attaches debounced click listeners to the proceed and go-home buttons. Those listeners call
 * proceedToPayClicked and goToHomeClicked.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PaymentIntemediateFragment_ViewBinding implements Unbinder {
  private PaymentIntemediateFragment target;

  private View view7f0b00ad;

  private View view7f0b00af;

  @UiThread
  public PaymentIntemediateFragment_ViewBinding(final PaymentIntemediateFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from the root view.
    target.paymentDesc = Utils.findRequiredViewAsType(source, R.id.payment_desc, "field 'paymentDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_proceed_to_pay, "field 'mProceedToPay' and method 'proceedToPayClicked'");
    target.mProceedToPay = Utils.castView(view, R.id.btn_proceed_to_pay, "field 'mProceedToPay'", Button.class);
    view7f0b00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToPayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_home, "method 'goToHomeClicked'");
    view7f0b00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHomeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentIntemediateFragment target = this.target;
    // A second call throws, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentDesc = null;
    target.mProceedToPay = null;

    // Detaching the listeners stops the buttons from keeping the fragment reachable after
    // unbinding.
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b00af.setOnClickListener(null);
    view7f0b00af = null;
  }
}
