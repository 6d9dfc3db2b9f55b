/*
 * Reads the imageId from a JSON response; it stays null when the key is missing.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UploadImageResponse : Serializable {
    @SerializedName("imageId")
    val imageId: String? = null
}
