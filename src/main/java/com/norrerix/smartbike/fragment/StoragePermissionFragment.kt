/*
 * Runs a storage permission flow and then calls a caller-supplied callback once access is granted.
 * requestPermission stores the callback and starts requestWithPermissionCheck. That check calls
 * request when access is already held, showRationaleForLocate when a rationale is due, and the
 * system dialog otherwise. The system's answer reaches onRequestPermissionsResult, which hands it
 * to the two-argument extension. That extension calls request, onLocateDenied or
 * onLocateNeverAskAgain. The fragment's own view is only an empty TextView.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import permissions.dispatcher.PermissionRequest

class StoragePermissionFragment : BaseFragment() {

    /**
     * 授权成功回调
     */
    private var successCallback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TextView(inflater.context)
    }

    /**
     * The callback is stored before the check runs, because the check may call request
     * synchronously when permission is already granted.
     */
    fun requestPermission(successCallback: () -> Unit) {
        this.successCallback = successCallback
        requestWithPermissionCheck()
    }

    /**
     * Runs the most recently stored callback; before any requestPermission call it is a no-op
     * lambda.
     */
    fun request() {
        successCallback.invoke()
    }

    /**
     * No rationale is shown: while the fragment still has a context, it goes straight on to the
     * system request.
     */
    fun showRationaleForLocate(request: PermissionRequest) {
        if (context == null) return
        request.proceed()
    }


    /**
     * The toast is shown only while an activity is attached, so a detached fragment skips it
     * silently.
     */
    fun onLocateDenied() {
        val msg = getString(R.string.storage_permission_denied)
        activity?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun onLocateNeverAskAgain() {
        val msg = getString(R.string.storage_permission_never_ask)
        activity?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Calls with two arguments resolve to the dispatcher extension, not to this three-argument
        // member, so this does not recurse.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to the dispatcher function
        onRequestPermissionsResult(requestCode, grantResults)
    }


}
