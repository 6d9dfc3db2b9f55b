package com.lanmelor.interfaces;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

/**
 * A loaded native ad of LanmeLorSDK.onNativeFeed: its material, and prepare to register its views.
 */
public interface MgNativeInfo {
    boolean isNativeExpress();

    String getMainImageUrl();

    List<String> getImageUrlList();

    String getTitle();

    String getDescription();

    String getCallToAction();

    String getIconUrl();

    int getAdType();

    View getAdMediaView();

    String getVideoUrl();

    Bitmap getAdLogo();

    Bitmap getAdLogoBitmap();

    String getAdLogoUrl();

    NativeAdAppInfo nativeAdAppInfo();

    int getEcpm();

    void prepare(MgNativePrepareInfo prepareInfo);

    void setOnNativeExpressAdListener(MgNativeEventListener listener);
}
