/*
 * Turns base64 text into a Bitmap, first removing a leading PNG data-URI header, and returns null
 * if decoding fails.
 */
package com.norrerix.smartbike.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log

object Base64Util {
    fun getBitmap(base64Str: String): Bitmap? {
        var base64String = base64Str
        try {
            Log.d("dd", "=============base64String=$base64String")
            if (base64String.startsWith("data:image/png;base64,")) {
                // The header is 22 characters long, so this keeps only the payload. Headers for
                // other image types are left in place.
                base64String =
                    base64String.substring(base64String.indexOf("data:image/png;base64,") + 22)
            }
            Log.d("dd", "=============base64String=$base64String")
            val bs = Base64.decode(base64String, Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not an image. Base64.decode throws
            // on malformed input, and the catch below handles that.
            return BitmapFactory.decodeByteArray(bs, 0, bs.size)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
