package com.norrerix.smartbike.monitor

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.CheckedTextView
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.service.AutoLockService
import com.norrerix.stubs.server.Backend
import com.norrerix.stubs.server.Machine
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.device.FakeBike
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The control card of the Monitor tab and the find-bike screen, through the server or over BLE. */
@RunWith(RobolectricTestRunner::class)
class ControlJobsTest {
    private val machineNo = "861000000000002"
    private val key = "0A1B2C3D4E5F6071"
    private val app = RuntimeEnvironment.getApplication()
    private val state = AppRun.backend()
    private val bike: Machine = state.addMachine(machineNo).apply {
        secret = key
        advertHidden = true
        functions += listOf("LOCK_COMMAND", "UNLOCK_COMMAND", "FINDCAR_COMMAND")
    }
    private val fake = FakeBike(machineNo, key)

    @After
    fun tearDown() {
        TbitBle.disConnect()
        fake.leaveRange()
        Backend.stop()
    }

    /** Phone with Bluetooth and GPS on and the permissions given, the rider signed in on the Monitor tab. */
    private fun signedIn(): Activity {
        state.bind(state.addUser(phone = "13800000002", password = "secret2"), bike)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        Glob.agreePrivacy = false
        AccountModel.token = null
        val main = AppRun.startAgreed()
        AppRun.signIn("13800000002", "secret2")
        until { Glob.vehicleState != null && Glob.curMachineNo == machineNo }
        return main
    }

    /** Runs the BLE service the app started for the current bike and waits for its link to the bike. */
    private fun connected() {
        val intent = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == AutoLockService::class.java.name }
        Robolectric.buildService(AutoLockService::class.java, intent).create().startCommand(0, 1)
        until { TbitBle.isConnected() }
    }

    private fun until(done: () -> Boolean) {
        repeat(300) { Screen.idle(); if (done()) return; Thread.sleep(50) }
        error("timed out")
    }

    @Test
    fun unlockAndLockGoThroughTheServerWithoutBle() {
        val main = signedIn()
        Screen.click(R.id.tv_unlock)
        val unlocked = app.getString(R.string.op_success, app.getString(R.string.unlock_bike))
        until { ShadowToast.getTextOfLatestToast() == unlocked }
        assertEquals(false, bike.status["lock"])
        assertTrue(main.findViewById<CheckedTextView>(R.id.tv_unlock).isChecked)

        Screen.click(R.id.tv_lock)
        val locked = app.getString(R.string.op_success, app.getString(R.string.lock_bike))
        until { ShadowToast.getTextOfLatestToast() == locked }
        assertEquals(true, bike.status["lock"])
        assertTrue(main.findViewById<CheckedTextView>(R.id.tv_lock).isChecked)
        assertEquals(2, state.commands.size)
    }

    @Test
    fun unlockGoesOverBleWhenTheBikeIsInRange() {
        fake.putInRange()
        signedIn()
        connected()
        assertTrue(fake.isDefence)
        Screen.click(R.id.tv_unlock)
        until { !fake.isDefence }
        assertTrue(state.commands.isEmpty())
        assertEquals(true, bike.status["lock"])
    }
}
