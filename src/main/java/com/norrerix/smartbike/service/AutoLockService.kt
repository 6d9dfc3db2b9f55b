/*
 * Keeps a BLE context and an auto-lock advertiser in step with Glob.curMachineNo while running as
 * a foreground service. Each start command compares the held context's machine number with the
 * current one; on a change it destroys the old context, builds a new one, and starts or stops
 * advertising. If no context results, the service stops itself. onDestroy tears down both the
 * context and the advertiser.
 */
package com.norrerix.smartbike.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.ble.BleContext
import com.norrerix.smartbike.ble.advertise.AutoLockAdvertiseClient
import com.norrerix.smartbike.utils.NotificationUtil

class AutoLockService : Service() {

    private val advertiseClient by lazy { AutoLockAdvertiseClient(this) }
    private var bleContext: BleContext? = null

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        val machineNo = Glob.curMachineNo
        // A null context and a null machine number compare equal, so nothing is rebuilt and the
        // check below stops the service.
        if (bleContext?.machineNO != machineNo) {
            destroyBleContext()
            createBleContext(machineNo)
            if (machineNo == null) {
                stopAdvertise()
            } else {
                startAdvertise(machineNo)
            }
        }
        // Reached with null only when there is no current machine number.
        if (bleContext == null) {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForeground() {
        NotificationUtil.startForeground(this, 2, "com.norrerix.znddc", "Channel One")
    }

    private fun createBleContext(machineNo: String?) {
        if (machineNo != null) {
            bleContext = BleContext(machineNo)
        }
    }

    override fun onDestroy() {
        destroyBleContext()
        destroyAdvertise()
        super.onDestroy()
    }

    private fun destroyBleContext() {
        bleContext?.destroy()
        bleContext = null
    }

    private fun startAdvertise(machineNo: String) {
        advertiseClient.startAdvertiser(machineNo)
    }

    private fun stopAdvertise() {
        advertiseClient.stopAdvertise()
    }

    private fun destroyAdvertise() {
        advertiseClient.destroy()
    }
}
