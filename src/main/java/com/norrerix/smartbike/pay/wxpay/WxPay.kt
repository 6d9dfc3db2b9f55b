/*
 * Starts a WeChat payment and turns its later result into an Observable. Construction registers
 * the app id with the SDK and attaches this object to the activity lifecycle. On ON_CREATE it
 * subscribes onResp to WxPayResultDispatcher, and on ON_DESTROY it unsubscribes. pay sends a
 * PayReq and returns the next PayResult that onResp pushes through the shared subject.
 */
package com.norrerix.smartbike.pay.wxpay

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.norrerix.smartbike.R
import com.norrerix.smartbike.network.NetworkErr
import com.norrerix.smartbike.pay.bean.PayResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * 微信支付
 */
class WxPay(private val activity: AppCompatActivity) : LifecycleObserver {

    private val appId: String = activity.getString(R.string.wx_appid)
    private val partenerId: String = activity.getString(R.string.wx_partener_id)

    /**
     * A hot subject, so results emitted while nobody is subscribed are dropped.
     */
    private val publishSubject: PublishSubject<PayResult> = PublishSubject.create()

    /**
     * Must stay below appId, because property initializers run in declaration order and initWxPay
     * reads appId.
     */
    private val wxApi: IWXAPI = initWxPay(activity)


    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onStart() {
        WxPayResultDispatcher.addListener(this::onResp)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStop() {
        WxPayResultDispatcher.removeListener(this::onResp)
    }

    private fun initWxPay(context: Context): IWXAPI {
        val api = WXAPIFactory.createWXAPI(context, null)
        api.registerApp(appId)
        return api
    }

    fun pay(pay: Pay): Observable<PayResult> {
        return if (!wxApi.isWXAppInstalled) {
            // Fails immediately with code -1 when WeChat is absent, so no request is sent.
            Observable.error(NetworkErr(-1, activity.getString(R.string.no_wechat_uninstalled)))
        } else if (realPay(pay)) {
            // take(1) completes the stream after the first result, and hide() keeps callers from
            // casting back to the subject.
            publishSubject.hide().take(1)
        } else {
            // sendReq returned false, meaning the request never left the app.
            Observable.error(NetworkErr(-1, activity.getString(R.string.errcode_unknown)))
        }
    }


    private fun realPay(pay: Pay): Boolean {
        val req = PayReq()
        req.appId = appId
        req.partnerId = partenerId
        req.prepayId = pay.prepayid
        req.nonceStr = pay.noncestr
        req.timeStamp = pay.time
        req.packageValue = pay.wxPackage
        req.sign = pay.sign
        return wxApi.sendReq(req)
    }

    internal fun onResp(resultCode: Int) {
        // Only ERR_OK counts as success; a user cancel yields success=false with the cancel
        // message.
        publishSubject.onNext(PayResult(resultCode == BaseResp.ErrCode.ERR_OK, resolvePayCode(resultCode)))
    }

    private fun resolvePayCode(code: Int): String {
        return activity.getString(when (code) {
            BaseResp.ErrCode.ERR_OK -> R.string.errcode_success
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.errcode_cancel
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.errcode_deny
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.errcode_unsupported
            else -> R.string.errcode_unknown
        })
    }
}
