/*
 * The count is fetched on login and reset on logout, bounded by the last-read time kept in shared
 * preferences. Loading the first page of getMessage saves a new read time, zeroes the count and
 * tells the server. Every assignment to messageCount emits MESSAGE_COUNT_UPDATE, so views reread
 * the count after each change.
 */
package com.norrerix.smartbike.mvp.model

import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.MessageResult
import com.norrerix.smartbike.config.Constant
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.PageResponse
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.smartbike.utils.SpUtil
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The devices' messages of the account: the count of those after the last read time, and the
 * pages of them. Reading the first page marks them read.
 */
object MessageModel {

    var messageCount = 0
        /**
         * The event goes out on every assignment, even when the value does not change, for example
         * 0 to 0 on logout.
         */
        private set(value) {
            field = value
            Apollo.emit("MESSAGE_COUNT_UPDATE")
        }

    private var apolloObserver = ApolloLifecycleObserver(this)

    init {
        apolloObserver.onCreate()
    }

    @Receive("LOGIN", "LOGOUT")
    fun onLoginOrLogout() {
        // The count is reset before the login check, so after LOGOUT it stays 0 and after LOGIN it
        // is fetched again.
        messageCount = 0
        if (Glob.isLogin) {
            getMessageCount()
        }
    }

    fun getMessageCount() {
        if (!Glob.isLogin) return
        // A missing or non-numeric saved time gives a null readTime, which is passed on as it is.
        val readTime = SpUtil.getInstance().find(Constant.SpKey.READ_MESSAGE_TIME)?.toLongOrNull()
        // Errors are swallowed, so a failed request leaves the previous count in place.
        RxUtil.requestNetwork(RetrofitClient.client.getMessageCount(Glob.token, readTime))
            .compose(RxUtil.applySchedulers())
            .subscribeBy(onNext = { messageCount = it.total }, onError = {})
    }

    fun getMessage(machineNo: String?, pageNo: Int, rowCount: Int): Observable<PageResponse<MessageResult>> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.getMessage(Glob.token, machineNo, pageNo, rowCount, FlavorConfig.mapFactory.type)
        )
            .compose(RxUtil.applySchedulers())
            .doOnNext { if (pageNo == 1) onMessageRead() }
    }

    private fun onMessageRead() {
        // The time is stored as a millisecond string, which getMessageCount reads back with
        // toLongOrNull.
        SpUtil.getInstance().saveOrUpdate(Constant.SpKey.READ_MESSAGE_TIME, System.currentTimeMillis().toString())
        messageCount = 0
        // Local state is already updated before this call, and a failed server notice is ignored.
        RxUtil.requestNetwork(RetrofitClient.client.notifyReadMessage(Glob.token))
            .compose(RxUtil.applySchedulers())
            .subscribeBy(onError = {})
    }
}
