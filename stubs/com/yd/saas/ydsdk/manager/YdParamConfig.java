// Stands in for the YD SaaS ad SDK (com.yd.saas): which device data the SDK may use.
package com.yd.saas.ydsdk.manager;

public class YdParamConfig {
    public final boolean canUseAndroid, canUseIMEI, canUseLocation;

    private YdParamConfig(Builder b) {
        canUseAndroid = b.canUseAndroid;
        canUseIMEI = b.canUseIMEI;
        canUseLocation = b.canUseLocation;
    }

    public static class Builder {
        private boolean canUseAndroid, canUseIMEI, canUseLocation;

        public Builder setCanUseAndroid(boolean can) { canUseAndroid = can; return this; }

        public Builder setCanUseIMEI(boolean can) { canUseIMEI = can; return this; }

        public Builder setCanUseLocation(boolean can) { canUseLocation = can; return this; }

        public YdParamConfig build() { return new YdParamConfig(this); }
    }
}
