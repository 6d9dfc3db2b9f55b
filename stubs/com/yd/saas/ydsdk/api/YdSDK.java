// Stands in for the YD SaaS ad SDK (com.yd.saas): the native (mix) request. Every request answers
// "no ad" (YdError 20407) on the main thread.
package com.yd.saas.ydsdk.api;

import android.content.Context;
import com.yd.saas.api.AdParams;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.ydsdk.NoAd;

public class YdSDK {
    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        if (listener != null) NoAd.answer(listener::onAdFailed);
    }
}
