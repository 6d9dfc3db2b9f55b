/*
 * Lists ride records grouped by day: each outer row shows a formatted date above a nested vertical
 * list backed by a RideRecordAdapter. Each holder creates its inner layout manager and adapter
 * once, and binding only replaces that adapter's data and refreshes it.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.OneDayRideRecord
import com.norrerix.smartbike.utils.TimeFormatUtil
import java.util.Date

class OneDayRideRecordAdapter(val context: Context) : RecyclerView.Adapter<OneDayRideRecordAdapter.MyHolder>() {

    /**
     * Replacing this list does not notify; callers refresh the adapter themselves.
     */
    var source: List<OneDayRideRecord> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_one_day_history, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = source[position]
        (holder.itemView.findViewById<RecyclerView>(R.id.rcv_history_detail).adapter as RideRecordAdapter).apply {
            // A null date leaves the header text null, which a TextView shows as empty.
            holder.itemView.findViewById<TextView>(R.id.text_date).text = item.date?.let { TimeFormatUtil.formatDateWeekName(Date(it)) }
            // Null records become an empty list, so a recycled row never keeps the previous day's
            // rides.
            source = item.rideRecords ?: listOf()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = source.size

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.findViewById<RecyclerView>(R.id.rcv_history_detail).apply {
                layoutManager = LinearLayoutManager(this@OneDayRideRecordAdapter.context)
                adapter = RideRecordAdapter(this@OneDayRideRecordAdapter.context)
            }
        }

    }

}
