/*
 * Spreads the visible children evenly across the width. After the normal LinearLayout pass, each
 * child keeps its width, top and bottom, but is moved so the first starts at the left padding and
 * the rest are separated by equal gaps.
 */
package com.norrerix.smartbike.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Function: 控件平均分配
 */
class TopStateLayout : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val children = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
        val size = children.size
        if (size > 0) {
            val childrenWidth = children.run {
                var width = 0
                forEach {
                    width += it.width
                }
                width
            }
            // The leftover width is split into size - 1 gaps. For example, a width of 300 with no
            // padding and three children 60 wide gives (300 - 180) / 2 = 60, so the children sit
            // at x = 0, 120 and 240. With a single child the divisor is 1 and the child sits at
            // the left padding. Integer division can leave a few pixels unused on the right.
            val space = (width - paddingLeft - paddingRight - childrenWidth) / Math.max(1, size - 1)
            var lastWidth = paddingLeft
            children.forEach {
                it.layout(lastWidth, it.top, lastWidth + it.width, it.bottom)
                lastWidth += it.width + space
            }
        }
    }
}
