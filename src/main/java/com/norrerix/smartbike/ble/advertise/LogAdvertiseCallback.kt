/*
 * Receives the outcome of startAdvertising and only logs it. On success it logs the settings
 * actually applied. On failure it logs the raw code, followed by a description for five known
 * codes.
 */
package com.norrerix.smartbike.ble.advertise

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.util.Log

import com.norrerix.smartbike.log.Logger

/**
 * 记录广播开启结果的回调
 */
class LogAdvertiseCallback(private val context: Context) : AdvertiseCallback() {

    private val TAG: String = javaClass.simpleName

    /**
     * settingsInEffect holds the values actually in force, which may differ from those requested;
     * the same object is logged again at error level below.
     */
    override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
        super.onStartSuccess(settingsInEffect)
        Logger.d(
            TAG,
            "onStartSuccess TxPowerLv=" + settingsInEffect.txPowerLevel
                    + " mode=" + settingsInEffect.mode
                    + " timeout=" + settingsInEffect.timeout
        )
        Logger.e(TAG, "onStartSuccess settingsInEffect" + settingsInEffect)
    }

    override fun onStartFailure(errorCode: Int) {
        super.onStartFailure(errorCode)
        // The raw code goes to android Log first, so codes not matched below still appear once.
        Log.e(TAG, "onStartFailure errorCode" + errorCode)
        when (errorCode) {
            ADVERTISE_FAILED_DATA_TOO_LARGE -> {
                Logger.e(TAG, "Failed to start advertising as the advertise data to be"
                + " broadcasted is larger than 31 bytes.")
            }

            ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> {
                Logger.e(TAG, ("Failed to start advertising because no advertising "
                        + "instance is available."))
            }

            // Reported when startAdvertising is called again with this same callback while it is
            // still advertising.
            ADVERTISE_FAILED_ALREADY_STARTED -> {
                Logger.e(TAG,
                    ("Failed to start advertising as the advertising is already started")
                )
            }

            ADVERTISE_FAILED_INTERNAL_ERROR -> {
                Logger.e(TAG,"Operation failed due to an internal error")
            }

            ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> {
                Logger.e(TAG, "This feature is not supported on this platform")
            }
        }
    }
}
