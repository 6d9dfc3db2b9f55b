/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is logged and, when
 * non-empty, stored in FireBasePushClient.clientId. Incoming messages are only logged (sender,
 * data payload and notification body), and nothing is shown or forwarded from here.
 */
package com.norrerix.smartbike.push.firebase

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norrerix.smartbike.push.factory.FireBasePushClient

/**
 * 用于接收firebase推送的服务
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object{
        private const val TAG = "MyFirebaseMessagingService"
    }

    /**
     * token变化回调
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    /**
     * A null or empty token is ignored, so any clientId stored earlier stays in place.
     */
    private fun sendRegistrationToServer(refreshedToken: String?){
        // 非空的token交给推送客户端
        if(refreshedToken?.isNotEmpty() == true)
            FireBasePushClient.clientId = refreshedToken
    }

    /**
     * 收到消息的回调
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only logging happens here; neither payload is acted on.
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }
}
