// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the load result of a splash ad request.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onSplashAdLoad(SASplashAd ad);

    void onError(int code, String msg);

    void onResourceLoad();

    void onTimeOut();
}
