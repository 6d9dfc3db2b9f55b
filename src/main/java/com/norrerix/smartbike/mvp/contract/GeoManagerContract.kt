/*
 * MVP contract for listing, deleting, binding and unbinding a machine's geofences.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.Geo

interface GeoManagerContract {
    interface View : BaseView<Presenter> {
        fun onGetGeoSuccess(geoList: List<Geo>)

        /**
         * Each per-fence success callback receives a Geo, and delGeo takes only the Geo, with no
         * machine number.
         */
        fun onDelGeoSuccess(geo: Geo)

        fun onBindGeoSuccess(geo: Geo)

        fun onUnbindGeoSuccess(geo: Geo)
    }

    interface Presenter : BasePresenter<View> {
        fun getGeo(machineNo: String?)

        fun delGeo(geo: Geo)

        fun bindGeo(machineNo: String?, geo: Geo)

        fun unbindGeo(machineNo: String?, geo: Geo)
    }
}
