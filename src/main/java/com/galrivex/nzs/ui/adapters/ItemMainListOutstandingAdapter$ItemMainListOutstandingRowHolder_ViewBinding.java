/*
 * Looks up each view a row holder needs inside its inflated row and assigns it to the matching
 * holder field, then clears those fields again on unbind. The constructor does every lookup at
 * once, and unbind can succeed only once per binding because the held target is dropped on the
 * first call.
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

public class ItemMainListOutstandingAdapter$ItemMainListOutstandingRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder target;

  public ItemMainListOutstandingAdapter$ItemMainListOutstandingRowHolder_ViewBinding(
      ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder target, View source) {
    this.target = target;

    // Each lookup must find a view with this ID of the given class inside source, or the helper
    // throws; the quoted field name is only used in that error message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", TextView.class);
    target.txtBin01 = Utils.findRequiredViewAsType(source, R.id.txt_bin_01, "field 'txtBin01'", TextView.class);
    target.txtBin02 = Utils.findRequiredViewAsType(source, R.id.txt_bin_02, "field 'txtBin02'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.txtBinCounted01 = Utils.findRequiredViewAsType(source, R.id.txt_bin_01_counted, "field 'txtBinCounted01'", TextView.class);
    target.txtBinCounted02 = Utils.findRequiredViewAsType(source, R.id.txt_bin_02_counted, "field 'txtBinCounted02'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_outstanding, "field 'parentContainer'", CardView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ItemMainListOutstandingAdapter.ItemMainListOutstandingRowHolder target = this.target;
    // Reading and clearing the field first makes a repeat call fail fast instead of silently
    // nulling the holder's views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even if the holder object
    // itself is still reachable.
    target.itemName = null;
    target.itemDescription = null;
    target.txtBin01 = null;
    target.txtBin02 = null;
    target.itemCode = null;
    target.txtBinCounted01 = null;
    target.txtBinCounted02 = null;
    target.itemImage = null;
    target.parentContainer = null;
    target.imageProgress = null;
  }
}
