/*
 * Looks up five views by id in the inflated layout and assigns them to
 * ItemMainListCountedFragment's fields: a RecyclerView, a SwipeRefreshLayout, a RelativeLayout, an
 * ImageView and a BoomMenuButton. If a view is missing or has another type, the lookup fails with
 * an error that names the field.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.galrivex.nzs.R;

public class ItemMainListCountedFragment_ViewBinding implements Unbinder {

  private ItemMainListCountedFragment target;

  public ItemMainListCountedFragment_ViewBinding(ItemMainListCountedFragment target, View source) {

    this.target = target;
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.recycler_view,
            "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.swipe_refresh_layout_home,
            "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalProgress = Utils
        .findRequiredViewAsType(source, R.id.hori_progress,
            "field 'horizontalProgress'", RelativeLayout.class);
    target.mEmptyFeedMessage = Utils
        .findRequiredViewAsType(source, R.id.empty_feed_outstanding,
            "field 'mEmptyFeedMessage'", ImageView.class);
    target.bmb = Utils
        .findRequiredViewAsType(source, R.id.bmb,
            "field 'bmb'", BoomMenuButton.class);
  }

  @Override
  public void unbind() {

    // target is cleared first, so unbind works only once and a second call throws. The five fields
    // are then set to null so the fragment no longer references the layout's views.
    ItemMainListCountedFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.horizontalProgress = null;
    target.mEmptyFeedMessage = null;
    target.bmb = null;
  }
}
