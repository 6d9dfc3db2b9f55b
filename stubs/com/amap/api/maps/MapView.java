// Stands in for AMap's MapView (com.amap.api.maps.MapView), whose renderer needs a native engine:
// a plain view (standin.map.PlainMapView) holding one AMap; the lifecycle calls start and stop its
// my-location updates.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import standin.map.PlainMapView;

public class MapView extends PlainMapView {

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        // nothing saved to restore: the camera and overlays live in this view
    }

    public void onResume() {
        map.setResumed(true);
    }

    public void onPause() {
        map.setResumed(false);
    }

    public void onDestroy() {
        map.setResumed(false);
        clearItems();
    }
}
