// Stands in for the YD SaaS ad SDK (com.yd.saas): a banner request. Every request answers "no ad"
// (YdError 20407) on the main thread.
package com.yd.saas.ydsdk;

import android.content.Context;
import com.yd.saas.base.interfaces.AdViewBannerListener;

public class YdBanner {
    private final AdViewBannerListener listener;

    private YdBanner(Builder builder) {
        listener = builder.listener;
    }

    public void requestBanner() {
        if (listener != null) NoAd.answer(listener::onAdFailed);
    }

    public int getECPM() {
        return 0;
    }

    public void destroy() {
    }

    public static class Builder {
        private AdViewBannerListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) { return this; }

        public Builder setExpressWidth(int width) { return this; }

        public Builder setExpressHeight(int height) { return this; }

        public Builder setBannerListener(AdViewBannerListener listener) { this.listener = listener; return this; }

        public YdBanner build() { return new YdBanner(this); }
    }
}
