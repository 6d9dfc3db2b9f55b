// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a custom interstitial adapter (see
// CustomAdapter).
package com.yd.saas.base.custom.Interstitial;

import android.app.Activity;
import android.content.Context;
import com.yd.saas.base.custom.CustomAdapter;
import java.util.Map;

public abstract class CustomInterstitialAdapter extends CustomAdapter {
    public interface ImpressionEventListener {
        void onInterstitialAdShow();

        void onInterstitialAdClicked();

        void onInterstitialAdClose();
    }

    protected ImpressionEventListener mImpressionEventListener;

    public void setImpressionEventListener(ImpressionEventListener listener) {
        mImpressionEventListener = listener;
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void show(Activity activity);
}
