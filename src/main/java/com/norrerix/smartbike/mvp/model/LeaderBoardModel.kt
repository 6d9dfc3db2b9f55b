/*
 * Fetches the mileage leaderboard for the stored session token and an optional date, using
 * RxUtil's request handling and schedulers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.LeaderBoard
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object LeaderBoardModel {

    fun getMileLeaderBoard(date: Long?): Observable<LeaderBoard> {
        // The date is passed through as given, null included.
        return RxUtil.requestNetwork(RetrofitClient.client.getMileLeaderBoard(Glob.token, date))
            .compose(RxUtil.applySchedulers())
    }
}
