/*
 * Loads the mileage leaderboard and passes each emitted result, or an ErrHandler message on
 * failure, to the view. onDestroy disposes the CompositeDisposable.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.LeaderBoardContract
import com.norrerix.smartbike.mvp.model.LeaderBoardModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 排行榜界面presenter
 */
internal class LeaderBoardPresenter(override val view: LeaderBoardContract.View) : LeaderBoardContract.Presenter {
    /**
     * rxjava相关池
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // Unlike clear(), dispose() marks the composite permanently disposed, so anything
            // added to it afterwards is disposed at once.
            compositeDisposable.dispose()
        }
    }

    override fun getMileLeaderBoard() {
        // The null argument goes to the model as is, and onNext means the source may emit more
        // than once.
        LeaderBoardModel.getMileLeaderBoard(null).addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onNext = {
                    view.onGetMileLeaderBoardSuccess(it)
                })
    }
}
