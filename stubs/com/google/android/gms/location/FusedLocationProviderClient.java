// Stands in for Play services' fused location client
// (com.google.android.gms.location.FusedLocationProviderClient), which needs the Play services host:
// each callback gets, every interval of its request, the newest fix Android's LocationManager holds
// (nothing while it holds none), on the given looper.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.map.PlainLocator;

public class FusedLocationProviderClient {

    private final Context context;
    private final Map<LocationCallback, PlainLocator> running = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        PlainLocator locator = new PlainLocator(context, looper, fix -> {
            if (fix != null) callback.onLocationResult(new LocationResult(Collections.singletonList(fix)));
        });
        running.put(callback, locator);
        locator.start(request.getInterval());
    }

    public void removeLocationUpdates(LocationCallback callback) {
        PlainLocator locator = running.remove(callback);
        if (locator != null) locator.stop();
    }
}
