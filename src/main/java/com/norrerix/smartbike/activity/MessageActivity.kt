/*
 * Shows the device messages for one bound machine in a pull-to-refresh list with paged loading.
 * MessagePresenter does the fetching and reports back through the MessageContract.View callbacks.
 * Those callbacks swap the adapter's list and toggle the load-more footer. The machine starts as
 * Glob.curMachineNo, and picking another in MachineDialogFragment hands the new number to the
 * presenter and reloads. The first fetch shows the loading dialog, while load-more fetches run
 * without it and stop once the presenter reports the last page.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrerix.smartbike.App
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.OneDayMessageAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.OneDayMessage
import com.norrerix.smartbike.custom.RecyclerViewForEmpty
import com.norrerix.smartbike.dialog.MachineDialogFragment
import com.norrerix.smartbike.mvp.contract.MessageContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.presenter.MessagePresenter
import com.norrerix.tbituser.adapter.wrapper.LoadMoreWrapper

/**
 * 消息列表
 */
class MessageActivity : BaseActivity(), MessageContract.View {

    /**
     * Set from each success callback; while it is true, reaching the end of the list triggers no
     * further fetch.
     */
    private var lastLoaded = false

    private val adapter: OneDayMessageAdapter by lazy {
        OneDayMessageAdapter(this)
    }

    /**
     * Built with the machine that is current at creation; later selections reach it through
     * setMachineNo.
     */
    private val presenter = MessagePresenter(this, Glob.curMachineNo)

    /**
     * A 1x1 placeholder given to the wrapper as its load-more view, but only while more pages
     * remain.
     */
    private val loadMoreView: View by lazy {
        View(this).apply {
            layoutParams = ViewGroup.LayoutParams(1, 1)
        }
    }

    private val machineDialogFragment = MachineDialogFragment()

    private var selectMachineNo = Glob.curMachineNo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.device_message)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        findViewById<TextView>(R.id.text_machine).text = BindInfoModel.getBindName(selectMachineNo)
        findViewById<RecyclerViewForEmpty>(R.id.rcv_message).layoutManager =
            LinearLayoutManager(App.context)
        // The list is wrapped in LoadMoreWrapper so that reaching the end calls onLoadMore;
        // onGetMessageSuccess later casts the adapter back to the wrapper.
        findViewById<RecyclerViewForEmpty>(R.id.rcv_message).adapter = adapter.loadMoreWrapper()
        findViewById<RecyclerViewForEmpty>(R.id.rcv_message).setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_no_message,
                findViewById(R.id.rcv_message),
                false
            )
        )


        machineDialogFragment.selectMachineNo = selectMachineNo
        machineDialogFragment.setOnItemClickListener { m -> setSelectMachine(m) }

        findViewById<TextView>(R.id.text_machine).setOnClickListener {
            lifecycleDialogHelper.show(machineDialogFragment)
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refreshMessage()
        }

        // The presenter is attached to the lifecycle before the first getMessage call below.
        lifecycle.addObserver(presenter)

        getMessage()
    }

    private fun setSelectMachine(bindInfo: BindInfo) {
        selectMachineNo = bindInfo.machineNo
        findViewById<TextView>(R.id.text_machine).text = BindInfoModel.getBindName(selectMachineNo)
        machineDialogFragment.selectMachineNo = selectMachineNo
        machineDialogFragment.dismissAllowingStateLoss()
        // The presenter learns the new machine before the reload, so the request is made for it
        // and not for the previous one.
        presenter.setMachineNo(selectMachineNo)
        getMessage()
    }

    private fun RecyclerView.Adapter<*>.loadMoreWrapper(): LoadMoreWrapper<*> {
        return LoadMoreWrapper(this).also {
            it.setOnLoadMoreListener {
                onLoadMore()
            }
        }
    }

    private fun onLoadMore() {
        if (lastLoaded) {
            return
        }
        // Passes false so that paging does not cover the screen with the loading dialog.
        getMessage(false)
    }

    private fun getMessage(loading: Boolean = true) {
        if (loading) {
            loadingDialogHelper?.show()
        }
        presenter.getMessage()
    }

    override fun onGetMessageSuccess(messages: List<OneDayMessage>, lastLoaded: Boolean) {
        loadingDialogHelper?.dismiss()
        // When lastLoaded is true the footer is set to null, which removes the load-more view;
        // otherwise the placeholder is put back.
        this.lastLoaded = lastLoaded
        (findViewById<RecyclerViewForEmpty>(R.id.rcv_message).adapter as? LoadMoreWrapper<*>)?.loadMoreView =
            if (lastLoaded) null else loadMoreView
        // Replaces the whole list rather than appending to it, so exactly the presenter's list is
        // shown.
        adapter.source = messages
        adapter.notifyDataSetChanged()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun refreshMessage() {
        presenter.refreshMessage()
    }


    override fun onRefreshMessageSuccess(records: List<OneDayMessage>, lastLoaded: Boolean) {
        // Reuses the normal success path, then ends the refresh animation; a failure ends it with
        // false instead.
        onGetMessageSuccess(records, lastLoaded)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun onRefreshMessageFailed(message: String) {
        showErrMsg(message)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
    }

}
