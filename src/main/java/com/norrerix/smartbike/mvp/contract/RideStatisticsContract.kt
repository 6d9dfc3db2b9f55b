/*
 * getRideStatistics asks for a machine's statistics at a date stamp, and onGetRideStatistics
 * carries a dateStamp next to the list, so the view can tell which date each reply belongs to.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.RideStatistics

interface RideStatisticsContract {

    interface View : BaseView<Presenter> {

        fun onGetRideStatistics(dateStamp: Long, statistics: List<RideStatistics>)
    }

    interface Presenter : BasePresenter<View> {

        fun getRideStatistics(machineNo: String, dateStamp: Long)
    }
}
