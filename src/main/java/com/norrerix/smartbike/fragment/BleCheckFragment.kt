/*
 * Checks the conditions needed before using Bluetooth Low Energy and reports a single pass or fail
 * to the caller through checkCallback. The checks run in this order: device support, adapter
 * enabled, GPS enabled, then the Android 12+ runtime permissions. When a check fails, the fragment
 * shows a dialog or a system screen. Returning from a system screen goes through onActivityResult,
 * which runs check again from the top. Permission requests are handed to a child
 * BlePermissionFragment.
 */
package com.norrerix.smartbike.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.utils.BleUtils
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.LocationUtil
import permissions.dispatcher.PermissionUtils

class BleCheckFragment : BaseFragment() {
    /**
     * Set by check so that dialog buttons and onActivityResult, which fire later, report to the
     * same caller. It stays null until check is first called.
     */
    private var checkCallback: ((Boolean) -> Unit)? = null

    /**
     * Built lazily on first show because requireContext needs the fragment to be attached. Since
     * it is not cancelable, only a button can end it, and the positive path goes through
     * checkBlePermission before the enable request.
     */
    private val enableBleDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext(), R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(getString(R.string.open)) { _, _ ->
                checkBlePermission()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                checkCallback?.invoke(false)
            }
            .setMessage(getString(R.string.ctrl_ble_disable))
            .setCancelable(false)
            .create()
    }

    /**
     * The positive button opens the system location settings, and the outcome is judged later in
     * onActivityResult under REQUEST_LOCATION_CODE.
     */
    private val enableLocationDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext(), R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(getString(R.string.open)) { _, _ ->
                openGpsSettings()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                checkCallback?.invoke(false)
            }
            .setMessage(getString(R.string.ctrl_location_disable))
            .setCancelable(false)
            .create()
    }


    /**
     * Both permission paths look up a BlePermissionFragment under R.id.ble_permission_fragment in
     * childFragmentManager, so this layout is expected to host it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_ble_check, container, false)


    /**
     * Each failing step returns early and leaves the answer to a dialog, an activity result or a
     * permission result. For example, with the adapter off: the dialog shows, the user taps open,
     * then the enable request runs, then onActivityResult calls check again, which moves on to the
     * GPS step.
     */
    fun check(checkCallback: (Boolean) -> Unit) {
        this.checkCallback = checkCallback
        // A device without BLE ends the chain at once with a toast and false.
        if (!BleUtils.checkIfSupportBle(ContextUtil.getContext())) {
            activity?.let {
                Toast.makeText(it, R.string.ble_un_support, Toast.LENGTH_SHORT).show()
            }
            checkCallback(false)
            return
        }

        if (!isBleEnable()) {
            showEnableBleDialog()
            return
        }
        if (!LocationUtil.isGpsEnabled()) {
            showEnableLocationDialog()
            return
        }
        // Below Android 12 these runtime permissions do not exist, so this step is skipped there.
        // Here the permission result is passed straight to the caller as the final answer without
        // running check again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtils.hasSelfPermissions(
                activity,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
        ) {
            val bleFragment =
                childFragmentManager.findFragmentById(R.id.ble_permission_fragment) as? BlePermissionFragment
            bleFragment?.requestPermission {
                // 权限申请回调
                checkCallback(it)
            }
            return
        }
        checkCallback(true)
    }

    /**
     * Returns false both when no adapter is returned and when it is switched off.
     */
    private fun isBleEnable(): Boolean {
        return BleUtils.getAdapter(requireContext())?.isEnabled == true
    }


    private fun showEnableBleDialog() {
        enableBleDialog.show()
    }

    /**
     * On Android 12+ permissions are requested before the enable request. A denial ends the check
     * with false.
     */
    private fun checkBlePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bleFragment =
                childFragmentManager.findFragmentById(R.id.ble_permission_fragment) as? BlePermissionFragment
            bleFragment?.requestPermission {
                // 权限申请回调
                if (it) {
                    enableBle()
                } else {
                    checkCallback?.invoke(false)
                }
            }
        } else {
            enableBle()
        }
    }

    /**
     * The result arrives in onActivityResult under REQUEST_BLE_CODE.
     */
    private fun enableBle() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(enableBtIntent, REQUEST_BLE_CODE)
    }

    private fun showEnableLocationDialog() {
        enableLocationDialog.show()
    }

    private fun openGpsSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivityForResult(intent, REQUEST_LOCATION_CODE)
    }

    /**
     * resultCode and data are ignored, and the outcome is judged by reading the adapter or GPS
     * state again. Nothing is reported if check was never called, because checkCallback is then
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val checkCallback = this.checkCallback ?: return
        when (requestCode) {
            REQUEST_BLE_CODE -> {
                if (isBleEnable()) {
                    check(checkCallback)
                } else {
                    checkCallback(false)
                }
            }
            REQUEST_LOCATION_CODE -> {
                if (LocationUtil.isGpsEnabled()) {
                    check(checkCallback)
                } else {
                    checkCallback(false)
                }
            }
        }
    }

    /**
     * These codes tell apart the two system screens in onActivityResult.
     */
    companion object {
        private const val REQUEST_BLE_CODE = 1
        private const val REQUEST_LOCATION_CODE = 2
    }
}
