// Stands in for the BLE SDK's scan result: the device, its signal, its advertising data and the
// manufacturer that recognised it (which resolves its config).
package com.norrerix.tbitblesdk.bluetooth.model;

import android.bluetooth.BluetoothDevice;

import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.IManufacturer;

public class SearchResult {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] broadcastData;
    private final IManufacturer manufacturer;

    public SearchResult(BluetoothDevice device, int rssi, byte[] broadcastData, IManufacturer manufacturer) {
        this.device = device;
        this.rssi = rssi;
        this.broadcastData = broadcastData;
        this.manufacturer = manufacturer;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getBroadcastData() {
        return broadcastData;
    }

    public IManufacturer getManufacturer() {
        return manufacturer;
    }
}
