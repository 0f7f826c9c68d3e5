/*
 * Connects the fragment's annotated view fields and its delete click handler to views in the
 * inflated layout, and undoes this in unbind. The constructor looks up each view by id and fails
 * with a message naming the field when a view is missing or of another type. It then routes taps
 * on the delete button to onCustomerDeleteClick. unbind nulls each field and removes the listener
 * so the fragment no longer holds the views.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class CustomerSmartSearchListFragment_ViewBinding implements Unbinder {
  private CustomerSmartSearchListFragment target;

  /**
   * Kept so unbind can remove the click listener from the delete button.
   */
  private View view7f0a0115;

  @UiThread
  public CustomerSmartSearchListFragment_ViewBinding(final CustomerSmartSearchListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.customerInfoCon = Utils.findRequiredViewAsType(source, R.id.container_customer_info, "field 'customerInfoCon'", RelativeLayout.class);
    target.customerInfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'customerInfoTitle'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.txt_customer_code, "field 'mCustomerCode'", TextView.class);
    target.mEmptySearchResult = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptySearchResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_item_delete, "method 'onCustomerDeleteClick'");
    view7f0a0115 = view;
    // The debouncing listener drops taps that follow an accepted one too quickly, so one quick
    // double tap opens the confirmation dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerDeleteClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSmartSearchListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.customerInfoCon = null;
    target.customerInfoTitle = null;
    target.mCustomerName = null;
    target.mCustomerCode = null;
    target.mEmptySearchResult = null;

    view7f0a0115.setOnClickListener(null);
    view7f0a0115 = null;
  }
}
