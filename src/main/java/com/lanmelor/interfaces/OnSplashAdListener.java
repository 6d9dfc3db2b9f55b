package com.lanmelor.interfaces;

import android.view.ViewGroup;

/**
 * Callbacks of LanmeLorSDK.splash. onLoad hands over the loaded ad; the caller shows it.
 */
public interface OnSplashAdListener {
    void onLoad(MgSplash splash);

    void onShow();

    void onClick();

    void onClose();

    void onError(String error);

    interface MgSplash {
        int getEcpm();

        boolean isAdReady();

        void show(ViewGroup viewGroup);
    }
}
