/*
 * Shows the items of an order in a RecyclerView, one card per item, and lets the user open the
 * details of an item whose ordered and confirmed quantities differ. The adapter wraps a list
 * handed in by its caller, and updateData appends to or empties that same list before redrawing.
 * onCreateViewHolder inflates a row and sets its fonts once. onBindViewHolder fills in the name,
 * code, unit, rounded quantities, three flag badges, a done or arrow state and a thumbnail loaded
 * through the shared image loader. Tapping a card sends the item's web id to the fragment held in
 * a static field of PreDispatchedOrderConfirmSkuListFragment.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galrivex.nzs.ui.fragments.orderConfirmation.PreDispatchedOrderConfirmSkuListFragment;

import java.util.List;

public class PreDispatchedOrderConfirmSkuListRecycleAdapter extends RecyclerView.Adapter<PreDispatchedOrderConfirmSkuListRecycleAdapter.OrderSkuListRowHolder> {

    /**
     * This is the same list object the constructor received, not a copy, so updateData changes the
     * caller's list too, and changes the caller makes elsewhere show only after a notify call.
     */
    private final List<NotReceivedItem> ordersItemList;
    /**
     * Loaded once in the constructor and applied to each new row's name and code; when it is null,
     * rows keep the layout's font.
     */
    private final Typeface typefaceRobotoSemiBold;
    /**
     * A single loader instance shared by every row's thumbnail request.
     */
    private final ImageLoader imageLoader;
    private final Context mContext;

    /**
     * The context is kept for the adapter's whole life, because binding uses it for string
     * resources and drawables.
     */
    public PreDispatchedOrderConfirmSkuListRecycleAdapter(Context context, List<NotReceivedItem> ordersModels) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.ordersItemList = ordersModels;
        this.mContext = context;
        this.imageLoader = ImageLoader.getInstance();
        Typeface typefaceRobotoBold = CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }


    @Override
    public OrderSkuListRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View mainGroup = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pre_dispatched_order_sku_list_item_layout, viewGroup, false);
        OrderSkuListRowHolder mh = new PreDispatchedOrderConfirmSkuListRecycleAdapter.OrderSkuListRowHolder(mainGroup);
        if (mh.title != null && typefaceRobotoSemiBold != null) {
            mh.title.setTypeface(typefaceRobotoSemiBold);
        }

        if (mh.itemCode != null && typefaceRobotoSemiBold != null) {
            mh.itemCode.setTypeface(typefaceRobotoSemiBold);
        }
        return mh;
    }

    /**
     * A flag of 0 appends the given items, and any other flag clears the list. In both cases
     * the whole list is redrawn.
     */
    public void updateData(List<NotReceivedItem> orderItems, int flag) {
        if (flag == 0) {
            // Appended items land after the existing ones; passing a null list with flag 0 throws
            // from addAll.
            this.ordersItemList.addAll(orderItems);
            notifyDataSetChanged();
        } else {
            this.ordersItemList.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(PreDispatchedOrderConfirmSkuListRecycleAdapter.OrderSkuListRowHolder orderSkuListRowHolder, int i) {
        // Binding resets each view a row shows, because a recycled holder still carries the
        // previous item's text, visibility and image; a null item leaves the row as it was.
        NotReceivedItem singleItem = this.ordersItemList.get(i);
        if (singleItem != null) {
            if (singleItem.getItmDescription() != null) {
                // The formatted description is parsed as HTML, so any tags in it become styling
                // rather than visible text.
                String formated = CommonUtils.getInstance().getFormatString(singleItem.getItmDescription());
                // From API 24 the overload that takes a mode flag is used; older devices only have
                // the single-argument one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    orderSkuListRowHolder.title.setText(Html.fromHtml(formated, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    orderSkuListRowHolder.title.setText(Html.fromHtml(formated));
                }
            } else {
                orderSkuListRowHolder.title.setText("");
            }

            if (singleItem.getItmCode() != null) {
                // Shows the localized code label with the code appended directly, with no
                // separator added here.
                orderSkuListRowHolder.itemCode.setText(new StringBuilder(mContext.getResources().getString(R.string.item_code_title)).append(singleItem.getItmCode()));
            } else {
                orderSkuListRowHolder.itemCode.setText("");
            }

            if (singleItem.getUom() != null) {
                // The leading space is part of the shown unit text; a null unit clears the field.
                orderSkuListRowHolder.uom.setText(" " + singleItem.getUom());
            } else {
                orderSkuListRowHolder.uom.setText("");
            }
            if (singleItem.getOrderedQuantity() != null) {
                // Quantities are parsed as floats and rounded half up, so "10.500" shows 11 and
                // "2.4" shows 2; a non-numeric string throws NumberFormatException.
                orderSkuListRowHolder.orderedQty.setText("" + (Math.round(Float.parseFloat(singleItem.getOrderedQuantity()))));

            }
            if (singleItem.getConfirmQuantity() != null) {
                orderSkuListRowHolder.countedQty.setText("" + (Math.round(Float.parseFloat(singleItem.getConfirmQuantity()))));
            } else {
                // A missing confirmed quantity is shown as 0, which matches how the state check
                // below treats it.
                orderSkuListRowHolder.countedQty.setText("0");
            }

            // Each badge shows only for the exact string "1"; null, "0" or any other text such as
            // "01" hides it, and the else branch resets recycled rows.
            if (singleItem.getDG() != null && singleItem.getDG().equals("1")) {
                orderSkuListRowHolder.dgContainer.setVisibility(View.VISIBLE);
            } else {
                orderSkuListRowHolder.dgContainer.setVisibility(View.GONE);
            }
            if (singleItem.getZP() != null && singleItem.getZP().equals("1")) {
                orderSkuListRowHolder.zpContainer.setVisibility(View.VISIBLE);
            } else {
                orderSkuListRowHolder.zpContainer.setVisibility(View.GONE);
            }

            if (singleItem.getHP() != null && singleItem.getHP().equals("1")) {
                orderSkuListRowHolder.hpContainer.setVisibility(View.VISIBLE);
            } else {
                orderSkuListRowHolder.hpContainer.setVisibility(View.GONE);
            }

            // The row stays active only when the two quantity strings differ and confirmed ≤
            // ordered when compared as numbers. For example, ordered "10.000" and confirmed "4.000"
            // gives 4 ≤ 10, so the row is active. Equal strings, or confirmed above ordered, give
            // the disabled overlay and the done icon. A missing confirmed quantity counts as 0;
            // the ordered quantity must be a non-null number, or this line throws.
            if (!singleItem.getOrderedQuantity().equals(singleItem.getConfirmQuantity()) && Float.parseFloat(singleItem.getConfirmQuantity() != null ? singleItem.getConfirmQuantity() : "0") <= Float.parseFloat(singleItem.getOrderedQuantity())) {
                orderSkuListRowHolder.bgDisableView.setVisibility(View.GONE);
                orderSkuListRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_arrow_right_blue_bold, null));

            } else {
                orderSkuListRowHolder.bgDisableView.setVisibility(View.VISIBLE);
                orderSkuListRowHolder.imgArrow.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_done, null));
            }

            // A null or empty URL skips the loader and goes straight to the placeholder below.
            if (singleItem.getItmImageSmal() != null && !singleItem.getItmImageSmal().isEmpty()) {
                imageLoader.displayImage(singleItem.getItmImageSmal(), orderSkuListRowHolder.itemImage, new SimpleImageLoadingListener() {
                    // The spinner shows while loading and is hidden on both completion and
                    // failure; failure also swaps in the placeholder image.
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        super.onLoadingStarted(imageUri, view);
                        if (orderSkuListRowHolder.imageProgress != null) {
                            orderSkuListRowHolder.imageProgress.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        if (orderSkuListRowHolder.imageProgress != null) {
                            orderSkuListRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                        if (orderSkuListRowHolder.itemImage != null) {
                            orderSkuListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        if (orderSkuListRowHolder.imageProgress != null) {
                            orderSkuListRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                    }

                });
            } else {
                // With no URL, the spinner is hidden and the placeholder is set here, so a
                // recycled row does not keep the previous item's picture.
                if (orderSkuListRowHolder.imageProgress != null) {
                    orderSkuListRowHolder.imageProgress.setVisibility(View.GONE);
                }
                if (orderSkuListRowHolder.itemImage != null) {
                    orderSkuListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                }
            }

            // Each bind replaces the old listener with one that captures this item, so a tap
            // always refers to the item last bound to the row.
            orderSkuListRowHolder.parentContainer.setOnClickListener(view -> {
                // Only string equality is checked here, not the numeric rule above. Ordered "10"
                // with confirmed "10.0" differ as strings and pass, and so does a confirmed
                // quantity above the ordered one, even though that row is shown disabled. A null
                // or empty web id ignores the tap, and the ordered quantity must be non-null.
                if (!singleItem.getOrderedQuantity().equals(singleItem.getConfirmQuantity()) && singleItem.getWebId() != null && !singleItem.getWebId().isEmpty()) {
                    // The request goes through a static fragment reference; when that field is
                    // null, the tap does nothing.
                    if (PreDispatchedOrderConfirmSkuListFragment.preDispatchedOrderConfirmSkuListFragment != null) {
                        PreDispatchedOrderConfirmSkuListFragment.preDispatchedOrderConfirmSkuListFragment.callGetProductDetailRequest(singleItem.getWebId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, although the other methods would throw on it.
        return (null != ordersItemList ? ordersItemList.size() : 0);
    }

    /**
     * Returns the item at a position in the adapter's list; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public NotReceivedItem getItem(int index) {
        return this.ordersItemList.get(index);
    }

    /**
     * Holds one row's views, which ButterKnife fills from the annotated ids; the fields are
     * package-private so the binding class in the same package can assign them.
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
            // This must run before onCreateViewHolder reads title and itemCode; if a view id is
            // missing from the layout, binding throws here.
            ButterKnife.bind(this, view);
        }
    }
}
