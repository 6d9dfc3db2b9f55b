/*
 * Holds the latest device location in a process-wide singleton and emits an Apollo LOCATION_UPDATE
 * event when the stored value changes. Locations come from the flavor-specific map client.
 * requestLocation returns a one-shot stream that also updates lastLocation, while the lifecycle
 * stop callback tears down the continuous subscription held in disposable.
 */
package com.norrerix.smartbike.mvp.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.ContextUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicInteger

object LocationModel : LifecycleObserver {

    private var disposable: Disposable? = null

    var lastLocation: Location? = null
        /**
         * The event is emitted only when the new value differs by equals, so a repeated identical
         * fix fires nothing.
         */
        private set(value) {
            if (value != field) {
                field = value
                Apollo.emit("LOCATION_UPDATE")
            }
        }

    private val startCount = AtomicInteger(0)

    /**
     * Created, with its onCreate called, when this object first initializes.
     */
    private var apolloObserver = ApolloLifecycleObserver(this).also { it.onCreate() }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (startCount.decrementAndGet() == 0) {
            realStopLocation()
        }
    }

    private fun realStartLocation() {
        if (disposable == null && startCount.get() != 0) {
            disposable = FlavorConfig.mapFactory.createClient(ContextUtil.getContext())
                .requestDisposableLocation()
                .subscribeBy(onError = {}, onNext = { lastLocation = it })
        }
    }

    private fun realStopLocation() {
        // Dispose is skipped on an already-disposed subscription, and the field is then cleared so
        // realStartLocation's null check lets a new one start.
        disposable?.takeUnless { it.isDisposed }?.dispose()
        disposable = null
    }

    fun requestLocation(): Observable<Location> {
        // take(1) completes after the first fix, which disposes the upstream location request.
        return FlavorConfig.mapFactory.createClient(ContextUtil.getContext())
            .requestDisposableLocation()
            .doOnNext { lastLocation = it }
            .take(1)
    }
}
