/*
 * Map-independent camera status listener using the app's own MapStatus, with start, ongoing and
 * finish stages; only the start stage carries an Int reason.
 */
package com.norrerix.smartbike.map.listener

import com.norrerix.smartbike.map.bean.MapStatus

interface OnMapStatusChangeListener {
    fun onMapStatusChangeStart(status: MapStatus, reason: Int)

    fun onMapStatusChange(status: MapStatus)

    fun onMapStatusChangeFinish(status: MapStatus)
}
