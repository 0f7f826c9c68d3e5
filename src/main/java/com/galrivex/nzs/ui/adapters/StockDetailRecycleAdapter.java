/*
 * Lists stock entries in a RecyclerView, one row per entry, showing the branch name and a stock
 * count. The adapter keeps the caller's list rather than a copy, and updateData appends to it or
 * clears it in place with matching change notifications.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.StockDetail;

import java.util.List;

public class StockDetailRecycleAdapter extends RecyclerView.Adapter<StockDetailRecycleAdapter.StockDetailItemRowHolder> {

    private static final String SUB_LEVEL = "SUB_LEVEL";

    private final List<StockDetail> mStockDetailList;


    /**
     * The activity argument is not stored or used.
     */
    public StockDetailRecycleAdapter(Activity context, List<StockDetail> itemList) {
        this.mStockDetailList = itemList;
    }

    @Override
    public StockDetailItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stock_detail, viewGroup, false);
        return new StockDetailItemRowHolder(v);
    }

    /**
     * With 0, each new entry is appended and announced at the current last position. Any other
     * value clears the list without adding the passed entries.
     */
    public void updateData(List<StockDetail> itemList, int valueToClearOrNot) {
        //present items and new items are placed in the same page
        if (valueToClearOrNot == 0) {
            for (int i = 0; i < itemList.size(); i++) {
                mStockDetailList.add(itemList.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // any other value clears the list
            this.mStockDetailList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(final StockDetailItemRowHolder stockItemRowHolder, int i) {
        final StockDetail stockDetail = mStockDetailList.get(i);

        if (stockDetail != null) {
            stockItemRowHolder.name.setText(stockDetail.getBranchName());
            // The count arrives as a string. Anything Integer.parseInt rejects, such as null,
            // "12a" or " 5", leaves 0 on screen.
            int stockCount = 0;
            try {
                stockCount = Integer.parseInt(stockDetail.getStockCount());
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
            stockItemRowHolder.itemCount.setText(stockCount + "");
            stockItemRowHolder.mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return (null != mStockDetailList ? mStockDetailList.size() : 0);
    }

    public StockDetail getItem(int position) {
        return mStockDetailList.get(position);
    }

    /**
     * The fields are package-private so the generated binding class can set them.
     */
    public static class StockDetailItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stock_name)
        TextView name;

        @BindView(R.id.stock_item_main_container)
        RelativeLayout mainContainer;

        @BindView(R.id.item_count)
        TextView itemCount;

        public StockDetailItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
