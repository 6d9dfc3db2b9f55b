/*
 * Extends IMapFactory with a numeric type and a method that places a map view inside a given
 * parent.
 */
package com.norrerix.maintenance.factory

import android.os.Bundle
import android.view.ViewGroup

import com.norrerix.gps_kotlin.map.factory.IMapFactory
import com.norrerix.smartbike.map.base.IBaseMap

interface IAppMapFactory: IMapFactory {
    val type: Int

    fun createMap(parent: ViewGroup, savedInstanceState: Bundle?): IBaseMap
}
