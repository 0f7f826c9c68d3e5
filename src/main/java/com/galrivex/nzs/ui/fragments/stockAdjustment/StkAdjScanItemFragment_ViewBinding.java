/*
 * Connects StkAdjScanItemFragment's layout to its view fields and click handlers. The constructor
 * looks up each required view by id, assigns it to the fragment, and for the flash, done and
 * clear-text views installs a debouncing listener that forwards to the matching onClick method,
 * keeping the view so its listener can be removed later. unbind must come after the constructor
 * and only once: it nulls the fragment's view fields and detaches all three listeners.
 */
package com.galrivex.nzs.ui.fragments.stockAdjustment;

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

public class StkAdjScanItemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private StkAdjScanItemFragment target;

  private View flashBtnView;

  private View doneBtnView;

  private View clearTxtBtnView;

  public StkAdjScanItemFragment_ViewBinding(StkAdjScanItemFragment target, View source) {
    this.target = target;

    // The quoted description is only used in the exception message, raised when the id is missing
    // from the layout or the view is not a FrameLayout.
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    flashBtnView = view;
    // Debouncing drops repeat clicks that arrive before the listener re-enables itself on the main
    // thread, so a quick double tap reaches onClickFlash once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFlash(clicked);
      }
    });
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDone(clicked);
      }
    });
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", ListenerEditText.class);
    // The clear-text button backs no field, so it is kept only in clearTxtBtnView for detaching
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
    clearTxtBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReset(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StkAdjScanItemFragment target = this.target;
    // A second unbind throws instead of silently running again on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.btnDone = null;
    target.btnMic = null;
    target.recognitionProgressView = null;
    target.enterOrderNumber = null;

    // Listeners are removed so the views no longer keep the fragment reachable through the
    // anonymous classes.
    flashBtnView.setOnClickListener(null);
    flashBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    clearTxtBtnView.setOnClickListener(null);
    clearTxtBtnView = null;
  }
}
