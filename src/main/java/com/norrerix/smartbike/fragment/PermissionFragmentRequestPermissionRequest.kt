/*
 * Lets the rationale dialog resume or abandon the permission request. It holds the fragment weakly
 * so the dialog does not keep it alive, and once the fragment is collected both methods do
 * nothing.
 */
package com.norrerix.smartbike.fragment

import java.lang.ref.WeakReference

internal class PermissionFragmentRequestPermissionRequest(target: PermissionFragment) : permissions.dispatcher.PermissionRequest {

    private val weakTarget: WeakReference<PermissionFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_FRAGMENT_PERMISSION_REQUEST, PERMISSION_FRAGMENT_REQUEST_REQUEST)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocateDenied()
    }
}
