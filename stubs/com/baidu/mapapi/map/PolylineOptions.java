// Stands in for Baidu's PolylineOptions (com.baidu.mapapi.map.PolylineOptions).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    public PolylineOptions() {
        super(LINE);
        lineWidth = 5;
    }

    public PolylineOptions color(int color) { ink = color; return this; }
    public PolylineOptions width(int width) { lineWidth = width; return this; }
    public PolylineOptions zIndex(int zIndex) { z = zIndex; return this; }
    public PolylineOptions visible(boolean visible) { shown = visible; return this; }
    public PolylineOptions points(List<LatLng> points) { setPts(points); return this; }

    public int getColor() { return ink; }
    public int getWidth() { return (int) lineWidth; }
    public int getZIndex() { return (int) z; }
    public boolean isVisible() { return shown; }
    public List<LatLng> getPoints() { return points(); }
}
