// Stands in for the YD SaaS ad SDK (com.yd.saas): the material of a native ad.
package com.yd.saas.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;
import java.util.List;

public interface NativeMaterial {
    View getAdMediaView();

    NativeAdAppInfo getAdAppInfo();

    String getMainImageUrl();

    List<String> getImageUrlList();

    String getTitle();

    String getDescription();

    String getCallToAction();

    String getIconUrl();

    String getVideoUrl();

    Bitmap getAdLogo();

    Bitmap getAdLogoBitmap();

    String getAdLogoUrl();
}
