// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the SDK set-up.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId, appName;
    public final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        customController = b.customController;
    }

    public static class Builder {
        private String appId, appName;
        private TTCustomController customController;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appName(String appName) { this.appName = appName; return this; }

        /**
         * These options are dropped in this stub; Pangle's builder applies them to the SDK set-up.
         */
        public Builder titleBarTheme(int theme) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder customController(TTCustomController controller) { customController = controller; return this; }

        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
