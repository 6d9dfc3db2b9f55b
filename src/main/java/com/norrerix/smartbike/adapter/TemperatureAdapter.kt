/*
 * Shows a list of temperature strings in a RecyclerView, one row per entry, each labelled with its
 * 1-based place in the list. The list is a plain field, so callers replace source and then notify
 * the adapter themselves.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R

class TemperatureAdapter : RecyclerView.Adapter<TemperatureAdapter.MyHolder>() {

    var source = listOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemperatureAdapter.MyHolder {
        val context = parent.context
        val inflate = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_temperature, parent, false)
        return MyHolder(inflate)
    }


    override fun getItemCount(): Int {
        return source.size
    }

    override fun onBindViewHolder(holder: TemperatureAdapter.MyHolder, position: Int) {
        // A position outside the list returns early, leaving the row's earlier text in place.
        val temperature = source.getOrNull(position) ?: return
        // Position 0 shows as T1:, position 2 as T3:.
        holder.itemView.findViewById<TextView>(R.id.text_number).text = "T${position + 1}:"
        holder.itemView.findViewById<TextView>(R.id.text_temperature).text = temperature
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
