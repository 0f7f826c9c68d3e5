/*
 * Binds each view field of a featured-product row holder to the matching child of the row layout,
 * and clears those fields again on unbind. The constructor runs every lookup once against the
 * inflated row. unbind releases the holder so the views can be collected, and it may be called
 * only once per binding.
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

public class FeaturedProductItemRecycleAdapter$FeaturedProductItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a later call can tell the
   * bindings were already cleared.
   */
  private FeaturedProductItemRecycleAdapter.FeaturedProductItemRowHolder target;

  public FeaturedProductItemRecycleAdapter$FeaturedProductItemRowHolder_ViewBinding(FeaturedProductItemRecycleAdapter.FeaturedProductItemRowHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type makes construction fail with
    // the field named in the message, instead of leaving a null field for later binding code to
    // hit.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_product_items_container, "field 'mainContainer'", RelativeLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.product_price_container, "field 'priceContainer'", RelativeLayout.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.priceContainerArrow = Utils.findRequiredViewAsType(source, R.id.product_price_arrow, "field 'priceContainerArrow'", ImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.itemGST = Utils.findRequiredViewAsType(source, R.id.item_GST, "field 'itemGST'", TextView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_featured_product, "field 'parentContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    FeaturedProductItemRecycleAdapter.FeaturedProductItemRowHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.productImage = null;
    target.productName = null;
    target.priceContainer = null;
    target.productPrice = null;
    target.priceContainerArrow = null;
    target.imageProgress = null;
    target.itemGST = null;
    target.parentContainer = null;
  }
}
