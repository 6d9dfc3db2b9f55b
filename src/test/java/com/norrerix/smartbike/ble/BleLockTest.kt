/*
 * Runs the app's BLE ObservableOnSubscribe classes for connecting, unsetting defence and locking
 * through TbitBle against a FakeBike that is put in range before each test. After each test
 * TbitBle disconnects and the bike leaves range, so no connection carries into the next test. Each
 * Observable is subscribed with test() and the main looper is drained before its values or error
 * are checked.
 */
package com.norrerix.smartbike.ble

import android.os.Looper
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.device.FakeBike
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The app's own BLE subscribers against the bike stand-in, through the SDK replacement, after App's start. */
@RunWith(RobolectricTestRunner::class)
class BleLockTest {
    private val machineNo = "123456789"
    private val key = "0A1B2C3D4E5F6071"
    /**
     * The bike answers to this number and key; connecting with any other key is refused.
     */
    private val bike = FakeBike(machineNo, key)

    @Before
    fun setUp() {
        bike.putInRange()
    }

    @After
    fun tearDown() {
        TbitBle.disConnect()
        bike.leaveRange()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the TestObserver after the looper has run, so the connect result is already
     * recorded.
     */
    private fun connect(secret: String) = Observable.create(BleConnectOnSubscribe(machineNo, secret)).test().also { idle() }

    @Test
    fun connectsThenUnlocksAndLocksTheBike() {
        // A successful job emits the single value 0 and completes.
        connect(key).assertValue(0).assertComplete()
        assertTrue(TbitBle.isConnected())

        Observable.create(BleUnsetDefenceOnSubscribe()).test().also { idle() }.assertValue(0)
        assertFalse(bike.isDefence)
        // systemState[0] follows defence: 0 after unsetting it, 1 after locking.
        assertEquals(0, TbitBle.getState().systemState[0])

        Observable.create(BleLockOnSubscribe()).test().also { idle() }.assertValue(0)
        assertTrue(bike.isDefence)
        assertEquals(1, TbitBle.getState().systemState[0])
    }

    @Test
    fun wrongKeyIsRefused() {
        // With a wrong key the connect fails with a BleError of code -8001 and leaves no
        // connection.
        connect("FFFFFFFFFFFFFFFF").assertError { it is BleError && it.errCode == -8001 }
        assertFalse(TbitBle.isConnected())
    }

    @Test
    fun movingBikeRefusesToLockAfterRetries() {
        connect(key).assertValue(0)
        Observable.create(BleUnsetDefenceOnSubscribe()).test().also { idle() }.assertValue(0)
        bike.ride(150, 60)

        val lock = Observable.create(BleLockOnSubscribe()).test()
        // Three seconds of looper time let the lock job retry while the bike moves; it must then
        // fail with -3002 and leave defence off.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        lock.assertError { it is BleError && it.errCode == -3002 }
        assertFalse(bike.isDefence)
    }
}
