/*
 * Shows stock rooms as tappable rows, each with a labelled description and code, and on tap asks
 * the stock-room fragment for the available count of that room's code. The adapter keeps the
 * caller's list object itself, and updateData changes it in place, so the caller sees the same
 * additions and clears. The constructor loads two fonts once, onCreateViewHolder applies them to
 * each new row, and onBindViewHolder fills in the text and click handler for each position.
 */
package com.galrivex.nzs.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.StockRooms;
import com.galrivex.nzs.ui.fragments.stocktake.FreezeByConsignmentStockRoomFragment;

import java.util.List;

public class FreezeByConsignmentStockRoomListRecycleAdapter extends RecyclerView.Adapter<FreezeByConsignmentStockRoomListRecycleAdapter.ProductListRowHolder> {


    private final List<StockRooms> stockRoomsList;
    private final Context mContext;
    private final Typeface typefaceRobotoBold;
    private final Typeface typefaceRobotoSemiBold;


    public FreezeByConsignmentStockRoomListRecycleAdapter(Context context, List<StockRooms> ConsignmentStockRoomsList) {
        LayoutInflater.from(context);
        this.stockRoomsList = ConsignmentStockRoomsList;
        this.mContext = context;
        // The null checks in onCreateViewHolder keep the layout's own typeface when either font
        // comes back null.
        typefaceRobotoBold = CommonUtils.getInstance().getFont(mContext, "Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(mContext, "Sf-Ui-Display-Semibold");

    }


    @Override
    public ProductListRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View container = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_freeze_by_consignment_stock_room_view, parent, false);
        ProductListRowHolder productListRowHolder = new ProductListRowHolder(container);

        // Fonts are set once per created holder rather than on each bind, since recycled holders
        // keep them.
        if (productListRowHolder.itemDescription != null && typefaceRobotoBold != null){
            productListRowHolder.itemDescription.setTypeface(typefaceRobotoBold);
        }
        if (productListRowHolder.itemCode != null && typefaceRobotoSemiBold != null){
            productListRowHolder.itemCode.setTypeface(typefaceRobotoSemiBold);
        }

        return productListRowHolder;
    }

    /**
     * A flag of 0 appends the given rooms to the current ones. Any other value empties the
     * list and ignores the given rooms.
     */
    public void updateData(List<StockRooms> StockRoomsList, int flag) {
        if (flag == 0) {
            this.stockRoomsList.addAll(StockRoomsList);
            // notifyDataSetChanged redraws every row, including rows that were already shown
            // before the append.
            notifyDataSetChanged();
        } else {
            this.stockRoomsList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(final ProductListRowHolder holder, int i) {
        final StockRooms item = stockRoomsList.get(i);
        // Cleared first so that a recycled row whose new item is null does not keep the previous
        // row's handler.
        holder.mainContainer.setOnClickListener(null);
        if (item != null) {

            if (item.getDescription() != null ){
                // Joins the resource label and the value with one space, so a description "North"
                // shows as the consignment_name text, a space, then "North".
                holder.itemDescription.setText(mContext.getResources().getString(R.string.consignment_name) + " " +  item.getDescription());
            } else {
                // Blanking is needed because a recycled row would otherwise keep showing the
                // previous item's text.
                holder.itemDescription.setText("");
            }

            if (item.getCode() != null ){
                holder.itemCode.setText(mContext.getResources().getString(R.string.stock_room_code) + " " + item.getCode());
            } else {
                holder.itemCode.setText("");
            }

            holder.mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment is read from a static field when the row is tapped, so a tap
                    // does nothing while that field is null; a null code also skips the request.
                    if (FreezeByConsignmentStockRoomFragment.freezeByConsignmentStockRoomFragment != null && item.getCode() != null){
                        FreezeByConsignmentStockRoomFragment.freezeByConsignmentStockRoomFragment.performGetConsignmentStkRAvailableCountRequest(item.getCode());
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view asks to bind no positions.
        return (null != stockRoomsList ? stockRoomsList.size() : 0);
    }

    /**
     * An index outside 0 to getItemCount() - 1 throws from List.get.
     */
    public StockRooms getItem(int index) {
        return stockRoomsList.get(index);
    }


    public static class ProductListRowHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_description)
        TextView itemDescription;

        @BindView(R.id.item_code)
        TextView itemCode;

        @BindView(R.id.main_container)
        RelativeLayout mainContainer;

        public ProductListRowHolder(View view) {
            super(view);
            // Fills the three annotated fields through the matching _ViewBinding class, which
            // throws if the row layout lacks one of the ids.
            ButterKnife.bind(this, view);

        }
    }


}
