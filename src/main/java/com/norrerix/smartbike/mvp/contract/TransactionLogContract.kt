/*
 * getTransactionLog takes no arguments and answers with onGetTransactionLogSuccess, which carries
 * a list of TransactionLog and a lastLoaded flag, the same shape as the ride-record and message
 * lists.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.TransactionLog

interface TransactionLogContract {

    interface View : BaseView<Presenter> {

        fun onGetTransactionLogSuccess(transactionLogs: List<TransactionLog>, lastLoaded: Boolean)
    }

    interface Presenter : BasePresenter<View> {

        fun getTransactionLog()
    }
}
