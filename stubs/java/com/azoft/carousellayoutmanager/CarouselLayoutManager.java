/* Stand-in for the carousel layout manager library (com.azoft.carousellayoutmanager, not served
 * by any registry): a RecyclerView.LayoutManager that lays its items out in one horizontal row
 * with the selected ("centre") item in the middle of the RecyclerView and its neighbours to the
 * left and right, at most about setMaxVisibleItems() of them at once. Scrolling moves the row;
 * the item nearest the middle is the centre item, and every change of it (also the first
 * layout, a scrollToPosition and new adapter data) is reported to the
 * OnCenterItemSelectionListeners. A PostLayoutListener (e.g. CarouselZoomPostLayoutListener)
 * may transform each laid out child by its distance from the middle, in items. */
package com.azoft.carousellayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int INVALID_POSITION = RecyclerView.NO_POSITION;

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    /** Called for each child after layout; offset is its distance from the middle, in items. */
    public interface PostLayoutListener {
        void transformChild(View child, float offset);
    }

    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 3;
    /** Width of one item slot: the decorated width of the first item. */
    private int itemWidth;
    /** Item i is in the middle when scrollOffset == i * itemWidth. */
    private int scrollOffset;
    private int pendingPosition = INVALID_POSITION;
    private int centerItem = INVALID_POSITION;

    public CarouselLayoutManager(int orientation) {
        if (orientation != HORIZONTAL) {
            throw new IllegalArgumentException("only HORIZONTAL is supported");
        }
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        if (maxVisibleItems <= 0) {
            throw new IllegalArgumentException("maxVisibleItems must be positive");
        }
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (itemWidth > 0 && position >= 0 && position < getItemCount()) {
            recyclerView.smoothScrollBy(position * itemWidth - scrollOffset, 0);
        }
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        // new data: report the centre item again after the next layout
        centerItem = INVALID_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            pendingPosition = INVALID_POSITION;
            selectCenter(INVALID_POSITION);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View probe = recycler.getViewForPosition(0);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        itemWidth = Math.max(1, getDecoratedMeasuredWidth(probe));
        detachAndScrapView(probe, recycler);

        if (pendingPosition != INVALID_POSITION) {
            scrollOffset = Math.max(0, Math.min(pendingPosition, count - 1)) * itemWidth;
            pendingPosition = INVALID_POSITION;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, (count - 1) * itemWidth));
        fill(recycler, count);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || itemWidth == 0 || getChildCount() == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scrollOffset + dx, (count - 1) * itemWidth));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, count);
        return consumed;
    }

    /** dx that brings the nearest item exactly to the middle (used by CenterScrollListener). */
    int offsetToNearestCenter() {
        if (itemWidth == 0) {
            return 0;
        }
        int nearest = Math.round((float) scrollOffset / itemWidth);
        return nearest * itemWidth - scrollOffset;
    }

    int getCenterItemPosition() {
        return centerItem;
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        float center = (float) scrollOffset / itemWidth;
        float reach = (maxVisibleItems + 1) / 2f;
        int first = Math.max(0, (int) Math.ceil(center - reach + 0.0001f));
        int last = Math.min(count - 1, (int) Math.floor(center + reach - 0.0001f));
        int middleX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // farthest first, so the centre item is added last and drawn on top
        List<Integer> order = new ArrayList<>();
        for (int p = first; p <= last; p++) {
            order.add(p);
        }
        order.sort((a, b) -> Float.compare(Math.abs(b - center), Math.abs(a - center)));
        for (int position : order) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int cx = middleX + position * itemWidth - scrollOffset;
            int top = getPaddingTop() + Math.max(0, (innerHeight - h) / 2);
            layoutDecoratedWithMargins(child, cx - w / 2, top, cx - w / 2 + w, top + h);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, position - center);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        selectCenter(Math.max(0, Math.min(count - 1, Math.round(center))));
    }

    private void selectCenter(int position) {
        if (position == centerItem) {
            return;
        }
        centerItem = position;
        for (OnCenterItemSelectionListener l : new ArrayList<>(selectionListeners)) {
            l.onCenterItemChanged(position);
        }
    }
}
