package com.lanmelor.interfaces;

import android.view.View;

/**
 * Callbacks of MgBanner and LanmeLorSDK.mgBanner. onReceived hands over the banner view.
 */
public interface OnBannerAdListener {
    void onReceived(View view);

    void onShow(int ecpm);

    void onClick();

    void onLeftApplication();

    void onClose();

    void onError(String error);
}
