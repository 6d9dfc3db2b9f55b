/*
 * MVP contract for sending feedback text with an optional category and an optional list of image
 * strings.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface FeedbackContract {
    interface View : BaseView<Presenter> {
        fun onFeedbackSuccess()
    }

    interface Presenter : BasePresenter<View> {
        fun feedback(category:String?, content:String, images: List<String>?)
    }
}
