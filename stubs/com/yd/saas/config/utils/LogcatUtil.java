// Stands in for the YD SaaS ad SDK (com.yd.saas): its log, onto android.util.Log.
package com.yd.saas.config.utils;

import android.util.Log;

public class LogcatUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
