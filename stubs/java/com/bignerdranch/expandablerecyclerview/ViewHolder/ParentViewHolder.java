/* Stand-in for bignerdranch's expandablerecyclerview library (ParentViewHolder): the served artifact is built
 * on the pre-AndroidX support library, so its holders are not androidx RecyclerView holders. Only what the
 * app's BranchList*RecycleAdapter holders call and override, plus the one link the stand-in's adapter needs. */
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * Holder of a parent row. A click on the row's itemView toggles the parent unless
 * {@link #shouldItemViewClickToggleExpansion()} says no; {@link #expandView()} and {@link #collapseView()}
 * do it from code.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    private boolean expanded;
    private Consumer<Boolean> expansionHandler;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shouldItemViewClickToggleExpansion()) {
                    return;
                }
                if (expanded) {
                    collapseView();
                } else {
                    expandView();
                }
            }
        });
    }

    /** Whether a click on itemView toggles the parent; true unless a subclass says otherwise. */
    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    /** Whether the parent shown by this holder is expanded. */
    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the parent's children under it (nothing happens when it is already expanded). */
    public void expandView() {
        if (expanded) {
            return;
        }
        expanded = true;
        if (expansionHandler != null) {
            expansionHandler.accept(Boolean.TRUE);
        }
    }

    /** Hides the parent's children (nothing happens when it is already collapsed). */
    public void collapseView() {
        if (!expanded) {
            return;
        }
        expanded = false;
        if (expansionHandler != null) {
            expansionHandler.accept(Boolean.FALSE);
        }
    }

    /**
     * Link to the stand-in's ExpandableRecyclerAdapter (another package), set on every bind: the state of the
     * parent now shown, and where expanding (true) or collapsing (false) it is carried out. Not app API.
     */
    public final void bindExpansion(boolean isExpanded, Consumer<Boolean> handler) {
        expanded = isExpanded;
        expansionHandler = handler;
    }
}
