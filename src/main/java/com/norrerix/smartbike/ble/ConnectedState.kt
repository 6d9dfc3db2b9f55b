/*
 * Runs the connected phase of the Bluetooth link. A 250 ms main-thread tick checks the link and,
 * while auto lock is on, reads signal strength and locks or unlocks the bike from it. Each reading
 * feeds two averaging windows, and lockState picks which one decides. lock() and unlock() move
 * lockState through pending and settled values, so a command is not sent again until it fails or
 * the opposite command starts. doAction starts the loop, and cancel stops it and clears the state
 * and windows.
 */
package com.norrerix.smartbike.ble

import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.log.Logger
import com.norrerix.smartbike.mvp.model.BleModel
import com.norrerix.smartbike.mvp.model.ReadRssiModel
import com.norrerix.smartbike.utils.VibratorUtil
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class ConnectedState(private val bleContext: BleContext) : IBleState{

    companion object {
        /**
         * Read from Glob on every access, so a changed distance level applies to the next reading.
         */
        private val LOCK_LIMIT: Int
            get() = Glob.autoLockDistanceLevel.lockLimit
        private val UNLOCK_LIMIT: Int
            get() = Glob.autoLockDistanceLevel.unlockLimit
        /**
         * 读取信号强度间隔
         */
        private const val READ_RSSI_INTERVAL = 250L
        /**
         * 解锁防抖
         */
        private const val UNLOCK_ANTI_SHAKE = 2
        /**
         * 加锁防抖
         */
        private const val LOCK_ANTI_SHAKE = 4

        /**
         * 状态为未知
         */
        private const val LOCK_STATE_UNKNOWN = 0
        /**
         * 状态为已加锁
         */
        private const val LOCK_STATE_LOCK = 1
        /**
         * 加锁指令已发送，等待结果
         */
        private const val LOCK_STATE_LOCKING = 2
        /**
         * 状态为已解锁
         */
        private const val LOCK_STATE_UNLOCK  = 3
        /**
         * 解锁指令已发送，等待结果
         */
        private const val LOCK_STATE_UNLOCKING = 4
    }

    /**
     * 读取信号disposable
     */
    private var readRssiDisposable: Disposable? = null

    /**
     * Holds whichever lock or unlock command was started last, and cancel disposes only that one.
     */
    private var opDisposable: Disposable? = null

    /**
     * 解锁缓存
     */
    private val unLockValueHandler = IntValueHandler(UNLOCK_ANTI_SHAKE)
    /**
     * 加锁缓存
     */
    private val lockValueHandler = IntValueHandler(LOCK_ANTI_SHAKE)

    /**
     * 锁车状态
     */
    private var lockState = LOCK_STATE_UNKNOWN

    override fun cancel() {
        readRssiDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()

        opDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()

        // Clearing the state and both windows means a restarted loop waits for fresh readings
        // before it acts.
        lockState = LOCK_STATE_UNKNOWN

        unLockValueHandler.reset()
        lockValueHandler.reset()
    }

    override fun doAction() {
        readRssiDisposable = Observable.just(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen {
                    // Resubscribes to the single item 250 ms after each completion, which gives a
                    // steady tick until the chain is disposed or fails.
                    it.delay(READ_RSSI_INTERVAL, TimeUnit.MILLISECONDS)
                }
                .doOnNext {
                    //检测蓝牙是否断开

                    if(!TbitBle.isConnected()) bleContext.setState(2)
                }
                .filter {
                    //检测自动加解
                    Glob.autoLock && Glob.funAutoLock
                }
                .flatMap {
                    // Any error from a read ends the whole loop through onError below.
                    ReadRssiModel.readRssi()
                }
                .subscribeBy(
                        onError = {
                            TbitBle.disConnect()
                            bleContext.setState(2)
                        },
                        onNext = {
                            onGetRssi(it)
                        }
                )
    }

    /**
     * 处理信号强度
     *
     * @param rssi 信号强度
     */
    private fun onGetRssi(rssi: Int){
        Logger.d("ConnectedState", "rssi=$rssi")
        unLockValueHandler.newValue(rssi)
        lockValueHandler.newValue(rssi)

        // Once unlocked or unlocking, locking needs the four-reading average; otherwise the
        // two-reading average decides, so unlocking reacts faster than locking.
        val valueHandler = if(lockState == LOCK_STATE_UNLOCK || lockState == LOCK_STATE_UNLOCKING){
            lockValueHandler
        }else{
            unLockValueHandler
        }

        val value = valueHandler.getHandleValue()
        Logger.d("ConnectedState", "handleValue=$value")

        if(Glob.autoLock && Glob.funAutoLock){
            if(value != null){
                // A null average means the window is not full yet. The lock limit is checked
                // first, so it wins if both limits match, and a value matching neither does
                // nothing.
                if (value <= LOCK_LIMIT) {
                    lock()
                } else if (value >= UNLOCK_LIMIT) {
                    unlock()
                }
            }
        }else{
            // With auto lock off, the state is forgotten, so the next enabled reading may send
            // either command again.
            lockState = LOCK_STATE_UNKNOWN
        }
    }

    /**
     * 加锁
     */
    private fun lock(){
        if(lockState == LOCK_STATE_LOCK || lockState == LOCK_STATE_LOCKING){
            return
        }

        // Set to pending before subscribing, so ticks that arrive while the command runs return
        // early at the guard.
        lockState = LOCK_STATE_LOCKING
        // On failure the state goes back to unknown so a later reading can retry; on success it
        // emits the change event and vibrates.
        opDisposable = BleModel.autoLock(bleContext.machineNO)
                .subscribeBy(
                        onError = {
                            lockState = LOCK_STATE_UNKNOWN
                        },
                        onNext = {
                            lockState = LOCK_STATE_LOCK
                            onBikeStateChange()
                            VibratorUtil.vibrator()
                        }
                )
    }

    /**
     * 解锁
     */
    private fun unlock(){
        if(lockState == LOCK_STATE_UNLOCK || lockState == LOCK_STATE_UNLOCKING){
            return
        }

        lockState = LOCK_STATE_UNLOCKING
        // Mirrors lock(): pending first, unknown on failure, and unlocked plus the event and
        // vibration on success.
        opDisposable = BleModel.autoStartUp(bleContext.machineNO)
                .subscribeBy(
                        onError = {
                            lockState = LOCK_STATE_UNKNOWN
                        },
                        onNext = {
                            lockState = LOCK_STATE_UNLOCK
                            onBikeStateChange()
                            VibratorUtil.vibrator()
                        }
                )
    }

    /**
     * 车锁状态改变
     */
    private fun onBikeStateChange(){
        // Broadcasts the change through Apollo under this event name.
        Apollo.emit("BIKE_STATE_CHANGE")
    }

}
