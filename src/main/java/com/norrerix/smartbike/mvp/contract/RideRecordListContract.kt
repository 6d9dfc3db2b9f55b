/*
 * getRideRecord takes no arguments and answers with onGetRideRecordSuccess, which carries
 * OneDayRideRecord items and a lastLoaded flag.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.OneDayRideRecord

interface RideRecordListContract {

    interface View : BaseView<Presenter> {

        fun onGetRideRecordSuccess(records: List<OneDayRideRecord>, lastLoaded: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun getRideRecord()
    }
}
