/* Stand-in for bignerdranch's expandablerecyclerview library (ParentListItem): the served artifact is built
 * on the pre-AndroidX support library, so its adapter does not fit the app's androidx RecyclerView. Only
 * what the app's ContactNorthIsland/ContactSouthIsland implement. */
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

/** A parent row of an ExpandableRecyclerAdapter; its children are shown under it while it is expanded. */
public interface ParentListItem {

    /** The child items shown under this parent; null counts as none. */
    List<?> getChildItemList();

    /** Whether the parent starts expanded when the adapter is built. */
    boolean isInitiallyExpanded();
}
