package com.norrerix.maintenance.factory.init

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.norrerix.smartbike.R
import com.norrerix.smartbike.databinding.LayoutBmapBinding
import com.norrerix.smartbike.map.BMap
import com.norrerix.smartbike.map.base.IBaseMap

object BMapInit {
    fun createMap(parent: ViewGroup, savedInstanceState: Bundle?): IBaseMap {
        // The MapView of layout_bmap is added to parent and the map is built on it. BMap keeps no
        // saved state, so savedInstanceState is not used.
        val binding = LayoutBmapBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        return BMap(binding.root, R.id.mapView)
    }
}
