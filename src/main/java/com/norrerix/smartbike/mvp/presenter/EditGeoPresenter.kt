/*
 * Loads the fence for a vehicle number and saves fence edits through GeoModel, passing results,
 * success or ErrHandler messages to EditGeoContract.View. Both requests share one
 * CompositeDisposable that onDestroy disposes.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.EditGeoContract
import com.norrerix.smartbike.mvp.model.GeoModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class EditGeoPresenter(override val view: EditGeoContract.View) : EditGeoContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            // dispose() ends the container for good: once disposed, it disposes anything later
            // added to it, so a request started after onDestroy never reaches the view.
            compositeDisposable.dispose()
    }

    /**
     * 根据车辆编号获取围栏
     */
    override fun getGeo(machineNo: String?) {
        // Each emitted fence result is forwarded to onGetGeoSuccess as it arrives.
        GeoModel.getGeo(machineNo).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onGetGeoSuccess(it)
                }
        )
    }

    /**
     * 编辑围栏
     */
    override fun editGeo(fenceId: Int?, fenceName: String, enterNotify: Boolean, leaveNotify: Boolean, pointsC: String, remark: String?) {
        // Success is reported only on completion; pointsC and remark go to GeoModel unchanged.
        GeoModel.editGeo(fenceId, fenceName, enterNotify, leaveNotify, pointsC, remark).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onComplete = {
                    view.onEditGeoSuccess()
                }
        )
    }
}
