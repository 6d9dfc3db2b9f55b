// Stands in for the YD SaaS ad SDK (com.yd.saas): a splash request. Every request answers "no ad"
// (YdError 20407) on the main thread.
package com.yd.saas.ydsdk;

import android.content.Context;
import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.base.interfaces.SpreadLoadEventListener;

/**
 * Keeps its Builder, and requestSpread reports the failure to the load listener if one is set,
 * otherwise to the spread listener.
 */
public class YdSpread {
    private final Builder builder;

    private YdSpread(Builder builder) {
        this.builder = builder;
    }

    public void requestSpread() {
        if (builder.loadListener != null) NoAd.answer(builder.loadListener::onLoadFailed);
        else if (builder.spreadListener != null) NoAd.answer(builder.spreadListener::onAdFailed);
    }

    public static class Builder {
        private String key;
        private SpreadLoadEventListener loadListener;
        private AdViewSpreadListener spreadListener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) { this.key = key; return this; }

        public Builder setSpreadLoadListener(SpreadLoadEventListener listener) { loadListener = listener; return this; }

        public Builder setSpreadListener(AdViewSpreadListener listener) { spreadListener = listener; return this; }

        public YdSpread build() { return new YdSpread(this); }
    }
}
