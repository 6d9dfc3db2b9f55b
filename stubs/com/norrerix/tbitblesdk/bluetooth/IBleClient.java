// Stands in for the BLE SDK's client of the phone's BLE radio (scan, link, GATT writes, notify).
package com.norrerix.tbitblesdk.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.norrerix.tbitblesdk.bluetooth.listener.ListenerManager;

import java.util.UUID;

public interface IBleClient {
    /**
     * Reports advertising devices until stopScan.
     */
    void scan(ScanListener listener);

    void stopScan();

    /**
     * False when the device cannot be reached; otherwise the link state arrives through the
     * ConnectStateChangeListeners.
     */
    boolean connect(BluetoothDevice device);

    void disconnect();

    boolean isConnected();

    boolean write(UUID serviceUuid, UUID characterUuid, byte[] value, boolean withResponse);

    boolean readRssi();

    boolean requestMtu(int mtu);

    int getMtu();

    ListenerManager getListenerManager();

    interface ScanListener {
        void onDeviceFounded(BluetoothDevice device, int rssi, byte[] broadcastData);
    }
}
