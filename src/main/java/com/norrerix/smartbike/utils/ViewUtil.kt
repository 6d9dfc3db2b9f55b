/*
 * Resizes and shifts one view so it covers another view's on-screen bounds.
 */
package com.norrerix.smartbike.utils

import android.view.View
import android.view.ViewGroup

/**
 * 布局文件工具类
 */
object ViewUtil {

    fun align(origin: View, target: View) {
        val params = origin.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            val targetlocation = IntArray(2)
            val originlocation = IntArray(2)
            origin.getLocationInWindow(originlocation)
            target.getLocationInWindow(targetlocation)
            params.width = target.width
            params.height = target.height
            // Offsets are added to the current margins: origin at y=100 and target at y=160 gives
            // topMargin += 60.
            params.topMargin += targetlocation[1] - originlocation[1]
            params.leftMargin += targetlocation[0] - originlocation[0]
        }
        // Reassigning the params makes the view lay out again with the new size and margins.
        origin.layoutParams = params
    }
}
