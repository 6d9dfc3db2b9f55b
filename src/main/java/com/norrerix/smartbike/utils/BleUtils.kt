/*
 * Bluetooth helpers that return null or false when the adapter, the address or the call is
 * unavailable, instead of throwing.
 */
package com.norrerix.smartbike.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager

object BleUtils {
    fun checkIfSupportBle(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    /**
     * The result is null when the device has no Bluetooth service.
     */
    fun getAdapter(context: Context): BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    fun getBondedDevices(): Set<BluetoothDevice>? = getAdapter(ContextUtil.getContext())?.bondedDevices

    fun getRemoteDevice(mac: String): BluetoothDevice? =
        if (BluetoothAdapter.checkBluetoothAddress(mac)) getAdapter(ContextUtil.getContext())?.getRemoteDevice(mac) else null

    /**
     * BluetoothDevice.removeBond is hidden, so it is called by reflection.
     */
    fun removeBond(device: BluetoothDevice): Boolean = try {
        // Any failure, such as the method being missing or the call throwing, gives false.
        device.javaClass.getMethod("removeBond").invoke(device) as Boolean
    } catch (e: Exception) {
        false
    }
}
