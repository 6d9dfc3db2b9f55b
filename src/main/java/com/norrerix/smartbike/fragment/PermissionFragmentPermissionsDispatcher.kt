/*
 * Decides how PermissionFragment asks for its three permissions and how it reads the answer. If
 * all are already granted, request runs at once. Otherwise a rationale dialog is shown when the
 * system suggests one, and if not, the system prompt opens with request code 3. The result handler
 * treats all-granted as success and reuses the rationale check to tell a plain denial from a
 * never-ask-again one.
 */
package com.norrerix.smartbike.fragment

@Suppress("ObjectPropertyName")
internal const val PERMISSION_FRAGMENT_REQUEST_REQUEST = 3

internal val PERMISSION_FRAGMENT_PERMISSION_REQUEST = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE)

fun PermissionFragment.requestWithPermissionCheck() {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, *PERMISSION_FRAGMENT_PERMISSION_REQUEST)) {
        request()
    } else {
        if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_FRAGMENT_PERMISSION_REQUEST)) {
            showRationaleForLocate(PermissionFragmentRequestPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_FRAGMENT_PERMISSION_REQUEST, PERMISSION_FRAGMENT_REQUEST_REQUEST)
        }
    }
}

fun PermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        PERMISSION_FRAGMENT_REQUEST_REQUEST -> {
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(*grantResults)) {
                request()
            } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_FRAGMENT_PERMISSION_REQUEST)) {
                onLocateNeverAskAgain()
            } else {
                onLocateDenied()
            }
        }
    }
}
