/*
 * Gives DiffUtil two list snapshots and compares items by equals for both identity and contents,
 * so an item whose fields change counts as a removal plus an insertion rather than a change.
 */
package com.norrerix.smartbike.utils

import androidx.recyclerview.widget.DiffUtil

class DefaultDiffCallback<T>(private val current: List<T>, private val next: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize() = current.size

    override fun getNewListSize() = next.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            current[oldItemPosition] == next[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            current[oldItemPosition] == next[newItemPosition]
}
