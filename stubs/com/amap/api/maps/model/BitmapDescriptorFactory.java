// Stands in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model.BitmapDescriptorFactory):
// a bitmap, a drawable resource, an asset, a file of the app's files folder or an absolute path.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

import standin.map.PlainMapView.Icon;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(Icon.BITMAP, bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(Icon.RES, resId);
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(Icon.ASSET, assetName);
    }

    public static BitmapDescriptor fromFile(String fileName) {
        return new BitmapDescriptor(Icon.FILE, fileName);
    }

    public static BitmapDescriptor fromPath(String absolutePath) {
        return new BitmapDescriptor(Icon.PATH, absolutePath);
    }
}
