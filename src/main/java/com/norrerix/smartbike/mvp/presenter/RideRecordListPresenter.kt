/*
 * Pages through ride records for one machine, collecting every loaded page into one list of day
 * groups that is handed to the view after each page. currentPage starts at 1 and moves forward
 * only when a page arrives, so after a failure the next getRideRecord call asks for the same page
 * again. recordCount adds up the rides seen so far and is compared with the server's total to tell
 * the view whether everything has been loaded.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.OneDayRideRecord
import com.norrerix.smartbike.mvp.contract.RideRecordListContract
import com.norrerix.smartbike.mvp.model.HistoryModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class RideRecordListPresenter(override val view: RideRecordListContract.View, val machineNo: String?)
    : RideRecordListContract.Presenter {

    private var recordCount = 0
    private val compositeDisposable = CompositeDisposable()
    private var currentPage = 1
    private val pageSize = 10
    /**
     * Passed to the view by reference after each page, so the view always receives the same
     * growing list.
     */
    private val data = ArrayList<OneDayRideRecord>()

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun getRideRecord() {
        getRideRecord(pageSize, currentPage)
    }

    /**
     * The parameters shadow the fields of the same names, which is why the page advance below
     * qualifies the field with this@RideRecordListPresenter.
     */
    private fun getRideRecord(pageSize: Int, currentPage: Int) {
        addToComposite(HistoryModel
                .getRideRecord(machineNo, currentPage, pageSize), compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onNext = { pageResponse ->
                            pageResponse.data?.let { rideRecordResult ->
                                rideRecordResult.daymile?.let { oneDayRecordList ->
                                    // A page may continue the last loaded day: merge it instead of adding a duplicate day
                                    if (isOneDayRecord(data.lastOrNull(), oneDayRecordList.firstOrNull())) {
                                        // Appends the first incoming day's rides to the last
                                        // stored day in place. With days A and B loaded and a page
                                        // of B and C, the list becomes A, B (merged), C.
                                        data.last().run {
                                            rideRecords?.addAll(oneDayRecordList.first().rideRecords
                                                    ?: listOf())
                                        }
                                        // The first day was merged above, so only the remaining
                                        // days are appended.
                                        data.addAll(oneDayRecordList.subList(1, oneDayRecordList.size))
                                    } else {
                                        data.addAll(oneDayRecordList)
                                    }
                                    // Counts every ride on the page, merged ones included. With a
                                    // server total of 25 and pages of 10, the flag passed to the
                                    // view turns true only after the third page. The view is still
                                    // called when a page has no data, with the list unchanged.
                                    oneDayRecordList.forEach {
                                        recordCount += it.rideRecords?.size ?: 0
                                    }
                                }
                            }
                            view.onGetRideRecordSuccess(data, recordCount >= pageResponse.recordCount)
                            this@RideRecordListPresenter.currentPage = currentPage + 1
                        })
    }

    /**
     * Returns false when either day or its date is missing, so an empty page or an undated day is
     * appended and never merged.
     */
    private fun isOneDayRecord(rideRecord1: OneDayRideRecord?, rideRecord2: OneDayRideRecord?): Boolean {
        return rideRecord1?.date?.let { it == rideRecord2?.date } ?: false
    }

}
