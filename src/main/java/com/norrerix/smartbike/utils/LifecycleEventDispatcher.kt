/*
 * Defers Runnables until the observed lifecycle is started. While started, putEvent runs an event
 * at once; otherwise it queues it by id, replacing any earlier event with that id. onStart then
 * runs and clears the queue.
 */
package com.norrerix.smartbike.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LifecycleEventDispatcher : LifecycleObserver {
    private var isStart = false
    private val map = mutableMapOf<Int, Runnable>()

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        isStart = true
        map.values.forEach {
            it.run()
        }
        map.clear()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        isStart = false
    }

    fun putEvent(id: Int, event: Runnable) {
        if (isStart)
            event.run()
        else
            map[id] = event
    }

    /**
     * Only cancels events still queued; one that has already run is unaffected.
     */
    fun removeEvent(id: Int) {
        map.remove(id)
    }
}
