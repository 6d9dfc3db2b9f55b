/*
 * Drives the control card's buttons on the main screen and checks where each command ends up. With
 * no Bluetooth link the command should reach the server's command log. After the rider has
 * connected, it should reach the FakeBike instead. Each test gets a fresh Rider, signs in first
 * and, on the BLE path, puts the fake in range before sign-in and calls connect after it.
 * tapAndWait holds each step until the command's success toast shows, so the assertions after it
 * see finished work. tearDown closes the rider, which disconnects BLE and stops the app before the
 * next test.
 */
package com.norrerix.smartbike.monitor

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.CheckedTextView
import android.widget.TextView
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.utils.DeviceIdUtil
import com.norrerix.smartbike.monitor.Rider.Companion.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The control card's start-up, headlight, saddle, auto-lock and no-sense buttons, shown by the machine's functions. */
@RunWith(RobolectricTestRunner::class)
class CtrlButtonsJobsTest {
    /**
     * The names after the machine number become the server machine's functions, which decide which
     * buttons the control card offers.
     */
    private val rider = Rider("861000000000003", "LAUNCH_COMMAND", "LIGHT_COMMAND", "SADDLELOCK", "INDUCTION", "NOINDUCTIVE_COMMAND")
    private val app = rider.app
    private val state = rider.state
    private val bike = rider.bike
    private val fake = rider.fake

    @After
    fun tearDown() = rider.close()

    /**
     * Waits on the toast rather than on server or device state, so the same helper serves both
     * paths. The expected text is op_success formatted with the command's label, for example
     * R.string.start_up. If the toast never matches, until fails after its tries and names the
     * last toast.
     */
    private fun tapAndWait(id: Int, command: Int) {
        Screen.click(id)
        val done = app.getString(R.string.op_success, app.getString(command))
        until { ShadowToast.getTextOfLatestToast() == done }
    }

    /** The machine number the shown pairing help dialog names, if one is shown. */
    private fun pairHelp(): String? = WindowManagerGlobal.getInstance().windowViews
        .firstOrNull { it.isShown && it.findViewById<View>(R.id.image_ble_pair_help) != null }
        ?.findViewById<TextView>(R.id.text_machine_no)?.text?.toString()

    @Test
    fun startUpAndSaddleGoThroughTheServerWithoutBle() {
        // Nothing is put in range and connect is never called, so the commands have no BLE route
        // and must go through the server.
        val main = rider.signIn()
        tapAndWait(R.id.tv_start_up, R.string.start_up)
        assertEquals(true, bike.status["start"])
        assertTrue(main.findViewById<CheckedTextView>(R.id.tv_start_up).isChecked)
        tapAndWait(R.id.tv_saddle_lock, R.string.unlock_saddle)
        // Exactly two entries are expected in the server's log: start-up and the saddle unlock.
        assertEquals(2, state.commands.size)
    }

    @Test
    fun startUpHeadlightAndSaddleGoOverBle() {
        fake.putInRange()
        rider.signIn()
        rider.connect()
        tapAndWait(R.id.tv_start_up, R.string.start_up)
        assertTrue(fake.isStarted)
        tapAndWait(R.id.tv_headlight, R.string.open_headlight)
        assertTrue(fake.isHeadlight)
        tapAndWait(R.id.tv_saddle_lock, R.string.unlock_saddle)
        assertTrue(fake.isSaddleOpen)
        // An empty server log shows that none of the three commands fell back to the server.
        assertTrue(state.commands.isEmpty())
    }

    @Test
    fun autoLockTurnsOnOnlyWithBluetoothOnAndItsPermissionGiven() {
        val main = rider.signIn()
        val autoLock = main.findViewById<CheckedTextView>(R.id.tv_auto_lock)
        // With Bluetooth off, the tap should bring up the ctrl_ble_disable prompt instead of
        // turning auto-lock on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        Screen.click(R.id.tv_auto_lock)
        assertTrue(Screen.texts().contains(app.getString(R.string.ctrl_ble_disable)))
        // button2 is the dialog's negative button. Declining must leave both the check mark and
        // Glob.autoLock off.
        Screen.click(android.R.id.button2)
        assertFalse(autoLock.isChecked || Glob.autoLock)

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Bluetooth is now on but BLUETOOTH_CONNECT is denied, so the tap must end in a permission
        // request.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        Screen.click(R.id.tv_auto_lock)
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.BLUETOOTH_CONNECT in request.requestedPermissions)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Robolectric does not answer the request by itself, so the result is fed to the activity
        // by hand. An IntArray of zeros marks every permission as granted, since
        // PERMISSION_GRANTED is 0.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        Screen.idle()
        assertTrue(autoLock.isChecked && Glob.autoLock)

        // A second tap turns auto-lock off again, with no dialog in between.
        Screen.click(R.id.tv_auto_lock)
        assertFalse(autoLock.isChecked || Glob.autoLock)
    }

    @Test
    fun noSenseBondByVibrationIsSetOnTheBikeAndRemovedAgain() {
        fake.putInRange()
        val bond = rider.signIn().findViewById<CheckedTextView>(R.id.tv_bond)
        rider.connect()
        // The vibration option is expected to set no-sense type 2 and the user's id on the
        // FakeBike, and to show pairing help naming this machine.
        Screen.click(R.id.tv_bond)
        Screen.click(R.id.text_no_sense_by_vibration)
        until { pairHelp() != null }
        assertEquals(rider.machineNo, pairHelp())
        assertEquals(2, fake.noSenseType)
        assertEquals(rider.user.userId, fake.bondUserId)
        Screen.click(R.id.text_confirm)
        assertEquals(null, pairHelp())

        // The rider pairs the bike in the system's settings, as the help asks.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The device at the MAC derived from the machine number is put in the bonded set before
        // the broadcast. The bond check mark should turn on only after this.
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(DeviceIdUtil.getMac(rider.machineNo))))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        until { bond.isChecked }
        Screen.click(R.id.tv_bond)
        // button1 confirms the unbinding. The FakeBike should then return to type 0 with a bond
        // user id of -1.
        Screen.click(android.R.id.button1)
        until { fake.noSenseType == 0 }
        assertEquals(-1, fake.bondUserId)
        until { !bond.isChecked }
    }
}
