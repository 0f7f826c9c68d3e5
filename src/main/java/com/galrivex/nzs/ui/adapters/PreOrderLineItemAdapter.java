/*
 * Shows a list of NotReceivedItem rows in a RecyclerView, filling one card per item with its
 * description, code, quantities, unit, flag badges and a thumbnail. The adapter keeps its own copy
 * of the items, which updateData appends to or empties. onBindViewHolder collapses a row unless
 * its counted-updated flag is null, chooses icons and backgrounds from the quantity strings, and
 * loads the image through the shared ImageLoader. A tap on a card passes the item's webId to the
 * static OutstandingItemsFragment reference for a product-detail request. lastPosition links
 * setAnimation and updateData, so rows slide in once as the list grows downward, and again after
 * the list is cleared.
 */
package com.galrivex.nzs.ui.adapters;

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

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.OutstandingItemsFragment;

import java.util.ArrayList;
import java.util.List;

public class PreOrderLineItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Private copy of the items: the constructor copies the caller's list, so later changes to
     * that list are not seen here.
     */
    private final List<NotReceivedItem> ordersItemList = new ArrayList<>();
    private final ImageLoader imageLoader;
    private final Activity mContext;
    private final Typeface typefaceRobotoSemiBold;
    /**
     * When true, the arrow container is hidden on every row; when false it is shown.
     */
    private final boolean isReceipted;
    private Fragment mFragment;
    /**
     * Highest position that has already been animated; -1 means none has, so position 0 animates
     * first.
     */
    private int lastPosition = -1;
    protected AnimationDrawable frameAnimation;

    public PreOrderLineItemAdapter(final Activity context, final List<NotReceivedItem> ordersItems, final boolean isReceipted) {
        this.ordersItemList.addAll(ordersItems);
        this.mContext = context;
        this.imageLoader = ImageLoader.getInstance();
        this.isReceipted = isReceipted;
        // The font lookup's result is checked for null in onCreateViewHolder before it is applied.
        this.typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }

    /**
     * viewType is ignored: every row inflates the same layout into an OutstandingItemRowHolder,
     * and the font is set once per holder at creation rather than on each bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // create a new view
        final View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_dispatched_order_list_item_layout, parent, false);
        // create ViewHolder

        final OutstandingItemRowHolder itemRowHolder = new OutstandingItemRowHolder(itemLayoutView);
        if (itemRowHolder.title != null && typefaceRobotoSemiBold != null) {
            itemRowHolder.title.setTypeface(typefaceRobotoSemiBold);
        }
        if (itemRowHolder.itemCode != null && typefaceRobotoSemiBold != null) {
            itemRowHolder.itemCode.setTypeface(typefaceRobotoSemiBold);
        }
        return itemRowHolder;
    }

    public void updateData(final List<NotReceivedItem> ordersItems, final int type) {
        // type 0 appends the given items, any other value clears the list
        if (type == 0) {
            for (int i = 0; i < ordersItems.size(); i++) {
                this.ordersItemList.add(ordersItems.get(i));
                // Each insert is reported at the last index after the add. Example: 3 existing
                // items plus 2 new ones give notifyItemInserted(3) and then notifyItemInserted(4).
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Resetting lastPosition makes rows animate again once new items arrive. When
            // clearing, the ordersItems argument is not read.
            lastPosition = -1;
            this.ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final OutstandingItemRowHolder itemRowHolder = (OutstandingItemRowHolder) holder;
        final NotReceivedItem item = this.ordersItemList.get(position);
        // Arrow visibility is set before the item checks, so it also applies to rows that end up
        // collapsed.
        if (isReceipted) {
            itemRowHolder.arrowContainer.setVisibility(View.GONE);
        } else {
            itemRowHolder.arrowContainer.setVisibility(View.VISIBLE);
        }

        // The row is shown only for a non-null item whose counted-updated flag is null; any other
        // value, "0" included, collapses the row.
        if (item != null && item.getIsCountedQuantityUpdated() == null) {
            itemRowHolder.rootContainer.setVisibility(View.VISIBLE);
            if (item.getItmDescription() != null) {

                // The description is passed through CommonUtils' formatter and then parsed as
                // HTML; API 24 and above need the flag form of fromHtml.
                final String removedFormatString = CommonUtils.getInstance().getFormatString(item.getItmDescription());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    itemRowHolder.title.setText(Html.fromHtml(removedFormatString, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    itemRowHolder.title.setText(Html.fromHtml(removedFormatString));
                }
            } else {
                itemRowHolder.title.setText("");
            }

            if (item.getItmCode() != null) {
                // The code is shown after the item_code_title string resource, with nothing
                // inserted between them.
                itemRowHolder.itemCode.setText(new StringBuilder().append(mContext.getResources().getString(R.string.item_code_title)).append(item.getItmCode()));
            } else {
                itemRowHolder.itemCode.setText("");
            }

            if (item.getUom() != null) {
                // The leading space keeps the unit apart from the quantity text beside it.
                itemRowHolder.uom.setText(" " + item.getUom());
            } else {
                itemRowHolder.uom.setText("");
            }

            if (item.getOrderedQuantity() != null) {
                // The quantity string is parsed as a float and rounded to the nearest int: "12.5"
                // shows 13 and "2.4" shows 2. Text that is not a number throws
                // NumberFormatException during bind.
                itemRowHolder.orderedQty.setText("" + Math.round(Float.parseFloat(item.getOrderedQuantity())));

            } else {
                itemRowHolder.orderedQty.setText("");
            }
            if (item.getIsCountedQuantityUpdated() != null && item.getIsCountedQuantityUpdated().equals("1")) {
                if (item.getIsCountedQuantityUpdated() != null) {
                    itemRowHolder.countedQty.setText("" + (Math.round(Float.parseFloat(item.getUpdatedTotalQuantity()))));
                }
            } else {
                // Counted shows the rounded confirm quantity, for example "3.6" shows 4, or "0"
                // when no confirm quantity is set.
                if (item.getConfirmQuantity() != null) {
                    itemRowHolder.countedQty.setText("" + Math.round(Float.parseFloat(item.getConfirmQuantity())));

                } else {
                    itemRowHolder.countedQty.setText("0");
                }
            }
            // Each badge is shown only when its flag is exactly the string "1"; null or any other
            // value hides it.
            if (item.getDG() != null && item.getDG().equals("1")) {
                itemRowHolder.dgContainer.setVisibility(View.VISIBLE);
            } else {
                itemRowHolder.dgContainer.setVisibility(View.GONE);
            }

            if (item.getZP() != null && item.getZP().equals("1")) {
                itemRowHolder.zpContainer.setVisibility(View.VISIBLE);
            } else {
                itemRowHolder.zpContainer.setVisibility(View.GONE);
            }

            if (item.getHP() != null && item.getHP().equals("1")) {
                itemRowHolder.hpContainer.setVisibility(View.VISIBLE);
            } else {
                itemRowHolder.hpContainer.setVisibility(View.GONE);
            }
            if (item.getIsCountedQuantityUpdated() != null && item.getIsCountedQuantityUpdated().equals("1")) {
                itemRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_done, null));
                itemRowHolder.bgDisableView.setVisibility(View.GONE);

            } else if (item.getOrderedQuantity() != null && item.getOrderedQuantity().equals(item.getConfirmQuantity())) {
                itemRowHolder.bgDisableView.setVisibility(View.VISIBLE);
                itemRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_done, null));
            } else {
                itemRowHolder.bgDisableView.setVisibility(View.GONE);
                itemRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_arrow_right_blue_bold, null));
            }

            if (item.getIsCountedQuantityUpdated() != null && item.getIsCountedQuantityUpdated().equals("1")) {
                itemRowHolder.mainContainer.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_item_counted, null));
            } else {
                itemRowHolder.mainContainer.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_edit_text, null));
            }
            // The placeholder is set before any load so a recycled holder does not keep showing
            // the previous row's image.
            itemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
            if (item.getItmImageSmal() != null && !item.getItmImageSmal().isEmpty()) {

                // The listener only toggles the progress bar. The loader sets the bitmap itself on
                // success.
                this.imageLoader.displayImage(item.getItmImageSmal(), itemRowHolder.itemImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(final String imageUri, final View view) {
                        if (itemRowHolder.imageProgress != null) {
                            itemRowHolder.imageProgress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
                        if (itemRowHolder.imageProgress != null) {
                            itemRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                        if (itemRowHolder.itemImage != null && item.getItmImageSmal().isEmpty()) {
                            itemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }
                    }

                    @Override
                    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                        if (itemRowHolder.imageProgress != null) {
                            itemRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // With no URL there is nothing to load, so the spinner is hidden and the
                // placeholder from above stays.
                if (itemRowHolder.imageProgress != null) {
                    itemRowHolder.imageProgress.setVisibility(View.GONE);
                }
                if (itemRowHolder.itemImage != null && item.getItmImageSmal() != null && item.getItmImageSmal().isEmpty()) {
                    itemRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                }
            }

            // The listener is replaced on every bind, so it always refers to the item currently
            // bound. A tap does nothing when the ordered quantity is null, when the quantities
            // match as strings, when webId is null or empty, or when the static fragment reference
            // is null.
            itemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (item.getOrderedQuantity() != null && !item.getOrderedQuantity().equals(item.getConfirmQuantity())) {
                        if (item.getWebId() != null && !item.getWebId().isEmpty()) {
                            // Send Request for Product Detail
                            if (OutstandingItemsFragment.outstandingItemsFragment != null) {
                                OutstandingItemsFragment.outstandingItemsFragment.callGetProductDetailRequest(item.getWebId());
                            }
                        }
                    }
                }
            });
        } else {
            // Only visibility changes here. A recycled holder keeps the text, images and click
            // listener from its last shown item.
            itemRowHolder.rootContainer.setVisibility(View.GONE);
        }

        // Runs for collapsed rows too, because it depends only on position.
        setAnimation(itemRowHolder.parentContainer, position);
    }

    @Override
    public int getItemCount() {
        return this.ordersItemList != null ? this.ordersItemList.size() : 0;
    }

    /**
     * No bounds check: a position outside the list makes List.get throw IndexOutOfBoundsException.
     */
    public NotReceivedItem getItem(final int position) {
        return this.ordersItemList.get(position);
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        // Stopping the card's animation when it leaves the window means a recycled view does not
        // bring a half-run slide back with it.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Example: with lastPosition 4, binding 5 animates and sets lastPosition to 5. Scrolling back
     * and binding 3 does not animate.
     */
    private void setAnimation(final View viewToAnimate, final int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must stay package-visible so
     * the binding class can assign them. mainContainer and rootContainer are bound to ids with the
     * opposite names.
     */
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.text_ordered_quantity)
        TextView orderedQty;
        @BindView(R.id.text_counted_quantity)
        TextView countedQty;
        @BindView(R.id.text_uom)
        TextView uom;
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
        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.root_container)
        RelativeLayout mainContainer;
        @BindView(R.id.bg_disable_view)
        RelativeLayout bgDisableView;
        @BindView(R.id.main_container)
        RelativeLayout rootContainer;

        public OutstandingItemRowHolder(final View view) {
            super(view);
            // Binds every annotated field from the inflated row; a missing view throws here, at
            // holder creation.
            ButterKnife.bind(this, view);

        }

        /**
         * Clears only the card, which is the view that setAnimation starts animations on.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }
}
