/*
 * Connects the bike-list screen to the bind models: it loads the user's bind info, unbinds
 * machines and creates share links, and sends each result or error message to the view. Unbinding
 * branches by device type. Devices flagged NOINDUCTIVE_COMMAND or isOnlyBlue, when not forced,
 * first remove their bond through CtrlModel, and only then is the server unbind run. All other
 * unbinds go straight to the server. Every subscription is held in one CompositeDisposable, which
 * onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.contract.BindBikeListContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.BindModel
import com.norrerix.smartbike.mvp.model.CtrlModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.ResUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class BindBikeListPresenter(override var view: BindBikeListContract.View) :BindBikeListContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
    }

    /**
     * useCache is passed on to BindInfoModel, and selectMachineNo goes back to the view unchanged
     * with each emitted result.
     */
    override fun getBindInfo(useCache: Boolean, selectMachineNo :String?) {
        compositeDisposable.add(BindInfoModel.getBindInfoNow(useCache).subscribeBy(
            onError = {
                val msg = ErrHandler.getErrMsg(it)
                view.showErrMsg(msg)
            },
            onNext = {
                view.onGetBindInfoSuccess(it, selectMachineNo)
            }
        ))
    }




    override fun unbind(machineId: Int, userId: Int, isForceUnbind:Boolean) {
        if (!isForceUnbind ) {
            // The entry is looked up in the cached BindInfoModel.bindInfoList, so the variable
            // named machineNo holds a BindInfo, not a number.
            val machineNo = BindInfoModel.bindInfoList.find{ it.machineId == machineId }
            // No cached entry, no machine number, or a device that is neither NOINDUCTIVE nor
            // Bluetooth-only all skip the bond step and unbind on the server only.
            if(machineNo ==  null || machineNo.machineNo == null ||(!isNoInductiveDevice(machineNo) && !machineNo.isOnlyBlue )){
                unbindImpl(machineId, userId)
                return
            }
            // Bluetooth-only devices must drop the bond over the connected BLE link before the server unbind
            if(machineNo.machineNo != Glob.curMachineNo){
                // A machine other than the connected one stops here with an error, and no server
                // unbind is attempted.
                view.showErrMsg(ResUtil.getString(R.string.str_ble_not_connect_machine))
            }else{
                compositeDisposable.add(CtrlModel.removeBond(machineNo.machineNo!!, userId).subscribeBy(
                    onError = {
                        view.showErrMsg(ResUtil.getString(R.string.str_unbind_failed_try_again))
                    },
                    onNext = {
                        if(it != 2){
                            // Only a bond-removal result of 2 counts as success. For example, 0 or
                            // 1 reports failure and leaves the server binding intact.
                            view.showErrMsg(ResUtil.getString(R.string.str_unbind_failed_try_again))
                        }else{
                            // The view learns of the bond removal before the server call, so a
                            // later server error arrives after this callback.
                            view.onRemoveBindSuccess(machineNo.machineNo!!)
                            unbindImpl(machineId, userId)
                        }
                    }
                ))
            }
            return
        }
        // A forced unbind never touches the BLE bond.
        unbindImpl(machineId, userId)
    }

    /**
     * The server unbind only completes, so success is reported from onComplete.
     */
    private fun unbindImpl(machineId: Int, userId: Int) {
        compositeDisposable.add(BindModel.unbind(machineId, userId).subscribeBy(
            onError = {
                val msg = ErrHandler.getErrMsg(it)
                view.showErrMsg(msg)
            },
            onComplete = {
                view.onUnbindSuccess()
            }
        ))
    }
    /**
     * Collects the non-null function codes and checks them for the flag. For example, codes [null,
     * "A", "NOINDUCTIVE_COMMAND"] give true.
     */
    private fun isNoInductiveDevice(it: BindInfo): Boolean {
        val list: MutableList<String> = mutableListOf()
        it.machineFunctions.forEach {
            it.code?.let { it1 -> list.add(it1) }
        }
        return list.contains("NOINDUCTIVE_COMMAND")
    }

    override fun createShareUrl(machineNo: String?) {
        compositeDisposable.add(BindModel.createBoundUrl(machineNo).subscribeBy(
            onError = {
                val msg = ErrHandler.getErrMsg(it)
                view.showErrMsg(msg)
            },
            onNext = {
                view.onCreateShareUrlSuccess(it)
            }
        ))
    }


    /**
     * clear() drops the pending subscriptions but leaves the container open for later requests.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
