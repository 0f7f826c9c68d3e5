/*
 * Feeds a list widget with one row per item variant, showing its size label and marking the
 * selected variant with a larger text size and the theme colour. The adapter works directly on the
 * list passed to its constructor, so updateData appends to or clears the caller's list. Rows are
 * reused through a tag-held ViewHolder, and unregisterDataSetObserver ignores null observers
 * instead of passing them on to the base class.
 */
package com.galrivex.nzs.ui.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.ItmVariant;

import java.util.List;

public class ItemSizeAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The same list object the caller passed in; no copy is made, so changes here and in the
     * caller's code affect each other.
     */
    private final List<ItmVariant> mData;

    public ItemSizeAdapter(Context mContext, List<ItmVariant> itemVariants) {
        this.mContext = mContext;
        mData = itemVariants;
    }

    /**
     * A flag of 0 appends every entry. Any other flag clears the list and ignores itemVariants.
     */
    public void updateData(List<ItmVariant> itemVariants, int flag) {
        // Both branches announce a full change, since the base adapter has no per-item
        // notifications.
        if (flag == 0) {
            mData.addAll(itemVariants);
            this.notifyDataSetChanged();
        } else {
            mData.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ItmVariant getItem(int position) {
        return mData.get(position);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // The base implementation rejects a null observer with an exception, so null is ignored
        // here.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the ID, so IDs are not stable when entries are added or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_item_size_varient, null);
            holder = new ViewHolder();


            holder.name = convertView.findViewById(R.id.label);
            holder.itemSizeContainer = convertView.findViewById(R.id.item_size_container);
            holder.topSeparator = convertView.findViewById(R.id.top_separator);
            holder.bottomSeparator = convertView.findViewById(R.id.bottom_separator);

            // The holder rides on the row view as its tag, so a reused view skips the findViewById
            // lookups in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips every update, so the row keeps whatever its reused view last showed.
        if (mData.get(position) != null) {
            // A null size or the exact text "*None" shows an empty label and leaves the text size
            // and colour as they were.
            if (mData.get(position).getSize() != null && !mData.get(position).getSize().equals("*None")) {
                holder.name.setText(mData.get(position).getSize());

                // A selected variant gets the small text size and theme colour, any other the
                // extra-small size and tab text colour; the dimension is already in pixels, hence
                // COMPLEX_UNIT_PX.
                if (mData.get(position).isSelected()) {
                    holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.small_text_size));
                    holder.name.setTextColor(mContext.getColor(R.color.nzs_theme_colour));
                } else {
                    holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.extra_small_text_size));
                    holder.name.setTextColor(mContext.getColor(R.color.bottom_tab_text_color));
                }
            } else {
                holder.name.setText("");
            }
        }
        return convertView;
    }

    /**
     * Only name is read in getView; the container and both separators are looked up and stored but
     * not changed here.
     */
    static class ViewHolder {
        TextView name;
        LinearLayout itemSizeContainer;
        ImageView topSeparator;
        ImageView bottomSeparator;

    }

}
