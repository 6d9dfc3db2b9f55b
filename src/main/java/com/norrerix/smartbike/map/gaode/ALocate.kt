/*
 * Runs the AMap location client and pushes each successful fix to a PublishSubject that callers
 * get from requestLocation or requestDisposableLocation. Each fix is also kept as the last
 * location. In one-shot mode the client is stopped after a fix once no observer remains or the
 * subject has completed; while an observer is still subscribed, updates keep coming. destroy stops
 * and destroys the client and completes the subject, so the subject cannot deliver again
 * afterwards.
 */
package com.norrerix.smartbike.map.gaode

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.norrerix.smartbike.map.base.ILocation
import com.norrerix.smartbike.map.bean.Location
import io.reactivex.subjects.PublishSubject

class ALocate(context: Context): ILocation, AMapLocationListener {

    private var lastLocation: Location? = null
    /**
     * Set by requestDisposableLocation and reset once stopLocationUpdateIfNeed actually stops the
     * client.
     */
    private var disposable = false
    private val publishSubject = PublishSubject.create<Location>()
    private val mapLocationClient: AMapLocationClient =AMapLocationClient(context.applicationContext)

    init {
        val amapLocationClientOption = AMapLocationClientOption()
        amapLocationClientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // The interval is in milliseconds, giving one fix about every 3 seconds.
        amapLocationClientOption.interval = 3000
        amapLocationClientOption.isNeedAddress = false
        mapLocationClient.setLocationOption(amapLocationClientOption)
        mapLocationClient.setLocationListener(this)
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation == null) {
            return
        }

        // Any fix with a non-zero error code is dropped: it is neither cached nor emitted, and it
        // cannot trigger the one-shot stop.
        if (aMapLocation!!.errorCode != 0) {
            return
        }

        val location = Location(aMapLocation.accuracy, aMapLocation.bearing, aMapLocation.latitude, aMapLocation.longitude, aMapLocation.locationType)
        lastLocation = location

        this.locationNotify(location)
        this.stopLocationUpdateIfNeed()
    }

    private fun locationNotify(location: Location) {
        // Skips emitting when nobody is subscribed or after destroy has completed the subject.
        if (!this.publishSubject.hasObservers() || this.publishSubject.hasComplete()) {
            return
        }

        this.publishSubject.onNext(location)
    }

    /**
     * Every call starts the client again and returns the same shared subject.
     */
    override fun requestLocation(): PublishSubject<Location> {
        this.startLocationUpdates()
        return this.publishSubject
    }

    override fun requestDisposableLocation(): PublishSubject<Location> {
        this.disposable = true
        return this.requestLocation()
    }

    override fun getLastLocation(): Location? {
        return this.lastLocation
    }

    override fun destroy() {
        this.stopLocationUpdates()
        this.mapLocationClient.onDestroy()
        // Completing last means observers see onComplete only after the client has stopped.
        this.publishSubject.onComplete()
    }

    private fun startLocationUpdates() {
        this.mapLocationClient.startLocation()
    }

    private fun stopLocationUpdates() {
        this.mapLocationClient.stopLocation()
    }

    private fun stopLocationUpdateIfNeed() {
        if (disposable) {
            if (this.publishSubject.hasObservers() && !this.publishSubject.hasComplete()) {
                return
            }

            disposable = false
            this.stopLocationUpdates()
        }
    }

}
