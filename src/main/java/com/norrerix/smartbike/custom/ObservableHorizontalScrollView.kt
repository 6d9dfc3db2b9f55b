package com.norrerix.smartbike.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports each scroll change (view, x, y, oldX, oldY) to a listener.
 */
class ObservableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var scrollViewListener: ((View, Int, Int, Int, Int) -> Unit)? = null

    fun setScrollViewListener(listener: ((View, Int, Int, Int, Int) -> Unit)?) {
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.invoke(this, l, t, oldl, oldt)
    }
}
