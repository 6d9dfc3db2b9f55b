/*
 * Holds one page of a paged server result as Gson fills it in; the private setters leave
 * deserialization as the only writer.
 */
package com.norrerix.smartbike.network

import com.google.gson.annotations.SerializedName

class PageResponse<T> {
    @SerializedName("currentPage")
    var currentPage: Int = 0
        private set

    @SerializedName("data")
    var data: T? = null
        private set

    @SerializedName("pageSize")
    var pageSize: Int = 0
        private set

    @SerializedName("recordCount")
    var recordCount: Int = 0
        private set

}
