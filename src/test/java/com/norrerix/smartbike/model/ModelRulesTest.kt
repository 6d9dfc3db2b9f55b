/*
 * Checks model behaviour with the app started through AppRun against its in-memory backend: a
 * setting stored through DefaultLocalLoader, the current-machine and vehicle-state events on
 * Apollo, where vehicle state comes from with and without a BLE connection, and the
 * verification-code and password flow. Each test clears consent and logs out first and stops the
 * app afterwards. Jobs are driven by Screen.idleUntil, which lets the app work until a condition
 * holds.
 */
package com.norrerix.smartbike.model

import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.ble.BleContext
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.smartbike.mvp.model.MachineStatusModel
import com.norrerix.smartbike.mvp.model.PasswordModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.DefaultLocalLoader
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

/** Rules the jobs rest on, in the models as the started app joins them. */
@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    /** The app keeps consent, token and machine in memory across tests of one run: each test starts afresh. */
    @Before
    fun fresh() {
        Glob.agreePrivacy = false
        AccountModel.logout()
    }

    @After
    fun tearDown() = AppRun.stop()

    /**
     * Each Settings instance reads and writes autoUnlock through DefaultLocalLoader under key
     * "AUTO_UNLOCK_TEST" with default false; javaObjectType passes the boxed java.lang.Boolean
     * class.
     */
    class Settings {
        var autoUnlock: Boolean by DefaultLocalLoader("AUTO_UNLOCK_TEST", false, Boolean::class.javaObjectType)
    }

    @Test
    fun storedSettingKeepsItsValueForTheNextReader() {
        // A new instance reads the default only while no earlier test in the same process has
        // stored true under this key.
        assertFalse(Settings().autoUnlock)
        // Written through one instance and read through another, so the value must be stored
        // outside the instance.
        Settings().autoUnlock = true
        assertTrue(Settings().autoUnlock)
    }

    @Test
    fun machineStateComesFromTheServerWhenNoBikeIsConnectedAndEachChangeIsEmittedOnce() {
        val server = AppRun.backend()
        val user = server.addUser(phone = "13800138000", password = "secret88")
        // Binding the machine to the user makes sign-in select it as the current machine.
        val machine = server.addMachine("866000000000001").also { server.bind(user, it) }
        machine.status["lock"] = false
        AppRun.startAgreed()
        AppRun.signIn("13800138000", "secret88")

        // Subscribing only after sign-in has set the machine keeps that setup change out of the
        // counts.
        Screen.idleUntil { Glob.curMachineNo == machine.machineNo }
        val changes = Apollo.toFlowable(arrayOf("CURRENT_MACHINE_NO_CHANGE")).test()
        val updates = Apollo.toFlowable(arrayOf("VEHICLE_STATE_UPDATE")).test()
        Glob.curMachineNo = machine.machineNo
        // Setting the same number again emits nothing.
        changes.assertValueCount(0)
        Glob.curMachineNo = null
        Glob.curMachineNo = machine.machineNo
        // Null then the number are two real changes, so two events.
        changes.assertValueCount(2)

        // The refresh event makes the model fetch state from the server, as no bike is connected.
        Apollo.emit("MACHINE_STATUS_REFRESH")
        Screen.idleUntil { MachineStatusModel.getVehicleState()?.lock == false }

        assertTrue(updates.values().isNotEmpty())
        assertEquals(machine.machineNo, MachineStatusModel.getVehicleState()?.machineNO)
        assertFalse(MachineStatusModel.getVehicleState()!!.lock)
    }

    @Test
    fun machineStateComesFromTheBikeWhileItIsConnected() {
        val server = AppRun.backend()
        val user = server.addUser(phone = "13800138002", password = "secret88")
        val machine = server.addMachine("866000000000002").also { server.bind(user, it) }
        machine.status["lock"] = false
        // Same number and secret as the server's machine, and in range before start, so the BLE
        // connection can succeed.
        val bike = FakeBike(machine.machineNo, machine.secret).apply { putInRange() }
        AppRun.startAgreed()
        AppRun.signIn("13800138002", "secret88")
        Screen.idleUntil { Glob.curMachineNo == machine.machineNo }
        val updates = Apollo.toFlowable(arrayOf("VEHICLE_STATE_UPDATE")).test()

        val ble = BleContext(machine.machineNo)
        try {
            // The server still says unlocked, so a lock of true shows the state came from the
            // bike.
            Screen.idleUntil { TbitBle.isConnected() && MachineStatusModel.getVehicleState()?.lock == true }
        } finally {
            // Runs even when the wait fails, so no connection or in-range bike leaks into later
            // tests.
            ble.destroy()
            bike.leaveRange()
        }
        assertTrue(updates.values().isNotEmpty())
    }

    /**
     * Subscribes and lets the app work until the request has completed or failed.
     */
    private fun <T> done(request: Observable<T>) = request.test().also { Screen.idleUntil { it.isTerminated } }

    @Test
    fun aCodeSetsThePasswordOnceAndItsSendTimeIsThenCleared() {
        val server = AppRun.backend()
        val user = server.addUser(phone = "13800138003", password = "secret88")
        done(AuthCodeModel.sendPhoneAuthCode("13800138003", "86", 12)).assertComplete()
        assertTrue(AuthCodeModel.getPhoneAuthCodeSendTime("13800138003", "86", 12) > 0)
        // The code is read from the backend's log of sent codes.
        val code = server.sentCodes.last().code

        // Appending "0" yields a wrong code; the error text is checked and the password stays
        // unchanged.
        val wrong = done(PasswordModel.setPassword("13800138003", "86", null, "newpass1", code + "0"))
        assertEquals("Wrong or expired verification code", ErrHandler.getErrMsg(wrong.errors().single()))
        assertEquals("secret88", user.password)

        done(PasswordModel.setPassword("13800138003", "86", null, "newpass1", code)).assertComplete()
        assertEquals("newpass1", user.password)
        // A successful reset clears the stored send time to 0.
        assertEquals(0L, AuthCodeModel.getPhoneAuthCodeSendTime("13800138003", "86", 12))
        // The same code used again fails with error code -1004, so each code works once.
        done(PasswordModel.setPassword("13800138003", "86", null, "newpass2", code)).assertError { ErrHandler.getErrCode(it) == -1004 }
    }
}
