// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): makes the requester of ads for a
// context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    static final TTAdManager INSTANCE = new TTAdManager();

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
