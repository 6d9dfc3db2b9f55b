/*
 * Adapts the fused location provider to the shared location interface by pushing each received fix
 * into one PublishSubject that callers subscribe to. Each request call starts updates with the
 * same callback and returns that subject, and the latest fix is also kept for getLastLocation. In
 * disposable mode the fix handler checks after each fix and stops updates once the subject has no
 * observers or has completed. destroy completes the subject and stops updates.
 */
package com.norrerix.tbituser.map.google

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.norrerix.smartbike.map.base.ILocation
import com.norrerix.smartbike.map.bean.Location

import io.reactivex.subjects.PublishSubject

class GLocate(context: Context) :ILocation{
    private val fusedLocationClient: FusedLocationProviderClient
    private var disposable:Boolean = false
    private var lastLocation:Location? =null
    private val publishSubject:PublishSubject<Location> = PublishSubject.create()

    init {
        val appContext = context.applicationContext
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)
    }

    override fun requestLocation(): PublishSubject<Location> {
        startLocationUpdates()
        return publishSubject
    }

    override fun requestDisposableLocation(): PublishSubject<Location> {
        // The flag is set before updates start, so the first delivered fix already runs the
        // disposable stop check.
        disposable = true
        return requestLocation()
    }

    override fun getLastLocation(): Location? {
        return lastLocation
    }

    override fun destroy() {
        // After this nothing is emitted and location updates stop.
        publishSubject.onComplete()
        stopLocationUpdates()
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // A null result is ignored, so nothing is emitted and the stop check is skipped.
            locationResult ?: return
            // A batch can hold several fixes, and each one is stored and possibly emitted before
            // the stop check runs for it.
            for (location in locationResult.locations) {
                locationNotify(location)
                stopLocationUpdateIfNeed()
            }
        }
    }


    private fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            interval = 3000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }


    private fun locationNotify(location: android.location.Location){
        val current = Location(0f,0f,
                location.latitude,
                location.longitude,
                0)
        lastLocation = current
        // A fix is emitted only while there is a subscriber and the subject is not completed.
        // Otherwise it is only stored as lastLocation.
        if(publishSubject.hasObservers() && !publishSubject.hasComplete()){
            publishSubject.onNext(current)
        }
    }


    private fun startLocationUpdates(){
        fusedLocationClient.requestLocationUpdates(createLocationRequest(),
                locationCallback ,null)
    }

    private fun stopLocationUpdates(){
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Stopping clears the flag, so a later requestLocation call runs continuously unless
     * requestDisposableLocation is called again.
     */
    private fun stopLocationUpdateIfNeed(){
        if(!disposable){
            return
        }
        if(!publishSubject.hasObservers() ||
                publishSubject.hasComplete()){
            disposable = false
            stopLocationUpdates()
        }
    }

}
