// Stands in for Play services' LocationRequest (com.google.android.gms.location.LocationRequest):
// the interval is used; every fix comes from Android's LocationManager whatever the priority.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval, fastestInterval;
    private int priority = PRIORITY_HIGH_ACCURACY;

    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
    public long getFastestInterval() { return fastestInterval; }
    public void setFastestInterval(long fastestInterval) { this.fastestInterval = fastestInterval; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
