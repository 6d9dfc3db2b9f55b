/*
 * Lists country entries with a name, a code and an optional flag image, and passes taps to a
 * callback the caller supplies. Each holder sets its click listener once, when it is created. A
 * tap sends the holder's current adapter position to onItemClick, which looks the entry up in
 * source and hands it to onItemClickListener.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norrerix.smartbike.bean.CountryCodeInfo
import com.norrerix.smartbike.databinding.ItemCountryCodeBinding

class CountryCodeListAdapter : RecyclerView.Adapter<CountryCodeListAdapter.MyHolder>() {
    var source = listOf<CountryCodeInfo>()
    /**
     * The default does nothing, so taps are ignored until a caller sets this.
     */
    var onItemClickListener: (CountryCodeInfo) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =
            ItemCountryCodeBinding.inflate(
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                parent,
                false
            )
        return MyHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return source.size
    }

    inner class MyHolder(binding: ItemCountryCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        val textName = binding.textName
        val textCode = binding.textCode
        val imageCountry = binding.imageCountry

        init {
            itemView.setOnClickListener {
                // adapterPosition can be NO_POSITION (-1) while a row is being changed; getOrNull
                // then returns null and the tap is dropped.
                onItemClick(adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val countryBean = source.getOrNull(position) ?: return
        val context = holder.itemView.context
        holder.textName.text = countryBean.country
        holder.textCode.text = countryBean.countryCode
        // Glide loads the image only when url is non-null.
        countryBean.url?.let {
            Glide.with(context).load(it).into(holder.imageCountry)
        }
    }

    private fun onItemClick(position: Int) {
        val info = source.getOrNull(position) ?: return
        onItemClickListener(info)
    }
}
