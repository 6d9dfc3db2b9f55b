package com.norrerix.smartbike.onepasslogin

/**
 * 用户取消了本机号码一键登录
 */
class OnePassCancelThrowable(message: String? = null) : Throwable(message)
