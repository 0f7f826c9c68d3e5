/*
 * Fills the seven view fields of POReceiptedFragment from a root view by resource id, and sets
 * them all back to null on unbind.
 */
package com.galrivex.nzs.ui.fragments.poreceipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class POReceiptedFragment_ViewBinding implements Unbinder {
  private POReceiptedFragment target;

  /**
   * Every lookup is required, so a missing id or a view of another type fails here with an
   * exception naming the field, rather than leaving it null.
   */
  public POReceiptedFragment_ViewBinding(POReceiptedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.hori_progress, "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils.findRequiredViewAsType(source, R.id.empty_feed_outstanding, "field 'mEmptyFeedMessage'", ImageView.class);
    target.poNumber = Utils.findRequiredViewAsType(source, R.id.po_number, "field 'poNumber'", TextView.class);
    target.supName = Utils.findRequiredViewAsType(source, R.id.sup_name, "field 'supName'", TextView.class);
    target.lotNumberLayout = Utils.findRequiredViewAsType(source, R.id.lot_number_layout, "field 'lotNumberLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    POReceiptedFragment target = this.target;
    // A second unbind throws; once unbound, the fragment's view fields are null, which toggleView
    // and setSwipeLayoutLoading check for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
    target.poNumber = null;
    target.supName = null;
    target.lotNumberLayout = null;
  }
}
