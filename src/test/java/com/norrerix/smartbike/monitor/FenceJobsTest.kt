/*
 * Exercises the geo-fence screens against the server state: adding, editing, deleting, binding and
 * unbinding a fence. Each test either creates a fence through AddGeoActivity or seeds one with
 * fence() before opening GeoManagerActivity. A seeded fence is selected by a synthetic tap on its
 * map marker, after which an action button is clicked. The Fence objects placed in rider.state are
 * the ones the tests later read, so each change is checked directly on that object or on the
 * server's list.
 */
package com.norrerix.smartbike.monitor

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.EditText
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.AddGeoActivity
import com.norrerix.smartbike.activity.EditGeoActivity
import com.norrerix.smartbike.activity.GeoManagerActivity
import com.norrerix.smartbike.monitor.Rider.Companion.find
import com.norrerix.smartbike.monitor.Rider.Companion.until
import com.norrerix.stubs.server.Fence
import com.norrerix.stubs.server.nextId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.map.PlainMapView

/** The bike's geo-fences on the server: add, edit, delete, bind and unbind through the fence screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FenceJobsTest {
    private val rider = Rider("861000000000005")
    private val machineNo = rider.machineNo
    /**
     * Three comma pairs separated by semicolons. The tests check only that three points survive an
     * edit.
     */
    private val square = "120.15,30.25;120.16,30.25;120.16,30.26"

    @After
    fun tearDown() = rider.close()

    /**
     * Adds the fence to the server's list before any screen opens. When bound is true, the machine
     * number goes into its machines, so the fence starts out bound to this bike.
     */
    private fun fence(bound: Boolean) = Fence(nextId(), rider.user.userId).apply {
        fenceName = "Home"
        pointsStrC = square
        if (bound) machines += machineNo
        rider.state.fences += this
    }

    /**
     * single() fails if the activity holds no map, or more than one.
     */
    private fun map(activity: Activity) = find(activity.window.decorView, PlainMapView::class.java).single()

    /** Opens the fence list and waits for the server's fences on its map. */
    private fun openFences(): Activity {
        rider.signIn()
        val manager = Robolectric.buildActivity(GeoManagerActivity::class.java).setup().get()
        // Polls for a marker item rather than sleeping a fixed time, because the fences arrive on
        // the app's network threads.
        until { map(manager).items.any { it.kind == PlainMapView.Item.MARKER } }
        return manager
    }

    /** Taps the marker of the one fence on the map of [manager]. */
    private fun tapFence(manager: Activity) {
        val map = map(manager)
        // single() also asserts there is exactly one marker. sx and sy turn its map point into
        // view coordinates. A DOWN followed by an UP 50 ms later at the same spot makes a tap, and
        // Screen.idle lets the selection show.
        val at = map.items.single { it.kind == PlainMapView.Item.MARKER }.at
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.sx(at), map.sy(at), 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, map.sx(at), map.sy(at), 0))
        Screen.idle()
    }

    @Test
    fun addedFenceIsSavedAndBoundToTheBike() {
        rider.signIn()
        val manager = Robolectric.buildActivity(GeoManagerActivity::class.java).setup().get()
        Screen.click(R.id.btn_add_geo)
        val add = AppRun.next(manager)
        assertTrue(add is AddGeoActivity)
        add.findViewById<EditText>(R.id.edit_name).setText("School")
        listOf(30.25 to 120.15, 30.25 to 120.16, 30.26 to 120.16).forEach { (lat, lng) ->
            map(add).apply { this.lat = lat; this.lng = lng }
            Screen.click(R.id.text_add_point)
        }
        add.findViewById<CheckBox>(R.id.check_leave_notify).isChecked = true
        Screen.click(R.id.btn_save)
        // The test waits for the add screen to finish before reading the server's list.
        until { add.isFinishing }
        val saved = rider.state.fences.single()
        assertEquals("School", saved.fenceName)
        assertEquals(3, saved.pointsStrC!!.split(";").size)
        // The leave-notify box ticked above must be saved, and the new fence is expected to come
        // back bound to the current bike.
        assertTrue(saved.leavingNotify && machineNo in saved.machines)
    }

    @Test
    fun editedFenceKeepsItsPointsUnderTheNewName() {
        val home = fence(bound = true)
        val manager = openFences()
        tapFence(manager)
        Screen.click(R.id.text_edit)
        val edit = AppRun.next(manager)
        assertTrue(edit is EditGeoActivity)
        edit.findViewById<EditText>(R.id.edit_name).setText("Home 2")
        Screen.click(R.id.btn_save)
        until { edit.isFinishing }
        assertEquals("Home 2", home.fenceName)
        assertEquals(3, home.pointsStrC!!.split(";").size)
    }

    @Test
    fun deletedFenceLeavesTheServer() {
        fence(bound = true)
        tapFence(openFences())
        Screen.click(R.id.text_delete)
        // button1 confirms the delete dialog.
        Screen.click(android.R.id.button1)
        until { rider.state.fences.isEmpty() }
    }

    @Test
    fun fenceIsBoundToTheBikeThenUnbound() {
        val home = fence(bound = false)
        val manager = openFences()
        tapFence(manager)
        Screen.click(R.id.text_bind)
        until { machineNo in home.machines }
        // the list comes again from the server, the selection cleared
        until { !manager.findViewById<android.view.View>(R.id.layout_geo_info).isShown }
        // The marker has to be tapped again after the reload, because the selection was cleared.
        tapFence(manager)
        Screen.click(R.id.text_unbind)
        until { machineNo !in home.machines }
    }
}
