// Stands in for the Domob ad SDK (com.domob.sdk): the SDK entry. Every load answers "no ad" through
// the listener's failure callback on the main thread.
package com.domob.sdk.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.domob.sdk.common.config.DMAdConfig;
import com.domob.sdk.common.config.DMConfig;
import com.domob.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.domob.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.domob.sdk.platform.interfaces.ad.DMSplashAdListener;
import java.util.function.BiConsumer;

public class DMAdSdk {
    public static final int NO_AD = 40000;
    private static final DMAdSdk INSTANCE = new DMAdSdk();

    public DMConfig config;

    public static DMAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DMConfig config) {
        this.config = config;
    }

    private static void noAd(BiConsumer<Integer, String> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(NO_AD, "no ad"));
    }

    public void loadInteractionAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener listener) {
        noAd(listener::onFailed);
    }

    public void loadRewardVideoAdTemplate(Context context, DMAdConfig config, DMRewardAdListener listener) {
        noAd(listener::onLoadFail);
    }

    public void loadSplashAdTemplate(Context context, DMAdConfig config, DMSplashAdListener listener) {
        noAd(listener::onLoadFail);
    }
}
