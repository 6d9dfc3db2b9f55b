/*
 * Defines per-machine bonding behaviour. The default methods emit the app's
 * UnsupportedOperationException or return false, so implementations override only what their
 * machine supports.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.Observable

/**
 * 绑定用户与机器时，根据具体机器实现针对不同情况的绑定过程
 */
interface IBondModel {

    fun bond(machineNO: String, userId: Int, noSenseType : Int): Observable<Int> = Observable.error<Int>(UnsupportedOperationException())
        .compose(RxUtil.applySchedulers())

    /**
     *  @return 是否执行了有效的删除操作
     */
    fun removeBondInSystem(machineNO: String): Boolean = false

    /**
     *  渠道拓展删除机器绑定函数
     */
    fun removeBond(machineNO: String, userId: Int): Observable<Int> = Observable.error<Int>(UnsupportedOperationException())
        .compose(RxUtil.applySchedulers())

    /**
     * True only while TbitBle is connected and bit 0x01 of the state's functions is set. For
     * example, 0x03 gives true and 0x02 gives false. A null state gives false.
     */
    fun isConnectedDeviceSupportVibNoSense() : Boolean{

        return TbitBle.isConnected() && TbitBle.getState()?.let { (it.functions and 0x01) == 0x01 } == true
    }
}
