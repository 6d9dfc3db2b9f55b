/*
 * Lists SIM entries, showing a bound name looked up by machine number plus the expiry time. A
 * "renew" click reports the matching `SimInfo` to a caller-supplied callback.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.SimInfo
import com.norrerix.smartbike.databinding.ItemSimExpireItemBinding
import com.norrerix.smartbike.mvp.model.BindInfoModel

class SimExpireItemAdapter(val context: Context) :
    RecyclerView.Adapter<SimExpireItemAdapter.MyHolder>() {

    /**
     * Replaced wholesale by the caller, who must then notify the adapter, since assignment
     * triggers no refresh.
     */
    var source = listOf<SimInfo>()
    var onRenewClickListener: (SimInfo) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemSimExpireItemBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            parent,
            false
        )
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Out-of-range positions leave the row unbound instead of throwing.
        val simInfo = source.getOrNull(position) ?: return
        val context = holder.itemView.context
        holder.textName.text = BindInfoModel.getBindName(simInfo.machineNo)
        // A null expiry time sets null text, leaving the field blank.
        holder.textTime.text = simInfo.expireTime?.let {
            context.getString(R.string.package_deadline_with_title, it)
        }
    }

    override fun getItemCount() = source.size

    inner class MyHolder(binding: ItemSimExpireItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textName = binding.textName
        val textTime = binding.textTime
        init {
            // Position is read at click time rather than bind time; `NO_POSITION` (-1) fails
            // `getOrNull` in `onRenewClick`, so the click is ignored.
            binding.textRenewNow.setOnClickListener {
                onRenewClick(adapterPosition)
            }
        }
    }

    private fun onRenewClick(position: Int) {
        val simInfo = source.getOrNull(position) ?: return
        onRenewClickListener.invoke(simInfo)
    }
}
