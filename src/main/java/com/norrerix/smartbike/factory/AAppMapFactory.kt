/*
 * Singleton map factory for map type 2. It builds map views through AMapInit and forwards every
 * other create call unchanged to AMapFactory. Its initializer runs once, on first access, and
 * records privacy consent with the AMap SDK. On the main thread that happens before the first call
 * returns. From any other thread it is posted to the main thread and may happen after factory
 * calls have already run.
 */
package com.norrerix.smartbike.factory

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import com.amap.api.maps.MapsInitializer
import com.norrerix.gps_kotlin.map.factory.IMapFactory
import com.norrerix.maintenance.factory.IAppMapFactory
import com.norrerix.smartbike.factory.init.AMapInit
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.ILocation
import com.norrerix.smartbike.map.base.INavigation
import com.norrerix.smartbike.map.base.MarkerOptionWrapper
import com.norrerix.smartbike.map.base.PolylineOptionWrapper
import com.norrerix.smartbike.map.factory.AMapFactory
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.tbituser.map.base.PolygonOptionWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object AAppMapFactory : IAppMapFactory, IMapFactory {
    /**
     * 地图类型
     */
    override val type: Int = 2
    /**
     * Both the privacy-show flags and the agree flag are set to true, using the context returned
     * by ContextUtil.
     */
    init {
        runOnUiThread {
            MapsInitializer.updatePrivacyShow(ContextUtil.getContext(), true, true)
            MapsInitializer.updatePrivacyAgree(ContextUtil.getContext(), true)
        }


    }

    private val mapFactory = AMapFactory
    /**
     * Only map view creation goes through AMapInit rather than mapFactory, with the saved state
     * passed along unchanged.
     */
    override fun createMap(parent: ViewGroup, savedInstanceState: Bundle?): IBaseMap {
        return AMapInit.createMap(parent, savedInstanceState)
    }

    /**
     * Runs the action inline when already on the main thread. Otherwise it is posted there, and
     * the caller returns before the action runs.
     */
    private fun runOnUiThread(action: () -> Unit) {
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            action()
        } else {
            // The Disposable is discarded, so a posted action cannot be cancelled once scheduled.
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    action()
                }
        }
    }

    override fun createAssetDescriptor(assetName: String): IBitmapDescriptor {
        return mapFactory.createAssetDescriptor(assetName)
    }



    override fun createBitmapDescriptor(bitmap: Bitmap): IBitmapDescriptor {
        return mapFactory.createBitmapDescriptor(bitmap)
    }

    override fun createClient(context: Context): ILocation {
        return mapFactory.createClient(context)
    }

    override fun createFileDescriptor(fileName: String): IBitmapDescriptor {
        return mapFactory.createFileDescriptor(fileName)
    }

    override fun createMarkerOption(): MarkerOptionWrapper {
        return mapFactory.createMarkerOption()
    }

    override fun createNavigation(): INavigation {
        return mapFactory.createNavigation()
    }

    override fun createPathDescriptor(absolutePath: String): IBitmapDescriptor {
        return mapFactory.createPathDescriptor(absolutePath)
    }

    override fun createPolygonOption(): PolygonOptionWrapper {
        return mapFactory.createPolygonOption()
    }

    override fun createPolylineOption(): PolylineOptionWrapper {
        return mapFactory.createPolylineOption()
    }

    override fun createResDescriptor(res: Int): IBitmapDescriptor {
        return mapFactory.createResDescriptor(res)
    }


}
