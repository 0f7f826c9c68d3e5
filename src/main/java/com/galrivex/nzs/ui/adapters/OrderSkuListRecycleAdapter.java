/*
 * Shows order lines not yet received as cards with a description, item code, ordered quantity and
 * thumbnail. Tapping a card that has a web ID opens product details. The constructor keeps the
 * caller's list without copying and loads a semibold font once, which onCreateViewHolder applies
 * to each new holder's title and code. updateData either appends a page or clears the list,
 * redrawing every row in both cases. Binding starts image loads directly on the shared ImageLoader
 * and sends taps to OrderSkuListFragment's static instance when it exists.
 */
package com.galrivex.nzs.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.ui.fragments.stockreceipt.OrderSkuListFragment;

import java.util.List;

public class OrderSkuListRecycleAdapter extends RecyclerView.Adapter<OrderSkuListRecycleAdapter.OrderSkuListRowHolder> {
    private final List<NotReceivedItem> ordersItemList;
    private final Context mContext;
    /**
     * Checked for null in onCreateViewHolder. If it is null, the title and code keep the layout's
     * typeface.
     */
    private final Typeface typefaceRobotoSemiBold;
    private final ImageLoader imageLoader;

    public OrderSkuListRecycleAdapter(Context context, List<NotReceivedItem> orderLineItems) {

        LayoutInflater.from(context);
        this.ordersItemList = orderLineItems;
        this.mContext = context;
        this.imageLoader = ImageLoader.getInstance();
        CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        this.typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }

    @Override
    public OrderSkuListRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_sku_list_item_layout, parent, false);
        OrderSkuListRowHolder mh = new OrderSkuListRowHolder(v);
        // The typeface is set once per created holder, not per bind, because it is the same for
        // every row.
        if (mh.title != null && typefaceRobotoSemiBold != null) {
            mh.title.setTypeface(typefaceRobotoSemiBold);
        }

        if (mh.itemCode != null && typefaceRobotoSemiBold != null) {
            mh.itemCode.setTypeface(typefaceRobotoSemiBold);
        }

        return mh;
    }

    public void updateData(List<NotReceivedItem> notReceivedItems, int pagination_type) {
        // 0 appends the given items, any other value clears the list
        if (pagination_type == 0) {
            // Adds the whole page in one call and then redraws every row. A null list argument
            // throws from addAll.
            this.ordersItemList.addAll(notReceivedItems);
            notifyDataSetChanged();
        } else {
            this.ordersItemList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(OrderSkuListRowHolder orderSkuListRowHolder, final int i) {
        final NotReceivedItem item = ordersItemList.get(i);

        // For a null item nothing is set, so the recycled card keeps its previous text, image and
        // click listener.
        if (item != null) {
            if (item.getItmDescription() != null) {
                String str = CommonUtils.getInstance().getFormatString(item.getItmDescription());
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    orderSkuListRowHolder.title.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    orderSkuListRowHolder.title.setText(Html.fromHtml(str));
                }
            } else {
                orderSkuListRowHolder.title.setText("");
            }

            if (item.getItmCode() != null) {
                // The label resource text is followed directly by the code, with nothing inserted
                // between them.
                orderSkuListRowHolder.itemCode.setText(new StringBuilder(mContext.getResources().getString(R.string.item_code_title)).append(item.getItmCode()));
            } else {
                orderSkuListRowHolder.itemCode.setText("");
            }

            if (item.getOrderedQuantity() != null) {
                // Parsed as a float and rounded, so "2.5" shows 3. A non-numeric value throws here
                // uncaught.
                orderSkuListRowHolder.qty.setText("" + Math.round(Float.parseFloat(item.getOrderedQuantity())));
            } else {
                orderSkuListRowHolder.qty.setText("");
            }

            if (item.getItmImageSmal() != null && !item.getItmImageSmal().isEmpty()) {
                // The callbacks only update the progress bar and, on failure, the placeholder.
                // Showing the loaded bitmap is left to ImageLoader.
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
                if (orderSkuListRowHolder.imageProgress != null)
                    orderSkuListRowHolder.imageProgress.setVisibility(View.GONE);

                // A null or empty image name sets the placeholder.
                if (orderSkuListRowHolder.itemImage != null) {
                    orderSkuListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                }

            }

            // The listener is reset on every non-null bind. Cards without a web ID get null, so a
            // recycled card stops opening the previous item's details.
            if (item.getWebId() != null && !item.getWebId().isEmpty()) {
                orderSkuListRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap does nothing while the fragment's static reference is null.
                        if (OrderSkuListFragment.orderSkuListFragment != null)
                            OrderSkuListFragment.orderSkuListFragment.callProductDetails(item.getWebId());
                    }
                });
            } else {
                orderSkuListRowHolder.parentContainer.setOnClickListener(null);
            }

        }

    }


    @Override
    public int getItemCount() {
        return (null != ordersItemList ? ordersItemList.size() : 0);
    }

    /**
     * No bounds check, so the index must be within 0 to size-1.
     */
    public NotReceivedItem getItem(int i) {
        return ordersItemList.get(i);
    }

    /**
     * ButterKnife.bind in the constructor fills the fields. onCreateViewHolder reads title and
     * itemCode right afterwards, so binding must come first.
     */
    public static class OrderSkuListRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.text_receipt_quantity)
        TextView qty;
        @BindView(R.id.image_progress)
        ProgressBar imageProgress;
        @BindView(R.id.lbl_receipt_quantity)
        TextView lblReceiptedQuantity;
        @BindView(R.id.parent_container_revecied_product)
        CardView parentContainer;


        public OrderSkuListRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
