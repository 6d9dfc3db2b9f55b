/*
 * Loads a machine's messages page by page from MessageModel and keeps them as a list of per-day
 * groups for the view. refreshMessage starts again at page 1 and replaces the list. getMessage
 * fetches the next page and appends it. setMachineNo cancels pending requests and empties
 * everything for a new machine. appendMessage joins a day split across two pages and counts loaded
 * messages in recordCount. That count, checked against the response's recordCount, decides whether
 * the view is told there is nothing more to load.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.MessageResult
import com.norrerix.smartbike.bean.OneDayMessage
import com.norrerix.smartbike.mvp.contract.MessageContract
import com.norrerix.smartbike.mvp.model.MessageModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.network.PageResponse
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class MessagePresenter(override val view: MessageContract.View, private var machineNo: String?) : MessageContract.Presenter {
    /**
     * Number of single messages loaded so far, not the number of day groups.
     */
    private var recordCount: Int = 0
    private val compositeDisposable = CompositeDisposable()
    /**
     * Next page to request; it moves on only after a page arrives, so a failed load asks for the
     * same page again.
     */
    private var currentPage: Int = 1
    private val pageSize = 10
    /**
     * The same list instance goes to the view in every callback, so later appends and clears
     * change what the view holds.
     */
    private val data = mutableListOf<OneDayMessage>()
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    fun setMachineNo(machineNo: String?) {
        // Clearing drops requests still running for the old machine, so their pages cannot land in
        // the reset list.
        compositeDisposable.clear()
        this.machineNo = machineNo
        data.clear()
        recordCount = 0
        currentPage = 1
        // Shows an empty list with the no-more flag set to true until a refresh is made.
        view.onGetMessageSuccess(data, true)
    }

    override fun refreshMessage() {
        // Cancels any next-page load still running, which would otherwise append to the list this
        // refresh is about to replace.
        compositeDisposable.clear()
        MessageModel.getMessage(machineNo, 1, pageSize).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.onRefreshMessageFailed(errMsg)
                },
                onNext = {
                    data.clear()
                    recordCount = 0
                    appendMessage(it)
                    view.onRefreshMessageSuccess(data, recordCount >= it.recordCount)
                    currentPage = 2
                })
    }

    override fun getMessage() {
        getMessage(pageSize, currentPage)
    }

    private fun getMessage(pageSize: Int, currentPage: Int) {
        MessageModel.getMessage(machineNo, currentPage, pageSize).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                },
                onNext = {
                    appendMessage(it)
                    view.onGetMessageSuccess(data, recordCount >= it.recordCount)
                    this.currentPage = currentPage + 1
                }
        )
    }

    private fun appendMessage(it: PageResponse<MessageResult>) {
        it.data?.daymile?.let { daymile ->
            // A page may continue the last loaded day: merge its messages instead of adding a second entry
            if (isOneDayMessage(data.lastOrNull(), daymile.firstOrNull())) {
                // Example: the list ends with day A holding 3 messages and the page brings [A with
                // 2, B with 4]. A grows to 5 messages, only B is added as a new entry, and
                // recordCount rises by 6.
                data.last().machineMsgs?.addAll(daymile.first().machineMsgs ?: listOf())
                data.addAll(daymile.subList(1, daymile.size))
            } else {
                data.addAll(daymile)
            }
            daymile.forEach { recordCount += it.machineMsgs?.size ?: 0 }
        }
    }

    private fun isOneDayMessage(message1: OneDayMessage?, message2: OneDayMessage?): Boolean {
        val date1 = message1?.date
        val date2 = message2?.date
        // An empty list, an empty page or a missing date gives false, so the page is appended
        // whole.
        return date1 != null && date1 == date2
    }
}
