/*
 * Wraps two user-switch network calls, each built with the current Glob.token and passed through
 * RxUtil.requestNetwork, then RxUtil.applySchedulers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.UserSwitchStatus
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object UserSwitchModel {
    /**
     * The !! asserts that compose returned non-null, so a null throws when this function is called
     * rather than reaching a subscriber.
     */
    fun uploadUserSwitch(switchType: Int, switchValue: Int): Observable<Unit> = RxUtil.requestNetwork(
            RetrofitClient.client.uploadUserSwitch(
                    Glob.token, switchType, switchValue
            )
    ).compose(RxUtil.applySchedulers())!!

    fun getUserSwitch(switchType: Int): Observable<UserSwitchStatus> = RxUtil.requestNetwork(
            RetrofitClient.client.getUserSwitch(
                    Glob.token, switchType
            )
    ).compose(RxUtil.applySchedulers())!!
}
