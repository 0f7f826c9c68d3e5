/*
 * Shows a list of order lines. Each row holds a description, SKU, ordered quantity, due date,
 * product image, dispatched quantity, line price and a pie chart of dispatch progress.
 * onCreateViewHolder inflates a row, whose holder binds its views through Butter Knife, and
 * onBindViewHolder fills them from the OrderDetail at that position. The image load and the chart
 * drawing are posted as Handler messages, so they run after the bind returns. updateData either
 * appends items or clears the list, and the shared lastPosition field makes a row slide in only
 * when its position is higher than any reached before. The hosting Activity must be a
 * MainActivity, because binding casts it to read the current user.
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

public class OrderDetailFullyDispatchRecycleItemAdapter extends RecyclerView.Adapter<OrderDetailFullyDispatchRecycleItemAdapter.OrderDetailItemRowHolder> {

    protected AnimationDrawable frameAnimation;
    private final List<OrderDetail> orderDetailItemList;
    /**
     * Highest position animated so far. The starting value of -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    private final Activity mContext;
    private Fragment mFragment;

    /**
     * The list is stored by reference, so the appends and clears done by updateData change the
     * caller's list as well.
     */
    public OrderDetailFullyDispatchRecycleItemAdapter(Activity context, List<OrderDetail> orderDetailItemList) {
        this.orderDetailItemList = orderDetailItemList;
        this.mContext = context;

    }

    @Override
    public OrderDetailItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent, without attaching, applies the row root's layout_
        // attributes.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fully_dispatch_order_details_item, parent, false);
        return new OrderDetailItemRowHolder(v);
    }

    /**
     * Appends the given products when the flag is 0, otherwise clears the list.
     */
    public void updateData(List<OrderDetail> products, int filteredLayoutFlag) {
        // Each appended item is reported as inserted at the new last index. For example, appending
        // 2 items to a list of 3 notifies positions 3 and 4.
        if (filteredLayoutFlag == 0) {
            for (int i = 0; i < products.size(); i++) {
                orderDetailItemList.add(products.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Resetting lastPosition lets rows animate again when new data arrives after a clear.
            lastPosition = -1;
            orderDetailItemList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final OrderDetailItemRowHolder orderDetailItemRowHolder, final int position) {
        final OrderDetail item = orderDetailItemList.get(position);
        // The cast throws ClassCastException if the adapter was built with any Activity that is
        // not a MainActivity.
        UserForWebServiceCall user = ((MainActivity) mContext).getUserForWebServiceCall();
        // For a null item only the entrance animation runs, and the row's views keep whatever an
        // earlier bind left in them.
        if (item != null) {
            String updatedText = CommonUtils.getInstance().getFormatString(item.getDescription());
            // The Html.fromHtml overload that takes a mode flag exists only from API 24, so older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                orderDetailItemRowHolder.productName.setText(Html.fromHtml(updatedText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                orderDetailItemRowHolder.productName.setText(Html.fromHtml(updatedText));
            }
            orderDetailItemRowHolder.productCode.setText(item.getSKU());
            // Users whose internal flag is "3" see no line price. Everyone else sees the price
            // container, including when the user is null.
            if (user != null && user.getInternalFlag() != null && user.getInternalFlag().equals("3")) {
                orderDetailItemRowHolder.linePriceContainer.setVisibility(View.GONE);
            } else {
                orderDetailItemRowHolder.linePriceContainer.setVisibility(View.VISIBLE);
                orderDetailItemRowHolder.linePrice.setText("$" + getLinePrice(item.getOrderValue(), item.getQuantityDispatched()));
            }
            if (item.getQuantityOrdered() != null ) {
                // The ordered quantity is parsed as a double and truncated, so "5.9" shows 5. A
                // non-numeric value throws here.
                orderDetailItemRowHolder.qTY.setText("" + (int)Double.parseDouble(item.getQuantityOrdered()));
            } else {
                orderDetailItemRowHolder.qTY.setText("");
            }
            if (item.getDueDate() != null) {
                orderDetailItemRowHolder.dueDate.setText(item.getDueDate());
            } else {
                orderDetailItemRowHolder.dueDate.setText("");
            }
            // The placeholder is set first, so a recycled row does not keep showing the previous
            // item's image while the new one loads.
            orderDetailItemRowHolder.productImage.setImageResource(R.drawable.image_empty);

            createImageView(item.getImage(), orderDetailItemRowHolder.productImage, orderDetailItemRowHolder.imageProgress);

            if (item.getQuantityDispatched() != null && !item.getQuantityDispatched().isEmpty()) {
                // This count is rounded, not truncated, so "2.5" shows 3 after the prefix string.
                orderDetailItemRowHolder.qTYDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityDispatched())));
            } else {
                orderDetailItemRowHolder.qTYDispatched.setText("");
            }
            final OrderDetailItemRowHolder finalOrderDetailItemRowHolder = orderDetailItemRowHolder;
            // Chart drawing runs in a message handled after binding returns. Any exception inside
            // is printed and swallowed, so a bad quantity leaves the chart cleared instead of
            // crashing the list.
            Handler.Callback callback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        // draw the dispatch pie chart for this row
                        orderDetailItemRowHolder.pieChartView.clear();
                        finalOrderDetailItemRowHolder.qTyNotDispatched.setText("");
                        // A chart is drawn only while the static MyOrdersFragment instance exists
                        // and the ordered quantity is above zero. Otherwise the row keeps the
                        // cleared chart and the empty not-dispatched text.
                        if (MyOrdersFragment.myOrdersFragment != null) {
                            if (item.getQuantityOrdered() != null && Double.parseDouble(item.getQuantityOrdered()) > 0.0) {
                                PieChartObject pieChartObject = CommonUtils.getInstance().calculatePieChartData(item.getQuantityOrdered(), item.getQuantityDispatched(),
                                        item.getQuantityAllocated(), item.getQuantityPicked(), item.getQuantityOutstanding(), false);
                                CommonUtils.getInstance().initPieChart(mContext, orderDetailItemRowHolder.pieChartView, pieChartObject, "\nDispatched\n");
                                if (pieChartObject != null) {
                                    // The not-dispatched figure is taken from the computed chart
                                    // data and rounded to a whole number.
                                    finalOrderDetailItemRowHolder.qTyNotDispatched.setText(mContext.getString(R.string.qty_my_order) + +Math.round(pieChartObject.getValueNotDispatched()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return false;
                }
            };
            Handler mainHandler = new Handler(callback);
            // The callback never reads the message's what value.
            mainHandler.sendEmptyMessage(1);

        }
        // The entrance animation runs for null items too.
        setAnimation(orderDetailItemRowHolder.parentContainer, position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (orderDetailItemList != null ? orderDetailItemList.size() : 0);
    }

    public OrderDetail getItem(int position) {
        return orderDetailItemList.get(position);
    }

    @Override
    public void onViewDetachedFromWindow(OrderDetailItemRowHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entrance animation when the row leaves the window, so a recycled view
        // does not carry it over.
        holder.clearAnimation();
    }

    /**
     * The progress bar is shown while the loader fetches the URL and hidden on success or failure.
     * An empty or null URL only hides it.
     */
    private void setProductImage(final String imageURL, final ImageView productImageView, final ProgressBar imageProgress) {
        if (imageURL != null && !imageURL.isEmpty()) {
            ImageLoader.getInstance().displayImage(imageURL, productImageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (imageProgress != null) {
                        imageProgress.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            if (imageProgress != null) {
                imageProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Defers setProductImage to a later message on the current thread's looper. A null or empty
     * URL does nothing here, leaving the placeholder and the progress bar's visibility as they
     * were.
     */
    private void createImageView(final String imageURL, final ImageView productImageView, final ProgressBar imageProgress) {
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
        Handler mainHandler = new Handler(callback);
        mainHandler.sendEmptyMessage(1);
    }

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
        @BindView(R.id.qty_dispatched_order)
        TextView qTYDispatched;
        @BindView(R.id.qty_not_dispatched_order)
        TextView qTyNotDispatched;
        @BindView(R.id.line_price_container)
        LinearLayout linePriceContainer;

        public OrderDetailItemRowHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, view);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    /**
     * A null or empty dispatched quantity counts as zero; the order value must be numeric. For
     * order value "120" and 4 dispatched, the result is 30.0, formatted by getPriceWithTwoDecimal.
     */
    private String getLinePrice(String orderValue, String quantityDispatched) {
        double finalPrice = 0;
        double dispatchedQty = (quantityDispatched == null || quantityDispatched.isEmpty()) ? 0 : Double.parseDouble(quantityDispatched);
        // A null or non-numeric order value throws here, and onBindViewHolder does not catch it.
        double orderValueDouble = Double.parseDouble(orderValue);
        // A dispatched quantity of zero or below would make the division meaningless, so the whole
        // order value is used instead.
        if (dispatchedQty > 0) {
            finalPrice = (orderValueDouble / dispatchedQty);
        } else {
            finalPrice = orderValueDouble;
        }
        return CommonUtils.getInstance().getPriceWithTwoDecimal("" + finalPrice);

    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // lastPosition only grows until the list is cleared, so scrolling back never
            // re-animates rows. For example, after positions 0 to 7 are shown, binding 5 again
            // does nothing and binding 8 animates.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
