/*
 * Push client backed by JPush, initializing the SDK on first access to the object. Its id is the
 * JPush registration ID, with a persisted value as fallback.
 */
package com.norrerix.smartbike.push.factory

import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.LocalLoader

object JPushClient :IPushClient {

    override var onClientIdUpdateCallback: ((clientId: String?) -> Unit)? = null

    init {
        initPush(ContextUtil.getContext())
    }

    /**
     * Persisted under CLIENT_ID; each change is passed to onClientIdUpdateCallback.
     */
    private var localClientId: String? by LocalLoader(key = "CLIENT_ID", type = String::class.java, onChange = { _, _, newValue ->
        onClientIdUpdateCallback?.invoke(newValue)
    })

    private fun initPush(context: Context) {
        JPushInterface.init(context)
    }

    /**
     * The getter prefers the SDK's registration ID, and the setter writes only the stored
     * fallback.
     */
    override var clientId: String?
        get() = JPushInterface.getRegistrationID(ContextUtil.getContext()) ?: localClientId
        set(value) {
            localClientId = value
        }
}
