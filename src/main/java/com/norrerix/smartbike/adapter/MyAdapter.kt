/*
 * Pages through a fixed list of fragments: getItem returns the fragment at each position in sorce,
 * and getCount gives the page count.
 */
package com.norrerix.smartbike.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyAdapter(val fm: FragmentManager,val sorce:List<Fragment>): FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = sorce[position]

    override fun getCount(): Int  = sorce.size
}
