// Stands in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model.BitmapDescriptor): a marker
// picture, read when first drawn.
package com.google.android.gms.maps.model;

import standin.map.PlainMapView;

public final class BitmapDescriptor extends PlainMapView.Icon {

    BitmapDescriptor(int how, Object src) {
        super(how, src);
    }
}
