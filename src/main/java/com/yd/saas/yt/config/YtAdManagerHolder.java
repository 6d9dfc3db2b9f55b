package com.yd.saas.yt.config;

import android.content.Context;

import com.alliance.ssp.ad.api.SAAllianceAdSdk;

/**
 * Sets up the alliance SDK for the YT adapters once per app id; later calls with the same id do
 * nothing.
 */
public class YtAdManagerHolder {
    private static String initAppId;

    public static synchronized void init(Context context, String appId) {
        if (appId == null || appId.equals(initAppId)) {
            return;
        }
        SAAllianceAdSdk.init(context.getApplicationContext(), appId);
        initAppId = appId;
    }
}
