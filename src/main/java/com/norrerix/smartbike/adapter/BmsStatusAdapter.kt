/*
 * Shows a list of named on/off items, where each row has a switch and a status text picked by the
 * item's checked flag. Callers assign source, and getItemCount and onBindViewHolder read it. Each
 * holder keeps the three views it binds.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrerix.smartbike.databinding.ItemBmsStatusBinding

class BmsStatusAdapter : RecyclerView.Adapter<BmsStatusAdapter.MyHolder>() {
    var source = listOf<Data>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =
            ItemBmsStatusBinding.inflate((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),parent,false)
        return MyHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // getOrNull leaves the row untouched if the position is past the end of the current list,
        // instead of throwing.
        val data = source.getOrNull(position) ?: return
        holder.textName.text = data.name
        holder.switchStatus.isChecked = data.checked
        // For example, a Data with checked = true shows checkedStatus, and one with checked =
        // false shows uncheckedStatus.
        holder.textStatus.text = if (data.checked) {
            data.checkedStatus
        } else {
            data.uncheckedStatus
        }
    }

    override fun getItemCount(): Int = source.size

    inner class MyHolder(binding: ItemBmsStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        val textName = binding.textName
        val switchStatus = binding.switchStatus
        val textStatus = binding.textStatus
    }

    /**
     * Only checked can change after construction; name and both status texts are fixed.
     */
    class Data(
        val name: String,
        val checkedStatus: String,
        val uncheckedStatus: String,
        var checked:Boolean
    )
}
