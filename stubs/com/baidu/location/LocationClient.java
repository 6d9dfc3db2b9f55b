// Stands in for Baidu's location client (com.baidu.location.LocationClient): once started it reports
// the newest fix Android's LocationManager holds (nothing while it holds none) to the registered
// listeners, every scan span (1 s or more) or once, and again on each requestLocation(). The fix is
// reported as Android holds it, whatever the coordinate type asked for.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlainLocator;

public final class LocationClient {

    private final Context context;
    private final PlainLocator locator;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
        locator = new PlainLocator(context, Looper.getMainLooper(), fix -> {
            if (fix == null || !started) return;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(new BDLocation(fix));
        });
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        locator.gps = option.isOpenGps();
        locator.start(option.getScanSpan() >= 1000 ? option.getScanSpan() : 0);
    }

    public void requestLocation() {
        if (started) locator.once();
    }

    public void stop() {
        started = false;
        locator.stop();
    }

    public BDLocation getLastKnownLocation() {
        Location fix = PlainLocator.last(context, option.isOpenGps());
        return fix == null ? null : new BDLocation(fix);
    }
}
