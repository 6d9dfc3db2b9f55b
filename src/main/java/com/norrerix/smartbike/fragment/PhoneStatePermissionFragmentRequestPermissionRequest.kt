/*
 * Resumable request handed to showRationaleForLocate: proceed opens the system permission dialog
 * and cancel reports a denial.
 */
package com.norrerix.smartbike.fragment

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PhoneStatePermissionFragmentRequestPermissionRequest(target: PhoneStatePermissionFragment) :
    PermissionRequest {
    /**
     * Held weakly, so both calls do nothing once the fragment is gone.
     */
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PHONE_STATE_PERMISSION_REQUEST, PHONE_STATE_REQUEST_REQUEST)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocateDenied()
    }

}
