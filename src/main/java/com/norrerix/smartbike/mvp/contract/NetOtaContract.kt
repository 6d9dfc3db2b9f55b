/*
 * Pairs an OTA command with progress queries. ota ends in onSendOtaCommandSuccess or
 * onSendOtaCommandFailed, and getOtaProgress delivers a list of OtaProgress entries.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.OtaProgress

interface NetOtaContract {

    interface View : BaseView<Presenter> {

        fun onSendOtaCommandSuccess()

        fun onGetOtaProgress(otaProgresses: List<OtaProgress>)

        fun onSendOtaCommandFailed(desc: String)
    }

    interface Presenter : BasePresenter<View> {

        fun ota(machineNO: String)

        /**
         * Unlike ota, this method accepts a null machine number.
         */
        fun getOtaProgress(machineNO: String?)
    }

}
