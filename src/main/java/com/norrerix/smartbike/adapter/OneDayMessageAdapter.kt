/*
 * Lists messages grouped by day: each outer row shows a formatted date and hosts a nested vertical
 * list driven by a MessageAdapter. The nested list, its layout manager and its item decoration are
 * built once when a holder is created. Each bind only swaps the inner adapter's data and refreshes
 * it, so recycled rows reuse their inner adapter.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.MessageItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.OneDayMessage
import com.norrerix.smartbike.utils.TimeFormatUtil
import java.util.Date

class OneDayMessageAdapter(val context: Context) : RecyclerView.Adapter<OneDayMessageAdapter.MyHolder>() {

    /**
     * Assigning a new list does not notify; the caller must refresh the adapter after setting it.
     */
    var source: List<OneDayMessage> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_one_day_message, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = source[position]
        (holder.itemView.findViewById<RecyclerView>(R.id.rcv_message).adapter as MessageAdapter).apply {
            holder.itemView.findViewById<TextView>(R.id.text_date).text = item.date?.let { TimeFormatUtil.formatDateWeekName(Date(it)) }
            // A day with null messages shows an empty inner list rather than stale rows left in a
            // recycled holder.
            source = item.machineMsgs ?: listOf()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = source.size

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.findViewById<RecyclerView>(R.id.rcv_message).apply {
                layoutManager = LinearLayoutManager(this@OneDayMessageAdapter.context)
                adapter = MessageAdapter(this@OneDayMessageAdapter.context)
                addItemDecoration(MessageItemDecoration(itemView.context))
            }
        }

    }

}
