/*
 * Push client backed by Firebase that initializes FirebaseApp on first access. Its client id is
 * the Firebase token, or a locally stored id when there is none.
 */
package com.norrerix.smartbike.push.factory

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.LocalLoader

object FireBasePushClient : IPushClient {

    override var onClientIdUpdateCallback: ((clientId: String?) -> Unit)? = null

    override var clientId: String?
        get() = FirebaseInstanceId.getInstance().token ?: localClientId
        set(value) {
            localClientId = value
        }

    init {
        FirebaseApp.initializeApp(ContextUtil.getContext())
    }

    /**
     * Persisted under FIRE_BASE_CLIENT_ID; each new value written through the setter is forwarded
     * to onClientIdUpdateCallback.
     */
    private var localClientId: String? by LocalLoader("FIRE_BASE_CLIENT_ID", String::class.java, onChange = { _, _, newValue ->
        onClientIdUpdateCallback?.invoke(newValue)
    })
}
