/*
 * Covers the statistics screen, the dashboard, the leader board and the alarm cards. Both test
 * classes extend RidesRun, which builds a Rider for each test instance and fixes day and today, so
 * seeded rides fall on the server's current day or on the day before. Rides and alarms are put on
 * rider.bike, and the screens are opened either with Robolectric or from cards in the main list.
 * Every wait is an until loop that lays the list out again on each try, so rows get bound.
 */
package com.norrerix.smartbike.monitor

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.AlarmActivity
import com.norrerix.smartbike.activity.DashboardActivity
import com.norrerix.smartbike.activity.LeaderBoardActivity
import com.norrerix.smartbike.activity.StatisticsActivity
import com.norrerix.smartbike.monitor.Rider.Companion.find
import com.norrerix.smartbike.monitor.Rider.Companion.layOut
import com.norrerix.smartbike.monitor.Rider.Companion.text
import com.norrerix.smartbike.monitor.Rider.Companion.until
import com.norrerix.stubs.server.Alarm
import com.norrerix.stubs.server.Place
import com.norrerix.stubs.server.Ride
import com.norrerix.stubs.server.day as dayStart
import com.norrerix.stubs.server.now
import lecho.lib.hellocharts.view.LineChartView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A rider with the bike [machineNo] and the moments its rides are put at. */
abstract class RidesRun(machineNo: String) {
    protected val rider = Rider(machineNo)
    protected val machineNo = rider.machineNo
    /**
     * Milliseconds in 24 hours, used to move a ride to the day before.
     */
    protected val day = 86_400_000L
    /** A moment of today that has passed, at any hour: rides that start there are today's for the server. */
    protected val today = now().let { dayStart(it) + (it - dayStart(it)) / 2 }

    @After
    fun tearDown() = rider.close()
}

/** Ride statistics, the dashboard, the leader board and the bike's alarms. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class StatsAlarmJobsTest : RidesRun("861000000000004") {

    @Test
    fun statisticsChartTheWeeksRides() {
        // A 30-minute, 4.5 km ride today, and a 10-minute, 2 km ride yesterday.
        rider.bike.rides += listOf(Ride(machineNo, today, today + 1_800_000, 4.5f), Ride(machineNo, today - day, today - day + 600_000, 2f))
        rider.signIn()
        val stats = Robolectric.buildActivity(StatisticsActivity::class.java).setup().get()
        until { text(stats.window.decorView, R.id.tv_distance) == "4.5" }
        val points = stats.findViewById<LineChartView>(R.id.chart_line).lineChartData.lines.single().values.map { it.y }
        // Seven points ending with today: 4.5 for today, 2 for yesterday, and zero for the five
        // days before.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 2f, 4.5f), points)
    }

    @Test
    fun dashboardShowsTheSpeedTheBikeReportsOverBle() {
        // a device kind whose BLE model reads the real-time status (the default one reports none)
        rider.bike.bleProtocol = "WP-101"
        // The fake is put in range before sign-in, and the test expects the 150 passed here to
        // show on the dashboard as 15.0.
        rider.fake.putInRange()
        rider.fake.ride(150, 60)
        rider.bike.functions += "DASHBOARD_CARD"
        val main = rider.signIn()
        val list = main.findViewById<RecyclerView>(R.id.rcv_item)
        // a card's fragment view carries the tag of its <fragment> element
        until { layOut(list); list.findViewWithTag<View>("monitor_dashboard") != null }
        // Connects only after the dashboard card is in the list, then opens the dashboard from
        // that card.
        rider.connect()
        list.findViewWithTag<View>("monitor_dashboard").performClick()
        val dashboard = AppRun.next(main)
        assertTrue(dashboard is DashboardActivity)
        until { text(dashboard.window.decorView, R.id.tv_speed) == "15.0" }
    }

    @Test
    fun leaderBoardRanksTheRidersByTodaysMileage() {
        // Alice's bike rides 9 km against the rider's 3 km. Alice should be first, and the rider,
        // who has no name, second by phone number and "No. 2".
        val other = rider.state.addUser(phone = "13900000009").apply { name = "Alice" }
        val bike2 = rider.state.addMachine("861000000000099").also { rider.state.bind(other, it) }
        rider.bike.rides += Ride(machineNo, today, today + 600_000, 3f)
        bike2.rides += Ride(bike2.machineNo, today, today + 600_000, 9f)
        rider.signIn()
        val board = Robolectric.buildActivity(LeaderBoardActivity::class.java).setup().get()
        until { text(board.window.decorView, R.id.text_no1_name) == "Alice" }
        assertEquals("13800000002", text(board.window.decorView, R.id.text_no2_name))
        assertEquals("No. 2", text(board.window.decorView, R.id.text_my_rank))
    }

    /**
     * Adds a place and an alarm after sign-in and waits for the alarm's text to appear in the
     * list. It then returns the ancestor that is a direct child of the list, which is the card
     * row.
     */
    private fun alarmCard(main: android.app.Activity): View {
        rider.state.places += Place("Gate 3", 30.2502, 120.1501)
        val alarm = Alarm(machineNo, 1, "Shock detected", 30.25, 120.15)
        rider.bike.alarms += alarm
        val list = main.findViewById<RecyclerView>(R.id.rcv_item)
        until { layOut(list); find(list, TextView::class.java) { it.text == "Shock detected" }.isNotEmpty() }
        val desc: View = find(list, TextView::class.java) { it.text == "Shock detected" }.single()
        return generateSequence(desc) { it.parent as View }.first { it.parent === list }
    }

    @Test
    fun swipingTheAlarmCardAwayMarksTheAlarmRead() {
        val main = rider.signIn()
        val card = alarmCard(main)
        val list = card.parent as RecyclerView
        // Swipes left along the card's vertical middle: down at 95% of the width, ten moves of 8%
        // each, and up at 15% (0.95 - 10 × 0.08). The events are 10 ms apart.
        val y = card.top + card.height / 2f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, step: Long) = list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, action, x, y, 0))
        val w = card.width.toFloat()
        touch(MotionEvent.ACTION_DOWN, w * 0.95f, 0)
        (1L..10L).forEach { touch(MotionEvent.ACTION_MOVE, w * (0.95f - it * 0.08f), it) }
        touch(MotionEvent.ACTION_UP, w * 0.15f, 11)
        // The swipe must first mark the alarm read on the server. Only then is the card expected
        // to leave the list.
        until { rider.bike.alarms.single().isRead }
        until { layOut(list); find(list, TextView::class.java) { it.text == "Shock detected" }.isEmpty() }
    }

    @Test
    fun alarmCardOpensTheAlarmOnTheMap() {
        val main = rider.signIn()
        // The monitor_alarm view opens AlarmActivity, which is expected to show the nearby place's
        // name and to mark the alarm read.
        alarmCard(main).findViewWithTag<View>("monitor_alarm").performClick()
        val alarm = AppRun.next(main)
        assertTrue(alarm is AlarmActivity)
        until { text(alarm.window.decorView, R.id.tv_address) == "Gate 3" && rider.bike.alarms.single().isRead }
    }
}

/**
 * Its own JVM: the card set the app caches for a bike would change under the next test of the
 * same bike, and the Monitor list would inflate its card rows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class StatisticsCardTest : RidesRun("861000000000005") {
    @Test
    fun statisticsCardShowsTheLastRideTheServerCounts() {
        // The STATISTIC_CARD function makes the main list include the statistics card.
        rider.bike.functions += "STATISTIC_CARD"
        // 6.2 km in 30 min 45 s: the server gives 00:30:45 and 12.1 km/h; the card rounds started minutes up
        rider.bike.rides += listOf(Ride(machineNo, today - day, today - day + 600_000, 2f), Ride(machineNo, today, today + 1_845_000, 6.2f))
        val list = rider.signIn().findViewById<RecyclerView>(R.id.rcv_item)
        until { layOut(list); list.findViewWithTag<View>("monitor_statistics") != null }
        val card = list.findViewWithTag<View>("monitor_statistics")
        // Waits until the card shows the distance, then reads the time and speed from that same
        // binding.
        until { text(card, R.id.tv_distance) == "6.2" }
        assertEquals("31", text(card, R.id.tv_time))
        assertEquals("12.1", text(card, R.id.tv_speed))
    }
}
