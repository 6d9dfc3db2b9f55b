/*
 * Robolectric tests of firmware updates started from the bike's settings hub, with Rider supplying
 * the backend state, the machine record and the bike. The BLE path registers the OTA app id and
 * marks own for BLE OTA, then connects and opens BleOtaActivity. It then swaps RxJava's
 * computation scheduler for a TestScheduler so the waits can be stepped, finishes the queued
 * download through Downloads.finish, and checks what the bike received. The network path opens
 * NetOtaActivity and checks the command in own's params and progress. After each test the
 * scheduler hook is cleared and the rider closed.
 */
package com.norrerix.smartbike.bike

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.BleOtaActivity
import com.norrerix.smartbike.activity.NetOtaActivity
import com.norrerix.smartbike.monitor.Rider
import com.norrerix.stubs.server.Firmware
import com.norrerix.stubs.server.OtaProgress
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** Firmware updates from the bike's settings: over BLE from the OTA host's file, and by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DownloadService::class])
class OtaJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    // A number of its own per test: the app keeps each bike's state by number for the whole run.
    private val rider = Rider("8600003%02d".format(++made))
    /**
     * state, own and bike are the backend state, the machine record and the bike, all owned by
     * rider.
     */
    private val state = rider.state
    private val own = rider.bike
    private val bike = rider.fake

    @Before
    fun storage() = ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

    @After
    fun tearDown() {
        // Clears the TestScheduler hook so later tests get RxJava's usual computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        rider.close()
    }

    /** Signs the rider in and opens the bike's settings hub from its row on the Me tab. */
    private fun settings(): Activity = Rider.bikeSettings(rider.signIn(), own.machineNo)

    /** Opens the OTA screen from the settings hub with the bike connected over BLE. */
    private fun bleOta(): Activity {
        // Registers the app id and secret from the app's own resources with the backend's OTA
        // host.
        state.otaApps[app.getString(R.string.ota_appid)] = app.getString(R.string.ota_secret)
        // bleOtaProtocol 1 sends the hub to the BLE OTA screen, and the bike must be in range
        // before connect.
        own.bleOtaProtocol = 1
        bike.putInRange()
        val hub = settings()
        rider.connect()
        Screen.click(R.id.ll_ota)
        return AppRun.next(hub)
    }

    @Test
    fun bleOtaSendsTheHostsFirmwareToTheBike() {
        // 1000 bytes of (i * 7) cut to a byte; the same bytes must end up on the bike.
        val image = ByteArray(1000) { (it * 7).toByte() }
        state.files["ota.example/fw/ble-2.0.0.bin"] = image
        // The firmware's url has the host path under which image was stored, so the download
        // fetches image.
        val firmware = Firmware("EXBLE", "2.0.0", "https://ota.example/fw/ble-2.0.0.bin", image.size, 0).also { state.firmwares += it }
        val ota = bleOta()
        assertTrue(ota is BleOtaActivity)
        Screen.idleUntil { ota.findViewById<TextView>(R.id.text_version).text.isNotEmpty() }
        assertEquals("2.0.0", ota.findViewById<TextView>(R.id.text_version).text.toString())
        // The bike record is still at 1.0.0 while 2.0.0 is offered.
        assertEquals("1.0.0", own.firmware["EXBLE"])

        // The app waits 25 s for the bike to enter OTA mode and polls the download every 2 s.
        val clock = TestScheduler()
        // Installed only now, so only Rx computation timers started after this point run on the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Screen.click(R.id.button_update)
        // The first click asks for the update; the second confirms it.
        Screen.click(R.id.text_update)
        clock.advanceTimeBy(25, TimeUnit.SECONDS)
        Screen.idle()
        // After the 25 s wait one download is queued; finish fetches it and marks it done.
        assertEquals(listOf(firmware.url), Downloads.finish())
        // Another 2 s lets the poll see the finished download.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        // the update paces itself on the main looper's clock
        Screen.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); own.otaProgress.any { it.exeRet == "1" } }

        assertArrayEquals(image, bike.firmware)
        assertEquals("2.0.0", bike.getParam("BLE_VER"))
        assertEquals("2.0.0", own.firmware["EXBLE"])
        // One progress record, at 100 percent.
        assertEquals(100, own.otaProgress.single().percent)
        assertTrue(Screen.texts().contains(app.getString(R.string.ota_success_tip)))
    }

    @Test
    fun netOtaIsStartedOnTheServer() {
        // netOta 1 leads to NetOtaActivity; own reports ECU 1.0, and the backend offers 1.1 with a
        // progress entry for 1.1 already present.
        own.netOta = 1
        own.firmware["ECU"] = "1.0"
        val firmware = Firmware("ECU", "1.1", "https://ota2.example/fw/ecu-1.1.bin", 64, 0).also { state.firmwares += it }
        own.otaProgress += OtaProgress("ECU", "1.1", "1.1", firmware.updateCode, true)
        val hub = settings()

        Screen.click(R.id.ll_ota)
        val ota = AppRun.next(hub)
        assertTrue(ota is NetOtaActivity)
        Screen.idleUntil { ota.findViewById<TextView>(R.id.text_version).text.isNotEmpty() }
        assertEquals(View.VISIBLE, ota.findViewById<View>(R.id.button_update).visibility)
        assertEquals("1.1", ota.findViewById<TextView>(R.id.text_version).text.toString())

        Screen.click(R.id.button_update)
        Screen.idleUntil { Screen.texts().contains(app.getString(R.string.send_ota_command_success)) }
        // The start is recorded as update=1 in own's params, and the progress list then holds one
        // entry, for 1.0 at 0 percent.
        assertEquals("1", own.params["update"])
        assertEquals(listOf("1.0"), own.otaProgress.map { it.ver })
        assertEquals(0, own.otaProgress.single().percent)
    }

    @Test
    fun bleOtaSaysTheBikeIsUpToDateWithoutNewFirmware() {
        // No firmware is added, so the screen reports the latest version and hides the update
        // button.
        val ota = bleOta()
        Screen.idleUntil { Screen.texts().contains(app.getString(R.string.currently_the_latest_version)) }
        assertEquals(View.INVISIBLE, ota.findViewById<View>(R.id.button_update).visibility)
        assertEquals("1.0.0", own.firmware["EXBLE"])
    }

    companion object {
        /**
         * Shared by all instances; each new test instance raises it once in rider's initialiser,
         * giving its bike a new number.
         */
        private var made = 0
    }
}
