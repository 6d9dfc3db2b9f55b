/*
 * Supplies the Baidu map SDK's versions of the IMapFactory products: a location client, marker,
 * polyline and polygon option wrappers, the navigation object and bitmap descriptors. Each wrapper
 * owns a newly created Baidu options instance. The descriptor methods differ only in the
 * BitmapDescriptorFactory source they read from: a Bitmap, an asset name, a file name, an absolute
 * path or a resource id.
 */
package com.norrerix.smartbike.map.factory

import android.content.Context
import android.graphics.Bitmap

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.norrerix.gps_kotlin.map.BBitmapDescriptor
import com.norrerix.gps_kotlin.map.BMarkerOptionWrapper
import com.norrerix.gps_kotlin.map.BPolylineOptionWrapper
import com.norrerix.gps_kotlin.map.factory.IMapFactory
import com.norrerix.maintenance.map.gaode.BPolygonOptionWrapper
import com.norrerix.smartbike.map.BLocate
import com.norrerix.smartbike.map.baidu.BNavigation

object BMapFactory :IMapFactory{
    /**
     * The Context is handed straight to BLocate, and each call creates a new client.
     */
    override fun createClient(context: Context): BLocate = BLocate(context)

    override fun createMarkerOption(): BMarkerOptionWrapper  = BMarkerOptionWrapper(MarkerOptions())

    /**
     * Polylines and polygons also get fresh, unshared Baidu option objects on each call.
     */
    override fun createPolylineOption(): BPolylineOptionWrapper = BPolylineOptionWrapper(PolylineOptions())

    override fun createPolygonOption(): BPolygonOptionWrapper = BPolygonOptionWrapper(PolygonOptions())

    /**
     * BNavigation is an object, so this returns one shared instance.
     */
    override fun createNavigation(): BNavigation = BNavigation

    override fun createBitmapDescriptor(bitmap: Bitmap): BBitmapDescriptor = BBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap))

    override fun createAssetDescriptor(assetName: String): BBitmapDescriptor = BBitmapDescriptor(BitmapDescriptorFactory.fromAsset(assetName))

    override fun createFileDescriptor(fileName: String): BBitmapDescriptor = BBitmapDescriptor(BitmapDescriptorFactory.fromFile(fileName))

    override fun createPathDescriptor(absolutePath: String): BBitmapDescriptor = BBitmapDescriptor(BitmapDescriptorFactory.fromPath(absolutePath))

    override fun createResDescriptor(res: Int): BBitmapDescriptor = BBitmapDescriptor(BitmapDescriptorFactory.fromResource(res))
}
