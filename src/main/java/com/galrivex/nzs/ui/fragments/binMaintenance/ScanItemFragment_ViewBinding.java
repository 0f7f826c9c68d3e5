/*
 * Connects the scan-item screen's views and click handlers to ScanItemFragment, finding each view
 * by ID and failing with the quoted name if it is missing or of the wrong type. Seven views become
 * fields. Flash and done are also click targets, clear is only a click target, and each handler
 * passes the tapped view to the matching onClick method. unbind nulls the fields, removes the
 * three listeners and throws if called again.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.utils.ListenerEditText;

public class ScanItemFragment_ViewBinding implements Unbinder {
  private ScanItemFragment target;

  private View view7f0a02f6;

  private View view7f0a00d3;

  private View view7f0a00f7;

  public ScanItemFragment_ViewBinding(final ScanItemFragment target, View source) {
    this.target = target;

    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    view7f0a02f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash(p0);
      }
    });
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    // Unlike the scan-bin binding, btnDone is stored as a Button field as well as wired to
    // onClickDone.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    // This text field must be a ListenerEditText, not a plain EditText, or the type check fails.
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", ListenerEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.btnDone = null;
    target.btnMic = null;
    target.recognitionProgressView = null;
    target.enterOrderNumber = null;

    // Each stored click view loses its DebouncingOnClickListener before its reference is dropped,
    // so taps after unbind reach no ScanItemFragment method.
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
  }
}
