/*
 * Lists the battery plans for a bound machine and saves the one the user picks. The machine comes
 * from a BindInfo extra, and the presenter is registered as a lifecycle observer. onCreate starts
 * the load with a loading dialog, and the success callback fills the adapter. The save menu item
 * reads the adapter's selection, refuses to continue without one, then asks the presenter to apply
 * it. On success the activity shows a message, returns RESULT_OK and finishes; errors dismiss the
 * dialog and show a toast.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.BatteryPlanAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BatteryPlanInfo
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.contract.BatteryPlanContract
import com.norrerix.smartbike.mvp.presenter.BatteryPlanPresenter
import com.norrerix.smartbike.utils.bindExtra

class BatteryPlanActivity : BaseActivity(), BatteryPlanContract.View {
    /**
     * Obtained through bindExtra under the EXTRA_BIND_INFO key; its machineNo is used by both the
     * load request and the save request.
     */
    private val bindInfo: BindInfo by bindExtra(EXTRA_BIND_INFO)
    private val presenter = BatteryPlanPresenter(this)
    private val adapter: BatteryPlanAdapter = BatteryPlanAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_plan)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        (findViewById<View>(R.id.toolbar_title) as TextView).text = getText(R.string.battery_plan)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { finish() }
        // Registered so the presenter receives this activity's lifecycle events.
        lifecycle.addObserver(presenter)

        val recyclerView = findViewById<RecyclerView>(R.id.rcv_bind_bike)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(adapter)
        getAllBatteryPlanInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            setBatteryPlanInfo()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getAllBatteryPlanInfo() {
        // The dialog is dismissed later by either onGetAllBatteryPlanInfoSuccess or showErrMsg.
        loadingDialogHelper.show(false)
        presenter.getAllBatteryPlanInfo(bindInfo.machineNo)
    }

    private fun setBatteryPlanInfo() {
        val selectBatteryPlanInfo = adapter.getSelectBatteryPlanInfo()
        // With no plan selected, only a hint is shown and no request is sent.
        if (selectBatteryPlanInfo == null) {
            Toast.makeText(this, R.string.battery_plan_hint, Toast.LENGTH_SHORT).show()
            return
        }
        loadingDialogHelper.show(false)
        presenter.setBatteryPlanInfo(bindInfo.machineNo, selectBatteryPlanInfo)
    }

    override fun onSetBatteryPlanInfoSuccess() {
        val msg = getString(R.string.set_battery_plan_success)
        // Reuses showErrMsg so that the dialog is dismissed and the success text is shown as a
        // toast. RESULT_OK then tells the caller that the plan changed.
        showErrMsg(msg)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onGetAllBatteryPlanInfoSuccess(infoList: List<BatteryPlanInfo>) {
        loadingDialogHelper.dismiss()
        // Replaces the whole list and refreshes every row.
        adapter.source = infoList
        adapter.notifyDataSetChanged()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this@BatteryPlanActivity, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val EXTRA_BIND_INFO: String = "EXTRA_BIND_INFO"
    }
}
