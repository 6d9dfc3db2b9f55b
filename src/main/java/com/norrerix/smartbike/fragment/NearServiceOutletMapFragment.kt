/*
 * Shows service outlets near the user's position on the map inherited from
 * AbsServiceOutletMapFragment. onCreate registers the presenter and requests the location right
 * away. When the location arrives, it is stored and outlets near it are requested for
 * Glob.curMachineNo. The resulting list goes to setServiceOutlets. Failures in either step reach
 * showErrMsg, which closes the loading dialog and toasts the message.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.ServiceOutlet
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.mvp.contract.RideRecordMapContract
import com.norrerix.smartbike.mvp.presenter.ServiceOutletMapPresenter
import org.jetbrains.anko.toast

class NearServiceOutletMapFragment: AbsServiceOutletMapFragment(), RideRecordMapContract.View {
    private val presenter = ServiceOutletMapPresenter(this)
    private val showLocationEvent = 3
    private val showLocationRunnable = Runnable { showCurrentLocate() }
    private var location: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(presenter)
        presenter.requestLocation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_service_outlet, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_detail -> {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestLocationSuccess(location: Location) {
        loadingDialogHelper?.show(false)
        // Latitude and longitude come from the location just delivered, so outlets are looked up
        // around that position.
        presenter.getServiceOutlets(Glob.curMachineNo, location.latitude, location.longitude)
        // Stored for showCurrentLocate. It is set after the outlet request has already been sent.
        this.location = location
    }

    private fun showCurrentLocate(){
        // Before the first location arrives this is null, and nothing is shown.
        val location = this.location ?: return
        map.showCurrentLocate(location)
    }

    override fun onGetServiceOutletSuccess(serviceOutlets: List<ServiceOutlet>) {
        loadingDialogHelper?.dismiss()
        setServiceOutlets(serviceOutlets)
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.toast(message)
    }

}
