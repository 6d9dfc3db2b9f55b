/*
 * Declares a message list with two load paths. getMessage feeds onGetMessageSuccess, and
 * refreshMessage feeds onRefreshMessageSuccess or onRefreshMessageFailed. Both paths deliver
 * OneDayMessage records with a lastLoaded flag.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.OneDayMessage

interface MessageContract {

    interface View : BaseView<Presenter> {

        fun onGetMessageSuccess(records: List<OneDayMessage>, lastLoaded: Boolean)

        fun onRefreshMessageSuccess(records: List<OneDayMessage>, lastLoaded: Boolean)

        /**
         * Only the refresh path declares a failure callback.
         */
        fun onRefreshMessageFailed(message: String)
    }

    interface Presenter : BasePresenter<View> {
        fun getMessage()

        fun refreshMessage()
    }
}
