/*
 * Shows messages as rows that combine each message's content with the name of the machine it
 * concerns, plus a short send time.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.Message
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.utils.TimeFormatUtil
import java.util.Date

class MessageAdapter(val context: Context) : RecyclerView.Adapter<MessageAdapter.MyHolder>() {
    var source: List<Message> = listOf()

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflation uses the constructor's context, while binding formats strings with the row
        // view's own context.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_message, parent, false)
        return MyHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val message = source.getOrNull(position) ?: return
        val context = holder.itemView.context
        // BindInfoModel looks up the bind name from the message's machineNo, and the
        // message_with_machine_name format string joins it with the content.
        holder.itemView.findViewById<TextView>(R.id.text_name).text = context.getString(R.string.message_with_machine_name, message.content, BindInfoModel.getBindName(message.machineNo))
        // Date takes timeStamp as epoch milliseconds. A null timeStamp sets null text, which
        // clears any time left over from a recycled row.
        holder.itemView.findViewById<TextView>(R.id.text_time).text = message.timeStamp?.let { TimeFormatUtil.formatShortTime(Date(it)) }
    }

    override fun getItemCount(): Int {
        return source.size
    }


}
