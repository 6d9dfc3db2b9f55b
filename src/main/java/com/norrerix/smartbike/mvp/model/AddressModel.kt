/*
 * Resolves coordinates to an address string, answering from an in-memory LRU cache when possible
 * and otherwise asking the server with the current map type. Only non-empty network results are
 * cached; an empty reply fails the stream with a localized error, so the next call asks the server
 * again.
 */
package com.norrerix.smartbike.mvp.model

import android.util.LruCache
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.ResUtil
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object AddressModel{

    /**
     * Holds at most 20 addresses; adding a 21st evicts the least recently used one.
     */
    private val addressCache = LruCache<LatLng, String>(20)

    fun getAddress(lat: Double, lng: Double): Observable<String> {
        val address = addressCache[LatLng(lat, lng)]
        if (address != null) {
            return Observable.just(address)
        }
        return getAddressFromNetwork(lat, lng)
    }

    private fun getAddressFromNetwork(lat: Double, lng: Double): Observable<String> {
        val latLng = LatLng(lat, lng)
        return RxUtil.requestNetwork(RetrofitClient.client.getAddress(Glob.token, lat, lng,
                FlavorConfig.mapFactory.type))
                .compose(RxUtil.applySchedulers())
                .map {
                    if (it.isEmpty()) {
                        throw Throwable(ResUtil.getString(R.string.load_address_failed))
                    } else {
                        it
                    }
                }
                .doOnNext {
                    addressCache.put(latLng, it)
                }
    }

}
