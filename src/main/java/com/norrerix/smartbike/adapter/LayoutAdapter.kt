/*
 * Shows a list of static layouts, one per row. Each entry in source is a layout resource id, used
 * both as the view type and as the layout to inflate. Nothing is bound, so each row shows its
 * layout exactly as inflated.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class LayoutAdapter(val context :Context):RecyclerView.Adapter<LayoutAdapter.MyHolder>() {
    var source = listOf<Int>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // viewType is the layout id from getItemViewType, so rows with equal ids share recycled
        // holders.
        val view = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(viewType, parent,false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int = source.size

    // The view type is the layout resource id itself
    override fun getItemViewType(position: Int): Int {
        return source[position]
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
    }

    inner class MyHolder(itemView:View):RecyclerView.ViewHolder(itemView)
}
