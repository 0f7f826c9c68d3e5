/*
 * Shows a list of SlipData slips as selectable rows, each with its slip number and item count.
 * Selection state lives in each SlipData's checkSelect field, where 0 means unselected, and every
 * bind reads it to set the checkbox and the row colours. Tapping the row or the checkbox flips
 * that flag and reports the change through AdapterCallback. A select passes the whole SlipData,
 * while a deselect passes only the slip number. notifyDataSetChanged then rebinds every row from
 * the flags. A separate view-product button forwards the slip number and item count to
 * OnItemClickListner.
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrivex.nzs.R
import com.galrivex.nzs.model.entities.response.v2.SlipData

/**
 * Every bind and click dereferences context with !!, so it must be non-null while the list is
 * shown. Selection changes mutate the SlipData objects in arrayList in place, so the caller's list
 * sees the new checkSelect values.
 */
class pickSlipsAdapter(
    var context: Context?,
    var arrayList: List<SlipData>,
    private val adapterCallback: AdapterCallback,
    var onItemClick: OnItemClickListner
) : RecyclerView.Adapter<pickSlipsAdapter.viewHolder>() {


    /**
     * Child views are looked up once, when the holder is created, and binds reuse them.
     * viewProductBtn is nullable, and only gets a listener when the inflated layout contains that
     * view.
     */
    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var viewProductBtn: LinearLayout? = itemView.findViewById(R.id.view_product_btn)
        var mSelectCB: CheckBox = itemView.findViewById(R.id.id_check_box)
        var mBtnLayout: RelativeLayout = itemView.findViewById(R.id.main_ly)
        var pickingSlipCode: TextView = itemView.findViewById(R.id.ps_number)
        var ProductCount: TextView = itemView.findViewById(R.id.ps_item_count)
        var mainLayoutBg: RelativeLayout = itemView.findViewById(R.id.main_layout_bg)
        var layout_btns: LinearLayout = itemView.findViewById(R.id.layout_btns)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be built for it.
        val view = inflater.inflate(R.layout.view_pick_slips_mod_item, parent, false)

        return viewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Any exception while binding, such as a null context, is caught and printed. The row then
     * keeps whatever state it had before this bind, including listeners from an earlier position.
     */
    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        try {
            val data = arrayList[position]
            holder.pickingSlipCode.text = data.slipNumber
            holder.ProductCount.text = data.itemsCount

            // Only 0 counts as unselected. Any other value paints the row with the selected colour
            // and checks the box.
            if (data.checkSelect == 0) {
                holder.mSelectCB.isChecked = false
                holder.mainLayoutBg.setBackgroundColor(context!!.resources.getColor(R.color.white))
                holder.layout_btns.setBackgroundColor(context!!.resources.getColor(R.color.white))
            } else {
                holder.mainLayoutBg.setBackgroundColor(context!!.resources.getColor(R.color.selected_pc_bg))
                holder.layout_btns.setBackgroundColor(context!!.resources.getColor(R.color.selected_pc_bg))
                holder.mSelectCB.isChecked = true
            }
            // Listeners are set on every bind, so a recycled holder's listeners always close over
            // the current row's data.
            holder.viewProductBtn?.setOnClickListener {
                onItemClick.onItemView(
                    data.slipNumber,
                    data.itemsCount
                )
            }

            // The row tap and the checkbox tap run the same toggle. A checkSelect value other than
            // 0 or 1 matches neither branch, so the tap then does nothing.
            holder.mBtnLayout.setOnClickListener {
                if (data.checkSelect == 0) {
                    data.checkSelect = 1
                    holder.mSelectCB.isSelected = true
                    adapterCallback.onSelectedItemCallBack(arrayList[position])
                    holder.mainLayoutBg.setBackgroundColor(context!!.resources.getColor(R.color.white))
                    holder.layout_btns.setBackgroundColor(context!!.resources.getColor(R.color.white))
                    // notifyDataSetChanged rebinds all rows, so the colours set just above are
                    // replaced by the ones the bind picks from the new checkSelect value.
                    notifyDataSetChanged()
                } else if (data.checkSelect == 1) {
                    data.checkSelect = 0
                    holder.mSelectCB.isSelected = false
                    // Only the slip number is passed here, so the receiver must find the stored
                    // selection by slip number.
                    adapterCallback.onRemoveSelectedItemCallBack(data.slipNumber)
                    holder.mainLayoutBg.setBackgroundColor(context!!.resources.getColor(R.color.selected_pc_bg))
                    holder.layout_btns.setBackgroundColor(context!!.resources.getColor(R.color.selected_pc_bg))
                    notifyDataSetChanged()
                }
            }

           // A CheckBox toggles its own checked state before this listener runs. The rebind below
           // then resets isChecked from checkSelect.
           holder.mSelectCB.setOnClickListener {
               if (data.checkSelect == 0) {
                   data.checkSelect = 1
                   holder.mSelectCB.isSelected = true
                   adapterCallback.onSelectedItemCallBack(arrayList[position])
                   holder.mainLayoutBg.setBackgroundColor(context!!.resources.getColor(R.color.white))
                   holder.layout_btns.setBackgroundColor(context!!.resources.getColor(R.color.white))
                   notifyDataSetChanged()
               } else if (data.checkSelect == 1) {
                   data.checkSelect = 0
                   holder.mSelectCB.isSelected = false
                   adapterCallback.onRemoveSelectedItemCallBack(data.slipNumber)
                   holder.mainLayoutBg.setBackgroundColor(context!!.resources.getColor(R.color.selected_pc_bg))
                   holder.layout_btns.setBackgroundColor(context!!.resources.getColor(R.color.selected_pc_bg))
                   notifyDataSetChanged()
               }
           }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface OnItemClickListner {
        fun onItemView(
            slipNumber: String,
            itemCount: String
        )
    }

    /**
     * Select and deselect are reported with different argument types: the full SlipData on select
     * and the slip number string on deselect.
     */
    interface AdapterCallback {
        fun onSelectedItemCallBack(slipData: SlipData)
        fun onRemoveSelectedItemCallBack(slipData: String)
        fun onSelectedListCallBack(slipData: SlipData)
    }
}
