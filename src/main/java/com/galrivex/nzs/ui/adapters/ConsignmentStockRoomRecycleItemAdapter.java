/*
 * Shows stock room count records as animated rows with text fields, a colored status and a pie
 * chart of counted versus total items. The constructor copies the given records into its own list,
 * which updateData appends to or clears and remove deletes from. Each bind blanks the row, fills
 * it from its record, posts the chart drawing to a Handler so it runs after binding, and attaches
 * tap handlers. These handlers open the count's item list through a static fragment reference only
 * when the status is "In Progress". lastPosition limits the slide-in animation to positions above
 * any already animated, and clearing the list resets it.
 */
package com.galrivex.nzs.ui.adapters;

import android.annotation.SuppressLint;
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
import com.galrivex.nzs.ui.fragments.stocktake.ConsignmentStockRoomFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentStockRoomRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @SuppressLint("StaticFieldLeak")
  private final Activity mContext;
  private final List<CountListItem> ordersItemList;
  /**
   * Starts at -1 so position 0 qualifies for the first animation.
   */
  private int lastPosition = -1;
  /**
   * Holds the frame animation most recently started by createAnimationImageView.
   */
  protected AnimationDrawable frameAnimation;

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

    @BindView(R.id.close_button)
    FloatingActionButton closeBtn;

    @BindView(R.id.parent_container_main_stock_room)
    RelativeLayout parentContainer;

    @BindView(R.id.pie_chart_stock)
    PieChart pieChartView;

    /**
     * Records which record the holder currently shows; the posted chart callback compares against
     * it to skip drawing once the holder has been rebound to another record.
     */
    CountListItem boundItem;

    public CountListItemRowHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * Stops a slide-in still running on the container, used when the row leaves the window.
     */
    public void clearAnimation() {
      parentContainer.clearAnimation();
    }
  }

  public ConsignmentStockRoomRecycleItemAdapter(Activity context, List<CountListItem> countList) {
    // Copying means later changes to countList and to this adapter's list do not affect each
    // other.
    this.ordersItemList = new ArrayList<>();
    ordersItemList.addAll(countList);
    this.mContext = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // create a new view
    View mainGroup = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.row_main_stock_room_item, viewGroup, false);
    return new CountListItemRowHolder(mainGroup);
  }

  /**
   * Mode 0 appends one record at a time, reporting each new last index; any other mode clears
   * everything and resets lastPosition so reloaded rows animate again from the top.
   */
  public void updateData(List<CountListItem> orderDetailItemList, int updateUiMode) {
    if (updateUiMode == 0) {
      for (int x = 0; x < orderDetailItemList.size(); x++) {
        ordersItemList.add(orderDetailItemList.get(x));
        notifyItemInserted(getItemCount() - 1);
      }
    } else {
      lastPosition = -1;
      ordersItemList.clear();
      notifyDataSetChanged();
    }
  }

  /**
   * Removes the record at position and reports both the removal and a change starting at that
   * index; for example, removing index 2 from six records leaves five and reports a range starting
   * at 2 with count 5. An out-of-range position throws from get before the contains check.
   */
  public void remove(int position) {
    CountListItem item = ordersItemList.get(position);
    if (ordersItemList.contains(item)) {
      ordersItemList.remove(position);
      notifyItemRemoved(position);
      notifyItemRangeChanged(position, ordersItemList.size());
    }
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // Recycled holders still show the previous record, so every text and the chart are blanked
    // first; each field below is refilled only when its value is non-empty.
    if (holder instanceof CountListItemRowHolder) {
      ((CountListItemRowHolder) holder).countNo.setText("");
      ((CountListItemRowHolder) holder).userName.setText("");
      ((CountListItemRowHolder) holder).totalItem.setText("");
      ((CountListItemRowHolder) holder).totalCountedItem.setText("");
      ((CountListItemRowHolder) holder).date.setText("");
      ((CountListItemRowHolder) holder).time.setText("");
      ((CountListItemRowHolder) holder).stockRoom.setText("");
      ((CountListItemRowHolder) holder).readyStatus.setText("");

      ((CountListItemRowHolder) holder).pieChartView.clear();
      final CountListItemRowHolder countListItemRowHolder = (CountListItemRowHolder) holder;
      final CountListItem item = ordersItemList.get(position);
      // Set before the chart message is posted, so the callback sees which record this holder was
      // bound to last.
      countListItemRowHolder.boundItem = item;
      ((MainActivity) mContext).getUserForWebServiceCall();
      // Clearing listeners first ensures a null record leaves no handlers from the holder's
      // previous record.
      countListItemRowHolder.parentContainer.setOnClickListener(null);
      countListItemRowHolder.pieChartView.setOnChartGestureListener(null);
      if (item != null) {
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
          countListItemRowHolder.totalCountedItem
              .setText(item.getTotalCountedItems());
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
        // Only the exact status "In Progress" marks the record ready and uses the dispatched chart
        // color; any other status, including null, marks it not ready and uses red.
        if (item.getStatus() != null && item.getStatus().equals("In Progress")) {
          item.setReady(true);
          countListItemRowHolder.readyStatus.setText(item.getStatus());
          countListItemRowHolder.readyStatus
              .setTextColor(mContext.getColor(R.color.pie_chart_dispatched));
        } else {
          item.setReady(false);
          countListItemRowHolder.readyStatus.setText(item.getStatus());
          countListItemRowHolder.readyStatus.setTextColor(mContext.getColor(R.color.red));
        }

        // The chart is drawn only when both counts are present; otherwise it stays cleared from
        // the reset above.
        if (item.getTotalNoOfItems() != null && !item.getTotalNoOfItems().isEmpty() &&
            item.getTotalCountedItems() != null && !item.getTotalCountedItems().isEmpty()) {
          Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
              // If the holder was rebound before this message ran, the stale record is not drawn
              // over the new one.
              if (countListItemRowHolder.boundItem != item) {
                return false;
              }
              try {
                // Non-numeric counts make parseFloat throw; the catch below swallows it and the
                // chart stays empty.
                float totalCountingItems = Float.parseFloat(item.getTotalNoOfItems());
                float totalCountedItems = Float.parseFloat(item.getTotalCountedItems());
                // For example, 40 total and 30 counted give 30 / 40 * 100 = 75, used both as the
                // ready value and as the dispatched total.
                float readyValue = calculateReadyValue(totalCountingItems, totalCountedItems);
                PieChartObject chartObject = new PieChartObject();
                chartObject.setCountList(true);
                chartObject.setReady(item.isReady());
                chartObject.setReadyValue(readyValue);
                chartObject.setTotalDispatched(readyValue);
                countListItemRowHolder.pieChartView.clear();
                CommonUtils.getInstance().initPieChart(mContext, countListItemRowHolder.pieChartView,
                    chartObject, "\nDispatched\n");
              } catch (Exception e) {
                e.printStackTrace();
              }
              return false;
            }
          };
          // A Handler built without a looper uses the current thread's; binding runs on the main
          // thread, so the chart is drawn after this bind returns.
          Handler someHandler = new Handler(callback);
          someHandler.sendEmptyMessage(1);
        }

        // Only a single tap acts; the other gesture callbacks are left empty.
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
            // The static fragment reference may be null when that screen is not present, so the
            // tap then does nothing.
            if (ConsignmentStockRoomFragment.consignmentStockRoomFragment != null &&
                item.getStatus() != null &&
                item.getStatus().equals("In Progress")) {
              ConsignmentStockRoomFragment.consignmentStockRoomFragment
                  .goToItemMainList(item.getStockRoom(), item.getCountNumber());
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

        // A row tap follows the same rule as a chart tap: only "In Progress" counts open their
        // item list.
        countListItemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (ConsignmentStockRoomFragment.consignmentStockRoomFragment != null &&
                item.getStatus() != null &&
                item.getStatus().equals("In Progress")) {
              ConsignmentStockRoomFragment.consignmentStockRoomFragment
                  .goToItemMainList(item.getStockRoom(), item.getCountNumber());
            }
          }
        });
      }
      // Runs even for a null record, so every row takes part in the slide-in logic.
      setAnimation(countListItemRowHolder.parentContainer, position);
    }
  }

  @Override
  public int getItemCount() {
    return (null != ordersItemList) ? ordersItemList.size() : 0;
  }

  /**
   * Returns counted as a percentage of total; a total of 0 gives Infinity, or NaN when both are 0,
   * since float division does not throw.
   */
  private Float calculateReadyValue(float totalCountingItems, float totalCountedItems) {
    return (totalCountedItems / totalCountingItems) * 100;
  }

  /**
   * Clearing the animation on detach keeps a scrolled-off row from carrying a running slide-in
   * into its next use.
   */
  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    if (holder instanceof CountListItemRowHolder) {
      ((CountListItemRowHolder) holder).clearAnimation();
    }
  }

  /**
   * Posts work to a Handler that picks the smile frame list when the value is "0" and the sad list
   * otherwise, then starts it and keeps it in frameAnimation. A null value or a background that is
   * not an AnimationDrawable throws inside the try and is only printed.
   */
  private void createAnimationImageView(final ImageView animationImageView, final String failedDIFOT) {
    Handler.Callback callback = new Handler.Callback() {
      @Override
      public boolean handleMessage(@NonNull Message message) {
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
    Handler someHandler = new Handler(callback);
    someHandler.sendEmptyMessage(1);
  }

  /**
   * Shows an order detail screen: when the application holds a breadcrumb parent fragment, its
   * parent container replaces its child with the detail fragment, passing true; otherwise
   * MainActivity adds the fragment under its tag.
   */
  private void goToProductListFragment(int position, Order order) {
    if ((BaseApplication.getBaseApplication()).getParenTFragmentForBreadCrumb() != null) {
      new OrderDetailFragment();
      ((BaseContainerFragment) (BaseApplication.getBaseApplication()).getParenTFragmentForBreadCrumb()
          .getParentFragment())
          .replaceChildFragment(OrderDetailFragment.newInstance(position, order),
              true, OrderDetailFragment.getTAG());
    } else {
      new OrderDetailFragment();
      ((MainActivity) mContext)
          .addFragment(OrderDetailFragment.newInstance(position, order),
              OrderDetailFragment.getTAG());
    }
  }

  /**
   * Uses the same breadcrumb-or-activity choice as goToProductListFragment to show a static web
   * page with the given url and title.
   */
  private void goToWebView(String url, String title) {
    if ((BaseApplication.getBaseApplication()).getParenTFragmentForBreadCrumb() != null) {
      new StaticWebPagesFragment();
      ((BaseContainerFragment) (BaseApplication.getBaseApplication()).getParenTFragmentForBreadCrumb()
          .getParentFragment())
          .replaceChildFragment(StaticWebPagesFragment.newInstance(url, title), true,
              StaticWebPagesFragment.getTAG());
    } else {
      new StaticWebPagesFragment();
      ((MainActivity) mContext)
          .addFragment(StaticWebPagesFragment.newInstance(url, title),
              StaticWebPagesFragment.getTAG());
    }
  }

  /**
   * Uses the same breadcrumb-or-activity choice to show the signature screen for an order.
   */
  private void goToSignatureFragment(Order order) {
    if ((BaseApplication.getBaseApplication()).getParenTFragmentForBreadCrumb() != null) {
      new SignatureFragment();
      ((BaseContainerFragment) (BaseApplication.getBaseApplication()).getParenTFragmentForBreadCrumb()
          .getParentFragment())
          .replaceChildFragment(SignatureFragment.newInstance(order),
              true, SignatureFragment.getTAG());
    } else {
      new SignatureFragment();
      ((MainActivity) mContext)
          .addFragment(SignatureFragment.newInstance(order),
              SignatureFragment.getTAG());
    }
  }

  /**
   * Animates only positions beyond the highest already animated; with lastPosition 4, binding 3
   * while scrolling up does nothing, while binding 5 animates and raises lastPosition to 5.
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
