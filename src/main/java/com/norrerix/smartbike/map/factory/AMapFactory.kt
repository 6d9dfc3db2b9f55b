/*
 * Implements IMapFactory on top of the AMap (Gaode) SDK, so callers that hold only the interface
 * get AMap-backed location clients, overlay option builders, navigation and marker icons. Each
 * option method wraps a freshly built SDK options object. Each descriptor method wraps whatever
 * the SDK's BitmapDescriptorFactory returns for the given source.
 */
package com.norrerix.smartbike.map.factory

import android.content.Context
import android.graphics.Bitmap

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.norrerix.gps_kotlin.map.factory.IMapFactory
import com.norrerix.smartbike.map.gaode.ABitmapDescriptor
import com.norrerix.smartbike.map.gaode.ALocate
import com.norrerix.smartbike.map.gaode.AMarkerOptionWrapper
import com.norrerix.smartbike.map.gaode.ANavigation
import com.norrerix.smartbike.map.gaode.APolygonOptionWrapper
import com.norrerix.smartbike.map.gaode.APolylineOptionWrapper

object AMapFactory:IMapFactory{
    /**
     * Every call builds a new ALocate bound to the given Context.
     */
    override fun createClient(context: Context): ALocate = ALocate(context)

    /**
     * Each call starts from an empty MarkerOptions, so separate wrappers never share builder
     * state.
     */
    override fun createMarkerOption(): AMarkerOptionWrapper = AMarkerOptionWrapper(MarkerOptions())

    override fun createPolylineOption(): APolylineOptionWrapper = APolylineOptionWrapper(PolylineOptions())

    override fun createPolygonOption(): APolygonOptionWrapper = APolygonOptionWrapper(PolygonOptions())

    /**
     * Returns the ANavigation singleton object itself, so every call yields the same instance.
     */
    override fun createNavigation(): ANavigation = ANavigation

    override fun createBitmapDescriptor(bitmap: Bitmap): ABitmapDescriptor = ABitmapDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap))

    override fun createAssetDescriptor(assetName: String): ABitmapDescriptor = ABitmapDescriptor(BitmapDescriptorFactory.fromAsset(assetName))

    override fun createFileDescriptor(fileName: String): ABitmapDescriptor = ABitmapDescriptor(BitmapDescriptorFactory.fromFile(fileName))

    override fun createPathDescriptor(absolutePath: String): ABitmapDescriptor = ABitmapDescriptor(BitmapDescriptorFactory.fromPath(absolutePath))

    override fun createResDescriptor(res: Int): ABitmapDescriptor = ABitmapDescriptor(BitmapDescriptorFactory.fromResource(res))
}
