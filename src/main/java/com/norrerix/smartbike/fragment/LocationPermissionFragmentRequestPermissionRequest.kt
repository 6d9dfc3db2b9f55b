/*
 * A pending permission request passed to showRationaleForLocate. proceed asks for both location
 * permissions, and cancel reports a denial. Because the fragment is held weakly, neither method
 * does anything once it is collected.
 */
package com.norrerix.smartbike.fragment

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class LocationPermissionFragmentRequestPermissionRequest(target: LocationPermissionFragment) : PermissionRequest {
    private val weakTarget: WeakReference<LocationPermissionFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_REQUEST, REQUEST_REQUEST)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocateDenied()
    }

}
