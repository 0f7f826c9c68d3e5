/*
 * Connects the standard results fragment's annotated view fields to the views with matching ids
 * under a given root view, and disconnects them again. The constructor looks up each id with
 * findRequiredViewAsType, which throws if an id is missing or has the wrong view type. unbind sets
 * the same fields back to null, so the fragment no longer holds those views.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class PickingSlipFilterCustomerStandardFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private PickingSlipFilterCustomerStandardFragment target;

  public PickingSlipFilterCustomerStandardFragment_ViewBinding(
      PickingSlipFilterCustomerStandardFragment target, View source) {
    this.target = target;

    // Each description string names the field, so a failed lookup reports which binding was
    // missing.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.customerInfoCon = Utils.findRequiredViewAsType(source, R.id.container_customer_info, "field 'customerInfoCon'", RelativeLayout.class);
    target.customerInfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'customerInfoTitle'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.txt_customer_code, "field 'mCustomerCode'", TextView.class);
    target.mEmptySearchResult = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptySearchResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    PickingSlipFilterCustomerStandardFragment target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.customerInfoCon = null;
    target.customerInfoTitle = null;
    target.mCustomerName = null;
    target.mCustomerCode = null;
    target.mEmptySearchResult = null;
  }
}
