// Stands in for the BLE SDK's holder of the BLE client's listeners.
package com.norrerix.tbitblesdk.bluetooth.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
    public final List<WriteCharacterListener> writeCharacterListeners = new CopyOnWriteArrayList<>();
    public final List<RequestMtuListener> requestMtuListeners = new CopyOnWriteArrayList<>();
    public final List<ChangeCharacterListener> changeCharacterListeners = new CopyOnWriteArrayList<>();
    public final List<ConnectStateChangeListener> connectStateChangeListeners = new CopyOnWriteArrayList<>();
    public final List<ReadRssiListener> readRssiListeners = new CopyOnWriteArrayList<>();

    public void addWriteCharacterListener(WriteCharacterListener listener) {
        writeCharacterListeners.add(listener);
    }

    public void removeWriteCharacterListener(WriteCharacterListener listener) {
        writeCharacterListeners.remove(listener);
    }

    public void addRequestMtuListener(RequestMtuListener listener) {
        requestMtuListeners.add(listener);
    }

    public void removeRequestMtuListener(RequestMtuListener listener) {
        requestMtuListeners.remove(listener);
    }
}
