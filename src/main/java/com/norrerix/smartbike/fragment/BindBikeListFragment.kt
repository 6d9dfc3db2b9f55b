/*
 * Shows the user's bound bikes in a list and handles the per-row actions: share, rename or
 * settings, device management and unbind. Each action shows the loading dialog and then calls the
 * presenter. The presenter answers through the View callbacks, and any failure lands in
 * showErrMsg. The list rows are not filled from onGetBindInfoSuccess but from the BIND_INFO_UPDATE
 * event, which reads BindInfoModel.bindInfoList. The main bike is shared app-wide through
 * Glob.curMachineNo.
 */
package com.norrerix.smartbike.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.BindManagerActivity
import com.norrerix.smartbike.activity.SettingsActivity
import com.norrerix.smartbike.adapter.BindBikeListAdapter
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.databinding.FragmentBindBikeListBinding
import com.norrerix.smartbike.mvp.contract.BindBikeListContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.CtrlModel
import com.norrerix.smartbike.mvp.presenter.BindBikeListPresenter
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.ShareUtils
import com.norrerix.tbitblesdk.Bike.TbitBle

import org.jetbrains.anko.internals.AnkoInternals

class BindBikeListFragment : BaseFragment(), BindBikeListContract.View {
    companion object {
        /**
         * These request codes are matched in onActivityResult, and every branch there ends by
         * reloading the list without the cache.
         */
        private const val REQUEST_BIND_MANAGER = 1      // 设备管理
        private const val REQUEST_BIND_BIKE = 2         // 绑定新车
        private const val REQUEST_MODIFY_NICKNAME = 3   // 修改车辆昵称
    }

    /**
     * This is set in onCreateView and cleared in onDestroyView, so the non-null binding getter
     * throws if it is used outside that window.
     */
    private var _binding: FragmentBindBikeListBinding? = null
    private val binding: FragmentBindBikeListBinding
        get() = _binding!!

    /**
     * The presenter is built with this fragment as its view and is registered as a lifecycle
     * observer in onViewCreated.
     */
    private val presenter = BindBikeListPresenter(this)

    private lateinit var adapter: BindBikeListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBindBikeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(presenter)

        // Adapter callbacks route each row action to the private handlers below; a change of the
        // selected row is written straight into Glob.curMachineNo.
        adapter = BindBikeListAdapter(view.context).apply {
            onShareClickListener = { onShareClick(it) }
            onModifyClickListener = { onModifyClick(it) }
            onManagerClickListener = { onManagerClick(it) }
            onUnbindClickListener = { onUnbindClick(it) }
            onSelectMachineNoChangeListener = { onSelectMachineNoChange(it) }
        }
        binding.rcvBindBike.apply {
            layoutManager = LinearLayoutManager(view.context).apply {
                isAutoMeasureEnabled = true
            }
            adapter = this@BindBikeListFragment.adapter
        }
        binding.rcvBindBike.isFocusableInTouchMode = false

        binding.btnBindBike.setOnClickListener {
            // Binding opens a mini-program page, not an activity for result, so the new binding
            // comes back as the UNI_UPDATE_DEVICE_INFO event.
            UniMpManager.open("pages/bindMachine/bindMachine", mutableMapOf("token" to Glob.token))
        }
        // 刷新
        binding.btnRefresh.setOnClickListener {
            // A manual refresh always bypasses the cache.
            getBindInfo(false)
        }

        // 若已登录，获取绑定车辆
        if (Glob.isLogin) {
            // The first load of the screen may be served from the cache.
            getBindInfo(true)
        }
    }

    @Receive("LOGIN")
    fun onLogin() {
        // The shown list is cleared before reloading, so rows from the previous session are not
        // kept while the new request runs.
        adapter.source = emptyList()
        getBindInfo(true)
    }

    /**
     * 接收UNI更新绑车的事件
     */
    @Receive("UNI_UPDATE_DEVICE_INFO")
    fun updateBindInfo(machineNo: String) {
        Log.d("dd","==========收到UNI_UPDATE_DEVICE_INFO事件，machineNo=$machineNo")
        // The machineNo is passed along so that onGetBindInfoSuccess can make it the main bike
        // once it appears in the fresh list.
        getBindInfo(false, machineNo)
    }

    /**
     * 主车车辆变化
     */
    private fun onSelectMachineNoChange(selectMachineNo: String?) {
        Glob.curMachineNo = selectMachineNo
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_BIND_BIKE -> {
                getBindInfo(false)
            }
            REQUEST_BIND_MANAGER -> {
                // 显示蓝牙加密删除方式帮助对话框
                if (data?.getBooleanExtra("isNeedManualRemove",false) == true) {
                    val machineNO = data.getStringExtra("machineNO") ?: ""
                    showBleRemoveBoundHelpDialog(machineNO)
                }
                getBindInfo(false)
            }
            REQUEST_MODIFY_NICKNAME -> {
                getBindInfo(false)
            }
        }
    }

    /**
     * 获取绑定车辆列表
     * @param selectMachineNo 主车设备号
     */
    private fun getBindInfo(useCache: Boolean, selectMachineNo: String? = null) {
        // The loading dialog is dismissed again in onGetBindInfoSuccess or showErrMsg.
        loadingDialogHelper?.show()
        presenter.getBindInfo(useCache, selectMachineNo)
    }

    /**
     * This callback only decides the main bike. For example, with selectMachineNo "A" and a list
     * holding machine numbers A and B, Glob.curMachineNo becomes A; with "C", it is left
     * unchanged.
     */
    override fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>, selectMachineNo: String?) {
        loadingDialogHelper?.dismiss()

        // 若选择车辆machineNo为空，不设置主车
        if (selectMachineNo.isNullOrEmpty()) {
            return
        }
        // 若选择车辆不在绑定列表中，不设置主车
        if (bindInfoList.mapNotNull { it.machineNo }.contains(selectMachineNo).not()) {
            return
        }
        // 若选择车辆已在绑定列表中，设置主车
        Glob.curMachineNo = selectMachineNo
    }

    @Receive("BIND_INFO_UPDATE")
    fun onBindInfoUpdate() {
        // The adapter takes the list held in BindInfoModel rather than a list passed with the
        // event.
        adapter.source = BindInfoModel.bindInfoList
    }

    private fun onShareClick(bindInfo: BindInfo) {
        loadingDialogHelper?.show()
        presenter.createShareUrl(bindInfo.machineNo)
    }

    override fun onCreateShareUrlSuccess(url: String) {
        loadingDialogHelper?.dismiss()
        // The sharer is configured with the title, text and link, and then shown.
        ShareUtils.createSharer().run {
            setTitle(getString(R.string.bind_share_title))
            setText(getString(R.string.bind_share_message))
            setUrl(url)
            show()
        }
    }

    private fun onModifyClick(bindInfo: BindInfo) {
        // 若当前点击项为主车，跳转车辆设置页
        if (Glob.curMachineNo == bindInfo.machineNo) {
            AnkoInternals.internalStartActivity(requireActivity(), SettingsActivity::class.java, arrayOf("EXTRA_BIND_INFO" to bindInfo))
        }
        // 若当前点击项为副车，设为主车，刷新列表后跳转车辆设置页
        else {
            adapter.selectMachineNo = bindInfo.machineNo
            adapter.notifyDataSetChanged()
            AnkoInternals.internalStartActivity(requireActivity(), SettingsActivity::class.java, arrayOf("EXTRA_BIND_INFO" to bindInfo))
        }
    }

    private fun onManagerClick(bikeInfo: BindInfo) {
        // This is started for a result so that the manager screen can ask for the Bluetooth help
        // dialog and trigger a refresh.
        startActivityForResult(
            AnkoInternals.createIntent(requireActivity(), BindManagerActivity::class.java, arrayOf("EXTRA_BIND_INFO" to bikeInfo)),
            REQUEST_BIND_MANAGER
        )
    }

    private fun onUnbindClick(bikeInfo: BindInfo) {
        showUnbindDialog(bikeInfo)
    }

    private fun showUnbindDialog(bikeInfo: BindInfo) {
        // If the fragment is detached, no dialog is shown.
        val context = context ?: return
        var message: String
        var isForceUnbind = true
        // 若当前车辆为主车且与车处于蓝牙连接状态，先清除蓝牙连接
        if (TbitBle.isConnected() && Glob.curMachineNo == bikeInfo.machineNo) {
            message = getString(R.string.str_unbind_clear_ble_pair_hint)
            isForceUnbind = false
        }else {
            message = getString(R.string.check_unbind, bikeInfo.getBindName())
        }
        AlertDialog.Builder(context, R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                unbind(bikeInfo,isForceUnbind)
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .setMessage(message)
            .setCancelable(false)
            .show()
    }

    /**
     * 车辆解绑
     */
    private fun unbind(bikeInfo: BindInfo, isForceUnbind: Boolean) {
        loadingDialogHelper?.show(false)
        // The server-side unbind is keyed by machineId and userId, not machineNo.
        presenter.unbind(bikeInfo.machineId, bikeInfo.userId, isForceUnbind)
    }

    override fun onUnbindSuccess() {
        // After a successful unbind, the list is reloaded without the cache.
        getBindInfo(false)
    }

    /**
     * 解绑时，试图删除蓝牙加密的绑定信息
     */
    override fun onRemoveBindSuccess(machineNo: String) {
        // This tries to delete the system Bluetooth bond for the bike; if that fails, the user is
        // shown how to remove it by hand.
        val success = CtrlModel.removeBondInSystem(machineNo)
        if (!success) {
            showBleRemoveBoundHelpDialog(machineNo)
        }
    }

    // 显示蓝牙加密删除方式帮助对话框
    private fun showBleRemoveBoundHelpDialog(machineNO: String) {
        val context = context ?: return
        AlertDialog.Builder(context, R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            .setMessage(getString(R.string.remove_bound_tip, machineNO))
            .setCancelable(false)
            .show()
    }

    override fun showErrMsg(message: String) {
        // The loader is closed for every reported failure; the toast appears only while the
        // fragment is attached to an activity.
        loadingDialogHelper?.dismiss()
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }
}
