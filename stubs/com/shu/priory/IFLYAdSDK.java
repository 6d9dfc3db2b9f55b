// Stands in for the iFLY ad SDK (com.shu.priory): the SDK set-up; it starts at once (there is no
// server to reach).
package com.shu.priory;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class IFLYAdSDK {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(int errorCode, String errorInfo);
    }

    public static final Map<String, String> parameters = new HashMap<>();
    private static Context context;

    public static void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public static void initWithoutStart(Context appContext) {
        context = appContext;
    }

    public static void start(OnStartListener listener) {
        if (context == null) listener.onStartFailed(-1, "not initialized");
        else listener.onStartSuccess();
    }
}
