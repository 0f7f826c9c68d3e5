/*
 * Shows a list of PickingSlip entries with each slip's number and product count, and reports taps
 * on a row's remove control by adapter position. The adapter never changes its list.
 * OnItemClickListener receives only the position, and the caller decides what to remove and must
 * notify the adapter itself.
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrivex.nzs.R
import com.galrivex.nzs.dto.kot_dto.PickingSlip

class pickingSlipAdapter(
    private val pickingIDs: List<PickingSlip>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<pickingSlipAdapter.VoiceToTextViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * The click listener is wired once, in init, rather than on each bind. onClick therefore reads
     * the holder's current adapterPosition instead of a position captured at bind time.
     */
    inner class VoiceToTextViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var slipIdText: TextView = view.findViewById(R.id.pic_mod_slip_text)
        var slipProdCountText: TextView = view.findViewById(R.id.pic_mod_count_text)

        private var removeItemBtn: RelativeLayout = view.findViewById(R.id.removeItemLayout)

        init {
            removeItemBtn.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // adapterPosition is NO_POSITION (-1) while the row is no longer bound or the layout
            // has pending updates, and such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceToTextViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_picking_mod_item, parent, false)
        return VoiceToTextViewHolder(view)
    }

    /**
     * Any exception while binding, such as an out-of-range index, is caught and printed, and the
     * row keeps its previous text.
     */
    override fun onBindViewHolder(holder: VoiceToTextViewHolder, position: Int) {
        try {
            val data = pickingIDs[position]
            holder.slipIdText.text = data.slipNumber

            holder.slipProdCountText.text = data.productCount
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return pickingIDs.size
    }
}
