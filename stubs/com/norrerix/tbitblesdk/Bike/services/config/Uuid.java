// Stands in for the BLE SDK's GATT ids of a bike: the serial service, its write (RX) and notify (TX)
// characteristics.
package com.norrerix.tbitblesdk.Bike.services.config;

import java.util.UUID;

public class Uuid {
    public UUID SPS_SERVICE_UUID = UUID.fromString("0000fef0-0000-1000-8000-00805f9b34fb");
    public UUID SPS_RX_UUID = UUID.fromString("0000fef1-0000-1000-8000-00805f9b34fb");
    public UUID SPS_TX_UUID = UUID.fromString("0000fef2-0000-1000-8000-00805f9b34fb");
}
