/*
 * Looks up each view of an OrderSkuListRowHolder row by resource id and stores it in the matching
 * holder field, then clears those fields again on unbind. The constructor binds every field at
 * once, and unbind must follow at most once, because the cleared target is how a repeated call is
 * detected.
 */
package com.galrivex.nzs.ui.adapters;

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
import com.galrivex.nzs.ui.adapters.PreDispatchedOrderSkuListRecycleAdapter.OrderSkuListRowHolder;

public class PreDispatchedOrderSkuListRecycleAdapter$OrderSkuListRowHolder_ViewBinding implements Unbinder {

  /**
   * Holder being filled; it is set to null by unbind, which marks the bindings as cleared.
   */
  private OrderSkuListRowHolder target;

  @UiThread
  public PreDispatchedOrderSkuListRecycleAdapter$OrderSkuListRowHolder_ViewBinding(
      OrderSkuListRowHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view has another type; the
    // string names the field in that failure message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'",
        ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'",
        TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'",
        TextView.class);
    target.orderedQty = Utils
        .findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'orderedQty'",
            TextView.class);
    target.countedQty = Utils
        .findRequiredViewAsType(source, R.id.text_counted_quantity, "field 'countedQty'",
            TextView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.text_uom, "field 'uom'",
        TextView.class);
    target.imageProgress = Utils
        .findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'",
            ProgressBar.class);
    target.lblCountedQuantity = Utils
        .findRequiredViewAsType(source, R.id.lbl_counted_quantity, "field 'lblCountedQuantity'",
            TextView.class);
    target.lblOrderedQuantity = Utils
        .findRequiredViewAsType(source, R.id.lbl_ordered_quantity, "field 'lblOrderedQuantity'",
            TextView.class);
    target.dgContainer = Utils
        .findRequiredViewAsType(source, R.id.dg_container, "field 'dgContainer'",
            RelativeLayout.class);
    target.zpContainer = Utils
        .findRequiredViewAsType(source, R.id.zp_container, "field 'zpContainer'",
            RelativeLayout.class);
    target.hpContainer = Utils
        .findRequiredViewAsType(source, R.id.hp_container, "field 'hpContainer'",
            RelativeLayout.class);
    target.parentContainer = Utils
        .findRequiredViewAsType(source, R.id.parent_container_revecied_product,
            "field 'parentContainer'", CardView.class);
    target.bgDisableView = Utils
        .findRequiredViewAsType(source, R.id.bg_disable_view, "field 'bgDisableView'",
            RelativeLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'",
        ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so a second unbind
    // finds null and throws instead of clearing twice.
    OrderSkuListRowHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All fields set in the constructor are cleared here, so the holder no longer keeps references
    // to the row's views.
    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.orderedQty = null;
    target.countedQty = null;
    target.uom = null;
    target.imageProgress = null;
    target.lblCountedQuantity = null;
    target.lblOrderedQuantity = null;
    target.dgContainer = null;
    target.zpContainer = null;
    target.hpContainer = null;
    target.parentContainer = null;
    target.bgDisableView = null;
    target.imgArrow = null;
  }
}
