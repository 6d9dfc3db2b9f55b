// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a reward video adapter (see
// AdViewAdapter).
package com.yd.saas.base.adapter;

public abstract class AdViewVideoAdapter extends AdViewAdapter {
    protected abstract void showRewardVideo();

    public void onVideoCompletedEvent() {
        events.add("completed");
    }

    public void onRewardEvent() {
        events.add("reward");
    }
}
