/*
 * Shows the current machine's ride records grouped by day, in a RecyclerView wrapped by
 * LoadMoreWrapper. The first fetch runs in onViewCreated with the loading dialog. Later fetches
 * come from the wrapper's load-more callback without the dialog, and stop once the presenter
 * reports the last page. Each result replaces the adapter's data and decides whether the footer
 * view stays attached.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.OneDayRideRecordAdapter
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.OneDayRideRecord
import com.norrerix.smartbike.mvp.contract.RideRecordListContract
import com.norrerix.smartbike.mvp.presenter.RideRecordListPresenter
import com.norrerix.tbituser.adapter.wrapper.LoadMoreWrapper
import kotlinx.android.synthetic.main.fragment_ride_record_list.view.*
import org.jetbrains.anko.toast

class RideRecordListFragment: BaseFragment(), RideRecordListContract.View {
    private val adapter: OneDayRideRecordAdapter by lazy {
        // context!! throws if this runs before attach. The first access happens in onViewCreated,
        // when a context exists.
        OneDayRideRecordAdapter(context!!)
    }
    /**
     * Glob.curMachineNo is read once, when the fragment is constructed, not on each fetch.
     */
    private val presenter = RideRecordListPresenter(this, Glob.curMachineNo)
    /**
     * Set from each result. When true, onLoadMore stops asking for more.
     */
    private var lastLoaded = false
    // Placeholder view that shows the load-more footer while more records can be loaded
    private val loadMoreView: View by lazy{
        View(context).apply {
            // A 1×1 size keeps the footer invisible while still giving the wrapper a view.
            layoutParams = ViewGroup.LayoutParams(1, 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ride_record_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().rcv_record.layoutManager = LinearLayoutManager(view.context)
        requireView().rcv_record.adapter = loadMoreWrapper(adapter)
        lifecycle.addObserver(presenter)
        getRideRecord()
    }

    private fun loadMoreWrapper(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): LoadMoreWrapper<out RecyclerView.ViewHolder> {
        return LoadMoreWrapper(adapter).apply {
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
    }

    private fun onLoadMore(){
        if(!lastLoaded)
            // Passes false so paging does not open the loading dialog over the list.
            getRideRecord(false)
    }

    private fun getRideRecord(showLoading: Boolean = true){
        if(showLoading){
            loadingDialogHelper?.show()
        }
        // No page argument is passed, so which records come next is decided by the presenter.
        presenter.getRideRecord()
    }

    override fun onGetRideRecordSuccess(records: List<OneDayRideRecord>, lastLoaded: Boolean) {
        loadingDialogHelper?.dismiss()
        this.lastLoaded = lastLoaded
        (requireView().rcv_record.adapter as? LoadMoreWrapper<*>)?.setLoadMoreView(if(lastLoaded) null else loadMoreView)
        // The whole source is replaced, so records is shown as the complete list, not appended to
        // earlier rows.
        adapter.source = records
        adapter.notifyDataSetChanged()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.toast(message)
    }

}
