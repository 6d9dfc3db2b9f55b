// Stands in for the YD SaaS ad SDK (com.yd.saas): its hook that keeps ad clicks from starting quick
// apps. No ad is shown here, so there is nothing to hook.
package com.yd.saas.hook;

import android.content.Context;

public class HookQuickAppUtil {
    public static void hookInstrumentation(Context context) {
    }
}
