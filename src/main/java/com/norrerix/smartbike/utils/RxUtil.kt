package com.norrerix.smartbike.utils

import com.norrerix.smartbike.network.NetworkMapper
import com.norrerix.smartbike.network.UResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtil {
    /**
     * flatMap through NetworkMapper turns each UResponse<T> into a stream of T.
     */
    fun <T> requestNetwork(observable: Observable<out UResponse<T>>): Observable<T> {
        return observable
            .flatMap(NetworkMapper())
    }

    /**
     * Subscription work runs on the io pool, and results are delivered on the Android main thread.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
