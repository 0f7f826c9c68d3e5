/*
 * Shows a list of outstanding picking lines in a RecyclerView and hands every tap back to the host
 * through ParseDataInterface. The host supplies the item list, the run number and the listener;
 * each bound row copies text fields from its Item, loads the small image with Glide and wires
 * click listeners that report the row's pickslip and related values. The dangerous-goods icon is
 * shown and made clickable only for items whose dgItem is exactly "1".
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galrivex.nzs.R
import com.galrivex.nzs.model.entities.response.DgDataProDetails
import com.galrivex.nzs.model.entities.response.v2.Item

/**
 * runNo is read by the click listeners when a tap happens, not when the row is bound, so assigning
 * a new value changes what later taps report on rows already on screen.
 */
class productListOutstandingAdapter(
    var context: Context?,
    private val itemArrayList: List<Item>,
    var runNo: String,
    private val listner: ParseDataInterface
) : RecyclerView.Adapter<productListOutstandingAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.product_list_outstanding_item,
            parent, false
        )
        return ProductViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {

      // Any exception thrown while binding, including the one from dgData being null when dgItem
      // is "1", is printed and stops binding of that row at that point.
      try {
          val item = itemArrayList[position]

          holder.pickingSlipCode.text = item.pickslip
          holder.name.text = item.name
          holder.ItemCode.text = item.itemCode
          holder.bin.text = item.bin
          holder.zone.text = item.zone
          holder.orderedQuantity.text = item.orderedQuantity
          holder.lineNumber.text = item.orderlineNo
          // With a null context no image is requested for this row.
          context?.let {
              Glide.with(it)
                  .load(item.itmImageSmal)
                  .into(holder.itmImageSmal)
          }


          holder.popupInternalBtn.setOnClickListener {
              listner.showInternalTextPopupCallBack(item.pickslip)
          }

          holder.popupExternalBtn.setOnClickListener {
              listner.showExternalTextPopupCallBack(item.pickslip)
          }

          // Tapping anywhere on the row and tapping the pick-now button both make the same
          // callback, always passing the literal "1" as isWebId.
          holder.mainLayout.setOnClickListener {
              listner.showPrductDetailsCallBack(
                  runNo,
                  item.pickslip,
                  item.webId,
                  "1",
                  item.orderlineNo
              )
          }

          holder.pickNowBtn.setOnClickListener {
              listner.showPrductDetailsCallBack(
                  runNo,
                  item.pickslip,
                  item.webId,
                  "1",
                  item.orderlineNo
              )
          }

          // Visibility is set in both branches so that a recycled holder never keeps the icon from
          // an earlier dangerous-goods item.
          if (item.dgItem.equals("1")) {
              holder.labelDg.visibility = View.VISIBLE
              val dgDataProDetailsOBJ: DgDataProDetails = item.dgData!!
              // The UN number and class are captured at bind time, so the icon's callback reports
              // the values present when the row was bound.
              var unNo: String = dgDataProDetailsOBJ.unNo
              var DGclass: String = dgDataProDetailsOBJ.DGclass
              holder.labelDg.setOnClickListener {
                  listner.setDgDataCallBack(unNo, DGclass, item.itmImageSmal)
              }
          } else {
              holder.labelDg.visibility = View.GONE
          }
      }catch (e:Exception){
          e.printStackTrace()
      }


    }

    /**
     * The count follows the list passed in; the adapter holds it as a read-only List and never
     * changes it.
     */
    override fun getItemCount(): Int {
        return itemArrayList.size
    }

    /**
     * Looks up each child view once per holder, so every later bind only sets values on the cached
     * views.
     */
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pickingSlipCode: TextView
        var name: TextView
        var ItemCode: TextView
        var bin: TextView
        var zone: TextView
        var orderedQuantity: TextView
        var lineNumber: TextView
        var itmImageSmal: ImageView
        var popupInternalBtn: LinearLayout
        var popupExternalBtn: LinearLayout
        var pickNowBtn: LinearLayout
        var labelDg: ImageView
        var mainLayout: RelativeLayout
        init {
            pickingSlipCode = itemView.findViewById(R.id.ps_numbers)
            name = itemView.findViewById(R.id.view_pc)
            ItemCode = itemView.findViewById(R.id.item_code)
            bin = itemView.findViewById(R.id.vin_qty)
            zone = itemView.findViewById(R.id.zone_no)
            orderedQuantity = itemView.findViewById(R.id.ordered_qty)
            lineNumber = itemView.findViewById(R.id.line_number)
            itmImageSmal = itemView.findViewById(R.id.img_url)
            popupInternalBtn = itemView.findViewById(R.id.view_internal_btn)
            popupExternalBtn = itemView.findViewById(R.id.view_external_btn)
            pickNowBtn = itemView.findViewById(R.id.pick_now)
            mainLayout = itemView.findViewById(R.id.main_layout_ou)
            labelDg = itemView.findViewById(R.id.label_dg)

        }
    }

    /**
     * Implemented by the host; each method is called from a click listener set in
     * onBindViewHolder, and psNo is the tapped item's pickslip.
     */
    interface ParseDataInterface {
        fun showInternalTextPopupCallBack(psNo: String);
        fun showExternalTextPopupCallBack(psNo: String);
        fun showPrductDetailsCallBack(
            getRunNo: String,
            getSlipNo: String,
            getWebId: String,
            isWebId: String,
            orderLineNo: String
        )

        fun setDgDataCallBack(unNo: String, dgClass: String, imageDG: String)
    }

}
