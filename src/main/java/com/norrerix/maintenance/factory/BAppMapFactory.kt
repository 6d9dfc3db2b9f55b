/*
 * Baidu map factory that forwards every IMapFactory call to BMapFactory through class delegation
 * and builds map views through BMapInit. As a Kotlin object, its init block runs on first access
 * and starts Baidu SDK initialization on the main thread.
 */
package com.norrerix.maintenance.factory

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup

import com.baidu.mapapi.SDKInitializer
import com.norrerix.gps_kotlin.map.factory.IMapFactory
import com.norrerix.maintenance.factory.init.BMapInit
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.factory.BMapFactory
import com.norrerix.smartbike.utils.ContextUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object BAppMapFactory : IAppMapFactory, IMapFactory by BMapFactory {
    override val type = 1

    init {
        runOnUiThread {
            SDKInitializer.initialize(ContextUtil.getContext())
        }
    }

    override fun createMap(parent: ViewGroup, savedInstanceState: Bundle?): IBaseMap {
        return BMapInit.createMap(parent, savedInstanceState)
    }

    private fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs at once; elsewhere RxJava posts it to the main
        // thread, so the caller continues before the SDK is initialized.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            action()
        } else {
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { action() }
        }
    }
}
