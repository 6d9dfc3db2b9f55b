// Stands in for the YD SaaS ad SDK (com.yd.saas): the base of a banner adapter (see AdViewAdapter).
package com.yd.saas.base.adapter;

import android.view.View;

public abstract class AdViewBannerAdapter extends AdViewAdapter {
    private int width, height;
    public View bannerView;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void onLoadedEvent(View view) {
        bannerView = view;
        onLoadedEvent();
    }
}
