package com.norrerix.smartbike.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager the finger cannot swipe: pages change only through setCurrentItem. The one-argument
 * setCurrentItem (also used by TabLayout) scrolls smoothly only while defaultSmoothScroll is true.
 */
class NoSlideViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var defaultSmoothScroll = true

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, defaultSmoothScroll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
