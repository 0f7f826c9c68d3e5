/*
 * Shows a list of pick records as animated cards in a RecyclerView. onCreateViewHolder inflates
 * the rows and onBindViewHolder fills them from the item list. setAnimation slides a card in the
 * first time a position beyond the furthest one shown so far is bound, and
 * onViewDetachedFromWindow cancels a running slide when a card leaves the window. updateData
 * either appends records or empties the list, and emptying resets the animation mark so later rows
 * animate again. The item list and lastPosition are the state all these methods share.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.WhoPickUpInfor;

import java.util.ArrayList;
import java.util.List;

public class WhoPickThisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity mContext;
    private final Typeface typefaceRobotoSemiBold;
    /**
     * The adapter's own list: the constructor copies the caller's items into it, so later
     * additions or removals in the caller's list do not reach the adapter.
     */
    private final List<WhoPickUpInfor> whoPickThisItemList = new ArrayList<WhoPickUpInfor>();
    protected AnimationDrawable frameAnimation;
    /**
     * Highest position that has played the slide-in animation; -1 means none yet, so position 0
     * animates on its first bind.
     */
    private int lastPosition = -1;
    private Fragment mFragment;
    private static final int TYPE_HEADER = 0;  // Header View
    private static final int TYPE_FOOTER = 1;  // Loading more footer
    private static final int TYPE_ITEM = 2;  // List Item

    public WhoPickThisAdapter(Activity appCompatActivity, List<WhoPickUpInfor> commentsList, boolean isSorted) {
        this.whoPickThisItemList.addAll(commentsList);
        this.mContext = appCompatActivity;
        ImageLoader imageLoader = ImageLoader.getInstance();
        Typeface typefaceRobotoBold = CommonUtils.getInstance().getFont(appCompatActivity, "Roboto-Bold");
        // Kept for onCreateViewHolder, which applies it only when it is non-null.
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(appCompatActivity, "Sf-Ui-Display-Semibold");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every view type gets the same item layout, so each holder this adapter creates is an
        // OutstandingItemRowHolder, which the cast in onBindViewHolder depends on. The typeface is
        // set once per holder here rather than on every bind.
        View v2 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.who_pick_this_list_item_layout, parent, false);
        OutstandingItemRowHolder vh = new OutstandingItemRowHolder(v2);
        if (vh.user != null && typefaceRobotoSemiBold != null) {
            vh.user.setTypeface(typefaceRobotoSemiBold);
        }
        if (vh.sessionId != null && typefaceRobotoSemiBold != null) {
            vh.sessionId.setTypeface(typefaceRobotoSemiBold);
        }

        return vh;

    }


    public void updateData(List<WhoPickUpInfor> itemList, final int type) {
        // type 0 appends the given items, any other type clears the list
        if (type == 0) {
            // Items are added one by one, each followed by an insert notice at the new last index;
            // appending 2 items to a list of 3 notifies positions 3 and then 4.
            for (int i = 0; i < itemList.size(); i++) {
                whoPickThisItemList.add(itemList.get(i));
                notifyItemInserted(getItemCount() - 1);
            }

        } else {
            // Resetting the mark lets the rows of the next load animate from position 0 again; the
            // passed list is not read on this branch.
            lastPosition = -1;
            whoPickThisItemList.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final OutstandingItemRowHolder rowHolder = (OutstandingItemRowHolder) holder;
        WhoPickUpInfor pickThisHistory = whoPickThisItemList.get(position);
        if (pickThisHistory != null) {

            // Each field is shown with a leading space, and a null field sets empty text so a
            // recycled card does not keep the previous record's value.
            if (pickThisHistory.getUser() != null) {
                rowHolder.user.setText(" " + pickThisHistory.getUser());
            } else {
                rowHolder.user.setText("");
            }
            if (pickThisHistory.getSessionId() != null) {
                rowHolder.sessionId.setText(" " + pickThisHistory.getSessionId());
            } else {
                rowHolder.sessionId.setText("");
            }
            if (pickThisHistory.getEventStartDate() != null) {
                rowHolder.eventStartDate.setText(" " + pickThisHistory.getEventStartDate());
            } else {
                rowHolder.eventStartDate.setText("");
            }
            if (pickThisHistory.getEventStartTime() != null) {
                rowHolder.eventStartTime.setText(" " + pickThisHistory.getEventStartTime());
            } else {
                rowHolder.eventStartTime.setText("");
            }
            if (pickThisHistory.getFromLoc() != null) {
                rowHolder.fromLocation.setText(" " + pickThisHistory.getFromLoc());
            } else {
                rowHolder.fromLocation.setText("");
            }
            if (pickThisHistory.getMoveQty() != null) {
                rowHolder.moveQuantity.setText(" " + pickThisHistory.getMoveQty());
            } else {
                rowHolder.moveQuantity.setText("");
            }

        }

        // Runs on every bind, after the texts are set, whether or not the record was null.
        setAnimation(rowHolder.parentContainer, position);


    }

    @Override
    public int getItemCount() {
        return whoPickThisItemList != null ? whoPickThisItemList.size() : 0;
    }


    public WhoPickUpInfor getItem(int i) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() - 1.
        return whoPickThisItemList.get(i);
    }


    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_user)
        TextView user;
        @BindView(R.id.text_session_id)
        TextView sessionId;
        @BindView(R.id.text_event_start_time)
        TextView eventStartTime;
        @BindView(R.id.text_event_start_date)
        TextView eventStartDate;
        @BindView(R.id.text_from_location)
        TextView fromLocation;
        @BindView(R.id.text_move_quantity)
        TextView moveQuantity;
        @BindView(R.id.parent_container_who_pick_this)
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
        // Cancels a slide that is still running when the card leaves the window, so the recycled
        // holder does not start its next bind mid-animation.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    private void setAnimation(View viewToAnimate, int position) {

        // Example: with rows 0 to 5 bound, lastPosition is 5. Scrolling back to row 3 binds it
        // without animation, while binding row 6 animates it and moves the mark to 6. Only
        // forward, first-time positions animate.
        if (position > lastPosition) {
            // If the bound view wasn't previously displayed on screen, it's animated
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnOrderReceived)
        Button btnOrderReceived;
        @BindView(R.id.btnReceivedByProduct)
        Button btnReceivedByProduct;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
