// Stands in for the YD SaaS ad SDK (com.yd.saas): an interstitial request. Every request answers
// "no ad" (YdError 20407) on the main thread. Nothing is ever ready to show.
package com.yd.saas.ydsdk;

import android.app.Activity;
import android.content.Context;
import com.yd.saas.base.interfaces.AdViewInterstitialListener;

public class YdInterstitial {
    private final AdViewInterstitialListener listener;

    private YdInterstitial(Builder builder) {
        listener = builder.listener;
    }

    public void requestInterstitial() {
        if (listener != null) NoAd.answer(listener::onAdFailed);
    }

    public boolean isReady() {
        return false;
    }

    public int getECPM() {
        return 0;
    }

    public void show() {
    }

    public void show(Activity activity) {
    }

    public void destroy() {
    }

    public static class Builder {
        private AdViewInterstitialListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) { return this; }

        public Builder setWidth(int width) { return this; }

        public Builder setHeight(int height) { return this; }

        public Builder setInterstitialListener(AdViewInterstitialListener listener) { this.listener = listener; return this; }

        public YdInterstitial build() { return new YdInterstitial(this); }
    }
}
