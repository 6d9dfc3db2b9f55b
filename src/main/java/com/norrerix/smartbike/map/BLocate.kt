/*
 * Wraps Baidu's LocationClient and publishes each fix as an app Location on one shared
 * PublishSubject. The constructor applies the options and registers a listener. requestLocation
 * starts the client, or asks an already running one for a fix. Each callback first emits to
 * current subscribers and then may stop the client. requestDisposableLocation marks a one-shot
 * request, so the client stops once nobody is subscribed. destroy completes the subject and
 * detaches the client, so no fixes are emitted after it.
 */
package com.norrerix.smartbike.map

import android.content.Context

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.norrerix.smartbike.log.Logger
import com.norrerix.smartbike.map.base.ILocation
import com.norrerix.smartbike.map.bean.Location

import io.reactivex.subjects.PublishSubject

class BLocate(context: Context) : ILocation{

    /**
     * Set by requestDisposableLocation and cleared again when the listener stops the client.
     */
    private var disposable = false

    /**
     * This is a hot subject, so fixes that arrive before a caller subscribes are lost. Subscribe
     * to the returned subject right away.
     */
    private val publishSubject = PublishSubject.create<Location>()
    private val locationClient = LocationClient(context.applicationContext)
    private val listener = MyLocationListener()

    inner class MyLocationListener : BDAbstractLocationListener() {

        override fun onReceiveLocation(location: BDLocation) {
            locationNotify(location)
            stopLocationUpdateIfNeed()
        }
    }

    init {
        locationClient.locOption = createOption()
        locationClient.registerLocationListener(listener)
    }

    private fun createOption() : LocationClientOption{
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        option.coorType = "bd09ll"
        // The client repeats fixes every 3000 ms while started, and the Wi-Fi cache timeout below
        // is 5*60*1000 = 300000 ms, which is five minutes.
        option.setScanSpan(3000)
        option.setOpenGps(true)
        option.setLocationNotify(true)
        option.setIgnoreKillProcess(false)
        option.SetIgnoreCacheException(false)
        option.setWifiCacheTimeOut(5*60*1000)
        option.setEnableSimulateGps(false)
        return option
    }

    override fun requestLocation(): PublishSubject<Location> {
        // A running client only needs a fresh request, while a stopped one must be started first.
        if (locationClient.isStarted){
            locationClient.requestLocation()
        }else{
            locationClient.start()
        }
        return publishSubject
    }

    override fun requestDisposableLocation(): PublishSubject<Location> {
        Logger.i("ddd blocate", "requestDisposableLocation")
        disposable = true
        return requestLocation()
    }

    override fun getLastLocation(): Location? {
        val location = locationClient.lastKnownLocation ?: return null
        return Location(location.radius, location.direction, location.latitude, location.longitude, location.locType)
    }

    override fun destroy() {
        publishSubject.onComplete()
        locationClient.stop()
        locationClient.unRegisterLocationListener(listener)
    }


    private fun locationNotify(location: BDLocation){
        if (publishSubject.hasObservers() && !publishSubject.hasComplete()){
            publishSubject.onNext(Location(location.radius, location.direction, location.latitude, location.longitude, location.locType))
        }
    }

    private fun stopLocationUpdateIfNeed() {
        // A one-shot request stops the client only when nobody is subscribed or the subject has
        // completed. While a subscriber remains, periodic updates keep arriving.
        if (disposable && (!publishSubject.hasObservers() || publishSubject.hasComplete())){
            disposable = false
            locationClient.stop()
        }
    }
}
