/*
 * Shows an order's not-received items as animated cards in a RecyclerView, built from a private
 * copy of the caller's list that updateData later appends to or empties. Each bind fills one card
 * from its item: formatted HTML description, item code, rounded quantities, line number, three
 * flag badges and a lazily loaded thumbnail. Items that are null, or whose
 * counted-quantity-updated value is set, keep their position but have their content hidden.
 * Tapping a complete card asks the outstanding-order fragment's static instance for product
 * details, guarded by an application-wide flag. lastPosition, shared by updateData and
 * setAnimation, makes each position animate in only once until the list is cleared.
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
import com.galrivex.nzs.ui.fragments.orderConfirmation.OutstandingOrderConfirmFragment;

import java.util.ArrayList;
import java.util.List;

public class PreOrderConfirmOustandingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    protected AnimationDrawable frameAnimation;
    private final Activity mContext;
    private final ImageLoader imageLoader;
    /**
     * Adapter-owned list; the caller's list is copied in, so later changes to that list are not
     * seen here.
     */
    private final List<NotReceivedItem> ordersItemList = new ArrayList<>();
    private final Typeface typefaceRobotoSemiBold;
    private Fragment mFragment;
    /**
     * Highest position that has already animated; starting at -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    /**
     * When true, the navigation arrow is hidden on every row.
     */
    private final boolean isReceipted;

    public PreOrderConfirmOustandingItemAdapter(final Activity context, final List<NotReceivedItem> ordersItemList,
                                                final boolean isReceipted) {
        // The items are copied into the adapter's own list; a null list argument throws here.
        this.ordersItemList.addAll(ordersItemList);
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
        this.isReceipted = isReceipted;
        // Typeface
        CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        // May be null; onCreateViewHolder checks this before applying it.
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Every view type uses the same layout. attachToRoot is false so the RecyclerView can
        // attach the row itself.
        final View inflateView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_confimation_list_item_layout, parent, false);
        final OutstandingItemRowHolder vh = new OutstandingItemRowHolder(inflateView);
        // The typeface is set once per holder here rather than on every bind, because recycled
        // holders keep it.
        if (vh.title != null && typefaceRobotoSemiBold != null) {
            vh.title.setTypeface(typefaceRobotoSemiBold);
        }
        if (vh.itemCode != null && typefaceRobotoSemiBold != null) {
            vh.itemCode.setTypeface(typefaceRobotoSemiBold);
        }
        return vh;
    }

    // 0 appends the given products, any other value clears the list
    public void updateData(final List<NotReceivedItem> products, final int flag) {
        if (flag == 0) {
            for (int index = 0; index < products.size(); index++) {
                ordersItemList.add(products.get(index));
                notifyItemInserted(ordersItemList.size() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // This cast always succeeds because onCreateViewHolder creates only this holder type.
        final OutstandingItemRowHolder vh = (OutstandingItemRowHolder) holder;
        final NotReceivedItem singleItem = ordersItemList.get(position);
        // Visibility is set on every bind because a recycled holder keeps whatever state its last
        // item left.
        if (isReceipted) {
            vh.arrowContainer.setVisibility(View.GONE);
        } else {
            vh.arrowContainer.setVisibility(View.VISIBLE);
        }
        if (singleItem != null) {
            // A non-null counted-quantity-updated value hides the row's content, but the item
            // still takes a position in the list.
            if (singleItem.getIsCountedQuantityUpdated() == null) {
                vh.rootContainer.setVisibility(View.VISIBLE);
                if (singleItem.getItmDescription() != null) {
                    // The description is reformatted and then parsed as HTML. API 24 and later use
                    // the mode-taking overload, and older releases use the one-argument form.
                    final String stringItemDesc = CommonUtils.getInstance().
                            getFormatString(singleItem.getItmDescription());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        vh.title.setText(Html.fromHtml(stringItemDesc, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        vh.title.setText(Html.fromHtml(stringItemDesc));
                    }
                } else {
                    vh.title.setText("");
                }
                if (singleItem.getItmCode() != null) {
                    vh.itemCode.setText(new StringBuilder(mContext.getResources().getString(R.string.item_code_title)).append(singleItem.getItmCode()));
                } else {
                    vh.itemCode.setText("");
                }
                if (singleItem.getUom() != null) {
                    vh.uom.setText(" " + singleItem.getUom());
                } else {
                    vh.uom.setText("");
                }
                // Quantities arrive as decimal text and are rounded for display, so "12.500"
                // becomes 13. Text that is not a number throws NumberFormatException.
                if (singleItem.getOrderedQuantity() != null) {
                    vh.orderedQty.setText("" + Math.round(Float.parseFloat(singleItem.getOrderedQuantity())));
                }
                // Only the exact text "0.000" counts as nothing picked, and then the ordered
                // quantity is shown instead: picked "0.000" with ordered "4.000" displays 4.
                // Picked "0" would display 0.
                if (singleItem.getPickedQuantity() != null
                        && !singleItem.getPickedQuantity().equals("0.000")) {
                    vh.pickedQty.setText("" + Math.round(Float.parseFloat(singleItem.getPickedQuantity())));
                } else if (singleItem.getOrderedQuantity() != null) {
                    vh.pickedQty.setText("" + Math.round(Float.parseFloat(singleItem.getOrderedQuantity())));
                } else {
                    vh.pickedQty.setText("");
                }
                if (singleItem.getLineNumber() != null && !singleItem.getLineNumber().isEmpty()) {
                    // The line number is rounded and prefixed with a space, so "10.000" shows as "
                    // 10".
                    vh.txtLineNumber.setText(" " + Math.round(Float.parseFloat(singleItem.getLineNumber())));
                } else {
                    vh.txtLineNumber.setText("");
                }

                // The DG, ZP and HP badges appear only when the value is exactly "1"; null or any
                // other text hides them.
                if (singleItem.getDG() != null && singleItem.getDG().equals("1")) {
                    vh.dgContainer.setVisibility(View.VISIBLE);
                } else {
                    vh.dgContainer.setVisibility(View.GONE);
                }

                if (singleItem.getZP() != null && singleItem.getZP().equals("1")) {
                    vh.zpContainer.setVisibility(View.VISIBLE);
                } else {
                    vh.zpContainer.setVisibility(View.GONE);
                }

                if (singleItem.getHP() != null && singleItem.getHP().equals("1")) {
                    vh.hpContainer.setVisibility(View.VISIBLE);
                } else {
                    vh.hpContainer.setVisibility(View.GONE);
                }

                // The disabled overlay, arrow and background are reset each time so recycled rows
                // never keep an earlier look.
                vh.bgDisableView.setVisibility(View.GONE);
                vh.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.ic_arrow_right_blue_bold, null));
                vh.mainContainer.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.bg_edit_text, null));
                // The placeholder is set before the asynchronous load so a recycled row does not
                // show the previous item's image while the new one loads.
                vh.itemImage.setImageResource(R.drawable.image_empty);
                if (singleItem.getItmImageSmal() != null
                        && !singleItem.getItmImageSmal().isEmpty()) {
                    // The listener shows the progress spinner when loading starts and hides it on
                    // both failure and completion.
                    imageLoader.displayImage(singleItem.getItmImageSmal(), vh.itemImage,
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    if (vh.imageProgress != null) {
                                        vh.imageProgress.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    if (vh.imageProgress != null) {
                                        vh.imageProgress.setVisibility(View.GONE);
                                    }
                                    if (vh.itemImage != null && singleItem.getItmImageSmal().isEmpty()) {
                                        vh.itemImage.setImageResource(R.drawable.image_empty);
                                    }
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    if (vh.imageProgress != null) {
                                        vh.imageProgress.setVisibility(View.GONE);
                                    }

                                }
                            });

                } else {
                    // With no URL nothing is loaded, so the spinner is hidden and the placeholder
                    // set above stays in place.
                    if (vh.imageProgress != null) {
                        vh.imageProgress.setVisibility(View.GONE);
                    }
                    if (vh.itemImage != null && singleItem.getItmImageSmal() != null
                            && singleItem.getItmImageSmal().isEmpty()) {
                        vh.itemImage.setImageResource(R.drawable.image_empty);
                    }
                }
                // The details request is sent only when picked quantity, web id and line number
                // are all non-empty and the fragment's static instance exists. The application
                // flag is set before the call, so further taps do nothing while it stays true.
                vh.parentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (singleItem.getPickedQuantity() != null && !singleItem.getPickedQuantity().isEmpty()
                                && singleItem.getWebId() != null && !singleItem.getWebId().isEmpty()
                                && singleItem.getLineNumber() != null && !singleItem.getLineNumber().isEmpty()
                                && OutstandingOrderConfirmFragment.outstandingOrderConfirmFragment != null) {
                            if (!BaseApplication.getBaseApplication().isLoadOCProductDetailsScreen()) {
                                BaseApplication.getBaseApplication().setLoadOCProductDetailsScreen(true);
                                OutstandingOrderConfirmFragment
                                        .outstandingOrderConfirmFragment.callGetProductDetailRequest
                                        (singleItem.getWebId(), singleItem.getPickedQuantity(), singleItem.getLineNumber());
                            }
                        }
                    }
                });
            } else {
                vh.rootContainer.setVisibility(View.GONE);
            }
        } else {
            vh.rootContainer.setVisibility(View.GONE);
        }
        // This runs for hidden rows too, so every bound position counts toward lastPosition.
        setAnimation(vh.parentContainer, position);
    }

    @Override
    public int getItemCount() {
        return (ordersItemList != null ? ordersItemList.size() : 0);
    }

    /**
     * A position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public NotReceivedItem getItem(final int position) {
        return ordersItemList.get(position);
    }

    /**
     * Package-private fields, so the generated binding class can assign and clear them.
     */
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.text_ordered_quantity)
        TextView orderedQty;
        @BindView(R.id.txt_line_number)
        TextView txtLineNumber;
        @BindView(R.id.text_pick_quantity)
        TextView pickedQty;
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

        public OutstandingItemRowHolder(@NonNull final View view) {
            super(view);
            // Fills the annotated fields through the generated binding. The returned Unbinder is
            // not kept, so the holder never unbinds.
            ButterKnife.bind(this, view);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any entry animation still running on a detached card so the recycled view does not
        // carry it into its next bind.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }

    private void setAnimation(View viewToAnimate, final int position) {
        // Only positions beyond the highest one seen animate, so scrolling back does not replay
        // them. After rows 0–5 have shown, lastPosition is 5: rebinding row 3 is skipped, while
        // row 6 animates and becomes the new lastPosition.
        if (position > lastPosition) {
            final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
