/*
 * Binds the views of the scan-order layout onto fields of a PickScanOrderFragment and sends three
 * button clicks to its handler methods, using Butter Knife helpers. The constructor finds each
 * view under the source root, checks its class, and stores it on the fragment. Clickable views are
 * also kept here so unbind can detach their listeners. unbind may run only once, and it leaves the
 * fragment's bound fields null.
 */
package com.galrivex.nzs.ui.fragments.pickingModule;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.utils.ListenerEditText;

public class PickScanOrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PickScanOrderFragment target;

  /**
   * Held only so unbind can remove the listener set on this same view.
   */
  private View viewFlashBtn;

  private View viewBtnDone;

  private View viewBtnClearTxt;

  /**
   * Every lookup is required. A missing ID or a view of another class makes Butter Knife throw
   * IllegalStateException, whose message uses the description string.
   */
  public PickScanOrderFragment_ViewBinding(final PickScanOrderFragment target, View source) {
    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'btnFlash' and method 'onClickFlash'");
    target.btnFlash = Utils.castView(view, R.id.flash_btn, "field 'btnFlash'", ImageView.class);
    viewFlashBtn = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap calls onClickFlash once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash(p0);
      }
    });
    target.enableQR = Utils.findRequiredViewAsType(source, R.id.btn_enable_qr, "field 'enableQR'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
    target.inputLayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_order_number, "field 'inputLayoutOrderNumber'", TextInputLayout.class);
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.img_btn_mic, "field 'btnMic'", ImageView.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    target.enterOrderNumber = Utils.findRequiredViewAsType(source, R.id.enter_order_number, "field 'enterOrderNumber'", ListenerEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The clear-text button has no field on the fragment, so this stored view is the only handle
    // for later removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "method 'onClickReset'");
    viewBtnClearTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickScanOrderFragment target = this.target;
    // Example: the first unbind sets target to null here, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnFlash = null;
    target.enableQR = null;
    target.btnDone = null;
    target.inputLayoutOrderNumber = null;
    target.btnMic = null;
    target.recognitionProgressView = null;
    target.enterOrderNumber = null;
    target.mRecyclerView = null;

    // The listeners capture the fragment, so removing them stops a late click from reaching
    // handlers after the fields above are null.
    viewFlashBtn.setOnClickListener(null);
    viewFlashBtn = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewBtnClearTxt.setOnClickListener(null);
    viewBtnClearTxt = null;
  }
}
