/*
 * Opens turn-by-turn navigation in the Google Maps app for a destination coordinate, as a
 * stateless INavigation singleton. navigationTo builds a google.navigation URI from the travel
 * mode and the latitude and longitude, then aims the intent at the Maps package. It starts the
 * activity only when that package is installed, and otherwise shows a short toast.
 */
package com.norrerix.smartbike.map.google

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.map.base.INavigation
import com.norrerix.smartbike.utils.AppUtil
import com.norrerix.smartbike.utils.ContextUtil

object GNavigation : INavigation {
    override fun navigationTo(destName: String, destLat: Double, destLon: Double, navigationType: Int) {
        val context = ContextUtil.getContext()
        val naviMapString = StringBuffer("google.navigation:mode=")
            .append(getGoogleNavigationValue(navigationType))
        // Only the coordinates go into the URI and destName is not used, so lat 31.2 and lon 121.5
        // give q=31.2,121.5.
        naviMapString.append("&q=").append(destLat).append(",").append(destLon)

        var naviIntent = Intent(Intent.ACTION_VIEW, Uri.parse(naviMapString.toString()))
        naviIntent.setPackage("com.google.android.apps.maps")
        // The context from ContextUtil is not known to be an Activity, and Android needs this flag
        // to start an activity from a non-Activity context.
        naviIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (AppUtil.isInstallApp(context, "com.google.android.apps.maps")) {
            context.startActivity(naviIntent)
        } else {
            Toast.makeText(context, com.norrerix.smartbike.R.string.google_map_not_install, Toast.LENGTH_SHORT).show()
        }
    }

    // Maps the navigation type to Google's mode letter: walking, bicycling or driving
    private fun getGoogleNavigationValue(navigationType: Int): String {
        // Type 2 and any other unlisted value fall through to "b", so only 0 and 3 pick a mode
        // other than bicycling.
        return if (navigationType == 0) {
            "w"
        } else if (navigationType == 1) {
            "b"
        } else if (navigationType == 3) {
            "d"
        } else {
            "b"
        }
    }
}
