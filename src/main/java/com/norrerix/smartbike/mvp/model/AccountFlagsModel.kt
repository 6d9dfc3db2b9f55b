/*
 * Requests account flags from the server for a phone with country code, or for a mail address;
 * every argument defaults to null.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object AccountFlagsModel {

    fun getAccountFlags(phone: String? = null, countryCode: String? = null, mail: String? = null): Observable<AccountFlags> {
        return RxUtil.requestNetwork(RetrofitClient.client.getAccountFlags(phone, countryCode, mail))
                .compose(RxUtil.applySchedulers())
    }
}
