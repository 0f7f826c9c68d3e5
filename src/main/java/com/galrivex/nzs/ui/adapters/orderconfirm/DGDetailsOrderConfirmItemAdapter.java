/*
 * Shows a list of DGDetails entries as animated cards in a RecyclerView. The constructor copies
 * the given entries into the adapter's own list and loads a semibold typeface once.
 * onCreateViewHolder always inflates the same row layout and gives its title that typeface.
 * onBindViewHolder writes nine label-plus-value texts, coloring the label part and the value part
 * with two different color resources. updateData either appends entries or empties the list.
 * lastPosition is shared by updateData and setAnimation, so a card animates only when its position
 * is beyond every position animated since the last reset. Detaching a holder stops any animation
 * still running on its card.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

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

public class DGDetailsOrderConfirmItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Fragment mFragment;
    protected AnimationDrawable frameAnimation;
    private final Activity mContext;
    /**
     * The adapter's own list of rows. The constructor and updateData add the caller's elements
     * into it rather than keeping the caller's list, so later changes to that list do not reach
     * this adapter.
     */
    private final List<DGDetails> dGDetailsItemList = new ArrayList<>();

    private final static int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    private final static int TYPE_FOOTER = 1;
    private final static int TYPE_ITEM = 2;
    /**
     * Applied only in onCreateViewHolder, which skips the title font whenever this value is null.
     */
    private final Typeface  typefaceRobotoSemiBold;

    /**
     * Highest position that has started its entrance animation. The value -1 means none has, so
     * position 0 animates on its first bind.
     */
    private int lastPosition = -1;


    /**
     * orderItems must not be null, because addAll on a null collection throws
     * NullPointerException. Only its elements are kept.
     */
    public DGDetailsOrderConfirmItemAdapter(Activity mContext, List<DGDetails> orderItems, boolean isShowSelect)
    {
        this.dGDetailsItemList.addAll(orderItems);
        this.mContext = mContext;
        ImageLoader.getInstance();
        CommonUtils.getInstance().getFont(mContext, "Roboto-Bold");
        // Loaded once here and shared by every row title, instead of being fetched again for each
        // new holder.
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(mContext, "Sf-Ui-Display-Semibold");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

            View row = inflater.inflate(R.layout.dg_details_list_item_layout, viewGroup, false);
            viewHolder = new DGDetailsItemRowHolder(row);

        if (viewHolder instanceof DGDetailsItemRowHolder) {
            // The typeface is set once per created holder, not on each bind, because a recycled
            // holder keeps the typeface it was given.
            if(((DGDetailsItemRowHolder) viewHolder).title != null && typefaceRobotoSemiBold != null) {
                ((DGDetailsItemRowHolder) viewHolder).title.setTypeface(typefaceRobotoSemiBold);
            }
        }
        return viewHolder;
    }

    /**
     * position works as a mode flag, not as an index. With 0, each new entry is added and
     * announced as inserted at the end. For example, with 3 rows and 2 new entries, the
     * notifications are for positions 3 and then 4, since getItemCount() - 1 is read after each
     * add.
     */
    public void updateData(List<DGDetails> orderItems, int position) {
        if (position == 0) {
            for (int index = 0; index < orderItems.size(); index++) {
                dGDetailsItemList.add(orderItems.get(index));
                this.notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Any other value empties the list and ignores orderItems. lastPosition returns to -1,
            // so rows added afterwards animate again starting from position 0.
            lastPosition = -1;
            this.dGDetailsItemList.clear();
            this.notifyDataSetChanged();
        }
    }


    /**
     * bindViewHolder
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // This cast holds because onCreateViewHolder creates no other holder type.
        DGDetailsItemRowHolder itemRowHolder = (DGDetailsItemRowHolder) viewHolder;

        // A null entry sets no text, and a null field clears its TextView. Either way the card
        // still gets its entrance animation below.
        final DGDetails singleItem = dGDetailsItemList.get(position);
        if (singleItem != null) { // in some cases, it will prevent unwanted situations
                if (singleItem.getShippingName() != null) {
                    String shipping_name_lable = mContext.getString(R.string.lbl_shipping_name);
                    String order_shipping_name = singleItem.getShippingName();

                    // The value follows the label after one space. The spans below split this text
                    // at a fixed offset of 15 rather than at the measured length of the label. For
                    // example, a 14-character label with the value "ABC" gives 18 characters:
                    // indices 0 to 14 (the label and the space) get the first color, and indices
                    // 15 to 17 get the second. setSpan throws IndexOutOfBoundsException if the
                    // combined text is shorter than the offset.
                    String concatShippingName = shipping_name_lable + " " + order_shipping_name;

                    SpannableStringBuilder ssBuilderShippingName = new SpannableStringBuilder(concatShippingName);
                    // New span objects are created for each field, because a single span object
                    // cannot cover two ranges. The default text color resource goes on the label
                    // part and the orange button color resource on the value part.
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    ssBuilderShippingName.setSpan(foregroundColorTextPurple, 0, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderShippingName.setSpan(foregroundColorGreen, 15, ssBuilderShippingName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.title.setText(ssBuilderShippingName);
                } else {
                    // Clearing the text matters because holders are recycled. Without it, a row
                    // with no value here would still show the previous entry's text.
                    itemRowHolder.title.setText("");
                }
                if (singleItem.getClassDivision() != null) {
                    String class_division_lable = mContext.getString(R.string.lbl_class_division);
                    String order_class_division = singleItem.getClassDivision();

                    String concatClassDivision = class_division_lable + " " + order_class_division;

                    SpannableStringBuilder ssBuilderClassDivision = new SpannableStringBuilder(concatClassDivision);
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    // Same pattern, with the split at 16. Each field has its own fixed offset; in
                    // binding order they are 15, 16, 15, 16, 15, 11, 5, 9 and 6. Changing a label
                    // string without changing its offset moves the boundary between the two
                    // colors.
                    ssBuilderClassDivision.setSpan(foregroundColorTextPurple, 0, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderClassDivision.setSpan(foregroundColorGreen, 16, ssBuilderClassDivision.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.classDivision.setText(ssBuilderClassDivision);
                } else {
                    itemRowHolder.classDivision.setText("");
                }


                if (singleItem.getVolumeWeight() != null) {
                    String volume_weight_lable = mContext.getString(R.string.lbl_volume_weight);
                    String order_volume_weight = singleItem.getVolumeWeight();

                    String concatVolumeWeight = volume_weight_lable + " " + order_volume_weight;

                    SpannableStringBuilder ssBuilderVolumeWeight = new SpannableStringBuilder(concatVolumeWeight);
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    ssBuilderVolumeWeight.setSpan(foregroundColorTextPurple, 0, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderVolumeWeight.setSpan(foregroundColorGreen, 15, ssBuilderVolumeWeight.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.volumeWeight.setText(ssBuilderVolumeWeight);
                } else {
                    itemRowHolder.volumeWeight.setText("");
                }


                if (singleItem.getUnitContainer() != null) {
                    String unit_container_lable = mContext.getString(R.string.lbl_unit_container);
                    String order_unit_container = singleItem.getUnitContainer();

                    String concatUnitContainer = unit_container_lable + " " + order_unit_container;

                    SpannableStringBuilder ssBuilderUnitContainer = new SpannableStringBuilder(concatUnitContainer);
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    ssBuilderUnitContainer.setSpan(foregroundColorTextPurple, 0, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderUnitContainer.setSpan(foregroundColorGreen, 16, ssBuilderUnitContainer.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.unitContainer.setText(ssBuilderUnitContainer);
                } else {
                    itemRowHolder.unitContainer.setText("");
                }

                if (singleItem.getAuthorisation() != null) {
                    String authorisation_lable = mContext.getString(R.string.lbl_authorisation);
                    String order_authorisation = singleItem.getAuthorisation();

                    String concatAuthorisation = authorisation_lable + " " + order_authorisation;

                    SpannableStringBuilder ssBuilderAuthorisation = new SpannableStringBuilder(concatAuthorisation);
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    ssBuilderAuthorisation.setSpan(foregroundColorTextPurple, 0, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderAuthorisation.setSpan(foregroundColorGreen, 15, ssBuilderAuthorisation.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.authorisation.setText(ssBuilderAuthorisation);
                } else {
                    itemRowHolder.authorisation.setText("");
                }


                if (singleItem.getUNNumber() != null) {
                    String un_number_lable = mContext.getString(R.string.lbl_un_number);
                    String order_un_number = singleItem.getUNNumber();

                    String concatUnNumber = un_number_lable + " " + order_un_number;

                    SpannableStringBuilder ssBuilderUnNumber = new SpannableStringBuilder(concatUnNumber);
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    // The UN number field splits at 11. Both spans use SPAN_INCLUSIVE_INCLUSIVE
                    // and meet at that index.
                    ssBuilderUnNumber.setSpan(foregroundColorTextPurple, 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderUnNumber.setSpan(foregroundColorGreen, 11, ssBuilderUnNumber.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.unNumber.setText(ssBuilderUnNumber);
                } else {
                    itemRowHolder.unNumber.setText("");
                }

                if (singleItem.getUom() != null) {
                    String uom_lable = mContext.getString(R.string.lbl_text_uom);
                    String order_uom = singleItem.getUom();

                    String concatUom = uom_lable + " " + order_uom;

                    SpannableStringBuilder ssBuilderUom = new SpannableStringBuilder(concatUom);
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    // The shortest split, at 5. A combined text of fewer than 5 characters would
                    // make this setSpan throw.
                    ssBuilderUom.setSpan(foregroundColorTextPurple, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderUom.setSpan(foregroundColorGreen, 5, ssBuilderUom.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.uom.setText(ssBuilderUom);
                } else {
                    itemRowHolder.uom.setText("");
                }

                if (singleItem.getPacking() != null) {
                    String packing_lable = mContext.getString(R.string.lbl_packing);
                    String order_packing = singleItem.getPacking();

                    String concatPacking = packing_lable + " " + order_packing;

                    SpannableStringBuilder ssBuilderPacking = new SpannableStringBuilder(concatPacking);
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    ssBuilderPacking.setSpan(foregroundColorTextPurple, 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderPacking.setSpan(foregroundColorGreen, 9, ssBuilderPacking.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.packing.setText(ssBuilderPacking);
                } else {
                    itemRowHolder.packing.setText("");
                }

                if (singleItem.getHSNO() != null) {
                    String hsno_lable = mContext.getString(R.string.lbl_hsno);
                    String order_hsno = singleItem.getHSNO();

                    String concatHsno = hsno_lable + " " + order_hsno;

                    SpannableStringBuilder ssBuilderHsno = new SpannableStringBuilder(concatHsno);
                    ForegroundColorSpan foregroundColorTextPurple = new ForegroundColorSpan(mContext.getColor(R.color.nzs_default_text_color));
                    ForegroundColorSpan foregroundColorGreen = new ForegroundColorSpan(mContext.getColor(R.color.nzs_button_color_orange));
                    ssBuilderHsno.setSpan(foregroundColorTextPurple, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssBuilderHsno.setSpan(foregroundColorGreen, 6, ssBuilderHsno.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    itemRowHolder.hsno.setText(ssBuilderHsno);
                } else {
                    itemRowHolder.hsno.setText("");
                }
            }
            // Runs on every bind, whether or not the entry is null. setAnimation decides whether
            // this position animates.
            setAnimation(itemRowHolder.parentContainer, position);
    }


    @Override
    public int getItemCount() {
            return (null != dGDetailsItemList ? dGDetailsItemList.size() : 0);
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount() - 1. It can
     * return a null entry if one was added, and onBindViewHolder tolerates that.
     */
    public DGDetails getItem(int position) {
        return dGDetailsItemList.get(position);
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) { // clearing the animation when the widget is detached from the screen
        // Stops a card's entrance animation if the view leaves the window before the animation
        // finishes, so the recycled view is not still animating when it is bound to another
        // position.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof DGDetailsItemRowHolder) {
            ((DGDetailsItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Holder for a header row with two buttons. Its fields are filled and released by the matching
     * HeaderViewHolder_ViewBinding class.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnOrderReceived)
        Button btnOrderReceived;

        @BindView(R.id.btnReceivedByProduct)
        Button btnReceivedByProduct;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind must run before any field is read. It throws if the layout lacks either button
            // id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one card: nine label-plus-value TextViews, the CardView that setAnimation and
     * clearAnimation act on, and the root layout. The fields are package-private so the binding
     * class can assign them.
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


        public DGDetailsItemRowHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Cancels whatever animation is running on the card, which is the same view that
         * setAnimation starts animations on.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            // Recording the position means each position animates at most once until updateData
            // resets lastPosition. For example, after positions 0 to 4 have been shown, binding 5
            // animates it and sets lastPosition to 5. Scrolling back to 3 does nothing, and a jump
            // straight to 20 leaves 10 unanimated when it is bound later.
            lastPosition = position;
        }
    }
}
