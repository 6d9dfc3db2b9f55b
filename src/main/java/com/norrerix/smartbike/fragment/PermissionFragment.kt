/*
 * Asks for fine location, coarse location and phone state permissions, then runs a callback
 * supplied by the caller. requestPermission stores the callback and starts the check in the
 * dispatcher extension. request, onLocateDenied and onLocateNeverAskAgain each end by running it,
 * so the caller continues whether or not the permissions were granted. The system answer arrives
 * in onRequestPermissionsResult, which hands it to the dispatcher's two-argument overload.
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

class PermissionFragment: BaseFragment() {
    /**
     * Defaults to a no-op, so a result that arrives before requestPermission does nothing.
     */
    private var callback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Shows only an empty TextView; the fragment's job is hosting the permission request.
        return TextView(inflater.context)
    }

    fun requestPermission(callback:() -> Unit) {
        this.callback = callback
        requestWithPermissionCheck()
    }

    fun request() {
        callback()
    }

    fun showRationaleForLocate(request: PermissionRequest) {
        val context = this.context ?: return
        // The dialog cannot be cancelled, so the user must pick allow, which prompts the system
        // again, or deny, which goes to onLocateDenied.
        AlertDialog.Builder(context, R.style.MyDialog)
            .setPositiveButton(getString(R.string.allow)) { _, _ -> request.proceed() }
            .setNegativeButton(getString(R.string.deny)) { _, _ -> request.cancel() }
            .setCancelable(false)
            .setMessage(getString(R.string.permission_rationale))
            .show()
    }

    fun onLocateDenied() {
        activity?.let {
            Toast.makeText(it, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }
        callback()
    }

    fun onLocateNeverAskAgain() {
        activity?.let {
            Toast.makeText(it, getString(R.string.permission_never_ask_again), Toast.LENGTH_SHORT).show()
        }
        callback()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

}
