/*
 * Declares the mile leader board: getMileLeaderBoard takes no arguments and is answered by
 * onGetMileLeaderBoardSuccess carrying a single LeaderBoard.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.LeaderBoard

interface LeaderBoardContract {

    interface View : BaseView<Presenter> {

        fun onGetMileLeaderBoardSuccess(leaderBoard: LeaderBoard)
    }

    interface Presenter : BasePresenter<View> {

        fun getMileLeaderBoard()
    }
}
