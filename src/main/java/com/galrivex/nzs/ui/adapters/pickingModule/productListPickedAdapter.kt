/*
 * Shows a list of picked Item records as rows of product_list_picked_item and sends taps on a row
 * back to the host through ShowPopUpDialogInterface. The constructor sets the list, the run number
 * and the listener once. onBindViewHolder then copies the fields of the item at that position into
 * the holder's views. It loads the small image with Glide only when a context was given, and
 * attaches click handlers that each capture that row's item. The run number is not shown in the
 * row; it is only passed on with each tap on the main layout.
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galrivex.nzs.R
import com.galrivex.nzs.model.entities.response.v2.Item

class productListPickedAdapter : RecyclerView.Adapter<productListPickedAdapter.PickedViewHolder> {
    var context: Context? = null
    /**
     * The empty default is always replaced by the constructor. getItemCount and binding read this
     * list reference directly, so after the caller changes it the adapter must be notified before
     * the RecyclerView shows the change.
     */
    private var itemArrayList: List<Item> = arrayListOf()
    private var listner: ShowPopUpDialogInterface
    /**
     * Overwritten by the constructor and passed as the first argument to
     * showPrductDetailsCallBack.
     */
    var runNo = "0"

    constructor(context: Context?, itemArrayList: List<Item>, runNo: String, listner: ShowPopUpDialogInterface) {
        this.context = context
        this.itemArrayList = itemArrayList
        this.listner = listner
        this.runNo=runNo
    }


    /**
     * Looks up every row view once, when the holder is created, so binding only sets text,
     * visibility and listeners. editPQ and editBtn are nullable; the other views are not.
     */
    inner class PickedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var pickingSlipCode: TextView
        var lineNumber: TextView
        var name: TextView
        var itemCode: TextView
        var bin: TextView
        var zone: TextView
        var orderedQuantity: TextView
        var itmImageSmal: ImageView
        var editPQ: TextView? = null
        var editBtn: ImageView? = null
        var labelDg: ImageView
        var mainLayout: RelativeLayout

        init {
            pickingSlipCode= view.findViewById(R.id.picked_ps_numbers)
            name = view.findViewById(R.id.view_pc)
            itemCode = view.findViewById(R.id.item_code)
            bin = view.findViewById(R.id.bin_qty)
            zone = view.findViewById(R.id.zone_no)
            orderedQuantity = view.findViewById(R.id.ordered_qty)
            itmImageSmal = view.findViewById(R.id.img_url)
            editPQ = view.findViewById(R.id.text_qty)
            editBtn = view.findViewById(R.id.img_btn_print)
            labelDg = view.findViewById(R.id.label_dg)
            mainLayout = view.findViewById(R.id.main_layout_pl)
            lineNumber = view.findViewById(R.id.line_number)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickedViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.product_list_picked_item, parent, false)
        return PickedViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemArrayList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PickedViewHolder, position: Int) {
        try {
            val item = itemArrayList[position]
            holder.pickingSlipCode.text = item.pickslip
            holder.name.text = item.name
            holder.itemCode.text = item.itemCode
            holder.bin.text = item.bin
            holder.zone.text = item.zone
            holder.orderedQuantity.text = item.orderedQuantity
            holder.lineNumber.text = item.orderlineNo
            // Shown as given; nothing here changes the picked quantity itself.
            val pickedQuantity = item.pickedQuantity
            holder.editPQ!!.text = pickedQuantity
            if (context != null)
            {
               Glide.with(context!!).load(item.itmImageSmal).into(holder.itmImageSmal)
            }
            // The safe call means a row whose layout has no edit button just gets no handler.
            holder.editBtn?.setOnClickListener {
                listner.callBackShowPopUpDialog(item)
            }
            holder.editPQ!!.setOnClickListener {
                listner.callBackShowPopUpDialogTwo(item)
            }
            holder.mainLayout.setOnClickListener {
                // The literal "1" always fills the isWebId slot. For example, run "5" and slip
                // "PS1" with web id "W9" and line "3" become callback arguments ("5", "PS1", "W9",
                // "1", "3").
                listner.showPrductDetailsCallBack(runNo, item.pickslip, item.webId, "1", item.orderlineNo)
            }

            // Only the exact string "1" shows the label; any other value, including null, hides
            // it.
            if (item.dgItem == "1") {
                // The values are read during binding and captured by the click lambda. A later
                // change to dgData is not seen until the row is bound again.
                val unNo: String = item.dgData!!.unNo
                val DGclass: String = item.dgData!!.DGclass
                holder.labelDg.visibility = View.VISIBLE
                holder.labelDg.setOnClickListener {
                    listner.setDgData(unNo, DGclass, item.itmImageSmal)
                }
            } else {
                holder.labelDg.visibility = View.GONE
            }


        } catch (e: Exception) {
            // Any exception during binding, such as from a !! on editPQ or dgData, ends binding at
            // that step. It is caught and printed here, so the steps after it are not run for that
            // row.
            e.printStackTrace()
        }

    }

    /**
     * Implemented by the host. Each method receives the tapped row's item or values taken from it.
     */
    interface ShowPopUpDialogInterface {
        fun callBackShowPopUpDialog(itemOBJ: Item)
        fun callBackShowPopUpDialogTwo(itemOBJ: Item)
        fun setDgData(
                unNumber: String,
                dgClassNumber: String,
                dgImageUrl: String,
        )

        fun showPrductDetailsCallBack(getRunNo: String, getSlipNo: String, getWebId: String, isWebId: String, getOrderLine: String)

    }

}
