/*
 * Shows a splash ad from the openadsdk SDK inside a container passed in by the caller, and reports
 * through onShowAdFinishListener when the splash phase is over. fetchSplashAD records the start
 * time, waits off the main thread for SDK initialisation, then requests a splash ad sized to the
 * container. The fragment itself receives both the load callbacks and the ad-interaction
 * callbacks. Failures, a missing view or a close of any type but 1 go through delayFinishShowAd,
 * which keeps the splash up for at least two seconds after the fetch. A close of type 1 finishes
 * at once, and resume and pause are forwarded to a LifecycleEventDispatcher that carries the final
 * listener call.
 */
package com.norrerix.smartbike.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import com.norrerix.smartbike.utils.TTAdSdkInitHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.px2dip

class TTAdSplashFragment : BaseFragment(), TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    //未显示开屏广告时最小超时时间：2秒
    private val minSplashTimeWhenNoAD = 2000
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set by fetchSplashAD; delayFinishShowAd measures elapsed time from this value.
     */
    private var fetchSplashADTime: Long = 0
    private var adContainer: ViewGroup? = null
    private val eventDispatcher = LifecycleEventDispatcher()

    /**
     * Runs once the splash phase ends; finishShowAd passes the call through eventDispatcher rather
     * than invoking it directly.
     */
    var onShowAdFinishListener: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context)
    }

    override fun onResume() {
        super.onResume()
        eventDispatcher.onStart()
    }

    override fun onPause() {
        super.onPause()
        eventDispatcher.onStop()
    }

    fun fetchSplashAD(adContainer: ViewGroup, codeId: String) {
        this.fetchSplashADTime = SystemClock.elapsedRealtime()

        // Clears the views of a container from an earlier fetch before the new container replaces
        // it.
        this.adContainer?.removeAllViews()
        this.adContainer = adContainer

        waitAdSdkInit { ready ->
            if (!ready) {
                delayFinishShowAd()
            } else {
                loadAdImpl(adContainer, codeId)
            }
        }
    }

    private fun checkPermission(): Boolean {
        val ctx = context ?: return false
        val permissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permissions.find { ContextCompat.checkSelfPermission(ctx, it) != PackageManager.PERMISSION_GRANTED } == null
    }

    /**
     * The blocking TTAdSdkInitHelper.waitInit(1000) call runs on a new thread, and its Boolean
     * result is delivered back on the main thread. This lets the callback touch views safely.
     */
    private fun waitAdSdkInit(onAdSdkInitComplete: (ready: Boolean) -> Unit) {
        Observable.just(1)
                .observeOn(Schedulers.newThread())
                .map { TTAdSdkInitHelper.waitInit(1000) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { onAdSdkInitComplete.invoke(it) }
                )
    }

    private fun loadAdImpl(adContainer: ViewGroup, codeId: String) {
        val width = adContainer.width
        val height = adContainer.height

        // Converts the container's pixel size to dp, because the express view size is given in dp
        // while the image size stays in px.
        val widthPx = requireActivity().px2dip(width)
        val heightPx = requireActivity().px2dip(height)
        TTAdSdk
                .getAdManager().createAdNative(adContainer.context)  //load开屏广告
                .loadSplashAd(
                        AdSlot.Builder().setCodeId(codeId)
                                .setImageAcceptedSize(width, height) //这两个参数设置了开屏广告图片的实际宽高，单位为px。
                                .setExpressViewAcceptedSize(widthPx.toFloat(), heightPx.toFloat()) //这两个参数设置了开屏模板广告view的宽高,单位dp。
                                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                                .build(),
                        this,
                        3500
                )
    }

    /**
     * Holds the splash for at least minSplashTimeWhenNoAD from the fetch. For example, 600 ms
     * elapsed gives a delay of 2000 - 600 = 1400 ms, and 2500 ms elapsed gives 0.
     */
    private fun delayFinishShowAd() {
        val now = SystemClock.elapsedRealtime()
        val timeConsume = now - fetchSplashADTime
        val afterTime = if (timeConsume > minSplashTimeWhenNoAD) {
            0L //已经超过超时时间，不再延迟，直接执行结束方法
        } else {
            minSplashTimeWhenNoAD - timeConsume //最小超时时间减去已经消耗的时间
        }
        handler.postDelayed({
            finishShowAd()
        }, afterTime)
    }

    private fun finishShowAd() {
        // Drops any finish already posted by delayFinishShowAd, so a direct finish is not followed
        // by a second, delayed one.
        handler.removeCallbacksAndMessages(null)
        eventDispatcher.putEvent(1) {
            onShowAdFinishListener.invoke()
        }
    }

    override fun onSplashLoadFail(error: CSJAdError?) {
        Log.d("TTAdSplashFragment", "=======开屏广告error，code=${error?.code}, msg=${error?.msg}")
        delayFinishShowAd()
    }

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {

    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        // Once detached, the render result is ignored and nothing is added or finished.
        if (isDetached) {
            return
        }
        val view = ad?.splashView
        val adContainer = this.adContainer
        // Without an ad view or a container there is nothing to show, so the minimum-delay finish
        // path is used.
        if (view == null || adContainer == null) {
            delayFinishShowAd()
            return
        }
        Log.d("TTAdSplashFragment", "=======开屏广告onSplashAdLoad")
        adContainer.removeAllViews()
        adContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Registers for show, click and close callbacks; onSplashAdClose then ends the splash.
        ad?.setSplashAdListener(this)
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        Log.d("TTAdSplashFragment", "=======开屏广告error，code=${error?.code}, msg=${error?.msg}")
        delayFinishShowAd()
    }

    override fun onSplashAdShow(ad: CSJSplashAd?) {

    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {

    }

    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        // Type 1 finishes immediately with no minimum wait. Every other close type still honours
        // the two-second minimum.
        when(closeType) {
            1 -> {
                Log.d("TTAdSplashFragment", "=======开屏广告onAdSkip")
                finishShowAd()
            }
            else -> {
                delayFinishShowAd()
            }
        }
    }
}
