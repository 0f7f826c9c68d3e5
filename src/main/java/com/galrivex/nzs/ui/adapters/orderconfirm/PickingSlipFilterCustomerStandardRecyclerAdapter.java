/*
 * Standard-mode list of customer search results; rows show name, merchant-group code, optional
 * address and phone, and a select button. The adapter shares the caller's list object. updateData
 * appends to or clears that list and requests a full rebind. Rows are inflated with the semibold
 * font applied to name and code. Binding fills each row from the item at its position and wires
 * the select button to the summary fragment's static instance.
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

public class PickingSlipFilterCustomerStandardRecyclerAdapter extends RecyclerView.Adapter<PickingSlipFilterCustomerStandardRecyclerAdapter.CustomerListRowHolder>{

    /**
     * Shared with the caller rather than copied into a new list. Mutations from updateData and
     * from outside the adapter affect the same rows.
     */
    private final List<SingleSearchResponse> customerList;
    /**
     * May be null if the font cannot be loaded. Both uses in onCreateViewHolder check for that.
     */
    private final Typeface typefaceRobotoSemiBold;

    public PickingSlipFilterCustomerStandardRecyclerAdapter(Activity activity,
                                                            List<SingleSearchResponse> customerList){
        LayoutInflater.from(activity);
        this.customerList = customerList;
        final Typeface typefaceRobotoBold = CommonUtils.getInstance().
                getFont(activity,  "Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().
                getFont(activity,  "Sf-Ui-Display-Semibold");
    }

    @Override
    public CustomerListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_search_customer_item_view, viewGroup, false);
        CustomerListRowHolder mh = new CustomerListRowHolder(v);
        // The typeface is set at creation time only; reused holders keep it, so binding does not
        // need to set it again.
        if(mh.name != null && typefaceRobotoSemiBold != null){
            mh.name.setTypeface(typefaceRobotoSemiBold);
        }
        if(mh.code != null && typefaceRobotoSemiBold != null){
            mh.code.setTypeface(typefaceRobotoSemiBold);
        }
        return mh;
    }

    /**
     * @util set data on the recycler view
     */
    public void updateData(List<SingleSearchResponse> dataList, int type){
        // A type of 0 adds dataList after the existing rows. Any other value clears the list
        // without looking at dataList. Both paths call notifyDataSetChanged, which redraws every
        // visible row.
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
            // Rows are reused, so a missing name writes empty text rather than leaving the last
            // customer's name on screen.
            if(item.getCustomerName() != null){
                holder.name.setText(item.getCustomerName());
            }
            else{
                holder.name.setText("");
            }

            // Code reads merchant ID, " - ", group, for example "1234 - A"; it is shown only if both
            // parts are non-null, and cleared otherwise.
            if(item.getMerchantID() != null && item.getPGroup() != null){
                holder.code.setText(item.getMerchantID()+" - "+item.getPGroup());
            }
            else{
                holder.code.setText("");
            }

            // The container is shown again when an address exists, because an earlier row bound to
            // this holder may have hidden it.
            if(item.getCustomerAddress() != null){
                if(holder.addressContainer.getVisibility() == View.GONE){
                    holder.addressContainer.setVisibility(View.VISIBLE);
                }
                holder.address.setText(item.getCustomerAddress());
            }
            else{
                holder.addressContainer.setVisibility(View.GONE);
            }

            // Same pattern as the address block. The contact row is hidden when there is no phone
            // number and restored when there is one.
            if(item.getPhoneNumber() != null){
                if(holder.contactContainer.getVisibility() == View.GONE){
                    holder.contactContainer.setVisibility(View.VISIBLE);
                }
                holder.phoneNumber.setText(item.getPhoneNumber());
            }
            else{
                holder.contactContainer.setVisibility(View.GONE);
            }

            // Each bind replaces the previous listener, and the final item is captured, so the
            // button selects the customer now shown in this row.
            holder.selectCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens on click unless the summary fragment has set its static
                    // instance.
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
        // An empty list gives zero rows. The null check only matters if a null list was passed to
        // the constructor.
        return (null != customerList ? customerList.size() : 0);
    }

    public SingleSearchResponse getItem(int position ) {
        // Reads straight from the shared list. An out-of-range position throws
        // IndexOutOfBoundsException.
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

        /**
         * ButterKnife.bind fills the annotated fields through the matching generated binding
         * class.
         */
        public CustomerListRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
