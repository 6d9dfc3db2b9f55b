// Stands in for the YD SaaS ad SDK (com.yd.saas): the events of a reward video request.
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface AdViewVideoListener {
    void onAdShow();

    void onAdClose();

    void onVideoPrepared();

    void onVideoReward(double reward);

    void onVideoCompleted();

    void onSkipVideo();

    void onAdClick(String url);

    void onAdFailed(YdError error);
}
