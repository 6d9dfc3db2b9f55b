// Stands in for Baidu's Polygon (com.baidu.mapapi.map.Polygon): a filled shape on the plain view.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {

    private Stroke stroke;

    Polygon() {
        super(POLYGON);
    }

    public int getFillColor() { return fillArgb; }
    public void setFillColor(int color) { fillArgb = color; changed(); }
    public List<LatLng> getPoints() { return points(); }
    public void setPoints(List<LatLng> points) { setPts(points); }
    public Stroke getStroke() { return stroke; }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
        lineWidth = stroke == null ? 0 : stroke.strokeWidth;
        ink = stroke == null ? 0 : stroke.color;
        changed();
    }
}
