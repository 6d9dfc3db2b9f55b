// Stands in for the BLE SDK listener of the same name: the MTU request has an answer.
package com.norrerix.tbitblesdk.bluetooth.listener;

public interface RequestMtuListener {
    void onMtuChanged(int mtu, int status);
}
