/*
 * Gets the Bluetooth secret key for a machine number, first from CacheModel and then from the
 * network if that lookup fails.
 */
package com.norrerix.smartbike.mvp.model

import android.util.LruCache
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object SecretKeyModel {
    /**
     * Holds at most one entry, which only the network path writes.
     */
    private val secretKeyCache = LruCache<String, String>(1)

    fun getSecretKey(machineNO: String): Observable<String> {
        return getSecretKeyFromLocal(machineNO)
                .onErrorResumeNext(Observable.defer { getSecretKeyFromNetwork(machineNO) })
    }

    private fun getSecretKeyFromNetwork(machineNO: String): Observable<String> =
            RxUtil.requestNetwork(RetrofitClient.client.getBleSecret(Glob.token, machineNO))
            .compose(RxUtil.applySchedulers())
            .doOnNext {
                secretKeyCache.put(machineNO, it)
            }

    private fun getSecretKeyFromLocal(machineNO: String): Observable<String> =
            Observable.just(1)
                    .flatMap {
                        CacheModel.getKey(machineNO)
                                ?.takeIf { System.currentTimeMillis() > it.dateStamp }
                                ?.secret
                                ?.let { Observable.just(it) }
                                ?: Observable.error(Throwable("can not find key or key is timeout"))
                    }
                    .compose(RxUtil.applySchedulers())
}
