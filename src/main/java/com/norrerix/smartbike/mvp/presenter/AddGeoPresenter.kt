/*
 * Connects the add-geofence screen to GeoModel. Each request becomes an Rx stream handed to
 * addToComposite with the shared compositeDisposable, and its result goes back to the view, with
 * errors turned into text by ErrHandler. onDestroy disposes the composite for good, so it should
 * be the last call.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.mvp.contract.AddGeoContract
import com.norrerix.smartbike.mvp.model.GeoModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class AddGeoPresenter(override val view: AddGeoContract.View) : AddGeoContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun getGeo(machineNo: String?) {
        addToComposite(GeoModel.getGeo(machineNo), compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onNext = { it: List<Geo> ->
                    view.onGetGeoSuccess(it)
                }
        )
    }

    /**
     * Only completion is observed, so the view hears of success once the stream finishes, and no
     * value is passed on.
     */
    override fun addGeo(machineNO: String?, fenceName: String, enterNotify: Boolean, leaveNotify: Boolean, pointsC: String, remark: String?) {
        addToComposite(GeoModel.addGeo(machineNO, fenceName, enterNotify, leaveNotify, pointsC, remark), compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onComplete = {
                    view.onAddGeoSuccess()
                }
        )
    }

    override fun onCreate() {
    }
}
