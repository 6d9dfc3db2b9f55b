/*
 * Robolectric tests that, after start() brings up the signed-in main screen, open the setting page
 * through UniMpManager and make it send one native event through DCUniMPSDK. The page helper turns
 * the event data into a fastjson JSONObject, collects every callback answer in answers and calls
 * Screen.idle() before returning. Each test then checks what the event caused: the answers and the
 * events sent back to the page, OnekeyShare.shared, FunSettingModel flags, Glob state and the
 * activities Robolectric saw started.
 */
package com.norrerix.smartbike.service

import android.Manifest
import android.net.Uri
import android.provider.Settings
import android.view.View
import cn.sharesdk.onekeyshare.OnekeyShare
import com.alibaba.fastjson.JSONObject
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.InputAccountActivity
import com.norrerix.smartbike.mvp.model.FunSettingModel
import com.norrerix.smartbike.uniMP.UniMpManager
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The native events a uniMP page sends to the app, each fed through the SDK stand-in as the SDK would. */
@RunWith(RobolectricTestRunner::class)
class UniMpEventsTest : SignedInRun() {
    // The methods share the app's objects: a main screen of an earlier method still listens, and its
    // monitor list must not take in the ad card a second time.
    init { machine.advertHidden = true }

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test and counts
     * only the answers to that test's events.
     */
    private val answers = mutableListOf<Any?>()

    /** Opens a page as the app does, then the page sends [event]; the page's callback answers land in [answers]. */
    private fun page(event: String, data: Map<String, Any?>?): DCUniMPSDK.OpenedUniMP {
        UniMpManager.open("pages/setting/setting", mapOf("token" to Glob.token))
        val page = DCUniMPSDK.getInstance().openedUniMP!!
        // Null data is sent as null, not as an empty JSONObject.
        DCUniMPSDK.getInstance().sendEventFromUniMP(event, data?.let { JSONObject(it) }) { answers += it }
        Screen.idle()
        return page
    }

    @Test
    fun cameraPermissionRequestAnswersTheGrantToThePage() {
        start()
        // The permission is granted before the event is sent, so the page should be answered with
        // success.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val page = page("unimp-cameraPermissionRequest", null)
        assertEquals(1, answers.size)
        assertEquals(listOf("cameraPermissionRequestSuccess"), page.receivedEvents.map { it.key })
    }

    @Test
    fun wechatShareBindMachineSharesTheBindLink() {
        start()
        page("unimp-wechatShareBindMachine", mapOf("uuid" to "u-42", "machineNo" to machine.machineNo))
        // Reads the newest share that show() recorded.
        val url = Uri.parse(OnekeyShare.shared.last().url)
        assertEquals(machine.machineNo, url.getQueryParameter("machineNo"))
        // The uuid is only looked for anywhere in the URL, not under a named query parameter.
        assert("u-42" in url.toString())
        assertEquals(1, answers.size)
    }

    @Test
    fun updateSettingInfoIsSavedWhenThePageCloses() {
        start()
        // Sends the opposite of the current saddle lock, so a saved value differs from the one
        // before; induction is sent unchanged.
        val saddle = !FunSettingModel.isFunEnable("SADDLELOCK")
        val page = page("unimp-updateSettingInfo", mapOf("saddleLock" to saddle, "induction" to FunSettingModel.isFunEnable("INDUCTION")))
        page.closeUniMP()
        assertEquals(saddle, FunSettingModel.isFunEnable("SADDLELOCK"))
        assertFalse(Glob.isUniOpen)
    }

    @Test
    fun updateUserInfoRefreshesTheMeTab() {
        val main = start()
        // The me tab is opened first, so the refreshed name can appear among the screen's texts.
        main.findViewById<View>(R.id.radio_button_me).performClick()
        user.name = "Rider Lee"
        page("unimp-updateUserInfo", null)
        waitFor { "Rider Lee" in Screen.texts() }
    }

    @Test
    fun goNativePageLoginClosesThePageAndSignsOut() {
        start()
        page("unimp-goNativePage", mapOf("page" to "login"))
        assertNull(DCUniMPSDK.getInstance().openedUniMP)
        assertFalse(Glob.isLogin)
        assertEquals(InputAccountActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun goSystemSettingsOpensTheDialerAndTheSettings() {
        start()
        page("unimp-goSystemSettings", mapOf("settingType" to "call", "params" to mapOf("phone" to "5550199")))
        // Robolectric's nextStartedActivity takes the oldest started intent off its queue, so the
        // check after each event reads that event's activity.
        assertEquals(Uri.parse("tel:5550199"), shadowOf(app).nextStartedActivity.data)
        page("unimp-goSystemSettings", mapOf("settingType" to "location"))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        page("unimp-goSystemSettings", mapOf("settingType" to "bluetooth"))
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // One answer per event: three events give three answers.
        assertEquals(3, answers.size)
    }
}
