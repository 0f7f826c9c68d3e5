/*
 * Binds each view of one outstanding-item row to the matching field of the adapter's row holder,
 * and clears those fields again on request. The constructor looks up every view by id inside the
 * inflated row and casts it to the field's type. ButterKnife's required lookup throws if an id is
 * absent from the layout, so the layout and this list must stay in step. unbind() may be called
 * only once after construction.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PreOrderConfirmOustandingItemAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; null once unbind() has run.
   */
  private PreOrderConfirmOustandingItemAdapter.OutstandingItemRowHolder target;

  public PreOrderConfirmOustandingItemAdapter$OutstandingItemRowHolder_ViewBinding(PreOrderConfirmOustandingItemAdapter.OutstandingItemRowHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source, so ids must belong to the row layout. The quoted
    // text names the field in the error thrown when a view is missing or has the wrong type.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.orderedQty = Utils.findRequiredViewAsType(source, R.id.text_ordered_quantity, "field 'orderedQty'", TextView.class);
    target.txtLineNumber = Utils.findRequiredViewAsType(source, R.id.txt_line_number, "field 'txtLineNumber'", TextView.class);
    target.pickedQty = Utils.findRequiredViewAsType(source, R.id.text_pick_quantity, "field 'pickedQty'", TextView.class);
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
    // mainContainer takes root_container and rootContainer takes main_container, the same pairing
    // as the holder's annotations, so a change to either must be mirrored in the other.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mainContainer'", RelativeLayout.class);
    target.bgDisableView = Utils.findRequiredViewAsType(source, R.id.bg_disable_view, "field 'bgDisableView'", RelativeLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'rootContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are released, so a
    // second call reaches the null check and throws instead of clearing twice.
    PreOrderConfirmOustandingItemAdapter.OutstandingItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the views be collected even if the holder outlives this
    // binding.
    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.orderedQty = null;
    target.txtLineNumber = null;
    target.pickedQty = null;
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
