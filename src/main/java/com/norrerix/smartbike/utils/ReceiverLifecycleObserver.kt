/*
 * Registers a broadcast receiver for the given actions when a lifecycle reaches ON_CREATE and
 * unregisters it on ON_DESTROY, once this is added as an observer of that lifecycle.
 */
package com.norrerix.smartbike.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ReceiverLifecycleObserver(private val context: Context, private val receiver: BroadcastReceiver, vararg action: String) : LifecycleObserver {
    private val filter: IntentFilter = IntentFilter().apply {
        action.forEach {
            addAction(it)
        }
    }

    /**
     * Guards both calls, so repeated events neither register twice nor unregister a receiver that
     * is not registered, which Context.unregisterReceiver rejects with an exception.
     */
    private var isRegistered = false

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!isRegistered) {
            context.registerReceiver(receiver, filter)
            isRegistered = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (isRegistered) {
            context.unregisterReceiver(receiver)
            isRegistered = false
        }
    }
}
