// Stands in for AMap's location client (com.amap.api.location.AMapLocationClient): while started it
// reports, every interval of its option, the newest fix Android's LocationManager holds (error
// code 0), or a non-zero error code when it holds none.
package com.amap.api.location;

import android.content.Context;
import android.os.Looper;

import standin.map.PlainLocator;

public class AMapLocationClient {

    private final PlainLocator locator;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        locator = new PlainLocator(context, Looper.getMainLooper(), fix -> {
            if (listener != null) listener.onLocationChanged(fix != null ? new AMapLocation(fix) : new AMapLocation(1));
        });
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        locator.start(option.getInterval());
    }

    public void stopLocation() {
        locator.stop();
    }

    public void onDestroy() {
        locator.stop();
        listener = null;
    }
}
