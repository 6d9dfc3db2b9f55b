/*
 * A fragment that asks for location permission and then hands control back to a caller's callback.
 * requestPermission stores the callback and starts the dispatcher's requestWithPermissionCheck.
 * The callback runs through request when permission is granted. It also runs from onLocateDenied
 * or onLocateNeverAskAgain when permission is refused, and both of those set
 * Glob.isLocationPerNeverAsk. System results come back through onRequestPermissionsResult.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.base.BaseFragment
import permissions.dispatcher.PermissionRequest

class LocationPermissionFragment : BaseFragment(){

    /**
     * Starts as a no-op, so request does nothing before requestPermission sets a callback.
     */
    private var successCallback: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?) = TextView(inflater.context)

    /**
     * 不做权限拒绝弹框
     */
    fun request() {
        successCallback()
    }

    /**
     * 申请定位权限
     */
    fun requestPermission(successCallback: () -> Unit){
        this.successCallback = successCallback
        requestWithPermissionCheck()
    }

    fun showRationaleForLocate(request: PermissionRequest) {
        // With no attached context the request is not proceeded, so no callback runs.
        context ?: return
        request.proceed()
    }

    fun onLocateDenied() {
        // A plain denial sets the same flag as never-ask.
        Glob.isLocationPerNeverAsk = true
        successCallback()
    }

    fun onLocateNeverAskAgain() {
        Glob.isLocationPerNeverAsk = true
        successCallback()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resolves to the two-argument extension in the dispatcher file, which decides between
        // grant, denial and never-ask.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
