/*
 * Feeds a ViewPager from a fixed list of FragmentInfo entries, taking the fragment, count and
 * title from the list by position.
 */
package com.norrerix.maintenance.viewpager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyFragmentPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<FragmentInfo>): FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment = fragments[position].fragment

    override fun getCount(): Int = fragments.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a fragment the FragmentManager already holds instead of the
        // listed one, so the init callback runs on the instance actually shown, each time the page
        // is instantiated.
        val o = super.instantiateItem(container, position)
        fragments[position].init?.invoke(o as Fragment)
        return o
    }

    override fun getPageTitle(position: Int): CharSequence? = fragments[position].title
}
