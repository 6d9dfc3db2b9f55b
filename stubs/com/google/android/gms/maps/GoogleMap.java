// Stands in for Google Maps' map object (com.google.android.gms.maps.GoogleMap): keeps what the app
// adds to the plain map view, the camera and the settings, answers from that state, and hands the
// view's taps, drags, camera changes and my-location fixes (from Android's LocationManager, every
// 2 s while shown; enabling it needs a location permission) to the listeners the app sets.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import standin.map.PlainLocator;
import standin.map.PlainMapView;

public class GoogleMap implements PlainMapView.Events {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final PlainMapView view;
    private final UiSettings uiSettings;
    private final PlainLocator locator;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerDragListener markerDragListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean myLocationEnabled, trafficEnabled, indoorEnabled = true, resumed;
    private int mapType = MAP_TYPE_NORMAL;
    private Location myLocation;

    GoogleMap(PlainMapView view) {
        this.view = view;
        view.events = this;
        uiSettings = new UiSettings(view);
        locator = new PlainLocator(view.getContext(), Looper.getMainLooper(), location -> {
            if (location == null) return;
            myLocation = location;
            view.me = new LatLng(location.getLatitude(), location.getLongitude());
            view.invalidate();
        });
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed && myLocationEnabled) locator.start(2000); else locator.stop();
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { mapLoadedCallback = callback; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }
    public void setOnCameraMoveListener(OnCameraMoveListener listener) { cameraMoveListener = listener; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { markerDragListener = listener; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /**
     * The indoor and traffic switches are only stored and read back and are never passed to the
     * view, so no indoor maps or traffic layer appear, unlike the library.
     */
    public boolean isIndoorEnabled() { return indoorEnabled; }
    public void setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public int getMapType() { return mapType; }
    /**
     * The map type is only stored and read back; it never reaches the view, so the drawn map stays
     * the same for any type, unlike the library.
     */
    public void setMapType(int type) { mapType = type; }
    public UiSettings getUiSettings() { return uiSettings; }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
        if (!enabled) {
            myLocation = null;
            view.me = null;
        }
        setResumed(resumed);
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public CameraPosition getCameraPosition() {
        // Tilt is always reported as 0 here, where the library gives the camera's actual tilt.
        return new CameraPosition(new LatLng(view.lat, view.lng), view.zoom, 0, view.bearing);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        view.padLeft = left;
        view.padTop = top;
        view.padRight = right;
        view.padBottom = bottom;
    }

    public void moveCamera(CameraUpdate update) {
        view.move(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        view.move(update, null);
    }

    /**
     * durationMs is ignored and onCancel is never called from here, whereas the library animates
     * for that duration and calls onCancel when the move is interrupted.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        view.move(update, callback == null ? null : callback::onFinish);
    }

    public void clear() {
        view.clearItems();
    }

    public Marker addMarker(MarkerOptions options) {
        return view.addItem(options, new Marker());
    }

    public Polyline addPolyline(PolylineOptions options) {
        return view.addItem(options, new Polyline());
    }

    public Polygon addPolygon(PolygonOptions options) {
        return view.addItem(options, new Polygon());
    }

    // ---- from the view ----

    @Override
    public PlainMapView.Pt pt(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    @Override
    public View infoWindow(PlainMapView.Item marker) {
        if (infoWindowAdapter == null) return null;
        View window = infoWindowAdapter.getInfoWindow((Marker) marker);
        return window != null ? window : infoWindowAdapter.getInfoContents((Marker) marker);
    }

    @Override
    public void onTap(PlainMapView.Pt at) {
        view.hideInfo();
        if (mapClickListener != null) mapClickListener.onMapClick((LatLng) at);
    }

    @Override
    public boolean onMarkerTap(PlainMapView.Item marker) {
        boolean handled = markerClickListener != null && markerClickListener.onMarkerClick((Marker) marker);
        if (!handled) view.showInfoOf(marker);
        return handled;
    }

    @Override
    public void onMarkerDrag(PlainMapView.Item marker, int phase) {
        if (markerDragListener == null) return;
        if (phase == 0) markerDragListener.onMarkerDragStart((Marker) marker);
        else if (phase == 1) markerDragListener.onMarkerDrag((Marker) marker);
        else markerDragListener.onMarkerDragEnd((Marker) marker);
    }

    @Override
    public void onCamera(int phase, boolean gesture) {
        if (phase == 0 && cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(gesture ? OnCameraMoveStartedListener.REASON_GESTURE
                    : OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        } else if (phase == 1 && cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        } else if (phase == 2 && cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    @Override
    public void onLoaded() {
        if (mapLoadedCallback != null) mapLoadedCallback.onMapLoaded();
    }
}
