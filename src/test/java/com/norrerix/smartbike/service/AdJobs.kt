package com.norrerix.smartbike.service

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.AboutActivity
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.mvp.model.ADModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

private fun FrameLayout?.hidden() = this != null && visibility == View.GONE

/**
 * The advert switch and source the server gives, with the ad stand-ins answering "no ad". A main
 * screen of an earlier method would still listen and take in the ad card again, so each job is
 * its own class.
 */
@RunWith(RobolectricTestRunner::class)
class AdSwitchOffTest : SignedInRun() {
    @Test
    fun withTheSwitchOffNoAdCardShows() {
        machine.advertHidden = true
        val main = start()
        waitFor { "s/n:${machine.machineNo}" in Screen.texts() }
        assertNull(main.findViewById<View>(R.id.fl_monitor_mg_ad))
        main.findViewById<View>(R.id.radio_button_me).performClick()
        Screen.idle()
        assertNull(main.findViewById<View>(R.id.view_id_after_inflate))
        assertNull(main.findViewById<View>(R.id.view_mg_id_after_inflate))
    }

}

@RunWith(RobolectricTestRunner::class)
class MgAdJobsTest : SignedInRun() {
    @Test
    fun withTheSwitchOnTheEmptyAdsLeaveTheScreensUsable() {
        state.advertSource = "2"
        val main = start()
        waitFor { Glob.vehicleState?.showAdvert == true && ADModel.adSource == 2 }
        val card = { main.findViewById<ViewGroup>(R.id.fl_monitor_mg_ad)?.getChildAt(0) as? FrameLayout }
        waitFor { card().hidden() }

        main.findViewById<View>(R.id.radio_button_me).performClick()
        val banner = { main.findViewById<ViewGroup>(R.id.card_banner_mg_ad)?.getChildAt(0) as? FrameLayout }
        waitFor { banner().hidden() }
        Screen.click(R.id.ll_about)
        assertEquals(AboutActivity::class.java, AppRun.next(main).javaClass)

        // The next start: the splash asks for its ad, gets none and goes on to the main screen.
        val splash = AppRun.launch()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

}

@RunWith(RobolectricTestRunner::class)
class TTAdJobsTest : SignedInRun() {
    @Test
    fun theOtherSourcesBannerGoesAwayWithoutAnAd() {
        val main = start()
        waitFor { Glob.vehicleState?.showAdvert == true && ADModel.adSource == 1 }
        main.findViewById<View>(R.id.radio_button_me).performClick()
        val banner = { main.findViewById<ViewGroup>(R.id.card_banner_ad)?.getChildAt(0) as? FrameLayout }
        waitFor { banner().hidden() }
    }
}
