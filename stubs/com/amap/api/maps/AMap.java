// Stands in for AMap's map object (com.amap.api.maps.AMap): keeps what the app adds to its MapView,
// the camera and the settings, answers from that state, and hands the view's taps, drags, camera
// changes and my-location fixes (from Android's LocationManager, every 2 s while shown) to the
// listeners the app sets.
package com.amap.api.maps;

import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import standin.map.PlainLocator;
import standin.map.PlainMapView;

public class AMap implements PlainMapView.Events {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings;
    private final PlainLocator locator;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerDragListener markerDragListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled, trafficEnabled, resumed = true;
    private int mapType = 1;
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
        view.events = this;
        uiSettings = new UiSettings(view);
        locator = new PlainLocator(view.getContext(), Looper.getMainLooper(), this::onFix);
    }

    private void onFix(Location location) {
        if (location == null) return;
        myLocation = location;
        view.me = myLocationStyle.isMyLocationShowing() ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
        view.invalidate();
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        // Fixes are asked for every 2000 ms, whatever style is set, whereas AMap takes the
        // interval from MyLocationStyle.
        if (resumed && myLocationEnabled) locator.start(2000); else locator.stop();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) view.me = null;
        setResumed(resumed);
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        // Tilt is always 0 here, whereas AMap reports the camera's actual tilt.
        return new CameraPosition(new LatLng(view.lat, view.lng), view.zoom, 0, view.bearing);
    }

    public void moveCamera(CameraUpdate update) {
        view.move(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        view.move(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        view.move(update, callback == null ? null : callback::onFinish);
    }

    public void clear() {
        view.clearItems();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * The type is only stored and nothing here passes it to the view, whereas AMap switches its
     * map tiles.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Like the map type, traffic is only stored here, whereas AMap draws traffic over the map.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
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
        if (cameraChangeListener == null || phase == 0) return;
        if (phase == 1) cameraChangeListener.onCameraChange(getCameraPosition());
        else cameraChangeListener.onCameraChangeFinish(getCameraPosition());
    }

    @Override
    public void onLoaded() {
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }
}
