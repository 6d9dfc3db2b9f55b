// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the events of a shown banner.
package com.alliance.ssp.ad.api.banner;

public interface SABannerAdInteractionListener {
    void onAdError(int code, String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
