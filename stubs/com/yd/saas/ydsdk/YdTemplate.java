// Stands in for the YD SaaS ad SDK (com.yd.saas): a template (feed) request. Every request answers
// "no ad" (YdError 20407) on the main thread.
package com.yd.saas.ydsdk;

import android.content.Context;
import com.yd.saas.base.interfaces.AdViewTemplateListener;

public class YdTemplate {
    private final AdViewTemplateListener listener;

    private YdTemplate(Builder builder) {
        listener = builder.listener;
    }

    public void requestAD() {
        if (listener != null) NoAd.answer(listener::onAdFailed);
    }

    public int getECPM() {
        return 0;
    }

    public static class Builder {
        private AdViewTemplateListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) { return this; }

        public Builder setAdCount(int count) { return this; }

        public Builder setWidth(int width) { return this; }

        public Builder setHeight(int height) { return this; }

        public Builder setTemplateListener(AdViewTemplateListener listener) { this.listener = listener; return this; }

        public YdTemplate build() { return new YdTemplate(this); }
    }
}
