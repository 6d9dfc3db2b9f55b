// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the load result of a reward video
// request.
package com.alliance.ssp.ad.api.reward;

public interface SARewardVideoAdLoadListener {
    void onRewardVideoAdLoad(SARewardVideoAd ad);

    void onError(int code, String msg);

    void onResourceLoad();
}
