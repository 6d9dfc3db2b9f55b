/*
 * Robolectric tests that sign a rider in and drive the bike detail screens, then check what the
 * backend recorded: a saved brand, a binding moved to a scanned machine, an uploaded picture,
 * co-user bindings added by account or share code, and the current bike picked from the lists.
 * Each test gets new users and a machine numbered from the shared counter made, and signs in
 * through signedIn. Screens open either through open, which passes own's bind info as
 * EXTRA_BIND_INFO, or through clicks followed by AppRun.next. Server answers come off the main
 * thread, so steps wait with Screen.idleUntil before asserting.
 */
package com.norrerix.smartbike.bike

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.BikeImageActivity
import com.norrerix.smartbike.activity.BikeInfoActivity
import com.norrerix.smartbike.activity.BindBikeActivity
import com.norrerix.smartbike.activity.BindBikeListActivity
import com.norrerix.smartbike.activity.BindChildActivity
import com.norrerix.smartbike.activity.ChangeMachineActivity
import com.norrerix.smartbike.activity.SelectBikeActivity
import com.norrerix.smartbike.activity.SettingsActivity
import com.norrerix.smartbike.monitor.Rider
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.utils.UrlUtil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The bike detail screens: info, machine change, picture, co-users and the other-version bike lists. */
@RunWith(RobolectricTestRunner::class)
class BikeDetailJobsTest {
    private val state = AppRun.backend()
    /**
     * Two accounts: rider is the one signed in, and other is the second party in the co-user and
     * share-code tests.
     */
    private val rider = state.addUser(phone = "13800138000", password = "secret88")
    private val other = state.addUser(phone = "13900139000", password = "secret99")
    // A number of its own per test: the app keeps each bike's state by number for the whole run.
    private val own = state.addMachine("8600004%02d".format(++made)).apply { advertHidden = true }
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Resets Glob.agreePrivacy and AccountModel.token so each test starts signed out as on a first
     * run, and grants CAMERA for the scan screens.
     */
    @Before
    fun fresh() {
        Glob.agreePrivacy = false
        AccountModel.token = null
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() = AppRun.stop()

    /** Starts the app, signs the rider in and returns the main screen once the bikes are loaded. */
    private fun signedIn(): Activity {
        val main = AppRun.startAgreed()
        AppRun.signIn("13800138000", "secret88")
        // test() subscribes an RxJava test observer, and isTerminated turns true once the load
        // completes or fails, so open can then look own up in bindInfoList.
        val load = BindInfoModel.getBindInfoNow(false).test()
        Screen.idleUntil { load.isTerminated }
        return main
    }

    /**
     * With withBike the Intent carries the bind-info entry whose machineNo matches own; first
     * throws NoSuchElementException if the load did not list it. Screen.idle() runs posted work
     * before the activity is returned.
     */
    private fun <T : Activity> open(type: Class<T>, withBike: Boolean = true) = Robolectric.buildActivity(type,
            Intent(app, type).apply { if (withBike) putExtra("EXTRA_BIND_INFO", BindInfoModel.bindInfoList.first { it.machineNo == own.machineNo }) })
            .setup().get().also { Screen.idle() }

    /** The laid-out row of [list] whose [textId] view shows [text]. */
    private fun row(list: RecyclerView, textId: Int, text: String): View {
        // A RecyclerView only creates rows once it is measured and laid out; at 1080 wide and at
        // most 1920 tall, only rows that fit are searched, and first throws if none shows text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(textId).text.contains(text) }
    }

    @Test
    fun bikeInfoSavesTheBrandOnTheServer() {
        state.bind(rider, own)
        signedIn()
        val info = open(BikeInfoActivity::class.java)
        Screen.click(R.id.ll_bike_brand)
        Screen.idle()
        // The brand editor is the last fragment added, so the value is typed straight into its
        // edit_value field.
        info.supportFragmentManager.fragments.last().requireView().findViewById<EditText>(R.id.edit_value).setText("Swift")
        Screen.click(R.id.text_confirm)
        // Waits until the server's answer has reached the info screen before the backend's detail
        // map is read.
        Screen.idleUntil { info.findViewById<TextView>(R.id.edit_bike_brand).text.toString() == "Swift" }
        assertEquals("Swift", own.detail["carBrand"])
    }

    @Test
    fun changeMachineMovesTheBindingToTheScannedDevice() {
        // made is used without incrementing, so next shares own's suffix under another prefix:
        // with made at 3, own is 860000403 and next is 860000503.
        val next = state.addMachine("8600005%02d".format(made))
        state.bind(rider, own)
        signedIn()
        val info = open(BikeInfoActivity::class.java)
        Screen.click(R.id.ll_change_machine)
        val change = AppRun.next(info) as ChangeMachineActivity
        // The pager makes its pages when it is first laid out.
        change.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // The phone row must be visible before the send button is clicked.
        Screen.idleUntil { change.findViewById<View>(R.id.ll_phone).visibility == View.VISIBLE }
        // no code sent yet: the screens compare the send time with the clock since boot
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        change.findViewById<View>(R.id.btn_send_to_phone).performClick()
        val pager = change.findViewById<ViewPager>(R.id.view_pager)
        Screen.idleUntil { pager.currentItem == 1 }
        assertEquals(15, state.sentCodes.single { it.to == rider.phone }.type)
        // The code read back from the backend's sentCodes is typed as the serial number so the
        // verification step passes.
        change.findViewById<EditText>(R.id.edit_serial_number).setText(state.sentCodes.last().code)
        change.findViewById<View>(R.id.btn_next_step).performClick()
        Screen.idleUntil { pager.currentItem == 2 }
        // Hands next's number to the scanner view as if read from a code; the assertion needs scan
        // to return true.
        assertTrue(change.findViewById<ZXingView>(R.id.zxingview).scan(next.machineNo))
        Screen.idle()
        assertEquals(next.machineNo, change.findViewById<EditText>(R.id.edit_machine_no).text.toString())

        change.findViewById<View>(R.id.btn_confirm).performClick()
        Screen.idleUntil { change.isFinishing }
        // The move leaves the rider master (isMaster 1) of next and with no binding at all on own.
        assertEquals(1, state.binding(rider, next)?.isMaster)
        assertNull(state.binding(rider, own))
    }

    @Test
    fun pickedBikePictureIsUploaded() {
        state.bind(rider, own)
        // Rider.bikeSettings opens own's settings hub from the signed-in main screen.
        val hub = Rider.bikeSettings(signedIn(), own.machineNo)
        Screen.click(R.id.iv_image)
        val image = AppRun.next(hub)
        assertTrue(image is BikeImageActivity)
        Screen.click(R.id.btn_modify)
        // A small file in the cache dir serves as the picked image; its exact bytes are later
        // compared with what the backend stored.
        val picked = File(app.cacheDir, "bike.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3)) }
        val media = LocalMedia().apply { path = picked.path; mimeType = "image/png" }
        // Answers the picker the screen started with RESULT_OK and a PictureSelector result
        // holding that one LocalMedia.
        shadowOf(image).receiveResult(shadowOf(image).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(arrayListOf(media)))
        // own.machineImageId is set once the backend takes the upload, and it keys the stored
        // bytes in state.images.
        Screen.idleUntil { own.machineImageId != null }
        assertArrayEquals(picked.readBytes(), state.images[own.machineImageId])
        // the screen shows the server's picture once it has read the bike's new picture id
        Screen.idleUntil { image.findViewById<View>(R.id.ll_empty).visibility == View.GONE }
    }

    @Test
    fun ownerAddsACoUserByAccount() {
        state.bind(rider, own)
        signedIn()
        val bind = open(BindChildActivity::class.java)
        // The spaces around the number are part of the test: the binding below must land on other
        // all the same.
        bind.findViewById<EditText>(R.id.edit_account).setText(" 13900139000 ")
        Screen.click(R.id.btn_bind_bike)
        Screen.idleUntil { bind.isFinishing }
        // isMaster 0 marks a co-user binding, as against 1 for the owner.
        assertEquals(0, state.binding(other, own)?.isMaster)
    }

    @Test
    fun scannedShareCodeJoinsTheBikeAsCoUser() {
        state.bind(other, own)
        // other already owns own, and the share uuid maps to own, so the rider can only join as
        // co-user.
        state.shareUuids["share-1"] = own.machineNo
        signedIn()
        val bind = open(BindBikeActivity::class.java, withBike = false)
        Screen.click(R.id.iv_scan)
        val scan = AppRun.next(bind)
        // UrlUtil builds the QR text from own's machine number and the share uuid.
        scan.findViewById<ZXingView>(R.id.zxingview).scan(UrlUtil.getBikeQRCodeText(app, own.machineNo, "share-1"))
        Screen.idle()
        // Robolectric does not route the scan screen's result back by itself, so its result code
        // and intent are handed to the bind screen here.
        shadowOf(bind).receiveResult(shadowOf(bind).nextStartedActivityForResult.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        Screen.idleUntil { state.binding(rider, own) != null }
        assertEquals(0, state.binding(rider, own)?.isMaster)
    }

    @Test
    fun selectBikeMakesTheChosenBikeCurrent() {
        // Same suffix under another prefix, so second's number differs from own's.
        val second = state.addMachine("8600006%02d".format(made)).apply { advertHidden = true }
        state.bind(rider, own)
        state.bind(rider, second)
        signedIn()
        // Set after sign-in so the list opens with own current; clicking second's row and
        // confirming must switch it.
        Glob.curMachineNo = own.machineNo
        val select = open(SelectBikeActivity::class.java, withBike = false)
        Screen.idleUntil { select.findViewById<RecyclerView>(R.id.rcv_bind_bike).adapter!!.itemCount == 2 }
        row(select.findViewById(R.id.rcv_bind_bike), R.id.text_machine, second.machineNo).performClick()
        // performIdentifierAction returns true only if the toolbar menu has an action_confirm item
        // it could run.
        assertTrue(select.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_confirm, 0))
        assertEquals(second.machineNo, Glob.curMachineNo)
    }

    @Test
    fun bikeListOpensABikesSettingsAndKeepsTheChosenBike() {
        val second = state.addMachine("8600006%02d".format(made)).apply { advertHidden = true }
        state.bind(rider, own)
        state.bind(rider, second)
        signedIn()
        Glob.curMachineNo = second.machineNo
        // the screen joins a bind-info load still running and then waits for its next BIND_INFO_UPDATE:
        // the loads the sign-in started are let finish first
        Screen.idleUntil { BindInfoModel.bindInfoList.size == 2 }
        // The sleep lets worker-thread answers arrive, and the idle that follows runs what they
        // posted to the main looper.
        Thread.sleep(500)
        Screen.idle()
        // Built through its controller so the test can pause, stop and destroy it after the row
        // clicks.
        val controller = Robolectric.buildActivity(BindBikeListActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rcv_bind_bike)
        Screen.idleUntil { list.adapter!!.itemCount == 2 }
        row(list, R.id.text_machine, own.machineNo).findViewById<View>(R.id.layout_modify).performClick()
        assertTrue(AppRun.next(controller.get()) is SettingsActivity)
        // Clicking own's row body, with second current, must make own current; the value is read
        // once the screen is destroyed.
        row(list, R.id.text_machine, own.machineNo).performClick()
        controller.pause().stop().destroy()
        assertEquals(own.machineNo, Glob.curMachineNo)
    }

    companion object {
        /**
         * Shared by all instances: JUnit makes a new instance per test, and its initialisers raise
         * made once, so each test gets a new suffix.
         */
        private var made = 0
    }
}
