/*
 * Connects the views of a QRReaderForScanOrderNoFragment layout to that fragment's fields and
 * sends clicks on two of them to its handler methods. The constructor looks up each required view
 * inside the source view and casts it to the field's type where one is needed. It attaches
 * debounced click listeners and keeps each clicked view in a field so that unbind can detach it
 * later. unbind may run once per binding: it nulls the fragment's view fields and removes both
 * listeners, and a second call throws IllegalStateException.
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

public class QRReaderForScanOrderNoFragment_ViewBinding implements Unbinder {
  private QRReaderForScanOrderNoFragment target;

  /**
   * Flash button, kept so unbind can remove its click listener.
   */
  private View view7f0a02f6;

  /**
   * Order-received button, which has no field on the fragment, so this reference is the only way
   * unbind can reach its listener.
   */
  private View view7f0a00d9;

  public QRReaderForScanOrderNoFragment_ViewBinding(
      final QRReaderForScanOrderNoFragment target, View source) {
    this.target = target;

    View view;
    target.preview =
        Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    // One lookup serves both the btnFlash field and the onClickFlash listener, so the description
    // string names both for the error raised when the id is absent.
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
        Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.txtEnableQR =
        Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOrderReceived, "method 'onClickTypeOrderNo'");
    view7f0a00d9 = view;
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
    QRReaderForScanOrderNoFragment target = this.target;
    // Clearing target first makes any repeated unbind fail here, before any field or listener is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;

    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
