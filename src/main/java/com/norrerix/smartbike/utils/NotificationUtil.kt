/*
 * Notification helpers: reading the app's enabled state, opening its notification settings, and
 * putting a service into the foreground. startForeground builds a low-importance notification with
 * the launcher icon and app name, on the channel it creates on O and later.
 */
package com.norrerix.smartbike.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.norrerix.smartbike.R

object NotificationUtil {
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openNotificationSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startForeground(service: Service, id: Int, channelId: String, channelName: String) {
        // Channels exist only from Android O. Creating an id that already exists does not replace
        // the channel's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Before O the builder has no channel, and that constructor is deprecated.
        @Suppress("DEPRECATION")
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(service, channelId)
        } else {
            Notification.Builder(service)
        }
        val notification: Notification = builder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(service.getString(R.string.app_name))
            .build()
        // The service is bound to id and this notification, and a later notify with the same id
        // updates it.
        service.startForeground(id, notification)
    }
}
