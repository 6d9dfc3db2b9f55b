/*
 * Sets a password through the server using the global token and whichever contact fields are
 * given, then, once the request completes, clears the remembered auth-code send time for the phone
 * or mail that was used.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object PasswordModel {
    fun setPassword(phone: String? = null,
                    countryCode: String? = null,
                    mail: String? = null,
                    password: String? = null,
                    authCode: String? = null): Observable<Unit> {
        return RxUtil.requestNetwork(RetrofitClient.client.setPassword(Glob.token, phone, countryCode, mail, password, authCode))
                .compose(RxUtil.applySchedulers())
                .doOnComplete {
                    phone?.let {
                        countryCode?.let {
                            AuthCodeModel.cleanPhoneAuthCodeSendTime(phone, countryCode, 12)
                        }
                    }
                    mail?.let {
                        AuthCodeModel.cleanEmailAuthCodeSendTime(mail, 22)
                    }
                }
    }
}
