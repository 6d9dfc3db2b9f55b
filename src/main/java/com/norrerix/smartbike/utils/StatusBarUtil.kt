/*
 * Status bar helpers: its height in pixels, its color and dark icons.
 */
package com.norrerix.smartbike.utils

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.WindowManager

object StatusBarUtil {
    fun getStatusBarHeight(resources: Resources): Number {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing resource gives 0 instead of throwing.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        // Without this flag the window does not draw the status bar background, so the color would
        // not show.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /**
     * Dark status bar icons, for a light background.
     */
    fun lightStatusBar(activity: Activity) {
        val decorView = activity.window.decorView
        // OR keeps the visibility flags that are already set.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
