package com.norrerix.smartbike.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Root of layout_tip: a one-time guide laid over the screen. It takes every touch while shown and
 * hides itself on the first tap.
 */
class TipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        isClickable = true
        setOnClickListener { visibility = View.GONE }
    }
}
