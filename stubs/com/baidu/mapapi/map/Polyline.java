// Stands in for Baidu's Polyline (com.baidu.mapapi.map.Polyline): a line on the plain view.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    Polyline() {
        super(LINE);
    }

    public int getColor() { return ink; }
    public void setColor(int color) { ink = color; changed(); }
    public int getWidth() { return (int) lineWidth; }
    public void setWidth(int width) { lineWidth = width; changed(); }
    public List<LatLng> getPoints() { return points(); }
    public void setPoints(List<LatLng> points) { setPts(points); }
}
