/*
 * Shows a list of ScanEntry values in a ListView-style widget, one item_scan_entry row per entry,
 * each with an image resource and a text. It inflates a new row on every getView call, and it uses
 * list positions as item ids.
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.galrivex.nzs.R
import com.galrivex.nzs.dto.kot_dto.ScanEntry

class scanEntryAdapter : BaseAdapter {
    var context: Context? =null
    var arrayList:ArrayList<ScanEntry>

    constructor(context: Context?, arrayList: ArrayList<ScanEntry>) : super() {
        this.context = context
        this.arrayList = arrayList
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "ViewHolder",
        "InflateParams"
    )
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


        // Each call inflates a new row without a parent instead of reusing convertView.
        val rowView = View.inflate(context, R.layout.item_scan_entry, null)

        val scan_entry_image = rowView.findViewById(R.id.scan_entry_image) as ImageView
        val scan_entry_text = rowView.findViewById(R.id.scan_entry_text) as TextView

        // scanEntryImage must hold a drawable resource id; a null value throws here.
        scan_entry_image.setImageResource(arrayList[position].scanEntryImage!!)
        scan_entry_text.text = arrayList[position].scanEntryText

        return rowView
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    /**
     * The id is just the position, so an entry's id changes when entries before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return arrayList.size
    }
}
