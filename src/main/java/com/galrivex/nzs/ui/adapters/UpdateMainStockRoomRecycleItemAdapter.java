/*
 * Shows stock-count entries as RecyclerView rows, each with count number, user, totals, date,
 * time, stock room, status, a pie chart and an update button. The adapter owns its own item list,
 * filled at construction and changed through updateData and remove, which notify the RecyclerView
 * about each change. For every bind, onBindViewHolder first blanks the recycled row, then fills it
 * from the item, posts a handler message that draws the pie chart later, and wires the update
 * button to a bottom sheet or the stock room fragment depending on the logged-in user's flag. The
 * lastPosition field, shared by setAnimation and updateData, makes a row slide in only the first
 * time its position is reached.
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
import com.galrivex.nzs.ui.fragments.stocktake.UpdateMainStockRoomFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class UpdateMainStockRoomRecycleItemAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast to MainActivity during binding and clicks, so a plain Activity of another class makes
     * those casts throw ClassCastException.
     */
    private final Activity mContext;
    /**
     * The adapter's own list: the constructor copies the caller's items into it, so later changes
     * to the caller's list are not shown here.
     */
    private final List<CountListItem> ordersItemList =  new ArrayList<>();
    /**
     * Highest position that has been animated so far; -1 lets position 0 animate on the first
     * bind.
     */
    private int lastPosition = -1;
    /**
     * Holds the frame animation most recently started by createAnimationImageView.
     */
    protected AnimationDrawable frameAnimation;


    /**
     * The given list must be non-null, since ArrayList.addAll throws NullPointerException on null.
     */
    public UpdateMainStockRoomRecycleItemAdapter(Activity context, List<CountListItem> ordersItemList) {

        this.ordersItemList.addAll(ordersItemList);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The viewType is not read: every row uses the same layout, and attachToRoot is false
        // because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_update_main_stock_room_item, viewGroup, false);

        return new CountListItemRowHolder(itemView);
    }

    /**
     * A flag of 0 appends countListItems one at a time. Any other flag ignores countListItems,
     * empties the list and resets lastPosition, so the rows that come next animate again.
     */
    public void updateData(List<CountListItem> countListItems, int flag) {
        if(flag == 0) {
            // Example: with 3 items held and 2 passed in, the loop adds one at a time and notifies
            // insertions at index 3 and then 4.
            for (int i = 0; i < countListItems.size(); i++) {
                ordersItemList.add(countListItems.get(i));
                // After the add, getItemCount() - 1 is the index of the item just appended.
                notifyItemInserted(getItemCount() - 1);
            }
        }else{
            // Resetting lastPosition to -1 before clearing lets rows loaded later animate again
            // from position 0.
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {

        // The position must be in range, since List.get throws IndexOutOfBoundsException
        // otherwise.
        CountListItem countListItem = ordersItemList.get(position);
        if (ordersItemList.contains(countListItem)) {
            ordersItemList.remove(position);
            notifyItemRemoved(position);
            // Rebinding every row from position onward is needed because each click listener
            // captured its bind-time position. Example: removing index 2 of 5 leaves 4 items, and
            // the range starts at 2 with a count of 4.
            notifyItemRangeChanged(position,ordersItemList.size());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CountListItemRowHolder) {
            final CountListItemRowHolder countListItemRowHolder = (CountListItemRowHolder) holder;

            // Holders are recycled, so every field is blanked first; otherwise an item with a null
            // or empty field would show the previous item's text, chart or card colour.
            countListItemRowHolder.countNo.setText("");
            countListItemRowHolder.userName.setText("");
            countListItemRowHolder.totalItem.setText("");
            countListItemRowHolder.totalCountedItem.setText("");
            countListItemRowHolder.date.setText("");
            countListItemRowHolder.time.setText("");
            countListItemRowHolder.stockRoom.setText("");
            countListItemRowHolder.readyStatus.setText("");
            countListItemRowHolder.pieChartView.clear();
            // Restores the layout's own card colour in case the previous item greyed this card.
            countListItemRowHolder.mCardView.setCardBackgroundColor(countListItemRowHolder.defaultCardColor);

            final CountListItem item = ordersItemList.get(position);
            // Records which item this holder now shows, so the deferred chart callback can tell
            // whether the row has been rebound since the message was posted.
            countListItemRowHolder.boundItem = item;
            ((MainActivity)mContext).getUserForWebServiceCall();
            // Drops the listener left from the row's previous item, so a null item leaves a button
            // that does nothing.
            countListItemRowHolder.btnUpdate.setOnClickListener(null);
            if (item != null) {

                // Each text is set only when the value is non-null and non-empty; otherwise the
                // blank from the reset above stays.
                if(item.getCountNumber() != null && !item.getCountNumber().isEmpty()){
                    countListItemRowHolder.countNo.setText(item.getCountNumber());
                }
                if(item.getUser() != null && !item.getUser().isEmpty()){
                    countListItemRowHolder.userName.setText(item.getUser());
                }
                if(item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty()){
                    countListItemRowHolder.totalItem.setText(item.getTotalNoOfItems());
                }
                if(item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty()){
                    countListItemRowHolder.totalCountedItem.setText(item.getTotalCountedItems());
                }
                if(item.getDate() != null && !item.getDate().isEmpty()){
                    countListItemRowHolder.date.setText(item.getDate());
                }
                if(item.getTime() != null && !item.getTime().isEmpty()){
                    countListItemRowHolder.time.setText(item.getTime());
                }
                if(item.getStockRoom() != null && !item.getStockRoom().isEmpty()){
                    countListItemRowHolder.stockRoom.setText(item.getStockRoom());
                }
                // Only the exact status "In Progress" marks the item ready, shows the button and
                // uses the dispatched colour; any other status, null included, hides the button
                // and shows the status in red. setReady writes into the item itself, and the chart
                // callback reads that value later.
                if( item.getStatus() != null && item.getStatus().equals("In Progress")){
                    item.setReady(true);
                    countListItemRowHolder.btnUpdate.setVisibility(View.VISIBLE);
                    countListItemRowHolder.readyStatus.setText(item.getStatus());
                    countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.pie_chart_dispatched));

                    // An isUpdatingCount of "1" hides the button and greys the card, in both
                    // status branches.
                    if(item.getIsUpdatingCount() != null && item.getIsUpdatingCount().equals("1")){
                        countListItemRowHolder.btnUpdate.setVisibility(View.GONE);
                        countListItemRowHolder.mCardView.setCardBackgroundColor(mContext.getColor(R.color.light_ash));
                    }
                }else{
                    item.setReady(false);
                    countListItemRowHolder.btnUpdate.setVisibility(View.GONE);
                    countListItemRowHolder.readyStatus.setText(item.getStatus());
                    countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.red));

                    if(item.getIsUpdatingCount() != null && item.getIsUpdatingCount().equals("1")){
                        countListItemRowHolder.btnUpdate.setVisibility(View.GONE);
                        countListItemRowHolder.mCardView.setCardBackgroundColor(mContext.getColor(R.color.light_ash));
                    }
                }

                // The chart is drawn only when both totals are present; otherwise it stays cleared
                // from the reset.
                if(item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty() && item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty()){
                    // The callback runs later, on the looper of the thread that binds the row,
                    // after this bind has returned.
                    Handler.Callback callback = new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // If the holder has been rebound to another item before the message is
                            // handled, drawing is skipped so the old item's chart does not
                            // overwrite the new one.
                            if (countListItemRowHolder.boundItem != item) {
                                return false;
                            }
                            try {
                                // Text that is not a number makes parseFloat throw, and the catch
                                // below then leaves the chart empty. Example: total "40" and
                                // counted "10" give a ready value of 25.0.
                                Float readyValue = calculateReadyValue(Float.parseFloat(item.getTotalNoOfItems()),Float.parseFloat(item.getTotalCountedItems()));
                                PieChartObject pieChartObject = new PieChartObject();
                                pieChartObject.setCountList(true);
                                pieChartObject.setReady(item.isReady());
                                // The same percentage is passed as both the ready value and the
                                // dispatched total.
                                pieChartObject.setReadyValue(readyValue);
                                pieChartObject.setTotalDispatched(readyValue);
                                countListItemRowHolder.pieChartView.clear();
                                CommonUtils.getInstance().initPieChart(mContext,countListItemRowHolder.pieChartView,pieChartObject,  "\nDispatched\n");
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            return false;
                        }
                    };
                    // The message's what value of 1 is not read by the callback.
                    new Handler(callback).sendEmptyMessage(1);
                }

                countListItemRowHolder.btnUpdate.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // A null or empty total is treated as "0"; any other non-numeric
                                // text makes parseInt throw when the button is clicked.
                                int totalNoOfItem = Integer.parseInt(item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty() ?  item.getTotalNoOfItems() : "0");
                                LoginResponse loginResponse = ((MainActivity) mContext).retrieveObjectFromSharedPreferences();
                                STKUpdateBottomSheetFragment stkUpdateBottomSheetFragment = new STKUpdateBottomSheetFragment();
                                // newInstance is called on a fresh instance and its result
                                // replaces that instance; it receives the position captured when
                                // this row was bound.
                                stkUpdateBottomSheetFragment = stkUpdateBottomSheetFragment.newInstance(true,item.getStockRoom(), item.getCountNumber(),position, totalNoOfItem);
                                if(loginResponse != null && loginResponse.getInternalFlag() != null){
                                    // Flags "1" and "3" open the bottom sheet, and "2" calls
                                    // updateItem on the static fragment reference when one exists.
                                    // Any other flag, a missing flag or a missing login response
                                    // leaves the click with no effect.
                                    switch(loginResponse.getInternalFlag()){
                                        case "1":
                                            stkUpdateBottomSheetFragment.show(((MainActivity) mContext).getSupportFragmentManager(), stkUpdateBottomSheetFragment.getTag());
                                            break;
                                        case "2":
                                            if(UpdateMainStockRoomFragment.updateMainStockRoomFragment != null){
                                                UpdateMainStockRoomFragment.updateMainStockRoomFragment.updateItem(item.getStockRoom(),item.getCountNumber(),position,true);
                                            }
                                            break;
                                        case "3":
                                            stkUpdateBottomSheetFragment.show(((MainActivity) mContext).getSupportFragmentManager(), stkUpdateBottomSheetFragment.getTag());
                                            break;
                                            default:
                                                break;
                                    }
                                }
                            }


                        });
            }
            // Runs for every row holder, including one whose item is null.
            setAnimation(countListItemRowHolder.parentContainer, position);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list reference is null.
        return (null != ordersItemList ? ordersItemList.size() : 0);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.searchView)
        SearchView msearchView;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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

        @BindView(R.id.btn_update)
        FloatingActionButton btnUpdate;

        @BindView(R.id.parent_container_main_stock_room)
        RelativeLayout parentContainer;

        @BindView(R.id.pie_chart_stock)
        PieChart pieChartView;

        @BindView(R.id.card_view__main_stock_room)
        CardView mCardView;

        /**
         * The card colour from the layout, captured before any bind can change it, so each bind
         * can restore it.
         */
        final ColorStateList defaultCardColor;

        CountListItem boundItem;


        public CountListItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must come after ButterKnife.bind, because mCardView is still null before the binding
            // runs.
            defaultCardColor = mCardView.getCardBackgroundColor();
        }

        /**
         * Stops any slide-in still running on this row.
         */
        public void clearAnimation()
        {
            parentContainer.clearAnimation();
        }

    }

    /**
     * Returns readyValue as a percentage of totalItem, e.g. 10 of 40 gives 25.0. Float division
     * does not throw: a total of 0 gives Infinity, or NaN when the ready value is also 0.
     */
    private Float calculateReadyValue(float totalItem, float readyValue){
        Float percentage = (readyValue /totalItem) * 100;
        return percentage;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder){
        super.onViewDetachedFromWindow(holder);
        if(holder instanceof CountListItemRowHolder)
        {
            ((CountListItemRowHolder)holder).clearAnimation();
        }
    }

    /**
     * Shows one animated background when failedDIFOT is "0" and the other for any other value,
     * then starts it when the posted handler message is handled. A null failedDIFOT throws inside
     * the try and is caught, leaving the image unchanged.
     */
    private void createAnimationImageView(final ImageView imageView, final String failedDIFOT) {

        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                try {
                    if (failedDIFOT.equals("0")) {
                        imageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        imageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    // The cast assumes the chosen background is an AnimationDrawable; any other
                    // drawable throws ClassCastException, which the catch below swallows.
                    frameAnimation = (AnimationDrawable)imageView.getBackground();
                    frameAnimation.start();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        };
        new Handler(callback).sendEmptyMessage(1);
    }


    /**
     * Opens the order detail screen. When a breadcrumb parent fragment is set, the screen replaces
     * a child inside that fragment's parent, which must be a BaseContainerFragment; otherwise
     * MainActivity adds it.
     */
    private void goToProductListFragment(int position, Order ordersItem){


        if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null)
        {
            OrderDetailFragment productListFragment = new OrderDetailFragment();

            BaseContainerFragment parentFrag = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFrag.replaceChildFragment(OrderDetailFragment.newInstance(position, ordersItem ), true, OrderDetailFragment.getTAG());
        }
        else
        {
            OrderDetailFragment productListFragment = new OrderDetailFragment();
            ((MainActivity) mContext).addFragment(OrderDetailFragment.newInstance(position,  ordersItem ), OrderDetailFragment.getTAG() );
        }

    }

    /**
     * Opens a web page screen with the given title and url, using the same choice between the
     * breadcrumb parent container and MainActivity as the order detail method.
     */
    private void goToWebView(String title, String url){

        if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null)
        {
            StaticWebPagesFragment webPagesFragment = new StaticWebPagesFragment();

            BaseContainerFragment parentFrag = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFrag.replaceChildFragment(StaticWebPagesFragment.newInstance(title , url), true, StaticWebPagesFragment.getTAG());
        }
        else
        {
            StaticWebPagesFragment webPagesFragment = new StaticWebPagesFragment();
            ((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(title, url), StaticWebPagesFragment.getTAG() );
        }

    }

    /**
     * Opens the signature screen for the given order, using the same container choice as the two
     * methods above.
     */
    private void goToSignatureFragment( Order ordersItem){

        if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null)
        {
            SignatureFragment signatureFragment = new SignatureFragment();
            BaseContainerFragment parentFrag = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFrag.replaceChildFragment(SignatureFragment.newInstance((ordersItem)), true, SignatureFragment.getTAG());
        }
        else
        {
            SignatureFragment signatureFragment = new SignatureFragment();
            ((MainActivity) mContext).addFragment(SignatureFragment.newInstance((ordersItem)), SignatureFragment.getTAG() );
        }

    }

    /**
     * Example: binding positions 0, 1 and 2 animates each and leaves lastPosition at 2, and
     * scrolling back to 1 then binds it without animation, because 1 is not greater than 2.
     */
    private void setAnimation(View view, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }
}
