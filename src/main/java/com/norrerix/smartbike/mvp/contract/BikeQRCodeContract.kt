/*
 * MVP contract for building a bike's QR code Bitmap at a requested size with a logo Bitmap; the
 * result goes to onCreateBikeQRCodeSuccess.
 */
package com.norrerix.smartbike.mvp.contract

import android.graphics.Bitmap
import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface BikeQRCodeContract {
    interface View : BaseView<Presenter> {
        fun onCreateBikeQRCodeSuccess(bitmap: Bitmap)
    }

    interface Presenter : BasePresenter<View> {
        fun createBikeQRCode(machineNo: String?, size: Int, logo: Bitmap)
    }
}
