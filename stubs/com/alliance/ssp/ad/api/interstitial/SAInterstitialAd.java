// Stands in for the alliance SSP ad SDK (com.alliance.ssp): a loaded interstitial.
package com.alliance.ssp.ad.api.interstitial;

public interface SAInterstitialAd {
    void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener);

    String getECPM();

    void destroy();
}
