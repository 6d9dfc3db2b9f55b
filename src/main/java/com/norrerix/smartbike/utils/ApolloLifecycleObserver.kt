/*
 * Binds target through Apollo when the lifecycle is created and unbinds it when the lifecycle is
 * destroyed.
 */
package com.norrerix.smartbike.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.contract.ApolloBinder

class ApolloLifecycleObserver(private val target: Any) : LifecycleObserver {

    var bind: ApolloBinder? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // A repeated create event keeps the first binding.
        if (bind != null) {
            return
        }
        bind = Apollo.bind(target)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Skips unbind when the binder is already unbound. Clearing the field lets a later create
        // bind again.
        bind?.takeIf { !it.isUnbind() }?.unbind()
        bind = null
    }
}
