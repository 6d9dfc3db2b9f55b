/*
 * Keeps a RadioGroup and a ViewPager in step: checking a button moves the pager to the matching
 * page, and selecting a page checks the matching button. Buttons map to page indexes in child
 * order through two maps built once at construction, and setViewPager attaches the pager and syncs
 * the check to its current page.
 */
package com.norrerix.smartbike.utils

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager

class RadioGroupIndicator(private val radioGroup: RadioGroup) : ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private var viewPager: ViewPager? = null
    private val id2Index = mutableMapOf<Int, Int>()
    private val index2Id = mutableMapOf<Int, Int>()

    init {
        initIdIndexMap(radioGroup)
        radioGroup.setOnCheckedChangeListener(this)
    }

    /**
     * Only RadioButton children get indexes, so for children [button A, divider, button B] A maps
     * to 0 and B to 1; buttons added after construction stay unmapped.
     */
    private fun initIdIndexMap(radioGroup: RadioGroup) {
        var index = 0
        for (i in 0 until radioGroup.childCount) {
            val radioButton = radioGroup.getChildAt(i)
            if (radioButton is RadioButton) {
                id2Index[radioButton.id] = index
                index2Id[index] = radioButton.id
                index++
            }
        }
    }

    fun setViewPager(view: ViewPager) {
        // Detaches from any earlier pager so its page changes no longer move this group.
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = view
        view.addOnPageChangeListener(this)
        setCurrentItem(view.currentItem)
    }

    private fun setCurrentItem(position: Int) {
        val id = getIdByIndex(position) ?: return
        // Avoids re-checking when the group already matches, as when the page change itself came
        // from a check.
        if (radioGroup.checkedRadioButtonId == id) return
        radioGroup.check(id)
    }


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val index = getIndexById(checkedId) ?: return
        // Jumps without smooth scrolling; unmapped ids and a missing pager are ignored.
        viewPager?.setCurrentItem(index, false)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        setCurrentItem(position)
    }


    private fun getIdByIndex(index: Int): Int? {
        return index2Id[index]
    }

    private fun getIndexById(radioButtonId: Int): Int? {
        return id2Index[radioButtonId]
    }

}
