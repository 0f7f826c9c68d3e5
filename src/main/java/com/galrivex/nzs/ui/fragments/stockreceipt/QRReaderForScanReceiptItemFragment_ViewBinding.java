/*
 * Connects the views of a QRReaderForScanReceiptItemFragment layout to that fragment's fields and
 * sends clicks on two of them to its handler methods. The constructor resolves each required view
 * from the source view and casts it for the typed fields. It then adds debounced click listeners
 * to the flash button and to btnReceivedProduct, and the second of these calls onClickTypeOrderNo.
 * Both clicked views are kept in fields so that unbind can remove their listeners, and unbind
 * clears the fragment's references. Calling unbind a second time throws IllegalStateException.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class QRReaderForScanReceiptItemFragment_ViewBinding implements Unbinder {
  private QRReaderForScanReceiptItemFragment target;

  /**
   * Flash button, held only so unbind can detach its listener.
   */
  private View view7f0a02f6;

  /**
   * Received-product button, bound for its click alone, so the fragment holds no field for it and
   * unbind reaches it only through this reference.
   */
  private View view7f0a00dd;

  public QRReaderForScanReceiptItemFragment_ViewBinding(
      final QRReaderForScanReceiptItemFragment target, View source) {
    this.target = target;

    View view;
    target.preview =
        Utils.findRequiredViewAsType(
            source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    // The flash button feeds both a field and a click handler, so a single lookup is cast for the
    // field and then given the listener.
    view =
        Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    view7f0a02f6 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickFlash(p0);
          }
        });
    target.enableQR =
        Utils.findRequiredViewAsType(
            source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.txtEnableQR =
        Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReceivedProduct, "method 'onClickTypeOrderNo'");
    view7f0a00dd = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickTypeOrderNo(p0);
          }
        });
  }

  @Override
  public void unbind() {
    QRReaderForScanReceiptItemFragment target = this.target;
    // A binding is one-shot: target is nulled next, so a second unbind throws here instead of
    // touching nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;

    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
  }
}
