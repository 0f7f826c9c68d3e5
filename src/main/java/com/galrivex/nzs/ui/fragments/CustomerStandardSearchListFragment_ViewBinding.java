/*
 * Binds the fragment's view fields and its delete-button handler to a view hierarchy. The
 * constructor looks up each required view by id, casts it and assigns it, and wires the delete
 * button to onCustomerDeleteClick; unbind undoes all of this.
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

public class CustomerStandardSearchListFragment_ViewBinding implements Unbinder {
  private CustomerStandardSearchListFragment target;

  /**
   * Keeps a reference to the delete button so that unbind can remove its click listener.
   */
  private View view7f0a0115;

  @UiThread
  public CustomerStandardSearchListFragment_ViewBinding(final CustomerStandardSearchListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, and the error
    // names the quoted field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.customerInfoCon = Utils.findRequiredViewAsType(source, R.id.container_customer_info, "field 'customerInfoCon'", RelativeLayout.class);
    target.customerInfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'customerInfoTitle'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.txt_customer_code, "field 'mCustomerCode'", TextView.class);
    target.mEmptySearchResult = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptySearchResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_item_delete, "method 'onCustomerDeleteClick'");
    view7f0a0115 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a rapid double
    // tap opens the delete dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomerDeleteClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerStandardSearchListFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are set to null, setSwipeLayoutLoading and toggleView see the views as
    // unbound and return early.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.customerInfoCon = null;
    target.customerInfoTitle = null;
    target.mCustomerName = null;
    target.mCustomerCode = null;
    target.mEmptySearchResult = null;

    // Removing the listener stops the button from calling back into the fragment after unbinding.
    view7f0a0115.setOnClickListener(null);
    view7f0a0115 = null;
  }
}
