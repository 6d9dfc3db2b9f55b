package com.norrerix.smartbike.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.db.DbManager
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
import java.util.concurrent.TimeUnit

/**
 * The app from its start, signed in with its bound bike chosen and in range (the key the server
 * gives the app), the services it asks the system for started as the system would. Kotlin objects
 * of the app keep their state within a JVM, so each job is its own class.
 */
abstract class BackgroundRun {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var machine: Machine
    lateinit var bike: FakeBike

    @After
    fun tearDown() {
        if (::bike.isInitialized) bike.leaveRange()
        AppRun.stop()
    }

    /** The app started and signed in, the bound bike chosen and in range with the key the server gives the app. */
    fun start(vararg functions: String) {
        val state = AppRun.backend()
        val user = state.addUser(phone = "13800000000", password = "secret1")
        machine = state.addMachine("862000000000001").apply { this.functions += functions; bleOtaProtocol = 1 }
        state.bind(user, machine)
        state.otaApps["ota-app-id"] = "ota-secret"
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        bike = FakeBike(machine.machineNo, machine.secret).apply { putInRange() }
        AppRun.startAgreed()
        AppRun.signIn("13800000000", "secret1")
        until { state.tokens.isNotEmpty() }
        Glob.curMachineNo = null
        Glob.curMachineNo = machine.machineNo
        Screen.idle()
    }

    /** Runs the main looper and the services the app started until [done] holds (30 s at most). */
    fun until(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            runStartedServices()
            if (done()) return
            Thread.sleep(100)
        }
        assertTrue("timed out", done())
    }

    val services = mutableMapOf<String, Service>()

    /** Creates and starts what the app asked the system to start, as the system would. */
    private fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            val service = services.getOrPut(type.name) { Robolectric.buildService(type, intent).create().get() }
            service.onStartCommand(intent, 0, 1)
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            services.remove(intent.component!!.className)?.onDestroy()
        }
    }

    fun connected() = TbitBle.isConnected()
}

@RunWith(RobolectricTestRunner::class)
class UploadTest : BackgroundRun() {
    @Test
    fun deviceUploadsReachTheServerAndLeaveTheDatabase() {
        start()
        until(::connected)
        bike.raiseUpload(1, byteArrayOf(1, 2))
        bike.raiseUpload(2, byteArrayOf(3, 4))
        until { machine.uploads.size == 2 && DbManager.ceilingUploadDate(0) == null }
    }
}

@RunWith(RobolectricTestRunner::class)
class NetworkBackTest : BackgroundRun() {
    @Test
    fun networkBackRestartsThePendingUpload() {
        start()
        until(::connected)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        bike.raiseUpload(1, byteArrayOf(5))
        until { DbManager.ceilingUploadDate(0) != null }
        assertEquals(0, machine.uploads.size)
        shadowOf(cm).setActiveNetworkInfo(network)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        until { machine.uploads.size == 1 && DbManager.ceilingUploadDate(0) == null }
    }
}

@RunWith(RobolectricTestRunner::class)
class AutoLockTest : BackgroundRun() {
    @Test
    fun autoLockServiceRunsInForegroundAndLocksTheBikeWhenItMovesAway() {
        start("INDUCTION")
        until { services.containsKey(AutoLockService::class.java.name) && connected() }
        Glob.autoLock = true
        bike.setDefence(false)
        bike.setRssi(-100)
        until { bike.isDefence }
    }
}

@RunWith(RobolectricTestRunner::class)
class OtaCheckTest : BackgroundRun() {
    @Test
    fun connectingChecksTheFirmwareWithTheOtaHost() {
        start()
        until { connected() && machine.firmware.isNotEmpty() }
    }
}
