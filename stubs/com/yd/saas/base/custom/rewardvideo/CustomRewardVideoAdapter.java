// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a custom reward video adapter (see
// CustomAdapter).
package com.yd.saas.base.custom.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.yd.saas.base.custom.CustomAdapter;
import java.util.Map;

public abstract class CustomRewardVideoAdapter extends CustomAdapter {
    public interface ImpressionEventListener {
        void onReward();

        void onRewardedVideoAdPlayStart();

        void onRewardedVideoAdPlayClicked();

        void onRewardedVideoAdClosed();

        void onRewardedVideoAdPlayEnd();
    }

    protected ImpressionEventListener mImpressionEventListener;

    public void setImpressionEventListener(ImpressionEventListener listener) {
        mImpressionEventListener = listener;
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void show(Activity activity);
}
