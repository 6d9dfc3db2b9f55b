/*
 * Wraps the SIM package, SIM info, payment record, WeChat order and expiry notice requests. Each
 * goes through RxUtil.requestNetwork and applySchedulers. Only the expiry notice is kept
 * afterwards, in simExpireNotice.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.SimInfo
import com.norrerix.smartbike.bean.SimPackage
import com.norrerix.smartbike.bean.SimPayRecord
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.pay.wxpay.Pay
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object SimPackageModel {
    /**
     * Null until getSimExpireNotice has emitted; each later emission overwrites it.
     */
    var simExpireNotice: String? = null

    fun getSimPackage(machineNO: String?): Observable<List<SimPackage>> =
            RxUtil.requestNetwork(RetrofitClient.client.getSimPackage(Glob.token, machineNO)).compose(RxUtil.applySchedulers())

    //获取支付记录
    fun getSimPayRecord(): Observable<List<SimPayRecord>> =
            RxUtil.requestNetwork(RetrofitClient.client.getSimPay(Glob.token)).compose(RxUtil.applySchedulers())

    //获取sim
    fun getSimInfo(): Observable<List<SimInfo>> =
            RxUtil.requestNetwork(RetrofitClient.client.getSimInfo(Glob.token)).compose(RxUtil.applySchedulers())

    //获取所有过期sim
    fun getExpireSimInfo(): Observable<List<SimInfo>> =
            getSimInfo().map { it.filter { it.state == 0 } }

    /**
     * The last argument is a fixed 1 for every order.
     */
    fun createWxOrder(machineNO: String?, feeId: Int, amount: Int): Observable<Pay> =
            RxUtil.requestNetwork(RetrofitClient.client.createWxOrder(Glob.token, machineNO, feeId, amount, 1))
                    .compose(RxUtil.applySchedulers())

    fun getSimExpireNotice(machineNO: String?): Observable<String> =
            RxUtil.requestNetwork(RetrofitClient.client.getSimExpireNotice(Glob.token, machineNO))
                    .compose(RxUtil.applySchedulers())
                    .doOnNext {
                        // Stored as a side effect, so it happens only while the stream is
                        // subscribed and emits.
                        simExpireNotice = it
                    }

}
