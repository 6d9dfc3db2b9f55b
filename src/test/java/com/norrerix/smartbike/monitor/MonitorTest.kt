package com.norrerix.smartbike.monitor

import android.Manifest
import android.app.Activity
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.Screen
import com.norrerix.stubs.server.Machine
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Monitor tab of the main screen, signed in with one bound bike. */
@RunWith(RobolectricTestRunner::class)
class MonitorTest {
    private val machineNo = "861000000000001"
    private val key = "0A1B2C3D4E5F6071"
    private lateinit var bike: Machine

    @After
    fun tearDown() = AppRun.stop()

    private fun signedIn(): Activity {
        val state = AppRun.backend()
        val user = state.addUser(phone = "13800000001", password = "secret1")
        bike = state.addMachine(machineNo).apply { secret = key; status += mapOf("socPercent" to 76) }
        state.bind(user, bike)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Terms agreed in an earlier test of this sandbox are remembered: the splash then goes on by itself.
        val main = if (!Glob.agreePrivacy) AppRun.startAgreed() else AppRun.launch().let { splash ->
            until { shadowOf(splash).peekNextStartedActivity() != null }
            AppRun.next(splash)
        }
        AppRun.signIn("13800000001", "secret1")
        until { Glob.vehicleState != null }
        return main
    }

    /** Lets the main looper and the app's network threads run until [done] holds. */
    private fun until(done: () -> Boolean) {
        repeat(200) { Screen.idle(); if (done()) return; Thread.sleep(50) }
        error("timed out")
    }

    @Test
    fun monitorShowsTheBoundBikeAndItsBattery() {
        signedIn()
        val texts = Screen.texts()
        assertTrue(texts.contains("s/n:$machineNo"))
        assertTrue(texts.lines().contains("76"))
    }
}
