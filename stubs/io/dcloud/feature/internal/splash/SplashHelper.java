// Stands in for DCloud uniMP (io.dcloud): the host's splash timing marks, kept by name with their
// time.
package io.dcloud.feature.internal.splash;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class SplashHelper {
    public static final Map<String, Long> marks = new LinkedHashMap<>();

    public static void mark(String name) {
        marks.put(name, SystemClock.elapsedRealtime());
    }
}
