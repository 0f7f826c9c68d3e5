/*
 * Fills a header holder's four view fields from its inflated layout and clears them on unbind.
 * Each view is looked up by id under source and checked against the expected class, so a missing
 * or mistyped view fails at binding time, naming the field.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class POReciptOutStandingItemsRecycleItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private POReciptOutStandingItemsRecycleItemAdapter.HeaderViewHolder target;

  public POReciptOutStandingItemsRecycleItemAdapter$HeaderViewHolder_ViewBinding(
      POReciptOutStandingItemsRecycleItemAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'headerText'", TextView.class);
    target.btnInternalText = Utils.findRequiredViewAsType(source, R.id.view_internal_btn, "field 'btnInternalText'", LinearLayout.class);
    target.btnExternalText = Utils.findRequiredViewAsType(source, R.id.view_external_btn, "field 'btnExternalText'", LinearLayout.class);
    target.viewInternalText = Utils.findRequiredViewAsType(source, R.id.text_view_internal, "field 'viewInternalText'", TextView.class);
  }

  @Override
  public void unbind() {
    POReciptOutStandingItemsRecycleItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.btnInternalText = null;
    target.btnExternalText = null;
    target.viewInternalText = null;
  }
}
