/*
 * Binds the GetPOReceiptNoFragment fields to its layout and sends the flash, done and clear-text
 * clicks to onClickFlash, onClickDone and onClickReset. The constructor resolves every view right
 * away and throws if one is missing or has the wrong type. unbind undoes the binding once: it
 * nulls the fragment's fields, then removes the three listeners through views kept in this object.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.utils.ListenerEditText;

public class GetPOReceiptNoFragment_ViewBinding implements Unbinder {
  private GetPOReceiptNoFragment target;

  /**
   * Stored only so unbind can remove the listener set on this view.
   */
  private View flashBtnView;

  private View doneBtnView;

  private View clearTxtView;

  public GetPOReceiptNoFragment_ViewBinding(final GetPOReceiptNoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cameraPreview, "field 'preview'");
    target.preview = Utils.castView(view, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    // Looked up once and used both as the btnFlash field and as the view that receives
    // onClickFlash.
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    flashBtnView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one burst
    // of taps toggles the flash once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash(p0);
      }
    });
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    // scannedCount and lblScannedCount are bound as two separate TextViews.
    target.scannedCount = Utils.findRequiredViewAsType(source, R.id.scan_count, "field 'scannedCount'", TextView.class);
    target.lblScannedCount = Utils.findRequiredViewAsType(source, R.id.lbl_scan_count, "field 'lblScannedCount'", TextView.class);
    // The order-number field is cast to the app's ListenerEditText, so the layout must declare
    // that class at this id or binding throws.
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", ListenerEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The clear-text button gets a click handler but no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
    clearTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetPOReceiptNoFragment target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.btnDone = null;
    target.btnMic = null;
    target.recognitionProgressView = null;
    target.scannedCount = null;
    target.lblScannedCount = null;
    target.enterOrderNumber = null;
    target.mRecyclerView = null;

    // The listeners are detached through the stored views after the fragment fields are nulled.
    // Each stored reference is then dropped.
    flashBtnView.setOnClickListener(null);
    flashBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    clearTxtView.setOnClickListener(null);
    clearTxtView = null;
  }
}
