/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds a page's view to the
 * container and returns that view as the page key. isViewFromObject compares the key by equality,
 * and destroyItem removes it.
 */
package com.norrerix.smartbike.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class MyViewAdapter(private val sources:List<ViewInfo>):PagerAdapter() {
    override fun isViewFromObject(view: View, tag: Any): Boolean = view==tag

    override fun getCount(): Int  = sources.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = sources[position].view
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, tag: Any) {
        container.removeView(tag as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return sources[position].title
    }

    /**
     * title defaults to null, so getPageTitle returns null for pages without a title.
     */
    data class ViewInfo(val view: View,val title:String? = null)
}
