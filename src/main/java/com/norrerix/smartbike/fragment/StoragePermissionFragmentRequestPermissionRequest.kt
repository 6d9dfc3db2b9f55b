/*
 * Bridges a pending storage permission request to StoragePermissionFragment. proceed asks the
 * system for the permissions, and cancel reports a denial. The fragment is held only through a
 * weak reference.
 */
package com.norrerix.smartbike.fragment

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class StoragePermissionFragmentRequestPermissionRequest(target: StoragePermissionFragment) :
    PermissionRequest {
    /**
     * The weak reference keeps a pending request from keeping the fragment alive; once the
     * fragment has been collected, proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<StoragePermissionFragment> = WeakReference(target)

    override fun proceed() {
        //弱引用持有目标对象
        val target = weakTarget.get() ?: return
        target.requestPermissions(
            STORAGE_PERMISSION_REQUEST,
            STORAGE_REQUEST_REQUEST
        )
    }

    /**
     * Cancelling is reported through the same path as a plain denial.
     */
    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocateDenied()
    }

}
