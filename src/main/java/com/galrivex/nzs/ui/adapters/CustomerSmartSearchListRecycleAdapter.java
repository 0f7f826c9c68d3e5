/*
 * Shows customer search results as a scrolling list, one row per SingleSearchResponse, each with a
 * name, a code, an optional address, an optional phone number and a select button.
 * onCreateViewHolder inflates a row and sets a font on its name and code. onBindViewHolder fills a
 * row from the list entry at its position. The select button passes that entry to each customer
 * search list fragment whose static instance is set. The list is the caller's own object, and
 * updateData changes it in place before asking the view to redraw.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.ui.fragments.CustomerSmartSearchListFragment;
import com.galrivex.nzs.ui.fragments.CustomerStandardSearchListFragment;

import java.util.List;

/*
This class is used to display the list of customers in the search result.
 */
public class CustomerSmartSearchListRecycleAdapter extends RecyclerView.Adapter<CustomerSmartSearchListRecycleAdapter.CustomerListRowHolder> {

    /**
     * Holds the reference passed in, not a copy, so the caller's later edits are seen here;
     * updateData needs a list that supports addAll and clear.
     */
    private final List<SingleSearchResponse> customerList;
    /**
     * Set on the name and code of every new row; when null, rows keep the layout's own font.
     */
    private final Typeface typefaceRobotoSemiBold;

    public CustomerSmartSearchListRecycleAdapter(Activity activity, List<SingleSearchResponse> customerList) {
        LayoutInflater.from(activity);
        this.customerList = customerList;
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(activity,
                "Sf-Ui-Display-Semibold");
    }

    @NonNull
    @Override
    public CustomerSmartSearchListRecycleAdapter.CustomerListRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, and a view
        // that already has a parent cannot be added again.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_customer_item_view, parent, false);
        // Binding runs inside the holder constructor, so the fields are already set by the checks
        // below.
        CustomerListRowHolder customerListRowHolder = new CustomerListRowHolder(view);

        // Applied once per created row rather than on each bind, because a recycled row keeps its
        // typeface.
        if (customerListRowHolder.name != null && typefaceRobotoSemiBold != null)
            customerListRowHolder.name.setTypeface(typefaceRobotoSemiBold);
        if (customerListRowHolder.code != null && typefaceRobotoSemiBold != null)
            customerListRowHolder.code.setTypeface(typefaceRobotoSemiBold);

        return customerListRowHolder;
    }

    public void updateData(List<SingleSearchResponse> customers, int pageNumber) {
        if (pageNumber == 0) {
            this.customerList.addAll(customers);
            notifyDataSetChanged();
        } else {
            this.customerList.clear();
            notifyDataSetChanged();
        }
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

        public CustomerListRowHolder(View view) {
            super(view);
            // ButterKnife finds the matching _ViewBinding class and runs its constructor, which
            // throws if any of the seven IDs is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomerSmartSearchListRecycleAdapter.CustomerListRowHolder holder, final int position) {
        final SingleSearchResponse customer = customerList.get(position);

        if (customer != null) {

            if (customer.getCustomerName() != null)
                holder.name.setText(customer.getCustomerName());

            // Shown only when both parts are non-null; for example, merchant ID 1042 and group 7
            // display as "1042 - 7".
            if (customer.getMerchantID() != null && customer.getPGroup() != null)
                holder.code.setText(customer.getMerchantID() + " - " + customer.getPGroup());

            // Rows are reused, so visibility is set on both branches: a row hidden for an entry
            // without an address would otherwise stay hidden for the next entry that has one.
            if (customer.getCustomerAddress() != null) {
                if  (holder.addressContainer.getVisibility() == View.GONE) {
                    holder.addressContainer.setVisibility(View.VISIBLE);
                }
                holder.address.setText(customer.getCustomerAddress());
            }
            else {
                holder.addressContainer.setVisibility(View.GONE);
            }

            // Same show-or-hide rule as the address, applied to the phone container.
            if (customer.getPhoneNumber() != null) {
                if  (holder.contactContainer.getVisibility() == View.GONE) {
                    holder.contactContainer.setVisibility(View.VISIBLE);
                }
                holder.phoneNumber.setText(customer.getPhoneNumber());
            }
            else {
                holder.contactContainer.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so the captured customer is the entry now shown
            // rather than the one the row held before it was recycled.
            holder.selectCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each static fragment field is checked on its own. When both are set, both
                    // save the customer, the smart search one first.
                    if (CustomerSmartSearchListFragment.customerSmartSearchListFragment != null)
                        CustomerSmartSearchListFragment.customerSmartSearchListFragment.saveCustomerInfo(customer);

                    if (CustomerStandardSearchListFragment.customerStandardSearchListFragment != null)
                        CustomerStandardSearchListFragment.customerStandardSearchListFragment.saveCustomerInfo(customer);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null.
        return customerList != null ? customerList.size() : 0;
    }

    public SingleSearchResponse getItem(int index) {
        // There is no bounds check; an index outside 0..size-1 throws from List.get.
        return customerList.get(index);
    }
}
