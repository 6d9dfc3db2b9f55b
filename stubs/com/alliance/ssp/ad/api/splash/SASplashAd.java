// Stands in for the alliance SSP ad SDK (com.alliance.ssp): a loaded splash ad.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAd {
    void setSplashAdInteractionListener(SASplashAdInteractionListener listener);

    String getECPM();

    void destroy();
}
