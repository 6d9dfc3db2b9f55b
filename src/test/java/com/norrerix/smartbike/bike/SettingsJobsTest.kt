/*
 * Robolectric tests of the bike's settings hub and the screens it opens, with Rider supplying the
 * signed-in backend state, the machine record own and the bike reached over BLE. Each test adds
 * the machine functions it needs before sign-in, opens screens with clicks and AppRun.next, and
 * checks where the value landed. That can be own's switches or scheme on the backend, params or
 * settings on the bike, or Glob. Mini-program screens are driven through DCUniMPSDK: the test
 * reads which page opened and sends events as that page would, collecting the app's answers.
 * Values kept by the bike need connect before the screen reads them.
 */
package com.norrerix.smartbike.bike

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.fastjson.JSONObject
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.AutoLockDistanceSettingsActivity
import com.norrerix.smartbike.activity.BatteryPlanActivity
import com.norrerix.smartbike.activity.BondDistanceSettingsActivity
import com.norrerix.smartbike.activity.SettingParamActivity
import com.norrerix.smartbike.ble.AutoLockDistance
import com.norrerix.smartbike.monitor.Rider
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.stubs.server.Scheme
import com.norrerix.stubs.server.Scope
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The bike's settings hub and its settings screens: values land on the server or on the bike. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    // A number of its own per test: the app keeps each bike's state by number for the whole run.
    private val rider = Rider("8600001%02d".format(++made))
    private val state = rider.state
    private val own = rider.bike
    private val bike = rider.fake

    @After
    fun tearDown() = rider.close()

    /** Signs the rider in with the bike's [functions] and returns the main screen. */
    private fun signedIn(vararg functions: String): Activity {
        // Added to own before sign-in so the bind info the app loads carries them; tests pass the
        // names whose rows or paths they use.
        own.functions += functions
        return rider.signIn()
    }

    /**
     * signedIn must have run first, or bindInfoList has no entry for own and first throws.
     */
    private fun <T : Activity> withBike(type: Class<T>) = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)
            .putExtra("EXTRA_BIND_INFO", BindInfoModel.bindInfoList.first { it.machineNo == own.machineNo }))
            .setup().get().also { Screen.idle() }

    /** Signs the rider in with the bike's [functions] and opens the bike's settings hub from its row on the Me tab. */
    private fun settings(vararg functions: String): Activity = Rider.bikeSettings(signedIn(*functions), own.machineNo)

    /** The mini-program that is open sends [event] to the app; gives what the app answered it. */
    private fun fromMiniProgram(event: String, data: JSONObject): MutableList<Any?> {
        val answers = mutableListOf<Any?>()
        // The callback adds to answers whenever the app replies; a later reply fills the list
        // later, so callers wait on it.
        DCUniMPSDK.getInstance().sendEventFromUniMP(event, data) { answers += it }
        return answers
    }

    /** Clicks [id] on [from] and returns the screen that opens. */
    private fun open(from: Activity, id: Int): Activity {
        Screen.click(id)
        return AppRun.next(from)
    }

    /** Puts the bike in range and runs the BLE service the app started until it is linked. */
    private fun connect() {
        // The bike must be in range before rider.connect runs the BLE service.
        bike.putInRange()
        rider.connect()
    }

    /** Taps Save in the menu [screen] inflated into its toolbar. */
    private fun save(screen: Activity) = assertTrue(screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)).also { Screen.idle() }

    @Test
    fun silentAndAlarmSwitchesAreHeldByTheServer() {
        // MUTE and OSDSWITCH are also the keys under which own's switches are checked below.
        val hub = settings("MUTE_PARAM", "ALARM_PARAM", "MUTE", "OSDSWITCH")
        val param = open(hub, R.id.ll_set_param)
        val silent = open(param, R.id.ll_silent_settings)
        Screen.click(R.id.ll_silent_mode)
        // Silent mode asks for confirmation; the speed alarm below switches without a dialog.
        Screen.click(android.R.id.button1)
        Screen.idleUntil { silent.findViewById<android.widget.Switch>(R.id.switch_silent_mode).isChecked }
        assertEquals(1, own.switches["MUTE"])
        // Finished so the alarm screen opens from the same params screen.
        silent.finish()

        val alarm = open(param, R.id.ll_alarm_settings)
        Screen.click(R.id.ll_speed_alarm)
        Screen.idleUntil { alarm.findViewById<android.widget.Switch>(R.id.switch_speed_alarm).isChecked }
        assertEquals(1, own.switches["OSDSWITCH"])

        // back on the hub, which reads the bike's bind info again: a name given meanwhile shows
        state.binding(rider.user, own)!!.nickName = "Blue"
        param.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(param).resultCode)
        // The params screen's result is not delivered by itself, so the hub receives RESULT_OK
        // here.
        shadowOf(hub).receiveResult(Intent(hub, SettingParamActivity::class.java), Activity.RESULT_OK, null)
        Screen.idleUntil { hub.findViewById<TextView>(R.id.text_name).text.toString() == "Blue" }
    }

    @Test
    fun noSenseTipsShowThenVibrationUnlockIsHeldByTheServer() {
        val param = open(settings("NOINDUCTIVE_SET", "VIBKEYLESSFUNC"), R.id.ll_set_param)
        val noSense = open(param, R.id.ll_noinductive_settings)
        Screen.click(R.id.iv_tips_switch)
        assertTrue(Screen.texts().contains(noSense.getString(R.string.str_no_sense_setting_tips1)))
        // tv_know closes the tip before the switch is tapped.
        Screen.click(R.id.tv_know)

        Screen.click(R.id.fl_switch)
        Screen.idleUntil { noSense.findViewById<android.widget.Switch>(R.id.switch_vibration_nosense).isChecked }
        assertEquals(1, own.switches["VIBKEYLESSFUNC"])

        // a tip still open when the screen turns is made again
        Screen.click(R.id.iv_tips_switch)
        noSense.recreate()
        Screen.idle()
        assertTrue(Screen.texts().contains(noSense.getString(R.string.str_no_sense_setting_tips1)))
    }

    @Test
    fun autoLockDistanceIsKeptAndShownOnTheHub() {
        // a bike new to the app starts at MEDIUM
        val hub = settings()
        // Without NOINDUCTIVE_COMMAND this row opens AutoLockDistanceSettingsActivity;
        // bondDistanceIsHeldByTheBike adds it and gets BondDistanceSettingsActivity.
        val distance = open(hub, R.id.ll_auto_lock_distance)
        assertTrue(distance is AutoLockDistanceSettingsActivity)
        // the bar's end is the last level
        distance.findViewById<SeekBar>(R.id.seek_bar).run { progress = max }
        save(distance)
        assertTrue(distance.isFinishing)
        // The level is kept in Glob, not on the backend or the bike.
        assertEquals(AutoLockDistance.Level.values().last(), Glob.autoLockDistanceLevel)
        // back on the hub, which reads the distance again as it starts
        InstrumentationRegistry.getInstrumentation().run { callActivityOnRestart(hub); callActivityOnStart(hub) }
        Screen.idle()
        // The last level shows on the hub as the very_close string.
        assertEquals(hub.getString(R.string.very_close), hub.findViewById<TextView>(R.id.tv_auto_lock_distance).text.toString())
    }

    @Test
    fun simRenewedInTheMiniProgramShowsItsNewDeadlineBackOnTheHub() {
        own.sim = mutableMapOf("expireTime" to "2026-01-01 00:00:00", "iccid" to "8986")
        val hub = settings()
        Screen.click(R.id.ll_renewal_service)
        val page = DCUniMPSDK.getInstance().openedUniMP
        assertEquals("pages/renew/renew", page.path)
        // The expiry changes on the backend while the page is open, so the hub can only show it by
        // reading the SIM again when it restarts.
        own.sim!!["expireTime"] = "2099-01-01 00:00:00"
        page.closeUniMP()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnRestart(hub); callActivityOnStart(hub) }
        Screen.idleUntil { hub.findViewById<TextView>(R.id.text_sim_expire_time).text.contains("2099-01-01") }
    }

    @Test
    fun bondDistanceIsHeldByTheBike() {
        bike.putParam("WGLEVE", "0")
        val hub = settings("NOINDUCTIVE_COMMAND")
        connect()
        val distance = open(hub, R.id.ll_auto_lock_distance)
        assertTrue(distance is BondDistanceSettingsActivity)
        val bar = distance.findViewById<SeekBar>(R.id.seek_bar)
        // With WGLEVE 0 on the bike the bar shows 4, and setting 1 stores 3; both pairs fit level
        // = 4 − progress.
        Screen.idleUntil { bar.progress == 4 }
        bar.progress = 1
        save(distance)
        Screen.idleUntil { distance.isFinishing }
        assertEquals("3", bike.getParam("WGLEVE"))
    }

    @Test
    fun dashboardParamsAreHeldByTheBike() {
        // The values start on the bike, and the screen must read them over BLE before the fields
        // are edited.
        bike.putParam("WP_WHEEL", "26")
        bike.putParam("WP_STEEL", "12")
        bike.putParam("WP_SLEEPT", "10")
        val param = open(settings("DASHBOARD_PARAM"), R.id.ll_set_param)
        connect()
        val dashboard = open(param, R.id.ll_dashboard_settings)
        val wheel = dashboard.findViewById<EditText>(R.id.edit_wheel)
        val sleepTime = dashboard.findViewById<EditText>(R.id.edit_sleep_time)
        Screen.idleUntil { wheel.text.toString() == "26" && sleepTime.text.toString() == "10" }
        dashboard.findViewById<EditText>(R.id.edit_steel_count).setText("36")
        sleepTime.setText("20")
        save(dashboard)
        Screen.idleUntil { bike.getParam("WP_STEEL") == "36" }
        // Only steel count and sleep time are edited; the wheel must still read 26.
        assertEquals("26", bike.getParam("WP_WHEEL"))
        assertEquals("20", bike.getParam("WP_SLEEPT"))
    }

    @Test
    fun batteryPlanFromTheMiniProgramGoesToTheBikeThenTheServer() {
        // With ble_320 the chosen plan is expected as the bike's 0x2A setting.
        own.bleProtocol = "ble_320"
        state.schemes += Scheme(7, "Lead 48V", 48, listOf(Scope(7, 42.0f, 52.5f, 100, 60f)))
        val hub = settings()
        connect()
        Screen.click(R.id.ll_battery_plan)
        assertEquals("pages/batteryScheme/batteryScheme", DCUniMPSDK.getInstance().openedUniMP.path)

        // The volts go as two bytes each, high byte first: 42.0 × 10 = 420 = 0x01A4 and 52.5 × 10
        // = 525 = 0x020D.
        fromMiniProgram("unimp-updateBatteryPlanInfo", JSONObject().fluentPut("machineNo", own.machineNo).fluentPut("batteryPlanInfo", """{"schemeId":7}"""))
        Screen.idleUntil { own.schemeId == 7 }
        // 42.0 V and 52.5 V in tenths, 100 %, 60 km
        assertArrayEquals(byteArrayOf(0x01, 0xA4.toByte(), 0x02, 0x0D, 100, 60), bike.getSetting(0x2A))
        // The page must get an updateBatteryPlanInfo-callback event whose value mentions ok.
        assertTrue(DCUniMPSDK.getInstance().openedUniMP.receivedEvents.any { it.key == "updateBatteryPlanInfo-callback" && it.value.toString().contains("ok") })
        hub.finish()
    }

    @Test
    fun batteryPlanScreenSavesTheChosenPlan() {
        state.schemes += Scheme(8, "Lithium 60V", 60, listOf(Scope(8, 50f, 67f, 100, 80f)))
        signedIn()
        val screen = withBike(BatteryPlanActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rcv_bind_bike)
        Screen.idleUntil { list.adapter!!.itemCount == 1 }
        // Rows exist only after measure and layout, so the one row is laid out before it is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals("Lithium 60V", list.getChildAt(0).findViewById<TextView>(R.id.text_name).text.toString())
        list.getChildAt(0).performClick()
        save(screen)
        Screen.idleUntil { screen.isFinishing }
        // Choosing the only row and saving sets own's scheme to 8 on the backend.
        assertEquals(8, own.schemeId)
    }

    @Test
    fun bikeBoundInTheMiniProgramBecomesTheCurrentBike() {
        val main = signedIn()
        Screen.click(R.id.radio_button_me)
        Screen.click(R.id.btn_bind_bike)
        assertEquals("pages/bindMachine/bindMachine", DCUniMPSDK.getInstance().openedUniMP.path)

        // Without adverts: the main screen's advert row is not part of this job.
        own.advertHidden = true
        val added = state.addMachine("8600002%02d".format(made)).apply { advertHidden = true }
        // a bind list still under way from before the binding would be joined by the event's own request
        AppRun.settle()
        // The binding is made in the backend; the event below only passes the machine number to
        // the app.
        state.bind(rider.user, added)
        val answers = fromMiniProgram("unimp-updateDeviceInfo", JSONObject().fluentPut("machineNo", added.machineNo))
        Screen.idleUntil { answers.isNotEmpty() }
        assertTrue(answers.single().toString().contains("ok"))
        assertEquals(added.machineNo, Glob.curMachineNo)
        // The Me tab list then holds two rows, own and added.
        assertEquals(2, main.findViewById<RecyclerView>(R.id.rcv_bind_bike).adapter!!.itemCount)
    }

    @Test
    fun dashboardValueOutOfRangeIsNotSentToTheBike() {
        bike.putParam("WP_STEEL", "12")
        val param = open(settings("DASHBOARD_PARAM"), R.id.ll_set_param)
        connect()
        val dashboard = open(param, R.id.ll_dashboard_settings)
        val steel = dashboard.findViewById<EditText>(R.id.edit_steel_count)
        Screen.idleUntil { steel.text.toString() == "12" }
        steel.setText("101")
        // 101 is refused with the steel_count_invalid toast, and the bike keeps 12.
        save(dashboard)
        assertEquals(dashboard.getString(R.string.steel_count_invalid), ShadowToast.getTextOfLatestToast())
        assertEquals("12", bike.getParam("WP_STEEL"))
    }

    @Test
    fun batteryPlanForAnotherBikeIsRefused() {
        state.schemes += Scheme(9, "Lead 60V", 60, listOf(Scope(9, 52f, 66f, 100, 50f)))
        settings()
        Screen.click(R.id.ll_battery_plan)
        // 869999999 is not a bike of the rider's, so the page gets a fail answer and own keeps no
        // scheme.
        fromMiniProgram("unimp-updateBatteryPlanInfo", JSONObject().fluentPut("machineNo", "869999999").fluentPut("batteryPlanInfo", """{"schemeId":9}"""))
        Screen.idle()
        assertTrue(DCUniMPSDK.getInstance().openedUniMP.receivedEvents.single().value.toString().contains("fail"))
        assertEquals(null, own.schemeId)
    }

    companion object {
        /**
         * Shared by all instances; each new test instance raises it once in rider's initialiser,
         * giving its bike a new number.
         */
        private var made = 0
    }
}
