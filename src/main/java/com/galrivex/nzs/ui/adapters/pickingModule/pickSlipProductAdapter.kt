/*
 * Displays pick-slip products as RecyclerView rows. Each row's text fields are filled from a
 * ProductSlip, the small image is loaded with Glide, and the dg_label image is shown only when the
 * DG field equals "1".
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galrivex.nzs.R
import com.galrivex.nzs.model.entities.response.v2.ProductSlip

class pickSlipProductAdapter(var context: Context?, private val itemArrayList: List<ProductSlip>) : RecyclerView.Adapter<pickSlipProductAdapter.PickSlipViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickSlipViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.pick_slip_product_mod_item, parent, false)
        return PickSlipViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return itemArrayList.size
    }

    override fun onBindViewHolder(holder: PickSlipViewHolder, position: Int) {
        // Any exception while binding is printed and then swallowed, so a failing row stays partly
        // bound instead of crashing the list.
        try {
                val productSlip = itemArrayList[position]

                holder.pickingSlipCode.text = productSlip.pickslip
                holder.supName.text = productSlip.itmDescription
                holder.bin.text = productSlip.bin
                holder.zone.text = productSlip.zone
                holder.orderedQuantity.text = productSlip.orderedQuantity
                holder.pickedQuantity.text = productSlip.pickedQuantity

                // Image loading needs a context; when it is null, loading is skipped and the
                // ImageView is left untouched.
                if(context!=null){
                    Glide.with(context!!)
                        .load(productSlip.itmImageSmal)
                        .into(holder.itmImageSmal)
                }

                // Both branches set visibility explicitly because holders are recycled; a null or
                // any value other than "1" hides the label.
                if (productSlip.DG == "1")
                {
                    holder.dgLabel.visibility= View.VISIBLE
                }else{
                    holder.dgLabel.visibility= View.GONE
                }


        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each view is looked up once when the holder is created and then reused across binds.
     */
    inner class PickSlipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pickingSlipCode: TextView = itemView.findViewById(R.id.ps_numbers)
        var supName: TextView = itemView.findViewById(R.id.view_pc)
        var bin: TextView = itemView.findViewById(R.id.vin_qty)
        var zone: TextView = itemView.findViewById(R.id.zone_no)
        var orderedQuantity: TextView = itemView.findViewById(R.id.ordered_qty)
        var pickedQuantity: TextView = itemView.findViewById(R.id.picked_qty)
        var itmImageSmal: ImageView = itemView.findViewById(R.id.img_url)
        var dgLabel: ImageView = itemView.findViewById(R.id.dg_label)
    }
}
