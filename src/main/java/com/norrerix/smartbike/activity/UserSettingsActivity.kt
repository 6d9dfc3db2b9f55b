/*
 * Settings screen that mixes local and server-backed toggles. The saddle-lock, auto-lock and
 * leaderboard switches flip on tap and write straight to FunSettingModel or UserSettingsModel, and
 * FunSettingModel is told of the changes once, in onDestroy. The platform-alarm and
 * charge-notification switches instead send the opposite of their current state through the
 * presenter and change only in its success callbacks. initData shows a loading dialog that those
 * callbacks or showErrMsg dismiss, and the server's function list decides which function rows are
 * visible.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.View
import android.widget.Switch

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.bean.MachineFunction
import com.norrerix.smartbike.bean.SwitchStatus
import com.norrerix.smartbike.bean.UserSwitchStatus
import com.norrerix.smartbike.mvp.contract.UserSettingsContract
import com.norrerix.smartbike.mvp.model.FunSettingModel
import com.norrerix.smartbike.mvp.model.UserSettingsModel
import com.norrerix.smartbike.mvp.presenter.UserSettingsPresenter

import kotlinx.android.synthetic.main.activity_user_setting.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

//用户中心-设置
class UserSettingsActivity : BaseActivity(), UserSettingsContract.View {
    private val presenter by lazy { UserSettingsPresenter(this) }
    /**
     * Lazy because the synthetic view references exist only after setContentView in onCreate; the
     * string codes are matched against MachineFunction codes from the server.
     */
    private val funInfoList by lazy {
        listOf<FunInfo>(
            FunInfo(
                "SADDLELOCK",
                layout_saddle_lock,
                switch_saddle_lock
            ),
            FunInfo(
                "INDUCTION",
                layout_auto_lock,
                switch_auto_lock
            )
        )
    }

    /**
     * Binds one function code to its clickable row and its switch, so the rows share one toggle
     * and visibility routine.
     */
    private data class FunInfo(
        val code: String,
        val layout: View,
        val switch: Switch
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting)
        toolbar_title.text = getText(R.string.settings)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { finish() }

        // 平台报警
        layout_platform_alarm.setOnClickListener { pushSwitch() }

        // 充电状态推送
        layout_charge_state_notification.setOnClickListener { uploadUserSwitch() }
        // 修改密码
        layout_modify_password.setOnClickListener { startActivity<ModifyPasswordActivity>() }
        // 修改手机号码
        layout_change_phone.setOnClickListener { startActivity<ChangePhoneAccountActivity>() }
        // 修改邮箱号码
        layout_change_email.setOnClickListener { startActivity<ChangeEmailAccountActivity>() }

        // 功能开关
        for (info in funInfoList) {
            // The initial state comes from the locally stored setting, not from the server.
            info.switch.isChecked = FunSettingModel.isFunEnable(info.code)
            info.layout.setOnClickListener {
                // The switch flips first and its new value is then persisted, so the stored
                // setting always matches what is shown.
                info.switch.isChecked = !info.switch.isChecked
                FunSettingModel.setFunEnable(info.code, info.switch.isChecked)
            }
        }

        // 排行榜显示
        switch_leader_board.isChecked = UserSettingsModel.showLeaderBoard
        layout_leader_board.setOnClickListener {
            switch_leader_board.isChecked = !switch_leader_board.isChecked
            UserSettingsModel.showLeaderBoard = switch_leader_board.isChecked
        }

        //获取开关状态
        initData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after the user is done toggling, so listeners hear about every function-switch
        // change in a single notification.
        FunSettingModel.notifySettingUpdate()
    }

    private fun initData() {
        // The presenter's success callbacks or showErrMsg dismiss the dialog.
        loadingDialogHelper.show(false)
        presenter.initData()
    }

    override fun onGetAccountFlagsSuccess(accountFlags: AccountFlags) {
        val accountHelper = Glob.accountHelper
        val user = accountHelper?.user
        // A missing user or missing field gives null, and null != true is true, so with no user
        // only the server flag decides; an empty country code or phone hides the row.
        val phoneFlag =
            accountFlags.phoneAuthCodeFlag && user?.countryCode?.isEmpty() != true && user?.phone?.isEmpty() != true
        val mailFlag =
            accountFlags.mailAuthCodeFlag && user?.email?.isEmpty() != true
        layout_change_phone.visibility = if (phoneFlag) View.VISIBLE else View.GONE
        layout_change_email.visibility = if (mailFlag) View.VISIBLE else View.GONE
    }

    override fun onGetFunctionsSuccess(functions: List<MachineFunction>) {
        loadingDialogHelper.dismiss()
        // Functions without a code are dropped, so they can never make a row visible.
        val codeList = functions.mapNotNull { it.code }
        for (info in funInfoList) {
            // Rows whose code the server did not return are hidden, for example all rows if the
            // list is empty.
            info.layout.visibility = if (codeList.contains(info.code)) View.VISIBLE else View.GONE
        }
        // 更新标题可见性,判断是否全部功能都不可选,全部都不可选则隐藏标题
        text_fun_switch_title.visibility =
            if (funInfoList.any { it.layout.visibility != View.GONE }) View.VISIBLE else View.GONE
    }


    override fun onGetSwitchStatusSuccess(status: SwitchStatus) {
        loadingDialogHelper.dismiss()
        switch_platform_alarm.isChecked = status.status
    }

    private fun pushSwitch() {
        loadingDialogHelper.show(false)
        // The switch is not changed here; it stays as it is until onPushSwitchSuccess reports the
        // new state.
        val status = !switch_platform_alarm.isChecked
        presenter.pushSwitch(1, status)
    }

    override fun onPushSwitchSuccess(type: Int, open: Boolean) {
        loadingDialogHelper.dismiss()
        switch_platform_alarm.isChecked = open
    }

    override fun onGetUserSwitchSuccess(switchStatus: UserSwitchStatus) {
        loadingDialogHelper.dismiss()
        // Only a value of 1 counts as on; any other value leaves the switch off.
        switch_charge_state_notification.isChecked = switchStatus.switchValue == 1
    }

    private fun uploadUserSwitch() {
        loadingDialogHelper.show(false)
        // The request is the inverse of the current state: a checked switch sends 0 and an
        // unchecked one sends 1, and the switch updates only on success.
        val value = if (!switch_charge_state_notification.isChecked) 1 else 0
        presenter.uploadUserSwitch(3, value)
    }

    override fun onUploadUserSwitchSuccess(type: Int, value: Int) {
        loadingDialogHelper.dismiss()
        switch_charge_state_notification.isChecked = value == 1
    }

    /**
     * The switches keep their previous state on failure, since only the success callbacks change
     * them.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        toast(message)
    }

}
