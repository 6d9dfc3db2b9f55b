/*
 * Turns the quick-login number prefetch callback into a single-shot observable. Success emits
 * Pair(token, mobileNumber) and then completes. Failure terminates the stream with a
 * PrefetchMobileNumberThrowable that carries the SDK's message.
 */
package com.norrerix.smartbike.onepasslogin

import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class PrefetchMobileNumberOnSubscribe(private val quickLogin: QuickLogin) : ObservableOnSubscribe<Pair<String?, String?>> {

    override fun subscribe(e: ObservableEmitter<Pair<String?, String?>>) {
        quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener() {
            override fun onGetMobileNumberError(token: String?, msg: String?) {
                if (e.isDisposed) return
                e.onError(PrefetchMobileNumberThrowable(msg))
            }

            override fun onGetMobileNumberSuccess(token: String?, mobileNumber: String?) {
                if (e.isDisposed) return
                e.onNext(token to mobileNumber)
                // The stream completes right after its only value, so subscribers never wait for a
                // second value.
                e.onComplete()
            }
        })
    }
}
