package com.norrerix.smartbike.utils

import com.norrerix.smartbike.log.Logger
import io.reactivex.Observable

/**
 * Starts publishAction at once, whether or not the caller subscribes, and replays its results to
 * whoever subscribes. A request already running for the same parameter is joined instead of
 * started again when the publisher is shared, or when the running one has a priority number no
 * greater than the new one (1 outranks 2).
 */
class Publisher<P, R>(
    private val share: Boolean = false,
    private val publishAction: (P) -> Observable<R>
) {
    private class Running<R>(val observable: Observable<R>, val priority: Int)

    private val running = HashMap<P, Running<R>>()

    @Synchronized
    fun publish(param: P, tag: Any? = null, priority: Int = 0): Observable<R> {
        running[param]?.takeIf { share || it.priority <= priority }?.let { return it.observable }
        Logger.d("Publisher", "publish $param for $tag")
        lateinit var entry: Running<R>
        val connectable = publishAction(param)
            .doFinally { finish(param, entry) }
            .replay()
        entry = Running(connectable, priority)
        running[param] = entry
        connectable.connect()
        return connectable
    }

    @Synchronized
    private fun finish(param: P, entry: Running<R>) {
        if (running[param] === entry) running.remove(param)
    }
}
