/*
 * Connects EnterBinRangeFragment to its layout. The constructor looks up fourteen views by id in
 * the given root and assigns them to the fragment's fields. It attaches click handlers to the two
 * QR images and to the confirm and cancel buttons, each a DebouncingOnClickListener that collapses
 * rapid repeated clicks into one call. The clicked views are also kept in their own fields, so
 * unbind can null the fragment's fields and then detach those listeners. Unbind may run only once.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class EnterBinRangeFragment_ViewBinding implements Unbinder {
  private EnterBinRangeFragment target;

  /**
   * Kept only so unbind can detach the listener after the fragment's own field is cleared.
   */
  private View viewQrStart;

  private View viewQrEnd;

  private View viewBtnConfirm;

  private View viewBtnCancel;

  public EnterBinRangeFragment_ViewBinding(final EnterBinRangeFragment target, View source) {
    this.target = target;

    target.mBinName = Utils.findRequiredViewAsType(source, R.id.tv_bin_name, "field 'mBinName'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    View view;
    // Looking up the view and casting it in separate steps lets the same View both fill the typed
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.qr_start, "field 'qrStart' and method 'onClickQRStart'");
    target.qrStart = Utils.castView(view, R.id.qr_start, "field 'qrStart'", ImageView.class);
    viewQrStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQRStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_end, "field 'qrEnd' and method 'onClickQREnd'");
    target.qrEnd = Utils.castView(view, R.id.qr_end, "field 'qrEnd'", ImageView.class);
    viewQrEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQREnd();
      }
    });
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.container_title, "field 'titleContainer'", RelativeLayout.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.lblStart = Utils.findRequiredViewAsType(source, R.id.lbl_start, "field 'lblStart'", TextView.class);
    target.lblEnd = Utils.findRequiredViewAsType(source, R.id.tv_lbl_end, "field 'lblEnd'", TextView.class);
    target.mStartBinCode = Utils.findRequiredViewAsType(source, R.id.et_start_bin, "field 'mStartBinCode'", EditText.class);
    target.mEndBinCode = Utils.findRequiredViewAsType(source, R.id.et_end_bin, "field 'mEndBinCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The confirm and cancel handlers receive the clicked view, while the QR handlers take no
        // arguments.
        target.onClickConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    // The scan button is bound with no click handler here.
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_start_scan, "field 'btnScan'", Button.class);
  }

  @Override
  public void unbind() {
    EnterBinRangeFragment target = this.target;
    // Throws if unbind has already run, since the target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBinName = null;
    target.preview = null;
    target.qrStart = null;
    target.qrEnd = null;
    target.itemContainer = null;
    target.titleContainer = null;
    target.tvRange = null;
    target.lblStart = null;
    target.lblEnd = null;
    target.mStartBinCode = null;
    target.mEndBinCode = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.btnScan = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // handlers once unbinding is done.
    viewQrStart.setOnClickListener(null);
    viewQrStart = null;
    viewQrEnd.setOnClickListener(null);
    viewQrEnd = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
