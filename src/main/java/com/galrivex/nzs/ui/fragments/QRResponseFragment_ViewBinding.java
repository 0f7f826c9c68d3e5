/*
 * Connects a QRResponseFragment to its inflated layout and later disconnects it. The constructor
 * fills the fragment's userName, barcode and confirm fields from source. It gives four views
 * debounced click listeners that pass taps to the fragment's confirm, edit-details, cancel and
 * close handlers. Each clickable view is held in a field so unbind can remove its listener before
 * clearing the fragment's fields, and unbind may run only once.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class QRResponseFragment_ViewBinding implements Unbinder {
  private QRResponseFragment target;

  private View view2131361861;

  private View view2131361866;

  private View view2131361869;

  private View view2131361930;

  public QRResponseFragment_ViewBinding(final QRResponseFragment target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userName'", TextView.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.txt_barcode, "field 'barcode'", TextView.class);
    // One lookup serves both the confirm field and its click handler; castView then fails if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirm' and method 'onClickConfirm'");
    target.confirm = Utils.castView(view, R.id.btn_confirm, "field 'confirm'", Button.class);
    view2131361861 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, so a double tap confirms
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_detail, "method 'onClickEditDetails'");
    view2131361866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_btn, "method 'onClickClose'");
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRResponseFragment target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of failing on
    // the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.barcode = null;
    target.confirm = null;

    view2131361861.setOnClickListener(null);
    view2131361861 = null;
    view2131361866.setOnClickListener(null);
    view2131361866 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
  }
}
