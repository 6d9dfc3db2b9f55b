/*
 * Declares user settings. The presenter has four methods: upload a user switch, initialise data,
 * fetch functions, and toggle a push switch. The view declares callbacks for user switches,
 * account flags, switch status, functions and push switches.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.bean.MachineFunction
import com.norrerix.smartbike.bean.SwitchStatus
import com.norrerix.smartbike.bean.UserSwitchStatus

interface UserSettingsContract {

    interface View : BaseView<Presenter> {

        fun onGetUserSwitchSuccess(status: UserSwitchStatus)

        /**
         * Takes the same type and value pair that uploadUserSwitch receives.
         */
        fun onUploadUserSwitchSuccess(type: Int, value: Int)

        fun onGetAccountFlagsSuccess(accountFlags: AccountFlags)

        fun onGetSwitchStatusSuccess(status: SwitchStatus)

        fun onGetFunctionsSuccess(functions: List<MachineFunction>)

        /**
         * Takes the same type and open pair that pushSwitch receives.
         */
        fun onPushSwitchSuccess(type: Int, open: Boolean)
    }

    interface Presenter : BasePresenter<View> {

        fun uploadUserSwitch(type: Int, value: Int)

        /**
         * No callback is named after initData, and onGetUserSwitchSuccess,
         * onGetAccountFlagsSuccess and onGetSwitchStatusSuccess have no request of matching name.
         */
        fun initData()

        fun getFunctions()

        fun pushSwitch(type: Int, open: Boolean)
    }
}
