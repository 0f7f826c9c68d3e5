/*
 * Connects the South adapter's parent row holder to its container, header text and arrow button,
 * and releases them again. Because ButterKnife.bind runs this constructor at the start of the
 * holder's constructor, the fields are ready before the holder attaches its listeners.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class BranchListSouthRecycleAdapter$BranchListParentViewHolder_ViewBinding implements Unbinder {
  private BranchListSouthRecycleAdapter.BranchListParentViewHolder target;

  public BranchListSouthRecycleAdapter$BranchListParentViewHolder_ViewBinding(BranchListSouthRecycleAdapter.BranchListParentViewHolder target,
      View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainView'", RelativeLayout.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.txt_parent_list_item_header, "field 'branchName'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.btn_arrow, "field 'arrow'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BranchListSouthRecycleAdapter.BranchListParentViewHolder target = this.target;
    // target is cleared first, so any repeat unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.branchName = null;
    target.arrow = null;
  }
}
