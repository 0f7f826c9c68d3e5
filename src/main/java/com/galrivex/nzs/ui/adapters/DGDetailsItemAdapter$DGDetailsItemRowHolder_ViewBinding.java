/*
 * Finds each view of a details row inside the inflated row view and stores it in the matching
 * field of a row holder, so the adapter can set text and start animations without repeated
 * lookups. The constructor fills all eleven fields at once. unbind later nulls the same fields and
 * drops the holder reference. unbind works only once per binding.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class DGDetailsItemAdapter$DGDetailsItemRowHolder_ViewBinding implements Unbinder {
  private DGDetailsItemAdapter.DGDetailsItemRowHolder target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from the row view or
   * the view there has a different type, so a layout change shows up when the row is bound rather
   * than as a later null.
   */
  public DGDetailsItemAdapter$DGDetailsItemRowHolder_ViewBinding(
      DGDetailsItemAdapter.DGDetailsItemRowHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'title'", TextView.class);
    target.classDivision = Utils.findRequiredViewAsType(source, R.id.text_class_division, "field 'classDivision'", TextView.class);
    target.volumeWeight = Utils.findRequiredViewAsType(source, R.id.text_volume_weight, "field 'volumeWeight'", TextView.class);
    target.unitContainer = Utils.findRequiredViewAsType(source, R.id.text_unit_container, "field 'unitContainer'", TextView.class);
    target.authorisation = Utils.findRequiredViewAsType(source, R.id.text_Authorisation, "field 'authorisation'", TextView.class);
    target.unNumber = Utils.findRequiredViewAsType(source, R.id.text_un_number, "field 'unNumber'", TextView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.text_uom, "field 'uom'", TextView.class);
    target.packing = Utils.findRequiredViewAsType(source, R.id.text_packing, "field 'packing'", TextView.class);
    target.hsno = Utils.findRequiredViewAsType(source, R.id.text_hsno, "field 'hsno'", TextView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_dg_details, "field 'parentContainer'", CardView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call throw instead of clearing
    // the fields twice.
    DGDetailsItemAdapter.DGDetailsItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field makes the holder drop its references to the row's views.
    target.title = null;
    target.classDivision = null;
    target.volumeWeight = null;
    target.unitContainer = null;
    target.authorisation = null;
    target.unNumber = null;
    target.uom = null;
    target.packing = null;
    target.hsno = null;
    target.parentContainer = null;
    target.mainContainer = null;
  }
}
