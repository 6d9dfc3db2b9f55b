/*
 * Signs a Rider in and checks the Monitor tab's cards, its head card and the location screen,
 * seeding the Rider's bike and server state before sign-in and polling with until() until the
 * screen matches. The tall 400x1600 dp screen from @Config lets every expected card be laid out at
 * once, since only attached rows are counted. Rider is closed after each test.
 */
package com.norrerix.smartbike.monitor

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.LocationActivity
import com.norrerix.smartbike.custom.badgeview.QBadgeView
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.monitor.Rider.Companion.find
import com.norrerix.smartbike.monitor.Rider.Companion.layOut
import com.norrerix.smartbike.monitor.Rider.Companion.text
import com.norrerix.smartbike.monitor.Rider.Companion.until
import com.norrerix.stubs.server.Message
import com.norrerix.stubs.server.Place
import com.norrerix.stubs.server.now
import com.norrerix.stubs.server.time
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.map.PlainMapView

/** The Monitor cards the bike's functions and switches give, its head card, and the other-version location screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CardsJobsTest {
    /**
     * No extra bike functions here; each test adds the ones its cards need.
     */
    private val rider = Rider("861000000000006")

    @After
    fun tearDown() = rider.close()

    /** The layouts of the cards [list] shows, top to bottom. */
    private fun cards(list: RecyclerView): List<Int> {
        layOut(list)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).itemViewType }
    }

    @Test
    fun monitorShowsTheCardsOfTheBikesFunctions() {
        // no MONITOR_CARD, DASHBOARD_CARD or STATISTIC_CARD; the server hides the advert (Rider)
        rider.bike.functions += listOf("EFENCE", "BMS_PARAM", "HISTORY_STATUS")
        // Ten days of 86,400,000 ms from now, which brings the expire-notice card.
        rider.bike.sim = mutableMapOf("expireTime" to time(now() + 10 * 86_400_000L))
        rider.bike.bms = mutableMapOf("soc" to 855)
        val list = rider.signIn().findViewById<RecyclerView>(R.id.rcv_item)
        val expected = listOf(R.layout.item_fragment_monitor_head, R.layout.item_fragment_monitor_expire_notice,
            R.layout.item_fragment_monitor_ctrl, R.layout.item_fragment_monitor_geo, R.layout.item_fragment_monitor_bms,
            R.layout.item_fragment_monitor_history, R.layout.item_fragment_monitor_leaderboard)
        // A timeout is swallowed so the next assert prints the actual card list against the
        // expected one.
        runCatching { until { cards(list) == expected } }
        assertEquals(expected, cards(list))
        // The notice text starts with the machine number.
        until { text(list, R.id.tv_content).startsWith("The SIM card of ${rider.machineNo} expires on") }
        assertEquals("85.5%", text(list, R.id.text_soc))
    }

    @Test
    fun headCardShowsOnlinePowerAndMessageCount() {
        rider.bike.functions += listOf("ONLINE_STATUS", "INTERRUPT_STATUS")
        // Offline and without power: the head card must say "Offline" and show tv_power_off.
        rider.bike.status += mapOf("onLine" to false, "power" to false)
        // Two messages for this machine make the badge read "2".
        rider.bike.messages += listOf(Message(rider.machineNo, 1, "Low battery"), Message(rider.machineNo, 2, "Moved"))
        val main = rider.signIn()
        until { text(main.window.decorView, R.id.tv_network) == "Offline" }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_power_off).visibility)
        val alarm = main.findViewById<View>(R.id.ll_alarm)
        // The badge is found in the overlay of the alarm view's parent, read through its private
        // mOverlayViewGroup.
        val overlay = ReflectionHelpers.getField<ViewGroup>((alarm.parent as ViewGroup).overlay, "mOverlayViewGroup")
        val badge = find(overlay, QBadgeView::class.java).single()
        until { ReflectionHelpers.getField<String>(badge, "badgeText") == "2" }
        assertEquals(View.VISIBLE, badge.visibility)
    }

    @Test
    fun headCardShowsTheWheelImagesAndKeepsTheSplashImage() {
        // One 4x4 PNG serves as the bytes for all three image ids.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        rider.state.images += mapOf("w1" to png, "w2" to png, "s1" to png)
        // w1 and w2 feed the banner; s1, the home image, must be saved as the splash file.
        rider.state.wheelImages += listOf("w1", "w2")
        rider.state.homeImage = "s1"
        val main = rider.signIn()
        val images = { ReflectionHelpers.getField<List<Any>>(main.findViewById<Banner>(R.id.banner_bike), "images") }
        until { images().size == 2 }
        // Banner items are matched by the text after "imageId=" in their toString, in order.
        assertEquals(listOf("w1", "w2"), images().map { it.toString().substringAfter("imageId=") })
        val splash = ImageModel.getSplashImageFile(rider.machineNo)
        until { splash.exists() }
        // The splash file holds exactly the served bytes.
        assertArrayEquals(png, splash.readBytes())
    }

    @Test
    fun locationScreenShowsTheBikeAndItsAddressAndFollowsIt() {
        rider.bike.moveTo(30.25, 120.15)
        rider.state.places += Place("12 Lake Road", 30.2501, 120.1502)
        rider.state.places += Place("3 Hill Street", 30.3001, 120.2002)
        rider.signIn()
        val location = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        // Each poll lays the screen out before reading the address.
        until { layOut(location.window.decorView); text(location.window.decorView, R.id.tv_address) == "12 Lake Road" }
        // Finds the single shown marker on each call, so later asserts see its current position.
        val bike = { find(location.window.decorView, PlainMapView::class.java).single().items.single { it.kind == PlainMapView.Item.MARKER && it.shown } }
        assertEquals(30.25, bike().at.lat(), 1e-6)
        assertEquals(120.15, bike().at.lng(), 1e-6)

        // The bike moves; the screen follows the state the app polls every 15 s.
        rider.bike.moveTo(30.30, 120.20)
        Screen.idleUntil { text(location.window.decorView, R.id.tv_address) == "3 Hill Street" }
        // The marker moved along with the bike.
        assertEquals(30.30, bike().at.lat(), 1e-6)
    }
}
