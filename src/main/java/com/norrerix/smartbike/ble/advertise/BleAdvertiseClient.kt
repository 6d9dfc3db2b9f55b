/*
 * Turns the device into a BLE peripheral that advertises and serves one GATT service. At
 * construction it checks BLE support, the adapter, whether Bluetooth is on and whether an
 * advertiser exists, showing a toast and stopping at the first failure. setBleConfig stores the
 * configuration, stops any advertising, renames the adapter and rebuilds a primary service holding
 * a read/write RX characteristic and a notify TX characteristic with a descriptor. startAdvertise
 * builds the settings and packets from that same configuration and starts advertising through the
 * given callback, while stopAdvertise and destroy undo this. setBleConfig must run before
 * startAdvertise because the configuration is lateinit.
 */
package com.norrerix.smartbike.ble.advertise

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData as AdvertiseData2
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.norrerix.smartbike.R

/**
 * 蓝牙广播
 */
@SuppressLint("MissingPermission")
open class BleAdvertiseClient(
    private val context: Context,
    private val advertiseCallback: AdvertiseCallback
) {

    /**
     * 蓝牙管理者
     */
    private lateinit var bluetoothManager: BluetoothManager

    /**
     * 蓝牙配适器
     */
    private var bluetoothAdapter: BluetoothAdapter? = null

    /**
     * 蓝牙设备广播
     */
    private var bluetoothLeAdvertiser: BluetoothLeAdvertiser? = null

    /**
     * GATT服务器
     */
    private var gattServer: BluetoothGattServer? = null

    /**
     * 广播配置
     */
    private lateinit var advertiseConfig: AdvertiseConfig

    /**
     * 是否广播
     */
    private var isStart = false

    /**
     * initBLE runs once per instance; if a check fails the advertiser stays null, so the later
     * advertise calls on this instance reach no advertiser and there is no retry short of a new
     * instance.
     */
    init {
        initBLE()
    }

    /**
     * 开始广播
     */
    fun startAdvertise(timeoutMillis: Int) {
        // Both packets come from advertiseConfig, so this line throws if setBleConfig has not run
        // yet; the scan response is passed as null when the config has none.
        val advertiseData = createAdvertiseData(advertiseConfig.advertisingData)
        val scanResponseData = advertiseConfig.scanResponseData?.let { createAdvertiseData(it) }
        // Without BLUETOOTH_ADVERTISE granted it returns silently: nothing is started, isStart
        // keeps its old value and the callback is not invoked.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_ADVERTISE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        bluetoothLeAdvertiser?.startAdvertising(
            createAdvSettings(timeoutMillis),
            advertiseData,
            scanResponseData,
            advertiseCallback
        )
        // isStart tells stopAdvertise that it must call stopAdvertising; it is set as soon as the
        // start call is made, before the callback reports success or failure.
        isStart = true
    }

    /**
     * 停止广播
     */
    open fun stopAdvertise() {
        // Any exception from the stop is printed here instead of reaching callers such as
        // setBleConfig and destroy.
        kotlin.runCatching {
            if (isStart) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without the permission isStart stays true, so a later call made after the
                    // permission is granted still tries to stop.
                    return@runCatching;
                }
                // The same callback object given to startAdvertising identifies which
                // advertisement to stop.
                bluetoothLeAdvertiser?.stopAdvertising(advertiseCallback)
                isStart = false
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * 销毁
     */
    fun destroy() {
        // Advertising stops first, then the GATT server is cleared, closed and dropped; if
        // BLUETOOTH_CONNECT is missing, the server is left open.
        stopAdvertise()
        try {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            gattServer?.clearServices()
            gattServer?.close()
            // Clearing the field makes a later setBleConfig open a fresh server in
            // getBluetoothGattServer.
            gattServer = null
        } catch (e: Exception) {

        }
    }

    /**
     * 设置蓝牙广播配置
     */
    fun setBleConfig(advertiseConfig: AdvertiseConfig) {
        // The config is stored first because setServer reads it; advertising is then stopped
        // before the service is rebuilt.
        this.advertiseConfig = advertiseConfig
        stopAdvertise()//停止广播
        setServer()//初始化gatt
    }

    /**
     * 初始化蓝牙
     */
    private fun initBLE() {
        // 检查设备是否支持 BLE
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // Each failed check shows a toast and returns, leaving the later fields at their
            // defaults; a missing BLE feature also leaves bluetoothManager unset.
            Toast.makeText(context, R.string.not_support_ble, Toast.LENGTH_SHORT).show()
            return
        }

        // 初始化蓝牙管理者
        bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

        // 初始化蓝牙配适器
        bluetoothAdapter = bluetoothManager.adapter

        // 确认设备是否支持蓝牙
        if (bluetoothAdapter == null) {
            Toast.makeText(context, R.string.not_support_bluetooth, Toast.LENGTH_SHORT)
                .show()
            return
        }

        // 检查蓝牙是否已打开
        if (bluetoothAdapter?.isEnabled == false) {
            Toast.makeText(context, R.string.bluetooth_disable, Toast.LENGTH_SHORT).show()
            return
        }

        // 获取BLE广播
        bluetoothLeAdvertiser = bluetoothAdapter?.bluetoothLeAdvertiser
        // A null advertiser is only reported; initBLE still finishes normally.
        if (bluetoothLeAdvertiser == null) {
            Toast.makeText(
                context,
                R.string.not_support_bluetooth_advertiser,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 初始化gatt
     */
    private fun setServer() {
        // Without BLUETOOTH_CONNECT, neither the adapter name nor the GATT service is changed.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        //动态更改蓝牙名称
        bluetoothAdapter?.name = advertiseConfig.displayName
        //1< ======================= 配置特性 ======================= >
        //读写属性权限
        val writePermission: Int =
            BluetoothGattCharacteristic.PERMISSION_WRITE or BluetoothGattCharacteristic.PERMISSION_READ
        //特征与操作权限（写）
        val writeProperty = BluetoothGattCharacteristic.PROPERTY_WRITE or
                BluetoothGattCharacteristic.PROPERTY_READ
        //获取接收写uuid 特征封装类
        val characterWrite =
            BluetoothGattCharacteristic(
                advertiseConfig.uuid.SPS_RX_UUID,
                writeProperty,
                writePermission
            )
        //读权限
        val readPermission: Int = BluetoothGattCharacteristic.PERMISSION_READ
        //特征与操作权限（通知）
        val notifyProperty = BluetoothGattCharacteristic.PROPERTY_NOTIFY
        //获取接收读uuid 特征封装类
        val mCharacterNotify =
            BluetoothGattCharacteristic(
                advertiseConfig.uuid.SPS_TX_UUID,
                notifyProperty,
                readPermission
            )
        //开启通知，默认关闭
        mCharacterNotify.addDescriptor(
            //Descriptor 会回调写请求
            BluetoothGattDescriptor(
                advertiseConfig.uuid.SPS_NOTIFY_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_WRITE or BluetoothGattDescriptor.PERMISSION_READ
            )
        )
        //2< ======================= 配置服务 ======================= >
        val gattService = BluetoothGattService(
            advertiseConfig.uuid.SPS_SERVICE_UUID,
            BluetoothGattService.SERVICE_TYPE_PRIMARY
        )
        //添加特性
        gattService.addCharacteristic(characterWrite)
        // The server is reused across setBleConfig calls, so clearServices below removes the
        // previous config's service before the new one is added; descriptor writes on TX are
        // answered in LogBluetoothGattServerCallback.onDescriptorWriteRequest.
        gattService.addCharacteristic(mCharacterNotify)
        //3< ======================= 配置GATT服务器 ======================= >
        val gattServer = getBluetoothGattServer(mCharacterNotify)//Bluetooth GATT server
        //清除之前添加的服务
        gattServer.clearServices()
        //添加服务
        gattServer.addService(gattService)
    }

    /**
     * 设置一个Bluetooth GATT server
     */
    private fun getBluetoothGattServer(
        characterNotify: BluetoothGattCharacteristic
    ): BluetoothGattServer {
        // Returns the cached server when one is open, so the notify characteristic passed in
        // reaches the callback only when the server is first created.
        var gattServer: BluetoothGattServer? = gattServer
        if (gattServer == null) {
            //设置一个Bluetooth GATT server
            val logBluetoothGattServerCallback: LogBluetoothGattServerCallback =
                LogBluetoothGattServerCallback(characterNotify)
            // openGattServer uses bluetoothManager, which initBLE sets only when the BLE feature
            // is present.
            gattServer = bluetoothManager.openGattServer(
                context,
                //Gatt 回调
                logBluetoothGattServerCallback
            )
            // The callback needs the server to send its replies, so it receives it right after
            // opening; a request arriving before this line would meet an unset lateinit.
            logBluetoothGattServerCallback.gattServer = gattServer
            this.gattServer = gattServer
            return gattServer
        } else {
            return gattServer
        }
    }

    /**
     * 创建广播配置
     */
    private fun createAdvSettings(timeoutMillis: Int): AdvertiseSettings {
        // AdvertiseSettings.Builder rejects timeouts above 180000 ms, and 0 means no time limit.
        return AdvertiseSettings.Builder()
            .setConnectable(advertiseConfig.connectAble)// 设置连接
            .setTxPowerLevel(advertiseConfig.txPowerLevel)// 设置传输功率
            .setAdvertiseMode(advertiseConfig.advertiseMode)// 设置广播模式
            .setTimeout(timeoutMillis)// 设置广播时长
            .build()
    }

    /**
     * 创建广播数据
     */
    private fun createAdvertiseData(advertiseData: AdvertiseData): AdvertiseData2 {
        // Maps the app's AdvertiseData model onto the platform builder; null lists are skipped, so
        // a config with only the two flags yields a packet with just the name and/or the tx power.
        val mDataBuilder = AdvertiseData2.Builder()
        //广播包中是否包含设备名
        mDataBuilder.setIncludeDeviceName(advertiseData.includeDeviceName)
        //广播包中是否包含发送功率
        mDataBuilder.setIncludeTxPowerLevel(advertiseData.includeTxPowerLevel)
        //添加广播包中标识的16位、32位或128位服务的UUID
        advertiseData.serviceUUIDs?.forEach {
            mDataBuilder.addServiceUuid(it)
        }
        //添加广播包中标识的16位、32位或128位UUID的服务的关联数据
        advertiseData.serviceData?.forEach {
            // Service data pairs are (ParcelUuid, bytes), and manufacturer data pairs below are
            // (manufacturer id, bytes).
            mDataBuilder.addServiceData(it.first, it.second)
        }
        //制造商特定数据
        advertiseData.manufacturerData?.forEach {
            mDataBuilder.addManufacturerData(it.first, it.second)
        }
        //构建广播包数据
        return mDataBuilder.build()
    }
}
