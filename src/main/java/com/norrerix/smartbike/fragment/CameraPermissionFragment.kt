/*
 * Runs a caller's action only once the camera runtime permission is granted. requestPermission
 * stores the action, then hands off to the dispatcher's requestWithPermissionCheck, which calls
 * request() at once if the permission is already held. Otherwise the dispatcher shows the
 * rationale dialog or asks the system directly. The system's answer comes back through
 * onRequestPermissionsResult and is passed on to the dispatcher, which calls request(),
 * onLocateDenied or onLocateNeverAskAgain.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import permissions.dispatcher.PermissionRequest

class CameraPermissionFragment : BaseFragment() {

    /**
     * Starts as a no-op, so request() does nothing before requestPermission is called; each call
     * replaces it, so only the latest action runs.
     */
    private var successCallback: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A bare TextView gives the fragment a view without inflating a layout.
        return TextView(inflater.context)
    }

    fun requestPermission(successCallback: () -> Unit) {
        // Must be stored before the check, because the check can call request() straight away when
        // the permission is already held.
        this.successCallback = successCallback
        requestWithPermissionCheck()
    }

    fun request() {
        successCallback()
    }

    fun showRationaleForLocate(request: PermissionRequest) {
        // Returns early when the fragment is detached, since the dialog builder needs a context.
        context ?: return

        // The dialog cannot be dismissed, so the user must choose: Allow re-asks the system, and
        // Deny reports a denial.
        AlertDialog.Builder(context!!, R.style.MyDialog)
            .setPositiveButton(getString(R.string.allow)) { dialog, which ->
                request.proceed()
            }
            .setNegativeButton(getString(R.string.deny)) { dialog, which ->
                request.cancel()
            }
            .setCancelable(false)
            .setMessage(getString(R.string.camera_permission_rationale))
            .show()
    }

    fun onLocateDenied() {
        val message = getString(R.string.permission_denied)
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun onLocateNeverAskAgain() {
        val message = getString(R.string.permission_never_ask_again)
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument call goes to the dispatcher's extension function, not back to this
        // three-argument override.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
