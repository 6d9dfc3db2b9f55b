/*
 * Unwraps a UResponse envelope as a mapping function that returns an ObservableSource. A failed
 * result becomes a NetworkErr delivered through onError. Otherwise the payload is emitted and the
 * stream completes. A not-logged-in error also schedules a one-pass login on the main thread, but
 * only while Glob still marks the user as logged in.
 */
package com.norrerix.smartbike.network

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.mvp.model.OnePassLoginModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy

class NetworkMapper<T> : Function<UResponse<T>, ObservableSource<T>> {
    override fun apply(t: UResponse<T>): ObservableSource<T> {
        return Observable.create { e ->
            if (t.isError) {
                val networkErr = NetworkErr(t.errCode, t.message)
                checkUnLogin(networkErr)
                e.onError(networkErr)
                return@create
            }
            // A null data completes without emitting anything, so subscribers see an empty stream
            // rather than an error.
            t.data?.apply {
                e.onNext(this)
            }
            e.onComplete()
        }
    }

    private fun checkUnLogin(networkErr: NetworkErr) {
        if (ErrHandler.isUnLoginError(networkErr) && Glob.isLogin) {
            // Glob.isLogin is checked again once this reaches the main thread, so a logout in
            // between skips the relogin.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).filter {
                Glob.isLogin
            }.subscribeBy {
                OnePassLoginModel.onePassLogin()
            }
        }
    }
}
