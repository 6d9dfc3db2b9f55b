/*
 * Common contract for push providers: a client id and its change callback.
 */
package com.norrerix.smartbike.push.factory

interface IPushClient {
    var clientId: String?
    var onClientIdUpdateCallback: ((clientId: String?) -> Unit)?
}
