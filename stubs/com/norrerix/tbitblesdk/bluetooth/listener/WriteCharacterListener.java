// Stands in for the BLE SDK listener of the same name: a characteristic write has completed.
package com.norrerix.tbitblesdk.bluetooth.listener;

import android.bluetooth.BluetoothGattCharacteristic;

public interface WriteCharacterListener {
    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status, byte[] value);
}
