// Stands in for the alliance SSP ad SDK (com.alliance.ssp): the events of a shown reward video.
package com.alliance.ssp.ad.api.reward;

import com.alliance.ssp.ad.bean.RewardInfo;

public interface SARewardVideoAdInteractionListener {
    void onAdShow();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onAdClick();

    void onRewardVerify(RewardInfo info);
}
