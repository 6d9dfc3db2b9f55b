package com.lanmelor.interfaces;

/**
 * Callbacks of LanmeLorSDK.onNativeFeed.
 */
public interface OnNativeLoadAdListener {
    void onNativeLoaded(MgNativeInfo nativeInfo);

    void onNativeAdFail(String error);
}
