/*
 * Shows a list of detail records in a RecyclerView, one card per record, with up to nine labelled
 * values per card: the label in the default text colour and the value in orange. The adapter keeps
 * its own list of records, which updateData appends to or empties and onBindViewHolder reads by
 * position. Every view type inflates the same row layout, and binding assumes each holder is a row
 * holder. A card slides in the first time a position beyond every earlier one is bound, tracked by
 * lastPosition, and a detached card has its animation cleared.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.DGDetails;

import java.util.ArrayList;
import java.util.List;

public class DGDetailsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Filled from the constructor argument, so later changes to the caller's list do not show
     * here; only updateData changes it afterwards.
     */
    private final List<DGDetails> dGDetailsItemList = new ArrayList<>();
    private final Activity mContext;
    private final Typeface typefaceRobotoSemiBold;
    protected AnimationDrawable frameAnimation;
    /**
     * Highest position animated so far; -1 lets position 0 animate on the first bind, and
     * updateData resets it when clearing.
     */
    private int lastPosition = -1;
    private Fragment mFragment;


    /**
     * The list argument must be non-null, since addAll reads it; the semibold typeface is loaded
     * once here and shared by every title.
     */
    public DGDetailsItemAdapter(Activity context, List<DGDetails> dgDetailsList, boolean isOrderReceived) {
        this.dGDetailsItemList.addAll(dgDetailsList);
        mContext = context;
        ImageLoader.getInstance();
        CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        DGDetailsItemRowHolder vh = null;
        // viewType is not consulted, so every holder is a row holder built from the row layout;
        // the title font is set once per created holder rather than on each bind.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dg_details_list_item_layout, parent, false);
        vh = new DGDetailsItemRowHolder(view);
        if ((null != vh.title) && null != typefaceRobotoSemiBold && null != vh.title)
            vh.title.setTypeface(typefaceRobotoSemiBold);

        return vh;
    }

    /**
     * The items list is read only in append mode; the clear branch ignores it, so it may be empty
     * or even null there.
     */
    public void updateData(List<DGDetails> items, int addModeFlag) {

        // 0 appends the given items, any other value clears the list
        if (addModeFlag == 0) {
            for (int i = 0; i < items.size(); i++) {
                // Each item is announced separately at the new last index: with 3 rows, appending
                // 2 notifies inserts at 3, then at 4.
                dGDetailsItemList.add(items.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Resetting lastPosition lets rows animate again once new items are appended.
            lastPosition = -1;
            dGDetailsItemList.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Each present field becomes "label value". A null field is skipped, so its TextView stays
     * empty. A null item leaves every field empty but still animates.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only makes row holders.
        DGDetailsItemRowHolder itemHolder = (DGDetailsItemRowHolder) holder;
        DGDetails dgDetailsFeedItem = dGDetailsItemList.get(position);

        // Holders are recycled, so every field is blanked first; otherwise a field that is null on
        // this item would still show the previous item's text.
        itemHolder.title.setText("");
        itemHolder.classDivision.setText("");
        itemHolder.volumeWeight.setText("");
        itemHolder.unitContainer.setText("");
        itemHolder.authorisation.setText("");
        itemHolder.unNumber.setText("");
        itemHolder.uom.setText("");
        itemHolder.packing.setText("");
        itemHolder.hsno.setText("");

        if (null != dgDetailsFeedItem) {
            if (null != dgDetailsFeedItem.getShippingName()) {
                // The text is the label, a space and the value. Characters 0 to 14 take the
                // default text colour and the rest take orange; setSpan throws if the built text
                // is shorter than 15 characters.
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_shipping_name) + " " + dgDetailsFeedItem.getShippingName());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at a span's start join it and keeps
                // text inserted at its end out; the text is not edited after this, so only the
                // ranges matter.
                builder.setSpan(blackForegroundColorSpan, 0, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 15, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.title.setText(builder);
            }

            if (null != dgDetailsFeedItem.getClassDivision()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_class_division) + " " + dgDetailsFeedItem.getClassDivision());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                // Same pattern as the shipping name, with the colour split at index 16.
                builder.setSpan(blackForegroundColorSpan, 0, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 16, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.classDivision.setText(builder);
            }

            if (null != dgDetailsFeedItem.getVolumeWeight()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_volume_weight) + " " + dgDetailsFeedItem.getVolumeWeight());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                builder.setSpan(blackForegroundColorSpan, 0, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 15, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.volumeWeight.setText(builder);
            }

            if (null != dgDetailsFeedItem.getUnitContainer()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_unit_container) + " " + dgDetailsFeedItem.getUnitContainer());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                builder.setSpan(blackForegroundColorSpan, 0, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 16, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.unitContainer.setText(builder);
            }

            if (null != dgDetailsFeedItem.getAuthorisation()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_authorisation) + " " + dgDetailsFeedItem.getAuthorisation());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                builder.setSpan(blackForegroundColorSpan, 0, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 15, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.authorisation.setText(builder);
            }


            if (null != dgDetailsFeedItem.getUNNumber()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_un_number) + " " + dgDetailsFeedItem.getUNNumber());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                // The split index differs per field: 11 here, 5 for the unit of measure, 9 for
                // packing and 6 for hsno.
                builder.setSpan(blackForegroundColorSpan, 0, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 11, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.unNumber.setText(builder);
            }

            if (null != dgDetailsFeedItem.getUom()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_text_uom) + " " + dgDetailsFeedItem.getUom());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                builder.setSpan(blackForegroundColorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 5, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.uom.setText(builder);
            }


            if (null != dgDetailsFeedItem.getPacking()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_packing) + " " + dgDetailsFeedItem.getPacking());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                builder.setSpan(blackForegroundColorSpan, 0, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 9, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.packing.setText(builder);
            }

            if (null != dgDetailsFeedItem.getHSNO()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.lbl_hsno) + " " + dgDetailsFeedItem.getHSNO());
                ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                ForegroundColorSpan orangeForegroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                builder.setSpan(blackForegroundColorSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orangeForegroundColorSpan, 6, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.hsno.setText(builder);
            }
        }

        // Runs for null items too, so the slide-in stays tied to position whatever the item holds.
        setAnimation(itemHolder.parentContainer, position);

    }

    @Override
    public int getItemCount() {
        // The list field is final and initialised, so the null test never produces 0 by itself;
        // the count is the list size.
        return (null != dGDetailsItemList ? dGDetailsItemList.size() : 0);

    }

    /**
     * Reads the adapter's own list; a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public DGDetails getItem(int position) {
        return dGDetailsItemList.get(position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running slide-in when the card leaves the screen, so a recycled holder does not
        // carry the animation into its next position.
        if (holder instanceof DGDetailsItemRowHolder) {
            ((DGDetailsItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Animates only on the first bind of a position past all earlier ones. With rows 0 to 4 bound,
     * lastPosition is 4. Rebinding 2 after scrolling back shows no animation, while binding 5
     * animates and sets lastPosition to 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // The animation is loaded from resources on each call, so every animated card gets its
            // own Animation instance.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Holds the eleven views of one row, filled by ButterKnife.bind through the matching binding
     * class; the nine TextViews receive text and the card receives the animation.
     */
    public static class DGDetailsItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.text_class_division)
        TextView classDivision;
        @BindView(R.id.text_volume_weight)
        TextView volumeWeight;
        @BindView(R.id.text_unit_container)
        TextView unitContainer;
        @BindView(R.id.text_Authorisation)
        TextView authorisation;
        @BindView(R.id.text_un_number)
        TextView unNumber;
        @BindView(R.id.text_uom)
        TextView uom;
        @BindView(R.id.text_packing)
        TextView packing;
        @BindView(R.id.text_hsno)
        TextView hsno;
        @BindView(R.id.parent_container_dg_details)
        CardView parentContainer;
        @BindView(R.id.root_container)
        RelativeLayout mainContainer;


        /**
         * Binding happens in the constructor, so every field is set before the adapter uses the
         * holder; a missing view throws here.
         */
        public DGDetailsItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Called from onViewDetachedFromWindow; it clears only the card, the view that
         * setAnimation starts the animation on.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    /**
     * Holds the two buttons of a header view, bound by id through its binding class when the
     * constructor runs.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnOrderReceived)
        Button btnOrderReceived;
        @BindView(R.id.btnReceivedByProduct)
        Button btnReceivedByProduct;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
