/*
 * Looks up every view of one outstanding-item row by resource id and stores it in the matching
 * field of a PreOrderLineItemAdapter.OutstandingItemRowHolder, then sets those fields back to null
 * on unbind. The constructor does all lookups at once, so the holder's fields are filled before
 * the adapter first binds it. Each instance keeps its target until unbind, and unbind can succeed
 * only once.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PreOrderLineItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private PreOrderLineItemAdapter.OutstandingItemRowHolder target;

  public PreOrderLineItemAdapter$OutstandingItemRowHolder_ViewBinding(PreOrderLineItemAdapter.OutstandingItemRowHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes the library throw,
    // and the quoted field text names the field in that error message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.orderedQty = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'orderedQty'", TextView.class);
    target.countedQty = Utils.findRequiredViewAsType(source, R.id.text_counted_quantity, "field 'countedQty'", TextView.class);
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
    // Names and ids cross here: mainContainer takes R.id.root_container and rootContainer takes
    // R.id.main_container, matching the @BindView annotations on the holder.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mainContainer'", RelativeLayout.class);
    target.bgDisableView = Utils.findRequiredViewAsType(source, R.id.bg_disable_view, "field 'bgDisableView'", RelativeLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'rootContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreOrderLineItemAdapter.OutstandingItemRowHolder target = this.target;
    // A second unbind on the same instance fails here, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this instance keeps no
    // hold on the holder after unbinding.
    this.target = null;

    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.orderedQty = null;
    target.countedQty = null;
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
    target.rootContainer = null;
  }
}
