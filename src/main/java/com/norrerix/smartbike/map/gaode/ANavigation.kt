/*
 * Opens route planning in an external map app for one destination, or shows a short toast when
 * that cannot happen. navigationTo builds a route-plan URI from the mapped travel type, the app
 * name and the encoded destination with its coordinates. It targets a VIEW intent at a single
 * package and launches it only if AppUtil reports that package as installed.
 */
package com.norrerix.smartbike.map.gaode

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.norrerix.smartbike.R
import com.norrerix.smartbike.map.base.INavigation
import com.norrerix.smartbike.utils.AppUtil
import com.norrerix.smartbike.utils.ContextUtil

object ANavigation : INavigation {
    override fun navigationTo(destName: String, destLat: Double, destLon: Double, navigationType: Int) {
        val context = ContextUtil.getContext()
        val stringBuffer = StringBuffer("amapuri://route/plan/?t=")
                .append(getGaoDeNavigationValue(navigationType))
        stringBuffer.append("&sourceApplication=")
                .append(AppUtil.getAppName(ContextUtil.getContext()))
                .append("&dev=0&dname=")
                .append(Uri.encode(destName))
                .append("&dlat=")
                .append(destLat)
                .append("&dlon=")
                .append(destLon)
        val intent = Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()))
        intent.`package` = "com.autonavi.minimap"
        // The context from ContextUtil is not known to be an Activity, and starting an activity
        // from a non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (AppUtil.isInstallApp(
                        context,
                        "com.autonavi.minimap")) {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.gaode_map_version_low,
                        Toast.LENGTH_SHORT)
                        .show()
            }
        }
        else {
            Toast.makeText(context, R.string.gaode_map_not_install,
                    Toast.LENGTH_SHORT)
                    .show()
        }
    }

    // Maps the app's navigation type to Gaode's route plan "t" value
    private fun getGaoDeNavigationValue(navigationType: Int): Int {
        // For example, 0 maps to 2 and 3 maps to 0; any value outside 0 to 3 falls back to 3, the
        // same result as 1.
        return if (navigationType == 0) {
            2
        } else if (navigationType == 1) {
            3
        } else if (navigationType == 2) {
            1
        } else if (navigationType == 3) {
            0
        } else {
            3
        }
    }
}
