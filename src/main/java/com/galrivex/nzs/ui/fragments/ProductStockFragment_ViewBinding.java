/*
 * Binds the stock list and the item name/code text of a ProductStockFragment to views found in its
 * inflated layout. It also makes the close image call the fragment's onBackButtonClick. The
 * constructor does all the lookups at once, and unbind reverses them.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ProductStockFragment_ViewBinding implements Unbinder {
  private ProductStockFragment target;

  /**
   * Kept so unbind can later remove the click listener from the close image.
   */
  private View view7f0a0111;

  /**
   * Each required lookup throws if its id is missing or has the wrong view type, so the layout
   * must contain all three ids.
   */
  public ProductStockFragment_ViewBinding(final ProductStockFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mItemNameNCode = Utils.findRequiredViewAsType(source, R.id.text_item_name, "field 'mItemNameNCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_image_close, "method 'onBackButtonClick'");
    view7f0a0111 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductStockFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mItemNameNCode = null;

    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
  }
}
