/*
 * Answers GATT requests from a connected peer for the server built by BleAdvertiseClient, replying
 * GATT_SUCCESS to every read and write and logging each event. Reads return the stored
 * characteristic or descriptor value, while write bytes are acknowledged but not saved here. Every
 * reply goes through gattServer, which the client assigns right after openGattServer returns. The
 * most recent device seen in a connection change is kept in bluetoothDevice.
 */
package com.norrerix.smartbike.ble.advertise

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService

import com.norrerix.smartbike.log.Logger

/**
 * GATT 服务器
 */

class LogBluetoothGattServerCallback(
    private val characterNotify: BluetoothGattCharacteristic
) : BluetoothGattServerCallback() {

    private val TAG: String = javaClass.simpleName

    /**
     * 蓝牙GATT服务
     */
    lateinit var gattServer: BluetoothGattServer

    /**
     * 蓝牙设备
     */
    var bluetoothDevice: BluetoothDevice? = null

    /**
     * LE 连接状态已更改时回调。
     */
    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(
        device: BluetoothDevice,
        status: Int,
        newState: Int
    ) {
        super.onConnectionStateChange(device, status, newState)
        // It is overwritten on every state change, disconnects included, so it holds the last
        // device that connected or disconnected rather than a live connection.
        this.bluetoothDevice = device
        Logger.d("DevLog", "onConnectionStateChange:$device $status $newState")
    }

    /**
     * 服务添加到GATT服务器后回调。
     */
    override fun onServiceAdded(status: Int, service: BluetoothGattService) {
        super.onServiceAdded(status, service)
        Logger.d("DevLog", "service added")
    }

    /**
     * 已将远程设备请求读取到给定特性中回调。
     */
    @SuppressLint("MissingPermission")
    override fun onCharacteristicReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic
    ) {
        // The offset is clamped to the value's length. For a 5-byte value, offset 2 sends bytes 2
        // to 4 and offset 7 sends an empty array. A null value sends null.
        super.onCharacteristicReadRequest(
            device,
            requestId,
            offset,
            characteristic
        )
        // The reply carries the characteristic's stored value from the peer's offset on.
        gattServer.sendResponse(
            device,
            requestId, BluetoothGatt.GATT_SUCCESS,
            offset, characteristic.value?.let { it.copyOfRange(minOf(offset, it.size), it.size) }
        )
        Logger.d("DevLog", "onCharacteristicReadRequest")
    }

    /**
     * 已将远程设备请求写入到给定特性中回调。
     */
    @SuppressLint("MissingPermission")
    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        super.onCharacteristicWriteRequest(
            device, requestId, characteristic, preparedWrite,
            responseNeeded, offset, value
        )
        // A success reply is sent for every write, even when responseNeeded is false; the bytes
        // are not stored in the characteristic here, only the first one is logged.
        gattServer.sendResponse(
            device, requestId, BluetoothGatt.GATT_SUCCESS,
            offset, null
        )
        // An empty write logs null.
        Logger.d("DevLog", "onCharacteristicWriteRequest" + value.firstOrNull())
    }

    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        super.onNotificationSent(device, status)
        Logger.i(TAG, "onNotificationSent: ")
    }

    /**
     * 为给定连接设置MTU时回调。
     */
    override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
        // Nothing beyond the base call is done with the new MTU.
        super.onMtuChanged(device, mtu)
    }

    /**
     * 已将远程设备请求读取到给定描述符中回调。
     */
    @SuppressLint("MissingPermission")
    override fun onDescriptorReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        descriptor: BluetoothGattDescriptor
    ) {
        // Unlike the characteristic read, the offset is passed through unchanged and the whole
        // value is sent.
        super.onDescriptorReadRequest(
            device,
            requestId,
            offset,
            descriptor
        )
        // The reply is the descriptor's own stored value.
        gattServer.sendResponse(
            device,
            requestId, BluetoothGatt.GATT_SUCCESS, offset,
            descriptor.value
        )
        Logger.d("DevLog", "onDescriptorReadRequest")
    }

    /**
     * 远程设备已请求写入给定描述符时回调。
     */
    @SuppressLint("MissingPermission")
    override fun onDescriptorWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        super.onDescriptorWriteRequest(
            device, requestId, descriptor, preparedWrite,
            responseNeeded, offset, value
        )
        // The written bytes are echoed back but not saved into the descriptor, so a following
        // descriptor read returns the descriptor's own value, not these bytes.
        gattServer.sendResponse(
            device, requestId, BluetoothGatt.GATT_SUCCESS,
            offset, value
        )
        Logger.d("DevLog", "onDescriptorWriteRequest")
    }

    /**
     * 执行的可靠写入完成时回调。
     */
    override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {
        // execute says whether queued prepared writes should be applied or cancelled; since those
        // writes were only acknowledged, nothing here applies them either way.
        super.onExecuteWrite(device, requestId, execute)
        Logger.d("DevLog", "onExecuteWrite")
    }
}
