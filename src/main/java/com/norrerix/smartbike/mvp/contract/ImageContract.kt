/*
 * Declares image upload and fetch. setImage takes a local path and is acknowledged by
 * onSetImageSuccess, while getImage answers with onGetImageSuccess, whose URL may be null.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface ImageContract {

    interface View : BaseView<Presenter> {

        fun onSetImageSuccess()

        fun onGetImageSuccess(imageUrl: String?)
    }

    interface Presenter : BasePresenter<View> {

        fun setImage(path: String)

        fun getImage()
    }
}
