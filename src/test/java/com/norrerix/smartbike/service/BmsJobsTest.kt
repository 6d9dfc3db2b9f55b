/*
 * Seeds the server's battery data for the bound bike, starts the signed-in app, opens the BMS
 * screen and waits until the battery's voltages and the machine number are shown there.
 */
package com.norrerix.smartbike.service

import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.BmsManagementActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The battery (BMS) data the server holds, on the BMS screen (the Monitor card: CardsJobsTest). */
@RunWith(RobolectricTestRunner::class)
class BmsJobsTest : SignedInRun() {
    @Test
    fun bmsScreenShowsTheServersBatteryData() {
        machine.functions += "BMS_PARAM"
        machine.bms = mutableMapOf("soc" to 855, "overallEI" to 1234, "overallEU" to 4800, "outputEU" to 4790,
            "outputEI" to 1200, "remainMah" to 9000, "recycleTime" to "12", "cellsEUStr" to "3300,3310",
            "cellsTemperatureStr" to "25", "status1List" to listOf(1, 0))
        start()
        Robolectric.buildActivity(BmsManagementActivity::class.java).setup()
        // The awaited 48.00V and the later 47.90V line up with overallEU 4800 and outputEU 4790
        // shown with two decimals.
        waitFor { "48.00V" in Screen.texts() }
        assert(machine.machineNo in Screen.texts() && "47.90V" in Screen.texts())
    }
}
