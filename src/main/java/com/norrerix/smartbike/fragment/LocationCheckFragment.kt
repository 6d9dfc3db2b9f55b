/*
 * A fragment that runs a caller's callback once the device's location service is on. check stores
 * the callback, then either runs it at once or shows a dialog that cannot be cancelled. That
 * dialog's positive button opens the system location settings for a result. When the settings
 * screen returns, onActivityResult calls check again with the stored callback, but only if
 * location is now enabled.
 */
package com.norrerix.smartbike.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.utils.LocationUtil
import org.jetbrains.anko.alert

class LocationCheckFragment : BaseFragment(){

    private var successCallback: (() -> Unit)? = null

    /**
     * Returns a bare TextView instead of inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?) = TextView(inflater.context)

    /**
     *检查定位服务是否开启
     */
    fun check(successCallback: () -> Unit) {
        // The callback is kept so onActivityResult can resume the flow after the settings screen.
        this.successCallback = successCallback
        if(!LocationUtil.isLocationEnabled()){
            showEnableLocationDialog()
        } else {
            successCallback()
        }
    }


    private fun showEnableLocationDialog() {
        requireActivity().alert(getString(R.string.ctrl_location_disable), getString(R.string.dialog_tip)) {
            positiveButton(getString(R.string.open)) {
                openGpsSettings()
            }
            // Cancel only dismisses the dialog, so the callback does not run on this path.
            negativeButton(getString(R.string.cancel)) {}
            isCancelable = false
        }.show()
    }

    internal fun openGpsSettings() {
        val locationIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivityForResult(locationIntent,REQUEST_LOCATION_CODE)
    }

    companion object {
        private const val REQUEST_LOCATION_CODE = 2
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If check was never called, there is nothing to resume; the !! below relies on this early
        // return.
        successCallback?: return
        // If location is still off, nothing happens: no new dialog appears and no callback runs.
        if(requestCode == REQUEST_LOCATION_CODE) {
            if(LocationUtil.isLocationEnabled()) {
                check(successCallback!!)
            }
        }
    }
}
