/*
 * Binds the two RelativeLayout buttons of POReceiptPreReceiptFragmnet to their fields and click
 * handlers, and releases them in unbind(). Each button is looked up once, cast into its field and
 * given a debouncing listener that calls onClickBtnReceipt or onClickBtenPreReceipt. The same
 * views are kept here so that unbind() can remove their listeners. unbind() may run only once per
 * binding; a second call throws.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class POReceiptPreReceiptFragmnet_ViewBinding implements Unbinder {
  private POReceiptPreReceiptFragmnet target;

  /**
   * Both views stay referenced from the end of the constructor until unbind(), which clears their
   * listeners before nulling them.
   */
  private View view7f0a011f;

  private View view7f0a011b;

  @UiThread
  public POReceiptPreReceiptFragmnet_ViewBinding(final POReceiptPreReceiptFragmnet target,
      View source) {
    this.target = target;

    View view;
    // A missing btn_receipt, or one that is not a RelativeLayout, throws IllegalStateException
    // here, so the fragment's @BindView fields are never left null after binding.
    view = Utils.findRequiredView(source, R.id.btn_receipt, "field 'mReceipt' and method 'onClickBtnReceipt'");
    target.mReceipt = Utils.castView(view, R.id.btn_receipt, "field 'mReceipt'", RelativeLayout.class);
    view7f0a011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnReceipt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre_receipt, "field 'mPreReceipt' and method 'onClickBtenPreReceipt'");
    target.mPreReceipt = Utils.castView(view, R.id.btn_pre_receipt, "field 'mPreReceipt'", RelativeLayout.class);
    view7f0a011b = view;
    // Quick repeated taps are debounced, so onClickBtenPreReceipt is not run twice by one double
    // tap; its own BaseApplication flag also guards navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtenPreReceipt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    POReceiptPreReceiptFragmnet target = this.target;
    // Because target is nulled first, a second unbind() throws here instead of dereferencing the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceipt = null;
    target.mPreReceipt = null;

    // Removing the listeners releases the fragment captured by each anonymous listener, so the
    // buttons no longer keep the fragment reachable.
    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;
    view7f0a011b.setOnClickListener(null);
    view7f0a011b = null;
  }
}
