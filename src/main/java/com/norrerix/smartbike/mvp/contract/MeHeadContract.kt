/*
 * Declares presenter methods only; the view adds no callbacks.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface MeHeadContract {

    interface View : BaseView<Presenter> {

    }

    interface Presenter : BasePresenter<View> {

        /**
         * This method returns its nullable result directly for a nullable image id instead of
         * answering through the view.
         */
        fun getUserImageUrl(imageId: String?): String?

        fun updateAccountInfo()
    }

}
