/*
 * Asks BindModel for the QR text of a machine number, encodes it into a black QR bitmap of the
 * given size with the logo drawn in, and passes that bitmap or an error message to the view. Each
 * request's subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.norrerix.smartbike.mvp.presenter

import android.graphics.Bitmap
import android.graphics.Color

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.norrerix.smartbike.mvp.contract.BikeQRCodeContract
import com.norrerix.smartbike.mvp.model.BindModel
import com.norrerix.smartbike.network.ErrHandler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class BikeQRCodePresenter(override val view: BikeQRCodeContract.View) : BikeQRCodeContract.Presenter{
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            // Unlike clear, dispose leaves the container disposed, so any request added after this
            // is disposed as soon as it is added.
            compositeDisposable.dispose()
    }

    override fun createBikeQRCode(machineNo: String?, size: Int, logo: Bitmap) {
        compositeDisposable.add(BindModel.createBikeQRCodeText(machineNo).subscribeBy(
            onError = {
                val errMsg = ErrHandler.getErrMsg(it)
                view.showErrMsg(errMsg)
            },
            onNext = {
                val qrCode = QRCodeEncoder.syncEncodeQRCode(it, size, Color.BLACK, logo)
                view.onCreateBikeQRCodeSuccess(qrCode)
            }
        ))
    }

    override fun onCreate() {}
}
