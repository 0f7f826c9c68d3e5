package com.galrivex.nzs.ui.utils;

import android.view.View;

/**
 * StickyHeaders is an interface you may optionally implement in your RecyclerView adapter
 * implementing this provides functionality for sticky headers.
 */
public interface StickyHeaders {

    /**
     * Decides, per adapter position, which items act as sticky headers.
     */
    boolean isStickyHeader(int position);

    /**
     * Lets the adapter set up and tear down the sticky header view, for example to attach
     * the same click listeners its RecyclerView.ViewHolder uses.
     */
    interface ViewSetup {
        void setupStickyHeaderView(View stickyHeader);

        /**
         * Undoes whatever setupStickyHeaderView attached to the same view.
         */
        void teardownStickyHeaderView(View stickyHeader);
    }
}
