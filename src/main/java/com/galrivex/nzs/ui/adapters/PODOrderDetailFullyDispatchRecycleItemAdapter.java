/*
 * Shows a list of OrderDetail items as animated cards in a RecyclerView. Each row gets the
 * HTML-formatted description, the SKU, a per-unit line price (hidden for users whose internal flag
 * is "3"), the ordered and dispatched quantities, the due date, a product image loaded through
 * Universal Image Loader, and a pie chart of dispatch progress with the not-dispatched count.
 * Image loading and chart drawing are posted as Handler messages, so they run on a later pass of
 * the current thread's message loop after binding returns. updateData mutates the caller's list in
 * place, and lastPosition, shared by setAnimation and updateData, decides which rows slide in.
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

public class PODOrderDetailFullyDispatchRecycleItemAdapter extends RecyclerView.Adapter<PODOrderDetailFullyDispatchRecycleItemAdapter.OrderDetailItemRowHolder> {
    /**
     * Held by reference, not copied, so changes made by updateData are visible to the caller and
     * the reverse.
     */
    private final List<OrderDetail> orderDetailItemList;
    private Fragment mFragment;
    private final Activity mContext;
    /**
     * Starts at -1 so the row at position 0 animates on its first bind.
     */
    private int lastPosition = -1;
    protected AnimationDrawable frameAnimation;

    /**
     * The context must be a MainActivity, because onBindViewHolder casts it to fetch the current
     * user.
     */
    public PODOrderDetailFullyDispatchRecycleItemAdapter(Activity context, List<OrderDetail> orderDetailItemList) {
        this.orderDetailItemList = orderDetailItemList;
        this.mContext = context;
    }

    @Override
    public OrderDetailItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_fully_dispatch_order_details_item, viewGroup, false);
        return new OrderDetailItemRowHolder(v1);
    }

    /**
     * With flag 0 each item is appended and announced at its new last index, e.g. a list of 3 plus
     * 2 items notifies insertions at 3 and then 4. Any other flag ignores items and empties the
     * whole list instead.
     */
    public void updateData(List<OrderDetail> items, int flag) {
        if (flag == 0) {
            for (int i = 0; i < items.size(); i++) {
                orderDetailItemList.add(items.get(i));
                notifyItemInserted(orderDetailItemList.size() - 1);
            }
        } else {
            // Resetting the animation mark lets the reloaded rows slide in again from position 0.
            lastPosition = -1;
            orderDetailItemList.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(final OrderDetailItemRowHolder orderDetailItemRowHolder, int i) {
        // A null entry leaves the row's views as they were and only runs the entry animation.
        final OrderDetail item = orderDetailItemList.get(i);
        UserForWebServiceCall user = ((MainActivity) mContext).getUserForWebServiceCall();
        if (item != null) {
            final String block = item.getDescription();
            String formatBlock = CommonUtils.getInstance().getFormatString(block);
            // API 24 and later need an explicit mode; older releases only offer the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                orderDetailItemRowHolder.productName.setText(Html.fromHtml(formatBlock, Html.FROM_HTML_MODE_LEGACY));
            } else {
                orderDetailItemRowHolder.productName.setText(Html.fromHtml(formatBlock));
            }
            orderDetailItemRowHolder.productCode.setText(item.getSKU());

            // Only the exact string "3" hides the price; a null user or null flag shows it.
            if (user != null && user.getInternalFlag() != null && user.getInternalFlag().equals("3")) {
                orderDetailItemRowHolder.linePriceContainer.setVisibility(View.GONE);

            } else {
                orderDetailItemRowHolder.linePriceContainer.setVisibility(View.VISIBLE);
                // getLinePrice throws if the order value is null or not numeric, which aborts this
                // bind.
                orderDetailItemRowHolder.linePrice.setText("$" + getLinePrice(item.getOrderValue(), item.getQuantityDispatched()));
            }

            if (item.getQuantityOrdered() != null) {
                // The cast truncates toward zero, so "4.7" shows as 4; a non-numeric string throws
                // here.
                orderDetailItemRowHolder.qTY.setText("" + (int) Double.parseDouble(item.getQuantityOrdered()));
            } else {
                orderDetailItemRowHolder.qTY.setText("");
            }
            if (item.getDueDate() != null) {
                orderDetailItemRowHolder.dueDate.setText(item.getDueDate());
            } else {
                orderDetailItemRowHolder.dueDate.setText("");
            }
            // The placeholder is set first so a recycled holder does not keep showing the previous
            // row's image while the new one loads.
            orderDetailItemRowHolder.productImage.setImageResource(R.drawable.image_empty);
            String imageURL = item.getImage();
            createImageView(imageURL, orderDetailItemRowHolder.productImage, orderDetailItemRowHolder.imageProgress);

            if (item.getQuantityDispatched() != null && !item.getQuantityDispatched().isEmpty()) {
                // The prefix comes from a string resource; Math.round turns "2.5" into 3.
                orderDetailItemRowHolder.qTYDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getQuantityDispatched())));
            } else {
                orderDetailItemRowHolder.qTYDispatched.setText("");
            }

            // Runs later through the Handler; any exception, such as an unparseable quantity, is
            // printed rather than allowed to crash the list.
            Handler.Callback callback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    try {
                        // Clearing first means a missing or zero ordered quantity leaves the chart
                        // and the not-dispatched text blank instead of showing the previous row's
                        // values.
                        orderDetailItemRowHolder.pieChartView.clear();
                        orderDetailItemRowHolder.qTyNotDispatched.setText("");
                        if (item.getQuantityOrdered() != null && Double.parseDouble(item.getQuantityOrdered()) > 0) {
                            PieChartObject pieChartObject = CommonUtils.getInstance().calculatePieChartData(item.getQuantityOrdered(), item.getQuantityDispatched(), item.getQuantityAllocated(), item.getQuantityPicked(), item.getQuantityOutstanding(), false);
                            // The label text is passed to the shared chart set-up together with
                            // the computed data.
                            CommonUtils.getInstance().initPieChart(mContext, orderDetailItemRowHolder.pieChartView, pieChartObject, "\n" + "Dispatched" + "\n");

                            if (pieChartObject != null) {
                                // The not-dispatched value from the computed chart data is rounded
                                // before display, e.g. 3.4 shows as 3.
                                orderDetailItemRowHolder.qTyNotDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(pieChartObject.getValueNotDispatched()));
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Returning false lets the Handler fall through to its own handleMessage,
                    // which does nothing here.
                    return false;
                }
            };
            Handler handler = new Handler(callback);
            handler.sendEmptyMessage(1);
        }
        // Runs for every bound position, including rows whose item is null.
        setAnimation(orderDetailItemRowHolder.parentContainer, i);
    }





    @Override
    public int getItemCount() {
        // Guards against a null list even though the constructor accepts whatever it is given.
        return (null != orderDetailItemList ? orderDetailItemList.size() : 0);
    }

    /**
     * No bounds check; an index outside the list throws from List.get.
     */
    public OrderDetail getItem(int i) {
        return orderDetailItemList.get(i);
    }


    @Override
    public void onViewDetachedFromWindow(OrderDetailItemRowHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any slide-in still running so a row scrolled off mid-animation is not left
        // part-way when reused.
        holder.clearAnimation();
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
            // Fills the annotated fields from the row view; they stay null until this runs.
            ButterKnife.bind(this, view);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }


    /**
     * Shows the progress bar while the loader fetches the image and hides it on failure or
     * completion; a null or empty URL just hides it.
     */
    private void setProductImage(String imageURL, ImageView productImage,
                                 final ProgressBar progress) {
        if (imageURL != null && !imageURL.isEmpty()) {
            ImageLoader.getInstance().displayImage(imageURL,
                    productImage, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            if (progress != null) {
                                progress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            if (progress != null) {
                                progress.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Defers setProductImage to a Handler message so the load starts after binding returns; a null
     * or empty URL does nothing here and leaves the placeholder image in place.
     */
    private void createImageView(final String imageURL, final ImageView productImageView,
                                 final ProgressBar imageProgress) {
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    if (imageURL != null && !imageURL.isEmpty())
                        setProductImage(imageURL, productImageView, imageProgress);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return false;
            }
        };
        Handler handler = new Handler(callback);
        handler.sendEmptyMessage(1);
    }

    /**
     * Returns the order value divided by the dispatched quantity, e.g. "50" and "4" give 12.5,
     * which is passed on as "12.5" for two-decimal formatting. With zero or a negative quantity
     * the order value is used as is. A null or empty quantity counts as zero. The order value must
     * parse as a number, or this throws.
     */
    private String getLinePrice(String orderValue, String quantityDispatched) {
        double amount = 0;
        double dispatchedQty = (quantityDispatched == null || quantityDispatched.isEmpty()) ? 0 : Double.parseDouble(quantityDispatched);
        double price = Double.parseDouble(orderValue);
        if (dispatchedQty > 0) {
            amount = price / dispatchedQty;
        } else {
            amount = price;
        }
        return CommonUtils.getInstance().getPriceWithTwoDecimal(amount + "");
    }

    /**
     * Animates only positions beyond the highest one animated so far. E.g. after rows 0 to 5 have
     * been bound, lastPosition is 5, so rebinding row 3 on a scroll back does not animate, while
     * row 6 does and moves the mark to 6.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
