/*
 * Decides how the fragment's camera request proceeds and maps the system's answer to the
 * fragment's callbacks. The JvmName sets the Java class name for these top-level functions.
 */
@file:JvmName("CameraPermissionFragmentPermissionsDispatcher")

package com.norrerix.smartbike.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Results carrying any other request code are ignored.
 */
internal const val CAMERA_REQUEST_REQUEST = 1

@JvmField
internal val CAMERA_PERMISSION_REQUEST = arrayOf(Manifest.permission.CAMERA)

fun CameraPermissionFragment.requestWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *CAMERA_PERMISSION_REQUEST)) {
        request()
    } else {
        // True after an earlier denial, so the rationale dialog is shown before asking again.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSION_REQUEST)) {
            showRationaleForLocate(CameraPermissionFragmentRequestPermissionRequest(this))
        } else {
            requestPermissions(CAMERA_PERMISSION_REQUEST, CAMERA_REQUEST_REQUEST)
        }
    }
}

fun CameraPermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        CAMERA_REQUEST_REQUEST -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                request()
            } else {
                // After a refusal, a false rationale flag is taken to mean never-ask-again, and a
                // true one means a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSION_REQUEST)) {
                    onLocateNeverAskAgain()
                } else {
                    onLocateDenied()
                }
            }
        }
    }
}
