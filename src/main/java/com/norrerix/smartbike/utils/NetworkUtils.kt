/*
 * Reports whether the active network is connected.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
