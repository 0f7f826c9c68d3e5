/*
 * Connects the fragment's two view fields to views in its inflated layout, and disconnects them
 * again. The constructor looks up the recycler and the placeholder image by id, and each must
 * exist with the expected type. unbind nulls both fields.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class AlsoBoughtOrInterestedInFragment_ViewBinding implements Unbinder {
    private AlsoBoughtOrInterestedInFragment target;

    @UiThread
    public AlsoBoughtOrInterestedInFragment_ViewBinding(AlsoBoughtOrInterestedInFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptySearchResult = Utils.findRequiredViewAsType(source, R.id.empty_feed, "field 'mEmptySearchResult'", ImageView.class);
    }

    @Override
    public void unbind() {
        AlsoBoughtOrInterestedInFragment target = this.target;
        // Binding can be cleared only once; because target is nulled below, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptySearchResult = null;
    }
}
