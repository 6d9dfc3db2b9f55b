/*
 * Runs a callback on the main thread at a fixed period through an RxJava interval, but only while
 * the timer is enabled and its start count is positive. As a LifecycleObserver it counts ON_START
 * and ON_STOP events, so one Timer can follow several lifecycles. Every start path goes through
 * startInternal, which holds at most one subscription, and stopInternal disposes that
 * subscription.
 */
package com.norrerix.smartbike.utils

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class Timer(
    private val initialDelay: Long,
    private var period: Long,
    private val timeUnit: TimeUnit,
    private val execute: (Long) -> Unit
) :
    LifecycleObserver {
    private val startCount = AtomicInteger(0)

    private var disposable: Disposable? = null
    private var executeTime = 0L
    var enable: Boolean = true
        set(value) {
            field = value
            if (value) {
                startInternal(initialDelay)
            } else {
                stopInternal()
            }
        }


    fun reStart() {
        stopInternal()
        // Uses a fixed initial delay of 15 in the timer's own time unit instead of the configured
        // initialDelay.
        startInternal(15)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        this.startCount.incrementAndGet()
        startInternal(initialDelay)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        if (this.startCount.decrementAndGet() == 0) {
            stopInternal()
        }
    }

    fun setPeriod(period: Long) {
        this.period = period
        if (disposable != null) {
            val passTime = SystemClock.elapsedRealtime() - executeTime
            // Keeps the phase: with a 5-second period and 2 seconds since the last tick, the new
            // interval first fires after 3 seconds. If more than the period has passed, it fires
            // at once.
            var initialDelay = period - timeUnit.convert(passTime, TimeUnit.MILLISECONDS)
            initialDelay = Math.max(0, initialDelay)
            stopInternal()
            startInternal(initialDelay)
        }
    }

    private fun startInternal(initialDelay: Long) {
        if (disposable == null && enableStart()) {
            disposable = Observable.interval(initialDelay, period, timeUnit)
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile {
                    // Ends the stream once the timer is disabled or the count reaches zero, which
                    // runs onComplete and clears the subscription.
                    enableStart()
                }
                .subscribeBy(
                    onError = {
                        stopInternal()
                    },
                    onComplete = {
                        stopInternal()
                    },
                    onNext = {
                        executeTime = SystemClock.elapsedRealtime()
                        execute(it)
                    }
                )
        }
    }

    private fun enableStart(): Boolean {
        return enable && startCount.get() > 0
    }

    private fun stopInternal() {
        disposable?.run {
            val isDispose = isDisposed
            if (isDispose) {
                disposable = null
            }
            if (disposable != null) {
                dispose()
            }
        }
        disposable = null
    }
}
