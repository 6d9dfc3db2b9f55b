/*
 * Fans each Baidu map status callback out to the listeners given at construction, calling them in
 * argument order with the same arguments. The set of listeners cannot change after creation, and
 * an empty vararg makes every callback a no-op. If one listener throws, the later ones are not
 * called for that event.
 */
package com.norrerix.smartbike.map.listener

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus

class MultiOnMapStatusChangeListener(vararg val onMapStatusChangeListener: BaiduMap.OnMapStatusChangeListener)
    : BaiduMap.OnMapStatusChangeListener {

    override fun onMapStatusChangeStart(p0: MapStatus?) {
        onMapStatusChangeListener.forEach {
            it.onMapStatusChangeStart(p0)
        }
    }

    /**
     * The change reason p1 is passed through unchanged.
     */
    override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {
        onMapStatusChangeListener.forEach {
            it.onMapStatusChangeStart(p0, p1)
        }
    }

    override fun onMapStatusChange(p0: MapStatus?) {
        onMapStatusChangeListener.forEach {
            it.onMapStatusChange(p0)
        }
    }

    override fun onMapStatusChangeFinish(p0: MapStatus?) {
        onMapStatusChangeListener.forEach {
            it.onMapStatusChangeFinish(p0)
        }
    }
}
