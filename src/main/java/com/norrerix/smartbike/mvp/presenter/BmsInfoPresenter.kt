/*
 * Asks BmsModel for a machine's BMS data and passes each result or error message to the view.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.BmsInfoContract
import com.norrerix.smartbike.mvp.model.BmsModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 获取bms信息
 */
class BmsInfoPresenter(override val view: BmsInfoContract.View):BmsInfoContract.Presenter{

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    /**
     * dispose() cancels pending requests so the view gets no callbacks after destruction.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }
    }

    /**
     * A null machineNO is forwarded to BmsModel as is. Every emission reaches the view, not only
     * the first.
     */
    override fun getBmsInfo(machineNO: String?) {
        BmsModel.getBmsInfo(machineNO)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onNext = {
                    view.onGetBmsInfoSuccess(it)
                })
    }
}
