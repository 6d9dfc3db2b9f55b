/*
 * Lists the user's bound bikes, fetched by BindBikeListPresenter, and lets the user pick one.
 * onCreate registers the presenter as a lifecycle observer and builds the adapter over
 * bindInfoList. It then shows a loading dialog and requests the data. onGetBindInfoSuccess or
 * showErrMsg dismisses that dialog. The confirm menu item writes the adapter's selected machine
 * number to Glob.curMachineNo and closes the screen.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.SelectBikeAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.contract.BindBikeListContract
import com.norrerix.smartbike.mvp.presenter.BindBikeListPresenter

class SelectBikeActivity : BaseActivity(), BindBikeListContract.View {

    /**
     * The adapter is given this same list, so new data must be copied into it rather than assigned
     * as a new list.
     */
    private val bindInfoList = mutableListOf<BindInfo>()
    private lateinit var adapter: SelectBikeAdapter

    /**
     * Created when the activity is constructed, with this activity as its view.
     */
    private val presenter = BindBikeListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_bike_list)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).text = getText(R.string.title_select_bike)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // Observing the lifecycle lets the presenter follow this activity's lifecycle events.
        lifecycle.addObserver(presenter)

        adapter =
            SelectBikeAdapter(
                this,
                bindInfoList
            )
        findViewById<RecyclerView>(R.id.rcv_bind_bike).apply {
            layoutManager = LinearLayoutManager(this@SelectBikeActivity)
        }.let {
            // The adapter is attached after the layout manager is set.
            it.adapter = adapter
        }

        getBindInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_confirm -> {
                // Whatever machine number the adapter holds as selected becomes the global current
                // bike before the screen closes.
                Glob.curMachineNo = adapter.selectMachineNo
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getBindInfo() {
        // The dialog stays up until a success or error callback from the presenter dismisses it.
        loadingDialogHelper.show()
        presenter.getBindInfo(true, null)
    }

    override fun onRemoveBindSuccess(machineNo: String) {
    }

    override fun onCreateShareUrlSuccess(s: String) {
        super<BindBikeListContract.View>.onCreateShareUrlSuccess(s)
    }

    override fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>, selectMachineNo: String?) {
        loadingDialogHelper.dismiss()
        // Clears and refills the list in place, e.g. three results replace the old rows, then the
        // adapter is told to redraw everything.
        this.bindInfoList.clear()
        this.bindInfoList.addAll(bindInfoList)
        adapter.notifyDataSetChanged()
    }

    override fun onUnbindSuccess() {
    }

    override fun showErrMsg(message: String) {
        // Dismisses the loading dialog on failure too, so it does not stay on screen after an
        // error.
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}
