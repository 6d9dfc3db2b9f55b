/*
 * Lists one row per battery cell, pairing each preformatted voltage string with a cell number
 * taken from its position.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R

class CellVoltageAdapter : RecyclerView.Adapter<CellVoltageAdapter.MyHolder>() {

    var source: List<String> = listOf()


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_cell_voltage, parent, false)
        return MyHolder(inflate)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // An out-of-range position returns early and leaves the recycled row as it was.
        val item = source.getOrNull(position) ?: return
        holder.itemView.findViewById<TextView>(R.id.text_cell_voltage).text = item
        // Cell numbers are 1-based, so position 0 shows "1" and position 11 shows "12".
        val number = (position + 1).toString()
        holder.itemView.findViewById<TextView>(R.id.text_cell_number).text = number
    }

    override fun getItemCount(): Int {
        return source.size
    }


}
