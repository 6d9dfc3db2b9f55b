// Stands in for the YD SaaS ad SDK (com.yd.saas): the stand-in's one answer to every ad request,
// "no ad", told to the failure callback on the main thread as the network's answer would be.
package com.yd.saas.ydsdk;

import android.os.Handler;
import android.os.Looper;
import com.yd.saas.config.exception.YdError;
import java.util.function.Consumer;

public final class NoAd {
    public static final int CODE = 20407;

    public static void answer(Consumer<YdError> onFailed) {
        if (onFailed == null) return;
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(new YdError(CODE, "no ad")));
    }
}
