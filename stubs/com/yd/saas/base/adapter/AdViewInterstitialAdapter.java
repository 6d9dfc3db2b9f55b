// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of an interstitial adapter (see
// AdViewAdapter).
package com.yd.saas.base.adapter;

import android.app.Activity;

public abstract class AdViewInterstitialAdapter extends AdViewAdapter {
    protected abstract void showInterstitial(Activity activity);

    /** After a click the SDK may ask for the next interstitial; the stand-in asks for none. */
    public void checkReRequest(Activity activity) {
    }
}
