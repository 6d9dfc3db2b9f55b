// Stands in for Baidu's MapStatusUpdate (com.baidu.mapapi.map.MapStatusUpdate): a camera change for
// the plain view.
package com.baidu.mapapi.map;

import standin.map.PlainMapView;

public final class MapStatusUpdate extends PlainMapView.Move {
}
