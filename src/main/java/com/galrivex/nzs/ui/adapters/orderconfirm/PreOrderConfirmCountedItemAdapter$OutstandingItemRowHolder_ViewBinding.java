/*
 * Connects one row holder of the counted-items adapter to the views of its inflated layout, and
 * disconnects them again. The constructor looks up each view under its id in the source view and
 * stores it in the matching holder field. unbind() reverses this by clearing the stored holder and
 * every field it filled. Each instance binds at most once and unbinds at most once, so unbind()
 * must follow the constructor and may run only one time.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PreOrderConfirmCountedItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder while the binding is active. unbind() sets it to null, and a second
   * unbind() detects that null.
   */
  private PreOrderConfirmCountedItemAdapter.OutstandingItemRowHolder target;

  /**
   * Each lookup fails when its id is missing from the layout or the view there has a different
   * class, and the message names the field that failed. Two field names do not match their ids:
   * mainContainer comes from root_container and topContainer comes from main_container, so take
   * care when renaming either one.
   */
  @UiThread
  public PreOrderConfirmCountedItemAdapter$OutstandingItemRowHolder_ViewBinding(
      PreOrderConfirmCountedItemAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.orderedQty = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'orderedQty'", TextView.class);
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.txt_line_number, "field 'lineNumber'", TextView.class);
    target.pickQty = Utils.findRequiredViewAsType(source, R.id.text_pick_quantity, "field 'pickQty'", TextView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.text_uom, "field 'uom'", TextView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.lblCountedQuantity = Utils.findRequiredViewAsType(source, R.id.lbl_counted_quantity, "field 'lblCountedQuantity'", TextView.class);
    target.lblOrderedQuantity = Utils.findRequiredViewAsType(source, R.id.lbl_ordered_quantity, "field 'lblOrderedQuantity'", TextView.class);
    target.arrowContainer = Utils.findRequiredViewAsType(source, R.id.arrow_container, "field 'arrowContainer'", RelativeLayout.class);
    target.dgContainer = Utils.findRequiredViewAsType(source, R.id.dg_container, "field 'dgContainer'", RelativeLayout.class);
    target.zpContainer = Utils.findRequiredViewAsType(source, R.id.zp_container, "field 'zpContainer'", RelativeLayout.class);
    target.hpContainer = Utils.findRequiredViewAsType(source, R.id.hp_container, "field 'hpContainer'", RelativeLayout.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_revecied_product, "field 'parentContainer'", CardView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mainContainer'", RelativeLayout.class);
    target.bgDisableView = Utils.findRequiredViewAsType(source, R.id.bg_disable_view, "field 'bgDisableView'", RelativeLayout.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'topContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreOrderConfirmCountedItemAdapter.OutstandingItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated call throws at the check above instead
    // of nulling the fields a second time.
    this.target = null;

    // Nulling every view reference lets the holder outlive its layout without keeping that layout
    // alive.
    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.orderedQty = null;
    target.lineNumber = null;
    target.pickQty = null;
    target.uom = null;
    target.imageProgress = null;
    target.lblCountedQuantity = null;
    target.lblOrderedQuantity = null;
    target.arrowContainer = null;
    target.dgContainer = null;
    target.zpContainer = null;
    target.hpContainer = null;
    target.parentContainer = null;
    target.imgArrow = null;
    target.mainContainer = null;
    target.bgDisableView = null;
    target.topContainer = null;
  }
}
