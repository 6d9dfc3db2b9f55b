/*
 * Holds one selected value and reports each change to two callbacks.
 */
package com.norrerix.maintanenceplus.utils

class Selector<T>(private val onSelected: (T?) -> Unit, private val onUnselected: (T?) -> Unit) {
    var selected: T? = null
        set(value) {
            // Reassigning an equal value fires nothing; going from A to B calls onUnselected(A),
            // then onSelected(B).
            if (field == value) return
            val checked = field
            field = value
            onUnselected(checked)
            onSelected(field)
        }
}
