/*
 * Binds a QR scanning fragment's camera preview, flash button and QR toggle views to its fields,
 * and routes two buttons to its flash and order-number handlers. The constructor sets the fields
 * and listeners; unbind, allowed once, nulls them and detaches both listeners.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

/**
 * The type Qr reader for scan order line no fragment view binding. */
public class QRReaderForScanOrderLineNoFragment_ViewBinding implements Unbinder {
  private QRReaderForScanOrderLineNoFragment target;

  private View view2131361960;

  /**
   * The order-received button gets a handler but no fragment field, so this is the only reference
   * to it.
   */
  private View view2131361871;

  public QRReaderForScanOrderLineNoFragment_ViewBinding(
      final QRReaderForScanOrderLineNoFragment target, View source) {
    this.target = target;

    View view;
    target.preview =
        Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    // Fetched untyped once because the flash button fills btnFlash and also takes the onClickFlash
    // listener.
    view =
        Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFlash(v);
      }
    });
    target.enableQR =
        Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.txtEnableQR =
        Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.btnOrderReceived, "method 'onClickTypeOrderNo'");
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTypeOrderNo(v);
      }
    });
  }

  @Override
  public void unbind() {
    QRReaderForScanOrderLineNoFragment target = this.target;
    // Fails on a second call, since the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;

    // Removing the listeners drops the captured fragment reference held by these views.
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
  }
}
