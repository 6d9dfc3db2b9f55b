/*
 * Lets the view list, delete, bind and unbind geo fences for a machine number through GeoModel,
 * turning every failure into an ErrHandler message for showErrMsg. Each call is chained through
 * addToComposite with compositeDisposable, which onDestroy disposes, so calls made after that are
 * disposed straight away.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.mvp.contract.GeoManagerContract
import com.norrerix.smartbike.mvp.model.GeoModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class GeoManagerPresenter(override val view: GeoManagerContract.View) : GeoManagerContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * 获取Geo Fence
     */
    override fun getGeo(machineNo: String?) {
        // Every item emitted by GeoModel.getGeo is passed to onGetGeoSuccess, so the view may be
        // called more than once per request.
        GeoModel.getGeo(machineNo)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = { view.showErrMsg(ErrHandler.getErrMsg(it)) },
                        onNext = { view.onGetGeoSuccess(it) })
    }

    override fun delGeo(geo: Geo) {
        // Only fenceId goes to the model; on completion the view gets back the same Geo it passed
        // in, so it can drop that entry.
        GeoModel.delGeo(geo.fenceId)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = { view.showErrMsg(ErrHandler.getErrMsg(it)) },
                        onComplete = { view.onDelGeoSuccess(geo) })
    }

    override fun bindGeo(machineNo: String?, geo: Geo) {
        // machineNo may be null and is passed unchanged; success is signalled by completion alone,
        // with no emitted value.
        GeoModel.bindGeo(geo.fenceId, machineNo)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = { view.showErrMsg(ErrHandler.getErrMsg(it)) },
                        onComplete = { view.onBindGeoSuccess(geo) })
    }

    override fun unbindGeo(machineNo: String?, geo: Geo) {
        // Mirrors bindGeo: same arguments, same completion-only success path, returning the given
        // Geo.
        GeoModel.unbindGeo(geo.fenceId, machineNo)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = { view.showErrMsg(ErrHandler.getErrMsg(it)) },
                        onComplete = { view.onUnbindGeoSuccess(geo) })
    }
}
