package com.norrerix.smartbike.custom

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-only ItemTouchHelper callback. While swipeEnabled is ENABLE, a row can be swiped left or
 * right where isLeftMoveEnabled / isRightMoveEnabled allow it; a finished swipe goes to
 * onSwipedListener. Dragging is off.
 */
class BaseItemTouchHelperCallback : ItemTouchHelper.Callback() {

    companion object {
        const val ENABLE = true
    }

    var swipeEnabled = false
    var isLeftMoveEnabled: (RecyclerView, RecyclerView.ViewHolder) -> Boolean = { _, _ -> true }
    var isRightMoveEnabled: (RecyclerView, RecyclerView.ViewHolder) -> Boolean = { _, _ -> true }
    var onSwipedListener: (RecyclerView.ViewHolder, Int) -> Unit = { _, _ -> }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var swipeFlags = 0
        if (swipeEnabled) {
            if (isLeftMoveEnabled(recyclerView, viewHolder)) swipeFlags = swipeFlags or ItemTouchHelper.LEFT
            if (isRightMoveEnabled(recyclerView, viewHolder)) swipeFlags = swipeFlags or ItemTouchHelper.RIGHT
        }
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipedListener(viewHolder, direction)
    }
}
