/*
 * Wraps the account's device-binding network calls and returns the results as Observables. Each
 * call sends the stored token with the request and applies the shared RxUtil scheduler
 * transformer. Binding as master, transferring master and renaming a device each ask BindInfoModel
 * to refresh once the request completes. Loading the account's bound devices can first emit a
 * cached list and then the network result, and the network path stores the list and each machine's
 * details in CacheModel. Unbinding also removes the phone's Bluetooth pairing when the unbound
 * user is the signed-in user.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.BindShareUrlInfo
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.BleUtils
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.DeviceIdUtil
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.smartbike.utils.UrlUtil
import io.reactivex.Observable

object BindModel {
    fun bindMaster(
        machineNo: String
    ): Observable<Boolean> = RxUtil.requestNetwork(
        RetrofitClient.client.bindMaster(Glob.token, machineNo)
    ).compose(RxUtil.applySchedulers<Boolean>())
        .doOnComplete { BindInfoModel.getBindInfoNow() }

    fun bindChild(machineNo: String, account: String): Observable<Boolean> =
        RxUtil.requestNetwork(
            RetrofitClient.client.bindChild(Glob.token, machineNo, account)
        ).compose(RxUtil.applySchedulers<Boolean>())

    fun bindChildByQRCode(uuid: String): Observable<Unit> =
        RxUtil.requestNetwork(
            RetrofitClient.client.bindChildByQRCode(Glob.token, uuid)
        ).compose(RxUtil.applySchedulers<Unit>())

    fun transferMaster(machineId: Int, userId: Int): Observable<Boolean> =
        RxUtil.requestNetwork(
            RetrofitClient.client.transferMaster(Glob.token, machineId, userId)
        ).compose(RxUtil.applySchedulers<Boolean>())
            .doOnComplete { BindInfoModel.getBindInfoNow() }

    fun updateNickName(machineId: Int, nickName: String): Observable<Boolean> =
        RxUtil.requestNetwork(
            RetrofitClient.client.updateNickName(Glob.token, machineId, nickName)
        ).compose(RxUtil.applySchedulers<Boolean>())
            .doOnComplete { BindInfoModel.getBindInfoNow() }

    fun unbind(machineId: Int, userId: Int): Observable<Boolean> {
        // Read when unbind is called, before the request is sent, so the number comes from the
        // list as it stands at call time; it is null if the id is not in that list.
        val machineNO = BindInfoModel.bindInfoList.find {
            it.machineId == machineId
        }?.machineNo
        return RxUtil.requestNetwork(
            RetrofitClient.client.unbind(Glob.token, machineId, userId)
        ).compose(RxUtil.applySchedulers<Boolean>())
            .doOnComplete {
                // If the signed-in user or their id is unknown, this is false and the Bluetooth
                // pairing is kept.
                val isOwnerBend = Glob.accountHelper?.user?.userId?.let { userId == it } ?: false
                if (isOwnerBend && machineNO != null) {
                    removeBondInSystem(machineNO)
                }
            }
    }

    /**
     * Returns false when no MAC is known for the number or no remote device is found; unbind
     * ignores the returned value.
     */
    private fun removeBondInSystem(machineNO: String): Boolean {
        val mac = DeviceIdUtil.getMac(machineNO) ?: return false
        val remoteDevice = BleUtils.getRemoteDevice(mac) ?: return false
        return BleUtils.removeBond(remoteDevice)
    }

    fun changeMachine(machineId: Int?, newMachineNo: String, authCode: String?): Observable<Unit> =
        RxUtil.requestNetwork(
            RetrofitClient.client.changeMachine(Glob.token, machineId, newMachineNo, authCode)
        ).compose(RxUtil.applySchedulers<Unit>())

    fun getAccountBindInfo(useCache: Boolean): Observable<List<BindInfo>> {
        if (!useCache) {
            return getAccountInfoFromNet()
        }
        // concatWith subscribes to the network request only after the cache Observable completes,
        // so a cached list (if any) is emitted first and the fresh list second; if nothing is
        // cached, only the network list is emitted.
        return getAccountBindInfoFromCache()
            .concatWith(getAccountInfoFromNet())
    }

    /**
     * 获取账号绑定的车辆
     */
    private fun getAccountInfoFromNet(): Observable<List<BindInfo>> = RxUtil.requestNetwork(
        RetrofitClient.client.getBindInfo(Glob.token)
    ).doOnNext {
        // Falls back to the account when there is no user id; if both are null the list is still
        // passed on but nothing is cached.
        val userId = Glob.accountHelper?.userId ?: Glob.accountHelper?.account
        if (userId == null) return@doOnNext
        CacheModel.saveBindInfo(userId, it)
        for (ele in it) {
            // Entries without a machine number are skipped, because every per-machine cache entry
            // is keyed by that number.
            ele.machineNo ?: continue
            CacheModel.saveKey(
                ele.machineNo!!,
                ele.secretMsg
            )
            CacheModel.saveBatteryScope(
                ele.machineNo!!,
                ele.batteryScopes
            )
            CacheModel.saveMachineType(
                ele.machineNo!!,
                ele.machineType
            )
            CacheModel.saveOnlyBle(
                ele.machineNo!!,
                ele.isOnlyBlue
            )
        }
    }.compose(RxUtil.applySchedulers())

    /**
     * 从缓存获取绑定信息
     */
    private fun getAccountBindInfoFromCache(): Observable<List<BindInfo>> =
        Observable.just(1).flatMap {
            // Runs inside flatMap, so the cache is read only when the stream is subscribed, not
            // when the Observable is built.
            val userId = Glob.accountHelper?.userId ?: Glob.accountHelper?.account
            val bindInfo = userId?.let { id -> CacheModel.getBindInfo(id) }
            if (bindInfo == null) Observable.empty<List<BindInfo>>()
            else Observable.just(bindInfo)
        }.compose(RxUtil.applySchedulers())


    /**
     * 从网络获取车辆绑定信息
     */
    fun getMachineBindInfo(machineId: Int) = RxUtil.requestNetwork(
        RetrofitClient.client.getBindInfo(Glob.token, machineId)
    ).compose(RxUtil.applySchedulers<List<BindInfo>>())


    /**
     * 创建绑定车辆的链接
     */
    fun createBoundUrl(machineNo: String?) = RxUtil.requestNetwork(
        RetrofitClient.client.createBoundUrl(Glob.token, machineNo)
    ).compose(RxUtil.applySchedulers<BindShareUrlInfo>())
        .map { UrlUtil.getBindShareUrl(ContextUtil.getContext(), machineNo, it.uuid) }

    /**
     * 创建车辆二维码的文本
     */
    fun createBikeQRCodeText(machineNo: String?) = RxUtil.requestNetwork(
        RetrofitClient.client.createBoundUrl(Glob.token, machineNo)
    ).compose(RxUtil.applySchedulers<BindShareUrlInfo>())
        .map { UrlUtil.getBikeQRCodeText(ContextUtil.getContext(), machineNo, it.uuid) }
}
