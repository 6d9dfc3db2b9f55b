/*
 * Holds the app's push client, which is JPushClient; init must run before pushClient is read.
 */
package com.norrerix.smartbike.push.factory

import com.lorsalix.apollo.core.Apollo

object PushClientProvider {

    lateinit var pushClient: IPushClient
        private set

    fun init() {
        Apollo.bind(this)
        pushClient  = createPushClient()

    }

    private fun createPushClient() = JPushClient
}
