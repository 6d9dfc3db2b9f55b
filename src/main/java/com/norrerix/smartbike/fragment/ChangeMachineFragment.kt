/*
 * Lets the user edit a machine number and submit a change-machine request through the presenter.
 * setData stores the id and auth code and queues the number's display on the lifecycle-bound
 * dispatcher instead of writing to the view directly. onViewCreated registers both the presenter
 * and the dispatcher as lifecycle observers and wires the confirm button. changeMachine checks the
 * input, shows the loading dialog and calls the presenter. The presenter answers through
 * onChangeMachineSuccess or showErrMsg, and both close the dialog.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.mvp.contract.ChangeMachineContract
import com.norrerix.smartbike.mvp.presenter.ChangeMachinePresenter
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import kotlinx.android.synthetic.main.fragment_change_machine.view.*
import org.jetbrains.anko.toast

class ChangeMachineFragment: BaseFragment(), ChangeMachineContract.View {
    private val presenter = ChangeMachinePresenter(this)
    private val eventDispatcher = LifecycleEventDispatcher()
    private val onDataUpdateEvent = 1
    /**
     * Both stay null until setData runs and are passed to the presenter unchanged, null included.
     */
    private var machineId: Int? = null
    private var authCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_machine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(presenter)
        lifecycle.addObserver(eventDispatcher)
        requireView().btn_confirm.setOnClickListener {
            changeMachine()
        }
    }

    fun setData(machineId: Int?, machineNo: String?, authCode: String?){
        this.machineId = machineId
        this.authCode = authCode
        // The machine number is written into the view once the dispatcher delivers the event
        eventDispatcher.putEvent(onDataUpdateEvent){
            requireView().edit_machine_no.setText(machineNo)
        }
    }

    private fun changeMachine(){
        val machineNo = requireView().edit_machine_no.text.toString()
        // Only an empty string is rejected, so "  " passes. Returning here, before show(), leaves
        // no dialog open.
        if(!checkMachineNo(machineNo))
            return
        loadingDialogHelper?.show()
        presenter.changeMachine(machineId, machineNo, authCode)
    }

    private fun checkMachineNo(machineNo: String): Boolean{
        if(machineNo.isEmpty()){
            activity?.toast(R.string.machine_no_nonnull)
            return false
        }
        return true
    }

    override fun onChangeMachineSuccess() {
        // If the fragment is no longer attached, there is nothing to finish, so it returns at
        // once.
        val activity = this.activity ?: return
        // Reuses showErrMsg so the loading dialog is dismissed and the success text is toasted
        // before the activity closes.
        showErrMsg(getString(R.string.change_machine_success))
        activity.finish()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.toast(message)
    }

}
