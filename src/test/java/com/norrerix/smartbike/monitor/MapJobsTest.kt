/*
 * Seeds the bike's position, track points and rides on the server, signs in and checks what the
 * map screens show. Drawn lines are read from PlainMapView items through Rider.lines, and texts
 * are read through the view helpers. at() builds timestamps for today at a given hour and minute,
 * so the seeded points fall within the day the screens ask about.
 */
package com.norrerix.smartbike.monitor

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.PlayBackActivity
import com.norrerix.smartbike.activity.RideRecordListActivity
import com.norrerix.smartbike.activity.RideRecordMapActivity
import com.norrerix.smartbike.monitor.Rider.Companion.layOut
import com.norrerix.smartbike.monitor.Rider.Companion.lines
import com.norrerix.smartbike.monitor.Rider.Companion.text
import com.norrerix.smartbike.monitor.Rider.Companion.until
import com.norrerix.stubs.server.Place
import com.norrerix.stubs.server.Ride
import com.norrerix.stubs.server.TrackPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The bike's place on the Monitor map card, its track over a chosen time and its rides. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MapJobsTest {
    /**
     * The MONITOR_CARD function makes the main list include the map card that shows the address.
     */
    private val rider = Rider("861000000000003", "MONITOR_CARD")
    private val machineNo = rider.machineNo

    @After
    fun tearDown() = rider.close()

    /** Today at [hour]:[minute]. */
    private fun at(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun mapCardShowsTheServersAddressOfTheBike() {
        rider.bike.moveTo(30.25, 120.15)
        // A place lies close to the bike's position, and the card is expected to show its name as
        // the current address.
        rider.state.places += Place("12 Lake Road", 30.2501, 120.1502)
        val main = rider.signIn()
        // Each try lays the list out so the RecyclerView binds the card. The ?. covers tries where
        // the address view is not bound yet.
        until { layOut(main.findViewById(R.id.rcv_item)); main.findViewById<TextView>(R.id.tv_address)?.text == "Current location: 12 Lake Road" }
    }

    @Test
    fun playBackDrawsTheTrackOfTheChosenTime() {
        // Five points at 8:50, 10:00, 10:05, 10:10 and 10:15, each moved north by minute/1000 of a
        // degree.
        rider.bike.track += listOf(8 to 50, 10 to 0, 10 to 5, 10 to 10, 10 to 15).map { (h, m) ->
            TrackPoint(machineNo, 30.25 + m / 1000.0, 120.15, at(h, m)) }
        rider.signIn()
        val playBack = Robolectric.buildActivity(PlayBackActivity::class.java).setup().get()
        Screen.click(R.id.layout_startTime)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // The start time is set to 9:30, which drops the 8:50 point, so the drawn line is
            // expected to hold the other four.
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        Screen.click(R.id.button_confirm)
        until { lines(playBack.window.decorView).isNotEmpty() }
        assertEquals(4, lines(playBack.window.decorView).single().size)
        // For this four-point track the test expects a seek bar maximum of 2.
        assertEquals(2, playBack.findViewById<SeekBar>(R.id.seekBar_trace).max)
    }

    @Test
    fun rideListOpensTheRideOnTheMap() {
        val start = at(7, 0)
        // A 1,200,000 ms ride, which is 20 minutes, covering 4.5 km from Home to Office. The three
        // track points at 0, 10 and 20 minutes fall inside it.
        rider.bike.rides += Ride(machineNo, start, start + 1_200_000, 4.5f, sArea = "Home", eArea = "Office")
        rider.bike.track += (0..2).map { TrackPoint(machineNo, 30.25 + it / 100.0, 120.15, start + it * 600_000L) }
        rider.signIn()
        val list = Robolectric.buildActivity(RideRecordListActivity::class.java).setup().get()
        until { layOut(list.window.decorView); Rider.find(list.window.decorView, TextView::class.java) { it.text == "Office" }.isNotEmpty() }
        val office: View = Rider.find(list.window.decorView, TextView::class.java) { it.text == "Office" }.single()
        // Climbs from the "Office" text to the first ancestor that has a click listener, and
        // clicks it to open the ride.
        generateSequence(office) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val map = AppRun.next(list)
        assertTrue(map is RideRecordMapActivity)
        assertEquals("4.5 km", text(map.window.decorView, R.id.text_distance))
        until { lines(map.window.decorView).isNotEmpty() }
        // All three of the ride's track points are expected in the single line.
        assertEquals(3, lines(map.window.decorView).single().size)
    }
}
