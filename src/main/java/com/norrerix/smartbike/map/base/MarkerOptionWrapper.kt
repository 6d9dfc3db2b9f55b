/*
 * Chainable marker options. Every setter returns the wrapper, the getters read the values back,
 * and provide() yields the engine's own option object. IBaseMap.createMarker takes this wrapper to
 * draw a marker.
 */
package com.norrerix.smartbike.map.base

import com.norrerix.smartbike.map.bean.LatLng

interface MarkerOptionWrapper : IProvider {

    fun getTitle(): String

    fun getSnippet(): String

    fun getAnchorU(): Float

    fun getAnchorV(): Float

    fun isDraggable(): Boolean

    fun isFlat(): Boolean

    fun getPosition(): LatLng

    fun getAlpha(): Float

    fun getRotation(): Float

    fun isVisible(): Boolean

    /**
     * The icon is itself a wrapper; its provide() gives the engine bitmap.
     */
    fun getIcon(): IBitmapDescriptor

    fun getZIndex(): Float

    fun position(latLng: LatLng): MarkerOptionWrapper

    fun title(title: String): MarkerOptionWrapper

    fun snippet(snippet: String): MarkerOptionWrapper

    fun icon(icon: IBitmapDescriptor): MarkerOptionWrapper

    fun anchor(u: Float, v: Float): MarkerOptionWrapper

    fun alpha(alpha: Float): MarkerOptionWrapper

    fun draggable(draggable: Boolean): MarkerOptionWrapper

    fun flat(flat: Boolean): MarkerOptionWrapper

    fun rotation(rotation: Float): MarkerOptionWrapper

    fun visible(visible: Boolean): MarkerOptionWrapper

    fun zIndex(zIndex: Float): MarkerOptionWrapper

}
