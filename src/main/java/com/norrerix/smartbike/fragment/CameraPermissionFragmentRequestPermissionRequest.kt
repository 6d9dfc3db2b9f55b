/*
 * Given to the rationale dialog: proceed asks the system for the camera permission, and cancel
 * reports a denial. A weak reference keeps the pending request from holding the fragment, and both
 * methods do nothing once it is gone.
 */
package com.norrerix.smartbike.fragment

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class CameraPermissionFragmentRequestPermissionRequest(target: CameraPermissionFragment) : PermissionRequest {
    private val weakTarget: WeakReference<CameraPermissionFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(CAMERA_PERMISSION_REQUEST, CAMERA_REQUEST_REQUEST)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocateDenied()
    }
}
