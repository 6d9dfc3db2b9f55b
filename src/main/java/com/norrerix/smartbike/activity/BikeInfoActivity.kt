/*
 * Shows and edits a bound bike's nickname, brand, color and terminal SIM number. Each row opens
 * one shared edit dialog, and the confirmed value goes to BikeInfoPresenter, which answers through
 * the BikeInfoContract.View overrides below. Each request first shows the loading dialog. A
 * success or error callback then dismisses it, either directly or through a reload whose own
 * callback does.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.View
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.VehicleDetail
import com.norrerix.smartbike.dialog.EditDialogFragment
import com.norrerix.smartbike.mvp.contract.BikeInfoContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.presenter.BikeInfoPresenter
import com.norrerix.smartbike.utils.bindExtra
import kotlinx.android.synthetic.main.activity_bike_info.*
import org.jetbrains.anko.toast

class BikeInfoActivity : BaseActivity(), BikeInfoContract.View {

    companion object {
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"
    }

    /**
     * Supplies the machineId and machineNo that every presenter call keys on, and isMaster decides
     * which rows are shown.
     */
    private val bindInfo by bindExtra<BindInfo>(EXTRA_BIND_INFO)
    /**
     * One instance serves all four fields. showEditDialog overwrites its title, text and confirm
     * action before each show.
     */
    private val editDialog = EditDialogFragment()

    /**
     * Built with this activity as its view, so results come back through the override methods
     * here.
     */
    private val presenter = BikeInfoPresenter(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bike_info)

        toolbar_title.text = getString(R.string.bike_info)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        ll_set_nickname.setOnClickListener {
            showEditDialog(getString(R.string.set_nickname), edit_set_nickname.text.toString()) {
                updateNickname(it)
            }
        }
        ll_bike_brand.setOnClickListener {
            showEditDialog(getString(R.string.bike_brand), edit_bike_brand.text.toString()) {
                setBikeInfo(bikeBrand = it)
            }
        }
        ll_bike_color.setOnClickListener {
            showEditDialog(getString(R.string.bike_color), edit_bike_color.text.toString()) {
                setBikeInfo(bikeColor = it)
            }
        }
        ll_terminal_sim.setOnClickListener {
            showEditDialog(getString(R.string.terminal_sim), edit_terminal_sim.text.toString()) {
                setBikeInfo(terminalSim = it)
            }
        }
        ll_change_machine.setOnClickListener {
            startActivity(ChangeMachineActivity.createIntent(this, bindInfo))
        }
        ll_bike_qrcode.setOnClickListener {
            startActivity(BikeQRCodeActivity.createIntent(this, bindInfo))
        }
        // Changing the machine and showing the QR code are offered only to the master of the
        // binding. Otherwise both rows are removed from the layout.
        ll_change_machine.setVisibility(if (bindInfo.isMaster) View.VISIBLE else View.GONE)
        ll_bike_qrcode.setVisibility(if (bindInfo.isMaster) View.VISIBLE else View.GONE)
        getBikeInfo()
    }

    private fun updateNickname(nickname: String) {
        // An empty nickname is rejected with a toast and sends no request.
        if (nickname.isEmpty()) {
            toast(R.string.nickname_nonnull)
        } else {
            loadingDialogHelper.show(false)
            presenter.updateNickName(bindInfo.machineId, nickname)
        }

    }

    override fun onUpdateNicknameSuccess() {
        hideEditDialog()
        // The binding list is fetched again so the new name can be read back, and
        // onGetBindInfoSuccess closes the loading dialog.
        reloadBindInfo()
    }


    /**
     * 重新获取绑定的设备列表数据
     */
    private fun reloadBindInfo() {
        loadingDialogHelper.show(false)
        presenter.getBindInfo(false)
    }

    override fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>) {
        loadingDialogHelper.dismiss()
        // The passed list is not read. The name is looked up by machine number through
        // BindInfoModel.
        edit_set_nickname.text = BindInfoModel.getBindName(bindInfo.machineNo)
    }

    private fun showEditDialog(title: String, message: String, onConfirmListener: ((message: String) -> Unit)) {

        editDialog.title = title
        editDialog.message = message
        editDialog.onConfirmListener = onConfirmListener
        lifecycleDialogHelper.show(editDialog)
    }

    private fun hideEditDialog() {
        editDialog.dismissAllowingStateLoss()
    }

    /**
     * Each dialog edits one field, but the presenter takes all of them, so the rest default to
     * what the screen shows now. For example, confirming a new color sends the displayed brand and
     * SIM unchanged.
     */
    private fun setBikeInfo(
            machineNo: String? = bindInfo.machineNo,
            bikeBrand: String = edit_bike_brand.text.toString(),
            bikeColor: String = edit_bike_color.text.toString(),
            terminalSim: String = edit_terminal_sim.text.toString()) {

        loadingDialogHelper.show(false)
        presenter.setBikeInfo(machineNo, bikeBrand, bikeColor, terminalSim)
    }

    override fun onSetBikeInfoSuccess() {
        toast(R.string.setting_success)
        hideEditDialog()
        // Reloads the details so the fields show what was stored, and onGetBikeInfoSuccess closes
        // the loading dialog.
        getBikeInfo()
    }

    private fun getBikeInfo() {
        loadingDialogHelper.show(false)
        presenter.getBikeInfo(bindInfo.machineNo)
    }

    override fun onGetBikeInfoSuccess(vehicleDetail: VehicleDetail) {
        loadingDialogHelper.dismiss()
        edit_set_nickname.text = BindInfoModel.getBindName(bindInfo.machineNo)
        edit_bike_brand.text = vehicleDetail.carBrand
        edit_bike_color.text = vehicleDetail.carColor
        edit_terminal_sim.text = vehicleDetail.simNo
    }

    /**
     * This is the error path for every request. It closes the loading dialog but does not hide the
     * edit dialog.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        toast(message)
    }
}
