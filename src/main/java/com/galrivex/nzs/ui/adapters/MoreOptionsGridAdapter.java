/*
 * Supplies the grid of tiles, each showing an icon and a label taken from a MoreOptionsItem. A tap
 * on a tile maps its label back to a section by comparing it with localized string resources. It
 * then calls the matching method on the static MoreTabsFragment instance. Nothing happens if that
 * instance is null at tap time or the label matches no resource.
 */
package com.galrivex.nzs.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.MoreOptionsItem;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;

import java.util.ArrayList;
import java.util.List;

public class MoreOptionsGridAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Kept by reference rather than copied, so getCount and getView read the caller's list as it
     * currently stands.
     */
    private final List<MoreOptionsItem> mItems;

    /**
     * Held per instance, created from this adapter's own context.
     */
    private LayoutInflater inflater = null;

    public MoreOptionsGridAdapter(Context context,ArrayList<MoreOptionsItem> items) {
        mContext = context;
        mItems = items;
        // Obtained once here and reused by every getView call.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the MoreOptionsItem at
        // that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and a new Holder; convertView is not used.
        Holder holder = new Holder();
        View rowView;

        // Inflated with a null parent, so the grid does not apply the layout params of the
        // layout's root.
        rowView = inflater.inflate(R.layout.more_options_grid, null);
        holder.mItemName = (TextView) rowView.findViewById(R.id.item_name);
        holder.mItemImage = (ImageView) rowView.findViewById(R.id.item_image);

        holder.mItemName.setText(mItems.get(position).getItemName());
        holder.mItemImage.setImageResource(mItems.get(position).getItemImage());

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment instance is checked when the tile is tapped, not when it is drawn.
                if (MoreTabsFragment.moreTabsFragment != null) {
                    goToSpecificSection(mItems.get(position).getItemName());
                }
            }
        });
        return rowView;
    }

    private void goToSpecificSection(String sectionName) {
        // Labels are compared with the resource strings of the current locale. The first match
        // wins, and a label matching none of these ten does nothing.
        if (sectionName.equals(mContext.getResources().getString(R.string.stock_receipts))) {
            MoreTabsFragment.moreTabsFragment.callGRNButton();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.reports))) {
            MoreTabsFragment.moreTabsFragment.callReportingButton();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.pre_dispatch_order_checking))) {
            MoreTabsFragment.moreTabsFragment.callPreDispatchOrderLinesButton();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.pod_signature))) {
            MoreTabsFragment.moreTabsFragment.callPODButton();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.lbl_stock_take))) {
            MoreTabsFragment.moreTabsFragment.callStockTake();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.lbl_po_receipt))) {
            MoreTabsFragment.moreTabsFragment.callPOReceiptButton();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.lbl_bin_maintenance))) {
            MoreTabsFragment.moreTabsFragment.callBinMaintenanceSection();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.lbl_item_pick))) {
            MoreTabsFragment.moreTabsFragment.callPickingModule();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.lbl_stock_adjustment))) {
            MoreTabsFragment.moreTabsFragment.callStockAdjustment();
        } else if (sectionName.equals(mContext.getResources().getString(R.string.lbl_order_confirmation))) {
            MoreTabsFragment.moreTabsFragment.callOrderConfirmation();
        }
    }

    /**
     * Plain holder for one tile's views, filled on each call and not stored on the row.
     */
    public static class Holder {
        TextView mItemName;
        ImageView mItemImage;
    }
}
