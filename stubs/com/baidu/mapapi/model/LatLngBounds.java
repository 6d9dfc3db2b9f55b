// Stands in for Baidu's LatLngBounds (com.baidu.mapapi.model.LatLngBounds): the box around the
// points included.
package com.baidu.mapapi.model;

/**
 * Lacks contains(LatLng) and getCenter(), which Baidu's LatLngBounds provides.
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** south, west, north, east; null when no point was included. */
    public double[] box() {
        return southwest == null ? null : new double[]{southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude};
    }

    public static final class Builder {
        private double south = Double.NaN, west, north, east;

        public Builder include(LatLng point) {
            if (Double.isNaN(south)) {
                south = north = point.latitude;
                west = east = point.longitude;
            } else {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
            return this;
        }

        public LatLngBounds build() {
            return Double.isNaN(south) ? new LatLngBounds(null, null) : new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
