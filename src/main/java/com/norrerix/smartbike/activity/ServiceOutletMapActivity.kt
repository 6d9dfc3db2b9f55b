/*
 * Opens a map screen for service outlets passed in through the intent, with one outlet optionally
 * picked out. The toolbar is set up the same way as on the list screen. The list and focus id read
 * from the extras then go to the map fragment declared in the layout, which is last asked to
 * center on the focus.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.ServiceOutlet
import com.norrerix.smartbike.fragment.ServiceOutletMapFragment
import com.norrerix.smartbike.utils.bindExtra

class ServiceOutletMapActivity : BaseActivity() {

    /**
     * Both extras are read through bindExtra under the companion keys, so callers must put them
     * under EXTRA_SERVICE_OUTLETS and EXTRA_FOCUS_SERVICE_OUTLET_ID.
     */
    private val serviceOutlets: List<ServiceOutlet> by bindExtra(EXTRA_SERVICE_OUTLETS)
    /**
     * The focus id is nullable, and a null is passed on to the fragment as it is.
     */
    private val focusServiceOutletId: Int? by bindExtra(EXTRA_FOCUS_SERVICE_OUTLET_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_outlet_map)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.service_outlet_title)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{ finish() }

        // The cast throws unless the layout's fragment_service_outlet_map is a
        // ServiceOutletMapFragment. The list and focus are set before centering is asked for.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragment_service_outlet_map) as ServiceOutletMapFragment
        mapFragment.setServiceOutlets(serviceOutlets)
        mapFragment.setFocusServiceOutlet(focusServiceOutletId)
        mapFragment.centerFocusServiceOutlet()
    }

    companion object {
        const val EXTRA_SERVICE_OUTLETS = "EXTRA_SERVICE_OUTLETS"
        const val EXTRA_FOCUS_SERVICE_OUTLET_ID = "EXTRA_FOCUS_SERVICE_OUTLET_ID"
    }
}
