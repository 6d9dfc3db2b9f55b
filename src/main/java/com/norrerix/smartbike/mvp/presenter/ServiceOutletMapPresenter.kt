/*
 * Fetches service outlets near a point or by name through ServiceOutletModel and gets the device
 * location through LocationModel. It passes results or error messages to a RideRecordMapContract
 * view. Both outlet queries end in the same onGetServiceOutletSuccess callback. Network
 * subscriptions are tied to compositeDisposable, which onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.R
import com.norrerix.smartbike.mvp.contract.RideRecordMapContract
import com.norrerix.smartbike.mvp.model.LocationModel
import com.norrerix.smartbike.mvp.model.ServiceOutletModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.ResUtil
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class ServiceOutletMapPresenter(override var view: RideRecordMapContract.View) : RideRecordMapContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed){
            compositeDisposable.clear()
        }
    }

    override fun getServiceOutlets(machineNo: String?, lat: Double, lng: Double) {
        ServiceOutletModel.getServiceOutlets(machineNo, lat, lng, 5000)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onNext = {
                            view.onGetServiceOutletSuccess(it)
                        }
                )
    }

    /**
     * This overload takes a name and nullable coordinates and goes to searchServiceOutlets
     * instead. The callback gives the view no way to tell which overload produced the list.
     */
    override fun getServiceOutlets(machineNo: String?, name: String, lat: Double?, lng: Double?) {
        ServiceOutletModel.searchServiceOutlets(machineNo,name, lat, lng, 5000)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onNext = {
                            view.onGetServiceOutletSuccess(it)
                        }
                )
    }

    /**
     * Any location failure shows a fixed string resource rather than the ErrHandler message used
     * by the outlet queries.
     */
    override fun requestLocation() {
        // lastLocation is read once into a local, so the null check and Observable.just see the
        // same value.
        val location = LocationModel.lastLocation
        // Use the cached location when there is one, otherwise request a new one
        ((if (location != null) {
            // A cached fix is emitted once and then completes, so onNext runs a single time on
            // this path.
            Observable.just(location)
        } else {
            null
        }) ?: LocationModel.requestLocation()
        .addToComposite(compositeDisposable))
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ResUtil.getString(R.string.location_failed))
                        },
                        onNext = {
                            view.onRequestLocationSuccess(it)
                        }
                )
    }
}
