/*
 * Connects the scan-bin screen's views and click handlers to the ScanBinFragment fields and
 * methods named in each lookup string. Eleven views are assigned to fields. The flash button is
 * both a field and a click target, while the clear and done buttons get only listeners. The three
 * clicked views are kept in fields so unbind can remove their listeners before every reference is
 * nulled; unbind works once, and a second call throws.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;

public class ScanBinFragment_ViewBinding implements Unbinder {
  private ScanBinFragment target;

  /**
   * Holds the flash button so unbind can detach its listener; the other two View fields do the
   * same for the clear and done buttons.
   */
  private View view7f0a02f6;

  private View view7f0a00f7;

  private View view7f0a00d3;

  public ScanBinFragment_ViewBinding(final ScanBinFragment target, View source) {
    this.target = target;

    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    View view;
    // findRequiredView fails if the ID is absent, and castView then checks that the view is an
    // ImageView before it goes into btnFlash.
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    view7f0a02f6 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // calls onClickFlash once. The reset and done handlers below behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash(p0);
      }
    });
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", EditText.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    target.barcodeType = Utils.findRequiredViewAsType(source, R.id.txt_bar_code_type, "field 'barcodeType'", TextView.class);
    target.binNameLayout = Utils.findRequiredViewAsType(source, R.id.bin_layout, "field 'binNameLayout'", LinearLayout.class);
    target.binName = Utils.findRequiredViewAsType(source, R.id.txt_scanned_bin_name, "field 'binName'", TextView.class);
    // The clear button has no field; the view is kept only to reach its listener, and onClickReset
    // receives the tapped view.
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
    view7f0a00f7 = view;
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
    ScanBinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.txtEnableQR = null;
    target.inputLayoutOrderNumber = null;
    target.enterOrderNumber = null;
    target.btnMic = null;
    target.recognitionProgressView = null;
    target.barcodeType = null;
    target.binNameLayout = null;
    target.binName = null;

    // Listeners are removed before the view references are dropped, so a tap after unbind no
    // longer reaches the fragment.
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
