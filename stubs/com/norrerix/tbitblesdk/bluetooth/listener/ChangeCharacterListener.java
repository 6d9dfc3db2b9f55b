// Stands in for the BLE SDK listener of notified characteristic values.
package com.norrerix.tbitblesdk.bluetooth.listener;

import java.util.UUID;

public interface ChangeCharacterListener {
    void onCharacteristicChanged(UUID characterUuid, byte[] value);
}
