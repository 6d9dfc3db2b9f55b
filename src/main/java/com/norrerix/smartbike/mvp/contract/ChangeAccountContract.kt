package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface ChangeAccountContract {
    interface View : BaseView<BasePresenter<*>> {
        fun onChangeAccountSuccess()
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Every field is a non-null String, so unused phone or mail fields must still be passed.
         */
        fun changeAccount(
            phone: String, newPhone: String, mail: String, newMail: String,
            code: String, newCode: String
        )
    }
}
