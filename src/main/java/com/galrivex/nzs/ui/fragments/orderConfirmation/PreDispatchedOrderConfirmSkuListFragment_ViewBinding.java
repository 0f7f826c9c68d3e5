/*
 * Links the SKU list fragment's recycler view field to the view with that id under the given root,
 * throwing at construction if the view is missing or not a RecyclerView; unbind clears the field.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PreDispatchedOrderConfirmSkuListFragment_ViewBinding implements Unbinder {
  private PreDispatchedOrderConfirmSkuListFragment target;

  public PreDispatchedOrderConfirmSkuListFragment_ViewBinding(
      PreDispatchedOrderConfirmSkuListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreDispatchedOrderConfirmSkuListFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
