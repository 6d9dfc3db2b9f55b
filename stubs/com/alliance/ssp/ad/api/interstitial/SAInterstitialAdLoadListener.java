// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the load result of a interstitial
// request.
package com.alliance.ssp.ad.api.interstitial;

public interface SAInterstitialAdLoadListener {
    void onInterstitialAdLoad(SAInterstitialAd ad);

    void onError(int code, String msg);

    void onResourceLoad();
}
