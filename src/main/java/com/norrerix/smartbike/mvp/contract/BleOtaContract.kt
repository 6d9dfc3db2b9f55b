/*
 * MVP contract for Bluetooth LE firmware updates. The presenter checks for an update, loads and
 * uploads progress records, enters OTA mode and runs the update. Most view callbacks for a running
 * update carry the OtaInfo in question, with progress given as an Int and failures as text.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.OtaInfo
import com.norrerix.smartbike.bean.OtaProgress

interface BleOtaContract {
    interface View : BaseView<Presenter> {
        fun onFirmwareUpdateCheckSuccess(otaInfo: OtaInfo)

        fun onFirmwareUpdateCheckFailed(msg: String)

        fun onGetOtaProgress(otaProgresses: List<OtaProgress>)

        fun onGetFirmwareVersionSuccess(firmwareVersion: String)

        fun onEnterOtaModeComplete(otaInfo: OtaInfo)

        fun onOtaFailed(otaInfo: OtaInfo, desc: String)

        fun onOtaProgressChange(otaInfo: OtaInfo, progress: Int)

        fun onOtaSuccess(otaInfo: OtaInfo)
    }

    interface Presenter : BasePresenter<View> {
        fun firmwareUpdateCheck(machineNO: String)

        fun getOtaProgress(machineNO: String?)

        /**
         * machineNO and updateCode may be null here, unlike in firmwareUpdateCheck,
         * enterOtaModeSubscribe and ota.
         */
        fun uploadOtaProgress(machineNO: String?, updateCode: String?, progress: Int)

        fun enterOtaModeSubscribe(machineNO: String, otaInfo: OtaInfo)

        fun ota(machineNO: String, otaInfo: OtaInfo)
    }
}
