/*
 * Checks that the SIM is ready, and opens the dialer with a number.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager

object PhoneUtil {
    fun isSimCardInserted(context: Context): Boolean {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only SIM_STATE_READY counts, so an absent, locked or unknown SIM gives false.
        return manager.simState == TelephonyManager.SIM_STATE_READY
    }

    /**
     * Opens the dialer with the number; the user places the call.
     */
    fun call(phone: String) {
        // ACTION_DIAL needs no call permission, and NEW_TASK is needed when starting from a
        // non-activity context.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextUtil.getContext().startActivity(intent)
    }
}
