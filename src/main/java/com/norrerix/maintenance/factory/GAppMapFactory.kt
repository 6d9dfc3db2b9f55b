/*
 * Google map factory that forwards IMapFactory calls to GMapFactory by delegation and builds map
 * views through GMapInit.
 */
package com.norrerix.maintenance.factory

import android.os.Bundle
import android.view.ViewGroup

import com.norrerix.gps_kotlin.map.factory.IMapFactory
import com.norrerix.maintenance.factory.init.GMapInit
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.factory.GMapFactory

object GAppMapFactory : IAppMapFactory, IMapFactory by GMapFactory {

    /**
     * Differs from BAppMapFactory's type of 1, which lets callers tell the two factories apart.
     */
    override val type = 2

    override fun createMap(parent: ViewGroup, savedInstanceState: Bundle?): IBaseMap {
        return GMapInit.createMap(parent, savedInstanceState)
    }
}
