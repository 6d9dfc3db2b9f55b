/*
 * Fires onStart when the object is enabled and start calls outnumber stop calls, and fires onStop
 * when either condition ends; the callbacks run only on changes of state.
 */
package com.norrerix.smartbike.utils

class Starter(private val onStart: () -> Unit, private val onStop: () -> Unit) {
    private var enable = false
    private var started = false
        set(value) {
            if (field == value) return
            field = value
            if (value) onStart() else onStop()
        }
    private var startCount = 0

    fun isEnable() = enable

    fun enable(enable: Boolean) {
        this.enable = enable
        updateState()
    }

    fun start() {
        startCount++
        updateState()
    }

    fun stop() {
        startCount--
        updateState()
    }

    private fun updateState() {
        // Example: enable(true), then start() twice fires onStart once; the first stop() keeps it
        // running and the second fires onStop.
        started = enable && startCount > 0
    }
}
