// Stands in for the BLE SDK's manufacturer: recognises a bike in a scan and gives its config.
package com.norrerix.tbitblesdk.Bike.tasks.manufacturer;

import android.bluetooth.BluetoothDevice;

import com.norrerix.tbitblesdk.Bike.services.config.BikeConfig;
import com.norrerix.tbitblesdk.bluetooth.model.SearchResult;

public interface IManufacturer {
    boolean isFound(String machineId, BluetoothDevice device, int rssi, byte[] broadcastData);

    BikeConfig resolve(SearchResult result);
}
