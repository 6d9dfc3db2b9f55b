package com.norrerix.smartbike.utils

import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.network.NetworkMapper
import com.norrerix.smartbike.network.UResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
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

/**
 * The subscription made on the returned observable is disposed with the composite.
 */
fun <T> Observable<T>.addToComposite(compositeDisposable: CompositeDisposable): Observable<T> {
    return doOnSubscribe { compositeDisposable.add(it) }
}

@JvmName("addObservableToComposite")
fun <T> addToComposite(observable: Observable<T>, compositeDisposable: CompositeDisposable): Observable<T> =
    observable.addToComposite(compositeDisposable)

/**
 * When this fails with the project's UnsupportedOperationException, the fallback is used instead.
 */
fun <T> Observable<T>.onUnsupported(fallback: Observable<T>): Observable<T> {
    return onErrorResumeNext { t: Throwable ->
        if (t is UnsupportedOperationException) fallback else Observable.error(t)
    }
}

@JvmName("onUnsupportedOf")
fun <T> onUnsupported(primary: Observable<T>, fallback: Observable<T>): Observable<T> =
    primary.onUnsupported(fallback)

/**
 * When this fallback is unsupported too, the original error is reported instead.
 */
fun <T> Observable<T>.onUnsupportedThrow(original: Throwable): Observable<T> =
    onUnsupported(Observable.error(original))
