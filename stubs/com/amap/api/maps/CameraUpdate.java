// Stands in for AMap's CameraUpdate (com.amap.api.maps.CameraUpdate): a camera change for the plain view.
package com.amap.api.maps;

import standin.map.PlainMapView;

public final class CameraUpdate extends PlainMapView.Move {
}
