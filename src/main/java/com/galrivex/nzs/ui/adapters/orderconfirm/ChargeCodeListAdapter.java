/*
 * Lists charge codes in a RecyclerView with a select button on each row that passes that row's
 * code to the charge-codes list fragment. onCreateViewHolder inflates the row layout.
 * onBindViewHolder writes code, description and amount into the row and wires the button.
 * updateData appends to or clears the list and then refreshes every row. The adapter shows the
 * caller's own list object, not a copy, so appends and clears also change the caller's list.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.ChargeCodes;
import com.galrivex.nzs.ui.fragments.orderConfirmation.ChargeCodesListFragment;

import java.util.List;

public class ChargeCodeListAdapter extends RecyclerView.Adapter<ChargeCodeListAdapter.ChargeCodeListRecycleItemRowHolder> {

    private List<ChargeCodes> mChargeCodesList;

    public ChargeCodeListAdapter(List<ChargeCodes> chargeCodesList, Activity mActivity) {
        this.mChargeCodesList = chargeCodesList;
    }

    @Override
    public ChargeCodeListRecycleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_charge_code_item, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ChargeCodeListAdapter.ChargeCodeListRecycleItemRowHolder(view);

        return (ChargeCodeListRecycleItemRowHolder) viewHolder;

    }

    @Override
    public void onBindViewHolder(ChargeCodeListRecycleItemRowHolder holder, int i) {

        // All three texts are cleared first so a recycled row never keeps an earlier item's
        // values; a null or empty field then leaves its text blank.
        final ChargeCodes item = mChargeCodesList.get(i);
        holder.txtAmount.setText("");
        holder.txtCode.setText("");
        holder.txtDescription.setText("");

        if (item != null) {
            if (item.getCode() != null && !item.getCode().isEmpty()) {
                holder.txtCode.setText(item.getCode());
            }
            if (item.getDescription() != null && !item.getDescription().isEmpty()) {
                holder.txtDescription.setText(item.getDescription());
            }
            if (item.getAmount() != null && !item.getAmount().isEmpty()) {
                holder.txtAmount.setText(item.getAmount());

            }

            // The listener captures the item bound at this position; a click passes it to the
            // fragment's static instance and does nothing while that instance is null.
            holder.btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(ChargeCodesListFragment.chargeCodesListFragment != null)
                        ChargeCodesListFragment.chargeCodesListFragment.setChargeCode(item);

                }
            });
        }
    }

    public void updateData(List<ChargeCodes> chargeCodes, final int type) {

        // Type 0 appends the items and redraws every row; any other type empties the list without
        // reading the argument.
        if (type == 0) {
            mChargeCodesList.addAll(chargeCodes);
            notifyDataSetChanged();

        } else {

            mChargeCodesList.clear();
            notifyDataSetChanged();

        }
    }

    @Override
    public int getItemCount() {
        return mChargeCodesList != null ? mChargeCodesList.size() : 0;
    }

    public static class ChargeCodeListRecycleItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_amount)
        TextView txtAmount;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_code)
        TextView txtCode;

        @BindView(R.id.btn_select)
        Button btnSelect;


        public ChargeCodeListRecycleItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
