/*
 * Shows a list of picking zones, one item_picking_zone row per Data entry. Each row shows the zone
 * id, the order and line counts and, when one is set, the current run number. A new row is
 * inflated on every getView call, and positions serve as item ids.
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.galrivex.nzs.R
import com.galrivex.nzs.model.entities.response.v2.Data

class zoneAdapter : BaseAdapter {
    var context: Context? = null
    var arrayList: List<Data>

    constructor(context: Context?, arrayList: List<Data>) : super() {
        this.context = context
        this.arrayList = arrayList
    }

    @SuppressLint(
        "SetTextI18n", "ViewHolder", "InflateParams"
    )
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


        // A new row is inflated with no parent each time, and convertView is not reused.
        val rowView = View.inflate(context, R.layout.item_picking_zone, null)

        val pm_zone_id_text = rowView.findViewById(R.id.pm_zone_id_text) as TextView
        val id_pick_slips = rowView.findViewById(R.id.id_pick_slips) as TextView
        val id_products = rowView.findViewById(R.id.id_products) as TextView
        val runNoTxt = rowView.findViewById(R.id.runNoTxt) as TextView
        val ly_current_no = rowView.findViewById(R.id.ly_current_no) as LinearLayout

        val data = arrayList[position]

        pm_zone_id_text.text = data.zoneId
        id_pick_slips.text = data.orderCount
        id_products.text = data.lineCount

        // A run number of "0" hides the current-run block. For example, runNo "12" shows the block
        // with "12", and "0" hides it. A null runNo is not equal to "0", so the block is shown
        // with empty text.
        if (data.runNo != "0") {
            runNoTxt.text = data.runNo
            ly_current_no.visibility = View.VISIBLE
        } else {
            // The text is set even though the block is hidden, so the view always holds the
            // current value.
            runNoTxt.text = data.runNo
            ly_current_no.visibility = View.GONE
        }

        return rowView
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    /**
     * The id equals the position, so ids are not stable across changes to the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return arrayList.size
    }
}
