/*
 * Shows battery plans as single-choice rows and remembers which one the user picked. Assigning
 * source preselects the first bound plan. A row click moves the selection and redraws only the old
 * and new rows. The caller reads the choice back through getSelectBatteryPlanInfo.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BatteryPlanInfo

class BatteryPlanAdapter : RecyclerView.Adapter<BatteryPlanAdapter.MyHolder>() {
    var source: List<BatteryPlanInfo> = listOf()
        set(value) {
            field = value
            // indexOfFirst yields -1 when no plan is bound, so no row starts checked; for plans
            // [unbound, bound, bound] the selection starts at index 1.
            selectPosition = value.indexOfFirst { it.isBind() }
        }

    private var selectPosition = -1

    fun getSelectBatteryPlanInfo(): BatteryPlanInfo? {
        // getOrNull turns the -1 "no selection" value, or an index beyond a shorter new list, into
        // null instead of throwing.
        return source.getOrNull(selectPosition)
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_select_battery_plan, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = source[position]
        holder.itemView.findViewById<TextView>(R.id.text_name).text = item.name
        holder.itemView.findViewById<RadioButton>(R.id.rb).isChecked = position == selectPosition
        // Only the first row hides its divider, so dividers appear between rows.
        holder.itemView.findViewById<View>(R.id.divider).visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // Clicking the row that is already selected does nothing, so a choice can be changed
            // but never cleared.
            if (position != selectPosition) {
                //只允许选择一个
                val oldPosition = selectPosition
                selectPosition = position
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return source.size
    }

}
