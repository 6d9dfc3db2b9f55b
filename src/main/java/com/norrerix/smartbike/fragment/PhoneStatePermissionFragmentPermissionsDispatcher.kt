/*
 * Decides how the phone-state permission request proceeds. If the permission is already granted it
 * goes straight to request, a rationale case goes to showRationaleForLocate with a resumable
 * request object, and otherwise the system dialog opens. The result is matched by request code and
 * routed to grant, never-ask-again or denial.
 */
@file:JvmName("PhoneStatePermissionFragmentPermissionsDispatcher")

package com.norrerix.smartbike.fragment

import permissions.dispatcher.PermissionUtils

internal const val PHONE_STATE_REQUEST_REQUEST = 4

internal val PHONE_STATE_PERMISSION_REQUEST: Array<String> = arrayOf("android.permission.READ_PHONE_STATE")

fun PhoneStatePermissionFragment.requestWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PHONE_STATE_PERMISSION_REQUEST)) {
        request()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PHONE_STATE_PERMISSION_REQUEST)) {
        showRationaleForLocate(PhoneStatePermissionFragmentRequestPermissionRequest(this))
    } else {
        requestPermissions(PHONE_STATE_PERMISSION_REQUEST, PHONE_STATE_REQUEST_REQUEST)
    }
}

fun PhoneStatePermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == PHONE_STATE_REQUEST_REQUEST) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            request()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PHONE_STATE_PERMISSION_REQUEST)) {
            onLocateNeverAskAgain()
        } else {
            onLocateDenied()
        }
    }
}
