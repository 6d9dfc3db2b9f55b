/*
 * Shows a popup of the given size listing country codes in a vertical RecyclerView with dividers.
 * Each show through either override refills the adapter from CountryCodeModel, so the rows match
 * the model at that moment. A tap on a row reaches the listener set with setOnItemClickListener
 * through the adapter.
 */
package com.norrerix.smartbike.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.CountryCodeListAdapter
import com.norrerix.smartbike.bean.CountryCodeInfo
import com.norrerix.smartbike.mvp.model.CountryCodeModel

class CountryCodeWindow(context: Context, w : Int, h : Int) : PopupWindow() {
    private val adapter = CountryCodeListAdapter()

    init {
        setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
        width = w
        height = h
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_country_code, null)
        // Being focusable and outside-touchable lets a tap outside dismiss the popup; disabling
        // clipping lets it extend past the screen edges.
        isOutsideTouchable = true
        isFocusable = true
        setClippingEnabled(false)

        contentView.findViewById<RecyclerView>(R.id.rcv_country_code).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CountryCodeWindow.adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        notifyDataSetChange()
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        notifyDataSetChange()
    }

    private fun notifyDataSetChange(){
        adapter.source = CountryCodeModel.getAllCountryCodeInfo()
        adapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (CountryCodeInfo) -> Unit){
        adapter.onItemClickListener = listener
    }


}
