/*
 * Shows the user's bound bikes in a RecyclerView, with modify, manager and unbind actions on each
 * item. Data is requested through the presenter, using the cache on first open and bypassing it
 * after a child screen returns RESULT_OK or an unbind succeeds. The success callback only closes
 * the loading dialog. The rows themselves are filled by onBindInfoUpdate, which takes
 * BindInfoModel.bindInfoList when a "BIND_INFO_UPDATE" event arrives. On destroy, the adapter's
 * selected machine number is copied into Glob.curMachineNo.
 */
package com.norrerix.smartbike.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.BindBikeListAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.contract.BindBikeListContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.presenter.BindBikeListPresenter
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class BindBikeListActivity: BaseActivity(), BindBikeListContract.View {
    private val presenter = BindBikeListPresenter(this)
    /**
     * Assigned in onCreate, which must run before onDestroy reads selectMachineNo from it.
     */
    private lateinit var adapter: BindBikeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_bike_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).text = getText(R.string.title_my_bike)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        lifecycle.addObserver(presenter)

        adapter = BindBikeListAdapter(this)
        adapter.onModifyClickListener = this::onModifyClick
        adapter.onManagerClickListener = this::onManagerClick
        adapter.onUnbindClickListener = this::onUnbindClick
        findViewById<RecyclerView>(R.id.rcv_bind_bike).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_bind_bike).adapter = adapter
        // Only the first load may be served from the cache; every later reload passes false.
        getBindInfo(true)
    }

    override fun onDestroy() {
        // Written before super.onDestroy, so the adapter's current selection is kept in Glob after
        // this screen closes.
        Glob.curMachineNo = adapter.selectMachineNo
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_bind, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.action_bind -> {
                startActivityForResult<BindBikeActivity>(REQUEST_BIND_BIKE)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK, such as the user backing out, triggers no reload; each
        // listed request reloads without the cache.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_BIND_BIKE -> getBindInfo(false)
                REQUEST_BIND_MANAGER -> getBindInfo(false)
                REQUEST_MODIFY_NICKNAME -> getBindInfo(false)
            }
        }
    }

    private fun getBindInfo(useCache: Boolean) {
        loadingDialogHelper.show()
        presenter.getBindInfo(useCache, null)
    }

    override fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>, selectMachineNo: String?) {
        // The list and selection passed here are not used; rows reach the adapter through
        // onBindInfoUpdate.
        loadingDialogHelper.dismiss()
    }

    @Receive("BIND_INFO_UPDATE")
    fun onBindInfoUpdate() {
        // Replaces the adapter's data with the model's current list; the event name must match the
        // one the sender uses.
        adapter.source = BindInfoModel.bindInfoList
    }

    private fun onModifyClick(bindInfo: BindInfo) {
        // Started without a request code, so returning from SettingsActivity causes no reload.
        startActivity<SettingsActivity>("EXTRA_BIND_INFO" to bindInfo)
    }

    private fun onManagerClick(bikeInfo: BindInfo) {
        startActivityForResult<BindManagerActivity>(REQUEST_BIND_MANAGER, "EXTRA_BIND_INFO" to bikeInfo)
    }

    private fun onUnbindClick(bikeInfo: BindInfo) {
        showUnbindDialog(bikeInfo)
    }

    private fun showUnbindDialog(bikeInfo: BindInfo) {
        // The dialog can't be cancelled, so the user must pick a button; the negative button does
        // nothing.
        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.dialog_tip)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    unbind(bikeInfo)
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->

                }
                .setMessage(getString(R.string.check_unbind, bikeInfo.getBindName()))
                .setCancelable(false)
                .show()
    }

    private fun unbind(bikeInfo: BindInfo) {
        loadingDialogHelper.show(false)
        // The loading dialog stays up until onUnbindSuccess reloads the list, or until showErrMsg
        // closes it on failure.
        presenter.unbind(bikeInfo.machineId, bikeInfo.userId, true)
    }

    override fun onUnbindSuccess() {
        // Reloads without the cache so that the unbound bike drops out of the list.
        getBindInfo(false)
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onRemoveBindSuccess(machineNo: String) {

    }

    companion object {
        /**
         * Distinguishes which child screen returned in onActivityResult.
         */
        private const val REQUEST_BIND_MANAGER = 1
        private const val REQUEST_BIND_BIKE = 2
        private const val REQUEST_MODIFY_NICKNAME = 3
    }
}
