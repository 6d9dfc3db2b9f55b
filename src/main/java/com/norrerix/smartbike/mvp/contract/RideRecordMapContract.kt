/*
 * Supplies map data for ride records. The presenter requests the current location and the service
 * outlets around a point. The view receives either a Location or a list of ServiceOutlet.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.ServiceOutlet
import com.norrerix.smartbike.map.bean.Location

interface RideRecordMapContract {

    interface View : BaseView<Presenter> {

        fun onRequestLocationSuccess(location: Location)

        fun onGetServiceOutletSuccess(serviceOutlets: List<ServiceOutlet>)
    }

    interface Presenter : BasePresenter<View> {

        fun getServiceOutlets(machineNo: String?, lat: Double, lng: Double)

        /**
         * This overload adds a name argument and makes the coordinates nullable, so it can be
         * called without a known position.
         */
        fun getServiceOutlets(machineNo: String?, name: String, lat: Double?, lng: Double?)

        fun requestLocation()
    }
}
