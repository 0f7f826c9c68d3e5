/*
 * Lists PO numbers in a RecyclerView, each card with a delete button. The adapter keeps its own
 * copy of the list given to the constructor. A delete removes the entry there and, depending on
 * isAdd, asks the static instance of either the add fragment or the get fragment to delete the
 * same index from its own array, so both lists stay aligned by position. getList hands out the
 * adapter's list itself, and onCreateViewHolder builds an OutstandingItemRowHolder whatever the
 * viewType.
 */
package com.galrivex.nzs.ui.adapters;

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
import com.galrivex.nzs.dto.PoNumber;
import com.galrivex.nzs.ui.fragments.poreceipt.AddPOReceiptNoFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.GetPOReceiptNoFragment;

import java.util.ArrayList;

public class POReceiptNumbersRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Filled by copying, so updateData and deletions do not change the list passed to the
     * constructor.
     */
    private final ArrayList<PoNumber> ordersItemList = new ArrayList<>();
    private final Typeface typefaceRobotoBold;
    protected AnimationDrawable frameAnimation;
    private final Activity mContext;
    /**
     * Chooses which fragment is told about a deletion.
     */
    private final boolean isAdd;
    private Fragment mFragment;

    private int lastPosition = -1;

    public POReceiptNumbersRecycleItemAdapter(Activity context, ArrayList<PoNumber> promotions, boolean isAdd) {
        this.ordersItemList.addAll(promotions);
        this.mContext = context;
        ImageLoader.getInstance();
        this.isAdd = isAdd;
        // May be null; onCreateViewHolder applies it only when found.
        typefaceRobotoBold = CommonUtils.getInstance().getFont(context, "Roboto-Bold");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the card's own layout_ attributes are not resolved against
        // a parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.po_receipt_number_card_layout, null);
        OutstandingItemRowHolder mh = new OutstandingItemRowHolder(view);
        if (mh.poNumber != null) {
            if (typefaceRobotoBold != null) {
                mh.poNumber.setTypeface(typefaceRobotoBold);
            }
        }

        return mh;
    }

    /**
     * Appends the given items when type is 0, otherwise clears the PO number list
     */
    public void updateData(ArrayList<PoNumber> list, int type) {
        // Type 0 appends each item and notifies its new last index; any other type ignores list,
        // empties the adapter and resets lastPosition.
        if (type == 0) {
            for (int i = 0; i < list.size(); i++) {
                ordersItemList.add(list.get(i));
                notifyItemInserted(ordersItemList.size() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OutstandingItemRowHolder) {
            OutstandingItemRowHolder itemHolder = (OutstandingItemRowHolder) holder;
            // The text and listener are reset first because the holder is reused; a null item or a
            // null PO number leaves the row blank with no delete action.
            itemHolder.poNumber.setText("");
            itemHolder.btnDelete.setOnClickListener(null);
            PoNumber item = ordersItemList.get(position);
            if (item != null && item.getPoNumber() != null) {
                itemHolder.poNumber.setText(item.getPoNumber());
                itemHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position captured at bind time; notifyDataSetChanged then
                        // rebinds every row, giving each listener its current position for the
                        // next delete.
                        ordersItemList.remove(position);
                        if (!isAdd) {
                            // Only the fragment matching isAdd is told, and only when its static
                            // instance is set.
                            if (GetPOReceiptNoFragment.getPOReceiptNoFragment != null) {
                                GetPOReceiptNoFragment.getPOReceiptNoFragment.deleteItemFromArray(position);
                            }
                        }
                        if (isAdd) {
                            if (AddPOReceiptNoFragment.addPOReceiptNoFragment != null) {
                                AddPOReceiptNoFragment.addPOReceiptNoFragment.deleteItemFromArray(position);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            setAnimation(itemHolder.parentContainer, position);
        }

    }

    @Override
    public int getItemCount() {
        // The list is final and created at declaration, so this returns its size.
        return (null != ordersItemList ? ordersItemList.size() : 0);
    }

    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_po_number)
        TextView poNumber;
        @BindView(R.id.btn_delete)
        ImageView btnDelete;
        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;


        public OutstandingItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears the entrance animation on detach so a reused card does not keep it.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Only positions above lastPosition animate, and the clear branch of updateData resets
            // lastPosition so the rows animate again.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public ArrayList<PoNumber> getList() {
        // The adapter's own list, not a copy; changes made through it show only after a notify
        // call.
        return ordersItemList;
    }
}
