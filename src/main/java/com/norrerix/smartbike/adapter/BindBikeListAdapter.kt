/*
 * Shows the bikes bound to the user as a RecyclerView list and tracks one selected bike by its
 * machine number. Each bind colours the row whose machineNo equals selectMachineNo as selected and
 * records its position; master rows show the manager and share areas, other rows only unbind. Taps
 * on those areas look up the row's BindInfo at click time and pass it to caller-replaceable
 * callbacks. A tap on the row itself moves the selection, fires onSelectMachineNoChangeListener
 * and redraws the old and new selected rows. Assigning source resets the selection to
 * Glob.curMachineNo and redraws every row.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.databinding.ItemBindBikeBinding
import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.setTextColorResource

class BindBikeListAdapter(val context: Context) : RecyclerView.Adapter<BindBikeListAdapter.MyHolder>() {
    inner class MyHolder(binding: ItemBindBikeBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutManager = binding.layoutManager
        val textShare = binding.textShare
        val textModify = binding.textModify
        val textUnbind = binding.textUnbind
        val layoutModify = binding.layoutModify
        val layoutShare = binding.layoutShare
        val layoutUnbind = binding.layoutUnbind
        val textMachine = binding.textMachine
    }

    var onShareClickListener: (BindInfo) -> Unit = { _ -> }
    var onModifyClickListener: (BindInfo) -> Unit = { _ -> }
    var onManagerClickListener: (BindInfo) -> Unit = { _ -> }
    var onUnbindClickListener: (BindInfo) -> Unit = { _ -> }
    var onSelectMachineNoChangeListener: (String?) -> Unit = {}

    /**
     * Index of the row last bound as selected, or -1 until a bind finds one; a row tap uses it to
     * redraw the previously selected row.
     */
    private var selectPosition = -1

    /**
     * The setter fires the change listener only on a real change, so assigning the same machine
     * number twice notifies once.
     */
    var selectMachineNo = Glob.curMachineNo
        set(value) {
            if (field != value) {
                field = value
                onSelectMachineNoChangeListener(value)
            }
        }

    var source: List<BindInfo> = emptyList()
        set(value) {
            field = value
            // The position is cleared because the new list may order bikes differently; the next
            // bind of the matching row sets it again.
            selectPosition = -1
            selectMachineNo = Glob.curMachineNo
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val info = source[position]
        // Example: nickname "Home" with machineNo "123" shows "Home(123)"; when the nickname
        // equals "123", only "123" shows.
        val title = if (info.nickname == info.machineNo)
            info.machineNo
        else
            "${info.nickname}(${info.machineNo})"

        if (selectMachineNo == info.machineNo) {//选中的车辆
            // Set during binding, so it only holds once the selected row has been bound on screen.
            selectPosition = position
            holder.textMachine.text = title
            holder.textMachine.setTextColorResource(R.color.colorAccentText)
        } else {//非选中的车辆
            holder.textMachine.text = title
            holder.textMachine.setTextColorResource(R.color.colorPrimaryDarkText)
        }

        if (info.isMaster) {
            holder.layoutManager.visibility = View.VISIBLE
            holder.layoutShare.visibility = View.VISIBLE
            holder.layoutUnbind.visibility = View.GONE
        } else {
            holder.layoutManager.visibility = View.GONE
            holder.layoutShare.visibility = View.GONE
            holder.layoutUnbind.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemBindBikeBinding.inflate(context.layoutInflater, parent, false)
        val holder = MyHolder(binding)
        holder.layoutShare.setOnClickListener {
            // The position is read at click time, not captured at creation, because recycled
            // holders change rows; getOrNull drops taps whose position is -1 or out of range.
            val info = source.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            onShareClickListener(info)
        }
        holder.layoutModify.setOnClickListener {
            val info = source.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            onModifyClickListener(info)
        }
        holder.layoutManager.setOnClickListener {
            val info = source.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            onManagerClickListener(info)
        }
        holder.layoutUnbind.setOnClickListener {
            val info = source.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            onUnbindClickListener(info)
        }
        holder.itemView.isLongClickable = false
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.adapterPosition
            val info = source.getOrNull(adapterPosition) ?: return@setOnClickListener
            // The new number is stored before both redraws so each rebind sees it: the old row at
            // selectPosition turns unselected and the tapped row becomes selected, updating
            // selectPosition.
            if (selectMachineNo != info.machineNo) {
                selectMachineNo = info.machineNo
                notifyItemChanged(selectPosition)
                notifyItemChanged(adapterPosition)
            }
        }
        return holder
    }

    override fun getItemCount() = source.size
}
