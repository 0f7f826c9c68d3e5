/* Stand-in for bignerdranch's expandablerecyclerview library (ExpandableRecyclerAdapter): the served artifact
 * is built on the pre-AndroidX support library, so its adapter is not an androidx RecyclerView.Adapter and
 * cannot be set on the app's androidx RecyclerView. Only what the app's BranchListNorth/SouthRecycleAdapter
 * call and override. */
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * A RecyclerView adapter over a list of parents, each shown as a row followed, while it is expanded, by one
 * row per child of its {@link ParentListItem#getChildItemList()}. Parents start as
 * {@link ParentListItem#isInitiallyExpanded()} says; expanding or collapsing one (through its
 * ParentViewHolder) inserts or removes its child rows.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** A parent and whether it is expanded. */
    private static final class ParentEntry {
        final ParentListItem item;
        boolean expanded;

        ParentEntry(ParentListItem item, boolean expanded) {
            this.item = item;
            this.expanded = expanded;
        }

        List<?> children() {
            List<?> list = item == null ? null : item.getChildItemList();
            return list == null ? Collections.emptyList() : list;
        }
    }

    /** One shown row: a parent's row (child == null and isParent) or one of its children. */
    private static final class Row {
        final ParentEntry parent;
        final boolean isParent;
        final Object child;

        Row(ParentEntry parent, boolean isParent, Object child) {
            this.parent = parent;
            this.isParent = isParent;
            this.child = child;
        }
    }

    private final List<Row> rows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        if (parentItemList != null) {
            for (ParentListItem item : parentItemList) {
                ParentEntry entry = new ParentEntry(item, item != null && item.isInitiallyExpanded());
                rows.add(new Row(entry, true, null));
                if (entry.expanded) {
                    for (Object child : entry.children()) {
                        rows.add(new Row(entry, false, child));
                    }
                }
            }
        }
    }

    /** Creates the holder of a parent row. */
    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    /** Creates the holder of a child row. */
    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    /** Shows the parent at adapter position {@code position} in its holder. */
    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    /** Shows the child at adapter position {@code position} in its holder. */
    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            return onCreateParentViewHolder(viewGroup);
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = rows.get(position);
        if (row.isParent) {
            PVH parentHolder = (PVH) holder;
            final ParentEntry entry = row.parent;
            parentHolder.bindExpansion(entry.expanded, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean expand) {
                    setExpanded(entry, expand);
                }
            });
            onBindParentViewHolder(parentHolder, position, entry.item);
        } else {
            onBindChildViewHolder((CVH) holder, position, row.child);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).isParent ? TYPE_PARENT : TYPE_CHILD;
    }

    /**
     * The item shown at an adapter position: the ParentListItem of a parent row or the child object of a
     * child row; null for a position outside the list (such as NO_POSITION).
     */
    public Object getListItem(int position) {
        if (position < 0 || position >= rows.size()) {
            return null;
        }
        Row row = rows.get(position);
        return row.isParent ? row.parent.item : row.child;
    }

    private void setExpanded(ParentEntry entry, boolean expand) {
        if (entry.expanded == expand) {
            return;
        }
        int parentPosition = -1;
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if (row.isParent && row.parent == entry) {
                parentPosition = i;
                break;
            }
        }
        if (parentPosition < 0) {
            // no longer shown by this adapter
            return;
        }
        entry.expanded = expand;
        if (expand) {
            List<?> children = entry.children();
            List<Row> childRows = new ArrayList<>(children.size());
            for (Object child : children) {
                childRows.add(new Row(entry, false, child));
            }
            rows.addAll(parentPosition + 1, childRows);
            if (!childRows.isEmpty()) {
                notifyItemRangeInserted(parentPosition + 1, childRows.size());
            }
        } else {
            int count = 0;
            while (parentPosition + 1 < rows.size()) {
                Row next = rows.get(parentPosition + 1);
                if (next.isParent || next.parent != entry) {
                    break;
                }
                rows.remove(parentPosition + 1);
                count++;
            }
            if (count > 0) {
                notifyItemRangeRemoved(parentPosition + 1, count);
            }
        }
    }
}
