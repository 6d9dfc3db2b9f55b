package com.norrerix.smartbike.push.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * 初始化极光推送: the registration id arrives at JPushReceiver.onRegister.
 */
object JPushInitImpl {
    fun init(context: Context) {
        JPushInterface.init(context.applicationContext)
    }
}
