/*
 * Hosts a bare TextView and asks for the READ_PHONE_STATE permission, reporting the outcome
 * through one Boolean callback. requestPermission stores the callback and starts the dispatcher
 * check. A grant leads to request, which passes true, while both refusal paths pass false. The
 * system's permission result is forwarded through onRequestPermissionsResult to the dispatcher's
 * two-argument overload, which picks the branch.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import permissions.dispatcher.PermissionRequest

class PhoneStatePermissionFragment : BaseFragment() {


    private var successCallback: (Boolean) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        TextView(inflater.context)


    fun requestPermission(callback: (Boolean) -> Unit) {
        // Stored before the check, since an already granted permission calls request at once and
        // needs the new callback in place.
        successCallback = callback
        requestWithPermissionCheck()
    }


    /**
     * 读取手机状态权限已授予
     */
    fun request() {
        successCallback(true)
    }

    fun showRationaleForLocate(request: PermissionRequest) {
        if (context == null) {
            return
        }
        request.proceed()
    }

    fun onLocateDenied() {
        val reasonId = R.string.phone_state_permission_denied
        val tips = getString(reasonId)
        activity?.run { Toast.makeText(this, tips, Toast.LENGTH_SHORT).show() }
        // A plain denial sets the same global flag as never-ask-again, so later code cannot tell
        // the two apart.
        Glob.isPhoneStatePerNeverAsk = true
        successCallback(false)
    }

    fun onLocateNeverAskAgain() {
        Glob.isPhoneStatePerNeverAsk = true
        successCallback(false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }


}
