/*
 * Fetches the advert source setting from the server and saves it in local storage, so later reads
 * of adSource return the last fetched value.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.AdSourceInfo
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.DefaultLocalLoader
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object ADModel {

    var adSource:Int by DefaultLocalLoader("SP_AD_SOURCE",1, Int::class.java)

    fun getAdvertSource(): Observable<AdSourceInfo> {
        return RxUtil.requestNetwork(RetrofitClient.client.getAdvertSource(Glob.token))
            .compose(RxUtil.applySchedulers())
            .doOnNext {
                // A missing or non-numeric configValue falls back to 1, the same default the
                // stored property uses.
                adSource = it.configValue?.toIntOrNull() ?: 1
            }
    }
}
