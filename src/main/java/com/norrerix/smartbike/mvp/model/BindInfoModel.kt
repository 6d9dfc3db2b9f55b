/*
 * Keeps the account's bound-device list current by polling BindModel every 15 seconds between
 * ON_START and ON_STOP lifecycle events. Each new list is announced through the BIND_INFO_UPDATE
 * Apollo event, and Glob.curMachineNo is kept pointing at a bound machine. Polling restarts when
 * CURRENT_MACHINE_NO_CHANGE is received. On-demand fetches go through the same Publisher as the
 * timer.
 */
package com.norrerix.smartbike.mvp.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.Publisher
import com.norrerix.smartbike.utils.Timer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object BindInfoModel : LifecycleObserver {

    var bindInfoList: List<BindInfo> = listOf()
        /**
         * Every assignment emits the event, even when the new list equals the old one.
         */
        private set(value) {
            field = value
            Apollo.emit("BIND_INFO_UPDATE")
        }

    fun getBindName(machineNo: String?): String? {
        return bindInfoList.firstOrNull { it.machineNo == machineNo}?.getBindName()
    }

    fun getImageId(machineNo: String?): String? {
        return bindInfoList.firstOrNull { it.machineNo == machineNo}?.machineImageId
    }

    private var apolloObserver = ApolloLifecycleObserver(this)

    init {
        apolloObserver.onCreate()
    }


    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onMachineNoChange() {
        // enable follows whether a current machine exists, and stop then start restarts the timer
        // with its zero initial delay.
        timer.enable = Glob.curMachineNo != null
        timer.run {
            stop()
            start()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        timer.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        timer.stop()
    }


    /**
     * Each tick requests with cache = true.
     */
    private val timer = Timer(initialDelay = 0, period = 15, timeUnit = TimeUnit.SECONDS, execute = {
        getBindInfoNow(true)
    })


    private val publisher = Publisher<Boolean, List<BindInfo>>(
        publishAction = ::getAccountBindInfo
    )


    private fun getAccountBindInfo(cache: Boolean): Observable<List<BindInfo>> {
        return BindModel.getAccountBindInfo(cache)
            .doOnNext {
                bindInfoList = it
                updateCurMachineNo(it.mapNotNull { info ->
                    info.machineNo
                })

            }
    }

    private fun updateCurMachineNo(all: List<String>) {
        // Example: if current is "B" and the bound list is ["A","B"], it stays "B". With ["A"] it
        // becomes "A", and with an empty list it becomes null.
        Glob.curMachineNo = Glob.curMachineNo.takeIf { it in all } ?: all.firstOrNull()
    }

    fun getBindInfoNow(
        cache: Boolean = false,
        tag: Any = this
    ): Observable<List<BindInfo>> {
        // The default tag is this object, so callers that pass no tag share a tag with the timer's
        // polls.
        return publisher.publish(cache, tag, if (cache) 2 else 1)
    }
}
