/*
 * Serializable Gson model holding a secret string and its numeric dateStamp.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SecretMsg : Serializable {
    @SerializedName("secret")
    var secret: String? = null
        private set
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("dateStamp")
    var dateStamp: Long = 0
        private set

}
