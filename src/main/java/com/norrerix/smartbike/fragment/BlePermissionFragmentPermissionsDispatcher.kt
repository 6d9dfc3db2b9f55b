/*
 * Routes the Bluetooth permission request for BlePermissionFragment. If all permissions are
 * already held, request is called directly. If a rationale applies, showRationale gets a request
 * object. Otherwise the system dialog opens with request code 0. When the result comes back, full
 * grant calls request; a denial with no rationale left calls onNeverAskAgain; any other denial
 * calls onDenied.
 */
@file:JvmName("BlePermissionFragmentPermissionsDispatcher")

package com.norrerix.smartbike.fragment

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import permissions.dispatcher.PermissionUtils

internal const val BLE_REQUEST_REQUEST = 0

/**
 * All three permissions are asked for together and treated as one grant, so a single denial counts
 * as failure.
 */
internal val BLE_PERMISSION_REQUEST = arrayOf(
    Manifest.permission.BLUETOOTH_CONNECT,
    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE
)



@RequiresApi(Build.VERSION_CODES.S)
internal fun BlePermissionFragment.requestWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *BLE_PERMISSION_REQUEST)) {
        request()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(
            this,
            *BLE_PERMISSION_REQUEST
        )
    ) {
        showRationale(BlePermissionFragmentRequestPermissionRequest(this))
    } else {
        requestPermissions(BLE_PERMISSION_REQUEST, BLE_REQUEST_REQUEST)
    }
}

@RequiresApi(Build.VERSION_CODES.S)
internal fun BlePermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        BLE_REQUEST_REQUEST -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                request()
            } else {
                // After a denial, a false rationale flag means the user chose not to be asked
                // again, so the system will not show the dialog any more.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *BLE_PERMISSION_REQUEST
                    )
                ) {
                    onNeverAskAgain()
                } else {
                    onDenied()
                }
            }
        }
    }
}
