// Stands in for the YD SaaS ad SDK (com.yd.saas): a reward video request. Every request answers "no
// ad" (YdError 20407) on the main thread. Nothing is ever ready to show.
package com.yd.saas.ydsdk;

import android.content.Context;
import com.yd.saas.base.interfaces.AdViewVideoCheckListener;
import com.yd.saas.base.interfaces.AdViewVideoListener;

public class YdVideo {
    private final AdViewVideoListener listener;

    private YdVideo(Builder builder) {
        listener = builder.listener;
    }

    public void requestRewardVideo() {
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

    public void destroy() {
    }

    public static class Builder {
        private AdViewVideoListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) { return this; }

        public Builder setUserId(String userId) { return this; }

        public Builder setCustomData(String customData) { return this; }

        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener listener) { return this; }

        public Builder setVideoListener(AdViewVideoListener listener) { this.listener = listener; return this; }

        public YdVideo build() { return new YdVideo(this); }
    }
}
