/*
 * Binds the three views of a stock row holder by id when it is constructed, and nulls them on
 * unbind so the holder stops referencing them. A missing view, or one of the wrong type, fails at
 * lookup, and a second unbind throws because the target is already cleared.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class StockDetailRecycleAdapter$StockDetailItemRowHolder_ViewBinding implements Unbinder {
  private StockDetailRecycleAdapter.StockDetailItemRowHolder target;

  public StockDetailRecycleAdapter$StockDetailItemRowHolder_ViewBinding(StockDetailRecycleAdapter.StockDetailItemRowHolder target,
      View source) {
    this.target = target;

    // All three lookups search the row root passed in as source.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.stock_item_main_container, "field 'mainContainer'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'name'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
  }

  @Override
  public void unbind() {
    StockDetailRecycleAdapter.StockDetailItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.name = null;
    target.itemCount = null;
  }
}
