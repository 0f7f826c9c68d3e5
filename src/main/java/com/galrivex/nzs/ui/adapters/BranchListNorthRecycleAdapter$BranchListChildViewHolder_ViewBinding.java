/*
 * Connects the North adapter's child row holder to its views and later releases them.
 * ButterKnife.bind(this, itemView) in the holder's constructor runs this constructor, which fills
 * all six holder fields from the inflated row. unbind() sets them back to null and can succeed
 * only once per binding.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class BranchListNorthRecycleAdapter$BranchListChildViewHolder_ViewBinding implements Unbinder {
  private BranchListNorthRecycleAdapter.BranchListChildViewHolder target;

  public BranchListNorthRecycleAdapter$BranchListChildViewHolder_ViewBinding(BranchListNorthRecycleAdapter.BranchListChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or the view has a different type, and the
    // quoted field name goes into that error message.
    target.branchName = Utils.findRequiredViewAsType(source, R.id.txt_branch_name, "field 'branchName'", TextView.class);
    target.branchAddress = Utils.findRequiredViewAsType(source, R.id.txt_branch_address, "field 'branchAddress'", TextView.class);
    target.branchPhoneNum = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'branchPhoneNum'", TextView.class);
    target.branchOpeningHours = Utils.findRequiredViewAsType(source, R.id.txt_opening_hours, "field 'branchOpeningHours'", TextView.class);
    target.branchClosingHours = Utils.findRequiredViewAsType(source, R.id.txt_closing_hours, "field 'branchClosingHours'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    BranchListNorthRecycleAdapter.BranchListChildViewHolder target = this.target;
    // Because the first unbind() cleared target, a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchName = null;
    target.branchAddress = null;
    target.branchPhoneNum = null;
    target.branchOpeningHours = null;
    target.branchClosingHours = null;
    target.separator = null;
  }
}
