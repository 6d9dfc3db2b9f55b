/*
 * MVP contract for changing the account's phone or email, with a code for both the old and the new
 * value.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface ChangeAccountContract {
    /**
     * The view's type parameter is BasePresenter<*>, not this contract's Presenter.
     */
    interface View : BaseView<BasePresenter<*>> {
        fun onChangeAccountSuccess()
    }

    interface Presenter : BasePresenter<View> {
        fun changeAccount(
            phone: String?, newPhone: String?, mail: String?, newMail: String?,
            code: String?, newCode: String?
        )
    }
}
