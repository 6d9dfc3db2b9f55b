// Stands in for Baidu's BitmapDescriptor (com.baidu.mapapi.map.BitmapDescriptor): a marker
// picture, read when first drawn.
package com.baidu.mapapi.map;

import standin.map.PlainMapView;

public final class BitmapDescriptor extends PlainMapView.Icon {

    BitmapDescriptor(int how, Object src) {
        super(how, src);
    }
}
