/*
 * Binds the two bin RelativeLayouts of BinMaintenanceFragment to its fields and wires all three
 * menu views to its @OnClick handlers. The constructor finds each view, assigns the fields and
 * keeps the clickable views, so unbind can detach their listeners. unbind works once and then
 * throws.
 */
package com.galrivex.nzs.ui.fragments.binMaintenance;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class BinMaintenanceFragment_ViewBinding implements Unbinder {
  private BinMaintenanceFragment target;

  private View itemByBin1Click;

  private View itemByBin2Click;

  private View binByItemClick;

  public BinMaintenanceFragment_ViewBinding(BinMaintenanceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_item_by_bin_1, "field 'mItemByBin1' and method 'onClickBtnReceipt'");
    target.mItemByBin1 = Utils.castView(view, R.id.btn_item_by_bin_1, "field 'mItemByBin1'", RelativeLayout.class);
    itemByBin1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnReceipt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_by_bin_2, "field 'mItemByBin2' and method 'onClickBtenPreReceipt'");
    target.mItemByBin2 = Utils.castView(view, R.id.btn_item_by_bin_2, "field 'mItemByBin2'", RelativeLayout.class);
    itemByBin2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtenPreReceipt(p0);
      }
    });
    // Only a listener is set here, because the fragment has no field for btn_bin_by_item.
    view = Utils.findRequiredView(source, R.id.btn_bin_by_item, "method 'onClickBtnBinByItem'");
    binByItemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnBinByItem();
      }
    });
  }

  @Override
  public void unbind() {
    BinMaintenanceFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemByBin1 = null;
    target.mItemByBin2 = null;

    // All three listeners are cleared so the views cannot call into the fragment after unbinding.
    itemByBin1Click.setOnClickListener(null);
    itemByBin1Click = null;
    itemByBin2Click.setOnClickListener(null);
    itemByBin2Click = null;
    binByItemClick.setOnClickListener(null);
    binByItemClick = null;
  }
}
