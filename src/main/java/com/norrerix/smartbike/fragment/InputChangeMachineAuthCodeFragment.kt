/*
 * Binds the shared auth-code input screen to a SendAuthCodePresenter built from this view with 15
 * and 25, and requires code checking.
 */
package com.norrerix.smartbike.fragment

import com.norrerix.smartbike.mvp.contract.SendAuthCodeContract
import com.norrerix.smartbike.mvp.presenter.SendAuthCodePresenter

//输入更换车辆验证码
class InputChangeMachineAuthCodeFragment : AbsInputAuthCodeFragment(), SendAuthCodeContract.View {
    override val presenter = SendAuthCodePresenter(this, 15, 25)
    override val needCheckAuthCode: Boolean
        get() = true

}
