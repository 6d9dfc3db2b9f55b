/*
 * Reads, caches and updates a bike's vehicle details and nickname for a view, and loads bind info.
 * Details fetched from the server are stamped with the requested machine number and kept in
 * vehicleDetail. setBikeInfo can then reuse them instead of fetching again, and sends back a copy
 * with brand, colour and SIM number replaced. Every network chain passes through addToComposite
 * with compositeDisposable, and onDestroy clears that composite.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.VehicleDetail
import com.norrerix.smartbike.mvp.contract.BikeInfoContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.BindModel
import com.norrerix.smartbike.mvp.model.VehicleDetailModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class BikeInfoPresenter(override var view: BikeInfoContract.View) : BikeInfoContract.Presenter {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Single-entry cache written by getBikeInfoFromNet on every server emission; it holds the last
     * fetched machine's details, whatever machine number is asked for later.
     */
    var vehicleDetail: VehicleDetail? = null
    override fun onCreate() {
    }

    override fun updateNickName(machineId: Int, nickName: String) {
        BindModel.updateNickName(machineId, nickName)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onComplete = {
                            view.onUpdateNicknameSuccess()
                        }
                )
    }

    override fun getBindInfo(useCache: Boolean) {
        BindInfoModel.getBindInfoNow(useCache)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onNext = {
                            view.onGetBindInfoSuccess(it)
                        }
                )
    }

    override fun getBikeInfo(machineNo: String?) {
        // No addToComposite here because getBikeInfoFromNet already applies it; the cache is
        // written there and again in onNext with the same object.
        getBikeInfoFromNet(machineNo)
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onNext = {
                            vehicleDetail = it
                            view.onGetBikeInfoSuccess(it)
                        }
                )
    }

    /**
     * Only simNo, carColor and carBrand are replaced through copy. Every other field goes
     * back to the server as it was cached or fetched. If there is no matching cache, this first
     * fetches from the net, which also refreshes vehicleDetail.
     */
    override fun setBikeInfo(machineNo: String?, bikeBrand: String, bikeColor: String, terminalSim: String) {
        // 先从内存中查看是否有对应的数据
        val bikeInfo = getBikeInfoFromCache(machineNo)
        // 若为空，则从网络重新获取
        (if (bikeInfo != null) {
            Observable.just(bikeInfo)
        } else {
            // Cache miss, e.g. vehicleDetail holds details for machine "A" while "B" is requested:
            // the details come from the server first, so a later setBikeInfo for "B" can use the
            // cache.
            getBikeInfoFromNet(machineNo)
        }).flatMap {
            // 更新后台车辆信息
            VehicleDetailModel.setVehicleSwitchValue(
                    it.copy(
                            simNo = terminalSim,
                            carColor = bikeColor,
                            carBrand = bikeBrand
                    )
            )
        }.addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onComplete = {
                            view.onSetBikeInfoSuccess()
                        }
                )
    }

    /**
     * 从内存中获取车辆信息
     */
    private fun getBikeInfoFromCache(machineNo: String?): VehicleDetail? {
        // Equality on nullable strings, so a null machineNo matches cached details whose machineNo
        // is also null.
        return vehicleDetail
                ?.takeIf { it.machineNo == machineNo }
    }

    /**
     * 从后台获取车辆信息
     */
    private fun getBikeInfoFromNet(machineNo: String?): Observable<VehicleDetail> {
        // Overwriting machineNo makes the cached record carry the number used in the request,
        // which is exactly what getBikeInfoFromCache compares against.
        return VehicleDetailModel.getVehicleSwitchValue(machineNo)
                .addToComposite(compositeDisposable)
                .doOnNext {
                    // 设置车辆编号
                    it.machineNo = machineNo
                    // 保存车辆信息到内存中
                    vehicleDetail = it
                }
    }


    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
