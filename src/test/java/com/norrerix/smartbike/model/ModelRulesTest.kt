package com.norrerix.smartbike.model

import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.mvp.model.MachineStatusModel
import com.norrerix.smartbike.utils.DefaultLocalLoader
import com.norrerix.stubs.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the jobs rest on, in the models as the started app joins them. */
@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    @After
    fun tearDown() = Backend.stop()

    class Settings {
        var autoUnlock: Boolean by DefaultLocalLoader("AUTO_UNLOCK_TEST", false, Boolean::class.javaObjectType)
    }

    @Test
    fun storedSettingKeepsItsValueForTheNextReader() {
        assertFalse(Settings().autoUnlock)
        Settings().autoUnlock = true
        assertTrue(Settings().autoUnlock)
    }

    @Test
    fun machineStateComesFromTheServerWhenNoBikeIsConnectedAndEachChangeIsEmittedOnce() {
        val server = AppRun.backend()
        val user = server.addUser(phone = "13800138000", password = "secret88")
        val machine = server.addMachine("866000000000001").also { server.bind(user, it) }
        machine.status["lock"] = false
        AppRun.startAgreed()
        AppRun.signIn("13800138000", "secret88")

        Screen.idleUntil { Glob.curMachineNo == machine.machineNo }
        val changes = Apollo.toFlowable(arrayOf("CURRENT_MACHINE_NO_CHANGE")).test()
        val updates = Apollo.toFlowable(arrayOf("VEHICLE_STATE_UPDATE")).test()
        Glob.curMachineNo = machine.machineNo
        changes.assertValueCount(0)
        Glob.curMachineNo = null
        Glob.curMachineNo = machine.machineNo
        changes.assertValueCount(2)

        Apollo.emit("MACHINE_STATUS_REFRESH")
        Screen.idleUntil { MachineStatusModel.getVehicleState()?.lock == false }

        assertTrue(updates.values().isNotEmpty())
        assertEquals(machine.machineNo, MachineStatusModel.getVehicleState()?.machineNO)
        assertFalse(MachineStatusModel.getVehicleState()!!.lock)
    }
}
