/*
 * Connects the twelve view fields of a product list row holder to the views in a row layout, and
 * later clears those fields. The constructor looks up each view by id in the row's source view,
 * casts it to the field's widget type, and stores it on the target holder. The string passed with
 * each lookup names the field for the error ButterKnife raises when a required view is missing.
 * unbind nulls the same twelve fields and may run only once per binding.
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

public class QRSearchProductListRecycleAdapter$ProductListRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets this to null, which marks the binding as already
   * cleared.
   */
  private QRSearchProductListRecycleAdapter.ProductListRowHolder target;

  public QRSearchProductListRecycleAdapter$ProductListRowHolder_ViewBinding(
      QRSearchProductListRecycleAdapter.ProductListRowHolder target, View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemExDesc = Utils.findRequiredViewAsType(source, R.id.item_ex_description, "field 'itemExDesc'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemGST = Utils.findRequiredViewAsType(source, R.id.item_GST, "field 'itemGST'", TextView.class);
    target.btnViewProduct = Utils.findRequiredViewAsType(source, R.id.btnViewProduct, "field 'btnViewProduct'", Button.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.viewAddToCart, "field 'addToCart'", LinearLayout.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'quantity'", EditText.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_container_add_to_cart, "field 'btnAddToCart'", RelativeLayout.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    QRSearchProductListRecycleAdapter.ProductListRowHolder target = this.target;
    // A second unbind call finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so a later call fails at the check above instead of clearing
    // the fields again.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.imgArrow = null;
    target.itemImage = null;
    target.title = null;
    target.itemCode = null;
    target.itemExDesc = null;
    target.itemPrice = null;
    target.itemGST = null;
    target.btnViewProduct = null;
    target.addToCart = null;
    target.quantity = null;
    target.btnAddToCart = null;
    target.imageProgress = null;
  }
}
