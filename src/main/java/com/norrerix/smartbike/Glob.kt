/*
 * Holds process-wide settings in one singleton: persisted flags are delegated to
 * DefaultLocalLoader with a storage key and default, and other properties forward to account,
 * push, status and auto-lock models so callers have one access point. The current machine number
 * is cached here, written through to the account helper and announced on Apollo when it changes;
 * LOGIN and LOGOUT events reload it. funCodes flattens the vehicle state's function list into its
 * non-null codes and falls back to an empty list.
 */
package com.norrerix.smartbike

import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.bean.AlarmMsg
import com.norrerix.smartbike.bean.RealTimeStatus
import com.norrerix.smartbike.bean.RideStatistics
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.ble.AutoLockDistance
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.AlarmMsgModel
import com.norrerix.smartbike.mvp.model.MachineStatusModel
import com.norrerix.smartbike.mvp.model.PushModel
import com.norrerix.smartbike.mvp.model.RealTimeStatusModel
import com.norrerix.smartbike.mvp.model.RideStatisticsModel
import com.norrerix.smartbike.utils.AutoLockHelper
import com.norrerix.smartbike.utils.DefaultLocalLoader

/**
 * 存放全局的数据，业务无关
 */
object Glob {

    init {
        // Runs on first access of Glob and lets Apollo deliver LOGIN and LOGOUT to
        // onLoginStateChange; it runs before the property initializers below, including
        // curMachineNo.
        Apollo.bind(this)
    }

    /** 是否同意隐私政策 */
    var agreePrivacy: Boolean by DefaultLocalLoader(
        "SP_AGREE_PRIVACY",
        false,
        Boolean::class.java,
        onChange = { key, oldValue, newValue ->
            Apollo.emit<Any>("AGREE_PRIVACY_UPDATE")
        }
    )

    /** 阅读版本指南 */
    var readGuideVersion: Int by DefaultLocalLoader("READ_GUIDE_VERSION", -1, Int::class.java)

    /** 自动检查登录 */
    var autoCheckLogin: Boolean by DefaultLocalLoader("AUTO_CHECK_VERSION", true, Boolean::class.java)

    /** 记录定位权限不再询问 */
    var isLocationPerNeverAsk: Boolean by DefaultLocalLoader("LOCATION_PER_NEVER_ASK", false, Boolean::class.java)

    /** 记录蓝牙扫描权限不再询问 */
    var isBleScanPerNeverAsk: Boolean by DefaultLocalLoader("BLE_SCAN_PER_NEVER_ASK", false, Boolean::class.java)

    /** 记录电话权限不再询问 */
    var isPhoneStatePerNeverAsk: Boolean by DefaultLocalLoader("PHONE_STATE_PER_NEVER_ASK", false, Boolean::class.java)

    /** 是否第一次初始化极光推送 */
    var isInitJPushFirstTime: Boolean by DefaultLocalLoader("INIT_JPUSH_FIRST_TIME", true, Boolean::class.java)

    /**
     * Read from AccountModel on every access, not cached here.
     */
    val token get() = AccountModel.token

    /** 是否登陆 */
    val isLogin: Boolean get() = AccountModel.isLogin()

    // 以下持久数据存放在账户相关文件中

    /** 账户信息管理工具 */
    val accountHelper get() = AccountModel.accountHelper

    /** 自动落锁距离等级 */
    var autoLockDistanceLevel: AutoLockDistance.Level
        get() {
            // The level is stored per machine, so after curMachineNo changes this reads the new
            // machine's level; with no machine selected it passes null.
            return AutoLockDistance.getLevel(curMachineNo)
        }
        set(value) {
            AutoLockDistance.setLevel(curMachineNo, value)
        }

    /** 是否自动上锁 */
    var autoLock: Boolean
        get() = AutoLockHelper.autoLock
        set(value) {
            // Forwards to AutoLockHelper; Glob keeps no copy.
            AutoLockHelper.autoLock = value
        }

    /** 自动落锁是否可用 */
    val funAutoLock get() = AutoLockHelper.funAutoLock

    @Receive("LOGIN", "LOGOUT")
    fun onLoginStateChange() {
        // Goes through the setter, so switching machines on login or logout emits
        // CURRENT_MACHINE_NO_CHANGE; with no accountHelper the value becomes null.
        curMachineNo = accountHelper?.curMachineNo
    }

    /** 当前操作的设备 */
    var curMachineNo: String? = accountHelper?.curMachineNo
        set(value) {
            // Written through to the account helper even when unchanged; the cached field and the
            // event change only when the value differs. Setting "B" while "A" is cached stores "B"
            // and emits once, and setting "B" again only rewrites the helper.
            accountHelper?.curMachineNo = value
            if (field != value) {
                field = value
                Apollo.emit<Any>("CURRENT_MACHINE_NO_CHANGE")
            }
        }

    /** 车辆状态  */
    val vehicleState: VehicleState? get() = MachineStatusModel.getVehicleState()

    /** 骑行统计 */
    val rideStatistics: RideStatistics? get() = RideStatisticsModel.rideStatistics

    /** 骑行实时状态 */
    val realTimeStatus: RealTimeStatus? get() = RealTimeStatusModel.realTimeStatus

    /** 报警信息 */
    val alarmMsg: AlarmMsg? get() = AlarmMsgModel.alarmMsg
    /**
     * In memory only, so it resets to false on each process start.
     */
    var isUniOpen: Boolean = false

    /** 极光推送注册ID */
    var clientId: String?
        get() = PushModel.clientId
        set(value) {
            // Forwards to PushModel; Glob keeps no copy.
            PushModel.clientId = value
        }

    /** 功能code列表 */
    val funCodes: List<String>
        get() = vehicleState?.machineFunctions?.mapNotNull { it.code } ?: emptyList()

}
