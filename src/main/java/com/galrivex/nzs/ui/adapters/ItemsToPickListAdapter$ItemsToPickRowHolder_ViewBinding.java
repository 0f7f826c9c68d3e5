/*
 * Looks up each child view of a pick-list row by resource id and stores it in the matching field
 * of an ItemsToPickRowHolder. It nulls those fields again when unbind is called.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ItemsToPickListAdapter$ItemsToPickRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ItemsToPickListAdapter.ItemsToPickRowHolder target;

  public ItemsToPickListAdapter$ItemsToPickRowHolder_ViewBinding(
      ItemsToPickListAdapter.ItemsToPickRowHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error, so every id here must exist in the row
    // layout.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'orderNo'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.txt_item_code, "field 'itemCode'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txt_item_qty, "field 'txtQty'", TextView.class);
    target.txtBin01 = Utils.findRequiredViewAsType(source, R.id.txt_bin_01, "field 'txtBin01'", TextView.class);
    target.txtBin02 = Utils.findRequiredViewAsType(source, R.id.txt_bin_02, "field 'txtBin02'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_outstanding, "field 'parentContainer'", CardView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ItemsToPickListAdapter.ItemsToPickRowHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.orderNo = null;
    target.itemCode = null;
    target.txtQty = null;
    target.txtBin01 = null;
    target.txtBin02 = null;
    target.itemImage = null;
    target.parentContainer = null;
    target.imageProgress = null;
  }
}
