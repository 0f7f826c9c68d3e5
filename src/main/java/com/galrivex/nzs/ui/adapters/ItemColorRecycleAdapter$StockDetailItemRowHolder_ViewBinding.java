/*
 * Connects StockDetailItemRowHolder's label and colour-container fields to their views in a row
 * for ButterKnife, and unbind sets both fields back to null.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ItemColorRecycleAdapter$StockDetailItemRowHolder_ViewBinding implements Unbinder {
  private ItemColorRecycleAdapter.StockDetailItemRowHolder target;

  public ItemColorRecycleAdapter$StockDetailItemRowHolder_ViewBinding(
      ItemColorRecycleAdapter.StockDetailItemRowHolder target, View source) {
    this.target = target;

    // Throws if the row lacks either id or the view is of another class, so neither bound field is
    // left null.
    target.name = Utils.findRequiredViewAsType(source, R.id.label, "field 'name'", TextView.class);
    target.colorMainContainer = Utils.findRequiredViewAsType(source, R.id.color_main_container, "field 'colorMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemColorRecycleAdapter.StockDetailItemRowHolder target = this.target;
    // Unbinding works only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.colorMainContainer = null;
  }
}
