/*
 * Finds the required list view by resource ID in the source view and stores it in the fragment's
 * mRecyclerView. unbind nulls that field and the held target.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class OrderSkuListFragment_ViewBinding implements Unbinder {
  private OrderSkuListFragment target;

  public OrderSkuListFragment_ViewBinding(OrderSkuListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderSkuListFragment target = this.target;
    // The target is cleared after this check, so a second unbind call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
