/*
 * Manages push-notification registration and settings on the server. The client id is persisted
 * through LocalLoader, and assigning a non-null id triggers bindPush, so binding happens as soon
 * as an id arrives. bindPush and unbindPush fire and forget, while the switch and unread-message
 * calls return Observables to their callers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.SwitchStatus
import com.norrerix.smartbike.bean.UnreadPushMsg
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.LocalLoader
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

object PushModel {
    var clientId by LocalLoader("CLIENT_ID", String::class.java, { _, _, new: String? ->
        if (new != null)
            bindPush()
    })

    fun bindPush() {
        // Skips without retrying when either the token or the id is null, and request errors are
        // swallowed by the empty onError.
        val token = Glob.token ?: return
        val id = clientId ?: return
        RxUtil.requestNetwork(RetrofitClient.client.bindPush(token, id))
                .compose(RxUtil.applySchedulers())
                .subscribeBy(onError = {})
    }

    fun unbindPush() {
        val token = Glob.token ?: return
        val id = clientId ?: return
        RxUtil.requestNetwork(RetrofitClient.client.unbindPush(token, id))
                .compose(RxUtil.applySchedulers())
                .subscribeBy(onError = {})
    }

    fun pushSwitch(type: Int, open: Boolean): Observable<Unit> {
        return RxUtil.requestNetwork(RetrofitClient.client.pushSwitch(Glob.token, type, open))
                .compose(RxUtil.applySchedulers())
    }

    fun getSwitchStatus(type: Int): Observable<SwitchStatus> {
        return RxUtil.requestNetwork(RetrofitClient.client.getSwitchStatus(Glob.token, type))
                .compose(RxUtil.applySchedulers())
    }

    fun getPushUnreadMsg(): Observable<List<UnreadPushMsg>> {
        return RxUtil.requestNetwork(RetrofitClient.client.getPushUnreadMsg(Glob.token))
                .map { it.data }
                .compose(RxUtil.applySchedulers())
    }
}
