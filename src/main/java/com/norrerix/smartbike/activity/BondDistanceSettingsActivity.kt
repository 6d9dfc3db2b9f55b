/*
 * Lets the user read and change the "WGLEVE" parameter of the current machine, shown as a seek
 * bar. onCreate registers the presenter as a lifecycle observer and then starts a query. The
 * presenter answers through the ParamsContract.View callbacks, each of which dismisses the loading
 * dialog that was shown before its request. Tapping save turns the bar position into a value and
 * sends it with setParam, and a success closes the screen. The bar and the stored value run in
 * opposite directions: value "0" is progress 4, and value "4" is progress 0.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.ble.bean.QueryParamResult
import com.norrerix.smartbike.ble.bean.SetParamResult
import com.norrerix.smartbike.databinding.ActivityAutoLockDistanceSettingsBinding
import com.norrerix.smartbike.mvp.contract.ParamsContract
import com.norrerix.smartbike.mvp.presenter.ParamsPresenter

/**
 * 设置智能锁与车的蓝牙连接距离
 */
class BondDistanceSettingsActivity : BaseActivity(), ParamsContract.View {
    /**
     * A getter, so every request uses the machine number current at call time; a null number is
     * sent as an empty string.
     */
    private val machineNo get() = Glob.curMachineNo

    private lateinit var binding: ActivityAutoLockDistanceSettingsBinding

    private val presenter = ParamsPresenter(this)

    private val distanceKey = "WGLEVE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoLockDistanceSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.layoutToolbar.toolbarTitle.text = getText(R.string.auto_lock_distance)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }
        // The presenter must observe the lifecycle before queryDistance below issues its first
        // request.
        lifecycle.addObserver(presenter)

        queryDistance()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                setDistance(progress2Distance(binding.seekBar.progress))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Inverse of progress2Distance for "0" to "4": "1" gives 3 and "3" gives 1; any other reply
     * falls back to progress 4, the same as "0".
     */
    private fun distance2Progress(distance: String) =
        when (distance) {
            "0" -> 4
            "1" -> 3
            "2" -> 2
            "3" -> 1
            "4" -> 0
            else -> 4
        }

    /**
     * 查询参数信息
     */
    private fun queryDistance() {
        // Dismissed in onQueryParamSuccess, or in showErrMsg through onQueryParamFailed.
        loadingDialogHelper.show(false)
        presenter.queryParam(machineNo ?: "", distanceKey)
    }

    private fun onQueryDistanceSuccess(distance: String) {
        binding.seekBar.progress = distance2Progress(distance)
    }

    override fun onQueryParamSuccess(result: QueryParamResult) {
        loadingDialogHelper.dismiss()
        val distance = result.successes[distanceKey]
        // A reply whose successes lack the key leaves the bar where it is and only shows a toast.
        if (distance == null) {
            Toast.makeText(this, R.string.get_failed, Toast.LENGTH_SHORT).show()
        } else {
            onQueryDistanceSuccess(distance)
        }
    }

    override fun onQueryParamFailed(message: String, vararg params: String) {
        showErrMsg(message)
    }

    /**
     * 设置智能锁与车的蓝牙连接距离
     */
    private fun setDistance(distance: String) {
        loadingDialogHelper.show(false)
        presenter.setParam(machineNo ?: "", distanceKey to distance)
    }

    private fun onSetDistanceSuccess() {
        finish()
    }

    override fun onSetParamSuccess(result: SetParamResult) {
        loadingDialogHelper.dismiss()
        // Only a key listed in failed counts as a failure; any other reply closes the screen.
        if (result.failed.contains(distanceKey)) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show()
        } else {
            onSetDistanceSuccess()
        }
    }

    override fun onSetParamFailed(message: String, vararg keyValues: Pair<String, String>) {
        showErrMsg(message)
    }

    /**
     * Both failure callbacks end here, so the loading dialog is dismissed on every error path.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reverses the bar: progress 0 saves "4" and progress 4 saves "0"; any progress outside 0 to 4
     * saves "0".
     */
    private fun progress2Distance(progress: Int) =
        when (progress) {
            0 -> "4"
            1 -> "3"
            2 -> "2"
            3 -> "1"
            4 -> "0"
            else -> "0"
        }
}
