// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the events of a shown splash ad.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdInteractionListener {
    void onAdClick();

    void onAdShow();

    void onAdTimeOver();

    void onAdSkip();
}
