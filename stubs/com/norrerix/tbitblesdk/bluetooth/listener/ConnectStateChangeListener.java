// Stands in for the BLE SDK listener of link state changes.
package com.norrerix.tbitblesdk.bluetooth.listener;

public interface ConnectStateChangeListener {
    void onConnectionStateChange(boolean connected);
}
