/*
 * Wraps the callback-based quick-login onePass call in an RxJava observable that emits one
 * Triple(token, accessCode, error) per callback. Failure and cancellation arrive through onNext,
 * not onError, so subscribers must check the third element to tell success from failure.
 */
package com.norrerix.smartbike.onepasslogin

import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OnePassOnSubscribe(private val quickLogin: QuickLogin) :
    ObservableOnSubscribe<Triple<String?, String?, Throwable?>> {

    override fun subscribe(e: ObservableEmitter<Triple<String?, String?, Throwable?>>) {
        quickLogin.onePass(object : QuickLoginTokenListener() {
            override fun onGetTokenSuccess(token: String?, accessCode: String?) {
                // Once the subscriber has disposed, late SDK callbacks are dropped instead of
                // emitted.
                if (e.isDisposed) return
                e.onNext(Triple(token, accessCode, null))
            }

            override fun onGetTokenError(token: String?, msg: String?) {
                if (e.isDisposed) return
                // The callback's first argument is discarded, and msg becomes the Throwable's
                // message.
                e.onNext(Triple(null, null, Throwable(msg)))
            }

            override fun onCancelGetToken() {
                if (e.isDisposed) return
                // The OnePassCancelThrowable type lets subscribers tell a user cancel apart from
                // an SDK error.
                e.onNext(Triple(null, null, OnePassCancelThrowable()))
            }
        })
    }
}
