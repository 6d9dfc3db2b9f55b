package com.norrerix.smartbike.push.jpush

import cn.jpush.android.service.JCommonService

/**
 * JPush 服务
 */
class JPushService : JCommonService() {
}
