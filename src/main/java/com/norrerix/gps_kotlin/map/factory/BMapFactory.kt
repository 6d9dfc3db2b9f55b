/*
 * Implements IMapFactory on top of the Baidu map SDK, so callers can get map objects without
 * touching Baidu types directly. Each option method builds a fresh, empty Baidu options object and
 * wraps it in the matching B*Wrapper type. The five descriptor methods each hand their argument to
 * one BitmapDescriptorFactory source (bitmap, asset, file, path, resource) and wrap the result in
 * BBitmapDescriptor. As an object with no fields, it keeps no state between calls.
 */
package com.norrerix.gps_kotlin.map.factory

import android.content.Context
import android.graphics.Bitmap

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.norrerix.gps_kotlin.map.BBitmapDescriptor
import com.norrerix.gps_kotlin.map.BMarkerOptionWrapper
import com.norrerix.gps_kotlin.map.BPolylineOptionWrapper
import com.norrerix.maintenance.map.gaode.BPolygonOptionWrapper
import com.norrerix.smartbike.map.BLocate
import com.norrerix.smartbike.map.baidu.BNavigation

object BMapFactory: IMapFactory {

    override fun createClient(context: Context): BLocate {
        // A new BLocate is built for the given context on every call, so nothing is shared between
        // clients.
        return BLocate(context)
    }


    override fun createMarkerOption(): BMarkerOptionWrapper {
        // Each wrapper gets its own new MarkerOptions, so changes made through one wrapper never
        // reach another.
        return BMarkerOptionWrapper(MarkerOptions())
    }

    override fun createPolylineOption(): BPolylineOptionWrapper {
        return BPolylineOptionWrapper(PolylineOptions())
    }

    override fun createPolygonOption(): BPolygonOptionWrapper {
        return BPolygonOptionWrapper(PolygonOptions())
    }


    override fun createNavigation(): BNavigation {
        // Unlike the other methods, this one builds nothing: every call returns the same
        // BNavigation object.
        return BNavigation
    }


    override fun createBitmapDescriptor(bitmap: Bitmap): BBitmapDescriptor {
        // The descriptor comes from the bitmap passed in; the factory itself does nothing with
        // that bitmap afterwards.
        val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)

        return BBitmapDescriptor(descriptor)
    }

    override fun createAssetDescriptor(assetName: String):BBitmapDescriptor {
        val descriptor = BitmapDescriptorFactory.fromAsset(assetName)

        return BBitmapDescriptor(descriptor)
    }

    override fun createFileDescriptor(fileName: String): BBitmapDescriptor {
        val descriptor = BitmapDescriptorFactory.fromFile(fileName)

        return BBitmapDescriptor(descriptor)
    }

    override fun createPathDescriptor(absolutePath: String): BBitmapDescriptor {

        val descriptor = BitmapDescriptorFactory.fromPath(absolutePath)

        return BBitmapDescriptor(descriptor)
    }

    override fun createResDescriptor(res: Int): BBitmapDescriptor {

        // res is passed straight to fromResource, so it must be a drawable resource id from this
        // app.
        val descriptor = BitmapDescriptorFactory.fromResource(res)

        return BBitmapDescriptor(descriptor)
    }
}
