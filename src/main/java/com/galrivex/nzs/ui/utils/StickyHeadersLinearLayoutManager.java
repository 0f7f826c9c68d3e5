package com.galrivex.nzs.ui.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager of the PO receipt lists, whose adapters mark their PO header rows through
 * StickyHeaders. Rows are laid out as by LinearLayoutManager; the header rows scroll with the list.
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter & StickyHeaders> extends LinearLayoutManager {

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }
}
