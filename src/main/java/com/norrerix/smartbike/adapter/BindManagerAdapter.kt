/*
 * Lists the accounts bound to one bike with transfer and unbind actions. Whether each action shows
 * depends on the row's isMaster flag, the list size and the adapter's userIsMaster flag. The list
 * is fixed at construction, and each bind wires the buttons to that row's BindInfo.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BindInfo
import org.jetbrains.anko.layoutInflater

class BindManagerAdapter(val context: Context, val source: List<BindInfo>) : RecyclerView.Adapter<BindManagerAdapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text_account: TextView = itemView.findViewById(R.id.text_account)
        val text_transfer: TextView = itemView.findViewById(R.id.text_transfer)
        val text_unbind: TextView = itemView.findViewById(R.id.text_unbind)
    }

    /**
     * Read only while rows bind, so after changing it the caller must notify the adapter for
     * visible rows to update.
     */
    var userIsMaster = false
    var onTransferClickCallback: (BindInfo) -> Unit = { _ -> }
    var onUnbindClickListener: (BindInfo) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = context.layoutInflater.inflate(R.layout.item_bind_manager, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val info = source[position]
        holder.text_account.text = info.account
        // Listeners are set again on every bind, so a recycled holder always reports the BindInfo
        // of the row it currently shows.
        holder.text_transfer.setOnClickListener {
            onTransferClickCallback(info)
        }
        holder.text_unbind.setOnClickListener {
            onUnbindClickListener(info)
        }
        //除车主外其他子账号在超级管理权限下可以转移,其他情况不可转移
        holder.text_transfer.visibility = if (info.isMaster || !userIsMaster) View.GONE else View.VISIBLE
        //如果是车主，且有其他子账号,不可解绑
        holder.text_unbind.visibility = if (info.isMaster && source.size > 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return source.size
    }

}
