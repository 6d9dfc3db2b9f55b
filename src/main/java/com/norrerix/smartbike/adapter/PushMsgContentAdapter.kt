/*
 * Shows a list of message text lines, one string per row, taken from the source list that callers
 * assign.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrerix.smartbike.databinding.ItemPushMsgContentBinding

class PushMsgContentAdapter : RecyclerView.Adapter<PushMsgContentAdapter.MyHolder>() {
    var source = listOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(ItemPushMsgContentBinding
            .inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                ,parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // getOrNull gives null for a position past the end of the list, and a TextView given null
        // text shows it as empty.
        holder.textContent.text = source.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return source.size
    }

    inner class MyHolder(binding:ItemPushMsgContentBinding):RecyclerView.ViewHolder(binding.root){
        val textContent = binding.textContent
    }
}
