// Stands in for Baidu's MapPoi (com.baidu.mapapi.map.MapPoi): the plain view has no points of
// interest, so none is ever tapped.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
