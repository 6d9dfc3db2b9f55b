// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a custom splash adapter (see
// CustomAdapter).
package com.yd.saas.base.custom.spread;

import android.app.Activity;
import android.view.ViewGroup;
import com.yd.saas.base.custom.CustomAdapter;
import java.util.Map;

public abstract class CustomSpreadAdapter extends CustomAdapter {
    public interface ImpressionListener {
        void onSplashAdShow();

        void onSplashAdClicked();

        void onSplashAdDismiss();
    }

    protected ImpressionListener mImpressionListener;

    public void setImpressionListener(ImpressionListener listener) {
        mImpressionListener = listener;
    }

    public abstract void loadCustomNetworkAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void show(ViewGroup container);
}
