/*
 * getUserInfo answers with a User, and updateUserInfo takes a nick name and a profile file and
 * confirms through onUpdateUserInfoSuccess.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.User
import java.io.File

interface UserInfoContract {

    interface View : BaseView<Presenter> {

        fun onGetUserInfoSuccess(user: User)

        fun onUpdateUserInfoSuccess()
    }

    interface Presenter : BasePresenter<View> {

        fun getUserInfo()

        /**
         * Both arguments are nullable, so either one can be sent without the other.
         */
        fun updateUserInfo(nickName: String?, profile: File?)
    }
}
