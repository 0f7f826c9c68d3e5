/*
 * Shows a list of stock counts as cards in a RecyclerView, each with count details, a status
 * label, a completion pie chart and an update button. The adapter keeps its own list of the items;
 * updateData and remove change that list and send the matching change notifications.
 * onBindViewHolder resets a recycled row and fills it from the item, then marks the item ready by
 * its status. It draws the chart on a deferred Handler message and wires the button to a bottom
 * sheet or to the stock room fragment, depending on a stored login flag. Rows slide in once as
 * they first appear, and a detached row's animation is cleared.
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
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.OrderDetailFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.galrivex.nzs.ui.fragments.stocktake.STKUpdateBottomSheetFragment;
import com.galrivex.nzs.ui.fragments.stocktake.UpdateConsignmentStockRoomFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the recycler view adapter for Main stock room list.
 * Responsible for creating row items of Main stock room list and populating
 * received data.
 */
public class UpdateConsignmentStockRoomRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the last frame animation started by createAnimationImageView.
     */
    protected AnimationDrawable frameAnimation;
    /**
     * Separate list filled from the supplied items, so add, clear and remove here do not change
     * the caller's list.
     */
    private final List<CountListItem> ordersItemList = new ArrayList<>();
    /**
     * Highest position animated so far. The value -1 lets row 0 animate, and a refresh resets it
     * so rows animate again.
     */
    private int lastPosition = -1;
    /**
     * Must be a MainActivity: binding and clicks cast it, and any other Activity would throw
     * ClassCastException.
     */
    private final Activity mContext;

    /**
     * A null data list throws NullPointerException from addAll.
     */
    public UpdateConsignmentStockRoomRecycleItemAdapter(Activity mContext, List<CountListItem> data) {
        ordersItemList.addAll(data);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating the related row layout item layout and returning ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_update_main_stock_room_item, parent, false);
        // Every view type gets a count row holder, because viewType is ignored here.
        return new CountListItemRowHolder(view);
    }

    /**
     * Appends the given items, or clears the list when isPullToRefresh is not 0.
     */
    public void updateData(List<CountListItem> newOrders, int isPullToRefresh) {

        // Example: with 3 items and 2 new ones, the inserts are notified at positions 3 and then
        // 4, since each add makes getItemCount() - 1 the new item's index.
        if (isPullToRefresh == 0) {
            for (int i = 0; i < newOrders.size(); i++) {
                ordersItemList.add(newOrders.get(i));
                notifyItemInserted(getItemCount() - 1);
            }

        } else {
            // On refresh the new list is ignored and the list is emptied, so a later call with 0
            // can refill it.
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }

    }
    public void remove(int position) {
        // An out-of-range position throws here from get, before the check runs.
        CountListItem item = ordersItemList.get(position);
        if (ordersItemList.contains(item)) {
            ordersItemList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from the removed position onward, so their click listeners capture
            // their new positions. Without it, the row after a removal would keep its old index.
            notifyItemRangeChanged(position,ordersItemList.size());
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CountListItemRowHolder) {
            final CountListItemRowHolder countListItemRowHolder = (CountListItemRowHolder) holder;
            // A recycled holder still shows the previous item's text, chart and card colour, so
            // everything is cleared first. Any field that is null or empty in the new item then
            // stays blank.
            countListItemRowHolder.countNo.setText("");
            countListItemRowHolder.userName.setText("");
            countListItemRowHolder.totalItem.setText("");
            countListItemRowHolder.totalCountedItem.setText("");
            countListItemRowHolder.date.setText("");
            countListItemRowHolder.time.setText("");
            countListItemRowHolder.stockRoom.setText("");
            countListItemRowHolder.readyStatus.setText("");
            countListItemRowHolder.pieChartView.clear();
            countListItemRowHolder.mCardView.setCardBackgroundColor(countListItemRowHolder.defaultCardColor);

            final CountListItem countListItem = ordersItemList.get(position);
            // Recorded so the deferred chart message can tell whether this holder has since been
            // bound to another item.
            countListItemRowHolder.boundItem = countListItem;
            MainActivity mainActivity=(MainActivity) mContext;
            mainActivity.getUserForWebServiceCall();
            // Drops the previous item's listener, so a null item leaves a button that does
            // nothing.
            countListItemRowHolder.btnUpdate.setOnClickListener(null);

            if (countListItem != null) {
                if (countListItem.getCountNumber() != null && !countListItem.getCountNumber().isEmpty()) {
                    countListItemRowHolder.countNo.setText(countListItem.getCountNumber());
                }
                if (countListItem.getUser() != null && !countListItem.getUser().isEmpty()) {
                    countListItemRowHolder.userName.setText(countListItem.getUser());
                }
                if (countListItem.getTotalNoOfItems() != null && !countListItem.getTotalNoOfItems().isEmpty()) {
                    countListItemRowHolder.totalItem.setText(countListItem.getTotalNoOfItems());
                }
                if (countListItem.getTotalCountedItems() != null && !countListItem.getTotalCountedItems().isEmpty()) {
                    countListItemRowHolder.totalCountedItem.setText(countListItem.getTotalCountedItems());
                }
                if (countListItem.getDate() != null && !countListItem.getDate().isEmpty()) {
                    countListItemRowHolder.date.setText(countListItem.getDate());
                }
                if (countListItem.getTime() != null && !countListItem.getTime().isEmpty()) {
                    countListItemRowHolder.time.setText(countListItem.getTime());
                }
                if (countListItem.getStockRoom() != null && !countListItem.getStockRoom().isEmpty()) {
                    countListItemRowHolder.stockRoom.setText(countListItem.getStockRoom());
                }

                // change btn update visibility based on the item status
                if (countListItem.getStatus() != null && countListItem.getStatus().equals("In Progress")) {
                    // Only the exact status "In Progress" counts as ready. The flag is written
                    // onto the item, and the pie chart setup reads it later.
                    countListItem.setReady(true);
                    countListItemRowHolder.btnUpdate.setVisibility(View.VISIBLE);
                    countListItemRowHolder.readyStatus.setText(countListItem.getStatus());
                    countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.pie_chart_dispatched));

                    // grey-out row if it is updating count
                    if (countListItem.getIsUpdatingCount() != null && countListItem.getIsUpdatingCount().equals("1")) {
                        countListItemRowHolder.btnUpdate.setVisibility(View.GONE);
                        countListItemRowHolder.mCardView.setCardBackgroundColor(mContext.getColor(R.color.light_ash));
                    }
                }
                else {
                    // Any other status, including null, is not ready; a null status leaves the
                    // label empty.
                    countListItem.setReady(false);
                    countListItemRowHolder.btnUpdate.setVisibility(View.GONE);
                    countListItemRowHolder.readyStatus.setText(countListItem.getStatus());
                    countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.red));

                    // grey-out row if it is updating count
                    if (countListItem.getIsUpdatingCount() != null && countListItem.getIsUpdatingCount().equals("1")) {
                        countListItemRowHolder.btnUpdate.setVisibility(View.GONE);
                        countListItemRowHolder.mCardView.setCardBackgroundColor(mContext.getColor(R.color.light_ash));
                    }
                }

                // The chart is drawn only when both totals are present; otherwise it stays
                // cleared.
                if (countListItem.getTotalNoOfItems() != null && !countListItem.getTotalNoOfItems().isEmpty()
                && countListItem.getTotalCountedItems() != null && !countListItem.getTotalCountedItems().isEmpty() ) {

                    // The Handler uses the binding thread's looper, so the chart is drawn after
                    // this bind call returns rather than during it.
                    Handler handler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // If the holder was reused for another item before the message ran,
                            // drawing is skipped, so this item's chart does not land on another
                            // row.
                            if (countListItemRowHolder.boundItem != countListItem) {
                                return false;
                            }
                            try{
                                // Example: totals "40" and "10" give 10 / 40 * 100 = 25.0. Text
                                // that is not a number throws NumberFormatException, which the
                                // catch below prints, and the chart stays empty.
                                float readyValue = calculateReadyValue(Float.parseFloat(countListItem.getTotalNoOfItems()),
                                        Float.parseFloat(countListItem.getTotalCountedItems()));

                                PieChartObject pObject = new PieChartObject();
                                pObject.setCountList(true);
                                pObject.setReady(countListItem.isReady());
                                pObject.setReadyValue(readyValue);
                                // The same percentage is used as the dispatched total, so the
                                // chart shows the counted share.
                                pObject.setTotalDispatched(readyValue);

                                countListItemRowHolder.pieChartView.clear();
                                CommonUtils.getInstance().initPieChart(mContext, countListItemRowHolder.pieChartView, pObject, "\nDispatched\n");
                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
                    handler.sendEmptyMessage(1);
                }

                countListItemRowHolder.btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing or empty total is passed as 0. Text that is not a whole number
                        // makes Integer.parseInt throw inside this listener.
                        int totalNoOfItem = (countListItem.getTotalNoOfItems() != null && !countListItem.getTotalNoOfItems().isEmpty()) ?
                                Integer.parseInt(countListItem.getTotalNoOfItems()) : 0;
                        LoginResponse loginResponse = ((MainActivity) mContext).retrieveObjectFromSharedPreferences();
                        final STKUpdateBottomSheetFragment countUpdateBottomSheetFragment = new STKUpdateBottomSheetFragment();
                        // position is fixed when the row is bound and only changes when the row is
                        // bound again.
                        final STKUpdateBottomSheetFragment newSignatureFragment = STKUpdateBottomSheetFragment.newInstance(false,countListItem.getStockRoom(),
                                countListItem.getCountNumber(),position,totalNoOfItem);
                        // Flags "1" and "3" open the update bottom sheet. Flag "2" hands the
                        // update to the stock room fragment's static instance, if one exists. A
                        // null response, a null flag or any other value does nothing.
                        if (loginResponse != null && loginResponse.getInternalFlag() != null) {
                            switch (loginResponse.getInternalFlag()) {
                                case "1":
                                    newSignatureFragment.show(((MainActivity) mContext).getSupportFragmentManager(), newSignatureFragment.getTag());
                                    break;

                                case "2":
                                    if(UpdateConsignmentStockRoomFragment.updateConsignmentStockRoomFragment!=null){
                                        UpdateConsignmentStockRoomFragment.updateConsignmentStockRoomFragment.updateItem(countListItem.getStockRoom(),
                                                countListItem.getCountNumber(),position, true);
                                    }
                                    break;

                                case "3":
                                    newSignatureFragment.show(((MainActivity) mContext).getSupportFragmentManager(), newSignatureFragment.getTag());
                                    break;
                            }
                        }
                    }
                });

            }
            // Runs for every row, including one whose item is null.
            setAnimation(countListItemRowHolder.parentContainer, position);
        }
    }

    @Override
    public int getItemCount() {
        return (ordersItemList != null ? ordersItemList.size() : 0);
    }

    // Provide a reference to the views for each row of recycler view
    // You provide access to all the views for a row item in a view holder
    public static class CountListItemRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view__main_stock_room)
        CardView mCardView;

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

        @BindView(R.id.btn_update)
        FloatingActionButton btnUpdate;

        @BindView(R.id.parent_container_main_stock_room)
        RelativeLayout parentContainer;

        @BindView(R.id.pie_chart_stock)
        PieChart pieChartView;

        /**
         * Card colour taken from the layout and saved at construction, so a greyed-out card can be
         * reset when the holder is reused.
         */
        ColorStateList defaultCardColor;

        /**
         * Item last bound to this holder; the deferred chart callback compares it by identity.
         */
        CountListItem boundItem;

        public CountListItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultCardColor = mCardView.getCardBackgroundColor();
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    private Float calculateReadyValue(float totalNoOfItems, float totalCountedItem){
        // Returns the counted items as a percentage of all items. With a total of 0 the float
        // division gives Infinity, or NaN when both are 0, instead of throwing.
        return ((totalCountedItem/totalNoOfItems) * 100);
    }
    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a row's slide-in when it leaves the window, so a reused view does not carry a
        // half-finished animation.
        if (holder instanceof CountListItemRowHolder) {
            ((CountListItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Holder for a search header row; ButterKnife binds its search view by resource id.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.searchView)
        SearchView msearchView;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts a smiley frame animation when failedDIFOT is "0" and a sad one otherwise, deferred
     * through a Handler message like the chart drawing. The background must be an
     * AnimationDrawable; a failed cast or a null failedDIFOT is caught and printed.
     */
    private void createAnimationImageView(final ImageView animationImageView, final String failedDIFOT) {
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try{
                    if (failedDIFOT.equals("0")) {
                        // successful
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        // failed
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    frameAnimation = (AnimationDrawable) animationImageView.getBackground();
                    frameAnimation.start();
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });
        handler.sendEmptyMessage(1);
    }

    /**
     * Opens the order detail screen inside the breadcrumb parent's container fragment when one is
     * registered, and on the activity otherwise.
     */
    private void goToProductListFragment(int position, Order order) {

        // The parent of the breadcrumb fragment must be a BaseContainerFragment, or the cast
        // throws.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().
                    getParentFragment()).replaceChildFragment(OrderDetailFragment.newInstance(position, order), true,
                    OrderDetailFragment.getTAG());

        } else {
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
            ((MainActivity) mContext).addFragment(OrderDetailFragment.newInstance(position, order),
                    orderDetailFragment.getTAG());
        }

    }

    /**
     * Opens a static web page with the given title and url, and picks the container the same way
     * goToProductListFragment does.
     */
    private void goToWebView(String title, String url) {

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().
                    getParentFragment()).replaceChildFragment(StaticWebPagesFragment.newInstance(title, url), true,
                    StaticWebPagesFragment.getTAG());

        } else {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(title, url),
                    staticWebPagesFragment.getTAG());
        }

    }

    /**
     * Opens the signature screen for the order, placed the same way as by the other navigation
     * helpers.
     */
    private void goToSignatureFragment(Order order) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {

            SignatureFragment signatureFragment = new SignatureFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().
                    getParentFragment()).replaceChildFragment(SignatureFragment.newInstance(order),
                    true, SignatureFragment.getTAG());

        } else {
            SignatureFragment signatureFragment = new SignatureFragment();
            ((MainActivity) mContext).addFragment(SignatureFragment.newInstance(order),
                    signatureFragment.getTAG());
        }
    }

    /**
     * Example: scrolling down binds rows 0 to 5 and animates each one. Scrolling back to row 3
     * skips the animation, because 3 is not above 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
