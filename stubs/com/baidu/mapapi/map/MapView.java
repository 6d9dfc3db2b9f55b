// Stands in for Baidu's MapView (com.baidu.mapapi.map.MapView), whose renderer needs a native
// engine: a plain view (standin.map.PlainMapView) holding one BaiduMap; it draws no controls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

import standin.map.PlainMapView;

public class MapView extends PlainMapView {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // the plain view draws no zoom controls
    }

    public void showScaleControl(boolean show) {
        // the plain view draws no scale
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        clearItems();
    }
}
