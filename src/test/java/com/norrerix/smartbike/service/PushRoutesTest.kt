/*
 * Opens notifications of several types through openPush and checks which activity each one starts.
 * Type 4 goes to settings for the bound machine and to the splash screen for an unknown machine
 * number, and type 9 with empty params also lands on the splash. Type 5 names the main screen, and
 * handing that intent back to the running main activity turns its pager to the first page.
 */
package com.norrerix.smartbike.service

import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.activity.RideRecordMapActivity
import com.norrerix.smartbike.activity.SettingsActivity
import com.norrerix.smartbike.activity.SimPackageActivity
import com.norrerix.smartbike.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opened notifications of each type. */
@RunWith(RobolectricTestRunner::class)
class PushRoutesTest : SignedInRun() {
    // The methods share the app's objects: a main screen of an earlier method still listens, and its
    // monitor list must not take in the ad card a second time.
    init { machine.advertHidden = true }

    /**
     * Each call takes the next queued start intent off the list, so every assertion has to follow
     * the notification it opened.
     */
    private fun opened(type: Int, params: Any) = openPush(type, params).let { shadowOf(app).nextStartedActivity }

    @Test
    fun openedNotificationsRouteByTheirType() {
        val main = start()
        val ride = opened(2, mapOf("machineNo" to machine.machineNo, "startTime" to 1_700_000_000_000L))
        assertEquals(RideRecordMapActivity::class.java.name, ride.component!!.className)
        assert(ride.hasExtra("EXTRA_RIDE_RECORD"))
        assertEquals(SimPackageActivity::class.java.name, opened(3, mapOf("machineNo" to machine.machineNo)).component!!.className)
        assertEquals(SettingsActivity::class.java.name, opened(4, mapOf("machineNo" to machine.machineNo)).component!!.className)
        assertEquals(SplashActivity::class.java.name, opened(4, mapOf("machineNo" to "862999999999999")).component!!.className)
        assertEquals(SplashActivity::class.java.name, opened(9, emptyMap<String, Any>()).component!!.className)

        val pages = main.findViewById<ViewPager>(R.id.noSlideViewPager)
        main.findViewById<View>(R.id.radio_button_me).performClick()
        assert(pages.currentItem != 0)
        val monitor = opened(5, emptyMap<String, Any>())
        assertEquals(MainActivity::class.java.name, monitor.component!!.className)
        // Robolectric only records the start, so the intent is passed to the running main activity
        // as onNewIntent by hand; that call is what brings the pager back from the Me page to page
        // 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, monitor)
        assertEquals(0, pages.currentItem)
    }
}
