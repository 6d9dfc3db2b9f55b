/*
 * Shows a list of text lines, one string per row, taken from `source`. `source` has no change
 * notification, so callers refresh the list after replacing it.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.databinding.ItemUpdateContentBinding

class UpdateContentAdapter : RecyclerView.Adapter<UpdateContentAdapter.MyHolder>() {

    var source: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val layoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return MyHolder(ItemUpdateContentBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // An out-of-range position yields null, which leaves the row's text empty instead of
        // throwing.
        val data = source.getOrNull(position)
        holder.textContent.text = data
    }

    override fun getItemCount(): Int {
        return source.size
    }

    inner class MyHolder(binding: ItemUpdateContentBinding) : RecyclerView.ViewHolder(binding.root) {
        val textContent: TextView = binding.textContent
    }

}
