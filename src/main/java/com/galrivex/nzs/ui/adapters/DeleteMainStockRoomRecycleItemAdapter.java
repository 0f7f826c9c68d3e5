/*
 * Shows stock-room count records as cards in a RecyclerView, each with text details, a status
 * line, a pie chart of counted against total items, and a close button. onBindViewHolder first
 * resets every view of a reused holder and then fills it from the item at that position. It draws
 * the chart through a handler message, so the drawing runs after the bind returns. The close
 * button passes the count number and the row position to the static fragment instance when that
 * instance exists. remove and updateData change the adapter's own list and send the matching
 * change notifications.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.CountListItem;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.PieChartObject;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.OrderDetailFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.galrivex.nzs.ui.fragments.stocktake.DeleteMainStockRoomFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class DeleteMainStockRoomRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list of rows; the constructor copies the caller's items into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private final List<CountListItem> ordersItemList = new ArrayList<>();
    /**
     * Highest position animated so far; -1 means none, so position 0 animates on its first bind.
     */
    private int lastPosition = -1;
    private final Activity mContext;
    protected android.graphics.drawable.AnimationDrawable frameAnimation;

    /**
     * The activity must be a MainActivity, because each bind casts it to that class; a null list
     * makes addAll throw.
     */
    public DeleteMainStockRoomRecycleItemAdapter(Activity context, List<CountListItem> ordersItemList) {
        this.ordersItemList.addAll(ordersItemList);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this layout and CountListItemRowHolder; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_delete_main_stock_room_item, parent, false);
        return new CountListItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CountListItemRowHolder) {
            final CountListItemRowHolder productOrdersRowHolder = (CountListItemRowHolder) holder;
            // Holders are reused across positions, so every text, the chart and the card colour
            // are reset first; otherwise fields the new item leaves empty would still show the
            // previous item's values.
            productOrdersRowHolder.countNo.setText("");
            productOrdersRowHolder.userName.setText("");
            productOrdersRowHolder.totalItem.setText("");
            productOrdersRowHolder.totalCountedItem.setText("");
            productOrdersRowHolder.date.setText("");
            productOrdersRowHolder.time.setText("");
            productOrdersRowHolder.stockRoom.setText("");
            productOrdersRowHolder.readyStatus.setText("");
            productOrdersRowHolder.pieChartView.clear();
            productOrdersRowHolder.mCardView.setCardBackgroundColor(productOrdersRowHolder.defaultCardColor);

            final CountListItem item = ordersItemList.get(position);
            // Recording the bound item lets the deferred chart callback detect that the holder has
            // since been rebound to another item.
            productOrdersRowHolder.boundItem = item;
            ((MainActivity) mContext).getUserForWebServiceCall();
            // Drops the previous item's listener, so for a null item the button does nothing.
            productOrdersRowHolder.closeBtn.setOnClickListener(null);

            if (item != null) {
                // Each field is shown only when its value is non-null and non-empty; otherwise the
                // blank set above remains.
                if (item.getCountNumber() != null && !item.getCountNumber().isEmpty())
                    productOrdersRowHolder.countNo.setText(item.getCountNumber());

                if (item.getUser() != null && !item.getUser().isEmpty())
                    productOrdersRowHolder.userName.setText(item.getUser());

                if (item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty())
                    productOrdersRowHolder.totalItem.setText(item.getTotalNoOfItems());

                if (item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty())
                    productOrdersRowHolder.totalCountedItem.setText(item.getTotalCountedItems());

                if (item.getDate() != null && !item.getDate().isEmpty())
                    productOrdersRowHolder.date.setText(item.getDate());

                if (item.getTime() != null && !item.getTime().isEmpty())
                    productOrdersRowHolder.time.setText(item.getTime());

                if (item.getStockRoom() != null && !item.getStockRoom().isEmpty())
                    productOrdersRowHolder.stockRoom.setText(item.getStockRoom());


                // Only the exact, case-sensitive status "In Progress" marks the item ready and
                // shows the close button. Any other status, including null, marks the item not
                // ready, hides the button and colours the status red. The ready flag is stored on
                // the item and read again when the chart is built.
                if (item.getStatus() != null && item.getStatus().equals("In Progress")) {
                    item.setReady(true);
                    productOrdersRowHolder.closeBtn.setVisibility(View.VISIBLE);

                    productOrdersRowHolder.readyStatus.setText(item.getStatus());
                    productOrdersRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.pie_chart_dispatched));
                    // An isUpdatingCount of "1" hides the close button and greys the card,
                    // overriding the visible button set just above.
                    if (item.getIsUpdatingCount() != null && item.getIsUpdatingCount().equals("1")){
                        productOrdersRowHolder.closeBtn.setVisibility(View.GONE);
                        productOrdersRowHolder.mCardView.setCardBackgroundColor(mContext.getColor(R.color.light_ash));
                    }
                } else {
                    item.setReady(false);
                    productOrdersRowHolder.closeBtn.setVisibility(View.GONE);

                    productOrdersRowHolder.readyStatus.setText(item.getStatus());
                    productOrdersRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.red));
                    // The same greying applies to a not-ready item; here the button is already
                    // hidden.
                    if (item.getIsUpdatingCount() != null && item.getIsUpdatingCount().equals("1")){
                        productOrdersRowHolder.closeBtn.setVisibility(View.GONE);
                        productOrdersRowHolder.mCardView.setCardBackgroundColor(mContext.getColor(R.color.light_ash));
                    }
                }

                // The chart is drawn only when both counts are present; otherwise it stays
                // cleared.
                if (item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty() && item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty()) {
                    Handler.Callback callback = new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // The message is handled later on the thread's looper; if the holder
                            // was rebound in the meantime, this item's chart would land on another
                            // item's card, so the callback returns without drawing.
                            if (productOrdersRowHolder.boundItem != item) {
                                return false;
                            }
                            try {
                                // Both counts are parsed as floats. Text that is not a number
                                // throws NumberFormatException, which the catch below prints, and
                                // the chart stays empty. Example: 40 total and 10 counted give
                                // 25.0.
                                float readyValue = calculateReadyValue(Float.parseFloat(item.getTotalNoOfItems()), Float.parseFloat(item.getTotalCountedItems()));
                                PieChartObject pieChartObject = new PieChartObject();
                                pieChartObject.setCountList(true);
                                pieChartObject.setReady(item.isReady());
                                pieChartObject.setReadyValue(readyValue);
                                pieChartObject.setTotalDispatched(readyValue);
                                productOrdersRowHolder.pieChartView.clear();
                                CommonUtils.getInstance().initPieChart(mContext, productOrdersRowHolder.pieChartView, pieChartObject, "\nDispatched\n");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    };
                    // The handler uses the looper of the current thread, which is the UI thread
                    // during binding, so the chart setup runs as a separate message after
                    // onBindViewHolder returns.
                    Handler handler = new Handler(callback);
                    handler.sendEmptyMessage(1);
                }

                productOrdersRowHolder.closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The static fragment reference is null-checked; when it is null, a click
                        // does nothing. The position passed is the one captured at this bind.
                        if (DeleteMainStockRoomFragment.deleteMainStockRoomFragment != null) {
                            DeleteMainStockRoomFragment.deleteMainStockRoomFragment.removeItem(item.getCountNumber(), position);
                        }
                    }
                });
            }
            // Runs for null items too, so every row position takes part in the slide-in tracking.
            setAnimation(productOrdersRowHolder.parentContainer, position);
        }
    }

    @Override
    public int getItemCount() {
        return (ordersItemList != null ? ordersItemList.size() : 0);
    }

    /**
     * Holder for a layout containing a search view; ButterKnife fills its field through the
     * generated binding.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.searchView)
        SearchView msearchView;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(HeaderViewHolder.this, view);
        }
    }

    /**
     * Holder for one count card; ButterKnife fills the annotated fields from the row layout in the
     * constructor, so they are set before any bind.
     */
    public static class CountListItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_count_no)
        TextView countNo;

        @BindView(R.id.text_user_name)
        TextView userName;

        @BindView(R.id.text_total_item)
        TextView totalItem;

        @BindView(R.id.text_total_counted_item)
        TextView totalCountedItem;

        @BindView(R.id.text_date)
        TextView date;

        @BindView(R.id.text_time)
        TextView time;

        @BindView(R.id.text_stock_room)
        TextView stockRoom;

        @BindView(R.id.text_ready_status)
        TextView readyStatus;

        @BindView(R.id.close_button)
        FloatingActionButton closeBtn;

        @BindView(R.id.parent_container_main_stock_room)
        RelativeLayout parentContainer;

        @BindView(R.id.pie_chart_stock)
        PieChart pieChartView;

        @BindView(R.id.card_view__main_stock_room)
        CardView mCardView;

        /**
         * Card colour from the layout, captured before any bind changes it so that
         * onBindViewHolder can restore it on reuse.
         */
        ColorStateList defaultCardColor;

        /**
         * Item last bound to this holder, compared by identity in the chart callback.
         */
        CountListItem boundItem;


        public CountListItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(CountListItemRowHolder.this, view);
            defaultCardColor = mCardView.getCardBackgroundColor();
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    public void updateData(List<CountListItem> data, int pageNumber) {
        // A pageNumber of 0 appends the given items and sends one insertion notice per item, at
        // the index just added; with 3 rows and 2 new items it notifies 3 and then 4. Any other
        // pageNumber ignores data, empties the list and resets the animation tracker, so rows
        // animate again.
        if (pageNumber == 0) {
            for (int i = 0; i < data.size(); i++) {
                ordersItemList.add(data.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns totalReady as a percentage of totalDispatched; the bind passes the total item count
     * first and the counted items second. A zero total gives Infinity or NaN under float division
     * rather than an exception.
     */
    private Float calculateReadyValue(float totalDispatched, float totalReady) {
        return ((totalReady / totalDispatched) * 100);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping the slide-in when a row leaves the screen keeps a reused view from carrying on
        // a half-finished animation when it is shown for another item.
        if (holder instanceof CountListItemRowHolder) {
            ((CountListItemRowHolder) holder).clearAnimation();
        }
    }

    private void createAnimationImageView(final ImageView animationImageView, final String failedDIFOT) {
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    if (failedDIFOT.equals("0")) {
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    frameAnimation = (AnimationDrawable) animationImageView.getBackground();
                    frameAnimation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
        Handler handler = new Handler(callback);
        handler.sendEmptyMessage(1);
    }

    /*Private Functions*/
    private void goToProductListFragment(int position, Order order) {

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new OrderDetailFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(OrderDetailFragment.newInstance(position, order), true,
                    OrderDetailFragment.getTAG());
        } else {
            new OrderDetailFragment();
            ((MainActivity) mContext).addFragment(OrderDetailFragment.newInstance(position, order), OrderDetailFragment.getTAG());
        }
    }

    private void goToWebView(String webUrl, String titleName) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(StaticWebPagesFragment.newInstance(webUrl, titleName), true,
                    StaticWebPagesFragment.getTAG());
        } else {
            new StaticWebPagesFragment();
            ((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(webUrl, titleName), StaticWebPagesFragment.getTAG());
        }
    }

    private void goToSignatureFragment(Order dsrList) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new SignatureFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(SignatureFragment.newInstance(dsrList), true,
                    SignatureFragment.getTAG());
        } else {
            new SignatureFragment();
            ((MainActivity) mContext).addFragment(SignatureFragment.newInstance(dsrList), SignatureFragment.getTAG());
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions above the highest one already animated slide in, so scrolling back to
        // earlier rows does not replay the animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void remove(int position) {
        // An out-of-range position throws here before anything is removed.
        CountListItem item = ordersItemList.get(position);
        if (ordersItemList.contains(item)) {
            ordersItemList.remove(position);
            notifyItemRemoved(position);
            // The range-change notice makes the rows after the removed one rebind, which refreshes
            // the positions their close-button listeners captured.
            notifyItemRangeChanged(position, ordersItemList.size());
        }
    }
}
