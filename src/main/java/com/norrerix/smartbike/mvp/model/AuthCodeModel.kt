/*
 * Sends and checks verification codes by phone or email. For each recipient and type, it records
 * the SystemClock.elapsedRealtime moment when a send completed. Phone entries use the key
 * Pair(Pair(countryCode, phone), type), and email entries use Pair(email, type). The get, clean
 * and send methods must all build the same key shape, or lookups miss.
 */
package com.norrerix.smartbike.mvp.model

import android.os.SystemClock
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object AuthCodeModel {


    const val SEND_AUTH_COUNTDOWN = 60L

    /**
     * Keys are typed Any so that both key shapes can share one map.
     */
    private val sendTime by lazy {
        mutableMapOf<Any, Long>()
    }


    fun getPhoneAuthCodeSendTime(phone: String, countryCode: String, type: Int): Long {
        // 0 means no completed send is recorded, for example after a clean call or when only
        // failed sends were made.
        return sendTime[Pair(Pair(countryCode, phone), type)] ?: 0
    }

    fun getEmailAuthCodeSendTime(email: String, type: Int): Long {
        return sendTime[Pair(email, type)] ?: 0

    }

    fun cleanPhoneAuthCodeSendTime(phone: String, countryCode: String, type: Int) {
        sendTime.remove(Pair(Pair(countryCode, phone), type))
    }

    fun cleanEmailAuthCodeSendTime(email: String, type: Int) {
        sendTime.remove(Pair(email, type))
    }


    fun sendPhoneAuthCode(phone: String, countryCode: String, type: Int): Observable<Unit> {
        return RxUtil.requestNetwork(
                RetrofitClient.client.sendPhoneAuthCode(
                    phone, countryCode, type, "2"
                )
            )
            .compose(RxUtil.applySchedulers())
            .doOnComplete {
                // The time is written only on completion, so a failed send leaves the earlier
                // time, or no entry, in place.
                sendTime[Pair(Pair(countryCode, phone), type)] = SystemClock.elapsedRealtime()
            }
    }


    fun sendPhoneAuthCodeWithPicCode(
        phone: String,
        countryCode: String,
        picCode: String, type: Int
    ): Observable<Unit> {
        // countryCode is not sent to the server here. It only builds the same send-time key that
        // sendPhoneAuthCode uses, so both paths share one record.
        return RxUtil.requestNetwork(
            RetrofitClient.client.sendPhoneAuthCodeWithPicCode(
                phone, picCode, type, "2"
            )
        )
            .compose(RxUtil.applySchedulers())
            .doOnComplete {
                sendTime[Pair(Pair(countryCode, phone), type)] = SystemClock.elapsedRealtime()
            }
    }

    fun sendEmailAuthCode(
        mail: String,
        type: Int
    ): Observable<Unit> {

        return RxUtil.requestNetwork(
            RetrofitClient.client.sendEmailAuthCode(
                mail, type, "2"
            )
        )
            .compose(RxUtil.applySchedulers())
            .doOnComplete {
                sendTime[Pair(mail, type)] = SystemClock.elapsedRealtime()
            }
    }

    fun checkAuthCode(
        phone: String?,
        mail: String?,
        type: Int,
        authCode: String
    ): Observable<Unit> {
        // Unlike the send methods, this passes Glob.token and leaves send times untouched. Either
        // phone or mail may be null and is passed through as given.
        return RxUtil.requestNetwork(
            RetrofitClient.client.checkAuthCode(
                Glob.token, phone, mail, type, authCode
            )
        )
            .compose(RxUtil.applySchedulers())
    }

    fun getPicAuthCode(phone: String): Observable<String> {
        return RxUtil.requestNetwork(
                RetrofitClient.client.getPicAuthCode(phone)
        ).compose(RxUtil.applySchedulers())
    }

}
