// Stands in for the YD SaaS ad SDK (com.yd.saas): a loaded native ad.
package com.yd.saas.api.mixNative;

import android.view.View;

public interface NativeAd {
    boolean isNativeExpress();

    NativeMaterial getAdMaterial();

    void renderAdContainer(NativeAdView container, View adView);

    int getECPM();

    void prepare(NativePrepareInfo prepareInfo);

    void setNativeEventListener(NativeEventListener listener);
}
