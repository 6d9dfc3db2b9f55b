/*
 * Lists service outlets, either near the last known location or matching a typed name, and opens
 * them on a map. onViewCreated sets up the list, the item clicks and the search field, then loads
 * outlets if LocationModel already holds a location; onRequestLocationSuccess loads them again for
 * a new location. A search reads the field, rejects empty text, asks the presenter by name and
 * hides the keyboard. Every request shows the loading dialog first; onGetServiceOutletSuccess
 * replaces the adapter's list, and showErrMsg dismisses the dialog and shows a toast.
 */
package com.norrerix.smartbike.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.ServiceOutletMapActivity
import com.norrerix.smartbike.adapter.ServiceOutletListAdapter
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.ServiceOutlet
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.mvp.contract.RideRecordMapContract
import com.norrerix.smartbike.mvp.model.LocationModel
import com.norrerix.smartbike.mvp.presenter.ServiceOutletMapPresenter

import kotlinx.android.synthetic.main.fragment_service_outlet_list.view.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ServiceOutletListFragment : BaseFragment(), RideRecordMapContract.View, TextView.OnEditorActionListener {

	/**
	 * Created together with the fragment and added as a lifecycle observer in onCreate, before any
	 * view callback runs.
	 */
	private val presenter: ServiceOutletMapPresenter = ServiceOutletMapPresenter(this)

	private val adapter: ServiceOutletListAdapter = ServiceOutletListAdapter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		lifecycle.addObserver(presenter)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Without this, onCreateOptionsMenu is never called and the map action never appears.
		setHasOptionsMenu(true)
		return inflater.inflate(R.layout.fragment_service_outlet_list, container, false)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_map, menu)

		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Sends whatever the adapter holds, which is the result of the last successful request, or
		// its initial source if none has succeeded.
		return if (item.itemId == R.id.action_map) {
			requireActivity().startActivity<ServiceOutletMapActivity>(
					"EXTRA_SERVICE_OUTLETS" to adapter.source
			)
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().rcv_service_outlet.layoutManager = LinearLayoutManager(view.context)
		requireView().rcv_service_outlet.adapter = adapter
		// A tapped row opens the map with a one-item list and that outlet's netId as the focus.
		adapter.onItemClickListener = {
			requireActivity().startActivity<ServiceOutletMapActivity>(
					"EXTRA_FOCUS_SERVICE_OUTLET_ID" to it.netId,
					"EXTRA_SERVICE_OUTLETS" to listOf(it)
			)
		}
		requireView().edit_search_name.setOnEditorActionListener(this)

		// With no cached location nothing is loaded here, and the list stays as it is until
		// onRequestLocationSuccess delivers one.
		LocationModel.lastLocation?.let { getServiceOutlet(it) }
	}

	override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		// Only the IME search action is consumed; returning false for other actions leaves them to
		// the default editor handling.
		return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			onSearchServiceOutletClick()
			true
		} else
			false

	}

	override fun onRequestLocationSuccess(location: Location) {
		getServiceOutlet(location)
	}

	private fun getServiceOutlet(location: Location) {
		// The dialog is dismissed only in onGetServiceOutletSuccess or showErrMsg.
		loadingDialogHelper?.show(false)
		presenter.getServiceOutlets(Glob.curMachineNo, location.latitude, location.longitude)
	}

	private fun checkSearchName(name: String): Boolean {
		// Only a zero-length name is rejected, so a name made only of spaces still goes on to the
		// search.
		return if (name.isEmpty()) {
			activity?.toast(R.string.service_outlet_search_limit)
			false
		} else true
	}

	private fun onSearchServiceOutletClick() {
		val name = requireView().edit_search_name.text.toString()
		if (!checkSearchName(name)) return
		searchServiceOutlet(name)
		// The keyboard stays open when the name is rejected, because the method returns before
		// this line.
		hideInput()
	}

	private fun hideInput() {
		// Each step returns quietly if the fragment is detached, the service is not an
		// InputMethodManager, or the window has no decor view yet; peekDecorView does not create
		// one.
		val context = context ?: return
		val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
		val decorView = activity?.window?.peekDecorView() ?: return
		manager.hideSoftInputFromWindow(decorView.windowToken, 0)
	}

	private fun searchServiceOutlet(name: String) {
		val curLocation = LocationModel.lastLocation

		loadingDialogHelper?.show(false)
		// Latitude and longitude are null when no location is cached, and the name search is still
		// sent.
		presenter.getServiceOutlets(Glob.curMachineNo, name, curLocation?.latitude, curLocation?.longitude)
	}

	override fun onGetServiceOutletSuccess(serviceOutlets: List<ServiceOutlet>) {
		loadingDialogHelper?.dismiss()
		// Replaces the whole list, and notifyDataSetChanged redraws every row.
		adapter.source = serviceOutlets
		adapter.notifyDataSetChanged()
	}

	override fun showErrMsg(message: String) {
		loadingDialogHelper?.dismiss()
		activity?.toast(message)
	}
}
