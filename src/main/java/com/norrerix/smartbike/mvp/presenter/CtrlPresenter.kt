/*
 * Sends remote-control commands for a bike, keyed by its machine number, through CtrlModel and
 * relays their progress to CtrlContract.View. Each command subscribes to a stream of integer
 * states, keeps the previous state in a local variable and reports (previous, current) pairs,
 * while errors go through ErrHandler to that command's own failure callback. Every stream
 * subscription is added to one CompositeDisposable that onDestroy clears. These command methods
 * carry no override, so they are not CtrlContract.Presenter members, and callers need a
 * CtrlPresenter reference to use them.
 */
package com.norrerix.smartbike.mvp.presenter

import android.util.Log
import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.mvp.contract.CtrlContract
import com.norrerix.smartbike.mvp.model.CtrlModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class CtrlPresenter(override var view: CtrlContract.View) : CtrlContract.Presenter {

    /**
     * Collects every command subscription so onDestroy can cancel in-flight commands together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            // clear() rather than dispose() keeps the container reusable, so commands issued after
            // onDestroy still subscribe normally.
            compositeDisposable.clear()

    }

    /**
     * 车辆开机
     */
    fun startUp(machineNO: String) {
        // Holds the state from the previous emission, starting at 0, so each callback receives
        // (previous, current); for emissions 1 then 3 the view sees (0, 1) and then (1, 3).
        // Because it is local to this call, concurrent commands keep separate histories.
        var downState: Int = 0
        // No onComplete handler is given, so the view learns that the command ended only from the
        // last state value or from onError.
        CtrlModel.startUp(machineNO).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onStartUpFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onStartUpStateChange(downState, it)
                    downState = it
                }
        )
    }

    /**
     * 车辆关机
     */
    fun shutdown(machineNO: String) {
        // Same previous/current tracking as startUp, reported through the shutdown callbacks.
        var downState: Int = 0
        CtrlModel.shutdown(machineNO).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onShutdownFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onShutdownStateChange(downState, it)
                    downState = it
                }
        )
    }

    /**
     * 车辆锁车
     */
    fun lock(machineNO: String) {
        var downState: Int = 0
        CtrlModel.lock(machineNO).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onLockFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onLockStateChange(downState, it)
                    downState = it
                }
        )
    }

    /**
     * 车辆开锁
     */
    fun unlock(machineNO: String) {
        var downState: Int = 0
        CtrlModel.unlock(machineNO).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onUnlockFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onUnlockStateChange(downState, it)
                    downState = it
                }
        )
    }

    /**
     * 车辆开座桶
     */
    fun unlockSaddle(machineNO: String) {
        var downState: Int = 0
        CtrlModel.unlockSaddle(machineNO).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onUnlockSaddleFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onUnlockSaddleStateChange(downState, it)
                    downState = it
                }
        )
    }

    /**
     * 打开大灯功能
     */
    fun openHeadlight(machineNO: String) {
        var downState: Int = 0
        CtrlModel.openHeadlight(machineNO).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onOpenHeadlightFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onOpenHeadlightStateChange(downState, it)
                    downState = it
                })
    }

    /**
     * 关闭大灯功能
     */
    fun closeHeadlight(machineNO: String) {
        var downState: Int = 0
        CtrlModel.closeHeadlight(machineNO).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onCloseHeadlightFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onCloseHeadlightStateChange(downState, it)
                    downState = it
                })
    }

    /**
     * 找车
     */
    fun findBike(machineNO: String) {
        var downState: Int = 0
        CtrlModel.findBike(machineNO).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onFindBikeFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onFindBikeStateChange(downState, it)
                    downState = it
                })
    }

    /**
     * 发送车辆状态变化事件，通知刷新状态
     */
    fun getMachineStatusNow() {
        // Emits the BIKE_STATE_CHANGE event through Apollo with no payload and without contacting
        // CtrlModel or the view; whoever listens for that event does the refresh.
        Apollo.emit("BIKE_STATE_CHANGE")
        Log.d("dd", "=========通知去刷新接口获取图标状态")
    }

    /**
     *  本地注册扫码到车，挂载
     */
    fun bond(machineNO: String, userId: Int, noSenseType: Int) {
        // Starts at 0 like the other commands; userId and noSenseType are passed unchanged to
        // CtrlModel.bond.
        var downState: Int = 0
        CtrlModel.bond(machineNO, userId, noSenseType).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onBondFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onBondStateChange(downState, it)
                    downState = it
                })
    }

    /**
     * 本地注册扫码去除车
     */
    fun removeBond(machineNO: String, userId: Int) {
        var downState: Int = 0
        // Unlike the other commands, the state callback also gets machineNO, so the view can tell
        // which bike the removal progress belongs to.
        CtrlModel.removeBond(machineNO, userId).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.onRemoveBondFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onRemoveBondStateChange(machineNO, downState, it)
                    downState = it
                })
    }

    /**
     * 从系统删除该车
     */
    fun removeBondInSystem(machineNO: String): Boolean {
        // Runs synchronously and returns CtrlModel's result directly; nothing is added to
        // compositeDisposable and no view callback fires.
        return CtrlModel.removeBondInSystem(machineNO)
    }
}
