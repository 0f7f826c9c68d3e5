/*
 * Shows customer search results as rows with a name, a merchant-group code, an optional address
 * and phone number, and a select button. The adapter keeps the caller's list by reference.
 * updateData appends to or empties that list and then asks the RecyclerView to rebind.
 * onCreateViewHolder inflates a row and applies the semibold font, and onBindViewHolder fills the
 * row from the item at its position. Pressing select passes that row's item to the summary
 * fragment's static instance, if one is set.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.ui.fragments.orderConfirmation.PickingSlipFilterCustomerSummaryFragment;

import java.util.List;

public class PickingSlipFilterCustomerSmartRecyclerAdapter extends RecyclerView.Adapter<PickingSlipFilterCustomerSmartRecyclerAdapter.CustomerListRowHolder> {

    /**
     * This is the same list object the constructor received, so appends and clears made here are
     * visible to the caller. Changes the caller makes appear on the next rebind.
     */
    private final List<SingleSearchResponse> customerList;
    /**
     * Loaded once per adapter and may be null, which is why onCreateViewHolder checks it before
     * use.
     */
    private final Typeface typefaceRobotoSemiBold;

    public PickingSlipFilterCustomerSmartRecyclerAdapter(Activity context,
                                                         List<SingleSearchResponse> customerList){
        LayoutInflater.from(context);
        this.customerList = customerList;
        final Typeface typefaceRobotoBold = CommonUtils.getInstance().
                getFont(context, "Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().
                getFont(context, "Sf-Ui-Display-Semibold");
    }

    @Override
    public CustomerListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_search_customer_item_view, viewGroup, false);
        CustomerListRowHolder mh = new CustomerListRowHolder(v);
        // The font is applied once at inflation because a holder keeps its typeface when it is
        // reused for other positions.
        if(mh.name != null && typefaceRobotoSemiBold != null){
            mh.name.setTypeface(typefaceRobotoSemiBold);
        }
        if(mh.code != null && typefaceRobotoSemiBold != null){
            mh.code.setTypeface(typefaceRobotoSemiBold);
        }
        return mh;
    }

    /**
     * Type 0 appends dataList. Any other type empties the list and ignores dataList, so
     * updateData(list, 1) leaves zero rows. Either way every visible row is rebound.
     */
    public void updateData(List<SingleSearchResponse> dataList, int type){
        if(type == 0){
            this.customerList.addAll(dataList);
            notifyDataSetChanged();
        }
        else{
            this.customerList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(CustomerListRowHolder holder, int i) {
        final SingleSearchResponse item = customerList.get(i);
        if(item != null){
            // Holders are recycled, so the name is written on both branches. Without the
            // empty-text branch, a row could keep showing the previous customer's name.
            if(item.getCustomerName() != null){
                holder.name.setText(item.getCustomerName());
            }
            else{
                holder.name.setText("");
            }

            // Both parts must be non-null: merchant 1234 with group A gives "1234 - A". If either
            // part is missing, the code text is blanked.
            if(item.getMerchantID() != null && item.getPGroup() != null){
                holder.code.setText(item.getMerchantID()+" - "+item.getPGroup());
            }
            else{
                holder.code.setText("");
            }

            if(item.getCustomerAddress() != null){
                // A recycled holder may have had this container hidden by an earlier row without
                // an address, so it is made visible again before the text is set.
                if(holder.addressContainer.getVisibility() == View.GONE){
                    holder.addressContainer.setVisibility(View.VISIBLE);
                }
                holder.address.setText(item.getCustomerAddress());
            }
            else{
                holder.addressContainer.setVisibility(View.GONE);
            }

            if(item.getPhoneNumber() != null){
                if(holder.contactContainer.getVisibility() == View.GONE){
                    holder.contactContainer.setVisibility(View.VISIBLE);
                }
                holder.phoneNumber.setText(item.getPhoneNumber());
            }
            else{
                holder.contactContainer.setVisibility(View.GONE);
            }



            // Each bind replaces the previous listener, so the button acts on the item captured
            // for the current position.
            holder.selectCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment is reached through a static field. When that field is null, the
                    // click does nothing.
                    if(PickingSlipFilterCustomerSummaryFragment.pickingSlipFilterCustomerSummaryFragment
                            != null){
                        PickingSlipFilterCustomerSummaryFragment.pickingSlipFilterCustomerSummaryFragment
                                .saveCustomerInfo(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (null != customerList ? customerList.size() : 0);
    }

    public SingleSearchResponse getItem(int position ) {
        return customerList.get( position );
    }

    public static class CustomerListRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.customer_code)
        TextView code;

        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.phone_number)
        TextView phoneNumber;

        @BindView(R.id.address_container)
        RelativeLayout addressContainer;

        @BindView(R.id.contact_container)
        RelativeLayout contactContainer;

        @BindView(R.id.btn_select)
        Button selectCustomer;

        public CustomerListRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
