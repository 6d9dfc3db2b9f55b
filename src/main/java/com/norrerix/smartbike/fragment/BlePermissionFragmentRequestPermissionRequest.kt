/*
 * The PermissionRequest given to showRationale. proceed sends the system request with the shared
 * code and permission set, and cancel calls onDenied. The fragment is held weakly so a pending
 * request does not keep it alive. Both methods do nothing once it has been collected.
 */
package com.norrerix.smartbike.fragment

import android.os.Build
import androidx.annotation.RequiresApi
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

@RequiresApi(Build.VERSION_CODES.S)
internal class BlePermissionFragmentRequestPermissionRequest(target: BlePermissionFragment) :
    PermissionRequest {
    private val weakTarget: WeakReference<BlePermissionFragment> = WeakReference(target)

    override fun proceed() {
        val target: BlePermissionFragment = weakTarget.get() ?: return
        target.requestPermissions(BLE_PERMISSION_REQUEST, BLE_REQUEST_REQUEST)
    }

    override fun cancel() {
        val target: BlePermissionFragment = weakTarget.get() ?: return
        target.onDenied()
    }
}
