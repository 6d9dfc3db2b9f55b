// Stands in for the CQ ad SDK (com.cqyh.cqadsdk): ad requests. Every request answers "no ad"
// through the listener's onAdLoadFailed on the main thread.
package com.cqyh.cqadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.cqyh.cqadsdk.express.CQAdSDKExpressAdListener;

public class CQAdSDKAdLoadStrategy {
    public static final int NO_AD = 40000;

    public void fetchExpressAd(Activity activity, String placementId, int count, int widthDp, int heightDp, CQAdSDKExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(new AdError(NO_AD, "no ad")));
    }
}
