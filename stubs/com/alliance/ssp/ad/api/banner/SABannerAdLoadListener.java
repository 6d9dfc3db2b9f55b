// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the load result of a banner request.
package com.alliance.ssp.ad.api.banner;

import android.view.View;

public interface SABannerAdLoadListener {
    void onBannerAdLoad(SABannerAd ad, View view);

    void onError(int code, String msg);

    void onResourceLoad();
}
