/*
 * Signs a Rider in whose bike has the lock, unlock and find-car commands, then drives the Monitor
 * control buttons and the find-bike screen. The route a job took is told apart by two records:
 * server jobs add to state.commands and change bike.status, while BLE jobs change the FakeBike
 * `fake` and leave the command log empty. Rider is closed after each test.
 */
package com.norrerix.smartbike.monitor

import android.os.Looper
import android.widget.CheckedTextView
import android.widget.TextView
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.FindBikeActivity
import com.norrerix.smartbike.monitor.Rider.Companion.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The control card of the Monitor tab and the find-bike screen, through the server or over BLE. */
@RunWith(RobolectricTestRunner::class)
class ControlJobsTest {
    /**
     * The trailing names are the bike functions that enable the control buttons.
     */
    private val rider = Rider("861000000000002", "LOCK_COMMAND", "UNLOCK_COMMAND", "FINDCAR_COMMAND")
    private val app = rider.app
    private val state = rider.state
    private val bike = rider.bike
    private val fake = rider.fake

    @After
    fun tearDown() = rider.close()

    @Test
    fun unlockAndLockGoThroughTheServerWithoutBle() {
        val main = rider.signIn()
        Screen.click(R.id.tv_unlock)
        // The expected toast is the op_success format filled with the action's name.
        val unlocked = app.getString(R.string.op_success, app.getString(R.string.unlock_bike))
        until { ShadowToast.getTextOfLatestToast() == unlocked }
        assertEquals(false, bike.status["lock"])
        assertTrue(main.findViewById<CheckedTextView>(R.id.tv_unlock).isChecked)

        Screen.click(R.id.tv_lock)
        val locked = app.getString(R.string.op_success, app.getString(R.string.lock_bike))
        until { ShadowToast.getTextOfLatestToast() == locked }
        assertEquals(true, bike.status["lock"])
        assertTrue(main.findViewById<CheckedTextView>(R.id.tv_lock).isChecked)
        // One server command per click.
        assertEquals(2, state.commands.size)
    }

    @Test
    fun unlockGoesOverBleWhenTheBikeIsInRange() {
        // In range before sign-in, then connected, so the unlock is sent over BLE.
        fake.putInRange()
        rider.signIn()
        rider.connect()
        Screen.click(R.id.tv_unlock)
        until { !fake.isDefence }
        // No server command and the server still reports locked: the server was not used.
        assertTrue(state.commands.isEmpty())
        assertEquals(true, bike.status["lock"])
    }

    @Test
    fun findBikeShowsTheDistanceFromTheBikesSignalAndItsButtonRingsTheBike() {
        // the screen's Find button is shown for a bike with the bell function
        bike.functions += "BEL_COMMAND"
        fake.putInRange()
        fake.setRssi(-79)
        val main = rider.signIn()
        rider.connect()
        Screen.click(R.id.tv_find_bike)
        // The screen's radar pulse restarts itself at each end: frames then run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        // The activity started from main, which must be FindBikeActivity.
        val find = AppRun.next(main)
        assertTrue(find is FindBikeActivity)
        val distance = find.findViewById<TextView>(R.id.text_distance)
        // Each poll moves the clock on 50 ms, since with the choreographer paused frames only run
        // as time advances.
        until({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }) { distance.text == "10m" }
        Screen.click(R.id.button_find_bike)
        // The button rang the bike once over BLE, with no server command.
        until({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }) { fake.findCount == 1 }
        assertTrue(state.commands.isEmpty())
    }
}
