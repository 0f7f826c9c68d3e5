/*
 * Fills a RecyclerView with one card per order line. Each card shows the description, SKU, an
 * optional line price, the ordered quantity, the due date, a product image loaded from its URL,
 * four quantity breakdowns, and a pie chart of dispatch progress. onCreateViewHolder inflates the
 * row and the holder binds its views. onBindViewHolder fills them and sends two Handler messages
 * on the current thread's looper, one to load the image and one to draw the chart, so both run
 * after binding returns. The caller's list is shared and is changed in place by updateData.
 * lastPosition keeps only first-time rows sliding in.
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
import com.galrivex.nzs.ui.fragments.MyOrdersFragment;

import java.util.List;

public class OrderDetailRecycleItemAdapter extends RecyclerView.Adapter<OrderDetailRecycleItemAdapter.OrderDetailItemRowHolder> {
    /**
     * This is the caller's list, not a copy. updateData adds to it and clears it in place, so the
     * caller sees the same contents.
     */
    private final List<OrderDetail> orderDetailItemList;
    /**
     * Must be a MainActivity whenever rows bind, because onBindViewHolder casts it to read the
     * current user.
     */
    private final Activity mContext;
    private Fragment mFragment;
    /**
     * Highest position animated so far, where -1 means none. setAnimation compares against it, and
     * updateData resets it when clearing.
     */
    private int lastPosition = -1;
    protected AnimationDrawable frameAnimation;

    public OrderDetailRecycleItemAdapter(Activity context, List<OrderDetail> OrderDetailItemList) {
        this.orderDetailItemList = OrderDetailItemList;
        this.mContext = context;
    }

    @Override
    public OrderDetailItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout's params are read.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_details_item, parent, false);
        return new OrderDetailItemRowHolder(v);
    }


    public void updateData(List<OrderDetail> orderDetails, int pagination_type) {
        // 0 appends the given items, any other value clears the list
        if (pagination_type == 0) {
            // Each item is announced at its own new last index. For example, a list of 3 given 2
            // items reports inserts at 3, then at 4.
            for (int i = 0; i < orderDetails.size(); i++) {
                this.orderDetailItemList.add(orderDetails.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Without this reset, rows refilled after a clear would not animate until their
            // position passed the old high mark.
            lastPosition = -1;
            this.orderDetailItemList.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(OrderDetailItemRowHolder orderDetailItemRowHolder, int i) {
        // For a null item all filling is skipped, so the recycled views keep their previous
        // content and only the animation runs.
        final OrderDetail item = orderDetailItemList.get(i);
        // The cast throws if mContext is not a MainActivity. A null user just falls through to
        // showing the price.
        UserForWebServiceCall userForWebServiceCall = ((MainActivity) mContext).getUserForWebServiceCall();
        if (item != null) {
            String str = CommonUtils.getInstance().getFormatString(item.getDescription());
            // The flag overload exists from API 24 on. Older versions use the single-argument
            // form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                orderDetailItemRowHolder.productName.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
            } else {
                orderDetailItemRowHolder.productName.setText(Html.fromHtml(str));
            }
            orderDetailItemRowHolder.productCode.setText(item.getSKU());
            // An internal flag equal to "3" hides the whole price container. Any other flag, a
            // null flag, or a null user shows it.
            if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null && userForWebServiceCall.getInternalFlag().equals("3")) {
                orderDetailItemRowHolder.linePriceContainer.setVisibility(View.GONE);
            } else {
                orderDetailItemRowHolder.linePriceContainer.setVisibility(View.VISIBLE);
                // getLinePrice only runs in this branch, so its parsing exceptions only occur when
                // the price is shown.
                orderDetailItemRowHolder.linePrice.setText("$" + getLinePrice(item.getOrderValue(), item.getQuantityDispatched()));
            }
            // The cast truncates, so "4.9" shows 4. This differs from the Math.round used for the
            // breakdown quantities below, where "4.9" would show 5.
            if (item.getQuantityOrdered() != null)
                orderDetailItemRowHolder.qTY.setText("" + (int) Double.parseDouble(item.getQuantityOrdered()));
            else
                orderDetailItemRowHolder.qTY.setText("");

            if (item.getDueDate() != null) {
                orderDetailItemRowHolder.dueDate.setText(item.getDueDate());
            } else {
                orderDetailItemRowHolder.dueDate.setText("");
            }

            // The placeholder is set first because a recycled holder would otherwise show the
            // previous row's image until the deferred load replaces it.
            orderDetailItemRowHolder.productImage.setImageResource(R.drawable.image_empty);
            // The load itself happens later, in a separate message, not during this bind.
            createImageView(item.getImage(), orderDetailItemRowHolder.productImage, orderDetailItemRowHolder.imageProgress);

            // Null or empty quantities blank their text view. A non-numeric value throws.
            if (item.getQuantityOutstanding() != null && !item.getQuantityOutstanding().isEmpty()) {
                // The prefix string is followed by the rounded value. For example, "2.5" gives 3
                // and "2.4" gives 2.
                orderDetailItemRowHolder.qTYOutstanding.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityOutstanding())));
            } else {
                orderDetailItemRowHolder.qTYOutstanding.setText("");
            }

            if (item.getQuantityPicked() != null && !item.getQuantityPicked().isEmpty()) {
                orderDetailItemRowHolder.qTYPick.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityPicked())));
            } else {
                orderDetailItemRowHolder.qTYPick.setText("");
            }

            if (item.getQuantityAllocated() != null && !item.getQuantityAllocated().isEmpty()) {
                orderDetailItemRowHolder.qTYAllocated.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityAllocated())));
            } else {
                orderDetailItemRowHolder.qTYAllocated.setText("");
            }

            if (item.getQuantityDispatched() != null && !item.getQuantityDispatched().isEmpty()) {
                orderDetailItemRowHolder.qTYDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityDispatched())));
            } else {
                orderDetailItemRowHolder.qTYDispatched.setText("");
            }
            // Runs as a later message on this thread's looper. It first clears the chart and the
            // not-dispatched text, so a recycled card does not keep the previous item's chart when
            // this item gets none.
            Handler.Callback callback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        orderDetailItemRowHolder.pieChartView.clear();
                        orderDetailItemRowHolder.qTyNotDispatched.setText("");
                        // The chart is only drawn while MyOrdersFragment's static instance exists
                        // and the ordered quantity parses above zero. Null or "0" leaves the
                        // cleared chart. A non-numeric value throws, and the catch below only
                        // prints the trace.
                        if (MyOrdersFragment.myOrdersFragment != null && item.getQuantityOrdered() != null && Double.parseDouble(item.getQuantityOrdered()) > 0) {
                            PieChartObject pieChartObject = CommonUtils.getInstance().calculatePieChartData(item.getQuantityOrdered(), item.getQuantityDispatched(), item.getQuantityAllocated(), item.getQuantityPicked(), item.getQuantityOutstanding(), false);
                            CommonUtils.getInstance().initPieChart(mContext, orderDetailItemRowHolder.pieChartView, pieChartObject, "\nDispatched\n");
                            if (pieChartObject != null)
                                orderDetailItemRowHolder.qTyNotDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(pieChartObject.getValueNotDispatched()));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Returning false lets the Handler's own handleMessage run as well, and that
                    // method does nothing on a plain Handler.
                    return false;
                }
            };
            Handler handler = new Handler(callback);
            // The callback ignores the message code, so the value 1 has no effect.
            handler.sendEmptyMessage(1);

        }

        // This runs for null items too, after every field has been set.
        setAnimation(orderDetailItemRowHolder.parentContainer, i);
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != orderDetailItemList ? orderDetailItemList.size() : 0);
    }

    /**
     * No bounds check, so an index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public OrderDetail getItem(int i) {
        return orderDetailItemList.get(i);
    }

    @Override
    public void onViewDetachedFromWindow(OrderDetailItemRowHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops an entry animation still running on a row that leaves the window, so it does not
        // carry on after the row is reused.
        holder.clearAnimation();
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them.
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
        @BindView(R.id.pie_chart_outstanding)
        PieChart pieChartView;

        @BindView(R.id.qty_outstanding_order)
        TextView qTYOutstanding;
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
            // Looks up the binding class for this holder and fills the annotated fields from the
            // row view. The fields stay null until this runs.
            ButterKnife.bind(this, view);
        }


        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    /**
     * Displays imageURL through the shared ImageLoader. The progress bar is shown when loading
     * starts and hidden on completion or failure, and the placeholder set at bind time remains on
     * failure. With a null or empty URL it only hides the progress bar.
     */
    private void setProductImage(String imageURL, ImageView productImageView, ProgressBar imageProgress) {

        if (imageURL == null || imageURL.isEmpty()) {
            if (imageProgress != null)
                imageProgress.setVisibility(View.GONE);

        } else {
            ImageLoader.getInstance().displayImage(imageURL, productImageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (imageProgress != null)
                        imageProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (imageProgress != null)
                        imageProgress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (imageProgress != null)
                        imageProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Sends setProductImage as a later message on this thread's looper. A null or empty URL skips
     * the call, so the progress bar keeps whatever visibility it already had. Exceptions thrown
     * when the load is started are printed and swallowed.
     */
    private void createImageView(String imageURL, ImageView productImageView, ProgressBar imageProgress) {

        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    if (imageURL != null && !imageURL.isEmpty())
                        setProductImage(imageURL, productImageView, imageProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        };
        Handler handler = new Handler(callback);
        handler.sendEmptyMessage(1);
    }

    /**
     * Line price is the order value divided by the dispatched quantity. For example, value "30"
     * with dispatched "3" gives 10.0, which is then formatted to two decimals. A zero or negative
     * quantity returns the whole order value, and a null or empty quantity counts as zero. A null
     * or non-numeric order value throws.
     */
    private String getLinePrice(String orderValue, String dispatchedQuantity) {
        double orderedQuantity = (dispatchedQuantity == null || dispatchedQuantity.isEmpty()) ? 0 : Double.parseDouble(dispatchedQuantity);
        CommonUtils.formatString(orderValue);
        double ordervalue = Double.parseDouble(orderValue);
        double linePrice;
        if (orderedQuantity > 0)
            linePrice = ordervalue / orderedQuantity;
        else
            linePrice = ordervalue;
        // The raw double's string is what gets formatted. For example, 30 over 3 passes "10.0",
        // and 10 over 3 passes "3.3333333333333335".
        return CommonUtils.getInstance().getPriceWithTwoDecimal("" + linePrice);
    }

    /**
     * Animates only positions beyond any animated before. After rows 0 to 5 have animated,
     * scrolling back to 3 does nothing, while 6 animates and becomes the new lastPosition.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
