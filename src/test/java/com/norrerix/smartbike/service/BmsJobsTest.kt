package com.norrerix.smartbike.service

import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.BmsManagementActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The battery (BMS) data the server holds, on the Monitor tab's card and on the BMS screen. */
@RunWith(RobolectricTestRunner::class)
class BmsJobsTest : SignedInRun() {
    @Test
    fun monitorCardAndBmsScreenShowTheServersBatteryData() {
        machine.functions += "BMS_PARAM"
        machine.bms = mutableMapOf("soc" to 855, "overallEI" to 1234, "overallEU" to 4800, "outputEU" to 4790,
            "outputEI" to 1200, "remainMah" to 9000, "recycleTime" to "12", "cellsEUStr" to "3300,3310",
            "cellsTemperatureStr" to "25", "status1List" to listOf(1, 0))
        val main = start()
        val cards = main.findViewById<RecyclerView>(R.id.rcv_item)
        waitFor { cards.adapter!!.itemCount > 3 }
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        waitFor { "85.5%" in Screen.texts() }
        assert("48.0V" in Screen.texts() && "12.3A" in Screen.texts())

        Robolectric.buildActivity(BmsManagementActivity::class.java).setup()
        waitFor { "48.00V" in Screen.texts() }
        assert(machine.machineNo in Screen.texts() && "47.90V" in Screen.texts())
    }
}
