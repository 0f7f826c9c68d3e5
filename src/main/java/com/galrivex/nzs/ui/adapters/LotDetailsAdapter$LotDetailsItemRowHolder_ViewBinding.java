/*
 * Binds the five child views of a lot-details row into a LotDetailsItemRowHolder by resource id,
 * and nulls them again on unbind.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class LotDetailsAdapter$LotDetailsItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, kept until unbind clears it. A null value marks the bindings as already
   * released.
   */
  private LotDetailsAdapter.LotDetailsItemRowHolder target;

  public LotDetailsAdapter$LotDetailsItemRowHolder_ViewBinding(
      LotDetailsAdapter.LotDetailsItemRowHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or has a different view type, and the
    // quoted field name appears in that error.
    target.lotNumber = Utils.findRequiredViewAsType(source, R.id.text_lot_number, "field 'lotNumber'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.text_expiry_date, "field 'expiryDate'", TextView.class);
    target.lotQuantity = Utils.findRequiredViewAsType(source, R.id.text_lot_quantity, "field 'lotQuantity'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.btn_item_delete, "field 'itemDelete'", ImageButton.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_lot_details, "field 'parentContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    LotDetailsAdapter.LotDetailsItemRowHolder target = this.target;
    // Calling unbind twice throws, so this binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotNumber = null;
    target.expiryDate = null;
    target.lotQuantity = null;
    target.itemDelete = null;
    target.parentContainer = null;
  }
}
