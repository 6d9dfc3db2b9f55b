package com.norrerix.smartbike.onepasslogin

/**
 * 获取预取号码失败
 */
class PrefetchMobileNumberThrowable(msg: String?) : Throwable(msg)
