/*
 * Shows pick-up records as a RecyclerView list of cards, one row per record, with six text fields
 * each. The adapter keeps its own copy of the records. updateData either appends records with
 * per-item insert notices or clears everything. Binding writes each non-null field with a leading
 * space and blanks the null ones. A card slides up the first time its position is reached moving
 * down the list, which lastPosition tracks. Detaching a row stops its running animation, and a
 * clear resets lastPosition so a refilled list animates again from the top.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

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

public class WhoPickThisOrderConfirmAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder does not branch on these codes, and getItemViewType is not overridden
     * here.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    protected AnimationDrawable frameAnimation;
    private final List<WhoPickUpInfor> whoPickThisItemList = new ArrayList<>();
    private final Activity mContext;
    private final Typeface typefaceRobotoSemiBold;
    /**
     * This is the highest position animated so far. Starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;
    private Fragment mFragment;

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show here; updateData is the way to change the contents.
     */
    public WhoPickThisOrderConfirmAdapter(Activity context,
                                          List<WhoPickUpInfor> itemList,
                                          boolean isRound) {
        this.whoPickThisItemList.addAll(itemList);

        this.mContext = context;

        ImageLoader imageLoader = ImageLoader.getInstance();

        Typeface typefaceRobotoBold = CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }


    /**
     * The item row is inflated for every viewType, so every holder is an OutstandingItemRowHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View itemLFirstLayoutView = LayoutInflater.from(
                    viewGroup.getContext()).inflate(R.layout.who_pick_this_list_item_layout,
                    viewGroup, false);

            OutstandingItemRowHolder bcr = new OutstandingItemRowHolder(
                    itemLFirstLayoutView);

            // The semibold face is applied once per created holder rather than on each bind. It is
            // skipped when either the view or the font is null.
            if (bcr.user != null && typefaceRobotoSemiBold != null)
                bcr.user.setTypeface(typefaceRobotoSemiBold);

            if (bcr.sessionId != null && typefaceRobotoSemiBold != null)
                bcr.sessionId.setTypeface(typefaceRobotoSemiBold);

            return bcr;
    }

    public void updateData(List<WhoPickUpInfor> itemList, int operationCode) {
        // 0 appends the given items, any other code clears the list
        if (operationCode == 0) {

            // Each add is followed by a notice at getItemCount() - 1, which is the index just
            // filled. For example, three rows plus two new items notify positions 3 and then 4.
            for (int i = 0; i < itemList.size(); i++) {
                this.whoPickThisItemList.add(itemList.get(i));
                this.notifyItemInserted(this.getItemCount() - 1);
            }
        } else {
            // Resetting this lets rows of a later refill animate again from position 0.
            lastPosition = -1;
            this.whoPickThisItemList.clear();
            this.notifyDataSetChanged();

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 int position) {
            // The cast holds because onCreateViewHolder only ever creates this holder type.
            OutstandingItemRowHolder outStandingRowHolder = (OutstandingItemRowHolder) holder;

            // A position outside the list throws. For a null item the recycled row keeps whatever
            // text it showed last; a null field is cleared.
            WhoPickUpInfor singleItem = whoPickThisItemList
                    .get(position);
            if (singleItem != null) {


                if (singleItem.getUser() != null) {
                    // A leading space is prepended, so a user "A12" shows as " A12". The other
                    // five fields follow the same pattern.
                    outStandingRowHolder.user.setText(" " + singleItem.getUser());
                } else {
                    outStandingRowHolder.user.setText("");
                }

                if (singleItem.getSessionId() != null) {
                    outStandingRowHolder.sessionId.setText(" " + singleItem.getSessionId());
                } else {
                    outStandingRowHolder.sessionId.setText("");
                }

                if (singleItem.getEventStartDate() != null) {
                    outStandingRowHolder.eventStartDate.setText(" " + singleItem.getEventStartDate());
                } else {
                    outStandingRowHolder.eventStartDate.setText("");
                }
                if (singleItem.getEventStartTime() != null) {
                    outStandingRowHolder.eventStartTime.setText(" " + singleItem.getEventStartTime());
                } else {
                    outStandingRowHolder.eventStartTime.setText("");
                }

                if (singleItem.getFromLoc() != null) {
                    outStandingRowHolder.fromLocation.setText(" " + singleItem.getFromLoc());
                } else {
                    outStandingRowHolder.fromLocation.setText("");
                }

                if (singleItem.getMoveQty() != null) {
                    outStandingRowHolder.moveQuantity.setText(" " + singleItem.getMoveQty());
                } else {
                    outStandingRowHolder.moveQuantity.setText("");
                }
            }

            // The entry animation is considered even when the item is null, so an empty row still
            // slides in on its first showing.
            setAnimation(outStandingRowHolder.parentContainer, position);
    }

    @Override
    public int getItemCount() {

        return (whoPickThisItemList != null ? whoPickThisItemList.size() : 0);

    }

    /**
     * This reads the adapter's own copy and throws for a position outside 0 to size - 1.
     */
    public WhoPickUpInfor getItem(int position) {
        return whoPickThisItemList.get(position);
    }

    /**
     * Stopping the card's animation here means a recycled view does not carry a half-finished
     * slide into its next position.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Binding positions 0, 1 and 2 animates each and leaves lastPosition at 2. Scrolling back to 1
     * does not animate, and reaching 3 does.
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
     * ButterKnife.bind fills both buttons from the view; the matching binding class throws if
     * either id is missing.
     */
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

    /**
     * All seven views are bound in the constructor, so by the time onBindViewHolder runs, every
     * field it writes is set.
     */
    public static class OutstandingItemRowHolder
            extends RecyclerView.ViewHolder {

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

        /**
         * This is called from onViewDetachedFromWindow to end the slide-up started by setAnimation
         * on the same card.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }
}
