/*
 * Collects string constants grouped by use: an app id, parameter keys, callback status values,
 * event names and page route paths.
 */
package com.norrerix.smartbike.uniMP

object UniConstant {
    const val UNI_APP_ID = "__UNI__EDBADB2"

    /**
     * Keys of the parameter entries, each mapped to a fixed camel-case name.
     */
    object Params {
        const val PARAMS = "params"
        const val BLUETOOTH = "bluetooth"
        const val TOKEN = "token"
        const val INDUCTION = "induction"
        const val LOCATION = "location"
        const val LOGIN = "login"
        const val SADDLE_LOCK = "saddleLock"
        const val CALL = "call"
        const val PHONE = "phone"
        const val UUID = "uuid"
        const val PAGE = "page"
        const val MACHINE_NO = "machineNo"
        const val MACHINE_ID = "machineId"
        const val MACHINE_TYPE = "machineType"
        const val BATTERY_PLAN_INFO = "batteryPlanInfo"
        const val SETTING_TYPE = "settingType"
    }

    /**
     * Status values reported back through callbacks.
     */
    object CallbackStatus {
        const val OK = "ok"
        const val CANCEL = "cancel"
        const val FAIL = "fail"
    }

    /**
     * Event names. Most of them carry the "unimp-" prefix; CAMERA_PERMISSION_REQUEST_SUCCESS and
     * UPDATE_BATTERY_PLAN_CALLBACK do not.
     */
    object Event {
        const val UPDATE_USER_INFO = "unimp-updateUserInfo"
        const val UPDATE_DEVICE_INFO = "unimp-updateDeviceInfo"
        const val UPDATE_SETTING_INFO = "unimp-updateSettingInfo"
        const val CAMERA_PERMISSION_REQUEST = "unimp-cameraPermissionRequest"
        const val CAMERA_PERMISSION_REQUEST_SUCCESS = "cameraPermissionRequestSuccess"
        const val SHARE_BIND = "unimp-wechatShareBindMachine"
        const val UPDATE_BATTERY_PLAN = "unimp-updateBatteryPlanInfo"
        const val UPDATE_BATTERY_PLAN_CALLBACK = "updateBatteryPlanInfo-callback"
        const val GO_SYSTEM_SETTINGS = "unimp-goSystemSettings"
        const val GO_NATIVE_PAGE = "unimp-goNativePage"
    }

    object Route {
        const val RENEWAL_SERVICE = "pages/renew/renew"
        const val BILL_DETAIL = "pages/billDetails/billDetails"
        const val RIDING_STATISTICS = "pages/ridingCourse/ridingCourse"
        const val REMOTE_CONTROL = "pages/remoteControl/remoteControl"
        const val HISTORY_TRACK = "pages/history/history"
        const val SETTINGS = "pages/setting/setting"
        const val BIND_BIKE = "pages/bindMachine/bindMachine"
        const val LOCATION_INFO = "pages/positionInfo/positionInfo"
        const val MESSAGE_NOTIFY = "pages/messageNotification/messageNotification"
        const val ELEFENCE = "pages/elefence/elefence"
        const val RANK_LIST = "pages/rankingList/rankingList"
        const val BIKE_INSURANCE = "pages/addPolicy/addPolicy"
        const val ALARM_MSG = "pages/machineMsg/machineMsg"
        const val PERFECT_INFO = "pages/perfectInfo/perfectInfo"
        const val OWNER_MANAGE = "pages/ownerManage/ownerManage"
        const val BATTERY_PLAN = "pages/batteryScheme/batteryScheme"
        const val SERVICE_OUTLET = "pages/serviceNetwork/serviceNetwork"
        const val BMS_DATA_DETAIL = "pages/BMSdataDetail/BMSdataDetail"
        const val BIKE_INFO = "pages/machineInfo/machineInfo"
        const val BLUETOOTH_TIPS = "pages/bluetoothTips/bluetoothTips"
    }
}
