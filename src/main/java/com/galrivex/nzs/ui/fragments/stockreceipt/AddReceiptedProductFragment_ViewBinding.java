/*
 * Connects the fragment's three view fields to views found by id in the inflated layout. Each
 * lookup requires a view of the stated type and fails at bind time otherwise. unbind clears those
 * fields and the stored target.
 */
package com.galrivex.nzs.ui.fragments.stockreceipt;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class AddReceiptedProductFragment_ViewBinding implements Unbinder {
  private AddReceiptedProductFragment target;

  public AddReceiptedProductFragment_ViewBinding(AddReceiptedProductFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddProductsText = Utils.findRequiredViewAsType(source, R.id.txt_add_products, "field 'mAddProductsText'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddReceiptedProductFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mAddProductsText = null;
  }
}
