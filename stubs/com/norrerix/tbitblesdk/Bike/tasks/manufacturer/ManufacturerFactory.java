// Stands in for the BLE SDK's list of manufacturers, asked in order; TbitMF is there from the start.
package com.norrerix.tbitblesdk.Bike.tasks.manufacturer;

import android.bluetooth.BluetoothDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ManufacturerFactory {
    private static final List<IManufacturer> manufacturers = new CopyOnWriteArrayList<>(new IManufacturer[]{new TbitMF()});

    public static void addFirst(IManufacturer manufacturer) {
        manufacturers.remove(manufacturer);
        manufacturers.add(0, manufacturer);
    }

    /**
     * The first manufacturer that recognises the device, or null.
     */
    public static IManufacturer find(String machineId, BluetoothDevice device, int rssi, byte[] broadcastData) {
        for (IManufacturer manufacturer : manufacturers) {
            if (manufacturer.isFound(machineId, device, rssi, broadcastData)) return manufacturer;
        }
        return null;
    }
}
