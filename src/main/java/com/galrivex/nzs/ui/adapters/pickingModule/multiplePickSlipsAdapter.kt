/*
 * Lists pick slips as rows with a check box and lets the user toggle a slip's selection by tapping
 * its row. Selection lives in each slip's checkSelect field, where 1 means selected and 0
 * unselected. A tap flips that field, updates the check box, reports the slip number and order
 * line to the AdapterCallback, and then rebinds every row, so the caller tracks selected slips
 * through those callbacks.
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrivex.nzs.R
import com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails
import java.util.ArrayList

class multiplePickSlipsAdapter(
        val arraylist: ArrayList<SlipsThatContainProDetails>,
        var context: Context,
        private var adapterCallback: AdapterCallback
) : RecyclerView.Adapter<multiplePickSlipsAdapter.viewHolder>() {

    // Create a callback interface to handle item selection and removal
    interface AdapterCallback{
        fun onSelectedItemCallBack(slipNumber: String, orderLineNo: String)
        fun onRemoveItemCallBack(slipNumber: String, orderLineNo: String)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.multiple_pick_slips_items, parent, false)
        return viewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return arraylist.size
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val slip = arraylist[position]

        holder.slipNumber.text = slip.SlipNumber

        // Captured once per bind, so the click listener below sees the value from the last bind;
        // the notifyDataSetChanged calls rebind every row, which lets the next tap read the
        // updated value.
        val checkSelect = slip.checkSelect

        // Only 1 and 0 set the check box; a null or any other value leaves it unchanged, and taps
        // on such a row do nothing.
        if(checkSelect!=null) {
            if (checkSelect == 1) {
                holder.mSelectCB.isChecked = true
            } else if (checkSelect == 0) {
                holder.mSelectCB.isChecked = false
            }
        }

        holder.mainLayoutBtn.setOnClickListener {
            // Example: a slip bound with checkSelect 0 is tapped, becomes 1, gets checked and
            // triggers onSelectedItemCallBack; after the rebind a second tap sees 1 and reverses
            // this through onRemoveItemCallBack.
            if (checkSelect != null && checkSelect == 0) {
                slip.checkSelect = 1
                holder.mSelectCB.isChecked = true
                // Call the onSelectedItemCallBack method to handle item selection
                adapterCallback.onSelectedItemCallBack(slip.SlipNumber, slip.OrderlineNo)
                notifyDataSetChanged()
            } else if (checkSelect != null && checkSelect == 1) {
                slip.checkSelect = 0
                holder.mSelectCB.isChecked = false
                // Call the onRemoveItemCallBack method to handle item removal
                adapterCallback.onRemoveItemCallBack(slip.SlipNumber, slip.OrderlineNo)
                notifyDataSetChanged()
            }
        }


    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var slipNumber: TextView
        var mainLayoutBtn : RelativeLayout
        var mSelectCB : CheckBox

        init {
            mSelectCB = itemView.findViewById(R.id.id_check_box)
            mainLayoutBtn = itemView.findViewById(R.id.main_layout_bg)
            slipNumber = itemView.findViewById(R.id.ps_number)
        }
    }


}
