// Stands in for the BLE SDK callback of the same name: the bike state after a read.
package com.norrerix.tbitblesdk.protocol.callback;

import com.norrerix.tbitblesdk.Bike.model.BikeState;

public interface StateCallback {
    void onStateUpdated(BikeState state);
}
