/*
 * Binds transaction log entries to list rows, showing time, remark, extra info and a signed
 * amount. Each row is styled by entry type: type 1 reads as a recharge in green with a plus sign,
 * and any other type reads as a consumption in red with a minus sign. The inflater is made once,
 * on first use, from the constructor's context, and that same context supplies the strings and
 * colours.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.TransactionLog

class TransactionDetailAdapter(val context: Context) : RecyclerView.Adapter<TransactionDetailAdapter.ViewHolder>() {
    /**
     * Rows do not update when this list is swapped until a notify call follows.
     */
    var source = listOf<TransactionLog>()

    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(layoutInflater.inflate(R.layout.item_transaction, parent, false))

    override fun getItemCount(): Int {
        return source.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside the list returns early, leaving the row as it was.
        val item = source.getOrNull(position) ?: return
        holder.itemView.findViewById<TextView>(R.id.text_time).text = item.operaTime
        holder.itemView.findViewById<TextView>(R.id.text_remark).text = item.remark
        if (item.type == 1) {
            holder.itemView.findViewById<TextView>(R.id.text_type_tip).text = context.getString(R.string.recharge)
            // An amount of 12.5 shows as +12.50, and the number format follows the device's
            // default locale.
            holder.itemView.findViewById<TextView>(R.id.text_fee).text = "+${String.format("%.2f", item.money)}"
            holder.itemView.findViewById<TextView>(R.id.text_fee).setTextColor(context.resources.getColor(R.color.light_green))
            holder.itemView.findViewById<TextView>(R.id.text_money_unit).setTextColor(context.resources.getColor(R.color.light_green))
        } else {
            holder.itemView.findViewById<TextView>(R.id.text_type_tip).text = context.getString(R.string.consumption)
            holder.itemView.findViewById<TextView>(R.id.text_fee).text = "-${String.format("%.2f", item.money)}"
            holder.itemView.findViewById<TextView>(R.id.text_fee).setTextColor(context.resources.getColor(R.color.light_red))
            holder.itemView.findViewById<TextView>(R.id.text_money_unit).setTextColor(context.resources.getColor(R.color.light_red))
        }
        holder.itemView.findViewById<TextView>(R.id.text_extra_info).text = item.extraInfo
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
