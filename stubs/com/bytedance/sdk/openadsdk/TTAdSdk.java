// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the SDK entry: set-up, start, and
// the manager that makes ad requests (TTAdNative, which always answers "no ad").
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;

    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return adConfig.appId != null && !adConfig.appId.isEmpty();
    }

    public static void start(Callback callback) {
        if (config == null) callback.fail(-1, "not initialized");
        else callback.success();
    }

    public static TTAdManager getAdManager() {
        return TTAdManager.INSTANCE;
    }
}
