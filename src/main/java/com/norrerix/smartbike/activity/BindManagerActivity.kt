/*
 * Lists the users bound to one machine, identified by the BindInfo passed under EXTRA_BIND_INFO,
 * and lets the viewer unbind entries, hand over the master role, or open BindChildActivity to bind
 * another user. Each action shows the loading dialog and hands the request to
 * BindManagerPresenter, and results come back through the View callbacks. Those callbacks either
 * reload the list through getBindInfo or, when the viewer unbinds their own entry, return a result
 * and close. The adapter holds the same list object, so that list is cleared and refilled in place
 * before notifyDataSetChanged.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.adapter.BindManagerAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.databinding.ActivityBindManagerBinding
import com.norrerix.smartbike.mvp.contract.BindManagerContract
import com.norrerix.smartbike.mvp.presenter.BindManagerPresenter
import com.norrerix.smartbike.utils.bindExtra
import com.norrerix.tbitblesdk.Bike.TbitBle
import org.jetbrains.anko.startActivityForResult

class BindManagerActivity : BaseActivity(), BindManagerContract.View {
    companion object {
        const val REQUEST_BIND_BIKE = 1
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"
    }

    /**
     * Created with this activity as its view and registered as a lifecycle observer in onCreate.
     */
    private val presenter = BindManagerPresenter(this)
    private val bindInfoList: MutableList<BindInfo> = mutableListOf()

    private lateinit var binding: ActivityBindManagerBinding
    private lateinit var adapter: BindManagerAdapter
    /**
     * machineId selects which machine's bindings are loaded, and userId identifies the viewer's
     * own entry when unbinding.
     */
    private val accountBindInfo by bindExtra<BindInfo>(EXTRA_BIND_INFO)
    /**
     * Stays null until onCreateOptionsMenu runs, which is why the bind-info callback updates it
     * with a safe call.
     */
    private var bindItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.layoutToolbar.toolbarTitle.text = accountBindInfo.machineNo
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }
        lifecycle.addObserver(presenter)

        adapter = BindManagerAdapter(this, bindInfoList)
        adapter.onUnbindClickListener = {
            onUnbindClick(it)
        }
        adapter.onTransferClickCallback = {
            onTransferClick(it)
        }

        binding.rcvBindBike.layoutManager = LinearLayoutManager(this)
        binding.rcvBindBike.adapter = adapter

        getBindInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bind, menu)
        bindItem = menu.findItem(R.id.action_bind)
        // On the first menu creation this reads the adapter's value before any bind info has
        // arrived; later menu creations use the value set in onGetMachineBindInfoSuccess.
        bindItem!!.isVisible = adapter.userIsMaster
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_bind) {
            startActivityForResult<BindChildActivity>(REQUEST_BIND_BIKE, EXTRA_BIND_INFO to accountBindInfo)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful child bind triggers a reload; a cancelled one leaves the list as it
        // is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_BIND_BIKE -> {
                    getBindInfo()
                }
            }
        }
    }

    private fun onUnbindClick(bindInfo: BindInfo) {
        showUnbindDialog(bindInfo)
    }

    private fun showUnbindDialog(bindInfo: BindInfo) {
        var unbindMsg: String
        val isNeedManualRemove: Boolean
        // When the bike being unbound is the one currently connected over BLE, the pairing hint is
        // shown and the force flag is false; every other case gets the named confirmation and a
        // true flag.
        if (TbitBle.isConnected() && Glob.curMachineNo == bindInfo.machineNo) {
            unbindMsg = getString(R.string.str_unbind_clear_ble_pair_hint)
            isNeedManualRemove = false
        } else {
            unbindMsg = getString(R.string.check_unbind, bindInfo.getBindName())
            isNeedManualRemove = true
        }

        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.dialog_tip)
                .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int -> unbind(bindInfo, isNeedManualRemove) }
                .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> }
                .setMessage(unbindMsg)
                .setCancelable(false)
                .show()
    }

    private fun unbind(bindInfo: BindInfo, isForceUnbind: Boolean) {
        loadingDialogHelper.show()
        // The third argument is true only when the chosen entry is the viewer's own binding.
        presenter.unbind(bindInfo.machineId, bindInfo.userId, (bindInfo.userId == accountBindInfo.userId), isForceUnbind)
    }

    private fun onTransferClick(bindInfo: BindInfo) {
        showTransferDialog(bindInfo)
    }

    private fun showTransferDialog(bindInfo: BindInfo) {
        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.dialog_tip)
                .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int -> transfer(bindInfo) }
                .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> }
                .setMessage(getString(R.string.manager_check_transfer, bindInfo.machineNo, bindInfo.account))
                .setCancelable(false)
                .show()
    }

    private fun transfer(bindInfo: BindInfo) {
        loadingDialogHelper.show()
        presenter.transferMaster(bindInfo.machineId, bindInfo.userId)
    }

    override fun onGetMachineBindInfoSuccess(bindInfoList: List<BindInfo>) {
        loadingDialogHelper.dismiss()
        this.bindInfoList.clear()
        // isMaster.not() is false for masters, and false sorts before true, so master entries come
        // first. The sort is stable, so the rest keep their received order; for example, [A,
        // master B, C] becomes [B, A, C].
        this.bindInfoList.addAll(bindInfoList.sortedBy { it.isMaster.not() })
        // The check uses the unsorted list passed in, but only its size and, for a single entry,
        // that entry matter, so the order makes no difference.
        val isMaster = userIsMaster(bindInfoList)
        bindItem?.isVisible = isMaster
        adapter.userIsMaster = isMaster
        adapter.notifyDataSetChanged()
    }

    // More than one entry means the user sees every binding, so they are the master
    private fun userIsMaster(bindInfoList: List<BindInfo>): Boolean {
        // An empty list yields false, and a single entry yields that entry's own isMaster.
        return if (bindInfoList.size > 1) true else {
            bindInfoList.getOrNull(0)?.isMaster ?: false
        }
    }

    override fun onTransferMasterSuccess() {
        showErrMsg(getString(R.string.transfer_success))
        getBindInfo()
    }

    override fun onBindSuccess() {
        showErrMsg(getString(R.string.bind_success))
        getBindInfo()
    }

    /**
     * When the viewer unbound themselves, the result carries isNeedManualRemove (null becomes
     * false) and machineNO, and the screen closes instead of reloading.
     */
    override fun onUnbindSuccess(isUser: Boolean, isNeedManualRemove: Boolean?, machineNO: String?) {
        showErrMsg(getString(R.string.unbind_success))
        if (isUser) {
            setResult(Activity.RESULT_OK, Intent().putExtra("isNeedManualRemove", isNeedManualRemove
                    ?: false).putExtra("machineNO", machineNO)
            )
            finish()
        } else {
            getBindInfo()
        }
    }

    /**
     * The loading dialog shown here is dismissed either by onGetMachineBindInfoSuccess or by
     * showErrMsg.
     */
    private fun getBindInfo() {
        loadingDialogHelper.show()
        presenter.getMachineBindInfo(accountBindInfo.machineId)
    }

    private fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showErrMsg(message: String) {
        // Success toasts also go through this method, so every presenter response dismisses the
        // loading dialog.
        loadingDialogHelper.dismiss()
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.show()
    }
}
