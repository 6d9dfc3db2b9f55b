/*
 * Lists update progress per module: each row shows the module name and its progress inside a
 * formatted string. Callers assign source, which getItemCount and onBindViewHolder read. Each
 * holder keeps its two text views.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.OtaProgress
import com.norrerix.smartbike.databinding.ItemOtaProgressBinding

class OtaProgressAdapter : RecyclerView.Adapter<OtaProgressAdapter.MyHolder>() {
    var source = listOf<OtaProgress>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =
            ItemOtaProgressBinding.inflate(
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                parent,
                false
            )
        return MyHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item =
            source.getOrNull(position) ?: return
        val context = holder.itemView.context
        holder.text_name.text = item.module
        // item.progress is passed as the format argument of the ota_progress_with_title resource,
        // so how it appears depends on that string's placeholder.
        holder.text_progress.text =
            context.getString(R.string.ota_progress_with_title, item.progress)
    }

    override fun getItemCount(): Int = source.size

    inner class MyHolder(binding: ItemOtaProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val text_name: TextView = binding.textName
        val text_progress: TextView = binding.textProgress
    }
}
