/*
 * Connects each view of one cart row layout to the matching field of a ProductListRowHolder, and
 * later disconnects them. ButterKnife.bind in the holder's constructor creates this binding. The
 * constructor looks up every view by id under the row's root view and stores it in the holder.
 * unbind sets the same fields back to null. The binding keeps its holder only until unbind, which
 * may run just once.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class CartProductListRecycleAdapter$ProductListRowHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; its null value is what marks the bindings as
   * cleared.
   */
  private CartProductListRecycleAdapter.ProductListRowHolder target;

  public CartProductListRecycleAdapter$ProductListRowHolder_ViewBinding(CartProductListRecycleAdapter.ProductListRowHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view has another type,
    // ButterKnife throws an IllegalStateException whose message names the quoted field. A layout
    // that drops any of these ids therefore fails as soon as a holder is created.
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.btn_item_delete, "field 'itemDelete'", ImageButton.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.txt_qty, "field 'qty'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'unitPrice'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemGST = Utils.findRequiredViewAsType(source, R.id.item_GST, "field 'itemGST'", TextView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'itemTotalPrice'", TextView.class);
    // The requested type must match the holder field's type; itemQuantity is an EditText so the
    // adapter can attach its quantity TextWatcher to it.
    target.itemQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'itemQuantity'", EditText.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.incItemQuantity = Utils.findRequiredViewAsType(source, R.id.img_inc, "field 'incItemQuantity'", ImageButton.class);
    target.decItemQuantity = Utils.findRequiredViewAsType(source, R.id.img_dec, "field 'decItemQuantity'", ImageButton.class);
    target.stkOnHandLayout = Utils.findRequiredViewAsType(source, R.id.container_value_soh, "field 'stkOnHandLayout'", RelativeLayout.class);
    target.stkOnHandLabel = Utils.findRequiredViewAsType(source, R.id.txt_stock_on_hand, "field 'stkOnHandLabel'", TextView.class);
    target.stkOnHandValue = Utils.findRequiredViewAsType(source, R.id.txt_value_stock_on_hand, "field 'stkOnHandValue'", TextView.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.left_container, "field 'detailContainer'", RelativeLayout.class);
    target.stockOnHandContainer = Utils.findRequiredViewAsType(source, R.id.container_stock_on_hand, "field 'stockOnHandContainer'", RelativeLayout.class);
    target.defaultValueStockOnHand = Utils.findRequiredViewAsType(source, R.id.txt_select_branch_stock_on_hand, "field 'defaultValueStockOnHand'", TextView.class);
    target.mainPriceContainer = Utils.findRequiredViewAsType(source, R.id.main_price_values_container, "field 'mainPriceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the holder's fields are still
    // cleared through the copy.
    CartProductListRecycleAdapter.ProductListRowHolder target = this.target;
    // A second unbind finds the field already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the holder's quantityWatcher and quantityTimer are not
    // bound here and keep their values.
    target.itemDelete = null;
    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.qty = null;
    target.unitPrice = null;
    target.itemPrice = null;
    target.itemGST = null;
    target.itemTotalPrice = null;
    target.itemQuantity = null;
    target.imageProgress = null;
    target.incItemQuantity = null;
    target.decItemQuantity = null;
    target.stkOnHandLayout = null;
    target.stkOnHandLabel = null;
    target.stkOnHandValue = null;
    target.detailContainer = null;
    target.stockOnHandContainer = null;
    target.defaultValueStockOnHand = null;
    target.mainPriceContainer = null;
  }
}
