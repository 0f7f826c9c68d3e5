/*
 * Lists picking slips with slip number, customer code, customer name and print date. Each row
 * slides in the first time its position is reached, and the list supports text filtering. Two list
 * references hold the state. filteredItemList is the full list that filtering searches;
 * pickingSlipListItems is the list on screen. Both start as the same object and only separate
 * after a non-empty filter publishes a search result. Tapping a row sends its slip number to the
 * picking slip fragment's static instance.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.PickingSlipListItem;
import com.galrivex.nzs.ui.fragments.orderConfirmation.PickingSlipFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @util Adapter binding data to the Picking slip listing in the picking slip fragment
 */
public class PickingSlipsRecycleAdapter extends RecyclerView.Adapter<PickingSlipsRecycleAdapter
    .PickingSlipListRecycleItemRowHolder> implements Filterable {

  /**
   * Full list used as the filter source. Its reference is fixed in the constructor.
   */
  private final List<PickingSlipListItem> filteredItemList;
  private final Activity mContext;
  boolean undoOn;
  /**
   * Highest position animated so far; -1 means no row has been animated yet.
   */
  private int lastPosition = -1;
  /**
   * List currently shown. publishResults swaps this reference, and an empty query sets it back to
   * filteredItemList.
   */
  private List<PickingSlipListItem> pickingSlipListItems;
  int lastInsertedIndex;

  public PickingSlipsRecycleAdapter(Activity context, List<PickingSlipListItem> pickingSlipListItems){
    this.pickingSlipListItems = pickingSlipListItems;
    this.filteredItemList = pickingSlipListItems;
    this.mContext = context;
  }

  @Override
  public PickingSlipListRecycleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.row_picking_list_item_view, viewGroup, false);
    return new PickingSlipListRecycleItemRowHolder(v);
  }

  public void updateData(List<PickingSlipListItem> dataList, int type){
    if(type == 0){
      // When a filter result is showing, the two lists are different objects, so new items go into
      // both. When they are the same object, one addAll is enough, and a second would duplicate
      // every item.
      if(this.pickingSlipListItems != filteredItemList){
        filteredItemList.addAll(dataList);
      }
      this.pickingSlipListItems.addAll(dataList);
      notifyDataSetChanged();
    }
    else{
      // Resetting lastPosition lets rows animate again once the list is refilled. Only the
      // displayed list is cleared; if a filter result is showing, filteredItemList keeps its
      // items.
      lastPosition = -1;
      this.pickingSlipListItems.clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public void onBindViewHolder(PickingSlipListRecycleItemRowHolder holder, int i) {
    final PickingSlipListItem item = pickingSlipListItems.get(i);
    // All four texts are blanked first because holders are reused. A null field or null item then
    // shows empty text instead of the previous slip's values.
    holder.mPickingSlipNumber.setText("");
    holder.mCustomerCode.setText("");
    holder.mCustomerName.setText("");
    holder.mPrintDate.setText("");

    if(item != null){
      if(item.getPickingSlipNumber() != null){
        holder.mPickingSlipNumber.setText(item.getPickingSlipNumber());
      }

      if(item.getCustomerCode() != null){
        holder.mCustomerCode.setText(item.getCustomerCode());
      }

      if(item.getCustomerName() != null){
        holder.mCustomerName.setText(item.getCustomerName());
      }

      if(item.getPickingSlipPrintDate() != null) {
        holder.mPrintDate.setText(item.getPickingSlipPrintDate());
      }

      holder.parentContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // send picking slip number
          if(PickingSlipFragment.pickingSlipFragment != null){
            PickingSlipFragment.pickingSlipFragment.callOrderNumberScanAPI(item.getPickingSlipNumber());
          }
        }
      });
    }

    // Runs even for a null item, so the animation tracking still advances with position.
    setAnimation(holder.parentContainer, i);
  }

  @Override
  public int getItemCount() {
    return (null != pickingSlipListItems ? pickingSlipListItems.size() : 0);
  }

  public PickingSlipListItem getItem(int position) {
    return pickingSlipListItems.get(position);
  }

  public void setUndoOn(boolean undoOn) {
    this.undoOn = undoOn;
  }

  public boolean isUndoOn() {
    return undoOn;
  }

  @Override
  public void onViewDetachedFromWindow(PickingSlipListRecycleItemRowHolder holder){
    super.onViewDetachedFromWindow(holder);
    // Cancels any animation left on the card when the row leaves the window, so the view starts
    // clean when it is reused.
    holder.clearAnimation();
  }

  private void setAnimation(View viewToAnimate, int position){
    // Only positions beyond the highest one seen are animated. With lastPosition 4, binding
    // position 5 animates and sets it to 5, while scrolling back to position 3 plays nothing.
    if(position > lastPosition){
      Animation animation =
          AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
      viewToAnimate.startAnimation(animation);
      lastPosition = position;
    }
  }

  @Override
  public Filter getFilter() {
    // A new Filter is built on every call. It reads the adapter's lists and has no state of its
    // own.
    return new Filter(){
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<PickingSlipListItem> resultList;
        if (charString.isEmpty()) {
          resultList = filteredItemList;
        } else {
          List<PickingSlipListItem> filteredList = CommonUtils.getInstance().
              searchPickingListItem(filteredItemList, charString);
          resultList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;

      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Android runs this on the main thread. The displayed reference is swapped, not copied, so
        // a later updateData with type 0 adds the new items to both the search result and the full
        // list.
        pickingSlipListItems = (ArrayList<PickingSlipListItem>) filterResults.values;
        notifyDataSetChanged();
      }
    };
  }

  public static class PickingSlipListRecycleItemRowHolder
      extends RecyclerView.ViewHolder {
    @BindView(R.id.text_picking_slip_number)
    TextView mPickingSlipNumber;

    @BindView(R.id.text_picking_customer_code)
    TextView mCustomerCode;

    @BindView(R.id.text_picking_customer_name)
    TextView mCustomerName;

    @BindView(R.id.text_picking_slip_print_date)
    TextView mPrintDate;

    @BindView(R.id.parent_container_picking_slip_item)
    CardView parentContainer;

    public PickingSlipListRecycleItemRowHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Called from onViewDetachedFromWindow to stop the entry animation started by setAnimation.
     */
    public void clearAnimation(){
      parentContainer.clearAnimation();
    }
  }

}
