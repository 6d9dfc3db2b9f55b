/*
 * Provides the shared auth-code sending screen with a SendAuthCodePresenter built with arguments
 * 12 and 22.
 */
package com.norrerix.smartbike.fragment

import com.norrerix.smartbike.mvp.presenter.SendAuthCodePresenter

class SendModifyPasswordAuthCodeFragment: AbsSendAuthCodeFragment() {
    private val presenter = SendAuthCodePresenter(this, 12, 22)

    override fun getPresenter(): SendAuthCodePresenter {
        return presenter
    }

}
