package com.lanmelor.interfaces;

import android.app.Activity;

/**
 * Callbacks of LanmeLorSDK.lanmelorRewardVideo. onLoad comes once the video is playable.
 */
public interface OnRewardVideoListener {
    void onLoad(MgRewardVideo rewardVideo);

    void onShow();

    void onClick();

    void onClose();

    void onError(String error);

    void onVideoCheckReward(String checkId);

    void onReward(int reward);

    void onPlayFinished();

    interface MgRewardVideo {
        int getEcpm();

        boolean isAdReady();

        void show(Activity activity);
    }
}
