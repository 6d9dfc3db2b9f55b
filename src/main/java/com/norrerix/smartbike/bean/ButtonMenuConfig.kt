/*
 * Gson fills this menu setting from the JSON keys "hideSvcBtn" and "customH5", keeping the false
 * flag and the empty list when a key is missing; equals and hashCode use both fields, so two
 * configs compare by value.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class ButtonMenuConfig {

    @SerializedName("hideSvcBtn")
    var hideServiceOutlet = false
        private set

    @SerializedName("customH5")
    val h5Menus = listOf<BottomMenu>()

    /**
     * Equal only for the same runtime class with the same flag and equal h5Menus lists, which
     * compare BottomMenu elements in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as ButtonMenuConfig

        if (hideServiceOutlet != other.hideServiceOutlet)
            return false
        if (h5Menus != other.h5Menus)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = hideServiceOutlet.hashCode()
        result = 31 * result + h5Menus.hashCode()
        return result
    }


}
