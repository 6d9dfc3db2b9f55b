/*
 * A view-less fragment that sends bike control commands through a CtrlPresenter and reports each
 * command's progress with toasts. Each request method reads the current machine number from Glob
 * and rejects a missing or empty one through check. It then shows the loading dialog and calls the
 * matching presenter method. The presenter answers through the CtrlContract.View callbacks: state
 * changes go to onCommandStateChange and failures go to showErrMsg, and either path can dismiss
 * the loading dialog. Hosts react to a successful start-up, lock or unlock by replacing the three
 * listener properties.
 */
package com.norrerix.smartbike.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.FindBikeActivity
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.dialog.BlePairHelpDialogFragment
import com.norrerix.smartbike.mvp.contract.CtrlContract
import com.norrerix.smartbike.mvp.presenter.CtrlPresenter
import com.norrerix.smartbike.utils.VibratorUtil

import org.jetbrains.anko.internals.AnkoInternals

class CtrlFragment: BaseFragment(), CtrlContract.View {

    /**
     * Built at construction with this fragment as its view, so every presenter result comes back
     * through the overrides below.
     */
    private val presenter = CtrlPresenter(this)
    /**
     * The listeners default to empty lambdas, so the state callbacks can call them
     * unconditionally; a host assigns its own lambda to react when a command reaches state 2.
     */
    var onStartUpSuccessListener:()->Unit = { }
    var onUnlockSuccessListener:()->Unit = { }
    var onLockSuccessListener:()->Unit = { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is an empty TextView, so the fragment shows nothing of its own and serves only
        // as a lifecycle owner and callback target.
        return TextView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached to the lifecycle only once the view exists, not when the
        // fragment is constructed.
        lifecycle.addObserver(presenter)
    }

    fun startUp(){
        // A null machine number becomes an empty string, which check rejects with a toast, so no
        // command is sent while no bike is selected.
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            // The dialog shown here stays up until a state callback arrives with preState 0 or a
            // failure reaches showErrMsg.
            loadingDialogHelper?.show()
            presenter.startUp(machineNo)
        }
    }

    fun shutdown(){
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            loadingDialogHelper?.show()
            presenter.shutdown(machineNo)
        }
    }

    fun lock(){
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            loadingDialogHelper?.show()
            presenter.lock(machineNo)
        }
    }

    fun unlock(){
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            loadingDialogHelper?.show()
            presenter.unlock(machineNo)
        }
    }

    fun unlockSaddle(){
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            loadingDialogHelper?.show()
            presenter.unlockSaddle(machineNo)
        }
    }

    fun openHeadlight(){
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            loadingDialogHelper?.show()
            presenter.openHeadlight(machineNo)
        }
    }

    fun closeHeadlight(){
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            loadingDialogHelper?.show()
            presenter.closeHeadlight(machineNo)
        }
    }

    fun bond(noSenseType: Int){
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            // Without a logged-in user this returns silently, with no toast and no loading dialog,
            // unlike the missing-bike case.
            val user =Glob.accountHelper?.user ?: return
            val userId = user.userId
            loadingDialogHelper?.show()
            // noSenseType is passed to the presenter unchanged.
            presenter.bond(machineNo, userId, noSenseType)
        }
    }

    fun removeBond(){
        val machineNo = Glob.curMachineNo ?: ""
        if(check(machineNo)){
            val user =Glob.accountHelper?.user ?: return
            val userId = user.userId
            loadingDialogHelper?.show()
            presenter.removeBond(machineNo, userId)
        }
    }

    fun findBike(){
        val machineNo = Glob.curMachineNo

        if(check(machineNo ?: "")){
            // Finding the bike bypasses the presenter and the loading dialog; it only opens
            // FindBikeActivity, with an empty array meaning no extras.
            AnkoInternals.internalStartActivity(requireActivity(), FindBikeActivity::class.java, arrayOf())
        }
    }

    fun check(machineNO: String?): Boolean{
        // True only for a non-null, non-empty string; for example null and "" both give false.
        val hasBike = !machineNO.isNullOrEmpty()
        if(!hasBike){
            // The toast is skipped when the fragment is not attached to an activity, but the
            // result is still returned.
            activity?.run {
                Toast.makeText(this, R.string.has_not_bike, Toast.LENGTH_SHORT).apply { show() }
            }
        }
        return hasBike
    }

    override fun onFindBikeStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.find_bike)
        onCommandStateChange(commandName, preState, newState, false)
    }

    override fun onFindBikeFailed(desc: String) {
        // The command name and the reason from the presenter are both formatted into the
        // op_failed_with_reason string.
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.find_bike),
            desc)
        showErrMsg(msg)
    }

    override fun onStartUpStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.start_up)
        onCommandStateChange(commandName, preState, newState, false)
        // state 2: the command was executed successfully
        if(2 ==newState){
            onStartUpSuccessListener()
        }
    }

    override fun onStartUpFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.start_up),
            desc)
        showErrMsg(msg)
    }

    override fun onShutdownStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.shutdown)
        // Passing true means a successful shutdown also refreshes the machine status and vibrates,
        // as do the two headlight commands.
        onCommandStateChange(commandName, preState, newState, true)
    }

    override fun onShutdownFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.shutdown),
            desc)
        showErrMsg(msg)
    }

    override fun onLockStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.lock_bike)
        onCommandStateChange(commandName, preState, newState, false)
        // The lock listener runs after the toast, and only when the command reports it was
        // executed.
        if(2 ==newState){
            onLockSuccessListener()
        }
    }

    override fun onLockFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.lock_bike),
            desc)
        showErrMsg(msg)
    }

    override fun onUnlockStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.unlock_bike)
        onCommandStateChange(commandName, preState, newState, false)
        if(2 ==newState){
            onUnlockSuccessListener()
        }
    }

    override fun onUnlockFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.unlock_bike),
            desc)
        showErrMsg(msg)
    }

    override fun onUnlockSaddleStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.unlock_saddle)
        onCommandStateChange(commandName, preState, newState, false)
    }

    override fun onUnlockSaddleFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.unlock_saddle),
            desc)
        showErrMsg(msg)
    }

    override fun onOpenHeadlightStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.open_headlight)
        onCommandStateChange(commandName, preState, newState, true)
    }

    override fun onOpenHeadlightFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.open_headlight),
            desc)
        showErrMsg(msg)
    }

    override fun onCloseHeadlightStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.close_headlight)
        onCommandStateChange(commandName, preState, newState, true)
    }

    override fun onCloseHeadlightFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.close_headlight),
            desc)
        showErrMsg(msg)
    }

    override fun onBondStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.enter_no_sense)
        onCommandStateChange(commandName, preState, newState, false)
        // Once the bond command is executed, a pairing help dialog is shown through
        // lifecycleDialogHelper.
        if(newState ==2){
            lifecycleDialogHelper.show(BlePairHelpDialogFragment())
        }
    }

    override fun onBondFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.enter_no_sense),
            desc)
        showErrMsg(msg)
    }

    override fun onRemoveBondStateChange(machineNO: String, preState: Int, newState: Int) {
        val commandName = getString(R.string.exit_no_sense)
        onCommandStateChange(commandName, preState, newState, false)
        if(newState ==2){
            // On success, removal continues on the phone's side for the same machine number the
            // callback carried.
            removeBondInSystem(machineNO)
        }
    }

    private fun removeBondInSystem(machineNO: String){
        // When the presenter reports false, the user is shown a dialog instead, so the pairing can
        // be removed by hand.
        val result = presenter.removeBondInSystem(machineNO)
        if(!result){
            showBleRemoveBoundHelpDialog(machineNO)
        }
    }

    private fun showBleRemoveBoundHelpDialog(machineNO: String){
        // Returns without a dialog when the fragment is detached and has no context.
        val context = context ?: return
        // The dialog cannot be cancelled; its only button opens the system Bluetooth settings
        // screen.
        AlertDialog.Builder(context, R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(getString(R.string.ok)){ _, _ ->
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            .setMessage(getString(R.string.remove_bound_tip, machineNO))
            .setCancelable(false)
            .show()
    }

    override fun onRemoveBondFailed(desc: String) {
        val msg = getString(R.string.op_failed_with_reason, getString(R.string.exit_no_sense),
            desc)
        showErrMsg(msg)
    }

    // states: 0 = not sent yet, 1 = sent, 2 = executed
    private fun onCommandStateChange(commandName: String, preState: Int, newState: Int,
                                     getMachineStateOnExecuteSuccess: Boolean) {
        // Only the first transition out of state 0 dismisses the loading dialog, so a later 1 to 2
        // update does not touch it again.
        if(0 ==preState){
            loadingDialogHelper?.dismiss()
        }
        // Any newState other than 1 gets the success text. For example, a 0 to 1 update dismisses
        // the dialog and toasts send_success. A later 1 to 2 update toasts op_success, and so does
        // a direct 0 to 2 update, which also dismisses the dialog.
        val msg = if(1 ==newState){
            getString(R.string.send_success, commandName)
        }else{
            getString(R.string.op_success, commandName)
        }
        activity?.run {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).apply { show() }
        }
        // Only commands flagged true request a fresh machine status and vibrate, and only once the
        // command reports state 2.
        if(getMachineStateOnExecuteSuccess && 2 ==newState){
            presenter.getMachineStatusNow()
            VibratorUtil.vibrator()
        }
    }

    override fun showErrMsg(message: String) {
        // Dismissing here keeps a failed command from leaving the loading dialog on screen.
        loadingDialogHelper?.dismiss()
        activity?.run {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
        }
    }
}
