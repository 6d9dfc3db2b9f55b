/*
 * Activity and Fragment helpers: an edge-to-edge window setup, and shortcuts that create a
 * BindLoader for a given extra or argument key.
 */
package com.norrerix.smartbike.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment

inline fun Activity.fullScreen() {
    // Lets content lay out behind the status bar while keeping the insets stable.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // Needed for the statusBarColor set below to take effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
}

inline fun <T> Activity.bindExtra(key: String) = BindLoader<Activity, T>(key)

inline fun <U, T> Fragment.bindArgument(key: String) = BindLoader<U, T>(key)

inline fun <U, T> android.app.Fragment.bindArgument(key: String) = BindLoader<U, T>(key)
