/*
 * Static helper that passes a context to HookQuickAppUtil.hookInstrumentation.
 */
package com.lanmelor.sdk;

import android.content.Context;

import com.yd.saas.hook.HookQuickAppUtil;

public class LanmeLorQuickUtil {
    public static void QuickApp(Context context){
        HookQuickAppUtil.hookInstrumentation(context);
    }
}
