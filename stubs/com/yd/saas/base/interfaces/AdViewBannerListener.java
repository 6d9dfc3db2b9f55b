// Stands in for the YD SaaS ad SDK (com.yd.saas): the events of a banner request.
package com.yd.saas.base.interfaces;

import android.view.View;
import com.yd.saas.config.exception.YdError;

public interface AdViewBannerListener {
    void onReceived(View view);

    void onAdExposure();

    void onAdClick(String url);

    void onClosed();

    void onAdFailed(YdError error);
}
