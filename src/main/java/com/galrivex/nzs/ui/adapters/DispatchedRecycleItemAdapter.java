/*
 * Shows dispatched orders in a RecyclerView, with position 0 reserved for a search header and each
 * later position holding one order row. The list always starts with a placeholder Order, so
 * adapter positions map straight onto ordersItemList indexes. updateData either appends orders
 * after that placeholder or resets the list to the placeholder alone. Binding a row sets its text,
 * visibility and click listeners at once, but the pie chart is drawn later by a Handler message on
 * the same thread. Clicks go either to the dispatched fragment's static instance or to navigation
 * helpers that replace a child of the breadcrumb container or add a fragment through MainActivity.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.PieChartObject;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.DispatchedFragment;
import com.galrivex.nzs.ui.fragments.OrderDetailFullyDispatchFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the dispatched orders list, with a search header at position 0
 */
public class DispatchedRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns TYPE_HEADER for position 0 and TYPE_ITEM for every other position.
     * onCreateViewHolder builds holders only for these two types.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    private final Activity mContext;
    /**
     * Index 0 always holds a blank Order that serves only as the header slot. Orders start at
     * index 1, so getItemCount is one more than the number of orders.
     */
    private final List<Order> ordersItemList = new ArrayList<>();
    protected AnimationDrawable frameAnimation;
    private Fragment mFragment;
    /**
     * Highest position animated so far. Starting at -1 lets the first row (position 1) animate,
     * and reset mode sets it back to -1.
     */
    private int lastPosition = -1;

    public DispatchedRecycleItemAdapter(Activity context, List<Order> orderList) {
        // The placeholder must be added before the orders; otherwise the first order would sit
        // behind the header at position 0. The elements are copied into this adapter's own list,
        // so adding to or removing from orderList later does not change the rows.
        ordersItemList.add(new Order());
        ordersItemList.addAll(orderList);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dispatched_product_item, parent, false);
            return new DispatchedItemRowHolder(itemView);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_myorders_layout_header, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    /**
     * @param productListItems updated item list
     *                         method when used to update data after search result
     */
    public void updateData(final List<Order> productListItems, int appendModeOrResetMode) {
        // Mode 0 appends, announcing each order at its own index. For example, with the header and
        // two orders (count 3), appending two more notifies inserts at 3 and then at 4. Any other
        // mode discards every order, keeps only a fresh header placeholder and ignores
        // productListItems.
        if (appendModeOrResetMode == 0) {
            for (int i = 0; i < productListItems.size(); i++) {
                ordersItemList.add(productListItems.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Resetting lastPosition lets the rows loaded after a reset slide in again.
            lastPosition = -1;
            ordersItemList.clear();
            ordersItemList.add(new Order());
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            setUpSearchBar(((HeaderViewHolder) holder).msearchView);
        } else if (holder instanceof DispatchedItemRowHolder) {
            final DispatchedItemRowHolder dispatchedItemRowHolder = (DispatchedItemRowHolder) holder;
            // position indexes the list directly because the header placeholder occupies index 0.
            final Order item = ordersItemList.get(position);

            // mContext must be a MainActivity; otherwise this cast throws ClassCastException on
            // every row bind.
            final UserForWebServiceCall mUserForWebServiceCall = ((MainActivity)mContext).getUserForWebServiceCall();
            if (item != null) {

                dispatchedItemRowHolder.orderNo.setText(item.getOrderNumber());
                dispatchedItemRowHolder.reference.setText(item.getCustomerReference());

                // A user whose internal flag is "3" sees no price and no price label. Both
                // branches set visibility because a recycled holder may still carry the other
                // state.
                if( mUserForWebServiceCall != null && mUserForWebServiceCall.getInternalFlag() != null &&
                        mUserForWebServiceCall.getInternalFlag().equals("3")){
                    dispatchedItemRowHolder.totalPrice.setVisibility(View.GONE);
                    dispatchedItemRowHolder.totalPriceLabel.setVisibility(View.GONE);
                }else{
                    dispatchedItemRowHolder.totalPrice.setVisibility(View.VISIBLE);
                    dispatchedItemRowHolder.totalPriceLabel.setVisibility(View.VISIBLE);
                    dispatchedItemRowHolder.totalPrice.setText("$"+item.getTotalOrderValue());
                }

                dispatchedItemRowHolder.totalLine.setText(item.getTotalOrderLines());
                dispatchedItemRowHolder.orderedOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", item.getCreatedDate()));
                dispatchedItemRowHolder.dueOn.setText(CommonUtils.getInstance().formatDateFromString("yyyy/MM/dd", "dd/MM/yyyy", item.getDueDate()));
                // The dispatched quantity is parsed and rounded to a whole number after the
                // qty_my_order prefix; for example, "12.6" shows as 13. A non-numeric value throws
                // NumberFormatException out of this method, since this code is outside the try
                // below.
                if (item.getTotalDispatched() != null && !item.getTotalDispatched().isEmpty()) {
                    dispatchedItemRowHolder.qTYDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(Double.parseDouble(item.getTotalDispatched())));
                } else {
                    dispatchedItemRowHolder.qTYDispatched.setText("");
                }
                // The chart work runs in this callback. The Handler created below uses the current
                // thread's Looper, so the callback runs on a later pass of the message loop, after
                // onBindViewHolder has returned. It captures this holder and this item.
                Handler.Callback callback = new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        PieChartObject pieChartObject = null;
                        try {
                            // Clearing first removes the chart left by a previous order in a
                            // recycled holder.
                            dispatchedItemRowHolder.pieChartView.clear();

                            // A quantity ordered of zero or less skips the chart, and the
                            // not-dispatched count is then cleared.
                            if (item.getQuantityOrdered() != null
                                    && Double.parseDouble(item.getQuantityOrdered()) > 0) {

                                pieChartObject = CommonUtils.getInstance().calculatePieChartData(item.getQuantityOrdered(),
                                        item.getTotalDispatched(), item.getTotalAllocated(), item.getTotalPicked(), item.getTotalOutstanding(), true);
                                CommonUtils.getInstance().initPieChart(mContext, dispatchedItemRowHolder.pieChartView, pieChartObject, "\nDispatched\n");
                            }
                            // Shows the rounded not-dispatched value from the chart data; for
                            // example, 4.5 becomes 5.
                            if (pieChartObject != null) {
                                dispatchedItemRowHolder.qTYNotDispatched.setText(mContext.getString(R.string.qty_my_order) + Math.round(pieChartObject.getValueNotDispatched()));
                            } else {
                                dispatchedItemRowHolder.qTYNotDispatched.setText("");
                            }
                        } catch (Exception e) {
                            // Any failure here, such as a non-numeric quantity, is only printed.
                            // The row keeps whatever chart and text were set before the error.
                            e.printStackTrace();
                        }
                        return false;
                    }
                };
                new Handler(callback).sendEmptyMessage(1);



                // The tracking button appears only when the first tracking entry has a URL. The
                // click handler repeats this test before opening the page.
                if (item.getOrderTracking() != null && item.getOrderTracking().size() != 0 && item.getOrderTracking().get(0).getTrackingURL() != null) {
                    dispatchedItemRowHolder.btnTrackAndTrace.setVisibility(View.VISIBLE);
                } else {
                    dispatchedItemRowHolder.btnTrackAndTrace.setVisibility(View.GONE);
                }

                dispatchedItemRowHolder.btnreOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-ordering goes through the dispatched fragment's static instance; when
                        // none is set, the click does nothing.
                        DispatchedFragment dispatchedFragment = DispatchedFragment.dispatchedFragment;
                        if (dispatchedFragment != null) {
                            dispatchedFragment.reOrder(item.getOrderNumber());
                        }
                    }
                });


                dispatchedItemRowHolder.btnProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToProductListFragment(item);
                    }
                });

                dispatchedItemRowHolder.btnTrackAndTrace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getOrderTracking() != null && item.getOrderTracking().size() != 0 && item.getOrderTracking().get(0).getTrackingURL() != null) {
                            // Opens the first entry's tracking URL in a web page fragment titled
                            // with the button's own label.
                            goToWebView(item.getOrderTracking().get(0).getTrackingURL(), mContext.getResources().getString(R.string.btn_track_and_trace));
                        }
                    }
                });

                dispatchedItemRowHolder.btnSignature.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToSignatureFragment(item);
                    }
                });
                ((MainActivity)mContext).retrieveObjectFromSharedPreferences();
            }
            // Runs for every item row, including one whose Order is null.
            setAnimation(dispatchedItemRowHolder.parentContainer, position);

        }
    }

    /**
     * @return Item list size
     */
    @Override
    public int getItemCount() {
        return ordersItemList != null ? ordersItemList.size() : 0;
    }

    /**
     * The constructor fills these fields through ButterKnife.bind and the matching ViewBinding
     * class, so every id below must exist in row_dispatched_product_item.
     */
    public static class DispatchedItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.disp_text_order_no)
        TextView orderNo;

        @BindView(R.id.disp_text_reference)
        TextView reference;

        @BindView(R.id.disp_text_total_price)
        TextView totalPrice;

        @BindView(R.id.disp_text_total_line)
        TextView totalLine;

        @BindView(R.id.disp_ordered_on)
        TextView orderedOn;

        @BindView(R.id.disp_due_on)
        TextView dueOn;

        @BindView(R.id.disp_btn_re_order)
        Button btnreOrder;

        @BindView(R.id.disp_btn_product)
        Button btnProduct;

        @BindView(R.id.disp_btn_track_and_trace)
        Button btnTrackAndTrace;

        @BindView(R.id.parent_container_dispatched)
        CardView parentContainer;

        @BindView(R.id.pie_chart_dispatched)
        PieChart pieChartView;

        @BindView(R.id.qty_not_dispatched_disp)
        TextView qTYNotDispatched;

        @BindView(R.id.qty_dispatched_dis)
        TextView qTYDispatched;

        @BindView(R.id.disp_label_total_price)
        TextView totalPriceLabel;

        @BindView(R.id.disp_btn_signature)
        Button btnSignature;

        /**
         * Called from onViewDetachedFromWindow so that a slide-in animation does not carry over to
         * the next bind of this holder.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }


        public DispatchedItemRowHolder(View parentView) {
            super(parentView);
            ButterKnife.bind(this, parentView);
        }


    }


    /**
     * Picks the smile animation when failedDIFOT is "0" and the sad one otherwise. It then starts
     * the frame animation taken from the view's background and keeps it in frameAnimation. The
     * work is deferred through a Handler on the current thread. A null failedDIFOT, or a
     * background that is not an AnimationDrawable, throws inside the try and is only printed.
     */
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
        new Handler(callback).sendEmptyMessage(1);
    }

    /**
     * When a breadcrumb parent fragment is set, its parent must be a BaseContainerFragment, and
     * that container's child is replaced with the order detail. Otherwise the detail is added
     * through MainActivity. goToWebView and goToSignatureFragment follow the same two routes.
     */
    private void goToProductListFragment(Order order){
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFragment.replaceChildFragment(OrderDetailFullyDispatchFragment.newInstance(0, order), true, OrderDetailFullyDispatchFragment.getTAG());
        } else {
            ((MainActivity) mContext).addFragment(OrderDetailFullyDispatchFragment.newInstance(0, order), OrderDetailFullyDispatchFragment.getTAG());
        }
    }

    private void goToWebView(String trackingUrl, String webViewTitle) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFragment.replaceChildFragment(StaticWebPagesFragment.newInstance(trackingUrl, webViewTitle), true, StaticWebPagesFragment.getTAG());
        } else {
            ((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(trackingUrl, webViewTitle), StaticWebPagesFragment.getTAG());
        }
    }

    private void goToSignatureFragment(Order order){
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            BaseContainerFragment parentFragment = (BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            parentFragment.replaceChildFragment(SignatureFragment.newInstance(order), true, SignatureFragment.getTAG());
        } else {
            ((MainActivity) mContext).addFragment(SignatureFragment.newInstance(order), SignatureFragment.getTAG());
        }
    }
    /**
     * Only positions beyond the highest one animated so far slide up, so scrolling back does not
     * replay the animation. For example, after rows 1 to 5 have appeared, rebinding row 3 does
     * nothing, while row 6 animates and lastPosition becomes 6.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running slide-in on a row that leaves the screen, since the holder can be
        // rebound at another position.
        if (holder instanceof DispatchedItemRowHolder) {
            ((DispatchedItemRowHolder) holder).clearAnimation();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.searchView)
        SearchView msearchView;

        public HeaderViewHolder(View parentView) {
            super(parentView);
            ButterKnife.bind(this, parentView);
        }
    }


    /**
     * Styles the header's search box and sends each submitted query to the dispatched fragment. It
     * runs on every header bind, so the listener is set again each time.
     */
    public void setUpSearchBar(final SearchView searchView) {
        searchView.setQueryHint(mContext.getResources().getString(R.string.search_dispatched_orders));
        // Looks up the platform's inner text field by its system id. The next call dereferences
        // the result, so this relies on the SearchView containing that view.
        final EditText searchEditText = (EditText) searchView.findViewById(mContext.getResources().getIdentifier("android:id/search_src_text", null, null));
        searchEditText.setTextColor(Color.GRAY);
        try {
            // Swap the cursor drawable via reflection; no public API for it here
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.custom_cursor);
        } catch (Exception e) {
            // A failed reflective write is only printed; the remaining styling still runs.
            e.printStackTrace();
        }
        // Context.getColor(int) needs API level 23 or higher.
        searchEditText.setHintTextColor(mContext.getColor(R.color.ash));
        searchEditText.setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                DispatchedFragment dispatchedFragment = DispatchedFragment.dispatchedFragment;
                if (dispatchedFragment != null) {
                    // The search runs through the fragment's refreshView; with no static instance
                    // set, the query is dropped.
                    dispatchedFragment.refreshView(query);
                }
                // The box is emptied after each submit. Returning false leaves the SearchView's
                // default submit handling in place.
                searchView.setQuery(null, false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone triggers no search; only submitting does.
                return false;
            }
        });

    }

}
