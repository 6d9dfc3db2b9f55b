// Stands in for the BLE SDK listener of signal strength readings.
package com.norrerix.tbitblesdk.bluetooth.listener;

public interface ReadRssiListener {
    void onReadRemoteRssi(int rssi, int status);
}
