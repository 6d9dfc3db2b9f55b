// Stands in for the alliance SSP ad SDK (com.alliance.ssp): a loaded reward video.
package com.alliance.ssp.ad.api.reward;

public interface SARewardVideoAd {
    void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener);

    String getECPM();

    void destroy();
}
