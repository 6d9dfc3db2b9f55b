/*
 * Provides the shared auth-code sending screen with a SendAuthCodePresenter built with arguments
 * 15 and 25.
 */
package com.norrerix.smartbike.fragment

import com.norrerix.smartbike.mvp.presenter.SendAuthCodePresenter

class SendChangeMachineAuthCodeFragment: AbsSendAuthCodeFragment() {
    private val presenter = SendAuthCodePresenter(this, 15, 25)

    override fun getPresenter(): SendAuthCodePresenter {
        return presenter
    }

}
