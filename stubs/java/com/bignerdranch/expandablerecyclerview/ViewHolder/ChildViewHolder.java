/* Stand-in for bignerdranch's expandablerecyclerview library (ChildViewHolder): the served artifact is built
 * on the pre-AndroidX support library, so its holders are not androidx RecyclerView holders. */
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a child row of an ExpandableRecyclerAdapter. */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
