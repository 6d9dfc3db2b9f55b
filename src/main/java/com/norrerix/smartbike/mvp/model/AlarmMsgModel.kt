/*
 * Holds the latest alarm message for the current machine and keeps it fresh by polling through a
 * timer set up with 0 and 15 seconds, with further refreshes triggered by Apollo events. Every
 * refresh goes through the publisher into fetchAlarmMsg, which emits the cached message and then
 * the server's. Each emitted message is stored in alarmMsg, whose setter broadcasts
 * ALARM_MSG_UPDATE. Marking a message read updates the cache, triggers a refresh and reports the
 * read flag to the server. Login state enables or disables the timer, and lifecycle or Apollo
 * events start and stop it.
 */
package com.norrerix.smartbike.mvp.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.AlarmMsg
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.Publisher
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.smartbike.utils.Timer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object AlarmMsgModel : LifecycleObserver {
    private var apolloObserver = ApolloLifecycleObserver(this)
    init {
        apolloObserver.onCreate()
    }

    /**
     * Every getAlarmMsgNow call publishes with key 1, so all requests go through this one
     * publisher and fetchAlarmMsg.
     */
    private val publisher = Publisher<Long, AlarmMsg>(
            publishAction = { fetchAlarmMsg() }
    )
    private val timer = Timer(0, 15, TimeUnit.SECONDS) { getAlarmMsgNow() }
    var alarmMsg : AlarmMsg? = null
        /**
         * Each assignment, including null, emits ALARM_MSG_UPDATE, so listeners are told to
         * re-read alarmMsg.
         */
        private set(value) {
            field = value
            Apollo.emit("ALARM_MSG_UPDATE")
        }

    /**
     * Saving to the cache and notifying the server run separately, so a network failure does not
     * undo the local read flag.
     */
    @Receive("READ_ALARM_MSG") fun onReadAlarmMsg(alarmMsg : AlarmMsg) {
        alarmMsg.isRead = true
        saveAlarmMsg(alarmMsg)
        notifyReadAlarmMsg(alarmMsg)
    }

    private fun saveAlarmMsg(alarmMsg: AlarmMsg) {
        // The io thread is used only for the cache write; errors are ignored, and a refresh
        // follows only when the message was actually cached.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map {
                    saveAlarmMsgIfNeed(alarmMsg)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {

                        },
                        onNext = {
                            if(it) onSaveAlarmMsg()
                        }
                )
    }

    // Caches the message unless the cached one for the same machine is newer
    private fun saveAlarmMsgIfNeed(alarmMsg: AlarmMsg): Boolean {
        val machineNo = alarmMsg.machineNo ?: return false
        val createTimeST = CacheModel.getAlarmMsg(machineNo)?.createTimeST
        val msgTime = alarmMsg.createTimeST
        // With a cached time of 100, a message at 120 or at 100 is saved, one at 90 is not, and
        // one with no time is never saved; saving on equal times lets the same message overwrite
        // itself once it is marked read.
        val select = when {
            msgTime != null -> {
                if(createTimeST == null || createTimeST <= msgTime) {
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
        if (select) CacheModel.saveAlarmMsg(machineNo, alarmMsg)
        return select
    }

    private fun onSaveAlarmMsg() {
        // The refresh emits the cache first, so alarmMsg picks up the new read flag before the
        // server responds.
        getAlarmMsgNow()
    }

    private fun notifyReadAlarmMsg(alarmMsg: AlarmMsg) {
        // Errors are ignored, so the server may not learn of the read while the cache already has
        // it.
        RxUtil.requestNetwork(
                RetrofitClient.client.notifyReadAlarmMsg(Glob.token, alarmMsg.msgId, alarmMsg.machineNo))
                .compose(RxUtil.applySchedulers())
                .subscribeBy(
                        onError = {

                        }
                )
    }

    @Receive("ALARM_TIMER_START") fun timerStart() {
        onStart()
    }

    @Receive("ALARM_TIMER_STOP") fun timerStop() {
        onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        timer.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        timer.stop()
    }

    @Receive("LOGIN", "LOGOUT")
    fun onLogin() {
        // Both events share this handler, so the timer is enabled exactly when Glob.isLogin is
        // true.
        timer.enable = Glob.isLogin
    }

    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onMachineNoChange () {
        // Clearing first stops the old machine's message from showing while the new one loads.
        alarmMsg = null
        getAlarmMsgNow()
    }

    fun getAlarmMsgNow(tag  : String? = null): Observable<AlarmMsg> = publisher.publish(1, tag)

    // Emits the cached message first, then the one from the server
    private fun fetchAlarmMsg(): Observable<AlarmMsg> {
        val machineNo = Glob.curMachineNo
        // concatWith starts the network request only after the cache source completes, and the
        // cache source emits at most one message.
        return getAlarmMsgFromCache(machineNo)
                .concatWith(getAlarmMsgFromNet(machineNo))
                .doOnNext {
                    alarmMsg = it
                }
    }

    private fun getAlarmMsgFromNet(machineNo: String?): Observable<AlarmMsg> {
        return Observable.just(1)
                .flatMap {
                    // The cached createTimeST goes to the server, or null when nothing is cached
                    // or no machine is selected.
                    val createTimeST = machineNo?.let {
                        CacheModel.getAlarmMsg(it)?.createTimeST
                    }
                    RxUtil.requestNetwork(
                            RetrofitClient.client.getAlarmMsg(
                                    Glob.token, machineNo, createTimeST, FlavorConfig.mapFactory.type)
                    )
                }
                .filter {
                    // Replies without a machineNo are dropped, so they are neither cached nor
                    // stored in alarmMsg.
                    it.machineNo != null
                }
                .doOnNext {
                    val no = it.machineNo ?: return@doOnNext
                    CacheModel.saveAlarmMsg(no, it)
                }
                .compose(RxUtil.applySchedulers())
    }

    private fun getAlarmMsgFromCache(machineNo: String?): Observable<AlarmMsg> {
        return Observable.just(1)
                .flatMap {
                    val msg = machineNo?.let {
                        CacheModel.getAlarmMsg(it)
                    }
                    // A cached message with no createTimeST counts as no cache, and the source
                    // completes empty.
                    if(msg != null && msg.createTimeST != null) {
                        Observable.just(msg)
                    } else {
                        Observable.empty()
                    }
                }
                .compose(RxUtil.applySchedulers())
    }


}
