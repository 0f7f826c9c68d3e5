/*
 * Binds and releases the row views of
 * FreezeByConsignmentStockRoomListRecycleAdapter.ProductListRowHolder for ButterKnife. The
 * constructor looks up each field's view by id in the row, and unbind clears those same fields so
 * the holder stops referencing them.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class FreezeByConsignmentStockRoomListRecycleAdapter$ProductListRowHolder_ViewBinding implements Unbinder {
  private FreezeByConsignmentStockRoomListRecycleAdapter.ProductListRowHolder target;

  public FreezeByConsignmentStockRoomListRecycleAdapter$ProductListRowHolder_ViewBinding(FreezeByConsignmentStockRoomListRecycleAdapter.ProductListRowHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, so the holder is not left with a null view here.
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreezeByConsignmentStockRoomListRecycleAdapter.ProductListRowHolder target = this.target;
    // A second unbind call fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDescription = null;
    target.itemCode = null;
    target.mainContainer = null;
  }
}
