// Stands in for the click anti-shake helper (com.yankaibang.plugin): lets a click through unless the same
// view was let through less than the interval before.
package com.yankaibang.plugin;

import android.os.SystemClock;
import android.view.View;

public class ClickAntiShakeHelper {
    private static final long INTERVAL = 500;
    private View lastView;
    private long lastTime;

    /** @return true when the click should be handled */
    public boolean check(View view) {
        long now = SystemClock.elapsedRealtime();
        if (view == lastView && now - lastTime < INTERVAL) return false;
        lastView = view;
        lastTime = now;
        return true;
    }
}
