/* Stand-in for the carousel layout manager library (com.azoft.carousellayoutmanager, not served
 * by any registry): when a scroll of a RecyclerView laid out by a CarouselLayoutManager comes to
 * rest, it smooth-scrolls the nearest item exactly into the middle. */
package com.azoft.carousellayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    public CenterScrollListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lm instanceof CarouselLayoutManager) {
            int dx = ((CarouselLayoutManager) lm).offsetToNearestCenter();
            if (dx != 0) {
                recyclerView.smoothScrollBy(dx, 0);
            }
        }
    }
}
