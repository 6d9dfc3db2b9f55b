@file:JvmName("PhoneStatePermissionFragmentPermissionsDispatcher")

package com.norrerix.smartbike.fragment

import permissions.dispatcher.PermissionUtils

/**
 * Results with any other request code are ignored by onRequestPermissionsResult.
 */
internal const val REQUEST_REQUEST = 4

internal val PERMISSION_REQUEST: Array<String> = arrayOf("android.permission.READ_PHONE_STATE")

fun PhoneStatePermissionFragment.requestWithPermissionCheck() {
    // Already granted goes straight to request(). Otherwise the rationale path runs if Android
    // asks for it, or else the system dialog is shown.
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUEST)) {
        request()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUEST)) {
        showRationaleForLocate(PhoneStatePermissionFragmentRequestPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_REQUEST, REQUEST_REQUEST)
    }
}

fun PhoneStatePermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_REQUEST) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            request()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUEST)) {
            onLocateNeverAskAgain()
        } else {
            onLocateDenied()
        }
    }
}
