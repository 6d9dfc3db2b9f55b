/*
 * MVP contract for a bike's settings screen, loading SIM records, bind records and a display
 * distance string into the view.
 */
package com.norrerix.smartbike.mvp.contract

import android.content.Context
import android.content.Intent
import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.SimInfo

interface BikeSettingContract {
    interface View : BaseView<Presenter> {
        fun onGetSimInfoSuccess(simInfoLint: List<SimInfo>)

        fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>)

        fun onGetDisplayDistanceSuccess(distance: String)
    }

    interface Presenter : BasePresenter<View> {
        fun getSimInfo()

        fun getBindInfo(useCache: Boolean)

        fun getDisplayDistance(machineNo: String)

        /**
         * Unlike the other methods, this one returns its result directly as an Intent built from
         * the given Context instead of going through the view.
         */
        fun getDistanceSettingIntent(context: Context):Intent
    }
}
