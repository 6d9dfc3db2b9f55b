/*
 * Forwards geofence requests (create, edit, delete, list, bind and unbind) to the shared Retrofit
 * client, each with the current Glob.token. Every method returns an Observable from
 * RxUtil.requestNetwork composed with RxUtil.applySchedulers, and none keeps state between calls.
 * addGeo, editGeo and getGeo also send FlavorConfig.mapFactory.type, so fences are stored and
 * listed for the map type of the running flavor.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

internal object GeoModel {

    /**
     * Creates a fence for machineNO. pointsC is passed through unchanged as one string, and the
     * two flags choose notification on entering and on leaving.
     */
    fun addGeo(
        machineNO: String?,
        fenceName: String,
        enterNotify: Boolean,
        leaveNotify: Boolean,
        pointsC: String,
        remark: String?
    ): Observable<Unit> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.addGeo(
                Glob.token,
                machineNO,
                fenceName,
                enterNotify,
                leaveNotify,
                pointsC,
                FlavorConfig.mapFactory.type,
                remark
            )
        ).compose(RxUtil.applySchedulers())
    }

    /**
     * Takes the same fields as addGeo but targets an existing fence by fenceId instead of a
     * machine.
     */
    fun editGeo(
        fenceId: Int?,
        fenceName: String,
        enterNotify: Boolean,
        leaveNotify: Boolean,
        pointsC: String,
        remark: String?
    ): Observable<Unit> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.editGeo(
                Glob.token,
                fenceId,
                fenceName,
                enterNotify,
                leaveNotify,
                pointsC,
                FlavorConfig.mapFactory.type,
                remark
            )
        ).compose(RxUtil.applySchedulers())
    }

    /**
     * Needs only the token and fenceId; no map type is sent.
     */
    fun delGeo(fenceId: Int?): Observable<Unit> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.delGeo(
                Glob.token,
                fenceId
            )
        ).compose(RxUtil.applySchedulers())
    }

    /**
     * Lists fences for machineNo under the current map type, so fences saved under another map
     * type are not requested.
     */
    fun getGeo(machineNo: String?): Observable<List<Geo>> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.getGeo(
                Glob.token,
                machineNo,
                FlavorConfig.mapFactory.type
            )
        ).compose(RxUtil.applySchedulers())
    }

    /**
     * Links an existing fence to a machine. The nullable ids are forwarded as given.
     */
    fun bindGeo(fenceId: Int?, machineNo: String?): Observable<Unit> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.bindGeo(
                Glob.token,
                fenceId,
                machineNo
            )
        ).compose(RxUtil.applySchedulers())
    }

    /**
     * Reverses bindGeo for the same fence and machine pair.
     */
    fun unbindGeo(fenceId: Int?, machineNo: String?): Observable<Unit> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.unbindGeo(
                Glob.token,
                fenceId,
                machineNo
            )
        ).compose(RxUtil.applySchedulers())
    }
}
