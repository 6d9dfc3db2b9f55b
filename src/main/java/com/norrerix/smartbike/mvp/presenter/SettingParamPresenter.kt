/*
 * Loads and changes a vehicle's switch values by subscribing to VehicleSwitchValueModel calls and
 * passing results to the view. Both requests go through addToComposite with one shared
 * CompositeDisposable, which onDestroy clears, and any error becomes an ErrHandler message shown
 * through showErrMsg.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.SettingParamContract
import com.norrerix.smartbike.mvp.model.VehicleSwitchValueModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 车辆参数
 */
class SettingParamPresenter(override var view: SettingParamContract.View) : SettingParamContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun getVehicleSwitchValue(machineNo: String?) {
        VehicleSwitchValueModel.getVehicleSwitchValue(machineNo)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onNext = {
                    view.onGetVehicleSwitchValueSuccess(it)
                })
    }

    /**
     * Success is reported from onComplete, so the view learns of it only once the model's stream
     * finishes, and it receives no value from that stream.
     */
    override fun setVehicleSwitchValue(machineNo: String?, switchType: String, switchValue: Int) {
        VehicleSwitchValueModel.setVehicleSwitchValue(machineNo, switchType, switchValue)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onComplete = {
                    view.onSetVehicleSwitchValueSuccess()
                })
    }

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (compositeDisposable.isDisposed.not()) {
            // clear disposes requests still running but leaves the composite usable, so later
            // calls still work.
            compositeDisposable.clear()
        }
    }
}
