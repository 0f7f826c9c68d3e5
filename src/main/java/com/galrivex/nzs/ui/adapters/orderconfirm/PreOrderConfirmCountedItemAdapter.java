/*
 * Shows order lines that are not yet received as counted-item rows in a RecyclerView. Every
 * position uses one layout and one holder type. The constructor copies the given items into the
 * adapter's own list; updateData then either appends to that list or empties it, and
 * onBindViewHolder fills a row from the entry at its position. Each bind sets text, flag icons and
 * the arrow or done icon, starts a thumbnail load through Universal Image Loader, and sends row
 * taps to the counted order confirmation fragment through its static reference and an
 * application-wide flag. The field lastPosition is shared by setAnimation and updateData, so the
 * slide-in animation plays only on rows past the highest position already shown.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.ui.fragments.orderConfirmation.CountedOrderConfirmFragment;

import java.util.ArrayList;
import java.util.List;

public class PreOrderConfirmCountedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 2;
    /**
     * The adapter's own copy of the items: it holds the same item objects, but later adds to or
     * removals from the caller's list do not change it.
     */
    private final List<NotReceivedItem> ordersItemList = new ArrayList<>();
    private final ImageLoader imageLoader;
    private final Activity mContext;
    /**
     * When true, every row hides its arrow container.
     */
    private final boolean isReceipted;
    private final Typeface typefaceRobotoSemiBold;
    protected AnimationDrawable frameAnimation;
    /**
     * Highest position that has already animated. It starts at -1 so that position 0 is the first
     * to animate.
     */
    private int lastPosition = -1;
    private Fragment mFragment;

    /**
     * notReceivedItems must be non-null, because addAll is called on it directly.
     */
    public PreOrderConfirmCountedItemAdapter(Activity activity, List<NotReceivedItem> notReceivedItems, boolean isReceipted) {
        this.ordersItemList.addAll(notReceivedItems);
        mContext = activity;
        imageLoader = ImageLoader.getInstance();
        this.isReceipted = isReceipted;
        Typeface typefaceRobotoBold = CommonUtils.getInstance().getFont(activity, "Roboto-Bold");

        // If the font cannot be loaded this may be null, and onCreateViewHolder then keeps the
        // layout's default typeface.
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(activity, "Sf-Ui-Display-Semibold");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView;
        itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_confimation_list_item_layout, parent, false);
        final OutstandingItemRowHolder outstandingItemRowHolder = new OutstandingItemRowHolder(itemLayoutView);

        if (outstandingItemRowHolder.title != null && typefaceRobotoSemiBold != null) {
            outstandingItemRowHolder.title.setTypeface(typefaceRobotoSemiBold);
        }

        if (outstandingItemRowHolder.itemCode != null && typefaceRobotoSemiBold != null) {
            outstandingItemRowHolder.itemCode.setTypeface(typefaceRobotoSemiBold);
        }

        return outstandingItemRowHolder;
    }

    /**
     * Status 0 appends each given item. Any other status empties the list and ignores the items
     * passed in.
     */
    public void updateData(List<NotReceivedItem> notReceivedItems, int status) {
        if (status == 0) {
            for (int i = 0; i < notReceivedItems.size(); i++) {
                ordersItemList.add(notReceivedItems.get(i));
                // After the add, getItemCount() - 1 is the index of the new item. With 3 rows
                // present, adding two items notifies index 3 and then index 4.
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Resetting to -1 makes rows added after the clear animate again, starting from
            // position 0.
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OutstandingItemRowHolder outstandingItemRowHolder = (OutstandingItemRowHolder) holder;
        NotReceivedItem item = ordersItemList.get(position);

        // Both branches set the visibility because holders are recycled; setting only one state
        // would carry the previous row's state into this one.
        if (isReceipted) {
            outstandingItemRowHolder.arrowContainer.setVisibility(View.GONE);
        } else {
            outstandingItemRowHolder.arrowContainer.setVisibility(View.VISIBLE);
        }

        if (item != null) {
            outstandingItemRowHolder.topContainer.setVisibility(View.VISIBLE);
            if (item.getItmDescription() != null) {
                // The description is passed through the shared formatter and then parsed as HTML.
                // From API level N the legacy mode flag is passed; older versions use the
                // one-argument form.
                String formatString = CommonUtils.getInstance().getFormatString(item.getItmDescription());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outstandingItemRowHolder.title.setText(Html.fromHtml(formatString, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    outstandingItemRowHolder.title.setText(Html.fromHtml(formatString));
                }
            } else {
                outstandingItemRowHolder.title.setText("");
            }

            if (item.getItmCode() != null) {
                // The item code is shown after the item code title taken from resources.
                outstandingItemRowHolder.itemCode.setText(new StringBuilder(mContext.getResources().getString(R.string.item_code_title)).append(item.getItmCode()));
            } else {
                outstandingItemRowHolder.itemCode.setText("");
            }

            if (item.getUom() != null) {
                outstandingItemRowHolder.uom.setText(" " + item.getUom());
            } else {
                outstandingItemRowHolder.uom.setText("");
            }

            if (item.getOrderedQuantity() != null) {
                // Quantities must parse as floats and are rounded to whole numbers, so "12.600" is
                // shown as 13.
                outstandingItemRowHolder.orderedQty.setText("" + Math.round(Float.parseFloat(item.getOrderedQuantity())));
            }

            if (item.getLineNumber() != null) {
                // The line number gets a leading space and is rounded the same way, so "4.000"
                // becomes " 4".
                outstandingItemRowHolder.lineNumber.setText(" " + Math.round(Float.parseFloat(item.getLineNumber())));
            } else {
                outstandingItemRowHolder.lineNumber.setText("");
            }

            if (item.getPickedQuantity() != null) {
                outstandingItemRowHolder.pickQty.setText("" + Math.round(Float.parseFloat(item.getPickedQuantity())));
            } else {
                // A missing picked quantity is shown as 0.
                outstandingItemRowHolder.pickQty.setText("0");
            }

            // Each flag container shows only when its value is exactly "1"; any other text, or
            // null, hides it.
            if (item.getDG() != null && item.getDG().equals("1")) {
                outstandingItemRowHolder.dgContainer.setVisibility(View.VISIBLE);
            } else {
                outstandingItemRowHolder.dgContainer.setVisibility(View.GONE);
            }

            if (item.getZP() != null && item.getZP().equals("1")) {
                outstandingItemRowHolder.zpContainer.setVisibility(View.VISIBLE);
            } else {
                outstandingItemRowHolder.zpContainer.setVisibility(View.GONE);
            }


            if (item.getHP() != null && item.getHP().equals("1")) {
                outstandingItemRowHolder.hpContainer.setVisibility(View.VISIBLE);
            } else {
                outstandingItemRowHolder.hpContainer.setVisibility(View.GONE);
            }

            // The blue arrow shows when picked differs from ordered and is not greater. Otherwise
            // the done icon shows. Both values are parsed as floats, for example ordered
            // "10.000" and picked "7.000" give 10 and 7, so the arrow shows. The
            // first test compares text, so picked "10" against ordered "10.000" still counts as
            // different. The ordered value must be non-null here; a missing picked value counts as 0.
            if (!item.getOrderedQuantity().equals(item.getPickedQuantity()) && (item.getPickedQuantity() == null || Float.parseFloat(item.getPickedQuantity()) <= Float.parseFloat(item.getOrderedQuantity()))) {
                outstandingItemRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.ic_arrow_right_blue_bold,null));
            } else {
                outstandingItemRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.ic_done,null));
            }

            // Every bound row hides the disable overlay and gets the counted background again, so
            // a recycled view starts from the same state.
            outstandingItemRowHolder.bgDisableView.setVisibility(View.GONE);
            outstandingItemRowHolder.mainContainer.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.bg_item_counted,null));

            // The placeholder is set before the asynchronous load, so a recycled view does not
            // briefly show the previous row's picture.
            outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
            if (item.getItmImageSmal() != null && !item.getItmImageSmal().isEmpty()) {
                // The listener shows the progress spinner while loading and hides it when the load
                // fails or completes.
                imageLoader.displayImage(item.getItmImageSmal(), outstandingItemRowHolder.itemImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        if (outstandingItemRowHolder.imageProgress != null)
                            outstandingItemRowHolder.imageProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        if (outstandingItemRowHolder.imageProgress != null)
                            outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                        if (outstandingItemRowHolder.itemImage != null && item.getItmImageSmal().isEmpty()) {
                            outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (outstandingItemRowHolder.imageProgress != null) {
                            outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                    }
                });

            } else {
                // With no URL to load, the spinner is hidden, and the placeholder set above stays
                // in place.
                if (outstandingItemRowHolder.imageProgress != null)
                    outstandingItemRowHolder.imageProgress.setVisibility(View.GONE);

                if (outstandingItemRowHolder.itemImage != null && (item.getItmImageSmal() != null && item.getItmImageSmal().isEmpty()))
                    outstandingItemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
            }

            // A new listener is set on each bind, capturing this row's item. It acts only when the
            // picked quantity, web id and line number are all non-empty.
            outstandingItemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getPickedQuantity() != null && !item.getPickedQuantity().isEmpty()) {
                        if (item.getWebId() != null && !item.getWebId().isEmpty()) {
                            if (item.getLineNumber() != null && !item.getLineNumber().isEmpty()) {
                                if (CountedOrderConfirmFragment.countedOrderConfirmFragment != null && !BaseApplication.getBaseApplication().isLoadOCProductDetailsScreen()) {
                                    // The flag is set before the request, and the check above
                                    // skips the call while the flag is true. This ignores repeated
                                    // taps until other code clears the flag.
                                    BaseApplication.getBaseApplication().setLoadOCProductDetailsScreen(true);
                                    CountedOrderConfirmFragment.countedOrderConfirmFragment.callGetProductDetailRequest(item.getWebId(), item.getPickedQuantity(), item.getLineNumber());
                                }
                            }
                        }
                    }
                }
            });
        } else {
            outstandingItemRowHolder.topContainer.setVisibility(View.GONE);
        }

        // The animation check runs for null items as well as present ones.
        setAnimation(outstandingItemRowHolder.parentContainer, position);
    }

    @Override
    public int getItemCount() {
        return (ordersItemList != null ? ordersItemList.size() : 0);
    }


    /**
     * pos must lie in 0 to getItemCount() - 1; outside that range List.get throws.
     */
    public NotReceivedItem getItem(int pos) {
        return ordersItemList.get(pos);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * The animation plays only for positions above lastPosition. For example, after rows 0 to 4
     * have bound, lastPosition is 4: scrolling back to row 2 does not animate, but row 5 animates
     * and raises lastPosition to 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * The fields are package-private so the generated binding class in this package can assign
     * them. ButterKnife.bind fills them when the holder is constructed.
     */
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;

        @BindView(R.id.img_arrow)
        ImageView imgArrow;

        @BindView(R.id.item_image)
        ImageView itemImage;

        @BindView(R.id.item_name)
        TextView title;

        @BindView(R.id.item_code)
        TextView itemCode;

        @BindView(R.id.text_ordered_quantity)
        TextView orderedQty;

        @BindView(R.id.txt_line_number)
        TextView lineNumber;

        @BindView(R.id.text_pick_quantity)
        TextView pickQty;

        @BindView(R.id.text_uom)
        TextView uom;

        @BindView(R.id.root_container)
        RelativeLayout mainContainer;

        @BindView(R.id.bg_disable_view)
        RelativeLayout bgDisableView;

        @BindView(R.id.image_progress)
        ProgressBar imageProgress;

        @BindView(R.id.lbl_counted_quantity)
        TextView lblCountedQuantity;

        @BindView(R.id.lbl_ordered_quantity)
        TextView lblOrderedQuantity;

        @BindView(R.id.arrow_container)
        RelativeLayout arrowContainer;

        @BindView(R.id.dg_container)
        RelativeLayout dgContainer;

        @BindView(R.id.zp_container)
        RelativeLayout zpContainer;

        @BindView(R.id.hp_container)
        RelativeLayout hpContainer;

        @BindView(R.id.main_container)
        RelativeLayout topContainer;

        public OutstandingItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called from onViewDetachedFromWindow; this clears only the card's animation.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }
}
