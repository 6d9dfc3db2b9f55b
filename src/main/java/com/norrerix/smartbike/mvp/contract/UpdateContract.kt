/*
 * The view also implements DownloadCallback, so the object that shows update details also receives
 * download callbacks; the presenter adds no methods.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.Update
import com.norrerix.smartbike.bean.UpdateDesc
import com.norrerix.smartbike.download.DownloadCallback

interface UpdateContract {

    interface View : BaseView<Presenter>, DownloadCallback {

        /**
         * Delivers the update, a URL and the update description together in one call.
         */
        fun onGetUpdateDesc(update: Update, url: String, updateDesc: UpdateDesc)
    }

    interface Presenter : BasePresenter<View> {

    }
}
