/*
 * Lists item colours as rows that show the colour name beside a swatch drawn from its hex value:
 * one solid colour, or one stripe per colour when the value is pipe-separated. updateData appends
 * to or clears the caller's own list, which the adapter holds without copying. onBindViewHolder
 * rebuilds the swatch from scratch on each bind.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.ItemColor;

import java.util.List;

public class ItemColorRecycleAdapter  extends RecyclerView.Adapter<ItemColorRecycleAdapter.StockDetailItemRowHolder> {


    private final List<ItemColor> mData;
    private final Activity mContext;

    public ItemColorRecycleAdapter(Activity context, List<ItemColor> data) {
        this.mData = data;
        this.mContext = context;
    }

    /**
     * A flag of 0 appends the given colours. Any other value empties the list and ignores the
     * given data.
     */
    public void updateData(List<ItemColor> data, int flag) {

        if (flag == 0){
            for (int i = 0; i < data.size(); i++) {
                mData.add(data.get(i));

                // Each appended colour is announced at the list's new last index; with 3 rows and
                // 2 added colours, positions 3 and then 4 are notified.
                notifyItemInserted(getItemCount() - 1);

            }

        }else{
            this.mData.clear();
            notifyDataSetChanged();
        }

    }


    @Override
    public ItemColorRecycleAdapter.StockDetailItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View container = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_color_varient, null);
        return new ItemColorRecycleAdapter.StockDetailItemRowHolder(container);
    }



    @Override
    public void onBindViewHolder(final ItemColorRecycleAdapter.StockDetailItemRowHolder holder, int i) {
        final ItemColor item = mData.get(i);
        if (item != null) {
            if (item.getColour() != null ){
                holder.name.setText(item.getColour());
            } else {
                holder.name.setText("");
            }

            // Reset on every bind because recycled rows keep the previous item's colour and
            // stripes; values skipped by the check below are left with this black swatch.
            holder.colorMainContainer.setBackgroundColor(mContext.getColor(R.color.black));
            holder.colorMainContainer.removeAllViews();

            // An empty value, "*None" or "-" means no colour, so nothing more is drawn.
            if (item.getColourHexValue() != null && !item.getColourHexValue().isEmpty() && !item.getColourHexValue().equals("*None") && !item.getColourHexValue().equals("-")){

                // Each stripe gets a weight of 1 so all stripes take equal shares;
                // "#FF0000|#0000FF" draws two halves.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                param.weight = 1.0f;

                if (item.getColourHexValue().contains("|")){
                    // multi-colour value: one equally weighted stripe per hex colour
                    String [] hexValues = item.getColourHexValue().split("\\|");

                    for (String str : hexValues) {
                        LinearLayout linearLayout = new LinearLayout(mContext);
                        // Color.parseColor throws IllegalArgumentException for text that is not
                        // #RRGGBB, #AARRGGBB or a colour name it knows, and the exception leaves
                        // the bind call.
                        linearLayout.setBackgroundColor(Color.parseColor(str));

                        linearLayout.setLayoutParams(param);

                        holder.colorMainContainer.addView(linearLayout);
                    }

                }else{
                    // A single value paints the container itself, replacing the black background
                    // set above.
                    holder.colorMainContainer.setBackgroundColor(Color.parseColor(item.getColourHexValue()));
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != mData ? mData.size() : 0);
    }

    public ItemColor getItem(int index) {
        return mData.get(index);
    }


    public static class StockDetailItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView name;

        @BindView(R.id.color_main_container)
        LinearLayout colorMainContainer;


        public StockDetailItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
