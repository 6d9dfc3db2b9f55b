/*
 * Repeats the expiring-SIM request and callback from MainContract under its own presenter and
 * view: getExpireSimInfo answers with a list of SimInfo.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.SimInfo

interface SimExpireItemContract {

    interface View : BaseView<Presenter> {

        fun onGetExpireSimInfoSuccess(simInfoList: List<SimInfo>)
    }

    interface Presenter : BasePresenter<View> {

        fun getExpireSimInfo()
    }

}
