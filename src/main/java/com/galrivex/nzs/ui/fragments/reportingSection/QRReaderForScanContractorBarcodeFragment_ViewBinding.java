/*
 * Wires the QR reader fragment to its layout by looking up the camera preview frame, the flash
 * button, the QR enable row and its label by id and storing them in the fragment's fields. Clicks
 * on the flash button go to onClickFlash, and clicks on the manual barcode entry button go to
 * onClickTypeOrderNo. The two clicked views are kept in fields so unbind can detach their
 * listeners. Call unbind once only; after it the fragment's view fields are null.
 */
package com.galrivex.nzs.ui.fragments.reportingSection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class QRReaderForScanContractorBarcodeFragment_ViewBinding implements Unbinder {
  private QRReaderForScanContractorBarcodeFragment target;

  /**
   * Flash button, held only so unbind can remove its click listener.
   */
  private View view2131361992;

  private View view2131362092;

  public QRReaderForScanContractorBarcodeFragment_ViewBinding(
      final QRReaderForScanContractorBarcodeFragment target, View source) {
    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    // One lookup serves both the btnFlash field and the click handler, and the quoted text names
    // both in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    view2131361992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash(p0);
      }
    });
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    // This button is bound for its click only, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btnEnterContractorBarcode, "method 'onClickTypeOrderNo'");
    view2131362092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTypeOrderNo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRReaderForScanContractorBarcodeFragment target = this.target;
    // A second call finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;

    view2131361992.setOnClickListener(null);
    view2131361992 = null;
    view2131362092.setOnClickListener(null);
    view2131362092 = null;
  }
}
