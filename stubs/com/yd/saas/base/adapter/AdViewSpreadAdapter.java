// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a splash adapter (see AdViewAdapter).
package com.yd.saas.base.adapter;

import android.view.ViewGroup;

public abstract class AdViewSpreadAdapter extends AdViewAdapter {
    public interface Show {
        void show(ViewGroup container);
    }

    public Show show;

    /** The ad is loaded; show puts it in the container the SDK gives when the splash is due. */
    public void onSpreadLoadedEvent(Object ad, Show show) {
        this.show = show;
        onLoadedEvent();
    }
}
