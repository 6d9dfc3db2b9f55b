// Stands in for the YD SaaS ad SDK (com.yd.saas): the SDK set-up (app id, consent switches). Every
// request answers "no ad" (YdError 20407) on the main thread.
package com.yd.saas.ydsdk.manager;

import android.content.Context;

public class YdConfig {
    private static final YdConfig INSTANCE = new YdConfig();

    public String appId;
    public boolean personalized;
    public boolean collectAppInstallStatus;
    public YdParamConfig paramConfig;

    public static YdConfig getInstance() {
        return INSTANCE;
    }

    public void setPersonalizedState(boolean personalized) {
        this.personalized = personalized;
    }

    public void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public void init(Context context, String appId, String channel, YdParamConfig paramConfig, boolean debug) {
        this.appId = appId;
        this.paramConfig = paramConfig;
    }
}
