/*
 * Opens driving, riding, walking or transit directions in the Baidu Map app. It builds a baidumap
 * direction URI and sends it in a VIEW intent bound to that app's package. If the app is not
 * installed, it shows a toast instead.
 */
package com.norrerix.smartbike.map.baidu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.map.base.INavigation
import com.norrerix.smartbike.map.base.INavigation.NavigationType
import com.norrerix.smartbike.utils.AppUtil
import com.norrerix.smartbike.utils.ContextUtil

object BNavigation : INavigation {
    override fun navigationTo(
        destName: String,
        destLat: Double,
        destLon: Double,
        navigationType: Int
    ) {
        val context = ContextUtil.getContext()
        val uri = StringBuffer(BAIDU_MAP_NAVIGATION_URI_PREFIX).apply {
            append(getBaiduNavigationValue(navigationType))
        }.apply {
            append(BAIDU_MAP_NAVIGATION_URI_COORD_TYPE_LL)
            append(AppUtil.getAppName(context))
        }.apply {
            append(BAIDU_MAP_NAVIGATION_URI_DESTINATION_PREFIX)
            append(Uri.encode(destName))
            append(BAIDU_MAP_NAVIGATION_URI_DESTINATION_LATLNG_PREFIX)
            append(destLat)
            append(BAIDU_MAP_NAVIGATION_URI_DESTINATION_LATLNG_SPLIT)
            append(destLon)
        }
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))
        intent.setPackage(BAIDU_MAP_PACKAGE_NAME)
        // The context comes from ContextUtil rather than an Activity, so NEW_TASK is needed for
        // startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The install check comes first because an intent bound to a missing package would throw
        // ActivityNotFoundException.
        if (AppUtil.isInstallApp(context, BAIDU_MAP_PACKAGE_NAME)) {
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context,
                R.string.baidu_map_not_install,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private val BAIDU_MAP_PACKAGE_NAME = "com.baidu.BaiduMap"
    private val BAIDU_MAP_NAVIGATION_URI_PREFIX = "baidumap://map/direction?mode="
    private val BAIDU_MAP_NAVIGATION_URI_DESTINATION_PREFIX = "&destination=name:"
    private val BAIDU_MAP_NAVIGATION_URI_DESTINATION_LATLNG_PREFIX = "|latlng:"
    private val BAIDU_MAP_NAVIGATION_URI_DESTINATION_LATLNG_SPLIT = ","
    /**
     * The destination coordinates are sent as bd09ll, so callers must pass coordinates in that
     * system.
     */
    private val BAIDU_MAP_NAVIGATION_URI_COORD_TYPE_LL = "&coord_type=bd09ll&src="


    /**
     * Maps INavigation.NavigationType codes to URI mode values; any unknown code falls back to
     * riding.
     */
    private fun getBaiduNavigationValue(navigationType: Int): String {
        return when (navigationType) {
            NavigationType.WALKING -> {
                "walking"
            }
            NavigationType.TRANSIT -> {
                "transit"
            }
            NavigationType.RIDING -> {
                "riding"
            }
            NavigationType.DRIVING -> {
                "driving"
            }
            else -> "riding"
        }
    }
}
