/*
 * Runs a timed progress count from 0 to 100 on the main thread and reports the start, each step,
 * the end or a cancellation to the view. Each public test method only picks the total duration,
 * and the machine number is not used. The latest run is kept in testDisposable so that cancelTest
 * can stop it.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.TestContract
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class TestPresenter(override val view: TestContract.View) : TestContract.Presenter {

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    override fun onCreate() {

    }

    private var testDisposable: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    fun testCurrent(machineNO: String) {
        val duration = 3000L
        test(duration)
    }

    fun testVoltage(machineNO: String) {
        val duration = 3000L
        test(duration)
    }

    fun testPower(machineNO: String) {
        val duration = 3000L
        test(duration)
    }

    fun testAll(machineNO: String) {
        val duration = 9000L
        test(duration)
    }

    private fun test(duration: Long) {
        view.onTestStart()
        // The period is a hundredth of the duration, and take(101) lets ticks 0 through 100 pass.
        // For 3000 ms that is one tick every 30 ms, with the last tick near 3000 ms.
        val disposable = Observable.interval(0, duration / 100, TimeUnit.MILLISECONDS)
                .take(101)
                .observeOn(AndroidSchedulers.mainThread())
                .addToComposite(compositeDisposable)
                .subscribeBy(onComplete = {
                    view.onTestComplete(100)
                }, onNext = {
                    view.onTestProgressChange(it)
                })
        testDisposable = disposable
    }

    fun cancelTest() {
        // onTestCancel fires only while the run is still active, not when it was already disposed.
        if (testDisposable?.isDisposed?.not() == true) {
            testDisposable?.dispose()
            view.onTestCancel()
        }
        testDisposable = null
    }

}
