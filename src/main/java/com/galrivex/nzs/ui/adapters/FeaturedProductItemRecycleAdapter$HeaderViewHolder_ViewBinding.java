/*
 * Fills the header holder's slider, separator and placeholder fields from the header layout, and
 * nulls them on unbind. The adapter then shows either the slider or the placeholder, depending on
 * whether any slides exist.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.galrivex.nzs.R;

public class FeaturedProductItemRecycleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FeaturedProductItemRecycleAdapter.HeaderViewHolder target;

  public FeaturedProductItemRecycleAdapter$HeaderViewHolder_ViewBinding(FeaturedProductItemRecycleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.mGallerySlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mGallerySlider'", SliderLayout.class);
    // The separator is looked up as a plain View, so no type check applies to it.
    target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.empty_place_holder, "field 'placeHolder'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeaturedProductItemRecycleAdapter.HeaderViewHolder target = this.target;
    // Throws if unbind has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGallerySlider = null;
    target.viewSeparator = null;
    target.placeHolder = null;
  }
}
