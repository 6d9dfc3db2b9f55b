/*
 * Holds the decision logic for the storage permission request on StoragePermissionFragment. Before
 * asking, it picks one of three branches: already granted, rationale needed, or request from the
 * system. After the system answers, it maps the result to success, plain denial or "never ask
 * again". Both functions share the request code and permission array declared here.
 */
package com.norrerix.smartbike.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Request code 5 ties the system result back to this flow; results with any other code are ignored
 * below.
 */
internal const val STORAGE_REQUEST_REQUEST = 5

internal val STORAGE_PERMISSION_REQUEST = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun StoragePermissionFragment.requestWithPermissionCheck() {
    // Both the read and write storage permissions must be held for the granted branch.
    if (PermissionUtils.hasSelfPermissions(
            activity,
            *STORAGE_PERMISSION_REQUEST
        )
    ) {
        request()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(
            this,
            *STORAGE_PERMISSION_REQUEST
        )
    ) {
        showRationaleForLocate(StoragePermissionFragmentRequestPermissionRequest(this))
    } else {
        requestPermissions(STORAGE_PERMISSION_REQUEST, STORAGE_REQUEST_REQUEST)
    }
}

fun StoragePermissionFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Only the storage request code is handled; other codes fall through with no action.
    when (requestCode) {
        STORAGE_REQUEST_REQUEST -> {
            // verifyPermissions requires every entry in grantResults to be granted, so one denial
            // sends the flow to the failure branch.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                request()
            } else {
                // A denial with no rationale due is taken to mean the user chose not to be asked
                // again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *STORAGE_PERMISSION_REQUEST
                    )
                ) {
                    onLocateNeverAskAgain()
                } else {
                    onLocateDenied()
                }
            }
        }
    }
}
