/*
 * Looks up each row view of an ItemMainListCountedRowHolder by id in the given source view and
 * stores it in the matching holder field, and later clears those fields again. The constructor
 * does all the lookups at once. If a required view is missing or has the wrong type, the lookup
 * fails with an exception that names the field. unbind() reverses the binding exactly once.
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

public class ItemMainListCountedAdapter$ItemMainListCountedRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It stays set until unbind() runs, and null afterwards marks
   * the bindings as cleared.
   */
  private ItemMainListCountedAdapter.ItemMainListCountedRowHolder target;

  public ItemMainListCountedAdapter$ItemMainListCountedRowHolder_ViewBinding(
      ItemMainListCountedAdapter.ItemMainListCountedRowHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", TextView.class);
    target.txtBin01 = Utils.findRequiredViewAsType(source, R.id.txt_bin_01, "field 'txtBin01'", TextView.class);
    target.txtBin02 = Utils.findRequiredViewAsType(source, R.id.txt_bin_02, "field 'txtBin02'", TextView.class);
    target.txtBinCounted01 = Utils.findRequiredViewAsType(source, R.id.txt_bin_01_counted, "field 'txtBinCounted01'", TextView.class);
    target.txtBinCounted02 = Utils.findRequiredViewAsType(source, R.id.txt_bin_02_counted, "field 'txtBinCounted02'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_outstanding, "field 'parentContainer'", CardView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemMainListCountedAdapter.ItemMainListCountedRowHolder target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.itemName = null;
    target.itemDescription = null;
    target.txtBin01 = null;
    target.txtBin02 = null;
    target.txtBinCounted01 = null;
    target.txtBinCounted02 = null;
    target.itemImage = null;
    target.parentContainer = null;
    target.imageProgress = null;
    target.itemCode = null;
  }
}
