// Stands in for AMap's BitmapDescriptor (com.amap.api.maps.model.BitmapDescriptor): a marker
// picture, read when first drawn.
package com.amap.api.maps.model;

import standin.map.PlainMapView;

public final class BitmapDescriptor extends PlainMapView.Icon {

    BitmapDescriptor(int how, Object src) {
        super(how, src);
    }
}
