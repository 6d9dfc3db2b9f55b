// Stands in for Baidu's map object (com.baidu.mapapi.map.BaiduMap): keeps the overlays the app adds
// to its MapView, the map status (camera), the my-location data the app sets and the settings,
// answers from that state, and hands the view's taps, drags and status changes to the listeners.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

import standin.map.PlainMapView;

public class BaiduMap implements PlainMapView.Events {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMarkerDragListener markerDragListener;
    private MyLocationData locationData;
    private boolean indoorEnable, myLocationEnabled, trafficEnabled;
    private int mapType = 1;

    BaiduMap(MapView view) {
        this.view = view;
        view.events = this;
        uiSettings = new UiSettings(view);
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { mapStatusChangeListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { mapLoadedCallback = callback; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { markerDragListener = listener; }

    public boolean isIndoorEnable() { return indoorEnable; }
    public void setIndoorEnable(boolean enable) { indoorEnable = enable; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    /**
     * Indoor, traffic and map type are only stored and read back here, whereas Baidu redraws the
     * map layers to match them.
     */
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; }
    public UiSettings getUiSettings() { return uiSettings; }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        showLocation();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        // the plain view draws the location as a dot whatever the configuration
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        showLocation();
    }

    private void showLocation() {
        // Only the position is drawn, as a dot; the accuracy radius and direction in the data are
        // not drawn, unlike Baidu's location layer.
        view.me = myLocationEnabled && locationData != null ? new LatLng(locationData.latitude, locationData.longitude) : null;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return new MapStatus(view.bearing, new LatLng(view.lat, view.lng), view.zoom);
    }

    public void setMapStatus(MapStatusUpdate update) {
        view.move(update, null);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        view.move(update, null);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        // The duration is ignored, and both animate calls make the same move as setMapStatus,
        // whereas Baidu animates the change over time.
        view.move(update, null);
    }

    public void clear() {
        view.clearItems();
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options instanceof PolygonOptions) {
            Polygon polygon = view.addItem(options, new Polygon());
            polygon.setStroke(((PolygonOptions) options).getStroke());
            return polygon;
        }
        // Any other option type, such as a circle or text, is added as a Polyline here, whereas
        // Baidu builds the matching overlay.
        return view.addItem(options, options instanceof MarkerOptions ? new Marker() : new Polyline());
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        view.showInfo(null, infoWindow.view, infoWindow.position, infoWindow.yOffset);
    }

    public void hideInfoWindow() {
        view.hideInfo();
    }

    // ---- from the view ----

    @Override
    public PlainMapView.Pt pt(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    @Override
    public View infoWindow(PlainMapView.Item marker) {
        return null;
    }

    @Override
    public void onTap(PlainMapView.Pt at) {
        // Only onMapClick is called; unlike Baidu, this stub never calls onMapPoiClick for a tap
        // on a map POI.
        if (mapClickListener != null) mapClickListener.onMapClick((LatLng) at);
    }

    @Override
    public boolean onMarkerTap(PlainMapView.Item marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick((Marker) marker);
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
        if (mapStatusChangeListener == null) return;
        MapStatus status = getMapStatus();
        if (phase == 0) {
            mapStatusChangeListener.onMapStatusChangeStart(status);
            mapStatusChangeListener.onMapStatusChangeStart(status, gesture ? OnMapStatusChangeListener.REASON_GESTURE
                    : OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        } else if (phase == 1) {
            mapStatusChangeListener.onMapStatusChange(status);
        } else {
            mapStatusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    @Override
    public void onLoaded() {
        if (mapLoadedCallback != null) mapLoadedCallback.onMapLoaded();
    }
}
