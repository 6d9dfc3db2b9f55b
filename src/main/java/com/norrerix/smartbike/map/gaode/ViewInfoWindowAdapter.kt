/*
 * Supplies the AMap info window for markers from one view that callers assign beforehand. The
 * marker argument is ignored, so the same view is returned for every marker. getInfoContents
 * returns null, so only getInfoWindow supplies content.
 */
package com.norrerix.smartbike.map.gaode

import android.graphics.Color
import android.view.View

import com.amap.api.maps.AMap.InfoWindowAdapter
import com.amap.api.maps.model.Marker
import org.jetbrains.anko.backgroundColor

class ViewInfoWindowAdapter : InfoWindowAdapter {
    /**
     * Leaving this null makes getInfoWindow return null for all markers.
     */
    var view: View? = null

    /**
     * * 这个方法主要在自定义InfoWindow时被调用的，就是创建自定义的InfoWindow的view。
     * @param marker 产生变化的marker
     * @return view infoWindow的view，null时，调用默认infoWindow生成机制。
     */
    override fun getInfoWindow(marker: Marker?): View? {
        null2TransparentBackground(view)
        return view
    }

    /**
     * 背景为空时设置透明背景，以免因为 infoWindow 背景为空，而阴影却存在，出现黑点现象。
     *
     * @param view 自定义 info view
     */
    private fun null2TransparentBackground(view: View?) {
        if (view == null) {
            return
        }
        val background = view.background
        if (background == null) {
            // Only a missing background is replaced; an existing drawable or colour is left
            // untouched.
            view.backgroundColor = Color.TRANSPARENT
        }
    }

    /**
     * infoWindow的内容
     *
     * @param marker 产生变化的marker
     * @return view infoWindow的内容view，null时，调用默认infoWindow生成机制.您也可以自定义InfoWindow的内容，而使用默认的InfoWindow边框绘制
     * 在自定义InfoWindow的内容时，创建的infoContent的view边不要使用.9.png图片来做边框了，因为要边框效果会丢失。要自定义整个InfoWindow，包括绘制InfoWindow的图片，请使用上面的方法（ getInfoWindow()）。
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }


}
