// Stands in for the YD SaaS ad SDK (com.yd.saas): the parameters of a native (mix) request.
package com.yd.saas.api;

public class AdParams {
    public final String key;

    private AdParams(String key) {
        this.key = key;
    }

    public static class Builder {
        private final String key;

        public Builder(String key) { this.key = key; }

        public Builder setExpressWidth(int width) { return this; }

        public Builder setExpressHeight(int height) { return this; }

        public Builder setExpressAutoHeight() { return this; }

        public Builder setExpressFullWidth() { return this; }

        public AdParams build() { return new AdParams(key); }
    }
}
