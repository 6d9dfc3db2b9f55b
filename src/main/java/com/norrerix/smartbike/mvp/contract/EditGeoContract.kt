/*
 * MVP contract for editing an existing geofence, identified by a nullable fence id, and for
 * loading a machine's fences.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.Geo

interface EditGeoContract {
    interface View : BaseView<Presenter> {
        fun onEditGeoSuccess()

        fun onGetGeoSuccess(geoList: List<Geo>)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Takes the same fence fields as AddGeoContract.addGeo, but addresses a fence id instead
         * of a machine number.
         */
        fun editGeo(fenceId: Int?, fenceName: String, enterNotify: Boolean, leaveNotify: Boolean, pointsC: String, remark: String?)

        fun getGeo(machineNo: String?)
    }
}
