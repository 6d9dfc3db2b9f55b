// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the SDK entry: set-up and the manager
// that makes ad requests (SAAllianceAd, which always answers "no ad").
package com.alliance.ssp.ad.api;

import android.content.Context;

public class SAAllianceAdSdk {
    private static final SAAllianceAdSdk MANAGER = new SAAllianceAdSdk();
    public static String appId;

    public static void init(Context context, String appId) {
        SAAllianceAdSdk.appId = appId;
    }

    public static SAAllianceAdSdk getSAAllianceAdManager() {
        return MANAGER;
    }

    public SAAllianceAd createSAAllianceAd(Context context) {
        return new SAAllianceAd(context);
    }
}
