/*
 * Pairs a history request with its result callback. getHistory asks for track points for a machine
 * and a time span, and the view receives them as a list of TrackPoint in onGetHistorySuccess.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.TrackPoint

interface HistoryContract {

    interface Presenter : BasePresenter<View> {

        /**
         * machineNo, startTime and endTime may be null.
         */
        fun getHistory(machineNo: String?, startTime: Long?, endTime: Long?)
    }

    interface View : BaseView<Presenter> {

        fun onGetHistorySuccess(bindInfoList: List<TrackPoint>)
    }
}
