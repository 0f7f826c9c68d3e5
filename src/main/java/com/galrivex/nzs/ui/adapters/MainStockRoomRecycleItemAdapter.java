/*
 * Shows stock-take counts as animated list rows. Each row has its text fields, a status colored by
 * whether it is "In Progress", and a pie chart of counted against total items. The adapter keeps
 * its own copy of the counts: updateData appends to it or empties it, and remove drops one row,
 * each sending the matching change notice. onBindViewHolder resets a recycled row, fills it from
 * its item and posts the chart drawing to the thread's Handler. It also wires taps that open the
 * count's item list through the static MainStockRoomFragment instance, only while the status is
 * "In Progress". Rows slide in the first time a position further down is bound, and the animation
 * is cleared on detach.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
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
import com.galrivex.nzs.ui.fragments.stocktake.MainStockRoomFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class MainStockRoomRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be a MainActivity, because onBindViewHolder and the navigation helpers cast it.
     */
    private final Activity mContext;
    /**
     * Private copy filled in the constructor, so later changes to the caller's list do not show
     * until updateData is called.
     */
    private final List<CountListItem> ordersItemList = new ArrayList<>();
    /**
     * Highest position animated so far; -1 means none, so position 0 animates on its first bind.
     */
    private int lastPosition = -1;

    /**
     * Set by createAnimationImageView to the drawable it last started.
     */
    protected AnimationDrawable frameAnimation;

    public MainStockRoomRecycleItemAdapter(Activity context, List<CountListItem> listCount) {
        this.ordersItemList.addAll(listCount);
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a CountListItemRowHolder built from the same
        // layout.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_main_stock_room_item, parent, false);
        return new CountListItemRowHolder(row);
    }

    /**
     * A flag of 0 appends every element of listData. Any other value ignores listData, empties
     * the list and resets the entry animation. For example, updateData(list, 0) with 3 items on 5
     * existing rows leaves 8 rows, while updateData(list, 1) leaves 0.
     */
    public void updateData(List<CountListItem> listData, int flag) {
        if (flag == 0) {
            for (int i = 0; i < listData.size(); i++) {
                ordersItemList.add(listData.get(i));
                // One insert notice per element, at the index it has just taken.
                notifyItemInserted(ordersItemList.size() - 1);
            }
        } else {
            // Reset so rows animate again once the list is refilled.
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * position must be a valid index, or get throws IndexOutOfBoundsException before anything is
     * removed.
     */
    public void remove(int position) {
        CountListItem item = ordersItemList.get(position);
        if (ordersItemList.contains(item)) {
            ordersItemList.remove(position);
            notifyItemRemoved(position);
            // Rows from position on are rebound, so they are set up with their shifted positions.
            notifyItemRangeChanged(position, ordersItemList.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int postion) {

        // Only CountListItemRowHolder rows are filled; any other holder type is left untouched.
        if (holder instanceof CountListItemRowHolder) {

            CountListItemRowHolder countListItemRowHolder = (CountListItemRowHolder) holder;

            // Cleared first because a recycled holder still shows the previous item, and the
            // fields below are set only when the new value is non-empty.
            countListItemRowHolder.countNo.setText("");
            countListItemRowHolder.userName.setText("");
            countListItemRowHolder.totalItem.setText("");
            countListItemRowHolder.totalCountedItem.setText("");
            countListItemRowHolder.date.setText("");
            countListItemRowHolder.time.setText("");
            countListItemRowHolder.stockRoom.setText("");
            countListItemRowHolder.readyStatus.setText("");

            countListItemRowHolder.pieChartView.clear();

            final CountListItem item = ordersItemList.get(postion);
            // Remembered so the posted chart callback can tell whether the holder was rebound to
            // another item before the callback ran.
            countListItemRowHolder.boundItem = item;
            ((MainActivity) mContext).getUserForWebServiceCall();
            // Listeners are removed before the null check, so a null item leaves the row inert
            // instead of acting on the previous item.
            countListItemRowHolder.parentContainer.setOnClickListener(null);
            countListItemRowHolder.pieChartView.setOnChartGestureListener(null);

            if (item != null) {
                // set data to show
                if (item.getCountNumber() != null && !item.getCountNumber().isEmpty()) {
                    countListItemRowHolder.countNo.setText(item.getCountNumber());
                }
                if (item.getUser() != null && !item.getUser().isEmpty()) {
                    countListItemRowHolder.userName.setText(item.getUser());
                }
                if (item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty()) {
                    countListItemRowHolder.totalItem.setText(item.getTotalNoOfItems());
                }
                if (item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty()) {
                    countListItemRowHolder.totalCountedItem.setText(item.getTotalCountedItems());
                }
                if (item.getDate() != null && !item.getDate().isEmpty()) {
                    countListItemRowHolder.date.setText(item.getDate());
                }
                if (item.getTime() != null && !item.getTime().isEmpty()) {
                    countListItemRowHolder.time.setText(item.getTime());
                }
                if (item.getStockRoom() != null && !item.getStockRoom().isEmpty()) {
                    countListItemRowHolder.stockRoom.setText(item.getStockRoom());
                }

                // Only the exact text "In Progress" marks the item ready and colors the status
                // with pie_chart_dispatched. Any other status, null included, marks it not ready
                // and shows it in red. The ready flag is written back to the item, and the chart
                // below reads it.
                if (item.getStatus() != null && item.getStatus().equals("In Progress")) {
                    item.setReady(true);
                    countListItemRowHolder.readyStatus.setText(item.getStatus());
                    countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.pie_chart_dispatched));
                } else {
                    item.setReady(false);
                    countListItemRowHolder.readyStatus.setText(item.getStatus());
                    countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.red));
                }

                // The chart is drawn only when both counts are present; otherwise it stays cleared
                // from above.
                if (item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty() && item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty()) {
                    Handler.Callback callback = new Handler.Callback() {

                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            // A recycled holder may now show a different item, and this item's
                            // chart would show the wrong data there, so the message is dropped.
                            if (countListItemRowHolder.boundItem != item) {
                                return false;
                            }
                            try {
                                // Counts are parsed from text, and a non-numeric value throws
                                // NumberFormatException, which is caught below and leaves the
                                // chart empty. With a total of 40 and 10 counted, readyValue is
                                // 25.
                                float readyValue = calculateReadyValue(Float.parseFloat(item.getTotalNoOfItems()), Float.parseFloat(item.getTotalCountedItems()));
                                PieChartObject pieChartObject = new PieChartObject();
                                pieChartObject.setCountList(true);
                                pieChartObject.setReady(item.isReady());
                                pieChartObject.setReadyValue(readyValue);
                                // The same percentage serves as both the ready value and the
                                // dispatched total.
                                pieChartObject.setTotalDispatched(readyValue);
                                countListItemRowHolder.pieChartView.clear();
                                CommonUtils.getInstance().initPieChart(mContext, countListItemRowHolder.pieChartView, pieChartObject, "\nDispatched\n");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    };
                    // The Handler is tied to the current thread's Looper, the main thread during
                    // binding, so the drawing runs on a later pass of the message loop, after this
                    // bind returns.
                    Handler handler = new Handler(callback);
                    handler.sendEmptyMessage(1);
                }

                // open the count's item list when the chart is tapped
                countListItemRowHolder.pieChartView.setOnChartGestureListener(new OnChartGestureListener() {
                    @Override
                    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                    }

                    @Override
                    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                    }

                    @Override
                    public void onChartLongPressed(MotionEvent me) {

                    }

                    @Override
                    public void onChartDoubleTapped(MotionEvent me) {

                    }

                    @Override
                    public void onChartSingleTapped(MotionEvent me) {
                        // Same guard as the row click. The static fragment instance must exist and
                        // the status must be "In Progress", both read at tap time.
                        if (MainStockRoomFragment.mainStockRoomFragment != null && item.getStatus() != null && item.getStatus().equals("In Progress")) {
                            MainStockRoomFragment.mainStockRoomFragment.goToItemMainList(item.getCountNumber());
                        }
                    }

                    @Override
                    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                    }

                    @Override
                    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                    }

                    @Override
                    public void onChartTranslate(MotionEvent me, float dX, float dY) {

                    }
                });

                // open the count's item list when the row is tapped
                countListItemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainStockRoomFragment.mainStockRoomFragment != null && item.getStatus() != null && item.getStatus().equals("In Progress")) {
                            MainStockRoomFragment.mainStockRoomFragment.goToItemMainList(item.getCountNumber());
                        }
                    }
                });
            }
            // Runs even when the item is null, so empty rows animate too.
            setAnimation(countListItemRowHolder.parentContainer, postion);
        }
    }

    @Override
    public int getItemCount() {
        return ordersItemList != null ? ordersItemList.size() : 0;
    }

    /**
     * Returns counted as a percentage of total: 30 of 120 gives 25. Float division by a zero total
     * gives Infinity, or NaN when both are 0, and throws no exception.
     */
    private Float calculateReadyValue(float totalItems, float totalCountedItems) {

        float percentage = (totalCountedItems / totalItems) * 100;
        return percentage;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
        // Clearing the container's animation stops a slide-in that is still running when the row
        // scrolls off.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof CountListItemRowHolder) {
            ((CountListItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Picks the smile drawable when failedDIFOT is exactly "0" and the sad one otherwise, then
     * starts it as a frame animation. The work is posted through a Handler, so it runs after the
     * current message.
     */
    private void createAnimationImageView(final ImageView animationImageView, final String failedDIFOT) {

        Handler.Callback callback = new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message msg) {
                try {
                    if (failedDIFOT.equals("0")) {
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    // The cast succeeds only if the chosen drawable is an AnimationDrawable; a
                    // failure here, or a null failedDIFOT above, is caught and printed.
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

    /**
     * If a breadcrumb parent fragment is set, the detail fragment replaces a child of that
     * fragment's parent, which must be a BaseContainerFragment. Otherwise it is added through
     * MainActivity.
     */
    private void goToProductListFragment(int sectionId, Order item) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(new OrderDetailFragment().newInstance(sectionId, item), true, OrderDetailFragment.getTAG());
        } else {
            ((MainActivity) mContext).addFragment(new OrderDetailFragment().newInstance(sectionId, item), OrderDetailFragment.getTAG());
        }
    }

    /**
     * Same routing as goToProductListFragment, for the static web page fragment.
     */
    private void goToWebView(String title, String URL) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(new StaticWebPagesFragment().newInstance(title, URL), true, StaticWebPagesFragment.getTAG());
        } else {
            ((MainActivity) mContext).addFragment(new StaticWebPagesFragment().newInstance(title, URL), StaticWebPagesFragment.getTAG());
        }
    }

    /**
     * Same routing again, opening the signature fragment for the order.
     */
    private void goToSignatureFragment(Order item) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(new SignatureFragment().newInstance(item), true, SignatureFragment.getTAG());
        } else {
            ((MainActivity) mContext).addFragment(new SignatureFragment().newInstance(item), SignatureFragment.getTAG());
        }
    }

    /**
     * Holder for the search header; ButterKnife fills msearchView through the matching binding
     * class.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.searchView)
        SearchView msearchView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one count row; ButterKnife binds its views from the row layout.
     */
    public static class CountListItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.close_button)
        FloatingActionButton closeBtn;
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
        @BindView(R.id.parent_container_main_stock_room)
        RelativeLayout parentContainer;
        @BindView(R.id.pie_chart_stock)
        PieChart pieChartView;

        /**
         * Item last bound to this holder, compared by reference in the chart callback.
         */
        CountListItem boundItem;

        public CountListItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onViewDetachedFromWindow.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            // Only increases here. With lastPosition 7, a rebound row 3 stays still while row 8
            // animates and becomes the new mark. Only updateData with a non-zero flag lowers it.
            lastPosition = position;
        }
    }
}
