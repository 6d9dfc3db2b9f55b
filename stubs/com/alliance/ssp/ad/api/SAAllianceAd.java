// Stands in for the alliance SSP ad SDK (com.alliance.ssp): an ad request. Every load answers "no
// ad" through the load listener's onError on the main thread, so nothing is ever there to show.
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import java.util.function.BiConsumer;

/**
 * Each show method has an empty body here, so nothing reaches the screen. The SDK shows the loaded
 * ad in the given container or activity.
 */
public class SAAllianceAd {
    public static final int NO_AD = 40000;

    SAAllianceAd(Context context) {
    }

    private static void noAd(BiConsumer<Integer, String> onError) {
        new Handler(Looper.getMainLooper()).post(() -> onError.accept(NO_AD, "no ad"));
    }

    /**
     * timeoutMs is ignored here, and onTimeOut and onResourceLoad are never called, only onError.
     */
    public void loadSASplashAd(SAAllianceAdParams params, Object extra, int timeoutMs, SASplashAdLoadListener listener) {
        noAd(listener::onError);
    }

    public void loadSABannerAd(SAAllianceAdParams params, Object extra, SABannerAdLoadListener listener) {
        noAd(listener::onError);
    }

    public void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener listener) {
        noAd(listener::onError);
    }

    public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener listener) {
        noAd(listener::onError);
    }

    public void showSplash(ViewGroup container) {
    }

    public void showBanner(ViewGroup container) {
    }

    public void showInterstitial(Activity activity) {
    }

    public void showRewardAd(Activity activity) {
    }

    public void reportBiddingSucceed(boolean win) {
    }
}
