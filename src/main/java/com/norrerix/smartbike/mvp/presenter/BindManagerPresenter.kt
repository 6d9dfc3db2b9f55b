/*
 * Presenter for the bind management screen: it loads a machine's bound users, unbinds users,
 * transfers the master account and binds child vehicles through BindModel, and reports each result
 * or error message to the view. Unbinding may first remove the Bluetooth bond through CtrlModel
 * before the server call. All subscriptions are held in one CompositeDisposable, which onDestroy
 * clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.contract.BindManagerContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.BindModel
import com.norrerix.smartbike.mvp.model.CtrlModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.ResUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

//绑定管理的Presenter
class BindManagerPresenter(override var view: BindManagerContract.View) : BindManagerContract.Presenter {
    /**
     * Holds every subscription started here so onDestroy can cancel any still pending and no view
     * callback runs after the screen is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {}

    override fun onDestroy() {
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // usable, so later calls can still add to it.
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
    }

    /**获取绑定用户信息*/
    override fun getMachineBindInfo(machineId: Int) {
        BindModel.getMachineBindInfo(machineId).subscribeBy(
                onNext = {
                    view.onGetMachineBindInfoSuccess(it)
                },
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }).addTo(compositeDisposable)
    }

    /**解绑*/
    override fun unbind(machineId: Int, userId: Int, isUser: Boolean, isForceUnbind: Boolean) {
        if (!isForceUnbind) {//强制解绑时跳过蓝牙解除配对，直接调用接口解绑
            // If no cached bind info matches machineId, this block is skipped and the server
            // unbind at the end runs directly.
            val bindInfo = BindInfoModel.bindInfoList.find { it.machineId == machineId }
            val machineNO = bindInfo?.machineNo
            if (machineNO != null && bindInfo != null && (isNoInductiveDevice(bindInfo) || bindInfo.isOnlyBlue)) {//如果没有感应开关机功能或者只有蓝牙
                // The Bluetooth bond can only be removed on the machine currently held in
                // Glob.curMachineNo, so any other machine stops here with an error.
                if (machineNO != Glob.curMachineNo) {
                    view.showErrMsg(ResUtil.getString(R.string.str_ble_not_connect_machine))
                    return
                }
                CtrlModel.removeBond(machineNO, userId).subscribeBy(onNext = {
                    if (it == 2) {
                        // When removal from the system fails, true and the machine number go to
                        // the view so it can ask for manual removal.
                        if (!CtrlModel.removeBondInSystem(machineNO)) {//系统解除配对失败，需要手动移除
                            unbindImpl(machineId, userId, isUser, true, machineNO)
                        } else {//系统解除配对成功
                            unbindImpl(machineId, userId, isUser, false)
                        }
                    } else {
                        view.showErrMsg(ResUtil.getString(R.string.str_unbind_failed_try_again))
                    }
                }, onError = {
                    view.showErrMsg(ResUtil.getString(R.string.str_unbind_failed_try_again))
                }).addTo(compositeDisposable)
                return
            }
        }
        // Reached for a forced unbind, for a machine with no cached info, or for one that has
        // neither the no-inductive function nor Bluetooth only.
        unbindImpl(machineId, userId, isUser)
    }

    private fun isNoInductiveDevice(bindInfo: BindInfo): Boolean {
        // Function entries with a null code are dropped before the check.
        return bindInfo.machineFunctions.mapNotNull { it.code }.contains("NOINDUCTIVE_COMMAND")
    }

    /**
     * isNeedManualRemove and machineNO stay null when no Bluetooth step ran, which the view
     * receives as they are.
     */
    fun unbindImpl(machineId: Int, userId: Int, isUser: Boolean, isNeedManualRemove: Boolean? = null, machineNO: String? = null) {
        // doOnComplete runs before the subscriber's onComplete, so the bind info refresh starts
        // before the view hears of success.
        BindModel.unbind(machineId, userId).doOnComplete {
            if (isUser) {//自己解绑时刷新绑定信息
                BindInfoModel.getBindInfoNow()
            }
        }.subscribeBy(
                onComplete = {
                    view.onUnbindSuccess(isUser, isNeedManualRemove, machineNO)
                },
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }
        ).addTo(compositeDisposable)
    }

    /**转移主账户*/
    override fun transferMaster(machineId: Int, userId: Int) {
        BindModel.transferMaster(machineId, userId).subscribeBy(
                onComplete = {
                    view.onTransferMasterSuccess()
                },
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }
        ).addTo(compositeDisposable)
    }


    /**绑定从车*/
    override fun bindChild(machineNo: String, phone: String) {
        BindModel.bindChild(machineNo, phone).subscribeBy(
                onComplete = {
                    view.onBindSuccess()
                },
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }).addTo(compositeDisposable)
    }
}
