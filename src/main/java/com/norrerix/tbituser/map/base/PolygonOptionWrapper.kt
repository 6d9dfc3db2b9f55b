/*
 * Declares a map-independent description of a polygon before it is drawn: its points, fill and
 * stroke colours, stroke width, visibility and z-index. Every setter returns a
 * PolygonOptionWrapper, so the calls can be chained into a single expression.
 */
package com.norrerix.tbituser.map.base

import com.norrerix.smartbike.map.base.IProvider
import com.norrerix.smartbike.map.bean.LatLng

interface PolygonOptionWrapper : IProvider {

    fun isVisible(): Boolean

    fun getStrokeWidth(): Float

    fun getStrokeColor(): Int

    fun getFillColor(): Int

    fun getZIndex(): Float

    fun getPoints(): List<LatLng>

    fun setFillColor(fillColor: Int): PolygonOptionWrapper

    fun setStrokeColor(strokeColor: Int): PolygonOptionWrapper

    fun setPoints(points: List<LatLng>): PolygonOptionWrapper

    fun setStrokeWidth(strokeWidth: Float): PolygonOptionWrapper

    fun setVisible(visible: Boolean): PolygonOptionWrapper

    fun setZIndex(zIndex: Float): PolygonOptionWrapper
}
