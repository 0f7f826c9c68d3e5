/*
 * Lists pick orders as cards, each with its order number and a delete button, and plays an entry
 * animation the first time a position is reached. The adapter keeps its own list, filled from the
 * constructor and then extended or cleared by updateData. getList returns that same list. A delete
 * removes the entry from this list, tells the PickScanOrderFragment held in its static field to
 * drop the same position, and redraws every row.
 */
package com.galrivex.nzs.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.PickOrder;
import com.galrivex.nzs.ui.fragments.pickingModule.PickScanOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class PickScanOrderRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 0;
    protected AnimationDrawable frameAnimation;
    /**
     * getList returns this list itself. Changes a caller makes through it alter what is shown,
     * with no notify call.
     */
    private final List<PickOrder> ordersItemList = new ArrayList<>();
    private final Activity mContext;
    private final Typeface typefaceRobotoBold;
    /**
     * Highest position already animated. It is -1 before any row animates and goes back to -1 when
     * the list is cleared.
     */
    private int lastPosition = -1;
    private Fragment mFragment;

    public PickScanOrderRecycleItemAdapter(Activity context, List<PickOrder> ordersList) {


        ordersItemList.addAll(ordersList);
        this.mContext = context;
        ImageLoader.getInstance();
        typefaceRobotoBold = CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");

    }


    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_order_num)
        TextView OrderNumber;

        @BindView(R.id.btn_delete)
        ImageView btnDelete;

        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;

        @BindView(R.id.text_order_number)
        TextView orderNumber;

        @BindView(R.id.text_customer_number)
        TextView customerNumber;

        @BindView(R.id.text_customer_name)
        TextView customerName;

        public OutstandingItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the card layout, whatever viewType is.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pick_scan_order_card_layout, viewGroup, false);
        OutstandingItemRowHolder holder = new OutstandingItemRowHolder(itemView);
        if (holder.OrderNumber != null && typefaceRobotoBold != null) {
            holder.OrderNumber.setTypeface(typefaceRobotoBold);
        }

        return holder;
    }

    /**
     * When isSearch is 0, each entry is appended and an insertion is announced at the new last
     * index. Any other value ignores data, empties the list and resets the animation marker.
     */
    public void updateData(List<PickOrder> data, int isSearch) {
        if (isSearch == 0) {
            for (int i = 0; i < data.size(); i++) {
                ordersItemList.add(data.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderit, final int position) {
        // The cast does no type check, because onCreateViewHolder only creates
        // OutstandingItemRowHolder.
        final OutstandingItemRowHolder holder = (OutstandingItemRowHolder) holderit;
        final PickOrder orderItem = ordersItemList.get(position);
        // Be sure to clear the previous loads
        holder.OrderNumber.setText("");

        if (orderItem != null) {


            if (orderItem != null && orderItem.getOrderNumber() != null) {
                holder.OrderNumber.setText(orderItem.getOrderNumber());
                // The click handler keeps the position from bind time. After a removal,
                // notifyDataSetChanged rebinds the visible cards, and each card with an order
                // number gets a new listener for its current position. The adapter list and the
                // fragment's array both drop the same index, so they stay aligned.
                holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ordersItemList.remove(position);
                        // The fragment is reached through a static field. When that field is null,
                        // only the adapter's list loses the entry.
                        if (PickScanOrderFragment.pickScanOrderFragment != null) {
                            PickScanOrderFragment.pickScanOrderFragment.deleteItemFromArray(position);
                        }
                        notifyDataSetChanged();
                    }
                });

            }

        }
        setAnimation(holder.parentContainer, position);
    }

    @Override
    public int getItemCount() {
        return ordersItemList != null ? ordersItemList.size() : 0;
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Clearing the card's animation on detach stops a reused card from keeping a partly run
        // entry animation.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Only positions beyond lastPosition animate. For example, after rows 0–4 have animated, row 5
     * animates and moves the marker to 5, while rebinding row 2 does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Returns the live list that backs the adapter, not a copy.
     */
    public List<PickOrder> getList() {
        return ordersItemList;
    }

}
