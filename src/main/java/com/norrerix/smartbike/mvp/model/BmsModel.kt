/*
 * Fetches BMS info for a machine from the network with the global token, through RxUtil's request
 * wrapper and its shared schedulers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.BmsInfo
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil

import io.reactivex.Observable

object BmsModel {

    fun getBmsInfo(machineNO: String?): Observable<BmsInfo> {
        return RxUtil.requestNetwork(RetrofitClient.client.getBmsInfo(Glob.token, machineNO))
                .compose(RxUtil.applySchedulers())
    }

}
