/*
 * Sends locally stored upload records to the server one at a time while the network is connected.
 * onCreate picks the first record and calls upload. Each success deletes the record and loads the
 * next one. Each failure retries the same record, and after three failures it moves on without
 * deleting it. The chain ends with stopSelf when no record remains or the network is down.
 */
package com.norrerix.smartbike.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.norrerix.smartbike.bean.DeviceUploadData
import com.norrerix.smartbike.bean.UploadData
import com.norrerix.smartbike.mvp.model.DataUploadModel
import com.norrerix.smartbike.mvp.model.DeviceUploadModel
import com.norrerix.smartbike.utils.NetworkUtils
import com.norrerix.smartbike.utils.NotificationUtil
import com.norrerix.smartbike.utils.gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class UploadService : Service() {

    private var uploadData: UploadData? = null
    private var retry = 0

    companion object {
        private const val TAG = "UploadService"
    }

    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        startForeground()
        nextRecord()
        upload()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForeground() {
        NotificationUtil.startForeground(this, 3, "Upload", "Upload")
    }

    private fun upload() {
        val uploadData = uploadData ?: kotlin.run {
            stopSelf()
            return
        }
        if (!NetworkUtils.isNetworkConnected(this)) {
            stopSelf()
            return
        }
        val data: DeviceUploadData? = uploadData.value?.let {
            // The type comes from an anonymous subclass so Gson sees DeviceUploadData as the
            // target type.
            gson.fromJson<DeviceUploadData>(it, object : DeviceUploadDataType() {
            }.type)
        }
        // A record with no value is handled as a success, so it is deleted instead of retried.
        if (data == null) {
            onSuccess()
            return
        }
        DataUploadModel.dataUpload(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { onFailed() }, onComplete = { onSuccess() })
    }

    private fun onSuccess() {
        val uploadData = uploadData ?: return
        Log.d(TAG, "onSuccess")
        uploadData.id.also { DeviceUploadModel.deleteUploadDate(it) }
        nextRecord()
        upload()
    }

    private fun onFailed() {
        Log.d(TAG, "retry: $retry")
        // The first two failures retry the same record. The third failure (retry reaches 3) loads
        // the next record, and that record starts from retry 0.
        if (++retry >= 3) {
            nextRecord()
        }
        upload()
    }

    private fun nextRecord() {
        retry = 0
        // Asks for the record at the previous id plus one, for example 6 after record 5, or 0 when
        // none has been loaded yet.
        uploadData = DeviceUploadModel.ceilingUploadDate(uploadData?.id?.plus(1) ?: 0)
    }

}
