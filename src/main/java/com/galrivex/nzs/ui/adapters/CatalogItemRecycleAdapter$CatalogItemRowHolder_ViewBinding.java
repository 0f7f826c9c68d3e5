/*
 * Connects the four view fields of a catalog row holder to views found by resource id in the row
 * layout, and later releases them. The constructor fills every field at once and fails if a
 * required view is absent. unbind nulls the same fields and can run only once per binding.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class CatalogItemRecycleAdapter$CatalogItemRowHolder_ViewBinding implements Unbinder {
  private CatalogItemRecycleAdapter.CatalogItemRowHolder target;

  @UiThread
  public CatalogItemRecycleAdapter$CatalogItemRowHolder_ViewBinding(
      CatalogItemRecycleAdapter.CatalogItemRowHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.item_main_container, "field 'mainContainer'", RelativeLayout.class);
    target.imageRightArrow = Utils.findRequiredViewAsType(source, R.id.arrow_right_click, "field 'imageRightArrow'", ImageView.class);
    // topDivider is looked up without a type, so any View kind is accepted here, unlike the three
    // typed lookups above.
    target.topDivider = Utils.findRequiredView(source, R.id.divider_view_top, "field 'topDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogItemRecycleAdapter.CatalogItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call finds null and throws instead
    // of silently passing.
    this.target = null;

    target.name = null;
    target.mainContainer = null;
    target.imageRightArrow = null;
    target.topDivider = null;
  }
}
