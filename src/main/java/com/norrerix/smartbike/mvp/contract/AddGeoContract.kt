/*
 * MVP contract for creating a geofence: the presenter sends addGeo and getGeo requests, and the
 * view receives a bare success signal or the machine's fence list.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.Geo

interface AddGeoContract {
    interface View : BaseView<Presenter> {
        fun onAddGeoSuccess()

        fun onGetGeoSuccess(geoList: List<Geo>)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * pointsC is a single String; machineNO and remark may be null.
         */
        fun addGeo(machineNO: String?, fenceName: String, enterNotify: Boolean, leaveNotify: Boolean, pointsC: String, remark: String?)

        fun getGeo(machineNo: String?)
    }
}
