/*
 * Forwards each Bluetooth bond-state broadcast as BLE_BOND_STATE_CHANGE, carrying the new
 * BluetoothDevice bond-state integer.
 */
package com.norrerix.smartbike.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorsalix.apollo.core.Apollo

/**
 * 蓝牙绑定状态改变: the new bond state goes out with BLE_BOND_STATE_CHANGE.
 */
class BondStateChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the extra reports BOND_NONE, so listeners treat it as not bonded.
        val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        Apollo.emit("BLE_BOND_STATE_CHANGE", state)
    }
}
