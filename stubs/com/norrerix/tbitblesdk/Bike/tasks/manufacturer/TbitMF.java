// Stands in for the BLE SDK's default manufacturer: a bike advertises its machine number as ASCII in
// the manufacturer data (AD type 0xFF, after a 2-byte company id).
package com.norrerix.tbitblesdk.Bike.tasks.manufacturer;

import android.bluetooth.BluetoothDevice;

import com.norrerix.tbitblesdk.Bike.services.config.BikeConfig;
import com.norrerix.tbitblesdk.bluetooth.model.SearchResult;

import java.nio.charset.StandardCharsets;

public class TbitMF implements IManufacturer {

    @Override
    public boolean isFound(String machineId, BluetoothDevice device, int rssi, byte[] broadcastData) {
        if (machineId == null || broadcastData == null) return false;
        // AD structures: length (type + data), type, data.
        for (int i = 0; i + 1 < broadcastData.length && broadcastData[i] != 0; i += (broadcastData[i] & 0xff) + 1) {
            int length = broadcastData[i] & 0xff;
            if ((broadcastData[i + 1] & 0xff) == 0xff && length > 3 && i + 1 + length <= broadcastData.length) {
                String number = new String(broadcastData, i + 4, length - 3, StandardCharsets.US_ASCII);
                if (number.equals(machineId)) return true;
            }
        }
        return false;
    }

    @Override
    public BikeConfig resolve(SearchResult result) {
        return new BikeConfig(null, null);
    }
}
