/*
 * Gson fills this fence record with flags, an id, a name, a center point and a point string.
 * pointsC turns that string into LatLng values through PointUtil, and isCreator tests creatorType.
 * Setters are private, so only deserialization changes the fields.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.utils.PointUtil
import java.io.Serializable

class Geo : Serializable {

    @SerializedName("bound")
    var bound: Boolean = false
        private set

    @SerializedName("centerPtLatC")
    var centerLatC: Double = 0.0
        private set

    @SerializedName("centerPtLonC")
    var centerLonC: Double = 0.0
        private set

    @SerializedName("creatorType")
    var creatorType: Int = 0
        private set

    @SerializedName("enteringNotify")
    var enterNotify: Boolean = false
        private set

    @SerializedName("fenceId")
    var fenceId: Int = 0
        private set

    @SerializedName("leavingNotify")
    var leaveNotify: Boolean = false
        private set

    @SerializedName("fenceName")
    var name: String? = null
        private set

    @SerializedName("pointsStrC")
    var pointsCString: String? = null
        private set

    @SerializedName("remark")
    var remark: String? = null
        private set

    /**
     * Parsed on first access and cached after that; a null pointsCString gives an empty list
     * rather than null.
     */
    val pointsC: List<LatLng> by lazy {
        pointsCString?.let { PointUtil.pointsString2LatLng(it) } ?: emptyList()
    }

    /**
     * True only when creatorType is 3; the default of 0 gives false.
     */
    val isCreator: Boolean
        get() = creatorType == 3

}
