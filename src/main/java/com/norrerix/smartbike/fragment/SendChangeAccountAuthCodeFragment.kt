/*
 * Provides the shared auth-code sending screen with a SendAuthCodePresenter built with arguments
 * 14 and 24.
 */
package com.norrerix.smartbike.fragment

import com.norrerix.smartbike.mvp.presenter.SendAuthCodePresenter

class SendChangeAccountAuthCodeFragment: AbsSendAuthCodeFragment() {
    private val presenter = SendAuthCodePresenter(this, 14, 24)

    override fun getPresenter(): SendAuthCodePresenter {
        return presenter
    }

}
