// Stands in for the alliance SSP ad SDK (com.alliance.ssp): a loaded banner.
package com.alliance.ssp.ad.api.banner;

public interface SABannerAd {
    void setBannerAdInteractionListener(SABannerAdInteractionListener listener);

    String getECPM();

    void destroy();
}
