package com.norrerix.smartbike.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows an empty view over its own area while its adapter has no items. The
 * empty view lives in this view's overlay, so it needs no place in the parent layout; it follows
 * every change the adapter reports.
 */
class RecyclerViewForEmpty @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var emptyView: View? = null

    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = checkIfEmpty()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = checkIfEmpty()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkIfEmpty()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkIfEmpty()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = checkIfEmpty()
    }

    fun setEmptyView(view: View) {
        emptyView?.let { overlay.remove(it) }
        emptyView = view
        overlay.add(view)
        layoutEmptyView()
        checkIfEmpty()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        checkIfEmpty()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        layoutEmptyView()
    }

    // Overlay children are not laid out by the framework, so the empty view is sized to this view.
    private fun layoutEmptyView() {
        val view = emptyView ?: return
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    private fun checkIfEmpty() {
        val view = emptyView ?: return
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        view.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
