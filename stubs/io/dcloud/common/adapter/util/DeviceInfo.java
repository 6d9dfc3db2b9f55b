// Stands in for DCloud uniMP (io.dcloud): the host's device paths, set up from the context.
package io.dcloud.common.adapter.util;

import android.content.Context;

public class DeviceInfo {
    public static String sBaseFsRootPath;

    public static void initPath(Context context) {
        sBaseFsRootPath = context.getFilesDir().getPath();
    }
}
