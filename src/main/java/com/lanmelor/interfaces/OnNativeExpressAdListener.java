package com.lanmelor.interfaces;

import android.view.View;
import android.view.ViewGroup;

/**
 * Callbacks of LanmeLorSDK.onTemplate. onLoad hands over the ad; the caller shows it in a container.
 */
public interface OnNativeExpressAdListener {
    void onLoad(MgNativeExpressAd nativeExpressAd);

    void onShow();

    void onClick();

    void onPlayFinished();

    void onLeftApplication();

    void onRenderFail();

    void onRenderSuccess(View adView);

    void onClose();

    void onError(String error);

    interface MgNativeExpressAd {
        int getEcpm();

        boolean isAdReady();

        void show(ViewGroup container);
    }
}
