/*
 * On each connectivity broadcast, pending device uploads resume if a network is connected;
 * broadcasts about lost connectivity do nothing.
 */
package com.norrerix.smartbike.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norrerix.smartbike.mvp.model.DeviceUploadModel
import com.norrerix.smartbike.utils.NetworkUtils

/**
 * 网络恢复后继续上传设备离线数据
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (NetworkUtils.isNetworkConnected(context)) {
            DeviceUploadModel.startUpload()
        }
    }
}
