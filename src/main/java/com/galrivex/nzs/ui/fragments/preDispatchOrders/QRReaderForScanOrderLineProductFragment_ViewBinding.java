/*
 * Binds the same camera preview, flash button and QR toggle views as the order-number scanner, but
 * for the product scanner fragment, and sends its btnReceivedProduct button to onClickTypeOrderNo.
 * The constructor fills the fields and attaches two listeners; unbind, callable once, clears the
 * fields first and then the listeners.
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
 * The type Qr reader for scan order line product fragment view binding. */
public class QRReaderForScanOrderLineProductFragment_ViewBinding implements Unbinder {
  private QRReaderForScanOrderLineProductFragment target;
  private View view2131361960;
  /**
   * Holds the btnReceivedProduct view, which has a listener but no fragment field, so that unbind
   * can detach it.
   */
  private View view2131361853;

  public QRReaderForScanOrderLineProductFragment_ViewBinding(
      final QRReaderForScanOrderLineProductFragment target, View source) {
    this.target = target;

    View view;
    // A missing cameraPreview, or a view of another class, throws here with field 'preview' named
    // in the error.
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    view2131361960 = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onClickFlash(v);
              }
            });
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    // The handler name matches the order-number scanner's, but here it is wired to the
    // btnReceivedProduct id.
    view = Utils.findRequiredView(source, R.id.btnReceivedProduct, "method 'onClickTypeOrderNo'");
    view2131361853 = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onClickTypeOrderNo(v);
              }
            });
  }

  @Override
  public void unbind() {
    // The local copy lets target be nulled first, which makes any repeat call throw below.
    QRReaderForScanOrderLineProductFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;

    // Both kept views lose their listeners, so neither still reaches the fragment after unbind.
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
  }
}
