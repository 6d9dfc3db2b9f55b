/*
 * Starts a connectable BLE advertisement named after a hash of a machine's secret key.
 * startAdvertiser asks SecretKeyModel for the key, turns the key into a short name, and has
 * createBleConfig wrap that name in a fixed config before the base class advertises it. The
 * pending key request is kept in getDisplayNameDisposable, which stopAdvertise disposes.
 */
package com.norrerix.smartbike.ble.advertise

import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.util.Base64
import android.util.Log
import com.norrerix.smartbike.log.Logger
import com.norrerix.smartbike.mvp.model.SecretKeyModel
import com.norrerix.smartbike.utils.EncryptUtils
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.UUID
import tbit.com.bleperipheral.ble.Uuid

class AutoLockAdvertiseClient(context: Context) : BleAdvertiseClient(context, LogAdvertiseCallback(context)) {
    /**
     * Pending secret-key subscription; set by getDisplayName and cleared to null by stopAdvertise.
     */
    private var getDisplayNameDisposable: Disposable? = null

    private val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    private val UUID_LOST_SERVICE: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    private val UUID_LOST_WRITE: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    private val UUID_LOST_ENABLE: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")

    public fun startAdvertiser(machineNo: String) {
        getDisplayName(machineNo)
    }

    private fun getDisplayName(machineNo: String) {
        // The key string becomes bytes, and its MD5 gives 16 bytes. The first 8 bytes
        // Base64-encode to 12 characters ending in one '='. Errors are only logged, so no
        // advertising starts.
        getDisplayNameDisposable = SecretKeyModel.getSecretKey(machineNo)
                .subscribeBy(onError = { Log.e("AutoLockAdvertiseClient", "start advertiser failed") },
                             onNext = {
                                 // Display name: Base64 of the first 8 bytes of the key's MD5
                                 val keyBytes = ByteUtil.stringToBytes(it)
                                 val nameBytes = EncryptUtils.encryptMD5(keyBytes.toByteArray()).toList().subList(0, 8).toByteArray()
                                 val displayName = String(Base64.encode(nameBytes, Base64.NO_WRAP))
                                 startAdvertiserImpl(displayName.trim())
                             })
    }

    private fun startAdvertiserImpl(displayName: String) {
        // The config is stored first, then any running advertisement is stopped and a new one
        // started; this stopAdvertise also disposes the subscription that delivered the name.
        setBleConfig(createBleConfig(displayName))
        stopAdvertise()
        startAdvertise(0)
    }

    override fun stopAdvertise() {
        // takeIf skips subscriptions that are already disposed, and nulling the field drops the
        // old reference.
        getDisplayNameDisposable?.takeIf { !it.isDisposed }?.dispose()
        getDisplayNameDisposable = null
        super.stopAdvertise()
    }

    private fun createBleConfig(displayName: String): AdvertiseConfig {
        // Both packets built below are the same: each includes the device name and leaves out
        // transmit power, service UUIDs, service data and manufacturer data.
        val uuid = Uuid(UUID_LOST_SERVICE, UUID_LOST_WRITE, UUID_LOST_ENABLE, CLIENT_CHARACTERISTIC_CONFIG)

        // 广播包
        val advertiseData = AdvertiseData(
                true,
                false,
                null,
                null,
                null
        )

        // 扫描回应包
        val scanResponseData = AdvertiseData(
                true,
                false,
                null,
                null,
                null
        )

        val config = AdvertiseConfig(
                uuid = uuid,
                displayName = displayName,
                connectAble = true,
                txPowerLevel = AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM,
                // 广播频率
                advertiseMode = AdvertiseSettings.ADVERTISE_MODE_LOW_POWER,
                advertisingData = advertiseData,
                scanResponseData = scanResponseData
        )
        Logger.d("AutoLockAdvertiseClient", "createBleConfig $config")
        return config
    }
}
