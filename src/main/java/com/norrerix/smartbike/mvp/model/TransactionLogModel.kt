/*
 * Requests one page of the transaction log for the current token and returns the list wrapped in a
 * PageResponse.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.TransactionLog
import com.norrerix.smartbike.network.PageResponse
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object TransactionLogModel {
    /**
     * pageNO and rowCount go to the request unchanged; no bounds are checked here.
     */
    fun getTransactionLog(pageNO: Int, rowCount: Int): Observable<PageResponse<List<TransactionLog>>> =
        RxUtil.requestNetwork(RetrofitClient.client.getTransactionLog(Glob.token, pageNO, rowCount)).compose(RxUtil.applySchedulers())
}
