/*
 * Returns the text after the last '=' of a QR string, e.g. "a=1&no=B42" gives "B42"; any other
 * input, null included, comes back unchanged.
 */
package com.norrerix.smartbike.utils

object MachineUtil {

    fun getMachineNOFromQrCode(qrCode: String?): String? {
        return if (qrCode?.contains("=") == true) {
            qrCode.substring(qrCode.lastIndexOf("=") + 1)
        } else {
            qrCode
        }
    }
}
