// Stands in for Baidu's OverlayOptions (com.baidu.mapapi.map.OverlayOptions): what addOverlay takes.
package com.baidu.mapapi.map;

import standin.map.PlainMapView;

public abstract class OverlayOptions extends PlainMapView.Item {

    OverlayOptions(int kind) {
        super(kind);
    }
}
