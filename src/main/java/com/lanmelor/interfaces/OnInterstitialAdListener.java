package com.lanmelor.interfaces;

import android.app.Activity;

/**
 * Callbacks of LanmeLorSDK.lanmelorInterstitialAd.
 */
public interface OnInterstitialAdListener {
    void onLoad(MgInterstitialAd interstitialAd);

    void onShow();

    void onClick();

    void onClose();

    void onError(String error);

    interface MgInterstitialAd {
        int getEcpm();

        boolean isAdReady();

        void show(Activity activity);
    }
}
