/*
 * Holds the signed-in session: token, account and user id are stored through LocalLoader, and
 * accountHelper is derived from them. Both login calls pass the returned User to onLogin, which
 * saves state, refreshes accountHelper through onGetUser, emits LOGIN and ACCOUNT_UPDATE over
 * Apollo and binds push. logout reverses this and emits LOGOUT and ACCOUNT_UPDATE.
 */
package com.norrerix.smartbike.mvp.model

import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.User
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.AccountHelper
import com.norrerix.smartbike.utils.LocalLoader
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object AccountModel {

    var token: String? by LocalLoader("SP_TOKEN", String::class.java)
    private var account: String? by LocalLoader("SP_ACCOUNT", String::class.java)
    private var userId: String? by LocalLoader("USER_ID", String::class.java)
    /**
     * Built once, from the stored account and user id, when the object is first used; stays null
     * if no account was saved.
     */
    var accountHelper: AccountHelper? = account?.let { AccountHelper.newAccountHelper(it, userId) }

    fun isLogin() = token != null

    fun getAuthCode(phone: String): Observable<String> {
        return RxUtil.requestNetwork(RetrofitClient.client.getAuthCode("2", phone))
            .compose(RxUtil.applySchedulers())
    }

    fun login(phone: String? = null, countryCode: String? = null, mail: String? = null,
              password: String? = null, auth: String? = null, loginType: Int): Observable<User> {
        return RxUtil.requestNetwork(RetrofitClient.client.signIn("2", phone, countryCode,
            mail, password, auth, null, null, loginType))
            .compose(RxUtil.applySchedulers())
            .doOnNext {
                // Login types 13 and 11 keep the phone number as account, all others the mail
                onLogin(it, if (loginType == 13 || loginType == 11) {
                    phone
                } else {
                    mail
                })
            }
    }

    fun onePassLogin(ydToken: String, accessCode: String): Observable<User> {
        // Type 15 sends only ydToken and accessCode, so the account saved afterwards is the phone
        // in the returned User.
        return RxUtil.requestNetwork(RetrofitClient.client.signIn("2", loginType = 15,
            mail = null, phone = null, countryCode = null, password = null, authCode = null, ydToken = ydToken, accessCode = accessCode))
            .compose(RxUtil.applySchedulers())
            .doOnNext {
                onLogin(it, it.phone)
            }
    }

    /**
     * The token and account are written before the events fire, so listeners of LOGIN and
     * ACCOUNT_UPDATE read the new state.
     */
    private fun onLogin(user: User, account: String?) {
        token = user.token
        this.account = account
        onGetUser(user, account)
        Apollo.emit("LOGIN")
        Apollo.emit("ACCOUNT_UPDATE")
        PushModel.bindPush()
    }


    fun getUser(): Observable<User> {
        return RxUtil.requestNetwork(RetrofitClient.client.getUser(token))
            .compose(RxUtil.applySchedulers())
            .doOnNext {
                // Keeps the helper's current account name; if accountHelper is null, onGetUser
                // gets a null account and the helper stays null.
                onGetUser(it, accountHelper?.account)
                Apollo.emit("ACCOUNT_UPDATE")
            }
    }

    fun changeAccount(phone: String?, newPhone: String?, mail: String?, newMail: String?
                      , code: String?, newCode: String?): Observable<Unit> {
        return RxUtil.requestNetwork(RetrofitClient.client.changeAccount(token, phone, newPhone
            , mail, newMail, code, newCode))
            .compose(RxUtil.applySchedulers())
    }

    fun updateUser(nickName: String?, profile: File?): Observable<Unit> {
        // A null token, nickName or profile is passed on as a null part rather than an empty one.
        val token = Glob.token?.let { RequestBody.create(MediaType.parse("text/plain"), it) }
        val requestFile = profile?.let { RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), it) }
        val body = requestFile?.let { MultipartBody.Part.createFormData("profile", profile?.name, it) }
        val name = nickName?.let { RequestBody.create(MediaType.parse("text/plain"), it) }
        // On completion a separate getUser call refreshes the stored user; its errors are
        // swallowed and never reach this stream.
        return RxUtil.requestNetwork(RetrofitClient.client.updateUser(token, name, body))
            .doOnComplete { getUser().subscribeBy(onError = {}) }
            .compose(RxUtil.applySchedulers())
    }

    /**
     * userId is stored first, so the check compares the new id with the helper's. Example: stored
     * helper for user 7 as "a", response for user 7 with account "b" builds a new helper; same id
     * and account keeps the old one; another id always rebuilds, or gives null when account is
     * null.
     */
    private fun onGetUser(user: User, account: String?) {
        this.userId = user.userId.toString()
        if (this.userId == accountHelper?.userId) {
            if (account != accountHelper?.account) {
                accountHelper = account?.let { AccountHelper.newAccountHelper(it, userId) }
            }
        } else {
            accountHelper = account?.let { AccountHelper.newAccountHelper(it, userId) }
        }
        // Whichever helper remains receives the latest user and image id.
        accountHelper?.let {
            it.userImageId = user.userImageId
            it.user = user
        }
    }

    fun logout() {
        // Push is unbound while the token is still stored, before any field is cleared.
        PushModel.unbindPush()
        token = null
        userId = null
        account = null
        accountHelper = null
        Apollo.emit("LOGOUT")
        Apollo.emit("ACCOUNT_UPDATE")
    }

}
