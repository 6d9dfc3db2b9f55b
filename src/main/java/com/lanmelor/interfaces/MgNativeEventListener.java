package com.lanmelor.interfaces;

/**
 * Events of a native ad set through MgNativeInfo.setOnNativeExpressAdListener.
 */
public interface MgNativeEventListener {
    void onAdImpressed();

    void onAdClicked();

    void onAdClose();

    void onAdVideoStart();

    void onAdVideoEnd();

    void onAdFailed(String error);
}
