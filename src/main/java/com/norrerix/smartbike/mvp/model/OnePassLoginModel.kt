/*
 * Runs one-tap phone-number login through the NetEase QuickLogin SDK and falls back to the
 * account-input screen when it can't be used. Setup waits for privacy consent: init prefetches the
 * number at once, or waits for the AGREE_PRIVACY_UPDATE event. onePassLogin prefetches again, asks
 * the SDK for a token and exchanges it through AccountModel, and success opens MainActivity.
 * Prefetch or token errors call otherWay, and cancelling calls MainActivity.exit.
 */
package com.norrerix.smartbike.mvp.model

import android.content.Context
import android.widget.Toast
import com.lorsalix.apollo.core.annotations.Receive
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.InputAccountActivity
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.onepasslogin.PrefetchMobileNumberOnSubscribe
import com.norrerix.smartbike.onepasslogin.QuickLoginUiConfig
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.ContextUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import permissions.dispatcher.PermissionUtils

/**
 * 一键登录
 */
object OnePassLoginModel {

    internal val context: Context = ContextUtil.getContext()
    internal val quickLogin by lazy {
        return@lazy createQuickLogin()
    }

    /**
     * The authorization page gets otherWay as its callback, so the user can switch to manual
     * account input from it.
     */
    private fun createQuickLogin(): QuickLogin {
        val quickLogin = QuickLogin.getInstance(context,
                context.getString(R.string.one_pass_business_id))
        // 设置自定义的授权页
        quickLogin.setUnifyUiConfig(QuickLoginUiConfig.getUiConfig(context, this::otherWay))
        return quickLogin
    }

    private object MyQuickLoginListener : QuickLoginTokenListener() {

        override fun onGetTokenSuccess(token: String, accessCode: String) {
            // A token that arrives while already logged in is ignored, so no second server login
            // starts.
            if (!Glob.isLogin)
                login(token, accessCode)
        }

        override fun onGetTokenError(accressCode: String, msg: String) {
            otherWay()
        }

        override fun onCancelGetToken() {
            MainActivity.exit(context)
        }
    }

    private val PERMISSION_REQUEST = arrayOf("android.permission.READ_PHONE_STATE")

    private val apolloLifecycleObserver = ApolloLifecycleObserver(this)

    fun init() {
        if (Glob.agreePrivacy) {
            initImpl()
        } else {
            // The observer's onCreate runs here and its onDestroy only after consent arrives in
            // onAgreePrivacy.
            apolloLifecycleObserver.onCreate()
        }
    }

    @Receive("AGREE_PRIVACY_UPDATE")
    fun onAgreePrivacy() {
        initImpl()
        apolloLifecycleObserver.onDestroy()
    }

    private fun initImpl() {
        prefetchMobileNumber().subscribeBy(onError = {})
    }

    private fun prefetchMobileNumber(): Observable<Pair<String?, String?>> = Observable.create(PrefetchMobileNumberOnSubscribe(quickLogin))

    fun onePassLogin() {
        AccountModel.logout()
        // Missing either the READ_PHONE_STATE permission or the flavor flag sends the user
        // straight to manual input.
        if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_REQUEST)
                && FlavorConfig.supportOnePassLogin) {
            onePassImpl()
        } else {
            otherWay()
        }
    }

    private fun onePassImpl() {
        // The prefetched pair is never read: any emission starts onePass on the main thread, and
        // an error falls back to manual input.
        Observable.create(PrefetchMobileNumberOnSubscribe(quickLogin))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    quickLogin.onePass(MyQuickLoginListener)
                }, onError = {
                    otherWay()
                })
    }

    /**
     * 直接登录，成功进入主界面，失败提示错误信息
     */
    private fun login(token: String, accressCode: String) {
        // An error shows a toast only when ErrHandler returns a message; when it returns null,
        // nothing is shown.
        AccountModel.onePassLogin(token, accressCode).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { toMainActivity() }
                .subscribeBy(onError = {
                    ErrHandler.getErrMsg(it)?.apply {
                        Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    internal fun otherWay() {
        InputAccountActivity.start(context)
    }

    internal fun toMainActivity() {
        MainActivity.start(context, true)
    }
}
