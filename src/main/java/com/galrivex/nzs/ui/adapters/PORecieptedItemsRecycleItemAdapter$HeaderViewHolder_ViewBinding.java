/*
 * Binds the header holder's two views and releases them later. The constructor finds the header
 * text and the bottom layout in the inflated header view and stores them on the holder's fields.
 * unbind nulls both fields, so the holder no longer holds the views.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PORecieptedItemsRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PORecieptedItemsRecycleItemAdapter.HeaderViewHolder target;

  @UiThread
  public PORecieptedItemsRecycleItemAdapter$HeaderViewHolder_ViewBinding(PORecieptedItemsRecycleItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'headerText'", TextView.class);
    target.headerBottomText = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'headerBottomText'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PORecieptedItemsRecycleItemAdapter.HeaderViewHolder target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.headerBottomText = null;
  }
}
