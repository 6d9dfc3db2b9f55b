/*
 * Seeds two service outlets and a simulated GPS location beside them, then drives the outlet list
 * and the map screen it opens. Searching by name narrows the list to one row, tapping that row
 * queues the map screen with one marker, and the map's call and navigation buttons start a phone
 * intent and a navigation intent. The @Before step runs before start(), so the outlets and the
 * location already exist when the app asks for them. Markers are found by walking the map screen's
 * view tree for its PlainMapView.
 */
package com.norrerix.smartbike.service

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.ServiceOutletListActivity
import com.norrerix.smartbike.activity.ServiceOutletMapActivity
import com.norrerix.smartbike.mvp.model.LocationModel
import com.norrerix.stubs.server.Outlet
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.map.PlainMapView

/** Service outlets near the rider: the list and its search, the map with call and navigation. */
@RunWith(RobolectricTestRunner::class)
class OutletJobsTest : SignedInRun() {
    @Before
    fun outletsAndAFix() {
        state.outlets += Outlet("North Repair", "1 North Rd", 30.01, 120.01, phone = "5550101")
        state.outlets += Outlet("South Garage", "9 South St", 30.02, 120.02)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.0; longitude = 120.0; time = System.currentTimeMillis() })
    }

    /**
     * Depth-first search of the view tree for the first PlainMapView, returning its marker items,
     * or an empty list when the tree holds no map view.
     */
    private fun markers(root: View): List<PlainMapView.Item> {
        fun find(v: View): PlainMapView? = v as? PlainMapView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root)?.items.orEmpty().filter { it.kind == PlainMapView.Item.MARKER }
    }

    @Test
    fun outletListSearchesAndItsMapCallsAndNavigates() {
        start()
        // Asks for one location and ignores both result and error; the wait below relies on
        // LocationModel.lastLocation being filled from the simulated GPS location.
        LocationModel.requestLocation().subscribe({}, {})
        waitFor { LocationModel.lastLocation != null }
        val list = Robolectric.buildActivity(ServiceOutletListActivity::class.java).setup().get()
        waitFor { "North Repair" in Screen.texts() && "South Garage" in Screen.texts() }

        // Setting "North" and sending the search editor action filters the rows, so South Garage
        // leaves the screen and exactly one adapter item remains.
        list.findViewById<EditText>(R.id.edit_search_name).apply { setText("North") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { "South Garage" !in Screen.texts() }
        val rows = list.findViewById<RecyclerView>(R.id.rcv_service_outlet)
        assertEquals(1, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The row click only queues an intent, which Robolectric records without starting, so the
        // map activity is built from that intent here.
        val map = Robolectric.buildActivity(ServiceOutletMapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { markers(map.window.decorView).size == 1 }
        assertEquals("North Repair", map.findViewById<TextView>(R.id.text_name).text)
        map.findViewById<View>(R.id.text_call_phone).performClick()
        assertEquals(Uri.parse("tel:5550101"), shadowOf(app).nextStartedActivity.data)
        // With a package of this name installed the navigation button has a maps app to target;
        // the expected data carries North Repair's 30.01,120.01.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        map.findViewById<View>(R.id.text_navi).performClick()
        val navigation = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        assertEquals("google.navigation:mode=w&q=30.01,120.01", navigation.dataString)
    }
}
