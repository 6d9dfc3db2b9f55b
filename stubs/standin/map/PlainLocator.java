// Shared by the location stand-ins in stubs/ (com.amap.api.location, com.baidu.location,
// com.google.android.gms.location): reads the newest fix that Android's LocationManager holds
// (last known location of the GPS and network providers; a run sets it, e.g. through Robolectric's
// shadow of LocationManager) and hands it on, once or every interval, on the given looper.
package standin.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class PlainLocator {

    /** Gets the fix, or null when LocationManager holds none. */
    public interface Sink {
        void fix(Location location);
    }

    private final Context context;
    private final Sink sink;
    private final Handler handler;
    private long interval;
    private boolean running;
    public boolean gps = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (interval > 0) handler.postDelayed(this, interval); else running = false;
            sink.fix(last(context, gps));
        }
    };

    public PlainLocator(Context context, Looper looper, Sink sink) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new Handler(looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.sink = sink;
    }

    /** Reports now and then every interval ms (once only when interval is 0). */
    public void start(long interval) {
        this.interval = interval;
        if (running) return;
        running = true;
        handler.post(tick);
    }

    public void once() {
        handler.post(() -> sink.fix(last(context, gps)));
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    public static Location last(Context context, boolean gps) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : gps ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER}) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: nothing from it
            }
        }
        return best;
    }
}
