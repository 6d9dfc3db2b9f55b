/*
 * Sets a nick name for a machine identified by an Int id, and the view is told of success through
 * onUpdateNickNameSuccess.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface ModifyNicknameContract {

    interface View : BaseView<Presenter> {

        fun onUpdateNickNameSuccess()
    }

    interface Presenter : BasePresenter<View> {

        fun updateNickName(machineId: Int, nickName: String)
    }
}
