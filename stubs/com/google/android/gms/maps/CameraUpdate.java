// Stands in for Google Maps' CameraUpdate (com.google.android.gms.maps.CameraUpdate): a camera
// change for the plain view.
package com.google.android.gms.maps;

import standin.map.PlainMapView;

public final class CameraUpdate extends PlainMapView.Move {
}
