/*
 * Wires the bottom sheet's view fields. ButterKnife.bind finds this class by the target's name
 * plus the _ViewBinding suffix and calls the constructor with the inflated layout. Each lookup
 * finds a view by ID and casts it to the field's type, failing with the quoted field name if the
 * view is missing or of another type. unbind nulls the same fields and can run once per binding.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class ItemByBinItemDetailsBottomSheetFragment_ViewBinding implements Unbinder {
  private ItemByBinItemDetailsBottomSheetFragment target;

  public ItemByBinItemDetailsBottomSheetFragment_ViewBinding(
      ItemByBinItemDetailsBottomSheetFragment target, View source) {
    this.target = target;

    // Every field here is required, so the layout must contain all ten IDs with matching view
    // types.
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'cancelLayout'", Button.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", CoordinatorLayout.class);
    target.horiProgressBar = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horiProgressBar'", ProgressBar.class);
    target.bin = Utils.findRequiredViewAsType(source, R.id.txt_bin, "field 'bin'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'item'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'description'", TextView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.txt_uom, "field 'uom'", TextView.class);
    target.soh = Utils.findRequiredViewAsType(source, R.id.txt_soh, "field 'soh'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ItemByBinItemDetailsBottomSheetFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must keep to one unbind per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLayout = null;
    target.mBottomSheet = null;
    target.horiProgressBar = null;
    target.bin = null;
    target.item = null;
    target.description = null;
    target.uom = null;
    target.soh = null;
    target.itemImage = null;
    target.imageProgress = null;
  }
}
