// Stands in for the iFLY ad SDK (com.shu.priory): a splash request. loadAd answers "no ad" through
// the listener's onAdFailed on the main thread, so there is never an ad to show.
package com.shu.priory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYSplashListener;
import java.util.HashMap;
import java.util.Map;

public class IFLYSplashAd {
    public static final int NO_AD = 70200;

    private final IFLYSplashListener listener;
    public final Map<String, Object> parameters = new HashMap<>();

    public IFLYSplashAd(Context context, String adUnitId, IFLYSplashListener listener) {
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(new AdError(NO_AD, "no ad")));
    }

    public void showAd(ViewGroup container) {
    }
}
