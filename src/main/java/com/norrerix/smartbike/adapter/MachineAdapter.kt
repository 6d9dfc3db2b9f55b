/*
 * Lists bound machines as radio rows and checks the one whose machineNo equals selectMachineNo. A
 * click passes from the holder through onItemClick to the registered callback. The adapter never
 * changes the selection itself, so the caller must update selectMachineNo and refresh the list.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BindInfo

class MachineAdapter : RecyclerView.Adapter<MachineAdapter.Holder>() {
    var sources: List<BindInfo> = listOf()
    var selectMachineNo: String? = null
    /**
     * The default no-op listener lets clicks arriving before setOnItemClickListener do nothing.
     */
    private var onItemClickListener: (BindInfo) -> Unit = {

    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so it reflects moves since binding. When
                // it is NO_POSITION, onItemClick's getOrNull skips the callback.
                onItemClick(adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return sources.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_machine, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = sources.getOrNull(position) ?: return
        holder.itemView.findViewById<RadioButton>(R.id.radio_button).text = item.getBindName()
        // With a null selectMachineNo, no row is checked unless its own machineNo is also null.
        holder.itemView.findViewById<RadioButton>(R.id.radio_button).isChecked = (selectMachineNo == item.machineNo)
    }

    private fun onItemClick(position: Int) {
        val item = sources.getOrNull(position) ?: return
        onItemClickListener(item)
    }

    fun setOnItemClickListener(listener: (BindInfo) -> Unit) {
        onItemClickListener = listener
    }
}
