/*
 * Fetches service outlets near a point or by name through the Retrofit client. Each request
 * carries the map type from FlavorConfig and runs on RxUtil's schedulers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.ServiceOutlet
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object ServiceOutletModel {
    fun getServiceOutlets(machineNo: String?, la: Double, lo: Double, distance: Int? = null): Observable<List<ServiceOutlet>> {
        val type = FlavorConfig.mapFactory.type
        // The map type is sent twice, once for each of two request parameters, and a null distance
        // is passed through unchanged.
        return RxUtil.requestNetwork(RetrofitClient.client.getServiceOutlets(Glob.token, machineNo, la, lo, type, type, distance))
            .compose(RxUtil.applySchedulers())
    }


    fun searchServiceOutlets(machineNo: String?, name: String, la: Double?, lo: Double?, distance: Int? = null): Observable<List<ServiceOutlet>> {
        val type = FlavorConfig.mapFactory.type
        // Unlike getServiceOutlets, la and lo may be null here.
        return RxUtil.requestNetwork(RetrofitClient.client.searchServiceOutlets(Glob.token, machineNo, la, lo, name, type, type, distance))
            .compose(RxUtil.applySchedulers())
    }
}
