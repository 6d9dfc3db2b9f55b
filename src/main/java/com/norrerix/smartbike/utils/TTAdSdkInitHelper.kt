/*
 * Initialises the TTAdSdk ad SDK and lets other threads block until the outcome is known. init
 * builds the config and calls TTAdSdk.init. start's callback, or an immediate init failure,
 * reports through notifyInitComplete, which records the result under the lock and wakes waiters.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.norrerix.smartbike.App
import com.norrerix.smartbike.R

object TTAdSdkInitHelper {
    private val lock = Object()
    private var isInitSuccess = false
    private var isInitComplete = false

    fun init(context: Context) {
        val callback = object : TTAdSdk.Callback {
            override fun success() {
                notifyInitComplete(true)
            }

            override fun fail(p0: Int, p1: String?) {
                notifyInitComplete(false)
            }

        }
        // This local shadows the field and only says whether TTAdSdk.init accepted the config.
        val isInitSuccess = TTAdSdk.init(
            App.context,
            TTAdConfig.Builder()
                .appId(context.getString(R.string.ttad_app_id))
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .customController(object : TTCustomController() {
                    override fun alist(): Boolean {
                        return false
                    }
                })
                .build()
        )
        if (isInitSuccess) {
            TTAdSdk.start(callback)
        } else {
            notifyInitComplete(false)
        }
    }

    private fun notifyInitComplete(success: Boolean) {
        synchronized(lock) {
            isInitSuccess = success
            isInitComplete = true
            lock.notifyAll()
        }
    }

    fun waitInit(timeout: Long): Boolean {
        synchronized(lock) {
            // Returns at once if a result is already recorded; otherwise waits up to timeout
            // milliseconds, where Object.wait treats 0 as no limit. After a timeout or an
            // interrupt it returns false unless a result arrived meanwhile.
            if (!isInitComplete) {
                try {
                    lock.wait(timeout)
                } catch (e: InterruptedException) {
                }
            }
            return isInitSuccess
        }
    }
}
