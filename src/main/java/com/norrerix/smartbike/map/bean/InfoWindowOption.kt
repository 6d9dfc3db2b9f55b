/*
 * Bundles an info-window view, its marker, a y-offset and a visibility flag that defaults to true.
 */
package com.norrerix.smartbike.map.bean

import android.view.View

import com.norrerix.smartbike.map.base.MarkerWrapper

class InfoWindowOption(var view: View, var marker: MarkerWrapper,val yOffset:Int, var visable: Boolean = true)
