// Stands in for Baidu's SDKInitializer (com.baidu.mapapi.SDKInitializer): records that the app
// initialised the map SDK; a run can read it here.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    public static boolean initialized;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
