/*
 * Fetches the unread customer message count and stores it, so every assignment emits the
 * "CUSTOMER_MSG_COUNT_UPDATE" Apollo event.
 */
package com.norrerix.smartbike.mvp.model

import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.rxkotlin.subscribeBy

object CustomerNotifyMsgModel {

    var messageCount = 0
        /**
         * The event fires on each assignment, even when the value is unchanged.
         */
        private set(value) {
            field = value
            Apollo.emit("CUSTOMER_MSG_COUNT_UPDATE")
        }

    fun getMessageCount() {
        // Runs fire-and-forget and returns nothing. Network errors are swallowed, so messageCount
        // keeps its previous value.
        RxUtil.requestNetwork(RetrofitClient.client.getCustomerNotifyMsg(Glob.token))
                .compose(RxUtil.applySchedulers())
                .map { messageCount = it.totalUnreadNum }
                .subscribeBy(
                        onError = {}
                )
    }

}
