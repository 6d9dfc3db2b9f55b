/*
 * Extension functions that drive LocationPermissionFragment's permission flow.
 * requestWithPermissionCheck calls request if fine and coarse location are already held. Otherwise
 * it shows the rationale, or asks the system under REQUEST_REQUEST. The matching
 * onRequestPermissionsResult maps the system's answer back onto the fragment's callbacks.
 */
@file:JvmName("LocationPermissionFragmentPermissionsDispatcher")

package com.norrerix.smartbike.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

internal val PERMISSION_REQUEST = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION)


/**
 * Also used by LocationPermissionFragmentRequestPermissionRequest, so its proceed ends up in the
 * same result branch.
 */
internal const val REQUEST_REQUEST = 2

fun LocationPermissionFragment.requestWithPermissionCheck() {
    val hasPermission = PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUEST)
    if (hasPermission) {
        request()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUEST)) {
            showRationaleForLocate(LocationPermissionFragmentRequestPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUEST, REQUEST_REQUEST)
        }
    }
}

fun LocationPermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUEST -> {
            // Every entry in grantResults must be a grant to count as success.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                request()
            } else {
                // Once permission is refused, the absence of a rationale is taken to mean the user
                // chose never ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUEST)) {
                    onLocateNeverAskAgain()
                } else {
                    onLocateDenied()
                }
            }
        }
    }
}
