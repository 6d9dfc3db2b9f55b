/*
 * Fetches the machine function list for the current Glob.token through the shared Retrofit client,
 * wrapped by RxUtil.requestNetwork and RxUtil.applySchedulers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.MachineFunction
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object FunctionModel {

    fun getFunctions(): Observable<List<MachineFunction>> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.getFunctions(token = Glob.token)
        ).compose(RxUtil.applySchedulers())
    }
}
