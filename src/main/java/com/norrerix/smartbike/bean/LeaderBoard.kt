/*
 * Ranking result holding the caller's own rank, null when absent, and a list of LeaderBoardInfo
 * entries, empty by default.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class LeaderBoard {
    @SerializedName("rank")
    var myRank: Int? = null
        private set

    @SerializedName("list")
    val infoList = listOf<LeaderBoardInfo>()
}
