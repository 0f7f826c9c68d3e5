/*
 * Shows a list of dispatch method strings in a RecyclerView as plain text rows with no click
 * handling. Each row is inflated once per holder, and its text is set again on every bind.
 */
package com.galrivex.nzs.ui.adapters.pickingModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrivex.nzs.R

class defaultDispatchMethodAdapter(private val dispatchMethods: List<String>, var context: Context) :
        RecyclerView.Adapter<defaultDispatchMethodAdapter.viewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.product_list_select_default_dispatch_method_item, parent, false)
        return viewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dispatchMethods.size
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        holder.updateList(dispatchMethods[position], position)
    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var dispatchMethod: TextView

        fun updateList(dispatchMethodValue: String, idPosition: Int) {
            dispatchMethod.text = dispatchMethodValue
        }

        init {
            // The text view is found by the id default_charge_code inside the dispatch-method item
            // layout, so that layout has to declare a view with this id.
            dispatchMethod = itemView.findViewById(R.id.default_charge_code)
        }
    }


}
