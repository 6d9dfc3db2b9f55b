/*
 * Holds the app-wide constant tables, grouped into nested objects by use: storage keys, event
 * names, result and type codes, notification channels, storage directories and key/value pairs for
 * bike parameters. Everything is a compile-time const except DIR, whose paths are built from the
 * app context when DIR is first touched. Numeric codes in different groups overlap (1 is both
 * ErrCode.SUCCESS and PushType.ALARM), so a number only has meaning together with the group it
 * came from. Nothing here holds mutable state.
 */
package com.norrerix.smartbike.config

import android.os.Environment
import com.norrerix.smartbike.utils.ContextUtil
import java.io.File

/**
 * Defines some constant for this apk
 */
object Constant {
    /**
     * Storage keys; a saved value is only found again under the identical string, so changing a
     * string here orphans data written earlier.
     */
    object SpKey {
        // user
        const val ACCOUNT_INFO = "ACCOUNT_INFO"
        /**
         * The stored key is the string value, not the constant name: ACCOUNT reads and writes
         * "SP_ACCOUNT", while ACCOUNT_INFO uses "ACCOUNT_INFO" with no prefix.
         */
        const val ACCOUNT = "SP_ACCOUNT"
        const val PHONE_COUNTRY = "PHONE_COUNTRY"
        const val TOKEN = "SP_TOKEN"
        const val LOGIN_COOKIE = "SP_LOGIN_COOKIE"


        // app config
        const val CURRENT_MACHINE_NO = "CURRENT_MACHINE_NO" // 当前设备 ID
        const val AGREE_PRIVACY = "SP_AGREE_PRIVACY"
        const val AD_SOURCE = "SP_AD_SOURCE"
        const val SHOW_LEADER_BOARD = "SHOW_LEADER_BOARD"
        const val SHOW_EXPIRE_ITEM_TIME = "SHOW_EXPIRE_ITEM_TIME"
        const val AUTO_CHECK_VERSION = "AUTO_CHECK_VERSION"
        const val READ_GUIDE_VERSION = "READ_GUIDE_VERSION"
        const val AUTO_LOCK = "AUTO_LOCK"
        const val AUTO_LOCK_DISTANCE_LEVEL = "AUTO_LOCK_DISTANCE_LEVEL"
        const val NOTIFY_PERMISSION_CHECK_TIME = "NOTIFY_PERMISSION_CHECK_TIME"

        // 消息
        const val READ_MESSAGE_TIME = "READ_MESSAGE_TIME" // 已读消息时间，为空表示还没有读消息，从当前时间开始选0
        const val CLIENT_ID = "CLIENT_ID"
        const val FIRE_BASE_CLIENT_ID = "FIRE_BASE_CLIENT_ID" // FireBase 推送需要
        const val USER_ID = "USER_ID" //用于uniCloud 标识用户
        const val USER_IMAGE_ID = "USER_IMAGE_ID" // 用户头像
        const val INIT_JPUSH_FIRST_TIME = "INIT_JPUSH_FIRST_TIME"

        /**
         * These are separate entries from AUTO_LOCK above because the strings differ, so writing
         * one never changes the other.
         */
        const val FUN_AUTO_LOCK = "FUN_AUTO_LOCK"
        const val FUN_SADDLE_LOCK = "FUN_SADDLE_LOCK"

        // 权限相关
        const val LOCATION_PER_NEVER_ASK = "LOCATION_PER_NEVER_ASK"
        const val PHONE_STATE_PER_NEVER_ASK = "PHONE_STATE_PER_NEVER_ASK"
        const val BLE_SCAN_PER_NEVER_ASK = "BLE_SCAN_PER_NEVER_ASK"
    }

    /**
     * Event names are matched as plain strings, so each value must stay unique; every value here
     * equals its constant name.
     */
    object Event {
        const val VEHICLE_STATE_UPDATE = "VEHICLE_STATE_UPDATE"
        const val REAL_TIME_STATUS_UPDATE = "REAL_TIME_STATUS_UPDATE"
        const val CURRENT_MACHINE_NO_CHANGE = "CURRENT_MACHINE_NO_CHANGE"
        const val ALARM_MSG_UPDATE = "ALARM_MSG_UPDATE" //告警消息有更新
        const val READ_ALARM_MSG = "READ_ALARM_MSG" //读取了一条告警消息
        const val BIND_BIKE_SUCCESS = "BIND_BIKE_SUCCESS" //关闭绑定页
        const val AGREE_PRIVACY_UPDATE = "AGREE_PRIVACY_UPDATE" //同意隐私协议: 0未同意/1已同意
        const val ALARM_TIMER_START = "ALARM_TIMER_START" //开启告警倒计时
        const val ALARM_TIMER_STOP = "ALARM_TIMER_STOP" //关闭告警倒计时
        const val RESTART_MACHINE_STATUS_TIMER = "RESTART_MACHINE_STATUS_TIMER"
        const val SIM_EXPIRE_NOTICE_UPDATE = "SIM_EXPIRE_NOTICE_UPDATE" //sim卡即将到期
        const val NO_SENSE_TYPE_CHANGE = "NO_SENSE_TYPE_CHANGE" //无感开关状态改变
        const val BLE_BOND_STATE_CHANGE = "BLE_BOND_STATE_CHANGE" //蓝牙绑定状态
        const val BLE_STATE_CHANGE = "BLE_STATE_CHANGE" //蓝牙状态发生变化
        const val MESSAGE_COUNT_UPDATE = "MESSAGE_COUNT_UPDATE" //账户消息增减
        const val CUSTOMER_MSG_COUNT_UPDATE = "CUSTOMER_MSG_COUNT_UPDATE" //客服消息增减
        const val BIKE_STATE_CHANGE = "BIKE_STATE_CHANGE" //设备的在线或点火状态改变
        const val LOGIN = "LOGIN" //登录成功
        const val LOGOUT = "LOGOUT" //退出登录
        const val ACCOUNT_UPDATE = "ACCOUNT_UPDATE" //账户信息更新了
        const val UI_SETTING_UPDATE = "UI_SETTING_UPDATE" //UI设置数据更新了
        const val FUN_SETTING_UPDATE = "FUN_SETTING_UPDATE" //功能设置数据更新了
        const val LOCATION_UPDATE = "LOCATION_UPDATE" //手机定位数据更新
        const val BIND_INFO_UPDATE = "BIND_INFO_UPDATE" //绑定信息更新
        const val RIDE_STATISTICS_UPDATE = "RIDE_STATISTICS_UPDATE" //骑行统计数据更新
        const val RESET_MAIN_UI = "RESET_MAIN_UI" // 删除当前车,重置主界面UI
        const val UNI_UPDATE_DEVICE_INFO = "UNI_UPDATE_DEVICE_INFO" //主页UI使用 刷新 设备信息
        const val UNI_UPDATE_USER_INFO = "UNI_UPDATE_USER_INFO" //主页UI使用 刷新用户信息
        const val UNI_UPDATE_BATTERY_PLAN = "UNI_UPDATE_BATTERY_PLAN" //主页UI使用


        // UI状态事件
        const val MACHINE_STATUS_REFRESH = "MACHINE_STATUS_REFRESH" // 设备状态刷新了


    }

    /**
     * Only 1 means success; timeout is also nonzero, so callers must compare with SUCCESS rather
     * than treat any nonzero code as success, and 0 is not a result code.
     */
    object ErrCode {
        const val SUCCESS = 1 //协议执行成功
        const val FAILED = -1 //协议执行失败
        const val TIMEOUT = 2 //命令执行超时
    }

    /**
     * Each switch pairs a TYPE id with its on and off values; both share 1 for on and 0 for off,
     * so only TYPE tells them apart.
     */
    object UserSwitch {
        object PUSH {
            const val TYPE = 1
            const val VALUE_ON = 1
            const val VALUE_OFF = 0
        }

        object CHARGE_STATE_NOTIFICATION {
            const val TYPE = 3
            const val VALUE_ON = 1
            const val VALUE_OFF = 0
        }
    }

    /**
     * All five paths are computed together the first time any DIR member is read, so the app
     * context must be reachable by then; later reads reuse those values.
     */
    object DIR {
        /**
         * UPDATE stays a File while the other four are absolute path strings. If
         * getExternalFilesDir returns null, File(null, "update") resolves to the bare relative
         * name.
         */
        val UPDATE = File(ContextUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update")
        val LOG = File(ContextUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "log").absolutePath
        /**
         * IMAGE lives under internal filesDir, unlike the other four, which sit under external
         * app-specific directories.
         */
        val IMAGE = File(ContextUtil.getContext().filesDir, "image").absolutePath
        val OTA = File(ContextUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ota").absolutePath
        val UNI = File(ContextUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "uni").absolutePath

    }

    /**
     * Recharge is 1 and consumption 0, the reverse of the usual on/off ordering in this file.
     */
    object TransactionType{
        const val RECHARGE = 1
        const val CONSUMPTION = 0

    }

    // 推送消息类型
    object PushType {
        /**
         * Push message types run 1 to 5 with no gaps.
         */
        const val ALARM = 1
        const val RIDE_RECORD = 2
        const val SIM_EXPIRE = 3
        const val OTA_UPGRADE = 4
        const val NOTIFICATION = 5
    }

    /**
     * Each channel carries its own notification id; Android replaces a shown notification that is
     * posted again with the same id, so 2 and 3 keep auto lock and upload notices separate.
     */
    object NotificationConfig {
        object AutoLock {
            const val CHANNEL_ID = "com.norrerix.znddc" // 自动上锁
            const val CHANNEL_NAME = "Channel One"
            const val NOTIFICATION_ID = 2
        }

        object Upload {
            const val CHANNEL_ID = "Upload"
            const val CHANNEL_NAME = "Upload"
            const val NOTIFICATION_ID = 3
        }

    }

    // SIM卡状态
    object SimState {
        const val NORMAL = 1 // 正常
        const val OUT_OF_SERVICE = 0 // 停机
    }

    // 告警类型
    object AlarmType {
        /**
         * Codes are not contiguous: 0, 1, 3, 5, 7 plus SHOCK2 at 21, and a second vibration code
         * must be handled alongside SHOCK.
         */
        const val LOW_POWER = 0 // 低电
        const val SHOCK = 1 // 震动
        const val SHOCK2 = 21//ma29 震动
        const val GEO = 3 // 围栏
        const val POWER_OFF = 5 // 断电
        const val WHEELING = 7 // 拖行

        /**
         * Module faults start at 100 and skip 103, so they can never collide with the basic alarms
         * below 100.
         */
        const val MOTOR_ERROR = 100 // 电机模块异常
        const val BRAKE_ERROR = 101 // 刹车模块异常
        const val CRUISE_ERROR = 102 // 巡航模块异常
        const val CTRL_ERROR = 104 // 智能控制器异常
        const val HANDLEBAR_ERROR = 105 // 智能把手异常
    }

    // 无感类型
    object NoSenseType {
        /**
         * Zero turns the feature off; the two nonzero values choose what triggers it.
         */
        const val CLOSE = 0 // 关闭
        const val BY_DISTANCE = 1 // 按距离
        const val BY_VIBRATION = 2 // 按震动

    }

    object MapType {
        const val ORIGIN = 0//原始高德地图,不加偏移
        const val BAIDU = 1
        const val GOOGLE = 2
        const val GAODE = 2

    }

    /**
     * 请求验证码类型
     */
    object AuthCodeType {
        /**
         * The tens digit picks the channel (1 phone, 2 email) and the units digit the purpose (1
         * login, 2 password, 4 change account, 5 change device); for example EMAIL_CHANGE_DEVICE
         * is 2 then 5, giving 25.
         */
        const val PHONE_LOGIN = 11
        const val PHONE_MODIFY_PASSWORD = 12
        const val PHONE_CHANGE_ACCOUNT = 14//换绑账户
        const val PHONE_CHANGE_DEVICE = 15//换绑设备


        const val EMAIL_LOGIN = 21
        const val EMAIL_MODIFY_PASSWORD = 22
        const val EMAIL_CHANGE_ACCOUNT = 24//换绑账户
        const val EMAIL_CHANGE_DEVICE = 25//换绑设备

    }

    /**
     * 登录类型
     */
    object LoginType {
        /**
         * These numbers overlap AuthCodeType (11 and 12 appear in both) with different meanings,
         * so the two groups must not be mixed.
         */
        const val PHONE_PASSWORD = 11
        const val EMAIL_PASSWORD = 12
        const val PHONE_AUTH_CODE = 13
        const val EMAIL_AUTH_CODE = 14
        const val ONE_PASS_LOGIN = 15
    }

    object AttributeKey {
        const val SMS_REX="SMS_REX"
    }

    /**
     * Each nested object gives a parameter KEY and the string values allowed for it; values are
     * strings such as "0" and "1", not numbers, and GearLevel alone uses Int values and has no
     * KEY.
     */
    object BleParam {
        object SpeedUnit {
            const val KEY = "WP_SPEUNIT"
            const val VALUE_KM_H = "0"
            const val VALUE_MPH = "1"
        }

        object MileUnit {
            const val KEY = "WP_MILE"
            const val VALUE_KM = "0"
            const val VALUE_MILE = "1"
        }

        object SpeedLimit {
            const val KEY = "WP_SPEED"
        }

        object HeadVoice {
            const val KEY = "DFTPLAYVOICE"
            const val VALUE_CLOSE = "0"
            const val VALUE_OPEN = "1"
        }

        object HeadVolume {
            const val KEY = "DFTVOICEVOLUME"
            const val VALUE_CLOSE = "0"
            const val VALUE_OPEN = "1"
        }

        object ODO {
            const val KEY = "WP_ODO"
            const val VALUE_CONFIRM = "1"
            const val VALUE_CANCEL = "0"
        }

        /**
         * Values rise with distance, from "0" for very close to "4" for far away.
         */
        object BondDistance {
            const val KEY = "WGLEVE"
            const val VERY_CLOSE = "0"
            const val CLOSER = "1"
            const val MEDIUM = "2"
            const val FARTHER = "3"
            const val FAR_AWAY = "4"
        }

        object Mute {
            const val KEY = "MUTE"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }

        /**
         * Levels start at "1"; there is no "0" value here.
         */
        object BackLight {
            const val KEY = "WP_BACKLIGHT"
            const val VALUE_LOW_LIGHT = "1"
            const val VALUE_MIM_LIGHT = "2"
            const val VALUE_HIGH_LIGHT = "3"
        }

        object BoostStrength {
            const val KEY = "WP_ASSINT"
        }

        object DriveMode {
            const val KEY = "WP_DRIVE"
            const val VALUE_BOOST = "0"
            const val VALUE_TURN = "1"
            const val VALUE_BOTH = "2"
        }

        object BoostSensitivity {
            const val KEY = "WP_ASSEN"
        }

        /**
         * The value is an index, not the mode count: "0" selects MODE3 and "2" selects MODE9.
         */
        object BoostLevel {
            const val KEY = "WP_ASSLEV"
            const val VALUE_MODE3 = "0"
            const val VALUE_MODE5 = "1"
            const val VALUE_MODE9 = "2"
        }

        object Wheel {
            const val KEY = "WP_WHEEL"
        }

        object SteelCount {
            const val KEY = "WP_STEEL"
        }

        object VoltageLevel {
            const val KEY = "WP_VOLLEV"
        }

        object Sleep {
            const val KEY = "WP_SLEEPT"
            const val VALUE_DISABLE = "0"
        }

        /**
         * Inverted compared with most keys: "0" enables and "1" disables.
         */
        object ZeroStart {
            const val KEY = "WP_ZERO"
            const val VALUE_ENABLE = "0"
            const val VALUE_DISABLE = "1"
        }

        /**
         * Gear values sit at the top of the one-byte range, 255 for D and 254 for P.
         */
        object GearLevel {
            const val VALUE_MODE_D = 255
            const val VALUE_MODE_P = 254
        }

        /**
         * Shares the key "OSDSWITCH" with SpeedAlarm below but with reversed values, so SpeedMute
         * open sends the same "0" as SpeedAlarm close.
         */
        object SpeedMute {
            const val KEY = "OSDSWITCH"
            const val VALUE_OPEN = "0"
            const val VALUE_CLOSE = "1"
        }

        object SpeedAlarm {
            const val KEY = "OSDSWITCH"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }

        object ShiftAlarm {
            const val KEY = "DFTWHEELMOVEVOICE"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }

        object VibrationAlarm {
            const val KEY = "DFTALARMBUZZER"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }

        object VibrationAlarmSensitivity {
            const val KEY = "VIBL"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }

        /**
         * The key differs from VibrationNoSense1 by one letter ("VIB" versus "VIBL"); sending one
         * for the other targets a different parameter.
         */
        object VibrationNoSense {//MA18设置无感,  VIBKEYLESSFUNC -> 无感总开关 1开0关
            const val KEY = "VIBKEYLESSFUNC"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }

        object VibrationNoSense1 {//MA23无感开关 0关1开
            const val KEY = "VIBLKEYLESSFUNC"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }


        object VibrationNoSenseSensitivity {//MA18的无感灵敏度 VIBGVALUE3
            const val KEY = "VIBGVALUE3"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }

        object NoSenseDisarmSensitivity {//MA18防机盖的无感灵敏度 VIBGVALUE4
            const val KEY = "VIBGVALUE4"
            const val VALUE_OPEN = "1"
            const val VALUE_CLOSE = "0"
        }
    }

    /**
     * 用于记录蓝牙命令执行的状态
     */
    object CommandState {
        /**
         * States advance 0 to 1 to 2; a command at 1 was sent but its closing reply has not yet
         * arrived.
         */
        const val STATE_INIT = 0 //初始状态
        const val STATE_SEND_SUCCESS = 1 //命令发送成功,但是没有收到指定的命令表示结束的标识
        const val STATE_EXECUTE_SUCCESS = 2 //命令收到了指定的命令表示执行成功的返回消息
    }

    /**
     * Type codes include the hyphen, so a comparison against a value without it will not match.
     */
    object MachineTypeCode {
        const val WD280 = "WD-280"
        const val WD325 = "WD-325"
        const val WA290 = "WA-290"
        const val WP101 = "WP-101"
        const val BT320 = "BT-320"

    }

    /**
     * 开关类型
     */
    object SwitchType {
        /**
         * 告警开关
         */
        const val ALARM = 1
    }

    /**
     * 广告来源类型
     */
    object AdSource {
        // 穿山甲
        const val CSJ = 1

        // 云镜
        const val YUNJING = 2
    }

    /**
     * Values mostly equal their names, but not all: NO_INDUCTIVE is "NOINDUCTIVE_COMMAND",
     * SADDLE_LOCK is "SADDLELOCK" and AUTO_LOCK is "INDUCTION", so compare by value.
     */
    object FunCode {


        /**
         * 运行时,仪表盘提示,告警,状态部分中不同UI需要用到
         */
        const val DASHBOARD_CARD = "DASHBOARD_CARD"//仪表盘车辆状态部分显示的UI

        const val DASHBOARD_PARAM = "DASHBOARD_PARAM"//推荐显示功能
        const val STATISTIC_CARD = "STATISTIC_CARD"//extra:今天/全部,//行驶统计 额外:开锁时间,结束时间
        const val MONITOR_CARD = "MONITOR_CARD"//行驶轨迹/实时位置地图

        //GPS部分
        const val INTERRUPT_STATUS = "INTERRUPT_STATUS"//中断状态
        const val ONLINE_STATUS = "ONLINE_STATUS"//在线状态
        const val HISTORY_STATUS = "HISTORY_STATUS"//历史状态


        /**
         * 控制车辆命令部分
         */
        const val FINDCAR_COMMAND = "FINDCAR_COMMAND"//寻车

        const val LIGHT_COMMAND = "LIGHT_COMMAND"//车灯:控制车辆和参数设置启用
        const val BEL_COMMAND = "BEL_COMMAND"//喇叭:控制车辆和参数设置启用

        const val LOCK_COMMAND = "LOCK_COMMAND"//车锁
        const val UNLOCK_COMMAND = "UNLOCK_COMMAND"
        const val LOCK_UNLOCK_COMMAND = "LOCK_UNLOCK_COMMAND" // mb5用的锁控制

        const val NO_INDUCTIVE = "NOINDUCTIVE_COMMAND"//无感:总开关
        const val NOINDUCTIVE_SET = "NOINDUCTIVE_SET"// 紧/松

        const val LAUNCH_COMMAND = "LAUNCH_COMMAND" // 点火断电
        const val SADDLE_LOCK = "SADDLELOCK"



        /****** 只有wp101使用 *****/
        const val AUTO_LOCK = "INDUCTION"
        const val EFENCE = "EFENCE"
        const val ALARM_PARAM = "ALARM_PARAM"
        const val MUTE_PARAM = "MUTE_PARAM"
        const val OTHER_PARAM = "OTHER_PARAM"
        const val BMS_PARAM = "BMS_PARAM"
        /****** 只有wp101使用 *****/

    }


}
