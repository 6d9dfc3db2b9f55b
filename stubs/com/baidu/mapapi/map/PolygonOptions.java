// Stands in for Baidu's PolygonOptions (com.baidu.mapapi.map.PolygonOptions); no stroke: no outline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {

    private Stroke stroke;

    public PolygonOptions() {
        super(POLYGON);
        lineWidth = 0;
    }

    public PolygonOptions fillColor(int color) { fillArgb = color; return this; }
    public PolygonOptions zIndex(int zIndex) { z = zIndex; return this; }
    public PolygonOptions visible(boolean visible) { shown = visible; return this; }
    public PolygonOptions points(List<LatLng> points) { setPts(points); return this; }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public int getFillColor() { return fillArgb; }
    public Stroke getStroke() { return stroke; }
    public int getZIndex() { return (int) z; }
    public boolean isVisible() { return shown; }
    public List<LatLng> getPoints() { return points(); }
}
