// Shared by the map stand-ins in stubs/ (com.amap.api.maps, com.baidu.mapapi.map,
// com.google.android.gms.maps), whose real renderers need a native engine or the Play services host:
// a plain View that keeps the overlays, the info window and the camera, projects them (Web Mercator,
// 256 px world at zoom 0), draws lines and dots in plain colours and turns touches into tap, drag
// and camera events for the SDK map object that listens to it.
package standin.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlainMapView extends View {

    /** A point of a stand-in SDK's LatLng. */
    public interface Pt {
        double lat();
        double lng();
    }

    /** What the SDK map object hears from its view. Camera phases: 0 start, 1 move, 2 end; drag phases the same. */
    public interface Events {
        Pt pt(double lat, double lng);
        View infoWindow(Item marker);
        void onTap(Pt at);
        boolean onMarkerTap(Item marker);
        void onMarkerDrag(Item marker, int phase);
        void onCamera(int phase, boolean gesture);
        void onLoaded();
    }

    /** One overlay, or the options it is made from (addItem copies them). */
    public static class Item {
        public static final int MARKER = 0, LINE = 1, POLYGON = 2;
        public final int kind;
        public PlainMapView map;
        public List<Pt> pts = new ArrayList<>();
        public Pt at;
        public int ink = Color.BLACK, fillArgb = 0;
        public float lineWidth = 10, z, u = 0.5f, v = 1f, turn, opacity = 1f;
        public boolean shown = true, movable, flat, tappable = true;
        public Icon picture;
        public String label, note;

        public Item(int kind) {
            this.kind = kind;
        }

        protected void copy(Item o) {
            pts = new ArrayList<>(o.pts);
            at = o.at; ink = o.ink; fillArgb = o.fillArgb; lineWidth = o.lineWidth; z = o.z; u = o.u; v = o.v;
            turn = o.turn; opacity = o.opacity; shown = o.shown; movable = o.movable; flat = o.flat;
            picture = o.picture; label = o.label; note = o.note;
        }

        public void changed() {
            if (map != null) map.invalidate();
        }

        public void setPts(Iterable<? extends Pt> points) {
            pts = new ArrayList<>();
            for (Pt p : points) pts.add(p);
            changed();
        }

        @SuppressWarnings("unchecked")
        public <T> List<T> points() {
            return (List<T>) new ArrayList<>(pts);
        }

        public void remove() {
            if (map == null) return;
            if (map.infoOwner == this) map.hideInfo();
            map.items.remove(this);
            map.invalidate();
            map = null;
        }
    }

    /** A marker picture: a Bitmap, or a resource, asset, file or path read when first drawn. */
    public static class Icon {
        public static final int BITMAP = 0, RES = 1, ASSET = 2, FILE = 3, PATH = 4;
        private final int how;
        private final Object src;
        private Bitmap bitmap;

        public Icon(int how, Object src) {
            this.how = how;
            this.src = src;
            if (how == BITMAP) bitmap = (Bitmap) src;
        }

        public Bitmap bitmap(Context c) {
            if (bitmap != null || src == null) return bitmap;
            try {
                if (how == RES) {
                    Drawable d = c.getDrawable((Integer) src);
                    int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    d.setBounds(0, 0, w, h);
                    d.draw(new Canvas(bitmap));
                } else if (how == ASSET) {
                    try (InputStream in = c.getAssets().open((String) src)) { bitmap = BitmapFactory.decodeStream(in); }
                } else {
                    String path = how == FILE ? new java.io.File(c.getFilesDir(), (String) src).getPath() : (String) src;
                    bitmap = BitmapFactory.decodeFile(path);
                }
            } catch (Exception e) {
                bitmap = null;
            }
            return bitmap;
        }
    }

    /** A camera change: any of target, zoom and bearing, or a box to fit (south, west, north, east). */
    public static class Move {
        public Pt target;
        public Float zoom, bearing;
        public double[] box;
        public int width = -1, height = -1, left, top, right, bottom;
    }

    public static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public final List<Item> items = new ArrayList<>();
    public Events events;
    public double lat, lng;
    public float zoom = 10, bearing;
    public int padLeft, padTop, padRight, padBottom;
    public boolean scrollGestures = true;
    public Pt me;
    public Item infoOwner;
    private View infoView;
    private Pt infoAt;
    private int infoDy;
    private boolean loaded;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlainMapView(Context context) {
        this(context, null);
    }

    public PlainMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public <T extends Item> T addItem(Item options, T item) {
        item.copy(options);
        item.map = this;
        items.add(item);
        invalidate();
        return item;
    }

    public void clearItems() {
        hideInfo();
        for (Item i : items) i.map = null;
        items.clear();
        invalidate();
    }

    // ---- camera and projection ----

    private static double mx(double lng) {
        return (lng + 180) / 360 * 256;
    }

    /**
     * Latitude is clamped to ±85 degrees before projecting. That is a little inside the ±85.0511
     * limit of the Web Mercator projection used by maps such as Google Maps, so every point beyond
     * 85 degrees lands on the same screen row.
     */
    private static double my(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }

    private double scale() {
        return Math.pow(2, zoom);
    }

    /**
     * The bearing is stored but neither projection nor drawing reads it. The map and its overlays
     * stay north-up whatever bearing a camera move sets, whereas the real SDK maps rotate with the
     * bearing.
     */
    public float sx(Pt p) {
        return (float) (getWidth() / 2.0 + (mx(p.lng()) - mx(lng)) * scale());
    }

    public float sy(Pt p) {
        return (float) (getHeight() / 2.0 + (my(p.lat()) - my(lat)) * scale());
    }

    public Pt at(float x, float y) {
        double wx = mx(lng) + (x - getWidth() / 2.0) / scale(), wy = my(lat) + (y - getHeight() / 2.0) / scale();
        double la = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / 256))));
        return events.pt(la, wx / 256 * 360 - 180);
    }

    private void centreOn(double wx, double wy) {
        lng = wx / 256 * 360 - 180;
        lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / 256))));
    }

    /** Applies the change at once; the SDK object hears start, move and end after the caller's turn, then done runs. */
    public void move(Move m, Runnable done) {
        if (m.target != null) { lat = m.target.lat(); lng = m.target.lng(); }
        if (m.zoom != null) zoom = m.zoom;
        if (m.bearing != null) bearing = m.bearing;
        if (m.box != null) {
            int w = m.width > 0 ? m.width : getWidth(), h = m.height > 0 ? m.height : getHeight();
            int l = m.left + padLeft, t = m.top + padTop, r = m.right + padRight, b = m.bottom + padBottom;
            double x0 = mx(m.box[1]), x1 = mx(m.box[3]), y0 = my(m.box[2]), y1 = my(m.box[0]);
            if (w - l - r > 0 && h - t - b > 0) {
                double fit = Math.min((w - l - r) / Math.max(x1 - x0, 1e-9), (h - t - b) / Math.max(y1 - y0, 1e-9));
                zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, (float) (Math.log(fit) / Math.log(2))));
            }
            // the box's centre sits in the middle of the area the padding leaves
            centreOn((x0 + x1) / 2 - (l - r) / 2.0 / scale(), (y0 + y1) / 2 - (t - b) / 2.0 / scale());
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        invalidate();
        // The real SDK maps can animate a camera change over time. Here the view jumps at once,
        // and the start, move and end phases arrive together in one posted task, with no positions
        // in between and none flagged as a gesture.
        main.post(() -> {
            if (events != null) {
                events.onCamera(0, false);
                events.onCamera(1, false);
                events.onCamera(2, false);
            }
            if (done != null) done.run();
        });
    }

    // ---- info window ----

    public void showInfo(Item owner, View view, Pt at, int dy) {
        infoOwner = owner;
        infoView = view;
        if (view == null && owner != null && owner.label != null) {
            TextView text = new TextView(getContext());
            text.setText(owner.label);
            text.setBackgroundColor(Color.WHITE);
            text.setPadding(12, 6, 12, 6);
            infoView = text;
        }
        infoAt = at;
        infoDy = dy;
        invalidate();
    }

    /** Shows the marker's info window (the view the SDK object gives, else its title) above its picture. */
    public void showInfoOf(Item marker) {
        if (marker.at != null) showInfo(marker, events.infoWindow(marker), marker.at, -pictureHeight(marker));
    }

    public void hideInfo() {
        infoOwner = null;
        infoView = null;
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            main.post(() -> { if (events != null) events.onLoaded(); });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEDEBE6);
        List<Item> sorted = new ArrayList<>(items);
        Collections.sort(sorted, (a, b) -> Float.compare(a.z, b.z));
        for (Item i : sorted) {
            if (!i.shown) continue;
            if (i.kind == Item.MARKER) {
                drawMarker(canvas, i);
                continue;
            }
            Path path = new Path();
            for (int k = 0; k < i.pts.size(); k++) {
                Pt p = i.pts.get(k);
                if (k == 0) path.moveTo(sx(p), sy(p)); else path.lineTo(sx(p), sy(p));
            }
            if (i.kind == Item.POLYGON) {
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(i.fillArgb);
                canvas.drawPath(path, paint);
            }
            if (i.lineWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(i.lineWidth);
                paint.setColor(i.ink);
                canvas.drawPath(path, paint);
            }
        }
        if (me != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF2F80ED);
            canvas.drawCircle(sx(me), sy(me), 12, paint);
        }
        if (infoView != null && infoAt != null) {
            infoView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            infoView.layout(0, 0, infoView.getMeasuredWidth(), infoView.getMeasuredHeight());
            canvas.save();
            canvas.translate(sx(infoAt) - infoView.getWidth() / 2f, sy(infoAt) - infoView.getHeight() + infoDy);
            infoView.draw(canvas);
            canvas.restore();
        }
    }

    private void drawMarker(Canvas canvas, Item i) {
        if (i.at == null) return;
        float x = sx(i.at), y = sy(i.at);
        Bitmap b = i.picture == null ? null : i.picture.bitmap(getContext());
        paint.setAlpha(255);
        canvas.save();
        canvas.rotate(i.turn, x, y);
        if (b != null) {
            paint.setAlpha((int) (255 * i.opacity));
            canvas.drawBitmap(b, x - b.getWidth() * i.u, y - b.getHeight() * i.v, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            paint.setAlpha((int) (255 * i.opacity));
            canvas.drawCircle(x, y, 14, paint);
        }
        canvas.restore();
    }

    /** Height of a marker's picture (for placing its info window above it). */
    public int pictureHeight(Item i) {
        Bitmap b = i.picture == null ? null : i.picture.bitmap(getContext());
        return b == null ? 14 : (int) (b.getHeight() * i.v);
    }

    // ---- touches ----

    private float downX, downY;
    private Item pressed;
    private boolean dragging, panning;

    private Item markerAt(float x, float y) {
        Item hit = null;
        for (Item i : items) {
            if (i.kind != Item.MARKER || !i.shown || !i.tappable || i.at == null || (hit != null && hit.z > i.z)) continue;
            float mx = sx(i.at), my = sy(i.at);
            Bitmap b = i.picture == null ? null : i.picture.bitmap(getContext());
            boolean in = b == null ? Math.hypot(x - mx, y - my) <= 28
                    : x >= mx - b.getWidth() * i.u && x <= mx + b.getWidth() * (1 - i.u)
                    && y >= my - b.getHeight() * i.v && y <= my + b.getHeight() * (1 - i.v);
            if (in) hit = i;
        }
        return hit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (events == null) return super.onTouchEvent(ev);
        float x = ev.getX(), y = ev.getY();
        // Only one pointer's down, move and up are acted on; any other action is consumed and
        // ignored. There is no pinch zoom or two-finger rotate as in the real SDK maps, so zoom
        // changes only through move.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                pressed = markerAt(x, y);
                dragging = panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !panning && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    if (pressed != null && pressed.movable) {
                        dragging = true;
                        events.onMarkerDrag(pressed, 0);
                    } else if (scrollGestures) {
                        panning = true;
                        events.onCamera(0, true);
                    }
                }
                if (dragging) {
                    pressed.at = at(x, y);
                    invalidate();
                    events.onMarkerDrag(pressed, 1);
                } else if (panning) {
                    centreOn(mx(lng) - (x - downX) / scale(), my(lat) - (y - downY) / scale());
                    downX = x;
                    downY = y;
                    invalidate();
                    events.onCamera(1, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    events.onMarkerDrag(pressed, 2);
                } else if (panning) {
                    events.onCamera(2, true);
                } else if (pressed != null) {
                    events.onMarkerTap(pressed);
                } else {
                    events.onTap(at(x, y));
                }
                pressed = null;
                performClick();
                return true;
            default:
                return true;
        }
    }
}
