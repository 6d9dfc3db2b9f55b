/*
 * Puts a Google SupportMapFragment into the parent view and wraps it in GMap. The parent's context
 * decides which fragment manager is used, and any other context throws IllegalArgumentException.
 */
package com.norrerix.maintenance.factory.init

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.maps.SupportMapFragment
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.tbituser.map.google.GMap

object GMapInit {
    fun createMap(parent: ViewGroup, savedInstanceState: Bundle?): IBaseMap {
        val ct = parent.context
        val supportFragmentManager = when(ct) {
            is FragmentActivity -> {
                ct.supportFragmentManager
            }
            is Fragment -> {
                ct.childFragmentManager
            }
            else -> {
                throw IllegalArgumentException("can not get support fragment manager by parent")
            }
        }

        val fragment = SupportMapFragment()
        // replace() uses the parent's id as the container, and commit() is asynchronous, so the
        // fragment may not be attached yet when GMap is returned.
        supportFragmentManager.beginTransaction().replace(parent.id, fragment).commit()

        return GMap(fragment)
    }
}
