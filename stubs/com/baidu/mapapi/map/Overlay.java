// Stands in for Baidu's Overlay (com.baidu.mapapi.map.Overlay): what the map shows (marker, line,
// polygon), with its extra info, z-index and visibility.
package com.baidu.mapapi.map;

import android.os.Bundle;

import standin.map.PlainMapView;

public abstract class Overlay extends PlainMapView.Item {

    private Bundle extraInfo;

    Overlay(int kind) {
        super(kind);
    }

    public Bundle getExtraInfo() { return extraInfo; }
    public void setExtraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; }
    public int getZIndex() { return (int) z; }
    public void setZIndex(int zIndex) { z = zIndex; changed(); }
    public boolean isVisible() { return shown; }
    public void setVisible(boolean visible) { shown = visible; changed(); }
}
