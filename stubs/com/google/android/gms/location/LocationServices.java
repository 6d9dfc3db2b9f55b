// Stands in for Play services' LocationServices (com.google.android.gms.location.LocationServices):
// hands out the fused location client stand-in.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
