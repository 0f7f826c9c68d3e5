/*
 * Shows one card per order line in a RecyclerView: the description as HTML, the SKU, the unit
 * price, the ordered quantity, the due date, the product image, and a breakdown of outstanding,
 * picked, allocated, dispatched and not-dispatched quantities with a pie chart. The list passed to
 * the constructor is held by reference, so updateData changes the caller's list as well. Binding
 * fills the text at once but posts the image load and the chart setup as Handler messages that run
 * after the bind returns. The lastPosition field is shared by setAnimation and updateData, so each
 * row's entrance animation plays once until the list is cleared.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.dto.PieChartObject;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.ui.activities.MainActivity;

import java.util.List;

public class PODOrderDetailRecycleItemAdapter extends RecyclerView.Adapter<PODOrderDetailRecycleItemAdapter.OrderDetailItemRowHolder> {

    /**
     * Same instance the caller passed in; updateData adds to it and clears it directly.
     */
    private final List<OrderDetail> orderDetailItemList;
    protected AnimationDrawable frameAnimation;
    /**
     * Must be a MainActivity, since onBindViewHolder casts it to read the current user; it is also
     * used for strings and animations.
     */
    private final Activity mContext;
    private Fragment mFragment;

    /**
     * Highest position whose entrance animation has started; -1 lets position 0 animate on first
     * bind.
     */
    private int lastPosition = -1;

    public PODOrderDetailRecycleItemAdapter(Activity context, List<OrderDetail> orderDetailItemList) {
        this.orderDetailItemList = orderDetailItemList;
        this.mContext = context;
    }

    @Override
    public OrderDetailItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_order_details_item, parent, false);
        return new OrderDetailItemRowHolder(view);
    }

    /**
     * Appends the given items when type is 0, otherwise clears the order detail list
     */
    public void updateData(List<OrderDetail> list, int type) {
        // Type 0 appends one item at a time and reports each at the new last index, so a list of 3
        // plus 2 new items notifies 3, then 4. Any other type ignores list, empties the adapter
        // and resets lastPosition so rows animate again.
        if (type == 0) {
            for (int i = 0; i < list.size(); i++) {
                orderDetailItemList.add(list.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            lastPosition = -1;
            orderDetailItemList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final OrderDetailItemRowHolder holder, final int position) {

        // A null item skips all filling and only runs the entrance animation.
        final OrderDetail item = orderDetailItemList.get(position);

        UserForWebServiceCall userForWebServiceCall = ((MainActivity) mContext).getUserForWebServiceCall();
        if (item != null) {
            String description = CommonUtils.getInstance().getFormatString(item.getDescription());
            // The fromHtml overload that takes flags exists from API 24; older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.productName.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.productName.setText(Html.fromHtml(description));
            }
            holder.productCode.setText(item.getSKU());

            // Only an internal flag equal to "3" hides the price; a null user or a null flag shows
            // it.
            if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null && userForWebServiceCall.getInternalFlag().equals("3")) {
                holder.linePriceContainer.setVisibility(View.GONE);
            } else {
                holder.linePriceContainer.setVisibility(View.VISIBLE);
                // getLinePrice parses both strings. A null or non-numeric order value, or a
                // non-numeric dispatched quantity, throws here and fails the bind.
                holder.linePrice.setText("$" + getLinePrice(item.getOrderValue(), item.getQuantityDispatched()));
            }
            if (item.getQuantityOrdered() != null) {
                // Parses as a double, then the int cast drops the fraction toward zero, so "12.9"
                // shows 12. A non-numeric value throws and is not caught here.
                holder.qTY.setText(((int) Double.parseDouble(item.getQuantityOrdered())) + "");
            } else {
                holder.qTY.setText("");
            }
            if (item.getDueDate() != null) {
                holder.dueDate.setText(item.getDueDate());
            } else {
                holder.dueDate.setText("");
            }
            // Holders are reused, so the placeholder replaces the previous row's picture before
            // the deferred load starts.
            holder.productImage.setImageResource(R.drawable.image_empty);
            createImageView(item.getImage(), holder.productImage, holder.imageProgress);

            // A null or empty count clears this view's text.
            if (item.getQuantityOutstanding() != null && !item.getQuantityOutstanding().isEmpty()) {
                // Math.round rounds half up, so "7.5" shows the qty_my_order text followed by 8. A
                // non-numeric string throws here, outside any catch.
                holder.qTYOutstanding.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityOutstanding())));
            } else {
                holder.qTYOutstanding.setText("");
            }

            if (item.getQuantityPicked() != null && !item.getQuantityPicked().isEmpty()) {
                holder.qTYPick.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityPicked())));
            } else {
                holder.qTYPick.setText("");
            }

            if (item.getQuantityAllocated() != null && !item.getQuantityAllocated().isEmpty()) {
                holder.qTYAllocated.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityAllocated())));
            } else {
                holder.qTYAllocated.setText("");
            }

            if (item.getQuantityDispatched() != null && !item.getQuantityDispatched().isEmpty()) {
                holder.qTYDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityDispatched())));
            } else {
                holder.qTYDispatched.setText("");
            }

            // Deferred chart setup; any exception, such as one from a non-numeric quantity, is
            // printed and leaves the chart empty instead of failing the bind.
            Handler.Callback callback = new Handler.Callback() {
                public boolean handleMessage(Message m) {
                    try {
                        // Cleared first because a reused holder still shows the chart and count of
                        // its previous row.
                        holder.pieChartView.clear();
                        holder.qTyNotDispatched.setText("");
                        // A zero or negative ordered quantity leaves the chart and the
                        // not-dispatched text cleared.
                        if (item.getQuantityOrdered() != null && Double.parseDouble(item.getQuantityOrdered()) > 0) {
                            PieChartObject pieChartObject = CommonUtils.getInstance().calculatePieChartData(
                                    item.getQuantityOrdered(), item.getQuantityDispatched(),
                                    item.getQuantityAllocated(), item.getQuantityPicked(),
                                    item.getQuantityOutstanding(), false);
                            // The chart is drawn with the data object as returned, while the
                            // not-dispatched count below is skipped when that object is null.
                            CommonUtils.getInstance().initPieChart(mContext, holder.pieChartView, pieChartObject, "\nDispatched\n");

                            if (pieChartObject != null) {
                                holder.qTyNotDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(pieChartObject.getValueNotDispatched()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Returning false lets the Handler fall through to its own handleMessage,
                    // which this plain Handler leaves empty.
                    return false;
                }
            };
            // Handler(Callback) uses the current thread's Looper, so the message runs on that same
            // thread after this bind returns.
            new Handler(callback).
                    sendEmptyMessage(1);


        }
        // Runs even for a null item, so every bound position takes part in the entrance animation
        // order.
        setAnimation(holder.parentContainer, position);
    }

    @Override
    public int getItemCount() {
        // The field is final, so it is null only when the constructor received null; in that case
        // the adapter shows no rows.
        return (null != orderDetailItemList ? orderDetailItemList.size() : 0);
    }

    public OrderDetail getItem(int position) {
        return orderDetailItemList.get(position);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public static class OrderDetailItemRowHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_product_name)
        TextView productName;
        @BindView(R.id.text_code)
        TextView productCode;
        @BindView(R.id.line_price)
        TextView linePrice;
        @BindView(R.id.product_qty)
        TextView qTY;
        @BindView(R.id.due_date)
        TextView dueDate;

        @BindView(R.id.product_image)
        ImageView productImage;

        @BindView(R.id.image_progress)
        ProgressBar imageProgress;
        @BindView(R.id.parent_container)
        CardView parentContainer;
        @BindView(R.id.qty_outstanding_order)
        TextView qTYOutstanding;

        @BindView(R.id.pie_chart_outstanding)
        PieChart pieChartView;

        @BindView(R.id.qty_pick_order)
        TextView qTYPick;
        @BindView(R.id.qty_allocated_order)
        TextView qTYAllocated;
        @BindView(R.id.qty_dispatched_order)
        TextView qTYDispatched;
        @BindView(R.id.qty_not_dispatched_order)
        TextView qTyNotDispatched;

        @BindView(R.id.line_price_container)
        LinearLayout linePriceContainer;

        public OrderDetailItemRowHolder(View view) {
            super(view);
            // Fills every annotated field from this row's views; a missing id fails here.
            ButterKnife.bind(this, view);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(OrderDetailItemRowHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detached rows drop their animation so a reused holder does not carry a half-finished
        // slide.
        holder.clearAnimation();
    }

    /**
     * Loads the product image, showing the progress bar while loading
     */
    private void setProductImage(final String image, ImageView productImage, final ProgressBar imageProgress) {
        // A null or empty URL only hides the progress bar. Otherwise ImageLoader shows the bar
        // when loading starts and hides it on failure or completion; each callback checks the bar
        // for null since callers may pass none.
        if (image != null && !image.isEmpty()) {
            ImageLoader.getInstance().displayImage(image, productImage, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String url, View view) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(android.view.View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(android.view.View.GONE);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(android.view.View.GONE);
                    }
                }
            });
        } else {
            if (imageProgress != null) {
                imageProgress.setVisibility(android.view.View.GONE);
            }
        }
    }

    /**
     * Posts the load as a Handler message on the current thread's Looper, so setProductImage runs
     * after the bind returns. A null or empty URL skips the load and leaves the placeholder, and
     * exceptions from the load call are printed rather than thrown.
     */
    private void createImageView(final String image, final ImageView productImage, final ProgressBar imageProgress) {
        Handler.Callback img_downloader_sucess_callback = new Handler.Callback() {
            public boolean handleMessage(Message m) {
                try {
                    if (image != null && !image.isEmpty()) {
                        setProductImage(image, productImage, imageProgress);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                return false;
            }
        };

        new Handler(img_downloader_sucess_callback).
                sendEmptyMessage(1);
    }

    /**
     * Get the price per dispatched unit, formatted with two decimals
     */
    private String getLinePrice(String orderValue, String quantityDispatched) {
        // Dispatched quantity; null or empty counts as 0.
        double price = (quantityDispatched == null || quantityDispatched.isEmpty()) ? 0 : Double.parseDouble(quantityDispatched);
        double value = Double.parseDouble(orderValue);
        // Divides only when the dispatched quantity is positive: "100" over "4" gives 25.0, while
        // 0 or a negative count returns the whole order value, 100.0.
        if (price > 0) {
            value = value / price;
        }
        // The value reaches the formatter as Double.toString text, so 12345678.0 arrives as
        // "1.2345678E7".
        return CommonUtils.getInstance().getPriceWithTwoDecimal("" + value);
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // After positions 0 to 5 have shown, rebinding 3 while scrolling back skips the
            // animation, but binding 6 animates and raises lastPosition to 6.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
