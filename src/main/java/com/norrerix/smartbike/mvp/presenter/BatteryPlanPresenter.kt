/*
 * Saves battery plan settings to the vehicle over Bluetooth and to the server, and loads all saved
 * plans from the server. setBatteryPlanInfo runs the Bluetooth save and, when that completes, also
 * starts a separate server save. It passes another server save to onUnsupported, and only the main
 * chain's completion or error reaches the view. getAllBatteryPlanInfo reads from the server alone.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.BatteryPlanInfo
import com.norrerix.smartbike.mvp.contract.BatteryPlanContract
import com.norrerix.smartbike.mvp.model.IBatteryPlanModel
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import com.norrerix.smartbike.utils.onUnsupported
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class BatteryPlanPresenter(override var view: BatteryPlanContract.View) : BatteryPlanContract.Presenter {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Custom getter: every read asks ModelFactoryFactory for a new model, so setBatteryPlanInfo
     * works with two separate net model instances.
     */
    private val netBatteryPlanModel: IBatteryPlanModel
        get() = ModelFactoryFactory.createNetModelFactory().createBatteryPlanModel()
    private val bleBatteryPlanModel: IBatteryPlanModel
        get() = ModelFactoryFactory.createBleModelFactory().createBatteryPlanModel()
    override fun onCreate() {
    }

    override fun setBatteryPlanInfo(machineNo: String?, batteryPlanInfo: BatteryPlanInfo) {
        // The side save started in doOnComplete has an empty onError and is not added to
        // compositeDisposable, so its failure never reaches the view and onDestroy does not stop
        // it.
        bleBatteryPlanModel
                .setBatteryPlanInfo(machineNo, batteryPlanInfo)
                .doOnComplete {
                    // 蓝牙设置成功的话，同时后台也要入库一份
                    netBatteryPlanModel.setBatteryPlanInfo(machineNo, batteryPlanInfo).subscribeBy(onError = {})
                }
                .onUnsupported(netBatteryPlanModel.setBatteryPlanInfo(machineNo, batteryPlanInfo))
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onComplete = {
                            view.onSetBatteryPlanInfoSuccess()
                        }
                )
    }

    override fun getAllBatteryPlanInfo(machineNo: String?) {
        netBatteryPlanModel
                .getAllBatteryPlanInfo(machineNo)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onNext = {
                            view.onGetAllBatteryPlanInfoSuccess(it)
                        })
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
