package com.norrerix.smartbike.factory.init

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.norrerix.smartbike.R
import com.norrerix.smartbike.databinding.LayoutAmapBinding
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.gaode.AMap

object AMapInit {
    fun createMap(parent: ViewGroup, savedInstanceState: Bundle?): IBaseMap {
        // The MapView of layout_amap is added to parent and the map is built on it.
        val binding = LayoutAmapBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        return AMap(binding.root, R.id.mapView, savedInstanceState)
    }
}
