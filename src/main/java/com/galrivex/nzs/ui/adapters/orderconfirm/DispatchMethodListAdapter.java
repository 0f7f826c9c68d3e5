/*
 * Lists dispatch methods, each with a code, a description and a select button, and passes the
 * chosen method to the DispatchMethodFragment instance held in that class's static field. The
 * adapter keeps the caller's list object itself rather than a copy. As a result, updateData
 * changes that same list, and the caller's own changes also show in the rows once a notify call
 * runs.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.DispatchMethods;
import com.galrivex.nzs.ui.fragments.orderConfirmation.DispatchMethodFragment;

import java.util.List;

public class DispatchMethodListAdapter extends RecyclerView.Adapter<DispatchMethodListAdapter.DispatchMethodListRecycleItemRowHolder>  {

    /**
     * This is the caller's list object, not a copy. updateData's addAll and clear require it to be
     * mutable.
     */
    private List<DispatchMethods> mDispatchMethodsList;

    public DispatchMethodListAdapter(List<DispatchMethods> notifications, Activity mContext) {
        this.mDispatchMethodsList = notifications;
    }

    @NonNull
    @Override
    public DispatchMethodListRecycleItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View rowDispatchMethodItemLayout = inflater.inflate(R.layout.row_dispatch_method_item, parent, false);
        return new DispatchMethodListRecycleItemRowHolder(rowDispatchMethodItemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull DispatchMethodListRecycleItemRowHolder viewHolder, int position) {
        DispatchMethods singleItem = mDispatchMethodsList.get(position);
        // Both texts are reset before filling because holders are recycled. A null or empty code
        // or description then stays blank instead of showing a previous method's text.
        viewHolder.txtCode.setText("");
        viewHolder.txtDescription.setText("");
            if(singleItem != null) {

                if(singleItem.getCode() != null && !singleItem.getCode().isEmpty()) {
                    viewHolder.txtCode.setText(singleItem.getCode());
                }
                if(singleItem.getDescription() != null && !singleItem.getDescription().isEmpty()) {
                    viewHolder.txtDescription.setText(singleItem.getDescription());
                }

                // A new listener is set on each bind and replaces the recycled holder's old one,
                // so a click reports the method now bound to this row. singleItem can be captured
                // here because it is never reassigned.
                viewHolder.btnSelect.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        System.out.println("===============setDispatchMethod11");
                        // The fragment is reached through a static field. When that field is null,
                        // the click only prints.
                        if(DispatchMethodFragment.dispatchMethodFragment != null)
                        {   System.out.println("===============setDispatchMethod11");
                            DispatchMethodFragment.dispatchMethodFragment.setDispatchMethod(singleItem);
                        }
                    }
                });
            }
    }

    /**
     * update dispatch methods list
     * @param mDispatchMethodsList
     * @param flag
     */
    public void updateData(List<DispatchMethods> mDispatchMethodsList , int flag) {
        // Flag 0 appends the new methods to the current ones. Any other flag empties the
        // list and ignores the argument.
        if (flag == 0)
        {
            this.mDispatchMethodsList.addAll(mDispatchMethodsList);
            this.notifyDataSetChanged();
        }
        else{
            this.mDispatchMethodsList.clear();
            this.notifyDataSetChanged();
        }

    }
    @Override
    public int getItemCount() {
        // The null check matters because the constructor stores whatever list it is given,
        // including null.
        return (null != this.mDispatchMethodsList ? this.mDispatchMethodsList.size() : 0);
    }


    public static class DispatchMethodListRecycleItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_code)
        TextView txtCode;

        @BindView(R.id.txt_description)
        TextView txtDescription;

        @BindView(R.id.btn_select)
        Button btnSelect;

        public DispatchMethodListRecycleItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
