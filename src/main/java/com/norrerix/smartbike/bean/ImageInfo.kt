/*
 * Gson fills this image record with an account id, a bound time string and a type. imageIds is
 * kept as one raw string, not parsed into a list.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class ImageInfo {

    @SerializedName("accountId")
    var accountId: Int = 0
        private set

    @SerializedName("boundTime")
    var boundTime: String? = null
        private set

    @SerializedName("imageIds")
    var imageIds: String? = null
        private set

    @SerializedName("type")
    var type: Int = 0
        private set
}
