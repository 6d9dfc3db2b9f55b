/*
 * Shows the user's bound bikes as a single-choice list in which a radio button marks the bike
 * whose machine number matches selectMachineNo. Clicking a row moves the selection and re-binds
 * the old and new rows. The chosen number stays readable from outside.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.znddc.R.id.text_machine as textMachineId
import com.norrerix.znddc.R.id.rb as rbId

class SelectBikeAdapter(val context: Context, val source: List<BindInfo>) : RecyclerView.Adapter<SelectBikeAdapter.MyHolder>() {

    /**
     * Starts from the globally current machine and changes only through row clicks.
     */
    var selectMachineNo = Glob.curMachineNo
        private set

    /**
     * Holds -1 until a bound row matches the selected machine number.
     */
    private var selectPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_select_bike, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = source[position]
        holder.text_machine.text = item.getBindName()
        holder.rb.isChecked = item.machineNo == selectMachineNo
        if (holder.rb.isChecked) {
            selectPosition = position
        }
        holder.itemView.setOnClickListener {
            // Clicking the selected row does nothing. Otherwise, with the selection at row 0 and
            // row 2 clicked, rows 0 and 2 are re-bound: row 0 unchecks, and row 2 checks and
            // becomes selectPosition.
            if (selectMachineNo != item.machineNo) {
                selectPosition.let { selectMachineNo = item.machineNo
                    notifyItemChanged(it) }
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount() = source.size

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text_machine = itemView.findViewById<TextView>(textMachineId)
        val rb = itemView.findViewById<RadioButton>(rbId)
    }

}
