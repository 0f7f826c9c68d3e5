/*
 * Copies eleven views from an inflated layout into fields of an OutstandingOrderConfirmFragment,
 * and later sets those fields back to null. The constructor looks up each id in the given source
 * view and casts it to the field's type. unbind nulls the same fields and forgets the target, so
 * it can succeed only once per binding.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.R;

public class OutstandingOrderConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to reject a second call.
   */
  private OutstandingOrderConfirmFragment target;

  public OutstandingOrderConfirmFragment_ViewBinding(OutstandingOrderConfirmFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source layout or the view is of
    // another class. So every one of these eleven ids must exist in the layout with the matching
    // widget type, or construction fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    target.txtCustomerOrderReference = Utils.findRequiredViewAsType(source, R.id.txt_customer_order_reference, "field 'txtCustomerOrderReference'", TextView.class);
    target.txtPickSlipNo = Utils.findRequiredViewAsType(source, R.id.txt_pick_slip_no, "field 'txtPickSlipNo'", TextView.class);
    target.pickingSlipNoLayout = Utils.findRequiredViewAsType(source, R.id.pick_slip_number_layout, "field 'pickingSlipNoLayout'", LinearLayout.class);
    target.customerNameLayout = Utils.findRequiredViewAsType(source, R.id.customer_name_layout, "field 'customerNameLayout'", LinearLayout.class);
    target.customerOrderRefLayout = Utils.findRequiredViewAsType(source, R.id.customer_order_reference_layout, "field 'customerOrderRefLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutstandingOrderConfirmFragment target = this.target;
    // A second unbind finds target already nulled by the first call and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even if a later step failed, this binding would
    // already count as released.
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy, so views of a
    // destroyed layout cannot be reached through it.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
    target.bmb = null;
    target.txtCustomerName = null;
    target.txtCustomerOrderReference = null;
    target.txtPickSlipNo = null;
    target.pickingSlipNoLayout = null;
    target.customerNameLayout = null;
    target.customerOrderRefLayout = null;
  }
}
