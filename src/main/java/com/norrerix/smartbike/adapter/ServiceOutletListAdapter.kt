/*
 * Lists service outlets with name, address and distance, and gives each row two actions: tapping
 * the phone icon places a call, and tapping the row passes the outlet to onItemClickListener. Both
 * listeners are set once per holder and look up the outlet by position when clicked.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.ServiceOutlet
import com.norrerix.smartbike.utils.PhoneUtil

class ServiceOutletListAdapter : RecyclerView.Adapter<ServiceOutletListAdapter.MyHolder>() {

    var source: List<ServiceOutlet> = listOf()
    /**
     * Defaults to a no-op, so clicks before a listener is assigned do nothing.
     */
    var onItemClickListener: (item: ServiceOutlet) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // The context comes from the parent because this adapter takes no constructor context.
        val context = parent.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_service_outlet_detail, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = source.getOrNull(position) ?: return
        val context = holder.itemView.context
        holder.itemView.findViewById<TextView>(R.id.text_name).text = item.name
        holder.itemView.findViewById<TextView>(R.id.text_address).text = context.getString(R.string.address_with_title, item.address)
        holder.itemView.findViewById<TextView>(R.id.text_distance).text = context.getString(R.string.distance_with_unit, item.distance)
    }

    override fun getItemCount() = source.size

    private fun onItemClick(position: Int) {
        val item = source.getOrNull(position) ?: return
        onItemClickListener.invoke(item)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.findViewById<ImageView>(R.id.image_call_phone).setOnClickListener {
                // An out-of-range position or a missing phone number skips the call.
                val phone = source.getOrNull(position)?.phone ?: return@setOnClickListener
                PhoneUtil.call(phone)
            }
            // Row clicks go through onItemClick, which drops positions that are not in the list.
            itemView.setOnClickListener { onItemClick(adapterPosition) }
        }

    }

}
