/*
 * Upgrade progress report filled by Gson with a module name, an execution result, two version
 * strings and a percentage.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class OtaProgress {
    @SerializedName("exeRet")
    var exeRet: String? = null
        private set

    @SerializedName("module")
    var module: String? = null
        private set

    /**
     * The JSON key "percent" fills progress, which is 0 when the key is absent.
     */
    @SerializedName("percent")
    var progress: Int = 0
        private set

    @SerializedName("rVer")
    var rVer: String? = null
        private set

    @SerializedName("ver")
    var ver: String? = null
        private set

}
