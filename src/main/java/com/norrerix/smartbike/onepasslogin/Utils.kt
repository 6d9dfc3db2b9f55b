package com.norrerix.smartbike.onepasslogin

import android.content.Context

object Utils {
    /**
     * dp to whole pixels at the screen's density, rounded to the nearest pixel.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
