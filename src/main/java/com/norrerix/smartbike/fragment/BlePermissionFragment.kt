/*
 * Asks for the Bluetooth runtime permissions for a parent fragment and reports the result as a
 * boolean. requestPermission stores the callback and then calls requestWithPermissionCheck. That
 * call either reports success at once, goes through showRationale, or asks the system. The
 * system's answer comes back through onRequestPermissionsResult, is forwarded to the two-argument
 * handler, and ends in request, onDenied or onNeverAskAgain.
 */
package com.norrerix.smartbike.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import permissions.dispatcher.PermissionRequest

class BlePermissionFragment : BaseFragment() {

    /**
     * Starts as a no-op, so an outcome reached before requestPermission is called is dropped.
     */
    private var callback: (Boolean) -> Unit = { }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A bare TextView, since the fragment exists to issue permission requests rather than to
        // show content.
        return TextView(inflater.context)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun requestPermission(callback: (hasPer: Boolean) -> Unit) {
        this.callback = callback
        requestWithPermissionCheck()
    }

    fun request() {
        callback(true)
    }

    /**
     * Does nothing when detached; otherwise it asks the system again without showing any
     * explanation first.
     */
    fun showRationale(request: PermissionRequest) {
        if (context == null) {
            return;
        }
        request.proceed()
    }

    fun onDenied() {
        Glob.isBleScanPerNeverAsk = true
        val msg = getString(R.string.ble_permission_denied_hint)
        activity?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
        callback(false)
    }

    fun onNeverAskAgain() {
        Glob.isBleScanPerNeverAsk = true
        callback(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the two-argument extension, which matches the request code and maps the
        // grant results to a callback outcome.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
