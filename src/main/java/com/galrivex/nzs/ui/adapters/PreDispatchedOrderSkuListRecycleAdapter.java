/*
 * Shows the not-received lines of an order as cards in a RecyclerView. onCreateViewHolder inflates
 * a row and gives its title and code a semibold font. onBindViewHolder fills the texts, shows the
 * flag badges, marks a line as done, loads the thumbnail, and sends taps on open lines to a static
 * fragment reference, which requests product details. The list passed to the constructor is kept
 * by reference, and updateData changes that same list before it refreshes the rows.
 */
package com.galrivex.nzs.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.PreDispatchedOrderSkuListFragment;

import java.util.List;

public class PreDispatchedOrderSkuListRecycleAdapter extends RecyclerView.Adapter<PreDispatchedOrderSkuListRecycleAdapter.OrderSkuListRowHolder> {

    private final Context mContext;
    /**
     * Shared with the caller rather than copied, so appends and clears in updateData also change
     * the caller's list.
     */
    private final List<NotReceivedItem> ordersItemList;
    private final ImageLoader imageLoader;
    private final Typeface typefaceRobotoSemiBold;

    public PreDispatchedOrderSkuListRecycleAdapter(Context context, List<NotReceivedItem> ordersItemList) {
        LayoutInflater.from(context);
        this.ordersItemList = ordersItemList;
        this.mContext = context;
        this.imageLoader = ImageLoader.getInstance();
        // Font may be null; the view holder setup only applies it when it is non-null.
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }

    @NonNull
    @Override
    public OrderSkuListRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup
                .getContext()).inflate(R.layout.pre_dispatched_order_sku_list_item_layout, viewGroup, false);

        OrderSkuListRowHolder mh = new OrderSkuListRowHolder(view);

        if (mh.title != null && typefaceRobotoSemiBold != null)
            mh.title.setTypeface(typefaceRobotoSemiBold);

        if (mh.itemCode != null && typefaceRobotoSemiBold != null)
            mh.itemCode.setTypeface(typefaceRobotoSemiBold);

        return mh;
    }

    /**
     * A type of 0 appends products to the current list; any other value empties the list and
     * ignores products. Either way every row is redrawn.
     */
    public void updateData(final List<NotReceivedItem> products, int type) {

        if (type == 0) {
            ordersItemList.addAll(products);
            notifyDataSetChanged();
        } else {
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull OrderSkuListRowHolder orderSkuListRowHolder, int i) {
        final NotReceivedItem item = ordersItemList.get(i);

        if (item != null) {
            Spanned spanned;
            if (item.getItmDescription() != null) {
                // The description goes through getFormatString and is then parsed as HTML; API 24
                // and later pass the legacy mode flag, while older releases use the
                // single-argument form.
                String newString = CommonUtils.getInstance().getFormatString(item.getItmDescription());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(newString, Html.FROM_HTML_MODE_LEGACY);
                    orderSkuListRowHolder.title.setText(spanned);
                } else {
                    spanned = Html.fromHtml(newString);
                    orderSkuListRowHolder.title.setText(spanned);
                }
            } else {
                orderSkuListRowHolder.title.setText("");
            }

            if (item.getItmCode() != null) {
                // The code is shown after the item_code_title string resource.
                orderSkuListRowHolder.itemCode.setText(new StringBuilder(mContext.getResources().getString(R.string.item_code_title)).append(item.getItmCode()));
            } else {
                orderSkuListRowHolder.itemCode.setText("");
            }

            if (item.getUom() != null) {
                // The leading space keeps the unit apart from the quantity shown next to it.
                orderSkuListRowHolder.uom.setText(" " + item.getUom());
            } else {
                orderSkuListRowHolder.uom.setText("");
            }
            if (item.getOrderedQuantity() != null) {
                // Quantities arrive as strings and are rounded to the nearest whole number, so
                // "4.600" shows 5 and "2.5" shows 3. A non-numeric string throws
                // NumberFormatException here.
                int pickedQuantity = Math.round(Float.parseFloat(item.getOrderedQuantity()));
                orderSkuListRowHolder.orderedQty.setText(String.valueOf(pickedQuantity));
            } else {
                orderSkuListRowHolder.orderedQty.setText("");
            }

            if (item.getConfirmQuantity() != null) {
                int pickedQuantity = Math.round(Float.parseFloat(item.getConfirmQuantity()));
                orderSkuListRowHolder.countedQty.setText(String.valueOf(pickedQuantity));
            } else {
                // A missing confirmed count shows "0", while a missing ordered count above shows
                // nothing.
                orderSkuListRowHolder.countedQty.setText("0");
            }

            // Each badge appears only for the exact string "1"; null or any other value hides it.
            // Every branch sets visibility because recycled holders keep their previous state.
            if (item.getDG() != null && item.getDG().equals("1")) {
                orderSkuListRowHolder.dgContainer.setVisibility(View.VISIBLE);
            } else {
                orderSkuListRowHolder.dgContainer.setVisibility(View.GONE);
            }

            if (item.getZP() != null && item.getZP().equals("1")) {
                orderSkuListRowHolder.zpContainer.setVisibility(View.VISIBLE);
            } else {
                orderSkuListRowHolder.zpContainer.setVisibility(View.GONE);
            }

            if (item.getHP() != null && item.getHP().equals("1")) {
                orderSkuListRowHolder.hpContainer.setVisibility(View.VISIBLE);
            } else {
                orderSkuListRowHolder.hpContainer.setVisibility(View.GONE);
            }

            // A line counts as done when both raw strings are equal, or when the confirmed count
            // exceeds the ordered count as numbers. For example, "5.000" vs "5.000" is
            // done, "6.000" vs "5.000" is done, and "3.000" vs "5.000" is still open.
            final boolean isDone = item.getOrderedQuantity() != null && item.getConfirmQuantity() != null
                    && (item.getOrderedQuantity().equals(item.getConfirmQuantity())
                    || Float.parseFloat(item.getConfirmQuantity()) > Float.parseFloat(item.getOrderedQuantity()));
            // A done row shows the dimming overlay and the done icon; an open row hides the
            // overlay and shows the arrow.
            if (isDone) {
                orderSkuListRowHolder.bgDisableView.setVisibility(View.VISIBLE);
                orderSkuListRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_done, null));
            } else {
                orderSkuListRowHolder.bgDisableView.setVisibility(View.GONE);
                orderSkuListRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_arrow_right_blue_bold, null));
            }

            // The progress spinner is shown while the image loads and hidden on success or
            // failure; a failure puts the empty placeholder in place of the image.
            if (item.getItmImageSmal() != null && !item.getItmImageSmal().isEmpty()) {
                imageLoader.displayImage(item.getItmImageSmal(), orderSkuListRowHolder.itemImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        if (orderSkuListRowHolder.imageProgress != null)
                            orderSkuListRowHolder.imageProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        if (orderSkuListRowHolder.imageProgress != null)
                            orderSkuListRowHolder.imageProgress.setVisibility(View.GONE);

                        if (orderSkuListRowHolder.itemImage != null) {
                            orderSkuListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (orderSkuListRowHolder.imageProgress != null)
                            orderSkuListRowHolder.imageProgress.setVisibility(View.GONE);
                    }
                });
            } else {
                // With no image URL, the spinner is hidden and the placeholder is shown, so a
                // recycled row does not keep an earlier item's picture.
                if (orderSkuListRowHolder.imageProgress != null)
                    orderSkuListRowHolder.imageProgress.setVisibility(View.GONE);

                if (orderSkuListRowHolder.itemImage != null) {
                    if (item.getItmImageSmal() == null || item.getItmImageSmal().isEmpty()) {
                        orderSkuListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                    }
                }
            }

            // A new listener replaces the old one on each bind, and it captures this bind's item
            // and isDone value.
            orderSkuListRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tap is ignored when the line is done, when the
                    // web id is null or empty, or when the fragment's static reference is null.
                    if (!isDone) {
                        if (item.getWebId() != null && !item.getWebId().isEmpty()) {
                            if (PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment != null) {
                                PreDispatchedOrderSkuListFragment.preDispatchedOrderSkuListFragment.callGetProductDetailRequest(item.getWebId());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        return (null != ordersItemList ? ordersItemList.size() : 0);
    }

    /**
     * Returns the item at position from the shared list; an out-of-range position throws.
     */
    public NotReceivedItem getItem(int position) {
        return ordersItemList.get(position);
    }

    /**
     * The fields are package-private so the binding class in this package can assign them and null
     * them.
     */
    public static class OrderSkuListRowHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.dg_container)
        RelativeLayout dgContainer;

        @BindView(R.id.zp_container)
        RelativeLayout zpContainer;

        @BindView(R.id.hp_container)
        RelativeLayout hpContainer;

        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;

        @BindView(R.id.bg_disable_view)
        RelativeLayout bgDisableView;

        @BindView(R.id.img_arrow)
        ImageView imgArrow;

        public OrderSkuListRowHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated row; the title and code fonts are
            // applied after this returns.
            ButterKnife.bind(this, view);
        }
    }

}
