// Stands in for Baidu's InfoWindow (com.baidu.mapapi.map.InfoWindow): a view shown at a position,
// its bottom yOffset pixels below it (negative: above).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
