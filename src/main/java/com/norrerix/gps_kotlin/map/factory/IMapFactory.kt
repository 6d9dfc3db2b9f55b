/*
 * Describes what a map provider must supply: style option wrappers for markers, polylines and
 * polygons, a location client built from a Context, a navigation object, and icon descriptors
 * built from an asset name, a resource id, a file name, a Bitmap or an absolute path. The
 * app-level map factories expose these calls by delegating them to a provider object.
 */
package com.norrerix.gps_kotlin.map.factory

import android.content.Context
import android.graphics.Bitmap

import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.ILocation
import com.norrerix.smartbike.map.base.INavigation
import com.norrerix.smartbike.map.base.MarkerOptionWrapper
import com.norrerix.smartbike.map.base.PolylineOptionWrapper
import com.norrerix.tbituser.map.base.PolygonOptionWrapper

/**
 * The return types are the shared wrapper interfaces rather than map SDK classes.
 */
interface IMapFactory {
    // 创建点的样式
    fun createMarkerOption(): MarkerOptionWrapper

    // 创建线的样式
    fun createPolylineOption(): PolylineOptionWrapper

    // 创建多边形的样式
    fun createPolygonOption(): PolygonOptionWrapper

    // 创建定位客户端
    fun createClient(context: Context): ILocation

    // 创建导航
    fun createNavigation(): INavigation

    // 获取Asset图标
    fun createAssetDescriptor(assetName: String): IBitmapDescriptor

    // 获取资源图标
    fun createResDescriptor(res: Int): IBitmapDescriptor

    // 获取图片地址图标
    fun createFileDescriptor(fileName: String): IBitmapDescriptor

    // 创建bitmap图标
    fun createBitmapDescriptor(bitmap: Bitmap): IBitmapDescriptor

    // 获取路径图标
    fun createPathDescriptor(absolutePath: String): IBitmapDescriptor
}
