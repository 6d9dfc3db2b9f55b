/*
 * Renders the individual rides of one day, showing start and end time, addresses, distance, speed
 * and ride time, and opens a map screen for the tapped ride. Each holder registers one click
 * listener at creation. That listener reads the current adapter position at click time and hands
 * off to onItemClick.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.RideRecordMapActivity
import com.norrerix.smartbike.bean.RideRecord
import com.norrerix.smartbike.utils.TimeFormatUtil
import java.util.Date
import org.jetbrains.anko.startActivity

class RideRecordAdapter(val context: Context) : RecyclerView.Adapter<RideRecordAdapter.MyHolder>() {

    var source: List<RideRecord> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_history_detail, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val context = holder.itemView.context
        // Positions outside the list leave the row unbound instead of throwing.
        val item = source.getOrNull(position) ?: return
        holder.itemView.findViewById<TextView>(R.id.text_start_end_time).text = "${item.startTime?.let { TimeFormatUtil.formatShortTime(Date(it)) }}-${item.endTime?.let { TimeFormatUtil.formatShortTime(Date(it)) }}"
        holder.itemView.findViewById<TextView>(R.id.text_start_address).text = item.startAddress
        holder.itemView.findViewById<TextView>(R.id.text_end_address).text = item.endAddress
        // Distance and speed go through format string resources, so the unit text stays in
        // resources.
        holder.itemView.findViewById<TextView>(R.id.text_distance).text = context.getString(R.string.distance_with_unit, item.mile)
        holder.itemView.findViewById<TextView>(R.id.text_speed).text = context.getString(R.string.speed_with_unit, item.speed)
        holder.itemView.findViewById<TextView>(R.id.text_time).text = item.rideTime
        // Only the last row hides its divider: with three rides, position 2 equals itemCount minus
        // 1 and gets INVISIBLE, which keeps its space in the layout.
        holder.itemView.findViewById<View>(R.id.view_divider).visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount() = source.size

    private fun onItemClick(position: Int) {
        val item = source.getOrNull(position) ?: return
        context.startActivity<RideRecordMapActivity>("EXTRA_RIDE_RECORD" to item)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // adapterPosition is -1 while the row is being removed or is not yet laid out;
            // getOrNull then yields null and the click is ignored.
            itemView.setOnClickListener { onItemClick(adapterPosition) }
        }

    }

}
