/*
 * Loads the bike image address and uploads a new bike image for one machine number. getImage first
 * reloads bind info through BindInfoModel, then builds the address from the image id BindInfoModel
 * gives for machineNo. setImage uploads the file at the given path. Both chains go through
 * addToComposite with compositeDisposable, which onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.ImageContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File

class BikeImagePresenter(override var view: ImageContract.View, val machineNo: String?) : ImageContract.Presenter {
    private val compositeDisposable = CompositeDisposable()

    /**
     * 获取车辆图片
     */
    override fun getImage() {
        // The emitted bind info itself is unused; each emission only triggers a lookup of the
        // current image id for machineNo, so the view may receive the address more than once.
        BindInfoModel.getBindInfoNow(false, this)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onNext = {
                            view.onGetImageSuccess(ImageModel.getBikeImageUrl(machineNo, BindInfoModel.getImageId(machineNo)))
                        }
                )
    }

    /**
     * 设置车辆图片
     *
     * @param path 图片路径
     */
    override fun setImage(path: String) {
        ImageModel.setBikeImage(machineNo, File(path))
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onComplete = {
                            view.onSetImageSuccess()
                        }
                )
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
