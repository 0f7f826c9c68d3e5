/*
 * Wires the four views of a static-page row holder to its fields and releases them again. The
 * constructor looks each view up by id in the row's root, and unbind nulls the same fields so the
 * holder stops referencing the views.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class StaticPageRecycleAdapter$StaticPageItemRowHolder_ViewBinding implements Unbinder {
  private StaticPageRecycleAdapter.StaticPageItemRowHolder target;

  public StaticPageRecycleAdapter$StaticPageItemRowHolder_ViewBinding(StaticPageRecycleAdapter.StaticPageItemRowHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view has the wrong
    // type.
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.item_main_container, "field 'mainContainer'", RelativeLayout.class);
    target.imageRightArrow = Utils.findRequiredViewAsType(source, R.id.arrow_right_click, "field 'imageRightArrow'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    StaticPageRecycleAdapter.StaticPageItemRowHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mainContainer = null;
    target.imageRightArrow = null;
    target.dividerView = null;
  }
}
