/*
 * Backs IMapFactory with the Google Maps Android SDK and mirrors the AMap and Baidu factories, so
 * code written against the interface can switch providers by swapping the factory object. The
 * option builders start from new Google MarkerOptions, PolylineOptions or PolygonOptions. The
 * descriptor methods wrap the matching BitmapDescriptorFactory call in a GBitmapDescriptor.
 */
package com.norrerix.smartbike.map.factory

import android.content.Context
import android.graphics.Bitmap

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.norrerix.gps_kotlin.map.factory.IMapFactory
import com.norrerix.smartbike.map.google.GNavigation
import com.norrerix.tbituser.map.google.GBitmapDescriptor
import com.norrerix.tbituser.map.google.GLocate
import com.norrerix.tbituser.map.google.GMarkerOptionWrapper
import com.norrerix.tbituser.map.google.GPolylineOptionWrapper
import com.norrerix.uqbike.map.google.GPolygonOptionWrapper

object GMapFactory:IMapFactory{
    /**
     * Creates a new GLocate bound to the supplied Context on every call.
     */
    override fun createClient(context: Context): GLocate = GLocate(context)

    override fun createMarkerOption(): GMarkerOptionWrapper = GMarkerOptionWrapper(MarkerOptions())

    override fun createPolylineOption(): GPolylineOptionWrapper = GPolylineOptionWrapper(PolylineOptions())

    override fun createPolygonOption(): GPolygonOptionWrapper = GPolygonOptionWrapper(PolygonOptions())

    /**
     * GNavigation is a singleton object, so the same instance comes back each time.
     */
    override fun createNavigation(): GNavigation = GNavigation

    /**
     * Wraps the descriptor made from an in-memory Bitmap; the following methods load instead from
     * an asset, a file name, an absolute path or a resource id.
     */
    override fun createBitmapDescriptor(bitmap: Bitmap): GBitmapDescriptor = GBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap))

    override fun createAssetDescriptor(assetName: String): GBitmapDescriptor = GBitmapDescriptor(BitmapDescriptorFactory.fromAsset(assetName))

    override fun createFileDescriptor(fileName: String): GBitmapDescriptor = GBitmapDescriptor(BitmapDescriptorFactory.fromFile(fileName))

    override fun createPathDescriptor(absolutePath: String): GBitmapDescriptor = GBitmapDescriptor(BitmapDescriptorFactory.fromPath(absolutePath))

    override fun createResDescriptor(res: Int): GBitmapDescriptor = GBitmapDescriptor(BitmapDescriptorFactory.fromResource(res))

}
