// Stands in for DCloud uniMP (io.dcloud): the host's image loader set-up. The host draws no images
// here.
package io.dcloud.common.util;

import android.content.Context;

public class ImageLoaderUtil {
    public static void initImageLoader(Context context) {
    }

    public static void initImageLoaderL(Context context) {
    }
}
