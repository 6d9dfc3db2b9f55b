// Stands in for the YD SaaS ad SDK (com.yd.saas): a loaded splash ad.
package com.yd.saas.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {
    interface SpreadAd {
        int getEcpm();

        boolean isAdReady();

        void show(ViewGroup container);
    }
}
