/*
 * Shows the user's transaction records in a RecyclerView that pages in more data as the list end
 * is reached. onCreate registers the presenter with the lifecycle and asks for the first page
 * behind a loading dialog. Further requests come from the load-more wrapper's listener, without
 * the dialog. The presenter answers through onGetTransactionLogSuccess or showErrMsg. The
 * lastLoaded flag, set from each success, decides whether more pages may be requested.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.TransactionDetailAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.TransactionLog
import com.norrerix.smartbike.mvp.contract.TransactionLogContract
import com.norrerix.smartbike.mvp.presenter.SimPayTransactionLogPresenter
import com.norrerix.tbituser.adapter.wrapper.LoadMoreWrapper
import kotlinx.android.synthetic.main.activity_transaction_detail.*
import org.jetbrains.anko.toast

class TransactionDetailActivity: BaseActivity(), TransactionLogContract.View {
    /**
     * Built with this activity as its view; it is added as a lifecycle observer in onCreate before
     * any request is made.
     */
    private val presenter = SimPayTransactionLogPresenter(this)
    private val adapter: TransactionDetailAdapter by lazy { TransactionDetailAdapter(this) }
    /**
     * Becomes true once the presenter reports the final page; it then blocks onLoadMore and
     * removes the load-more view.
     */
    private var lastLoaded = false
    // 1x1 placeholder shown at the end of the list while more pages can be loaded
    private val loadMoreView: View by lazy { View(this).apply { layoutParams = ViewGroup.LayoutParams(1, 1) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_detail)
        toolbar_title.text = getString(R.string.transaction_detail_title)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { finish() }
        rcv.layoutManager = LinearLayoutManager(this)
        // The RecyclerView holds the wrapper rather than the adapter itself, which
        // onGetTransactionLogSuccess relies on when it casts rcv.adapter.
        rcv.adapter = adapter.loadMoreWrapper()
        lifecycle.addObserver(presenter)
        getTransactionLog()
    }

    /**
     * Wraps the receiver adapter in a LoadMoreWrapper and routes its load-more events to
     * onLoadMore.
     */
    private fun RecyclerView.Adapter<*>.loadMoreWrapper() = LoadMoreWrapper<RecyclerView.ViewHolder>(this).apply {
        setOnLoadMoreListener { onLoadMore() }
    }

    private fun onLoadMore() {
        if (!lastLoaded) getTransactionLog(false)
    }

    /**
     * The first load shows the dialog, while paging passes false so that scrolling never raises
     * it.
     */
    private fun getTransactionLog(showLoading: Boolean = true) {
        if (showLoading) loadingDialogHelper.show()
        presenter.getTransactionLog()
    }

    override fun onGetTransactionLogSuccess(transactionLogs: List<TransactionLog>, lastLoaded: Boolean) {
        loadingDialogHelper.dismiss()
        this.lastLoaded = lastLoaded
        // A safe cast, so the load-more view update is skipped if the adapter is not the wrapper.
        val wrapperAdapter = rcv.adapter as? LoadMoreWrapper<*>
        // A null view removes the trailing placeholder once lastLoaded is true, so the wrapper no
        // longer triggers loading.
        wrapperAdapter?.setLoadMoreView(if (lastLoaded) null else loadMoreView)
        // Replaces the whole source with the delivered list instead of appending to it.
        adapter.source = transactionLogs
        adapter.notifyDataSetChanged()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        toast(message)
    }
}
