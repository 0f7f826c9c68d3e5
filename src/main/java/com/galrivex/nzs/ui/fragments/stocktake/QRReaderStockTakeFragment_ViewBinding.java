/*
 * Connects a QRReaderStockTakeFragment to the views in its layout: the constructor looks up the
 * camera preview frame, the cancel and scan buttons and two text views, and stores them in the
 * fragment's fields. Taps on the cancel button are sent to the fragment's onClickCancel. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class QRReaderStockTakeFragment_ViewBinding implements Unbinder {
  private QRReaderStockTakeFragment target;

  private View btnCancelView;

  public QRReaderStockTakeFragment_ViewBinding(final QRReaderStockTakeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.preview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'preview'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Kept so that unbind can remove the click listener later.
    btnCancelView = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so a double
    // tap calls onClickCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_start_scan, "field 'btnScan'", Button.class);
    target.txtEnableQR = Utils.findRequiredViewAsType(source, R.id.txt_enable_qr, "field 'txtEnableQR'", TextView.class);
    target.textCountDown = Utils.findRequiredViewAsType(source, R.id.text_count_down, "field 'textCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    QRReaderStockTakeFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnCancel = null;
    target.btnScan = null;
    target.txtEnableQR = null;
    target.textCountDown = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
