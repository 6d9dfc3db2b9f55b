/*
 * MD5 digests of bytes, as raw bytes or as 32 lower-case hex characters.
 */
package com.norrerix.smartbike.utils

import java.security.MessageDigest

object EncryptUtils {
    fun encryptMD5(data: ByteArray): ByteArray = MessageDigest.getInstance("MD5").digest(data)

    /**
     * Lower-case hex of the MD5 digest.
     */
    fun encryptMD5ToString(data: ByteArray): String =
        encryptMD5(data).joinToString("") { "%02x".format(it) }
}
