// Stand-in for the phone's BLE radio behind IBleClient (no radio under test): scans, links and GATT
// writes reach the FakeBikes in range, and a bike's notifications come back through the listeners.
// Every event is posted on the main looper, as GATT callbacks arrive.
package com.norrerix.tbitblesdk.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import com.norrerix.tbitblesdk.bluetooth.IBleClient;
import com.norrerix.tbitblesdk.bluetooth.listener.ChangeCharacterListener;
import com.norrerix.tbitblesdk.bluetooth.listener.ConnectStateChangeListener;
import com.norrerix.tbitblesdk.bluetooth.listener.ListenerManager;
import com.norrerix.tbitblesdk.bluetooth.listener.ReadRssiListener;
import com.norrerix.tbitblesdk.bluetooth.listener.RequestMtuListener;
import com.norrerix.tbitblesdk.bluetooth.listener.WriteCharacterListener;

import java.util.Arrays;
import java.util.UUID;

public class FakeBleClient implements IBleClient {
    private static final int SCAN_INTERVAL = 500;
    private static final int DEFAULT_MTU = 23;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ListenerManager listenerManager = new ListenerManager();
    private ScanListener scanListener;
    private FakeBike bike;
    private int mtu = DEFAULT_MTU;

    /**
     * Each round reports every bike in range, until stopScan.
     */
    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            for (FakeBike inRange : FakeBike.inRange()) {
                if (scanListener == null) return;
                scanListener.onDeviceFounded(inRange.getDevice(), inRange.getRssi(), inRange.getBroadcastData());
            }
            if (scanListener != null) handler.postDelayed(this, SCAN_INTERVAL);
        }
    };

    @Override
    public void scan(ScanListener listener) {
        scanListener = listener;
        handler.removeCallbacks(scanTask);
        handler.post(scanTask);
    }

    @Override
    public void stopScan() {
        scanListener = null;
        handler.removeCallbacks(scanTask);
    }

    @Override
    public boolean connect(BluetoothDevice device) {
        FakeBike target = FakeBike.find(device.getAddress());
        if (target == null) return false;
        disconnect();
        bike = target;
        mtu = DEFAULT_MTU;
        target.link(this);
        postLinkState(true);
        return true;
    }

    @Override
    public void disconnect() {
        if (bike == null) return;
        bike.unlink();
        bike = null;
        postLinkState(false);
    }

    /**
     * The bike left range.
     */
    void onLinkLost() {
        bike = null;
        postLinkState(false);
    }

    private void postLinkState(final boolean linkUp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ConnectStateChangeListener listener : listenerManager.connectStateChangeListeners) {
                    listener.onConnectionStateChange(linkUp);
                }
            }
        });
    }

    @Override
    public boolean isConnected() {
        return bike != null;
    }

    @Override
    public boolean write(UUID serviceUuid, UUID characterUuid, final byte[] value, boolean withResponse) {
        final FakeBike target = bike;
        if (target == null || !target.accepts(serviceUuid, characterUuid)) return false;
        final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(characterUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.receive(value);
                for (WriteCharacterListener listener : listenerManager.writeCharacterListeners) {
                    listener.onCharacteristicWrite(characteristic, BluetoothGatt.GATT_SUCCESS, value);
                }
            }
        });
        return true;
    }

    /**
     * A bike's notification, split to the link's MTU less 3.
     */
    void notify(final UUID characterUuid, byte[] bytes) {
        int size = mtu - 3;
        for (int i = 0; i < bytes.length; i += size) {
            final byte[] chunk = Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + size));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (ChangeCharacterListener listener : listenerManager.changeCharacterListeners) {
                        listener.onCharacteristicChanged(characterUuid, chunk);
                    }
                }
            });
        }
    }

    @Override
    public boolean readRssi() {
        if (bike == null) return false;
        final int rssi = bike.getRssi();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ReadRssiListener listener : listenerManager.readRssiListeners) {
                    listener.onReadRemoteRssi(rssi, BluetoothGatt.GATT_SUCCESS);
                }
            }
        });
        return true;
    }

    @Override
    public boolean requestMtu(int requested) {
        if (bike == null) return false;
        mtu = Math.max(DEFAULT_MTU, Math.min(requested, FakeBike.MAX_MTU));
        final int granted = mtu;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (RequestMtuListener listener : listenerManager.requestMtuListeners) {
                    listener.onMtuChanged(granted, BluetoothGatt.GATT_SUCCESS);
                }
            }
        });
        return true;
    }

    @Override
    public int getMtu() {
        return mtu;
    }

    @Override
    public ListenerManager getListenerManager() {
        return listenerManager;
    }
}
