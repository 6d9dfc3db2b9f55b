/*
 * Shows a list of SIM packages where exactly one row is checked, starting with the first row. A
 * tap moves the selection and redraws only the old and new rows. The last row gets a different
 * view type so it can have extra bottom spacing. Callers replace `source` and read the chosen
 * package through `selected`.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.SimPackage
import com.norrerix.smartbike.databinding.ItemSimPackageBinding
import com.norrerix.smartbike.utils.ResUtil
import org.jetbrains.anko.dip

class SimPackageAdapter(val context: Context) : RecyclerView.Adapter<SimPackageAdapter.ViewHolder>() {

    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_LAST = 1
    }

    /**
     * Starts at 0, so the first package counts as chosen before any tap. Replacing `source` does
     * not reset it, so `selected` returns null if the new list is shorter.
     */
    private var selectedIndex = 0

    private val layoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh the list after
     * setting it.
     */
    var source: List<SimPackage> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSimPackageBinding.inflate(layoutInflater, parent, false)
        // A view type is fixed when the row is created, so only the last-row type gets the 16dp
        // bottom margin; recycled normal rows never carry it.
        if (viewType == TYPE_LAST) {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = context.dip(16)
        }
        val viewHolder = ViewHolder(binding)
        setItemClickListener(viewHolder)
        return viewHolder
    }

    private fun setItemClickListener(viewHolder: ViewHolder) {
        viewHolder.itemView.setOnClickListener {
            // `adapterPosition` is -1 while the row is being removed or not yet bound, so such
            // taps are ignored. For example, with row 0 selected, tapping row 2 rebinds rows 0 and
            // 2, and only row 2 ends up checked.
            viewHolder.adapterPosition.takeIf { it >= 0 }?.run {
                val oldIndex = selectedIndex
                selectedIndex = this
                notifyItemChanged(oldIndex)
                notifyItemChanged(selectedIndex)
            }
        }
    }

    override fun getItemCount(): Int {
        return source.size
    }

    override fun getItemViewType(position: Int): Int {
        // With an empty list this compares against -1 and never matches; with one item, that item
        // is the last row.
        return if (position == source.size - 1) TYPE_LAST else TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val simPackage = source.getOrNull(position) ?: return
        holder.textName.text = simPackage.name
        // Formats with the default locale to two decimals, so 9.5 shows as "9.50".
        holder.textValue.text = String.format("%.2f", simPackage.money)
        holder.radioBtn.isChecked = position == selectedIndex
        val oldPrice = simPackage.oldPrice
        // A null or empty old price hides the view explicitly, because a recycled row may still be
        // showing an earlier price.
        if (oldPrice.isNullOrEmpty()) {
            holder.textOldPrice.visibility = View.GONE
        } else {
            val spannableString = ResUtil.getString(R.string.str_old_price_format, oldPrice).run(::SpannableString)
            // The strikethrough covers the whole formatted text, including any label that the
            // format string adds.
            spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            holder.textOldPrice.visibility = View.VISIBLE
            holder.textOldPrice.text = spannableString
        }
    }

    inner class ViewHolder(binding: ItemSimPackageBinding) : RecyclerView.ViewHolder(binding.root) {
        val textName: TextView = binding.textName
        val textValue: TextView = binding.textValue
        val radioBtn: RadioButton = binding.radioBtn
        val textOldPrice: TextView = binding.textOldPrice
    }

    val selected: SimPackage?
        get() {
            return source.getOrNull(selectedIndex)
        }

}
