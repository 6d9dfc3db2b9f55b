package com.norrerix.smartbike.bean

/**
 * Numeric readings stay null until set, so null means not reported rather than zero; the state
 * flags start false.
 */
class RealTimeStatus {
    //速度
    var speed: Float? = null
    //档位
    var gear: Int? = null
    //锁车状态
    var lock: Boolean = false
    //启动状态
    var start: Boolean = false
    //电源状态
    var power: Boolean = false
    //头灯状态
    var headlight: Boolean = false
    //当前电量
    var powerRemain: Int? = null
    //电压
    var voltage: Float? = null
    //剩余里程
    var mileageRemain: Int? = null
    //单次骑行里程
    var singleMileage: Float? = null
    //单次骑行时间
    var rideTime: Int? = null
    //平均速度
    var averageSpeed: Float? = null
    //最大速度
    var maxSpeed: Float? = null
    //总里程
    var totalMileage: Float? = null
    //无感类型
    var noSenseType: Int = 0
}
