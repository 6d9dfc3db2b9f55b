// Stands in for the BLE SDK callback of the same name.
package com.norrerix.tbitblesdk.protocol.callback;

public interface ResultCallback {
    void onResult(int resultCode);
}
