// Stands in for the YD SaaS ad SDK (com.yd.saas): the reward check of a reward video.
package com.yd.saas.base.interfaces;

public interface AdViewVideoCheckListener {
    void onVideoCheckReward(String checkId);
}
