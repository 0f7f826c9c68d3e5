/*
 * Looks up each row view by its id under the given root and stores it in the matching field of a
 * SearchProductListRecycleAdapter.ProductListRowHolder, then releases them all again in unbind.
 * The constructor fills every field in one pass, so the holder is usable as soon as it returns.
 * unbind clears the same fields in the same order and drops the link to the holder, so it can run
 * only once per binding.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class SearchProductListRecycleAdapter$ProductListRowHolder_ViewBinding implements Unbinder {
  private SearchProductListRecycleAdapter.ProductListRowHolder target;

  /**
   * Every lookup is required: if an id is absent from the row layout or its view is of another
   * class, Butter Knife throws, and the quoted field text in each call names the field in that
   * error. This means a layout change that removes or retypes one of these views fails here when
   * the row is created, not later when the adapter reads the field.
   */
  public SearchProductListRecycleAdapter$ProductListRowHolder_ViewBinding(SearchProductListRecycleAdapter.ProductListRowHolder target, View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemExDesc = Utils.findRequiredViewAsType(source, R.id.item_ex_description, "field 'itemExDesc'", TextView.class);
    target.containerPrice = Utils.findRequiredViewAsType(source, R.id.container_item_price, "field 'containerPrice'", LinearLayout.class);
    target.lblItemPrice = Utils.findRequiredViewAsType(source, R.id.lbl_tem_price, "field 'lblItemPrice'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.lblStockOnHand = Utils.findRequiredViewAsType(source, R.id.lbl_stock_on_hand, "field 'lblStockOnHand'", TextView.class);
    target.stockOnHand = Utils.findRequiredViewAsType(source, R.id.txt_stock_on_hand, "field 'stockOnHand'", TextView.class);
    target.itemGST = Utils.findRequiredViewAsType(source, R.id.item_GST, "field 'itemGST'", TextView.class);
    target.btnViewProduct = Utils.findRequiredViewAsType(source, R.id.btnViewProduct, "field 'btnViewProduct'", Button.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.viewAddToCart, "field 'addToCart'", LinearLayout.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'quantity'", EditText.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_container_add_to_cart, "field 'btnAddToCart'", RelativeLayout.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
    target.stockMainContainer = Utils.findRequiredViewAsType(source, R.id.container_stock_on_hand, "field 'stockMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before the field is nulled so its views can still be cleared
    // below; a second call finds the field already null and throws instead of clearing twice.
    SearchProductListRecycleAdapter.ProductListRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the holder be kept without holding on to the row's views; any
    // adapter code that reads these fields after unbind would get null.
    target.imgArrow = null;
    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.itemExDesc = null;
    target.containerPrice = null;
    target.lblItemPrice = null;
    target.itemPrice = null;
    target.lblStockOnHand = null;
    target.stockOnHand = null;
    target.itemGST = null;
    target.btnViewProduct = null;
    target.addToCart = null;
    target.quantity = null;
    target.btnAddToCart = null;
    target.imageProgress = null;
    target.mainContainer = null;
    target.stockMainContainer = null;
  }
}
