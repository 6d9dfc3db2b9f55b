// Stands in for Baidu's Stroke (com.baidu.mapapi.map.Stroke): a polygon's outline.
package com.baidu.mapapi.map;

public final class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
