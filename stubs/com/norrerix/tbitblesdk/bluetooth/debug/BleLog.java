// Stands in for the BLE SDK's log: Logcat plus the debug listener set through TbitBle.
package com.norrerix.tbitblesdk.bluetooth.debug;

import android.util.Log;

public class BleLog {
    private static DebugListener debugListener;

    public static void setDebugListener(DebugListener listener) {
        debugListener = listener;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
        DebugListener listener = debugListener;
        if (listener != null) listener.onLogReceived(tag + ": " + msg);
    }

    public interface DebugListener {
        void onLogReceived(String msg);
    }
}
