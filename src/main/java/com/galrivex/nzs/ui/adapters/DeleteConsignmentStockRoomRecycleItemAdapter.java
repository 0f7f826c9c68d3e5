/*
 * Shows count list items in a RecyclerView as cards, one row per item, each in a
 * CountListItemRowHolder. Each card shows the item's text fields and a status coloured by whether
 * it is "In Progress". A pie chart shows counted items as a percentage of total items. A close
 * button passes the item's stock room, count number and position to the fragment's static
 * instance. The adapter keeps its own list, which updateData grows or empties and remove shrinks.
 * lastPosition limits the slide-in animation to rows beyond the furthest one already shown.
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
import com.galrivex.nzs.ui.fragments.stocktake.DeleteConsignmentStockRoomFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class DeleteConsignmentStockRoomRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the adapter's own copy of the rows: the constructor copies the caller's list, so later
     * changes to that list do not reach the adapter.
     */
    private final List<CountListItem> ordersItemList = new ArrayList<>();
    /**
     * Used for colours and animations, and cast to MainActivity during binding and navigation, so
     * it must be a MainActivity.
     */
    private final Activity mContext;

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on first display.
     */
    private int lastPosition = -1;

    /**
     * Holds the drawable most recently started by createAnimationImageView; each call overwrites
     * it.
     */
    protected AnimationDrawable frameAnimation;


    /**
     * A null list throws NullPointerException from addAll.
     */
    public DeleteConsignmentStockRoomRecycleItemAdapter(Activity activity, List<CountListItem> ordersItemList) {
        this.ordersItemList.addAll(ordersItemList);
        this.mContext = activity;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        // viewType is ignored, so every row uses this layout.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_delete_main_stock_room_item, viewGroup, false);

        return new CountListItemRowHolder(itemView);
    }

    /**
     * A flag of 0 appends countListItems. Any other value drops every row and ignores
     * countListItems. It also resets lastPosition, so rows added later animate again.
     */
    public void updateData(List<CountListItem> countListItems, int flag) {
        if (flag == 0) {
            for (int i = 0; i < countListItems.size(); i++) {
                ordersItemList.add(countListItems.get(i));
                // Each appended item is announced at its new last index. For example, with 3 rows
                // and 2 new items, positions 3 then 4 are notified; an empty list notifies
                // nothing.
                notifyItemInserted(ordersItemList.size() - 1);
            }

        } else {
            lastPosition = -1;
            ordersItemList.clear();
            // The whole data set changes here, because every row is gone.
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        // get throws IndexOutOfBoundsException for a position outside the list, before the
        // contains check runs.
        final CountListItem item = ordersItemList.get(position);
        if (ordersItemList.contains(item)) {
            ordersItemList.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one shift up by one, and their close listeners captured their
            // old positions at bind time. This range rebinds them so removeItem receives current
            // positions. For example, with 5 rows and position 1 removed, the range (1, 4) covers
            // the new positions 1 to 4.
            notifyItemRangeChanged(position, ordersItemList.size());
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CountListItemRowHolder) {

            CountListItemRowHolder countListItemRowHolder = (CountListItemRowHolder) holder;

            // Holders are recycled, so every view is reset first. Otherwise an empty field, a
            // cleared chart or a normal card background would still show the previous item's
            // values.
            countListItemRowHolder.countNo.setText("");
            countListItemRowHolder.userName.setText("");
            countListItemRowHolder.totalItem.setText("");
            countListItemRowHolder.totalCountedItem.setText("");
            countListItemRowHolder.date.setText("");
            countListItemRowHolder.time.setText("");
            countListItemRowHolder.stockRoom.setText("");
            countListItemRowHolder.readyStatus.setText("");
            countListItemRowHolder.pieChartView.clear();
            // Restores the background captured when the holder was built, undoing the grey set
            // below for items with an updating count.
            countListItemRowHolder.mCardView.setCardBackgroundColor(countListItemRowHolder.defaultCardBackground);


            CountListItem item = ordersItemList.get(position);
            // Records which item this holder shows now; the deferred chart callback compares
            // against it.
            countListItemRowHolder.boundItem = item;

            ((MainActivity) mContext).getUserForWebServiceCall();
            // Removes the previous item's listener, so a null item leaves a button that does
            // nothing.
            countListItemRowHolder.closeBtn.setOnClickListener(null);

            // A null item leaves the row blank, but the row still animates below.
            if (item != null) {

                if (item.getCountNumber() != null && !item.getCountNumber().isEmpty()) {
                    countListItemRowHolder.countNo.setText(item.getCountNumber());
                }
                if (item.getUser() != null && !item.getUser().isEmpty()) {
                    countListItemRowHolder.userName.setText(item.getUser());
                }
                if (item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty()) {
                    countListItemRowHolder.totalItem.setText( item.getTotalNoOfItems());
                }
                if (item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty()) {
                    countListItemRowHolder.totalCountedItem.setText( item.getTotalCountedItems());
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
                // The comparison is exact and case-sensitive. Only "In Progress" marks the item
                // ready and shows the close button in the dispatched colour. Any other status,
                // including null, marks it not ready, hides the button and uses red. In both
                // branches, an isUpdatingCount of "1" hides the button and greys the card.
                if (item.getStatus() != null && item.getStatus().equals("In Progress")) {
                    // This changes the item itself; the pie chart reads isReady from it later.
                    item.setReady(true);
                    countListItemRowHolder.closeBtn.setVisibility(View.VISIBLE);
                    countListItemRowHolder.readyStatus.setText(item.getStatus());
                    countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.pie_chart_dispatched));
                    if(item.getIsUpdatingCount() != null && item.getIsUpdatingCount().equals("1")){
                        countListItemRowHolder.closeBtn.setVisibility(View.GONE);
                        countListItemRowHolder.mCardView.setCardBackgroundColor(mContext.getColor(R.color.light_ash));
                    }
                } else {
                    item.setReady(false);
                    countListItemRowHolder.closeBtn.setVisibility(View.GONE);
                    countListItemRowHolder.readyStatus.setText(item.getStatus());
                    countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.red));
                    if(item.getIsUpdatingCount() != null && item.getIsUpdatingCount().equals("1")){
                        countListItemRowHolder.closeBtn.setVisibility(View.GONE);
                        countListItemRowHolder.mCardView.setCardBackgroundColor(mContext.getColor(R.color.light_ash));
                    }
                }

                // The chart is drawn only when both counts are non-empty. A non-numeric value
                // throws NumberFormatException inside the callback, where it is caught and
                // printed, leaving the chart cleared.
                if (item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty() && item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty()) {
                    // A Handler created without a looper uses the current thread's looper, so the
                    // chart is drawn in a later message after this bind returns.
                    Handler.Callback callback = new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            // By the time the message runs, the holder may have been rebound to
                            // another item. A stale callback then leaves the newer chart
                            // untouched.
                            if (countListItemRowHolder.boundItem != item) {
                                return false;
                            }
                            try {

                                // For example, a total of "40" and a counted value of "10" give 10
                                // / 40 * 100 = 25.0. A total of "0" gives Infinity, or NaN when
                                // the count is also 0, rather than an exception.
                                Float readyValue = calculateReadyValue(Float.parseFloat(item.getTotalNoOfItems()), Float.parseFloat(item.getTotalCountedItems()));

                                PieChartObject pieChartObject = new PieChartObject();
                                pieChartObject.setCountList(true);
                                pieChartObject.setReady(item.isReady());
                                pieChartObject.setReadyValue(readyValue);
                                // The same percentage is used as both the ready value and the
                                // dispatched value.
                                pieChartObject.setTotalDispatched(readyValue);
                                countListItemRowHolder.pieChartView.clear();
                                CommonUtils.getInstance().initPieChart(mContext, countListItemRowHolder.pieChartView, pieChartObject, "\nDispatched\n");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    };
                    new Handler(callback).sendEmptyMessage(1);
                }

                // The listener captures item and the bind-time position. If the fragment's static
                // instance is null, the click does nothing.
                countListItemRowHolder.closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DeleteConsignmentStockRoomFragment.deleteConsignmentStockRoomFragment != null)
                            DeleteConsignmentStockRoomFragment.deleteConsignmentStockRoomFragment.removeItem(item.getStockRoom(),item.getCountNumber(), position);
                    }
                });
            }
            // Runs for every bound row, including rows whose item is null.
            setAnimation(countListItemRowHolder.parentContainer, position);
        }
    }

    @Override
    public int getItemCount() {
        return (null != ordersItemList ? ordersItemList.size() : 0);
    }

    /**
     * Float division, so a total of 0 yields Infinity or NaN instead of throwing. For example,
     * (30, 15) gives 50.0.
     */
    private Float calculateReadyValue(float total, float count) {
        return count / total * 100;
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder instanceof CountListItemRowHolder) {
            ((CountListItemRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Sets the smile animation list as the background when failedDIFOT is "0", and the sad one for
     * any other value. The background is then cast to AnimationDrawable and started in a later
     * message. A null failedDIFOT throws NullPointerException inside the try, where it is caught
     * and printed.
     */
    private void createAnimationImageView(final ImageView productImageView, final String failedDIFOT) {

        final Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {

                    if (failedDIFOT.equals("0")) {
                        productImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        productImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }

                    frameAnimation = (AnimationDrawable) productImageView.getBackground();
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
     * When a breadcrumb parent fragment is set, its parent container replaces its child with the
     * detail fragment, passing true. Otherwise MainActivity adds the fragment.
     */
    private void goToProductListFragment(int headerSectionSize, Order item) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(OrderDetailFragment.newInstance(headerSectionSize, item), true, OrderDetailFragment.getTAG());
        } else {
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();

            ((MainActivity) mContext)
                    .addFragment(OrderDetailFragment.newInstance(headerSectionSize, item), OrderDetailFragment.getTAG());
        }
    }

    /**
     * Uses the same two routes as goToProductListFragment, opening the static web page fragment
     * with baseUrl and title.
     */
    private void goToWebView(String baseUrl, String title) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(StaticWebPagesFragment.newInstance(baseUrl, title), true, StaticWebPagesFragment.getTAG());
        } else {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((MainActivity) mContext)
                    .addFragment(StaticWebPagesFragment.newInstance(baseUrl, title), StaticWebPagesFragment.getTAG());
        }
    }

    /**
     * Uses the same two routes, opening the signature fragment for item.
     */
    private void goToSignatureFragment(Order item) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            SignatureFragment signatureFragment = new SignatureFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(SignatureFragment.newInstance(item), true, SignatureFragment.getTAG());
        } else {
            SignatureFragment signatureFragment = new SignatureFragment();
            ((MainActivity) mContext)
                    .addFragment(SignatureFragment.newInstance(item), SignatureFragment.getTAG());
        }
    }

    /**
     * Only positions past lastPosition animate, so scrolling back to earlier rows does not replay
     * the slide-in. For example, with lastPosition 4, binding 3 does nothing, while binding 5
     * animates and sets lastPosition to 5. updateData with a non-zero flag resets this.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Holds one card's views, filled by ButterKnife, plus the card's original background and the
     * item it currently shows.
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
        @BindView(R.id.close_button)
        FloatingActionButton closeBtn;
        @BindView(R.id.parent_container_main_stock_room)
        RelativeLayout parentContainer;
        @BindView(R.id.pie_chart_stock)
        PieChart pieChartView;
        @BindView(R.id.card_view__main_stock_room)
        CardView mCardView;
        @BindView(R.id.text_ready_status)
        TextView readyStatus;

        /**
         * The card colour from the layout, read once at construction and restored at the start of
         * every bind.
         */
        ColorStateList defaultCardBackground;

        /**
         * Set on each bind and compared by identity in the chart callback.
         */
        CountListItem boundItem;

        public CountListItemRowHolder(View view) {
            super(view);
            // Binding must come first, because mCardView is null until ButterKnife fills it.
            ButterKnife.bind(this, view);
            defaultCardBackground = mCardView.getCardBackgroundColor();
        }

        /**
         * Called from onViewDetachedFromWindow to stop the row's slide-in.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    /**
     * Holds a search box view, bound by ButterKnife from the searchView id.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.searchView)
        SearchView msearchView;

        public HeaderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
